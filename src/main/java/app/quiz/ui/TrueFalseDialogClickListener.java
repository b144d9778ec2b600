/*
 * Handles the four rows of the True/False options dialog, reaching the activity and its open
 * dialog through the TrueFalseOptionClickListener that built them. Row 0 opens the hints screen,
 * and row 1 spends hints to open a Wikipedia page for the item at currentIndex. Row 2 shows the
 * quit dialog, and any other index closes the dialog.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;


public final class TrueFalseDialogClickListener implements View.OnClickListener {
    /** 0=hints, 1=wiki, 2=leave, 3=close. */
    public final int action;
    public final TrueFalseOptionClickListener parent;

    public TrueFalseDialogClickListener(TrueFalseOptionClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                // Opening the hints screen leaves the options dialog open.
                Intent hints = new Intent(this.parent.activity, GetHints
                        .class);
                this.parent.activity.startActivity(hints);
                break;
            }
            case 1: {
                final PlayTrueFalse activity = this.parent.activity;
                // Opening Wikipedia costs 4 hints.
                if (activity.hints >= 4) {
                    // With 6 hints the count drops to 2 and hintsUsed grows by 4; with 3 the else
                    // branch runs and nothing changes.
                    activity.hints -= 4;
                    activity.hintsUsed += 4;
                    QuizViewUtils.setTextFromNumberAndString(new StringBuilder(),
                            activity.hints, "", activity.hintsView);

                    // The new count is saved under the "hints" key, with apply() writing in the
                    // background, so the deduction outlasts the activity.
                    activity.prefs.edit().putInt("hints", activity
                            .hints)
                            .apply();
                    // The options dialog closes only on this path; when hints run short it stays
                    // open under the alert.
                    activity.dialog.dismiss();
                    Intent wiki = new Intent(activity, OpenWikipedia
                            .class);
                    // urls and cityNames are read at the same currentIndex, so both lists must
                    // stay aligned and hold that index.
                    wiki.putExtra("link", activity.urls.get(activity.currentIndex));
                    wiki.putExtra("title", activity.cityNames.get(activity
                            .currentIndex));
                    activity.startActivity(wiki);
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(activity);

                    adb.setIcon(2131755185);
                    adb.setTitle(R.string.dialog_not_enough_title);
                    adb.setMessage(activity.getString(R.string.dialog_not_enough_msg));

                    adb.setPositiveButton(R.string.dialog_ok, new TrueFalseDialogListener(activity,1));

                    // create and show the alert dialog
                    adb.show();
                }
                break;
            }
            case 2: {
                final TrueFalseOptionClickListener trueFalseClick = this.parent;
                final PlayTrueFalse activity = trueFalseClick.activity;
                PlayTrueFalse.showQuitDialog(activity);
                trueFalseClick.activity.dialog.dismiss();
                break;
            }
            // Any index other than 0 to 2 only dismisses the dialog.
            case 3:
            default:
                this.parent.activity.dialog.dismiss();
                break;
        }
    }
}
