/*
 * Drives the write-mode free-play quiz activity through Robolectric. Each test seeds the hint
 * balance in shared preferences, launches the activity with a league extra, and then clicks letter
 * buttons, answer slots and hint-menu rows while advancing the main looper's clock. Typing follows
 * the activity's answerLetterIndices, which are 1-based indices into letterButtons(), so every
 * step depends on that list matching the current question. Assertions read the activity's fields,
 * the latest toast or dialog, the next started intent and the preferences the activity writes
 * back.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreePlayWriteTest {

    /**
     * The file is opened through the application context, so a value written here before launch is
     * the one the activity reads, and values it saves can be checked afterwards.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static FreePlayWrite start(int hints) {
        // commit() writes synchronously, so the balance is stored before setup() below reads it.
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreePlayWrite.class).putExtra("league", "Free Play");
        // setup() runs create, start, resume and visible, so the views and the first question
        // exist when it returns.
        FreePlayWrite activity = Robolectric.buildActivity(FreePlayWrite.class, intent).setup().get();
        // the ads load on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * idleFor advances the looper's fake clock, so it also runs delayed posts such as the pause
     * before the next question, not only posts that are already due.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(FreePlayWrite activity, List<Integer> letters) {
        for (int letter : letters) {
            // Indices are 1-based: index 1 clicks letterButtons()[0].
            activity.letterButtons()[letter - 1].performClick();
        }
    }

    /**
     * Opens the hint menu from the back arrow, then clicks a row by id in the newest dialog; rows
     * that ask for a confirmation leave a further dialog for confirm().
     */
    private static void openHint(FreePlayWrite activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the work posted by the click run before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void isPlayedToResultWithAWrongAnswer() {
        FreePlayWrite activity = start(20);
        int total = activity.capitalNames.size();
        // Types the first answer's letters in reverse order, filling the slots with a word the
        // test expects to be judged wrong.
        List<Integer> reversed = new ArrayList<>(activity.answerLetterIndices);
        Collections.reverse(reversed);
        type(activity, reversed);
        assertEquals(activity.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        // After the wrong-answer toast, 500 ms of looper time passes before the slots are cleared.
        wait(500);
        // Walks slots 30 down to 1 and clicks only the filled ones, expecting each click to empty
        // its slot so the correct answer can be typed afresh.
        for (int slot = 30; slot >= 1; slot--) {
            if (activity.slots()[slot - 1].getText().length() > 0) activity.slots()[slot - 1].performClick();
        }
        // The wrong attempt must not have moved the question on: with 3 capitals, the progress
        // reads "1 / 3", "2 / 3", "3 / 3", and each correct answer gets 1000 ms to bring up the
        // next question.
        for (int question = 1; question <= total; question++) {
            assertEquals(question + " / " + total, activity.progressView.getText().toString());
            type(activity, activity.answerLetterIndices);
            wait(1000);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Because the wrong word was cleared rather than submitted again, correct answers equal
        // the total, and the write-mode record saves the same count.
        assertEquals(total, result.getIntExtra("corect answers", -1));
        assertEquals(total, result.getIntExtra("total answers", -1));
        assertEquals("Free Play", result.getStringExtra("league"));
        assertEquals(total, prefs().getInt("freePlayRecordAnswerWrite", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        FreePlayWrite activity = start(30);
        // Slots hold letters only, so the expected first letter comes from the name with spaces
        // removed and upper-cased.
        String answer = activity.capitalNames.get(0).replace(" ", "").toUpperCase();
        // startSlot is 1-based, hence the minus one.
        Button firstSlot = activity.slots()[activity.startSlot - 1];

        // The first-letter row costs 1 hint (30 to 29) and fills the first slot.
        openHint(activity, R.id.rl_alarm_go);
        assertEquals(29, activity.hints);
        assertEquals(answer.substring(0, 1), firstSlot.getText().toString());

        // This row costs 3 (29 to 26) and hides the letter button of the answer's third letter.
        openHint(activity, R.id.rl_alarm_disable);
        assertEquals(26, activity.hints);
        assertEquals(View.INVISIBLE, activity.letterButtons()[activity.answerLetterIndices.get(2) - 1].getVisibility());

        // This row costs 4 (26 to 22) and hides every one of the 21 letter buttons that is not
        // part of the answer.
        openHint(activity, R.id.rl_sleep_go);
        assertEquals(22, activity.hints);
        for (int n = 1; n <= 21; n++) {
            if (!activity.answerLetterIndices.contains(n)) assertEquals(View.INVISIBLE, activity.letterButtons()[n - 1].getVisibility());
        }

        // The Wikipedia row costs 4 (22 to 18) and starts OpenWikipedia with the first capital's
        // link.
        openHint(activity, R.id.rl_wiki);
        assertEquals(18, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.links.get(0), wikipedia.getStringExtra("link"));

        // After confirmation this row raises the balance by 10 (18 to 28) and saves it.
        openHint(activity, R.id.ll_leave);
        confirm();
        assertEquals(28, activity.hints);
        assertEquals(28, prefs().getInt("hints", -1));

        // Not enough hints: the info dialog's OK leads to the video offer.
        activity.hints = 0;
        openHint(activity, R.id.rl_alarm_go);
        confirm();
        // With no hints, nothing is deducted, and the dialog that follows carries the
        // confirm_dialog_message text.
        assertEquals(0, activity.hints);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.confirm_dialog_message), offer.getText().toString());
    }

    @Test
    public void theWholeAnswerHintHidesTheAnswersLetterButtons() {
        FreePlayWrite activity = start(20);
        // The whole-answer row costs 5 (20 to 15) and counts the question as answered correctly.
        openHint(activity, R.id.rl_sleep_disable);
        assertEquals(15, activity.hints);
        assertEquals(1, activity.correctCount);
        // Only the answer's own letter buttons are hidden; every other button of the 21 stays
        // visible.
        for (int n = 1; n <= 21; n++) {
            int visibility = activity.answerLetterIndices.contains(n) ? View.INVISIBLE : View.VISIBLE;
            assertEquals(visibility, activity.letterButtons()[n - 1].getVisibility());
        }
    }

    @Test
    public void backQuitsToResult() {
        FreePlayWrite activity = start(20);
        // onKeyDown must return true, consuming back; confirming the dialog then starts Result
        // with 0 correct answers and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("corect answers", -1));
        assertEquals("Free Play", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerStaysOnARefresh() {
        FreePlayWrite activity = start(20);
        // A second loadAd must not stack another banner: the banner's parent still holds exactly
        // one child.
        activity.adView.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.adView.getParent()).getChildCount());
    }
}
