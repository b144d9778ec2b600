/*
 * Tests the write-mode country quiz. Letters are typed by clicking hintIcon(key) for keys 1 to 21,
 * and they land in answerSlot(n), which is 1-based. hintSlots holds the current answer's keys in
 * order, so typing it answers correctly. The tests cover a full game with one wrong attempt
 * undone, each hint from the activity's dialog with its cost, the whole-answer hint, quitting with
 * back while keeping the record, and a banner refresh.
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
public class PlayCountryWriteTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    private static PlayCountryWrite start(int hints) {
        prefs().edit().putInt("hints", hints).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayCountryWrite.class).putExtra("league", "Play Country");
        PlayCountryWrite activity = Robolectric.buildActivity(PlayCountryWrite.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(PlayCountryWrite activity, List<Integer> keys) {
        for (int key : keys) {
            // Keys are passed to hintIcon exactly as listed, with no index shift.
            activity.hintIcon(key).performClick();
        }
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openOption(PlayCountryWrite activity, int row) {
        activity.findViewById(R.id.backArrow).performClick();
        // Rows are found in the activity's dialog field, not in the latest shown dialog.
        activity.dialog.findViewById(row).performClick();
    }

    @Test
    public void isPlayedToResultByTypingWithAWrongAnswer() {
        PlayCountryWrite activity = start(20);
        List<Integer> shifted = new ArrayList<>(activity.hintSlots);
        // Rotating by one moves the last key to the front, so [3, 7, 5] becomes [5, 3, 7]: the
        // same letters in an order the test expects to be judged wrong.
        Collections.rotate(shifted, 1);
        type(activity, shifted);
        assertEquals(activity.getString(R.string.wrongAnswer), ShadowToast.getTextOfLatestToast());
        wait(500);
        // Walks slots 30 down to 1 and clicks only the non-empty ones to undo the wrong word.
        for (int slot = 30; slot >= 1; slot--) {
            if (activity.answerSlot(slot).length() > 0) activity.answerSlot(slot).performClick();
        }
        // Every question is typed from hintSlots, which must follow the current question, with
        // 1000 ms allowed for the next one to load.
        int total = activity.answers.size();
        for (int question = 1; question <= total; question++) {
            type(activity, activity.hintSlots);
            wait(1000);
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(total, result.getIntExtra("corect answers", -1));
        assertEquals(total, result.getIntExtra("total answers", -1));
        assertEquals("Play Country", result.getStringExtra("league"));
        assertEquals(total, prefs().getInt("countryBrandRecordAnswerWrite", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayCountryWrite activity = start(12);
        String letters = activity.answers.get(0).replace(" ", "").toUpperCase();

        // This row costs 1 (12 to 11), puts the first letter in startSlot and hides that letter's
        // key.
        openOption(activity, R.id.rl_alarm_go);
        assertEquals(11, activity.hintCount);
        assertEquals(letters.substring(0, 1), activity.answerSlot(activity.startSlot).getText().toString());
        assertEquals(View.INVISIBLE, activity.hintIcon(activity.hintSlots.get(0)).getVisibility());

        // This row costs 3 (11 to 8) and hides the third letter's key; typing the fourth key then
        // makes typedAnswer, spaces ignored, equal the first four letters.
        openOption(activity, R.id.rl_alarm_disable);
        assertEquals(8, activity.hintCount);
        assertEquals(View.INVISIBLE, activity.hintIcon(activity.hintSlots.get(2)).getVisibility());
        activity.hintIcon(activity.hintSlots.get(3)).performClick();
        assertEquals(letters.substring(0, 4), activity.typedAnswer.replace(" ", ""));

        // This row costs 4 (8 to 4) and hides every key from 1 to 21 that is not in the answer.
        openOption(activity, R.id.rl_sleep_go);
        assertEquals(4, activity.hintCount);
        for (int key = 1; key <= 21; key++) {
            if (!activity.hintSlots.contains(key)) assertEquals(View.INVISIBLE, activity.hintIcon(key).getVisibility());
        }

        // The Wikipedia row costs the last 4 (4 to 0) and opens the first link.
        openOption(activity, R.id.rl_wiki);
        assertEquals(0, activity.hintCount);
        Intent wikipedia = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals(activity.links.get(0), wikipedia.getStringExtra("link"));

        // With 0 hints, two confirmations grant 10 hints, which are then saved.
        openOption(activity, R.id.rl_alarm_go);
        confirm();
        confirm();
        assertEquals(10, activity.hintCount);
        assertEquals(10, prefs().getInt("hints", -1));
    }

    @Test
    public void fillingTheWholeAnswerHidesOnlyItsLetterButtons() {
        PlayCountryWrite activity = start(5);
        // The whole-answer row costs 5 (5 to 0).
        openOption(activity, R.id.rl_sleep_disable);
        assertEquals(0, activity.hintCount);
        for (int key = 1; key <= 21; key++) {
            // The key number is the assertion message, so a failure names the key; only the
            // answer's keys may be hidden.
            assertEquals(key + "", activity.hintSlots.contains(key) ? View.INVISIBLE : View.VISIBLE, activity.hintIcon(key).getVisibility());
        }
        assertEquals(1, activity.correctCount);
    }

    @Test
    public void backQuitsToResultAndKeepsTheRecord() {
        PlayCountryWrite activity = start(20);
        // One correct answer, then back: Result gets 1 of all answers, the record is 1 and
        // playCountryBrandTimeWrite is written.
        type(activity, activity.hintSlots);
        wait(1000);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        confirm();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("corect answers", -1));
        assertEquals(activity.answers.size(), result.getIntExtra("total answers", -1));
        assertEquals(1, prefs().getInt("countryBrandRecordAnswerWrite", -1));
        assertTrue(prefs().contains("playCountryBrandTimeWrite"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerStaysOnARefresh() {
        PlayCountryWrite activity = start(20);
        // Reloading must leave the banner as its parent's only child.
        activity.adView.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.adView.getParent()).getChildCount());
    }
}
