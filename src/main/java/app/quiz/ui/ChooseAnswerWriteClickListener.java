package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.capitals.city.quiz.ChooseAnswerWrite;
import com.soldemex.world.capitals.city.quiz.ChooseLevelWrite;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

/**
 * Opens a write-mode screen chosen by mode. Each screen gets the "league" of its choice twin, the
 * name Result knows; mode 0 opens ChooseLevelWrite without one.
 */
public final class ChooseAnswerWriteClickListener implements View.OnClickListener {

    public final int mode;
    public final ChooseAnswerWrite activity;

    public ChooseAnswerWriteClickListener(ChooseAnswerWrite activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChooseAnswerWrite act = activity;
        switch (mode) {
            case 0:
                act.startActivity(new Intent(act, ChooseLevelWrite.class));
                break;
            case 1:
                act.startActivity(new Intent(act, PlayCountryWrite.class).putExtra("league", "Play Country"));
                break;
            case 2:
                act.startActivity(new Intent(act, PlayTimeWrite.class).putExtra("league", "Play Time"));
                break;
            case 3:
                act.startActivity(new Intent(act, PlayNoMistakesWrite.class).putExtra("league", "Play No Mistakes"));
                break;
            case 4:
                act.startActivity(new Intent(act, FreePlayWrite.class).putExtra("league", "Free Play"));
                break;
            default:
                act.startActivity(new Intent(act, UnlimitedWrite.class).putExtra("league", "Unlimited"));
                break;
        }
    }
}
