package compat;

import android.app.Activity;

// Stand-in for core-splashscreen's splash screen (before Android 12). That library's resources
// can't be linked here (see README), so install() does nothing: the activity keeps its own theme.
public class LegacySplash {
    public LegacySplash(Activity activity) {
    }

    public void install() {
    }
}
