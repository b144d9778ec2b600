/*
 * Robolectric tests that play the unlimited multiple-choice mode: answering, quitting through the
 * back key into Result, and what each hint costs. start() stores the hint count, launches with
 * league "Unlimited" and idles the main looper. openHint opens the hint dialog from the back arrow
 * and taps one row. confirm presses the positive button of the newest dialog and idles, so its
 * listener runs. The hint test is one sequence, and each expected count builds on the one before
 * it.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlimitedTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static Unlimited start(int hints) {
        // commit() writes synchronously, so the count is stored before the activity is built.
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unlimited.class).putExtra("league", "Unlimited");
        Unlimited activity = Robolectric.buildActivity(Unlimited.class, intent).setup().get();
        // the ads load on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Button option(Unlimited activity, int slot) {
        // Slots 0 to 3 map, in order, to the four option buttons.
        return new Button[]{activity.optionOne, activity.optionTwo, activity.optionThree, activity.optionFour}[slot];
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openHint(Unlimited activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void isPlayedThroughSeveralQuestionsAndQuitsToResultWithItsRecord() {
        Unlimited activity = start(20);
        // (correctSlot + 1) % 4 is always a different slot, for example correct 3 gives 0, so the
        // first answer is wrong; the one-second idle lets delayed work after the answer run.
        option(activity, (activity.correctSlot + 1) % 4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        for (int question = 1; question <= 3; question++) {
            option(activity, activity.correctSlot).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        // onKeyDown must report the back key as handled; the dialog it opens is then confirmed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Only the three right answers count, so the wrong first pick shows up in neither the
        // result nor the record.
        assertEquals(3, result.getIntExtra("corect answers", -1));
        assertEquals("Unlimited", result.getStringExtra("league"));
        assertEquals(3, prefs().getInt("unlimitedRecordAnswer", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        Unlimited activity = start(30);
        openHint(activity, R.id.auto_hint);
        confirm();
        // 30 to 28: the auto hint costs 2 and hides the option in secondSlot.
        assertEquals(28, activity.hints);
        assertEquals(View.INVISIBLE, option(activity, activity.secondSlot).getVisibility());

        openHint(activity, R.id.ad_hint);
        confirm();
        // 28 to 23: the ad hint costs 5 and adds one to score_blue.
        assertEquals(23, activity.hints);
        assertEquals(1, activity.score_blue);

        openHint(activity, R.id.three_hints_ahead);
        // 23 to 19 with no confirm dialog; this row opens OpenWikipedia with the link of the
        // current question.
        assertEquals(19, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.wikiUrls.get(activity.correctIndex), wikipedia.getStringExtra("link"));

        openHint(activity, R.id.wikipedia_hint);
        confirm();
        // 19 to 29: the wikipedia_hint row adds 10, and the new count is also stored in the
        // preferences.
        assertEquals(29, activity.hints);
        assertEquals(29, prefs().getInt("hints", -1));

        // Not enough hints: the info dialog's OK leads to the video offer.
        activity.hints = 1;
        openHint(activity, R.id.auto_hint);
        confirm();
        // With 1 hint left, the auto hint that costs 2 is refused and the count stays at 1.
        assertEquals(1, activity.hints);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.confirm_dialog_message), offer.getText().toString());
    }
}
