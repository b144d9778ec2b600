/*
 * Robolectric tests for the typed no-mistakes round, which records its results under the "Write"
 * preference keys. Here slots() returns the letter buttons a player taps, and answerSlots lists,
 * in spelling order, the indices of the buttons that spell the answer. options() returns the boxes
 * where the answer is built, and answerOptions points into them. A clean run covers 139 questions
 * and saves a best time, while one wrong letter ends the round. The hint-menu tests follow the
 * shared count from the default 20 down through every row.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
public class PlayNoMistakesWriteTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static PlayNoMistakesWrite start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayNoMistakesWrite.class).putExtra("league", "Play No Mistakes");
        return Robolectric.buildActivity(PlayNoMistakesWrite.class, intent).setup().get();
    }

    /** Taps the letter buttons of the answer in order, then waits for the timer. */
    private static void spell(PlayNoMistakesWrite activity) {
        // The loop iterates a copy, so a click that changes answerSlots cannot throw a
        // ConcurrentModificationException.
        for (int slot : new ArrayList<>(activity.answerSlots)) {
            activity.slots()[slot].performClick();
        }
        idle(Duration.ofSeconds(1));
    }

    private static void menuRow(PlayNoMistakesWrite activity, int row) {
        activity.findViewById(R.id.writeHintMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(PlayNoMistakesWrite activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("Play No Mistakes", intent.getStringExtra("league"));
        return intent;
    }

    @Test
    public void aCleanRunReachesResultWithTheBestTime() {
        PlayNoMistakesWrite activity = start();
        // Each spell answers one question and waits one second; the loop ends when the activity
        // finishes after question 139.
        while (!activity.isFinishing()) {
            spell(activity);
        }
        Intent intent = result(activity);
        assertEquals(139, intent.getIntExtra("corect answers", -1));
        assertEquals(139, prefs().getInt("noMistakesRecordAnswerWrite", 0));
        // The default is larger than any stored time, so a best time must have been saved.
        assertTrue(prefs().getLong("noMistakesBestTimeWrite", 1000000000L) < 1000000000L);
    }

    @Test
    public void aWrongAnswerEndsTheRoundWithoutABestTime() {
        PlayNoMistakesWrite activity = start();
        spell(activity);
        assertEquals("2 / 139", activity.progressText.getText().toString());
        ArrayList<Integer> slots = activity.answerSlots;
        // The last letter of the answer is recorded before the other letters are tapped.
        String last = activity.slots()[slots.get(slots.size() - 1)].getText().toString();
        for (int i = 0; i < slots.size() - 1; i++) {
            activity.slots()[slots.get(i)].performClick();
        }
        // The first visible button whose letter differs from the last one is tapped, so the word
        // ends wrongly even when letters repeat.
        for (Button button : activity.slots()) {
            if (button.getVisibility() == View.VISIBLE && !button.getText().toString().equals(last)) {
                button.performClick();
                break;
            }
        }
        idle(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertEquals(1, prefs().getInt("noMistakesRecordAnswerWrite", 0));
        // After a failure only the record is written, not a best time.
        assertFalse(prefs().contains("noMistakesBestTimeWrite"));
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayNoMistakesWrite activity = start();
        // Spaces are removed and the name is upper-cased to match the text on the answer boxes.
        String answer = activity.cityNames.get(0).replace(" ", "").toUpperCase();
        menuRow(activity, R.id.rl_alarm_go);
        // This row costs 1 (20 to 19) and shows the first letter in the first answer box.
        assertEquals(19, prefs().getInt("hints", 0));
        assertEquals(answer.substring(0, 1), activity.options()[activity.answerOptions.get(0)].getText().toString());
        menuRow(activity, R.id.rl_alarm_disable);
        // This row costs 3 (19 to 16) and shows the third letter in the third answer box.
        assertEquals(16, prefs().getInt("hints", 0));
        assertEquals(answer.substring(2, 3), activity.options()[activity.answerOptions.get(2)].getText().toString());
        menuRow(activity, R.id.rl_sleep_go);
        // This row costs 4 (16 to 12) and hides every letter button among the first 21 that is not
        // used to spell the answer.
        assertEquals(12, prefs().getInt("hints", 0));
        for (int slot = 0; slot < 21; slot++) {
            if (!activity.answerSlots.contains(slot)) {
                assertEquals(View.INVISIBLE, activity.slots()[slot].getVisibility());
            }
        }
        menuRow(activity, R.id.rl_wiki);
        // The article row costs 4, leaving 8, and opens the link for the first city.
        assertEquals("8", activity.hintsLabel.getText().toString());
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(activity.links.get(0), wiki.getStringExtra("link"));
        menuRow(activity, R.id.rl_sleep_disable);
        // The solve row costs 5 (8 to 3) and counts one correct answer.
        assertEquals(3, prefs().getInt("hints", 0));
        assertEquals(1, activity.correctCount);
        menuRow(activity, R.id.rl_hints);
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTooFewHintsTheVideoOfferAddsTen() {
        // With zero hints even the one-hint row is too expensive.
        prefs().edit().putInt("hints", 0).commit();
        PlayNoMistakesWrite activity = start();
        idle(Duration.ofMillis(10));
        menuRow(activity, R.id.rl_alarm_go);
        // The notice is confirmed first and then the video offer, giving 0 + 10 = 10.
        confirm();
        confirm();
        assertEquals("10", activity.hintsLabel.getText().toString());
        assertEquals(10, prefs().getInt("hints", 0));
    }

    @Test
    public void backQuitsToResult() {
        PlayNoMistakesWrite activity = start();
        spell(activity);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertEquals(1, prefs().getInt("noMistakesRecordAnswerWrite", 0));
    }

    @Test
    public void musicOpensTheMusicApp() {
        PlayNoMistakesWrite activity = start();
        // The music button is the view with id writeMusic.
        activity.findViewById(R.id.writeMusic).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
    }

    @Test
    public void theBannerShowsAndStaysOnARefresh() {
        PlayNoMistakesWrite activity = start();
        idle(Duration.ofMillis(10));
        // Loading the ad a second time must leave one child in writeBanner.
        activity.bannerAd.loadAd();
        idle(Duration.ofMillis(10));
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.writeBanner)).getChildCount());
    }
}
