/*
 * Robolectric tests that build the records and settings screens and check what they show and what
 * they write to the shared "gfrghtd" preferences. Tests that need data seed it through prefs()
 * before setup(), so the screen finds it when it is created. Robolectric gives each test a fresh
 * application, so nothing stored carries over and unseeded keys read as their defaults. The reset
 * test confirms the dialog, checks what was cleared, and then runs a Result to see that the
 * cleared level flags also lower the solved-level count.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the records screens, the settings toggles, the reset and About. */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndSettingsTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the layout has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; every value is seeded and checked through this one file
     * name, so it must match the name the screens read.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    @Test
    public void recordsChooseShowsWhatRoundsStored() {
        // 90000 ms is 90 s, so the best time must read "01:30" as minutes and seconds; no
        // true/false record is stored, so that row must fall back to "0".
        prefs().edit().putLong("countryBrandBestTime", 90000L).putInt("countryBrandRecordAnswer", 130)
                .putInt("unlimitedRecordAnswer", 42).apply();
        RecordsChoose records = Robolectric.buildActivity(RecordsChoose.class).setup().get();
        assertEquals("01:30", text(records, R.id.recordCountryTime));
        assertEquals("130", text(records, R.id.recordCountryCount));
        assertEquals("42", text(records, R.id.recordUnlimitedCount));
        assertEquals("0", text(records, R.id.recordTrueFalseCount));
    }

    @Test
    public void recordsWriteShowsWhatRoundsStored() {
        // 754000 ms is 754 s, which is 12 min 34 s, hence "12:34".
        prefs().edit().putLong("freePlayBestTimeWrite", 754000L).putInt("freePlayRecordAnswerWrite", 121)
                .putInt("unlimitedRecordAnswerWrite", 17).apply();
        RecordsWrite records = Robolectric.buildActivity(RecordsWrite.class).setup().get();
        assertEquals("12:34", text(records, R.id.recordFreePlayTime));
        assertEquals("121", text(records, R.id.recordFreePlayCount));
        assertEquals("17", text(records, R.id.recordUnlimitedCount));
    }

    @Test
    public void togglesFlipAndPersist() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(settings.getString(R.string.soundOn), text(settings, R.id.soundText));
        // Sound is toggled through its row and vibration through its text view, so both kinds of
        // click target must flip their setting.
        settings.findViewById(R.id.soundRow).performClick();
        settings.findViewById(R.id.vibrationText).performClick();
        assertEquals(settings.getString(R.string.soundOff), text(settings, R.id.soundText));
        assertEquals(settings.getString(R.string.vibrationOff), text(settings, R.id.vibrationText));
        // These reads default to true, so they pass only when false has actually been stored.
        assertFalse(prefs().getBoolean("isSoundOn", true));
        assertFalse(prefs().getBoolean("isVibrationOn", true));

        // A second, fresh Settings has to show "off" from the stored values alone, not from the
        // first activity's state.
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(settings.getString(R.string.soundOff), text(again, R.id.soundText));
        assertEquals(settings.getString(R.string.vibrationOff), text(again, R.id.vibrationText));
    }

    @Test
    public void resetClearsProgressAfterItsConfirmDialog() {
        prefs().edit().putInt("Level1", 1).putInt("numberOfSolvedLevels", 1).putInt("countryBrandRecordAnswer", 120)
                .putLong("countryBrandBestTime", 90000L).putBoolean("isSoundOn", false).apply();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.resetRow).performClick();
        // Tapping reset only opens the dialog, so nothing may be cleared yet.
        assertEquals(120, prefs().getInt("countryBrandRecordAnswer", 0));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers the button's listener through a main-looper message, so the looper
        // is idled before the reset's effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The -1 default shows that the record is written back as 0; the best time is removed
        // outright, and sound returns to on.
        assertEquals(0, prefs().getInt("countryBrandRecordAnswer", -1));
        assertFalse(prefs().contains("countryBrandBestTime"));
        assertTrue(prefs().getBoolean("isSoundOn", false));
        assertEquals(settings.getString(R.string.soundOn), text(settings, R.id.soundText));
        assertEquals(settings.getString(R.string.resetDone), ShadowToast.getTextOfLatestToast());

        // The next result recounts the solved levels from cleared flags.
        Intent run = new Intent().putExtra("corect answers", 3).putExtra("total answers", 10)
                .putExtra("league", "Play Country").putExtra("time", 20000L);
        Robolectric.buildActivity(Result.class, run).setup();
        // Level1 was solved and the count was 1 before the reset, so 0 here means the count was
        // rebuilt from the cleared flags.
        assertEquals(0, prefs().getInt("numberOfSolvedLevels", -1));
    }

    @Test
    public void aboutOpensFromSettings() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.aboutRow).performClick();
        // Robolectric records the start request instead of launching About, so About is built from
        // that same intent.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(About.class.getName(), started.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, started).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The layout's root is the first child of android.R.id.content, and its first child must
        // be the TextView with the app name, so reordering the About layout breaks this check.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(about.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
    }
}
