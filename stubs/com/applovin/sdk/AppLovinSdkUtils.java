package com.applovin.sdk;

import android.content.Context;

// Stand-in for AppLovin's view helpers: dp to pixels, and the size of an ad format.
public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Height only here; AppLovin's Size also has a width.
     */
    public static final class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
