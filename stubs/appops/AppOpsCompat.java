package appops;

import android.app.AppOpsManager;
import android.content.Context;

// The Android 10+ part of AppCompat's AppOpsManagerCompat under the name the code gives it; hands
// on to AppOpsManager.
public final class AppOpsCompat {
    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
