package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

// Stand-in for AppLovin MAX's rewarded ad: the interstitial stand-in whose showAd() also reports
// onUserRewarded between onAdDisplayed and onAdHidden. The listener set must be a
// MaxRewardedAdListener.
public final class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    /**
     * A new ad each call; AppLovin keeps one instance per ad unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    @Override
    void reward() {
        ((MaxRewardedAdListener) listener).onUserRewarded(AD, new MaxReward() {
        });
    }
}
