/*
 * Tests the spelling variant PlayTimeWrite under Robolectric, where an answer is entered by
 * tapping letter buttons into answer boxes rather than picking one of four options. answerLetters
 * lists the 1-based positions of the letter buttons that spell the current answer, in order.
 * answerBoxes lists the 1-based positions of the boxes it fills, so the helpers subtract 1 when
 * indexing letterViews() and boxes(). spell() enters a whole answer and waits for the next
 * question, menuRow opens the hint menu from writeHintMenu, and confirm() accepts the latest
 * dialog. The clock limit here is 30 minutes, and the result keys end in "Write".
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTimeWriteTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    /**
     * Advances the main looper's clock and runs every task that falls due, which is the only way
     * the game clock moves.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static PlayTimeWrite start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTimeWrite.class).putExtra("league", "Play Time");
        return Robolectric.buildActivity(PlayTimeWrite.class, intent).setup().get();
    }

    /** Taps the letter buttons of the answer in order, then waits for the next question. */
    private static void spell(PlayTimeWrite activity) {
        // The loop runs over a copy, so it is not affected if the activity changes answerLetters
        // while the taps are handled.
        for (int letter : new ArrayList<>(activity.answerLetters)) {
            activity.letterViews()[letter - 1].performClick();
        }
        // One second lets the move to the next question run before answerLetters is read again.
        idle(Duration.ofSeconds(1));
    }

    private static void menuRow(PlayTimeWrite activity, int row) {
        activity.findViewById(R.id.writeHintMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(PlayTimeWrite activity) {
        // getNextStartedActivity removes the intent it returns, so this is called once per test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("Play Time", intent.getStringExtra("league"));
        return intent;
    }

    @Test
    public void spellingTheWholeListEndsInResultWithTheBestTime() {
        PlayTimeWrite activity = start();
        // a wrong last letter: judged wrong, then corrected
        ArrayList<Integer> letters = activity.answerLetters;
        Button last = activity.letterViews()[letters.get(letters.size() - 1) - 1];
        // Fills every box except the last one.
        for (int i = 0; i < letters.size() - 1; i++) {
            activity.letterViews()[letters.get(i) - 1].performClick();
        }
        // Picks the first visible button whose text differs from the final letter. Comparing by
        // text avoids a duplicate of the right letter, which would be judged correct.
        for (Button button : activity.letterViews()) {
            if (button.getVisibility() == View.VISIBLE && !button.getText().toString().equals(last.getText().toString())) {
                button.performClick();
                break;
            }
        }
        // A full but wrong answer shows the wrongAnswer toast.
        assertEquals(activity.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        // Half a second lets the wrong-answer handling finish before the correction.
        idle(Duration.ofMillis(500));
        // Tapping the last answer box takes its wrong letter back, so the right button can fill
        // it.
        activity.boxes()[activity.answerBoxes.get(activity.answerBoxes.size() - 1) - 1].performClick();
        last.performClick();
        idle(Duration.ofSeconds(1));
        // After the correction and one second, the counter reads 2 / 139, so this list has 139
        // questions.
        assertEquals("2 / 139", activity.qNrTxt.getText().toString());
        while (!activity.isFinishing()) {
            spell(activity);
        }
        Intent intent = result(activity);
        assertEquals(139, intent.getIntExtra("corect answers", -1));
        // Correct equals total (139 of 139) because the corrected answer still counts.
        assertEquals(139, intent.getIntExtra("total answers", -1));
        assertEquals(139, prefs().getInt("playTimeRecordAnswerWrite", 0));
        assertTrue(prefs().getLong("playTimeBestTimeWrite", 1000000000L) < 1000000000L);
    }

    @Test
    public void leavingTheScreenStopsTheClock() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTimeWrite.class).putExtra("league", "Play Time");
        // The activity is destroyed before the 30-minute limit. Running past it must start
        // nothing.
        PlayTimeWrite activity = Robolectric.buildActivity(PlayTimeWrite.class, intent).setup().pause().stop().destroy().get();
        idle(Duration.ofMinutes(30).plusSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theClockRunningOutEndsInResult() {
        PlayTimeWrite activity = start();
        spell(activity);
        // One spelled answer, then past 30 minutes: Result reports 1 correct, and no best time is
        // stored because the list was not finished.
        idle(Duration.ofMinutes(30).plusSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertFalse(prefs().contains("playTimeBestTimeWrite"));
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayTimeWrite activity = start();
        // The expected letters are the first country name with spaces removed and upper-cased, as
        // laid out in the boxes.
        String answer = activity.countriesList.get(0).replace(" ", "").toUpperCase();
        // rl_alarm_go costs 1 (20 to 19) and puts the first letter into the first answer box.
        menuRow(activity, R.id.rl_alarm_go);
        assertEquals(19, prefs().getInt("hints", 0));
        assertEquals(answer.substring(0, 1), activity.boxes()[activity.answerBoxes.get(0) - 1].getText().toString());
        // rl_alarm_disable costs 3 (19 to 16) and puts the third letter, at index 2, into the
        // third box.
        menuRow(activity, R.id.rl_alarm_disable);
        assertEquals(16, prefs().getInt("hints", 0));
        assertEquals(answer.substring(2, 3), activity.boxes()[activity.answerBoxes.get(2) - 1].getText().toString());
        // rl_sleep_go costs 4 (16 to 12) and hides each of the 21 letter buttons that the answer
        // does not use.
        menuRow(activity, R.id.rl_sleep_go);
        assertEquals(12, prefs().getInt("hints", 0));
        for (int letter = 1; letter <= 21; letter++) {
            if (!activity.answerLetters.contains(letter)) {
                assertEquals(View.INVISIBLE, activity.letterViews()[letter - 1].getVisibility());
            }
        }
        // rl_wiki costs 4 (12 to 8) and sends links.get(0) to OpenWikipedia.
        menuRow(activity, R.id.rl_wiki);
        assertEquals("8", activity.hintsView.getText().toString());
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(activity.links.get(0), wiki.getStringExtra("link"));
        // rl_sleep_disable costs 5 (8 to 3) and counts the question as correct.
        menuRow(activity, R.id.rl_sleep_disable);
        assertEquals(3, prefs().getInt("hints", 0));
        assertEquals(1, activity.corectTotal);
        menuRow(activity, R.id.rl_hints);
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTooFewHintsTheVideoOfferAddsTen() {
        // With 0 hints even the 1-hint row is unaffordable. The two confirms take the not-enough
        // dialog and then the video offer, which adds 10.
        prefs().edit().putInt("hints", 0).commit();
        PlayTimeWrite activity = start();
        idle(Duration.ofMillis(10));
        menuRow(activity, R.id.rl_alarm_go);
        confirm();
        confirm();
        assertEquals("10", activity.hintsView.getText().toString());
        assertEquals(10, prefs().getInt("hints", 0));
    }

    @Test
    public void backQuitsToResult() {
        PlayTimeWrite activity = start();
        spell(activity);
        // After one spelled answer, back plus confirm ends the game, and the Write record stores
        // 1.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertEquals(1, prefs().getInt("playTimeRecordAnswerWrite", 0));
    }

    @Test
    public void musicOpensTheMusicApp() {
        PlayTimeWrite activity = start();
        activity.findViewById(R.id.writeMusic).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
    }

    @Test
    public void theBannerShows() {
        PlayTimeWrite activity = start();
        idle(Duration.ofMillis(10));
        // After a short idle, writeBanner holds exactly one child.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.writeBanner)).getChildCount());
    }
}
