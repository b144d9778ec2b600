/*
 * Routes a tap on a mode button of the ChooseAnswer screen to one of the quiz activities, picking
 * the target by the integer mode fixed at construction. Every branch except mode 0 adds a "league"
 * string extra naming the game type, and mode 0 opens ChooseLevel with no extra. The listener only
 * starts the next activity and never calls finish, so ChooseAnswer stays underneath on the back
 * stack.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.capitals.city.quiz.ChooseAnswer;
import com.soldemex.world.capitals.city.quiz.ChooseLevel;
import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.Unlimited;

public final class ChooseAnswerClickListener implements View.OnClickListener {

    /**
     * Selects the destination in onClick. It is final, so one listener instance always opens the
     * same screen, and each button needs its own instance.
     */
    public final int mode;
    /**
     * Used both as the Context for each Intent and as the caller of startActivity, so the new
     * screen opens on top of this activity.
     */
    public final ChooseAnswer activity;

    public ChooseAnswerClickListener(ChooseAnswer activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value outside 0 to 6, 8 and 9, negative ones included, opens Unlimited.
        switch (mode) {
            // Mode 0 is the only branch that puts no "league" extra on its Intent.
            case 0:
                activity.startActivity(new Intent(activity, ChooseLevel.class));
                break;
            case 1: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayCountry.class);
                // The key "league" is the same in every branch below; only the value differs by
                // mode, e.g. mode 2 sends "Population" and mode 9 sends "True / False".
                intent.putExtra("league", "Play Country");
                act.startActivity(intent);
                break;
            }
            case 2: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayPopulation.class);
                intent.putExtra("league", "Population");
                act.startActivity(intent);
                break;
            }
            case 3: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlaySurfaceArea.class);
                intent.putExtra("league", "SurfaceArea");
                act.startActivity(intent);
                break;
            }
            case 4: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayTime.class);
                intent.putExtra("league", "Play Time");
                act.startActivity(intent);
                break;
            }
            case 5: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayNoMistakes.class);
                intent.putExtra("league", "Play No Mistakes");
                act.startActivity(intent);
                break;
            }
            case 6: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, FreePlay.class);
                intent.putExtra("league", "Free Play");
                act.startActivity(intent);
                break;
            }
            case 8: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayQuestions.class);
                intent.putExtra("league", "Questions");
                act.startActivity(intent);
                break;
            }
            case 9: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, PlayTrueFalse.class);
                intent.putExtra("league", "True / False");
                act.startActivity(intent);
                break;
            }
            // A new mode needs its own case above this one, or its value will open Unlimited.
            default: {
                ChooseAnswer act = activity;
                Intent intent = new Intent(act, Unlimited.class);
                intent.putExtra("league", "Unlimited");
                act.startActivity(intent);
                break;
            }
        }
    }
}
