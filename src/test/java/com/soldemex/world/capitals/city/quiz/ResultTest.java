/*
 * Robolectric tests that start Result with the extras of a finished round and check both the five
 * texts it shows and the solved-level flags it stores. result() builds the intent under the app's
 * own extra keys, spelling included, always with 0 hints. assertShows then compares the title,
 * verdict, percentage, count and time. Multiple-choice levels and write levels keep separate
 * counters, and the tests check that they stay apart.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 13: what Result shows, and the solved levels it keeps. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private static Result result(String league, int correct, int total, long time) {
        Intent run = new Intent().putExtra("corect answers", correct).putExtra("total answers", total)
                .putExtra("league", league).putExtra("time", time).putExtra("hints", 0);
        return Robolectric.buildActivity(Result.class, run).setup().get();
    }

    /** Title, verdict, percentage, count and time, in that order. */
    private static void assertShows(Activity result, int title, int verdict, String percent, String count, String time) {
        assertEquals(result.getString(title), text(result, R.id.resultTitle));
        assertEquals(result.getString(verdict), text(result, R.id.statusText));
        assertEquals(percent, text(result, R.id.resultPercent));
        assertEquals(count, text(result, R.id.resultCount));
        assertEquals(time, text(result, R.id.resultTime));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0);
    }

    @Test
    public void aPerfectLevelIsMarkedSolved() {
        // 65000 ms is 1 min 5 s, shown with the hours as "00:01:05".
        Result result = result("Level3", 10, 10, 65000L);
        assertShows(result, R.string.titleLevel3, R.string.resultAllCorrect, "100.00%", "10 / 10", "00:01:05");
        assertEquals(1, prefs().getInt("Level3", 0));
        assertEquals(1, prefs().getInt("numberOfSolvedLevels", 0));
    }

    @Test
    public void aChoiceModeWithMistakes() {
        Result result = result("Play Time", 7, 9, 125000L);
        // 7 of 9 is 77.777…%, rounded to two places as "77.78%"; the -1 default shows that the
        // solved count was still written, as 0.
        assertShows(result, R.string.titlePlayTime, R.string.resultNotAllCorrect, "77.78%", "7 / 9", "00:02:05");
        assertEquals(0, prefs().getInt("numberOfSolvedLevels", -1));
    }

    @Test
    public void aPerfectWriteLevelCountsApart() {
        // LevelWrite2 takes the plain level-2 title but sets its own flag and
        // numberOfSolvedLevelsWrite, leaving the multiple-choice count at 0.
        Result result = result("LevelWrite2", 10, 10, 30000L);
        assertShows(result, R.string.titleLevel2, R.string.resultAllCorrect, "100.00%", "10 / 10", "00:00:30");
        assertEquals(1, prefs().getInt("LevelWrite2", 0));
        assertEquals(1, prefs().getInt("numberOfSolvedLevelsWrite", 0));
        assertEquals(0, prefs().getInt("numberOfSolvedLevels", -1));
    }

    @Test
    public void unlimitedHasNoTotal() {
        // A total of 0 shows "-- %" instead of a percentage; 3700000 ms is 3700 s, which is 1 h 1
        // min 40 s, shown as "1:01:40" with no leading zero on the hour.
        Result result = result("Unlimited", 5, 0, 3700000L);
        assertShows(result, R.string.titleUnlimited, R.string.resultUnlimited, "-- %",
                "5 / " + result.getString(R.string.titleUnlimited), "1:01:40");
    }
}
