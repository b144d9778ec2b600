package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

// Stand-in for AppLovin MAX's banner: a plain, empty view. loadAd() reports onAdLoaded on the
// main looper; there is no refresh.
public final class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void startAutoRefresh() {
    }

    public void loadAd() {
        // Always reports success on the next main-looper turn; real MAX loads remotely and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(MaxInterstitialAd.AD));
    }

    public void destroy() {
    }
}
