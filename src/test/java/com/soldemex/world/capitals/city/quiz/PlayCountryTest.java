/*
 * Tests the four-option country quiz. Each test seeds the hint balance, launches with a league
 * extra, and picks options by slot 0 to 3, using the activity's correctSlot to choose right or
 * wrong. The tests cover a full 140-question game ending in Result with the record and hint reward
 * saved, the cost and effect of each hint from the adHelper dialog, quitting with back, and a
 * banner refresh.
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
public class PlayCountryTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static PlayCountry start(int hints) {
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayCountry.class).putExtra("league", "Play Country");
        PlayCountry activity = Robolectric.buildActivity(PlayCountry.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Button option(PlayCountry activity, int slot) {
        // Maps slots 0 to 3 onto buttons A to D, building a fresh array on each call.
        return new Button[]{activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}[slot];
    }

    private static void answer(PlayCountry activity, int slot) {
        option(activity, slot).performClick();
        // The 1000 ms of looper time lets the delayed move to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openHint(PlayCountry activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        // Rows are found in the activity's adHelper dialog, not in the latest shown dialog.
        activity.adHelper.findViewById(row).performClick();
    }

    @Test
    public void isPlayedToResultWithAWrongAnswer() {
        PlayCountry activity = start(20);
        // (correctSlot + 1) % 4 always differs from correctSlot, for example 3 gives 0, so this
        // pick is wrong, and the score text still advances to "2 / 140".
        answer(activity, (activity.correctSlot + 1) % 4);
        assertEquals("2 / 140", activity.scoreText.getText().toString());
        // Questions 2 to 140 are answered correctly, giving 139 right out of 140.
        for (int question = 2; question <= 140; question++) {
            answer(activity, activity.correctSlot);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(139, result.getIntExtra("corect answers", -1));
        assertEquals(140, result.getIntExtra("total answers", -1));
        assertEquals("Play Country", result.getStringExtra("league"));
        assertEquals(139, prefs().getInt("countryBrandRecordAnswer", -1));
        // Integer division gives 139 / 4 = 34, so the stored balance must be 20 + 34 = 54.
        assertEquals(20 + 139 / 4, prefs().getInt("hints", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayCountry activity = start(11);
        // After confirmation this hint costs 2 (11 to 9) and hides the option at secondAnswerSlot.
        openHint(activity, R.id.auto_hint);
        confirm();
        assertEquals(9, activity.hintCount);
        assertEquals(View.INVISIBLE, option(activity, activity.secondAnswerSlot).getVisibility());

        // This row costs 4 (9 to 5) and opens OpenWikipedia on the first country's URL.
        openHint(activity, R.id.three_hints_ahead);
        assertEquals(5, activity.hintCount);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.countryUrls.get(0), wikipedia.getStringExtra("link"));

        // After confirmation this row costs 5 (5 to 0) and counts the question as correct.
        openHint(activity, R.id.ad_hint);
        confirm();
        assertEquals(0, activity.hintCount);
        assertEquals(1, activity.score);

        // With 0 hints the row leads to two confirmations; the second grants 10 hints, saved and
        // shown in hintText.
        openHint(activity, R.id.auto_hint);
        confirm();
        confirm();
        assertEquals(10, activity.hintCount);
        assertEquals(10, prefs().getInt("hints", -1));
        assertEquals("10", activity.hintText.getText().toString());
    }

    @Test
    public void backQuitsToResultAndKeepsTheRecord() {
        PlayCountry activity = start(20);
        // After one correct answer, confirming back sends 1 of 140 to Result, saves 1 as the
        // record and writes the playCountryBrandTime key.
        answer(activity, activity.correctSlot);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals(140, result.getIntExtra("total answers", -1));
        assertEquals(1, prefs().getInt("countryBrandRecordAnswer", -1));
        assertTrue(prefs().contains("playCountryBrandTime"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerStaysOnARefresh() {
        PlayCountry activity = start(20);
        // Reloading must leave the banner as its parent's only child.
        activity.bannerAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.bannerAd.getParent()).getChildCount());
    }
}
