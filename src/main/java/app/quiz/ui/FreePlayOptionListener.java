/*
 * Handles taps on the controls of the hints dialog built by FreePlayClickListener2, reaching the
 * FreePlay activity through the owner field. Codes 1 and 2 raise a yes/no confirmation when the
 * player holds at least 2 or 5 hints and hand the yes answer to a ButtonClickListener with code 0
 * or 1. Code 3 spends 4 hints directly and opens the current city's page in OpenWikipedia, and too
 * few hints on codes 1 to 3 leads to FreePlay.showInfoDialog instead. Codes 1, 2, 4 and 5 always
 * dismiss pendingDialog, code 3 dismisses it only when the hints are spent, and code 0 leaves it
 * open.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.R;

public final class FreePlayOptionListener implements View.OnClickListener {

    public final int action;
    public final FreePlayClickListener2 owner;

    public FreePlayOptionListener(FreePlayClickListener2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Intent hints = new Intent(owner.activity, GetHints.class);
                owner.activity.startActivity(hints);
                break;
            case 1:
                // No hints are taken here; this check only decides whether the confirmation is
                // shown, and the yes answer goes to ButtonClickListener with code 0.
                if (owner.activity.hints >= 2) {
                    AlertDialog.Builder disableButtonDialog = new AlertDialog.Builder(owner.activity);
                    disableButtonDialog.setIcon(2131755185);
                    disableButtonDialog.setTitle(R.string.attention);
                    disableButtonDialog.setMessage(owner.activity.getString(R.string.disable_two_options));
                    // A null listener on the negative button lets "no" just close the confirmation
                    // without any other effect.
                    disableButtonDialog.setNegativeButton(R.string.no, null);
                    disableButtonDialog.setPositiveButton(R.string.yes, new ButtonClickListener(this, 0));
                    disableButtonDialog.show();
                } else {
                    FreePlay.showInfoDialog(owner.activity);
                }
                // Runs after both branches, so the hints dialog closes whether the confirmation or
                // the info dialog was opened.
                owner.activity.pendingDialog.dismiss();
                break;
            case 2:
                // Same pattern as code 1 with a threshold of 5, so a player holding exactly 5
                // hints gets the confirmation and one holding 4 gets the info dialog.
                if (owner.activity.hints >= 5) {
                    AlertDialog.Builder resetButtonDialog = new AlertDialog.Builder(owner.activity);
                    resetButtonDialog.setIcon(2131755185);
                    resetButtonDialog.setTitle(R.string.attention);
                    resetButtonDialog.setMessage(owner.activity.getString(R.string.disable_two_options));
                    resetButtonDialog.setNegativeButton(R.string.no, null);
                    resetButtonDialog.setPositiveButton(R.string.yes, new ButtonClickListener(this, 1));
                    resetButtonDialog.show();
                } else {
                    FreePlay.showInfoDialog(owner.activity);
                }
                owner.activity.pendingDialog.dismiss();
                break;
            case 3:
                if (owner.activity.hints >= 4) {
                    // Example: with 6 hints the player keeps 2 and hintsUsed rises by 4; with 3
                    // hints the else branch runs and neither counter changes.
                    owner.activity.hints = owner.activity.hints - 4;
                    owner.activity.hintsUsed = owner.activity.hintsUsed + 4;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Refreshes the on-screen hint count in hintsText with the reduced value; a
                    // fresh StringBuilder is passed on each call.
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, owner.activity.hints, "", owner.activity.hintsText);
                    // The new count is saved under "hints" before the page opens so the deduction
                    // persists across launches; apply writes in the background.
                    owner.activity.prefs.edit().putInt("hints", owner.activity.hints).apply();
                    owner.activity.pendingDialog.dismiss();

                    Intent i = new Intent(owner.activity, OpenWikipedia.class);
                    // The same currentIndex picks both the link and the title, so cityUrls and
                    // cityNames must stay index-aligned and hold at least currentIndex + 1
                    // entries.
                    i.putExtra("link", owner.activity.cityUrls.get(owner.activity.currentIndex));
                    i.putExtra("title", owner.activity.cityNames.get(owner.activity.currentIndex));
                    owner.activity.startActivity(i);
                } else {
                    FreePlay.showInfoDialog(owner.activity);
                }
                break;
            case 4:
                // Code 4 opens the activity's confirm dialog and then closes the hints dialog.
                FreePlay.showConfirmDialog(owner.activity);
                owner.activity.pendingDialog.dismiss();
                break;
            default:
                // Code 5, the dialog9 button, only closes the hints dialog.
                owner.activity.pendingDialog.dismiss();
                break;
        }
    }
}
