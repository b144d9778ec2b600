package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

// AppCompat's AppOpsManagerCompat under the name the code gives it; hands on to AppOpsManager and
// ContextCompat.
public final class AppOps {
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
