/*
 * Shows the sound and vibration switches and hands clicks on six views to SettingsClickListener.
 * onCreate loads both switches from the "gfrghtd" preferences, defaulting to on, and calls
 * refreshViews to set each label and icon. It then attaches six listeners, each built with this
 * activity and its own index from 0 to 5. refreshViews derives the whole display from the two
 * Boolean fields alone, so those fields hold the state the views show.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.SettingsClickListener;

public class Settings extends AppCompatActivity {
    public TextView soundText;
    public TextView vibrationText;
    public RelativeLayout soundLayout;
    public RelativeLayout vibrationLayout;
    public SharedPreferences preferences;
    public ImageView soundIcon;
    public ImageView vibrationIcon;
    /**
     * Boxed Booleans start as TRUE and are replaced in onCreate; refreshViews unboxes them, so
     * they must never be set to null.
     */
    public Boolean soundOn;
    public Boolean vibrationOn;

    public Settings() {
        this.soundOn = Boolean.TRUE;
        this.vibrationOn = Boolean.TRUE;
    }

    /**
     * Each flag picks a pair of string and drawable resources, changing text and icon together, so
     * one switch can never show its on text with its off icon. It reads only the two fields, so it
     * must rerun after they change for the views to match.
     */
    public final void refreshViews() {
        if (this.soundOn) {
            this.soundText.setText(getResources().getString(2131952060));
            View icon = this.soundIcon;
            Resources resources = getResources();
            icon.setBackground(ResourcesCompat.getDrawable(resources, 2131755053, null));
        } else {
            this.soundText.setText(getResources().getString(2131952061));
            View icon = this.soundIcon;
            Resources resources = getResources();
            icon.setBackground(ResourcesCompat.getDrawable(resources, 2131755054, null));
        }
        // Vibration is handled the same way but independently, so all four on/off combinations can
        // be displayed.
        if (this.vibrationOn) {
            this.vibrationText.setText(getResources().getString(2131952134));
            this.vibrationIcon.setBackground(ResourcesCompat.getDrawable(getResources(), 2131755051, null));
        } else {
            this.vibrationText.setText(getResources().getString(2131952135));
            this.vibrationIcon.setBackground(ResourcesCompat.getDrawable(getResources(), 2131755052, null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558458);
        this.soundIcon = (ImageView) findViewById(2131362276);
        this.vibrationIcon = (ImageView) findViewById(2131362281);
        this.soundText = (TextView) findViewById(2131362627);
        this.vibrationText = (TextView) findViewById(2131362636);
        // These two layouts are kept only as locals; they get listeners 0 and 5 but no field,
        // unlike soundLayout and vibrationLayout.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(2131361842);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(2131361857);
        this.soundLayout = (RelativeLayout) findViewById(2131361860);
        this.vibrationLayout = (RelativeLayout) findViewById(2131361866);
        SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        this.preferences = sharedPreferences;
        // A key never written reads as true, so a fresh install shows both switches on.
        this.soundOn = Boolean.valueOf(sharedPreferences.getBoolean("isSoundOn", true));
        this.vibrationOn = Boolean.valueOf(this.preferences.getBoolean("isVibrationOn", true));
        // refreshViews runs after the flags are loaded and before any listener exists, so the
        // first display shows the stored values.
        refreshViews();
        // The six listeners differ only in their index, which is the one thing that distinguishes
        // a click on one view from a click on another.
        relativeLayout.setOnClickListener(new SettingsClickListener(this, 0));
        this.soundLayout.setOnClickListener(new SettingsClickListener(this, 1));
        this.soundText.setOnClickListener(new SettingsClickListener(this, 2));
        this.vibrationLayout.setOnClickListener(new SettingsClickListener(this, 3));
        this.vibrationText.setOnClickListener(new SettingsClickListener(this, 4));
        relativeLayout2.setOnClickListener(new SettingsClickListener(this, 5));
    }
}
