/*
 * Launches one activity under Robolectric with native graphics, prints the text of its visible
 * views and saves a PNG of its window. start reads the activity class and the intent extras from
 * system properties and builds the activity to its resumed state. printTexts then walks the decor
 * view depth-first, and the same root view is drawn into a bitmap afterwards, so the text dump and
 * the image show the same state.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: runs one activity under Robolectric (MainActivity, or the class named by
 * -Dactivity=...; -Dextra.NAME=VALUE adds a string extra to its intent), prints the texts of its visible views and writes target/screenshot-NAME.png.
 * Run it with the command in README.md; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // A name without a dot is taken as a class in the app's package, so -Dactivity=Settings
        // resolves to that package's Settings; a full name is used as given.
        if (!name.contains(".")) name = "com.soldemex.world.capitals.city.quiz." + name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String key : System.getProperties().stringPropertyNames()) {
            // Each extra.NAME property adds an extra keyed by the text after the 6-character
            // prefix. Every value is a String, so screens that read int or long extras get their
            // default values.
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        // setup() takes the activity through create, start, resume and visible, so the views are
        // laid out before the root size is read below.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + " ==");
        printTexts(root);
        // Sized to the decor view after layout; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the simple class name, so a rerun of the same screen overwrites its screenshot;
        // the target directory must already exist.
        File file = new File("target/screenshot-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are not printed. Buttons and edit fields are printed too, because they are
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
