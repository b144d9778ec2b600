package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.R;


/**
 * PlayQuestions' taps: actions 0 to 3 answer with that slot, 4 opens the hint menu, any other value
 * opens a music app.
 */
public final class PlayQuestionsClickListener implements View.OnClickListener {
    public final PlayQuestions questions;
    public final int action;

    public PlayQuestionsClickListener(PlayQuestions questions, int action) {
        this.action = action;
        this.questions = questions;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                questions.checkAnswer(action);
                break;
            case 4: {
                AlertDialog.Builder builder = new AlertDialog.Builder(questions);
                View layout = questions.getLayoutInflater().inflate(R.layout.dialog_questions_hints, null);
                builder.setView(layout);
                // The row codes are HintsDialogClickListener's.
                layout.findViewById(R.id.dialog7).setOnClickListener(new HintsDialogClickListener(this, 0));
                layout.findViewById(R.id.dialog4).setOnClickListener(new HintsDialogClickListener(this, 1));
                layout.findViewById(R.id.dialog5).setOnClickListener(new HintsDialogClickListener(this, 2));
                layout.findViewById(R.id.dialog6).setOnClickListener(new HintsDialogClickListener(this, 3));
                layout.findViewById(R.id.dialog9).setOnClickListener(new HintsDialogClickListener(this, 4));
                // Kept on the activity so the rows can dismiss it.
                questions.dialogHelper = builder.create();
                questions.dialogHelper.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                questions.dialogHelper.show();
                break;
            }
            default:
                try {
                    Intent music = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    questions.startActivity(music);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
