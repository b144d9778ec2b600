/*
 * Collects one-line static helpers that the quiz activities call to set text, backgrounds and
 * preferences, and to fill answer lists from resources. Most helpers take the calling activity
 * only to reach its Resources, so the overloads differ just in the activity type.
 * addWriteQuestions is the one helper with real logic: it reads three parallel resource arrays and
 * appends their entries to three lists in one shared random order.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldemex.world.capitals.city.quiz.ChooseLevel;
import com.soldemex.world.capitals.city.quiz.ChooseLevelWrite;
import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

import java.util.ArrayList;
import java.util.Collections;

import androidx.core.content.res.ResourcesCompat;

/**
 * Static helpers shared by the quiz screens.
 */
public abstract class QuizViewUtils {

    public static void setTextFromResource(Result ctx, int resId, TextView textView) {
        textView.setText(ctx.getResources().getString(resId));
    }

    /**
     * Appends to the caller's builder rather than a new one, so any text already in sb becomes a
     * prefix. A builder holding "Score: " with value 7 shows "Score: 7", and the builder keeps
     * that text afterwards.
     */
    public static void setTextFromNumber(StringBuilder sb, int value, TextView textView) {
        sb.append(value);
        textView.setText(sb.toString());
    }

    /**
     * Writes value and then suffix after whatever sb already holds, so 5 and " s" on an empty
     * builder show "5 s".
     */
    public static void setTextFromNumberAndString(StringBuilder sb, int value, String suffix, TextView textView) {
        sb.append(value);
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * The comparison ignores case, so a button reading "Paris" matches "PARIS".
     */
    public static boolean textEquals(Button btn, String text) {
        return ((TextView) btn).getText().toString().equalsIgnoreCase(text);
    }

    /**
     * Sets the base so the chronometer shows timeMillis as already elapsed; with 30000 it starts
     * at 00:30. elapsedRealtime keeps counting through deep sleep and does not jump when the wall
     * clock changes.
     */
    public static void resetChronometerBase(long timeMillis, Chronometer chronometer) {
        chronometer.setBase(SystemClock.elapsedRealtime() - timeMillis);
    }

    /**
     * apply() commits in the background and returns at once. Each call opens its own editor.
     */
    public static void putIntPreference(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLongPreference(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Passing a null theme loads the drawable without resolving any theme attributes.
     */
    public static void setRelativeLayoutDrawable(ChooseLevel act, int resId, RelativeLayout layout) {
        layout.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, null));
    }

    public static void setImageViewDrawable(ChooseLevelWrite act, int resId, ImageView imageView) {
        imageView.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, null));
    }

    public static void setRelativeLayoutDrawable(ChooseLevelWrite act, int resId, RelativeLayout layout) {
        layout.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, null));
    }

    /**
     * The list is a raw ArrayList, so the resolved string is added with no element type check and
     * callers must read it back as a String.
     */
    public static void addStringResource(FreePlay act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    /**
     * Works like the other background setters, but resolves the drawable against the theme passed
     * in.
     */
    public static void setButtonThemedDrawable(FreePlayWrite act, int resId, Resources.Theme theme, Button button) {
        button.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, theme));
    }

    public static void addStringResource(FreePlayWrite act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void setTextFromResource(GetHints act, int resId, TextView textView) {
        textView.setText(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayCountry act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void setButtonThemedDrawable(PlayCountryWrite act, int resId, Resources.Theme theme, Button button) {
        button.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, theme));
    }

    public static void addStringResource(PlayCountryWrite act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayLevels act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    /**
     * Same behaviour as setButtonThemedDrawable, exposed under this name for PlayLevelsWrite.
     */
    public static void setBackground(PlayLevelsWrite act, int resId, Resources.Theme theme, Button button) {
        button.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, theme));
    }

    public static void addString(PlayLevelsWrite act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayNoMistakes act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void setButtonThemedDrawable(PlayNoMistakesWrite act, int resId, Resources.Theme theme, Button button) {
        button.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, theme));
    }

    public static void addStringResource(PlayNoMistakesWrite act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayPopulation act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayQuestions act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlaySurfaceArea act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayTime act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void setButtonThemedDrawable(PlayTimeWrite act, int resId, Resources.Theme theme, Button button) {
        button.setBackground(ResourcesCompat.getDrawable(act.getResources(), resId, theme));
    }

    public static void addStringResource(PlayTimeWrite act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    public static void addStringResource(PlayTrueFalse act, int resId, ArrayList list) {
        list.add(act.getResources().getString(resId));
    }

    /**
     * Fills a write screen's pictures, answers and links from the write_images, write_answers and
     * write_links arrays, index-aligned and shuffled together.
     */
    public static void addWriteQuestions(Activity act, ArrayList<Integer> images, ArrayList<String> answers, ArrayList<String> links) {
        // The image and answer arrays are read as TypedArrays so each entry gives a resource ID;
        // the links are read as plain strings.
        TypedArray imageArray = act.getResources().obtainTypedArray(R.array.write_images);
        TypedArray answerArray = act.getResources().obtainTypedArray(R.array.write_answers);
        String[] linkArray = act.getResources().getStringArray(R.array.write_links);
        // The count comes from the length of the links array. The image and answer arrays are read
        // at the same indices, so all three arrays must keep the same length and order.
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < linkArray.length; i++) {
            order.add(i);
        }
        // Shuffling indices instead of the lists keeps each image, answer and link together. If
        // order becomes [2, 0, 1], entry 2 of every array is appended first.
        Collections.shuffle(order);
        // Entries are appended to the caller's lists, which are not cleared first.
        for (int i : order) {
            images.add(imageArray.getResourceId(i, 0));
            // Answer entries hold string resource IDs, which are turned into text here.
            answers.add(act.getResources().getString(answerArray.getResourceId(i, 0)));
            links.add(linkArray[i]);
        }
        // recycle() returns both TypedArrays once every read is done, and they must not be read
        // after this.
        imageArray.recycle();
        answerArray.recycle();
    }
}
