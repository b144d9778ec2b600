/*
 * Rebuilds the fourteen tiles on each resume from the stored solved count and each "LevelWriteN"
 * flag, setting both a background and an icon per tile. Open tiles get an intent to
 * PlayLevelsWrite whose "Levels" extra is that key. Locked tiles get a null intent, and the intent
 * goes to LevelClickListener in both cases.
 */
package com.soldemex.world.capitals.city.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.LevelClickListener;
import app.quiz.ui.QuizViewUtils;

/**
 * The 14 levels of PlayLevelsWrite (the ones with data). Level N is open while N is at most one
 * more than "numberOfSolvedLevelsWrite", the count that Result keeps; a solved level
 * ("LevelWriteN" == 1) and a locked one look different from an open one, also by their icon. The
 * tiles are redrawn on every return, so a level solved meanwhile shows at once.
 */
public class ChooseLevelWrite extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.choose_level_write);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        int solved = prefs.getInt("numberOfSolvedLevelsWrite", 0);
        LinearLayout tiles = findViewById(R.id.levelTiles);
        // Clearing first keeps repeated resumes from stacking duplicate tiles.
        tiles.removeAllViews();
        for (int level = 1; level <= 14; level++) {
            RelativeLayout tile = (RelativeLayout) getLayoutInflater().inflate(R.layout.level_write_tile, tiles, false);
            ((TextView) tile.findViewById(R.id.levelName)).setText(getString(R.string.levelTile, level));
            TextView state = tile.findViewById(R.id.levelState);
            ImageView icon = tile.findViewById(R.id.levelIcon);
            Intent intent = null;
            // Example: with 5 solved, levels 1 to 6 are open and level 7 onwards is locked; with
            // no count stored, only level 1 opens.
            if (level > solved + 1) {
                state.setText(R.string.levelLocked);
                QuizViewUtils.setImageViewDrawable(this, R.drawable.icon_locked, icon);
                QuizViewUtils.setRelativeLayoutDrawable(this, R.drawable.level_locked, tile);
            } else {
                // The extra's value, such as "LevelWrite3", is the same key read just below for
                // the solved flag.
                intent = new Intent(this, PlayLevelsWrite.class).putExtra("Levels", "LevelWrite" + level);
                boolean done = prefs.getInt("LevelWrite" + level, 0) == 1;
                state.setText(done ? R.string.levelSolved : R.string.levelOpen);
                QuizViewUtils.setImageViewDrawable(this, done ? R.drawable.icon_solved : R.drawable.icon_open, icon);
                QuizViewUtils.setRelativeLayoutDrawable(this, done ? R.drawable.level_solved : R.drawable.level_open, tile);
            }
            // A locked tile hands the listener a null intent.
            tile.setOnClickListener(new LevelClickListener(this, intent));
            tiles.addView(tile);
        }
    }
}
