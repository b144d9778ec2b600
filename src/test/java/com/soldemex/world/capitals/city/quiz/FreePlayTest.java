/*
 * Plays the FreePlay quiz under Robolectric to check scoring, the cost of each hint, quitting with
 * back and the banner ad. Each test builds the activity through start, which first stores the hint
 * count in the gfrghtd preferences so the activity reads it when created. Timers and dialog
 * actions advance only when the main looper is idled, so each click is followed by an idle before
 * its effect is checked.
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
import android.view.ViewGroup;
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
public class FreePlayTest {

    /**
     * Same file name and mode 0 as the app, so values written here are the ones FreePlay reads.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static FreePlay start(int hints) {
        // commit writes synchronously, so the count is stored before the activity is built.
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreePlay.class).putExtra("league", "Free Play");
        FreePlay activity = Robolectric.buildActivity(FreePlay.class, intent).setup().get();
        // the ads load on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Button button(FreePlay activity, int slot) {
        // Slots 0 to 3 index buttons A to D; the tests pass correctSlot and decoyOneSlot as slots.
        return new Button[]{activity.buttonA, activity.buttonB, activity.buttonC, activity.buttonD}[slot];
    }

    /**
     * Presses the positive button of the newest dialog, then idles so the work posted by that
     * click runs.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the hint dialog from the info view and taps one of its rows. Most rows then need
     * confirm(), while dialog8 acts at once.
     */
    private static void openHint(FreePlay activity, int row) {
        activity.findViewById(R.id.info).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void isPlayedToResultWithAWrongAnswer() {
        FreePlay activity = start(20);
        // (correctSlot + 1) % 4 is always a wrong slot: with correctSlot 3 it picks slot 0.
        button(activity, (activity.correctSlot + 1) % 4).performClick();
        // Question 1 was already answered wrongly above, so the loop only waits for it. Questions
        // 2 to 140 are answered correctly, which gives 139 of 140.
        for (int question = 1; question <= 140; question++) {
            if (question > 1) {
                assertEquals(question + " / 140", activity.progressText.getText().toString());
                button(activity, activity.correctSlot).performClick();
            }
            // Each answer starts a 1000 ms pause; idling that long shows the next question, or
            // ends the game after question 140.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(139, result.getIntExtra("corect answers", -1));
        assertEquals(140, result.getIntExtra("total answers", -1));
        assertEquals("Free Play", result.getStringExtra("league"));
        // The record is stored under freePlayRecordAnswer and equals the final score.
        assertEquals(139, prefs().getInt("freePlayRecordAnswer", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        FreePlay activity = start(30);
        openHint(activity, R.id.dialog4);
        confirm();
        // 30 minus 2: the dialog4 hint costs 2 and hides one wrong answer.
        assertEquals(28, activity.hints);
        assertEquals(View.INVISIBLE, button(activity, activity.decoyOneSlot).getVisibility());

        openHint(activity, R.id.dialog5);
        confirm();
        // dialog5 costs 5 (28 to 23) and answers the question, so correctCount becomes 1.
        assertEquals(23, activity.hints);
        assertEquals(1, activity.correctCount);

        openHint(activity, R.id.dialog8);
        // dialog8 needs no confirmation and costs 4 (23 to 19), and it opens the current city's
        // page through OpenWikipedia.
        assertEquals(19, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.cityUrls.get(activity.currentIndex), wikipedia.getStringExtra("link"));

        openHint(activity, R.id.dialog6);
        confirm();
        // dialog6 adds 10 (19 to 29), and the new count is both shown and saved.
        assertEquals(29, activity.hints);
        assertEquals("29", activity.hintsText.getText().toString());
        assertEquals(29, prefs().getInt("hints", -1));

        // Not enough hints: the info dialog's OK leads to the video offer.
        activity.hints = 1;
        openHint(activity, R.id.dialog5);
        confirm();
        // With only 1 hint, the 5-hint answer is refused and nothing is spent.
        assertEquals(1, activity.hints);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.confirm_dialog_message), offer.getText().toString());
    }

    @Test
    public void backQuitsThroughTheInterstitialToResult() {
        FreePlay activity = start(20);
        // The interstitial must already be loaded by the idle in start for the back path to use
        // it.
        assertTrue(activity.interstitialAd.isReady());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        // Confirming shows the interstitial, which uses it up, and the game still goes on to
        // Result.
        assertFalse(activity.interstitialAd.isReady());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Quitting before any answer reports zero correct.
        assertEquals(0, result.getIntExtra("corect answers", -1));
        assertEquals("Free Play", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBissauQuestionIsAnsweredBissau() {
        FreePlay activity = start(20);
        // imageIds and cityNames are parallel lists, so the index of the bissau image selects its
        // city name.
        int question = activity.imageIds.indexOf(R.drawable.bissau);
        assertEquals(activity.getString(R.string.bissau), activity.cityNames.get(question));
    }

    @Test
    public void theBannerStaysOnARefresh() {
        FreePlay activity = start(20);
        activity.bannerAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Reloading the banner must not add a second view to its parent, so the child count stays
        // 1.
        assertEquals(1, ((ViewGroup) activity.bannerAd.getParent()).getChildCount());
    }
}
