/*
 * Tests PlayTrueFalse, a true/false quiz, under Robolectric. It covers full play, moving freely
 * with the arrow icons, the Wikipedia, video and shop rows of the menu dialog, back, music and the
 * banner. On the first question, answerIndex decides both the shown city and which button is
 * right: when it is 0 the city is cityNames.get(0) and True is correct; otherwise the city comes
 * from randomIndex and False is correct. start() drains the main looper after setup, menuRow opens
 * the menu from menu_button before tapping a row, and positive() confirms the latest dialog and
 * drains again.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTrueFalseTest {

    private static PlayTrueFalse start() {
        Intent intent = new Intent().putExtra("league", "True / False");
        PlayTrueFalse activity = Robolectric.buildActivity(PlayTrueFalse.class, intent).setup().get();
        // The ad stand-ins load on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Taps a row of the options menu that the menu icon opens.
    private static void menuRow(PlayTrueFalse activity, int row) {
        // The latest dialog is looked up right after the click, so the row is found in the menu
        // this click opened.
        activity.findViewById(R.id.menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String progress(PlayTrueFalse activity) {
        // The progress text reads "current / total", for example "1 / 140".
        return activity.progressView.getText().toString();
    }

    @Test
    public void playsToResultWithAWrongAnswer() {
        PlayTrueFalse activity = start();
        assertEquals("1 / 140", progress(activity));
        String shown = activity.questionView.getText().toString();
        // The question reads picture_shows, a space, the city and a question mark.
        String city = activity.cityNames.get(activity.answerIndex == 0 ? 0 : activity.randomIndex);
        assertEquals(activity.getString(R.string.picture_shows) + " " + city + "?", shown);
        for (int i = 0; i < 140; i++) {
            // right is false only on the first pass. The ternary taps True exactly when
            // answerIndex being 0 matches right, so one of the 140 answers is wrong.
            boolean right = i > 0;
            ((activity.answerIndex == 0) == right ? activity.trueButton : activity.falseButton).performClick();
            // One second lets the delayed advance set answerIndex for the next question before it
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(139, result.getIntExtra("corect answers", 0));
        assertEquals(140, result.getIntExtra("total answers", 0));
        assertEquals("True / False", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndPreviousMoveAndNextAtTheEndStartsResult() {
        PlayTrueFalse activity = start();
        // The code's "next" icon is backArrow (0x7f0a01e6), its "previous" icon forwardArrow (0x7f0a01d8).
        activity.findViewById(R.id.backArrow).performClick();
        // backArrow moves forward (1 to 2), and forwardArrow then moves back (2 to 1).
        assertEquals("2 / 140", progress(activity));
        activity.findViewById(R.id.forwardArrow).performClick();
        assertEquals("1 / 140", progress(activity));
        // From question 1, the 139th forward tap reaches 140 / 140 and the 140th, past the end,
        // starts Result.
        for (int i = 0; i < 140; i++) {
            activity.findViewById(R.id.backArrow).performClick();
        }
        assertEquals("140 / 140", progress(activity));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(140, result.getIntExtra("total answers", 0));
        // Nothing was answered, so the correct count is 0. The -1 default would show that the
        // extra is missing.
        assertEquals(0, result.getIntExtra("corect answers", -1));
        assertEquals("True / False", result.getStringExtra("league"));
    }

    @Test
    public void wikipediaRowCostsFourHints() {
        PlayTrueFalse activity = start();
        // rl_wiki needs no confirm and costs 4 (20 to 16). It sends the first city's URL and name
        // as "link" and "title".
        menuRow(activity, R.id.rl_wiki);
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(activity.urls.get(0), wiki.getStringExtra("link"));
        assertEquals(activity.cityNames.get(0), wiki.getStringExtra("title"));
        assertEquals(16, activity.getSharedPreferences("gfrghtd", 0).getInt("hints", 20));
        assertEquals("16", activity.hintsView.getText().toString());
    }

    @Test
    public void withTooFewHintsWikipediaLeadsToTheVideoOffer() {
        PlayTrueFalse activity = start();
        // 3 hints is one short of the 4 the row costs. The not-enough dialog appears, and
        // confirming it shows the dialog whose message is the string resource named by number,
        // with no spend and no activity started.
        activity.hints = 3;
        menuRow(activity, R.id.rl_wiki);
        assertEquals(activity.getString(R.string.dialog_not_enough_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        positive();
        assertEquals(activity.getString(2131952144),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(3, activity.hints);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoRowAddsTenHints() {
        PlayTrueFalse activity = start();
        // Confirming ll_leave adds 10 to the default 20, giving 30 in storage and on the label.
        menuRow(activity, R.id.ll_leave);
        positive();
        assertEquals(30, activity.getSharedPreferences("gfrghtd", 0).getInt("hints", 20));
        assertEquals("30", activity.hintsView.getText().toString());
    }

    @Test
    public void shopRowOpensGetHintsAndCloseShutsTheMenu() {
        PlayTrueFalse activity = start();
        // rl_hints starts GetHints while the menu stays open, so b_close can still be found and
        // dismisses activity.dialog.
        menuRow(activity, R.id.rl_hints);
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_close).performClick();
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void musicIconOpensAMusicApp() {
        PlayTrueFalse activity = start();
        // The music category sits on the started intent's selector.
        activity.findViewById(R.id.music_button).performClick();
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertTrue(music.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
    }

    @Test
    public void backQuitsToResult() {
        PlayTrueFalse activity = start();
        // Back opens a confirm dialog, and only positive() starts Result, with the full 140 as the
        // total.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        positive();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(140, result.getIntExtra("total answers", 0));
        assertEquals("True / False", result.getStringExtra("league"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsShown() {
        PlayTrueFalse activity = start();
        // After setup and the drain, the banner is the first child of adViewContainer.
        assertEquals(activity.bannerAd, ((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildAt(0));
    }

    @Test
    public void theBannerStaysOnARefresh() {
        PlayTrueFalse activity = start();
        // Loading again must leave the banner's parent with exactly one child.
        activity.bannerAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.bannerAd.getParent()).getChildCount());
    }
}
