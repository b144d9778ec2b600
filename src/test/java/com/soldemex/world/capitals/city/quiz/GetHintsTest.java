/*
 * Exercises the hint shop activity, whose prices arrive from billing work on background threads.
 * The tests poll the activity's four flags while pumping the main looper, then check the price
 * labels, what a pack tap leaves in the title and the hint count, and that accepting the ad dialog
 * adds ten hints to both the counter label and preferences.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetHintsTest {
    /**
     * Price label ids and pack button ids, each listed in the order 1 to 4.
     */
    private static final int[] PRICES = {R.id.cccMod1, R.id.cccMod2, R.id.cccMod3, R.id.cccMod4};
    private static final int[] PACKS = {R.id.button2, R.id.button3, R.id.button4, R.id.button5};

    /** Runs the main looper until the billing work of the background threads has come back. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with a 5 ms real sleep each, about 2 s in all; a timeout returns
        // silently, so a later assertion is what fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(GetHints activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private GetHints startWithPrices() throws InterruptedException {
        GetHints activity = Robolectric.buildActivity(GetHints.class).setup().get();
        // Returns once flag1 to flag4 are all true, or when the poll limit runs out.
        waitFor(() -> activity.flag1 && activity.flag2 && activity.flag3 && activity.flag4);
        return activity;
    }

    @Test
    public void fourPricesShowAndStayAfterTheTimer() throws InterruptedException {
        GetHints activity = startWithPrices();
        // Advancing 3 s runs the activity's timer; no price may then be blank or replaced by the
        // buyHint text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String buyHint = activity.getString(R.string.buyHint);
        for (int id : PRICES) {
            assertFalse(text(activity, id).isEmpty());
            assertNotEquals(buyHint, text(activity, id));
        }
        // Nothing was stored beforehand, and the hint counter reads 20.
        assertEquals("20", text(activity, R.id.observable95));
    }

    @Test
    public void packTapRunsToTheUnpaidAnswerAndAddsNoHints() throws InterruptedException {
        GetHints activity = startWithPrices();
        String title = activity.getString(R.string.menuGetHints);
        for (int id : PACKS) {
            // Resetting the title before each tap lets the wait below detect the change caused by
            // this tap alone.
            activity.titleView.setText(title);
            activity.findViewById(id).performClick();
            waitFor(() -> !text(activity, R.id.statsTitleText).equals(title));
            // The title must end on the string resource with this numeric id.
            assertEquals(activity.getString(2131952114), text(activity, R.id.statsTitleText));
        }
        assertEquals("20", text(activity, R.id.observable95));
        // With a default of 20, this passes whether the key is absent or still 20, so no pack may
        // add hints.
        assertEquals(20, activity.getSharedPreferences("gfrghtd", 0).getInt("hints", 20));
    }

    @Test
    public void watchingTheAdAddsTenHints() {
        GetHints activity = Robolectric.buildActivity(GetHints.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imageButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog raises the counter from 20 to 30 and stores 30.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", text(activity, R.id.observable95));
        assertEquals(30, activity.getSharedPreferences("gfrghtd", 0).getInt("hints", 0));
    }
}
