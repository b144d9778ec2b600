/*
 * Covers the main menu. Each entry's click must start a given screen, the records entry goes
 * through a two-button dialog, and share wraps a send intent in a chooser. The rate prompt must
 * appear on the third launch and stay away once either of its buttons is pressed; back must ask
 * before finishing. Launch counts carry over between activities built in one test, since they all
 * share the application's preferences.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 3: the main menu's entries, the rate prompt and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks a button of the newest AlertDialog, then drains the looper so the resulting start or
     * finish is recorded.
     */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity removes the intent from the queue, so each call yields the next
        // start.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachEntryStartsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entries and screens are paired by index; o3 and o8 are checked separately below because
        // they do not start a screen directly.
        int[] entries = {R.id.o1, R.id.o2, R.id.o4, R.id.o5, R.id.o6, R.id.o7};
        Class<?>[] screens = {ChooseAnswer.class, ChooseAnswerWrite.class, Settings.class, GetHints.class, MoreApps.class, RemoveAds.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        // Records asks which: choice-mode records, or write-mode records.
        main.findViewById(R.id.o3).performClick();
        // Positive opens choice-mode records, and negative opens write-mode records.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(RecordsChoose.class.getName(), started(main));
        main.findViewById(R.id.o3).performClick();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(RecordsWrite.class.getName(), started(main));
        // Share: a chooser around a text with the store link.
        main.findViewById(R.id.o8).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with the store's details query for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
    }

    @Test
    public void ratePromptShowsOnTheThirdStartAndNeverAfterRate() {
        // Two launches show no dialog; the third shows exactly one, and getShownDialogs keeps
        // counting across the test.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(third).getNextStartedActivity();
        // Rating opens the market URI for this package.
        assertEquals("market://details?id=" + third.getPackageName(), store.getDataString());
        // Three more launches leave the count at 1, so no new prompt appeared.
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratePromptNeverShowsAgainAfterCancel() {
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Cancelling must have the same permanent effect as rating.
        tap(DialogInterface.BUTTON_NEGATIVE);
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backThenYesFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back opens the exit dialog, and its positive button finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
