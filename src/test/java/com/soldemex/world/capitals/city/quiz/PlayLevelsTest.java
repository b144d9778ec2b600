/*
 * Robolectric tests for the four-choice level quiz, started on "Level1" with a preset hint count
 * in the "gfrghtd" preferences. Each test builds the activity, clicks answer buttons or hint-menu
 * rows, and then moves the paused main looper on so the activity's delayed work runs. Checks read
 * the activity's public fields, its vibrator shadow, its dialogs and the intents it starts. The
 * helpers must run in a fixed order: open the menu, click a row, confirm the dialog, then wait.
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
public class PlayLevelsTest {

    private static PlayLevels start(int hints) {
        // commit() writes synchronously, so the activity sees the hint count when it reads
        // preferences during creation in setup().
        RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0).edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLevels.class).putExtra("Levels", "Level1");
        // setup() takes the activity through create, start and resume, so its views and first
        // question are ready on return.
        return Robolectric.buildActivity(PlayLevels.class, intent).setup().get();
    }

    private static void wait(int millis) {
        // Robolectric's main looper is paused, so work the activity posts with a delay runs only
        // when this advances the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click may post follow-up work such as the next dialog or a hint refund, and idle()
        // runs it before the test checks any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button option(PlayLevels activity, int slot) {
        // Slot 0 to 3 maps to buttons A to D; any other slot throws
        // ArrayIndexOutOfBoundsException.
        return new Button[]{activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}[slot];
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void levelOneIsPlayedToResultByChoosing() {
        PlayLevels activity = start(20);
        // Adding 1 mod 4 always picks a slot other than the correct one, for example correct slot
        // 3 gives slot 0.
        option(activity, (activity.correctButton + 1) % 4).performClick();
        assertEquals(300, shadowOf(activity.vibrator).getMilliseconds());
        // A wrong answer still moves on, and the next question only appears once the one-second
        // delay has run.
        wait(1000);
        assertEquals("2 / 10", activity.progressText.getText().toString());
        // Questions 2 to 10 are all answered correctly, so the result should show 9 correct out of
        // 10.
        for (int question = 2; question <= 10; question++) {
            option(activity, activity.correctButton).performClick();
            wait(1000);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("corect answers", -1));
        assertEquals(10, result.getIntExtra("total answers", -1));
        assertEquals("Level1", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayLevels activity = start(20);
        // The hint menu opens from the view with id backArrow.
        View hintIcon = activity.findViewById(R.id.backArrow);

        // Two hints: the first press hides one wrong answer.
        hintIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_hint).performClick();
        confirm(latestDialog());
        // The two-hint row costs 2 after confirmation: 20 becomes 18.
        assertEquals(18, activity.hints);
        assertEquals(View.INVISIBLE, option(activity, activity.wrongAnswer1Slot).getVisibility());

        // Five hints: the question is answered.
        hintIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ad_hint).performClick();
        confirm(latestDialog());
        // The five-hint row takes 18 down to 13 and counts the question as answered.
        assertEquals(13, activity.hints);
        wait(1000);
        assertEquals("2 / 10", activity.progressText.getText().toString());

        // Four hints: the city's article.
        hintIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.three_hints_ahead).performClick();
        // The article row costs 4 with no confirmation step: 13 becomes 9.
        assertEquals(9, activity.hints);
        assertEquals("9", activity.hintsView.getText().toString());
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.wikiUrls.get(activity.correctIndex), wikipedia.getStringExtra("link"));

        // The shop is free.
        hintIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_hints).performClick();
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The shop row leaves the stored count at 9, which also shows that the spent hints were
        // saved to preferences.
        assertEquals(9, RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0).getInt("hints", -1));
    }

    @Test
    public void tooFewHintsLeadToTheAdOfferAndItsTenHints() {
        // One hint is fewer than the two that row costs.
        PlayLevels activity = start(1);
        activity.findViewById(R.id.backArrow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_hint).performClick();
        // A notice appears first, and confirming it brings up the ad offer.
        AlertDialog info = latestDialog();
        assertEquals(activity.getString(R.string.notEnoughHints), message(info));
        confirm(info);
        AlertDialog offer = latestDialog();
        assertEquals(activity.getString(R.string.watchAdMessage), message(offer));
        confirm(offer);
        // Confirming the offer adds ten hints: 1 + 10 = 11.
        assertEquals(11, activity.hints);
        assertEquals("11", activity.hintsView.getText().toString());
    }

    @Test
    public void backQuitsToResult() {
        PlayLevels activity = start(20);
        option(activity, activity.correctButton).performClick();
        wait(1000);
        // onKeyDown returns true, so the back key is consumed and the quit dialog is shown in its
        // place.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm(latestDialog());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals("Level1", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }
}
