package splash;

import android.app.Activity;

import compat.LegacySplash;

// Stand-in for core-splashscreen's Android 12+ splash screen; like LegacySplash, install() does nothing.
public final class ModernSplash extends LegacySplash {
    public ModernSplash(Activity activity) {
        super(activity);
    }
}
