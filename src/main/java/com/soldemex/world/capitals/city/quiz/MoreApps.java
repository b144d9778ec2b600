/*
 * Screen that only shows the "hit" layout.
 */
package com.soldemex.world.capitals.city.quiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MoreApps extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hit);
    }
}
