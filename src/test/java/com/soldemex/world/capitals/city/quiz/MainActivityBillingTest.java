/*
 * Checks MainActivity's handling when the owned-purchases query finds nothing: once the query and
 * the following 3 s timer have run, showAds is stored as true and isShown is false.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBillingTest {
    @Test
    public void withNoOwnedPurchaseAdsStayOnAfterTheTimer() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("gfrghtd", 0);
        // The owned-purchases query runs on a background thread; the 3 s timer starts after it.
        for (int i = 0; i < 100 && !prefs.contains("showAds"); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(MainActivity.isShown);
        assertTrue(prefs.getBoolean("showAds", false));
    }
}
