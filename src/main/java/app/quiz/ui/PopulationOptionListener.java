/*
 * Handles taps on the hints dialog built by PopulationClickListener and reaches the PlayPopulation
 * activity through its owner. Codes 1 and 2 ask for confirmation when at least 2 or 5 hints are
 * held and hand the yes answer to a ButtonClickListener with code 9 or 10. Code 3 spends 4 hints
 * and opens the current city's page, and short hints on codes 1 to 3 show
 * PlayPopulation.showInfoDialog instead. Codes 1, 2, 4 and 5 always dismiss pendingDialog, code 3
 * dismisses it only when the hints are spent, and code 0 only starts GetHints.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.R;

public final class PopulationOptionListener implements View.OnClickListener {

    public final int action;
    public final PopulationClickListener owner;

    public PopulationOptionListener(PopulationClickListener owner, int action) {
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
                // Nothing is deducted at this point; the check only gates the confirmation, and
                // ButtonClickListener with code 9 handles the yes answer.
                if (owner.activity.hints >= 2) {
                    AlertDialog.Builder disableButtonDialog = new AlertDialog.Builder(owner.activity);
                    disableButtonDialog.setIcon(2131755185);
                    disableButtonDialog.setTitle(R.string.attention);
                    disableButtonDialog.setMessage(owner.activity.getString(R.string.disable_two_options));
                    // With no listener on the negative button, "no" closes the confirmation and
                    // changes nothing.
                    disableButtonDialog.setNegativeButton(R.string.no, null);
                    disableButtonDialog.setPositiveButton(R.string.yes, new ButtonClickListener(this, 9));
                    disableButtonDialog.show();
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                // Reached from both branches, so the hints dialog is closed whichever dialog was
                // opened.
                owner.activity.pendingDialog.dismiss();
                break;
            case 2:
                // A threshold of 5: exactly 5 hints shows the confirmation, 4 hints shows the info
                // dialog.
                if (owner.activity.hints >= 5) {
                    AlertDialog.Builder resetButtonDialog = new AlertDialog.Builder(owner.activity);
                    resetButtonDialog.setIcon(2131755185);
                    resetButtonDialog.setTitle(R.string.attention);
                    resetButtonDialog.setMessage(owner.activity.getString(R.string.disable_two_options));
                    resetButtonDialog.setNegativeButton(R.string.no, null);
                    resetButtonDialog.setPositiveButton(R.string.yes, new ButtonClickListener(this, 10));
                    resetButtonDialog.show();
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                owner.activity.pendingDialog.dismiss();
                break;
            case 3:
                if (owner.activity.hints >= 4) {
                    // Example: 9 hints become 5 and hintsUsed grows by 4; with 2 hints the else
                    // branch runs and both counters stay as they are.
                    owner.activity.hints = owner.activity.hints - 4;
                    owner.activity.hintsUsed = owner.activity.hintsUsed + 4;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Writes the reduced count into hintText through the shared helper, using a
                    // fresh StringBuilder each call.
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, owner.activity.hints, "", owner.activity.hintText);
                    // The deduction is stored under "hints" before the page opens so it persists;
                    // apply commits in the background.
                    owner.activity.prefs.edit().putInt("hints", owner.activity.hints).apply();
                    owner.activity.pendingDialog.dismiss();

                    Intent i = new Intent(owner.activity, OpenWikipedia.class);
                    // The link comes from cityUrls and the title from wikiTitles at the same
                    // currentIndex, so both lists must stay aligned and long enough for that
                    // index.
                    i.putExtra("link", owner.activity.cityUrls.get(owner.activity.currentIndex));
                    i.putExtra("title", owner.activity.wikiTitles.get(owner.activity.currentIndex));
                    owner.activity.startActivity(i);
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                break;
            case 4:
                // Code 4 raises the activity's confirm dialog and closes the hints dialog behind
                // it.
                PlayPopulation.showConfirmDialog(owner.activity);
                owner.activity.pendingDialog.dismiss();
                break;
            default:
                // Code 5, the dialog9 button, only closes the hints dialog.
                owner.activity.pendingDialog.dismiss();
                break;
        }
    }
}
