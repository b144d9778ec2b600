/*
 * Tests the timed PlayTime quiz activity under Robolectric. It covers a run through all 140
 * questions, the game clock running out or being stopped by destroying the activity, the hint menu
 * rows, the video offer, back, music and the banner. The menu rows are the integer constants,
 * which are used only as view ids inside the dialog that menuRow opens from imageView221. Time
 * moves only when idle() advances the main looper: each answer is followed by one second of it,
 * and the timeout tests run just past 15 minutes. start() does not drain the looper itself, so
 * tests that need startup work done call idle() first.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
public class PlayTimeTest {
    // rows of the hint menu (layout 0x7f0d0060)
    private static final int SHOP = 2131361844, TWO_HINTS = 2131361856, FIVE_HINTS = 2131361859, WIKI = 2131361865;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    /**
     * Advances the main looper's clock by the given amount and runs every task that falls due in
     * that span.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static PlayTime start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTime.class).putExtra("league", "Play Time");
        // No looper drain happens here, unlike the other suites' start helpers.
        return Robolectric.buildActivity(PlayTime.class, intent).setup().get();
    }

    private static Button option(PlayTime activity, int slot) {
        return new Button[]{activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}[slot];
    }

    private static void menuRow(PlayTime activity, int row) {
        // The hint menu opens from imageView221; a row id not found in the dialog gives null and
        // the click throws NullPointerException.
        activity.findViewById(R.id.imageView221).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(PlayTime activity) {
        // getNextStartedActivity removes the intent it returns, so each test reads the Result
        // intent once, through this helper.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("Play Time", intent.getStringExtra("league"));
        return intent;
    }

    @Test
    public void answeringTheWholeListEndsInResultWithTheBestTime() {
        PlayTime activity = start();
        assertEquals("1 / 140", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        // The first tap is the slot after correctIndex modulo 4, so it is wrong, yet progress
        // still moves from 1 / 140 to 2 / 140.
        option(activity, (activity.correctIndex + 1) % 4).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("2 / 140", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        // Loops until the activity finishes rather than counting, so the test does not depend on
        // how many questions remain.
        while (!activity.isFinishing()) {
            option(activity, activity.correctIndex).performClick();
            idle(Duration.ofSeconds(1));
        }
        Intent intent = result(activity);
        assertEquals(139, intent.getIntExtra("corect answers", -1));
        assertEquals(140, intent.getIntExtra("total answers", -1));
        assertEquals(139, prefs().getInt("playTimeRecordAnswer", 0));
        // The best time is a long. The check only requires a value below the 1000000000 default,
        // which shows some time was written.
        assertTrue(prefs().getLong("playTimeBestTime", 1000000000L) < 1000000000L);
    }

    @Test
    public void leavingTheScreenStopsTheClock() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTime.class).putExtra("league", "Play Time");
        // The activity is paused, stopped and destroyed before the clock can expire. Running past
        // 15 minutes must then start nothing, so the timer ends with the lifecycle.
        PlayTime activity = Robolectric.buildActivity(PlayTime.class, intent).setup().pause().stop().destroy().get();
        idle(Duration.ofMinutes(15).plusSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theClockRunningOutEndsInResult() {
        PlayTime activity = start();
        option(activity, activity.correctIndex).performClick();
        // After one correct answer the clock expires. Result gets 1 correct, and no best time is
        // stored because the list was not finished.
        idle(Duration.ofMinutes(15).plusSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertFalse(prefs().contains("playTimeBestTime"));
    }

    @Test
    public void eachHintWorksAndCostsItsHints() {
        PlayTime activity = start();
        // From the default 20, the two-hint row costs 2 (to 18) and hides the option at
        // wrongIndexA.
        menuRow(activity, TWO_HINTS);
        confirm();
        assertEquals(18, prefs().getInt("hints", 0));
        assertEquals(View.INVISIBLE, option(activity, activity.wrongIndexA).getVisibility());
        // The five-hint row costs 5 (18 to 13) and counts the question, so score becomes 1.
        menuRow(activity, FIVE_HINTS);
        confirm();
        assertEquals(13, prefs().getInt("hints", 0));
        assertEquals(1, activity.score);
        // One second of looper time lets any delayed advance after the scored question run before
        // the next row is used.
        idle(Duration.ofSeconds(1));
        menuRow(activity, WIKI);
        // The wiki row costs 4 more (13 to 9) and sends capitalUrls at currentIndex as "link".
        assertEquals("9", activity.hintCountView.getText().toString());
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(activity.capitalUrls.get(activity.currentIndex), wiki.getStringExtra("link"));
        menuRow(activity, SHOP);
        assertEquals(GetHints.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTooFewHintsTheVideoOfferAddsTen() {
        // Seeding 1 hint makes the two-hint row unaffordable. The first confirm takes the
        // not-enough dialog and the second takes the video offer, which adds 10 for a total of 11.
        prefs().edit().putInt("hints", 1).commit();
        PlayTime activity = start();
        // Since start() does not drain the looper, this short idle lets the posted startup work
        // run before the menu is used.
        idle(Duration.ofMillis(10));
        menuRow(activity, TWO_HINTS);
        confirm();
        confirm();
        assertEquals("11", activity.hintCountView.getText().toString());
        assertEquals(11, prefs().getInt("hints", 0));
    }

    @Test
    public void backQuitsToResult() {
        PlayTime activity = start();
        option(activity, activity.correctIndex).performClick();
        idle(Duration.ofSeconds(1));
        // Back is only handled through the confirm dialog. After it, Result shows the one correct
        // answer, and the record key stores 1.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(1, result(activity).getIntExtra("corect answers", -1));
        assertEquals(1, prefs().getInt("playTimeRecordAnswer", 0));
    }

    @Test
    public void musicOpensTheMusicApp() {
        PlayTime activity = start();
        // The music category sits on the selector of the started intent, not in its own category
        // set.
        activity.findViewById(R.id.imageView222).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
    }

    @Test
    public void theBannerShowsAndStaysOnARefresh() {
        PlayTime activity = start();
        // The first idle lets the banner load, the second lets the repeated load finish.
        // bannerContainer must still hold exactly one child.
        idle(Duration.ofMillis(10));
        activity.bannerAd.loadAd();
        idle(Duration.ofMillis(10));
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildCount());
    }
}
