package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

// Stand-in for AppLovin MAX's ad formats: the banner, whose adaptive size is the standard 50 dp high.
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Fixed 50 dp; MAX's adaptive size follows screen width.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(heightDp);
    }
}
