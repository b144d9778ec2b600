/*
 * Robolectric tests for the population quiz under the league "Population". Each question is shown
 * through a format string built from the current item, and its correct option shows the matching
 * city name. The tests play every item with one wrong answer, spend hints from 11 down to 0 and
 * then take the ten-hint offer, quit with the back key, and check that refreshing the banner does
 * not add a second ad view. The hint menu is reached through the activity's own pendingDialog
 * field, not through ShadowDialog.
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

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayPopulationTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static PlayPopulation start(int hints) {
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayPopulation.class).putExtra("league", "Population");
        PlayPopulation activity = Robolectric.buildActivity(PlayPopulation.class, intent).setup().get();
        // The extra idle runs work posted during startup, so the first question is in place before
        // any field is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Button option(PlayPopulation activity, int slot) {
        return new Button[]{activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}[slot];
    }

    private static void answer(PlayPopulation activity, int slot) {
        option(activity, slot).performClick();
        // Each answer is followed by one second so the next question can load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openHint(PlayPopulation activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        // The row is looked up in pendingDialog, the dialog the activity keeps for its menu.
        activity.pendingDialog.findViewById(row).performClick();
    }

    @Test
    public void isPlayedToResultWithAWrongAnswer() {
        PlayPopulation activity = start(20);
        // The question text is population_question formatted with the first item.
        String question = activity.getString(R.string.population_question, activity.items.get(0));
        assertEquals(question, activity.questionText.getText().toString());
        assertEquals(activity.cityNames.get(0), option(activity, activity.correctSlot).getText().toString());
        // secondAnswerSlot is a wrong option, so the run ends with total - 1 correct answers.
        answer(activity, activity.secondAnswerSlot);
        int total = activity.items.size();
        for (int i = 2; i <= total; i++) {
            answer(activity, activity.correctSlot);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(total - 1, result.getIntExtra("corect answers", -1));
        assertEquals(total, result.getIntExtra("total answers", -1));
        assertEquals("Population", result.getStringExtra("league"));
        // The record stored in preferences equals the correct count of this run.
        assertEquals(total - 1, prefs().getInt("populationRecordAnswer", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayPopulation activity = start(11);
        openHint(activity, R.id.dialog4);
        confirm();
        // After confirmation the two-hint row costs 2 (11 to 9) and hides the secondAnswerSlot
        // option.
        assertEquals(9, activity.hints);
        assertEquals(View.INVISIBLE, option(activity, activity.secondAnswerSlot).getVisibility());

        openHint(activity, R.id.dialog8);
        // The article row costs 4 (9 to 5) and needs no confirmation.
        assertEquals(5, activity.hints);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.cityUrls.get(0), wikipedia.getStringExtra("link"));

        openHint(activity, R.id.dialog5);
        confirm();
        // The solve row costs 5, which uses up the last 5 hints exactly, and scores the question.
        assertEquals(0, activity.hints);
        assertEquals(1, activity.score);

        openHint(activity, R.id.dialog4);
        // With 0 hints the notice and then the offer are confirmed, which adds ten hints that are
        // also saved.
        confirm();
        confirm();
        assertEquals(10, activity.hints);
        assertEquals(10, prefs().getInt("hints", -1));
    }

    @Test
    public void backQuitsToResult() {
        PlayPopulation activity = start(20);
        answer(activity, activity.correctSlot);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals(activity.items.size(), result.getIntExtra("total answers", -1));
        assertEquals(1, prefs().getInt("populationRecordAnswer", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerStaysOnARefresh() {
        PlayPopulation activity = start(20);
        activity.bannerAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // After the ad is reloaded, its parent must still hold exactly one child.
        assertEquals(1, ((ViewGroup) activity.bannerAd.getParent()).getChildCount());
    }
}
