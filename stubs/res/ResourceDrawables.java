package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

// AppCompat's ResourcesCompat under the name the code gives it: getDrawable hands on to the real
// ResourcesCompat. typedValues is its per-thread scratch value, which callers read to no use.
public class ResourceDrawables {
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable getDrawable(Resources resources, int id) {
        return getDrawable(resources, id, null);
    }
}
