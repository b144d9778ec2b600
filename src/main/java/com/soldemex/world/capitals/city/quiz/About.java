/*
 * Shows the about layout and nothing more; it keeps no state and sets no listeners.
 */
package com.soldemex.world.capitals.city.quiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's name and a short line about it; opened from Settings.
 */
public class About extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
    }
}
