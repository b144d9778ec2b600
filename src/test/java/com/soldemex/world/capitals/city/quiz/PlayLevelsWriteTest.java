/*
 * Robolectric tests for the typed-answer level quiz, started on "LevelWrite1". The answer is
 * spelled by tapping letter buttons (public fields named "letterN") that fill answer slots (fields
 * named "slotN"), and tapping a filled slot empties it again. The tests reach these fields by
 * reflection, play a level to its result, use every hint option and check the hint count after
 * each, quit with the back key, and check how emptied slots behave.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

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
public class PlayLevelsWriteTest {

    private static PlayLevelsWrite start(int hints) {
        // The count is committed before the activity is built, so onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0).edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLevelsWrite.class).putExtra("Levels", "LevelWrite1");
        return Robolectric.buildActivity(PlayLevelsWrite.class, intent).setup().get();
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button view(PlayLevelsWrite activity, String name) {
        try {
            // getField finds public fields only, and a missing name fails the test through
            // AssertionError rather than a checked exception.
            return (Button) PlayLevelsWrite.class.getField(name).get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(PlayLevelsWrite activity, List<Integer> letters) {
        for (int letter : letters) {
            // The letters are tapped in list order, which fills the answer slots one after
            // another.
            view(activity, "letter" + letter).performClick();
        }
    }

    private static void openOption(PlayLevelsWrite activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void levelOneIsPlayedToResultByTyping() {
        PlayLevelsWrite activity = start(20);
        List<Integer> reversed = new ArrayList<>(activity.answerPositions);
        // Reversing the answer positions spells the letters backwards, which brings up the
        // wrongAnswer toast.
        Collections.reverse(reversed);
        type(activity, reversed);
        assertEquals(activity.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        // The wait lets the delayed wrong-answer handling run before the slots are cleared.
        wait(500);
        // Only slots that hold a letter are tapped, from 30 down to 1, so each filled slot is
        // emptied once.
        for (int slot = 30; slot >= 1; slot--) {
            if (view(activity, "slot" + slot).getText().length() > 0) view(activity, "slot" + slot).performClick();
        }
        // After the clean-up all ten questions are spelled correctly, so the wrong attempt does
        // not count against the score.
        for (int question = 1; question <= 10; question++) {
            type(activity, activity.answerPositions);
            wait(1000);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("corect answers", -1));
        assertEquals(10, result.getIntExtra("total answers", -1));
        assertEquals("LevelWrite1", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachOptionWorksAndCostsItsHints() {
        PlayLevelsWrite activity = start(30);
        // Spaces are removed and the answer is upper-cased to match a single slot letter.
        String answer = activity.answers.get(0).replace(" ", "").toUpperCase();
        Button firstSlot = view(activity, "slot" + activity.firstStart);

        openOption(activity, R.id.rl_alarm_go);
        // This row costs 1 (30 to 29) and places the first answer letter in the first answer slot.
        assertEquals(29, activity.hints);
        assertEquals(answer.substring(0, 1), firstSlot.getText().toString());

        openOption(activity, R.id.rl_alarm_disable);
        // This row costs 3 (29 to 26) and hides the letter button for the third letter of the
        // answer.
        assertEquals(26, activity.hints);
        assertEquals(View.INVISIBLE, view(activity, "letter" + activity.answerPositions.get(2)).getVisibility());

        openOption(activity, R.id.rl_sleep_go);
        // This row costs 4 (26 to 22) and hides every letter button among the first 21 whose
        // letterIds entry is below 101.
        assertEquals(22, activity.hints);
        for (int i = 0; i < 21; i++) {
            if (activity.letterIds.get(i) < 101) assertEquals(View.INVISIBLE, view(activity, "letter" + (i + 1)).getVisibility());
        }

        openOption(activity, R.id.rl_wiki);
        // The article row costs 4 (22 to 18) and opens the link for the first question.
        assertEquals(18, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.wikiUrls.get(0), wikipedia.getStringExtra("link"));

        openOption(activity, R.id.rl_sleep_disable);
        // The last row costs 5 (18 to 13) and solves the question; after one second the second
        // question is shown, and 13 is saved.
        assertEquals(13, activity.hints);
        assertEquals(1, activity.solvedCount);
        wait(1000);
        assertEquals("2 / 10", activity.progressText.getText().toString());
        assertEquals(13, RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0).getInt("hints", -1));
    }

    @Test
    public void backQuitsToResult() {
        PlayLevelsWrite activity = start(20);
        // Quitting before any answer reports 0 correct answers.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("corect answers", -1));
        assertEquals("LevelWrite1", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptiedSlotGivesNoLetterBackTwice() {
        PlayLevelsWrite activity = start(20);
        // The slot indices start at firstStart, so firstStart and firstStart + 1 hold the first
        // two typed letters.
        int first = activity.firstStart;
        Button x = view(activity, "letter" + activity.answerPositions.get(0));
        x.performClick();
        view(activity, "letter" + activity.answerPositions.get(1)).performClick();
        // Both slots are emptied, first then second, which gives both letters back.
        view(activity, "slot" + first).performClick();
        view(activity, "slot" + (first + 1)).performClick();
        x.performClick();
        // Tapping the first letter again puts its text into slot firstStart + 1.
        assertEquals(x.getText().toString(), view(activity, "slot" + (first + 1)).getText().toString());
        view(activity, "slot" + first).performClick();
        // Tapping the already emptied first slot must not hand the letter back a second time, so
        // its button stays hidden.
        assertEquals(View.INVISIBLE, x.getVisibility());
    }
}
