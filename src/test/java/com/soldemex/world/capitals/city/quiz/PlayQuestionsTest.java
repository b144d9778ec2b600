/*
 * Drives the PlayQuestions quiz activity under Robolectric through its answer buttons, hint menu
 * dialog, music icon, back key and banner. Each test checks three things: the Intent the activity
 * starts next, the hint count stored under "hints" in the "gfrghtd" preferences, and the text on
 * screen. Every test builds a fresh activity through start(). menuRow and positive are used in
 * that order: the first opens the menu dialog and taps a row, and the second presses the positive
 * button of whatever dialog is now the latest and then runs the queued work.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayQuestionsTest {

    /**
     * setup() takes the activity through create, start, resume and visible. The "Questions" league
     * extra set here is what the Result intent is expected to carry back.
     */
    private static PlayQuestions start() {
        Intent intent = new Intent().putExtra("league", "Questions");
        PlayQuestions activity = Robolectric.buildActivity(PlayQuestions.class, intent).setup().get();
        // The ad stand-ins load on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Maps slot 0 to 3 onto buttons A to D, the same order in which correctIndex and secondIndex
     * are used as slots. Any other slot throws ArrayIndexOutOfBoundsException.
     */
    private static Button option(PlayQuestions activity, int slot) {
        return new Button[] {activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}[slot];
    }

    // Taps a row of the hint menu that the menu icon opens.
    private static void menuRow(PlayQuestions activity, int row) {
        // The latest dialog is looked up right after this click, so the row is searched for in the
        // menu that the click just showed.
        activity.findViewById(R.id.back_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /**
     * Draining the looper after the click lets the button's listener finish its posted work, such
     * as showing a follow-up dialog, before the caller inspects the latest dialog again. The cast
     * fails if the latest dialog is not an AlertDialog.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An untouched store reads as 20 because of the default. The expected values in these tests
     * are counted up or down from 20.
     */
    private static int storedHints(PlayQuestions activity) {
        return activity.getSharedPreferences("gfrghtd", 0).getInt("hints", 20);
    }

    @Test
    public void playsToResultWithAWrongAnswer() {
        // Only the first of the 70 answers is wrong: it taps the slot after correctIndex modulo 4,
        // so correctIndex 3 gives slot 0. The result must therefore report 69 correct out of 70.
        PlayQuestions activity = start();
        assertEquals("1 / 70", activity.progressView.getText().toString());
        for (int i = 0; i < 70; i++) {
            Button right = option(activity, activity.correctIndex);
            // Before each tap, the correct button must show the answer at questionIndex, which
            // ties correctIndex to the answers list.
            assertEquals(activity.answers.get(activity.questionIndex), right.getText().toString());
            (i == 0 ? option(activity, (activity.correctIndex + 1) % 4) : right).performClick();
            // One second of looper time lets the delayed move to the next question run. Without
            // it, correctIndex would still point at the question just answered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the 70th answer the activity has already started Result and is finishing.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(69, result.getIntExtra("corect answers", 0));
        assertEquals(70, result.getIntExtra("total answers", 0));
        assertEquals("Questions", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidHintsRemoveAWrongAnswerAndGiveTheRightOne() {
        PlayQuestions activity = start();
        // Row dialog4 costs 2 hints (20 to 18) and hides the wrong option at secondIndex. Both the
        // stored value and the hintView label must change.
        menuRow(activity, R.id.dialog4);
        positive();
        assertEquals(18, storedHints(activity));
        assertEquals("18", activity.hintView.getText().toString());
        assertEquals(View.INVISIBLE, option(activity, activity.secondIndex).getVisibility());

        // Row dialog5 then costs 5 more (18 to 13) and counts the question as answered correctly,
        // which raises score from 0 to 1.
        menuRow(activity, R.id.dialog5);
        positive();
        assertEquals(13, storedHints(activity));
        assertEquals(1, activity.score);
    }

    @Test
    public void withTooFewHintsThePaidHintLeadsToTheVideoOffer() {
        PlayQuestions activity = start();
        // hintCount is set directly to 1, below the 2 that dialog4 costs. The row therefore shows
        // a not-enough dialog instead of spending; confirming it opens the video offer, and the
        // count stays at 1.
        activity.hintCount = 1;
        menuRow(activity, R.id.dialog4);
        AlertDialog notEnough = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.video_ad_dialog_message),
                ((TextView) notEnough.findViewById(android.R.id.message)).getText().toString());
        positive();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confidence_dialog_message),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, activity.hintCount);
    }

    @Test
    public void videoRowAddsTenHints() {
        PlayQuestions activity = start();
        // Confirming the video row adds 10 to the default 20, giving 30 both in storage and on the
        // label.
        menuRow(activity, R.id.dialog6);
        positive();
        assertEquals(30, storedHints(activity));
        assertEquals("30", activity.hintView.getText().toString());
    }

    @Test
    public void shopRowOpensGetHintsAndCloseShutsTheMenu() {
        PlayQuestions activity = start();
        // The shop row starts GetHints but leaves the menu open, so dialog9 is still found in the
        // latest dialog, and tapping it dismisses the menu.
        menuRow(activity, R.id.dialog7);
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog9).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void musicIconOpensAMusicApp() {
        PlayQuestions activity = start();
        // The music icon is the next_button view. The music category sits on the intent's
        // selector, so the test reads getSelector().
        activity.findViewById(R.id.next_button).performClick();
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertTrue(music.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
    }

    @Test
    public void backQuitsToResult() {
        PlayQuestions activity = start();
        // The back key is fed straight to onKeyDown and only opens a confirm dialog. Result starts
        // after positive(), with a total of 70 even though no question was answered.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        positive();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(70, result.getIntExtra("total answers", 0));
        assertEquals("Questions", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsShown() {
        PlayQuestions activity = start();
        // Once setup and the looper drain have run, the banner must be the first child of
        // drones_container.
        assertEquals(activity.bannerAd, ((ViewGroup) activity.findViewById(R.id.drones_container)).getChildAt(0));
    }

    @Test
    public void theBannerStaysOnARefresh() {
        PlayQuestions activity = start();
        // Loading again must not attach the banner a second time; its parent holds exactly one
        // child afterwards.
        activity.bannerAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.bannerAd.getParent()).getChildCount());
    }
}
