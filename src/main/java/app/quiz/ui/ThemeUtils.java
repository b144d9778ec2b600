/*
 * Three static helpers that resolve a resource through an activity's Resources. One sets a
 * button's background drawable, resolved with the given theme. The other two look up a string and
 * append it to the caller's list, one for UnlimitedWrite and one for Unlimited.
 */
package app.quiz.ui;

import android.content.res.Resources;
import android.widget.Button;

import com.soldemex.world.capitals.city.quiz.Unlimited;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

import java.util.ArrayList;

import androidx.core.content.res.ResourcesCompat;

public abstract class ThemeUtils {
    public static void applyThemeBackground(UnlimitedWrite unlimitedWrite, int drawableResId, Resources.Theme theme, Button button) {
        Resources resources = unlimitedWrite.getResources();
        // ResourcesCompat resolves the drawable against the given theme consistently across API
        // levels.
        button.setBackground(ResourcesCompat.getDrawable(resources, drawableResId, theme));
    }

    public static void addWriteString(UnlimitedWrite unlimitedWrite, int stringResId, ArrayList answers) {
        String answer = unlimitedWrite.getResources().getString(stringResId);
        // The list is raw and appended to in call order; duplicate strings are added again.
        answers.add(answer);
    }

    public static void addUnlimitedString(Unlimited unlimited, int stringResId, ArrayList answers) {
        String answer = unlimited.getResources().getString(stringResId);
        answers.add(answer);
    }
}
