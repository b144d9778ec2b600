/*
 * Robolectric tests that play the unlimited write mode, where an answer is spelled by tapping
 * letter buttons into answer slots. answerPositions and firstStart count buttons and slots from 1,
 * so every array lookup subtracts 1. The first test types one answer backwards, takes the letters
 * back, then spells three answers right and quits. The second walks through every hint row in
 * order, and each expected count follows from the one before. start(), openHint and confirm work
 * as in the multiple-choice test.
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
public class UnlimitedWriteTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static UnlimitedWrite start(int hints) {
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnlimitedWrite.class).putExtra("league", "Unlimited");
        UnlimitedWrite activity = Robolectric.buildActivity(UnlimitedWrite.class, intent).setup().get();
        // the ads load on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Advances the main looper's clock, so posts that fall due within that time run.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(UnlimitedWrite activity, List<Integer> letters) {
        for (int letter : letters) {
            // Positions start at 1, so position 1 taps letterButtons()[0].
            activity.letterButtons()[letter - 1].performClick();
        }
    }

    private static void openHint(UnlimitedWrite activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void isPlayedThroughSeveralQuestionsAndQuitsToResultWithItsRecord() {
        UnlimitedWrite activity = start(20);
        // Typing the answer's letters in reverse order must bring up the wrongAnswer toast.
        List<Integer> reversed = new ArrayList<>(activity.answerPositions);
        Collections.reverse(reversed);
        type(activity, reversed);
        assertEquals(activity.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        wait(500);
        // Taps every filled slot from the 30th down to the 1st to take the typed letters back
        // before the right ones go in.
        for (int slot = 30; slot >= 1; slot--) {
            if (activity.answerSlots()[slot - 1].getText().length() > 0) activity.answerSlots()[slot - 1].performClick();
        }
        for (int question = 1; question <= 3; question++) {
            // answerPositions is read again on each pass, so it follows whichever question is
            // current.
            type(activity, activity.answerPositions);
            wait(1000);
        }
        // The reversed attempt is not counted, so only the three right answers reach the result
        // and the record.
        assertEquals(3, activity.correctAnswers);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("corect answers", -1));
        assertEquals("Unlimited", result.getStringExtra("league"));
        assertEquals(3, prefs().getInt("unlimitedRecordAnswerWrite", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        UnlimitedWrite activity = start(40);
        // Expected answer: the city name with its spaces removed and in upper case, as the first
        // slot must show it.
        String answer = activity.cityNames.get(activity.currentIndex).replace(" ", "").toUpperCase();
        Button firstSlot = activity.answerSlots()[activity.firstStart - 1];

        openHint(activity, R.id.rl_alarm_go);
        // 40 to 39: rl_alarm_go costs 1 and puts the answer's first letter into the first answer
        // slot, with no confirm dialog.
        assertEquals(39, activity.hints);
        assertEquals(answer.substring(0, 1), firstSlot.getText().toString());

        openHint(activity, R.id.rl_alarm_disable);
        // 39 to 36: rl_alarm_disable costs 3 and hides the letter button of the answer's third
        // letter (answerPositions index 2).
        assertEquals(36, activity.hints);
        assertEquals(View.INVISIBLE, activity.letterButtons()[activity.answerPositions.get(2) - 1].getVisibility());

        openHint(activity, R.id.rl_sleep_go);
        // 36 to 32: rl_sleep_go costs 4 and hides every one of the 21 letter buttons that the
        // answer does not use.
        assertEquals(32, activity.hints);
        for (int n = 1; n <= 21; n++) {
            if (!activity.answerPositions.contains(n)) assertEquals(View.INVISIBLE, activity.letterButtons()[n - 1].getVisibility());
        }

        openHint(activity, R.id.rl_wiki);
        // 32 to 28: rl_wiki costs 4 and opens OpenWikipedia with the link at currentIndex.
        assertEquals(28, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.wikiUrls.get(activity.currentIndex), wikipedia.getStringExtra("link"));

        openHint(activity, R.id.rl_sleep_disable);
        // 28 to 23: rl_sleep_disable costs 5 and counts one right answer.
        assertEquals(23, activity.hints);
        assertEquals(1, activity.correctAnswers);

        openHint(activity, R.id.ll_leave);
        confirm();
        // 23 to 33: ll_leave adds 10 after its confirm and stores the new count.
        assertEquals(33, activity.hints);
        assertEquals(33, prefs().getInt("hints", -1));

        // Not enough hints: the info dialog's OK leads to the video offer.
        activity.hints = 0;
        openHint(activity, R.id.rl_alarm_go);
        confirm();
        // With 0 hints, rl_alarm_go, which costs 1, is refused and the count stays at 0.
        assertEquals(0, activity.hints);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.confirm_dialog_message), offer.getText().toString());
    }
}
