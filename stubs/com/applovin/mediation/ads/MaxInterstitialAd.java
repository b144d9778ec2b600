package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

// Stand-in for AppLovin MAX's full-screen interstitial ad. No ad service is reached: loadAd()
// reports onAdLoaded on the main looper, the ad is then ready, and showAd() reports
// onAdDisplayed and onAdHidden.
public class MaxInterstitialAd {
    static final MaxAd AD = new MaxAd() {
    };

    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(AD);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fires displayed and hidden at once, even when not ready; real MAX shows a full-screen ad
     * first.
     */
    public void showAd() {
        ready = false;
        listener.onAdDisplayed(AD);
        reward();
        listener.onAdHidden(AD);
    }

    // An interstitial gives no reward.
    void reward() {
    }

    // Nothing is held that needs freeing.
    public void destroy() {
    }
}
