package com.soldemex.world.capitals.city.quiz;

import static com.soldemex.world.capitals.city.quiz.GetHintsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private static String text(RemoveAds activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RemoveAds startWithPrice() throws InterruptedException {
        RemoveAds activity = Robolectric.buildActivity(RemoveAds.class).setup().get();
        waitFor(() -> activity.purchaseInProgress);
        return activity;
    }

    @Test
    public void priceShowsWithAdsOn() throws InterruptedException {
        RemoveAds activity = startWithPrice();
        // Three seconds of main-looper time let posted work run before the texts are read; the
        // price must be filled in and be something other than the buyHint text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.adsOn), text(activity, R.id.statusText));
        assertFalse(text(activity, R.id.priceText).isEmpty());
        assertNotEquals(activity.getString(R.string.buyHint), text(activity, R.id.priceText));
    }

    @Test
    public void buyTapRunsToTheUnpaidAnswer() throws InterruptedException {
        RemoveAds activity = startWithPrice();
        String adsOn = activity.getString(R.string.adsOn);
        activity.findViewById(R.id.buyButton).performClick();
        // The status is read until it leaves adsOn, then it must be billingCanceled, with
        // MainActivity.isShown still false and no "showAds" key stored.
        waitFor(() -> !text(activity, R.id.statusText).equals(adsOn));
        assertEquals(activity.getString(R.string.billingCanceled), text(activity, R.id.statusText));
        assertFalse(MainActivity.isShown);
        assertFalse(activity.getSharedPreferences("gfrghtd", 0).contains("showAds"));
    }
}
