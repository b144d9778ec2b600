package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.R;


/**
 * Rows of PlayQuestions' hint menu: 0 the hints shop, 1 remove a wrong answer (2 hints,
 * ButtonClickListener 11), 2 give the right answer (5 hints, ButtonClickListener 12), 3 the video
 * offer, any other value closes the menu.
 */
public final class HintsDialogClickListener implements View.OnClickListener {
    public final PlayQuestionsClickListener parentListener;
    public final int action;

    public HintsDialogClickListener(PlayQuestionsClickListener parentListener, int action) {
        this.action = action;
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        final PlayQuestions questions = parentListener.questions;
        switch (action) {
            case 0:
                // The menu stays open while the shop is shown.
                questions.startActivity(new Intent(questions, GetHints.class));
                break;
            case 1:
                confirm(questions, 2, R.string.remove_wrong_answer, 11);
                break;
            case 2:
                confirm(questions, 5, R.string.show_right_answer, 12);
                break;
            case 3:
                PlayQuestions.showConfirmDialog(questions);
                questions.dialogHelper.dismiss();
                break;
            default:
                questions.dialogHelper.dismiss();
                break;
        }
    }

    // Asks before a paid hint; with fewer hints than it costs, the not-enough-hints dialog shows.
    private void confirm(PlayQuestions questions, int cost, int message, int hintAction) {
        if (questions.hintCount >= cost) {
            AlertDialog.Builder builder = new AlertDialog.Builder(questions);
            builder.setIcon(2131755185);
            builder.setTitle(R.string.app_name);
            builder.setMessage(questions.getString(message));
            builder.setNegativeButton(R.string.dialog_continue, null);
            builder.setPositiveButton(R.string.dialog_export, new ButtonClickListener(this, hintAction));
            builder.show();
        } else {
            PlayQuestions.showNoHintsDialog(questions);
        }
        questions.dialogHelper.dismiss();
    }
}
