package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soldemex.world.capitals.city.quiz.R;

/**
 * A level tile of ChooseLevel or ChooseLevelWrite: starts the level's screen, or, for a locked
 * level (no intent), only says that it is locked.
 */
public final class LevelClickListener implements View.OnClickListener {

    public final AppCompatActivity chooser;
    public final Intent intent;

    public LevelClickListener(AppCompatActivity chooser, Intent intent) {
        this.chooser = chooser;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        if (intent == null) {
            Toast.makeText(chooser, chooser.getString(R.string.levelLockedToast), Toast.LENGTH_SHORT).show();
            return;
        }
        chooser.startActivity(intent);
    }
}
