package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.R;
import e.d_2;
import i0.s_2;

/**
 * Handles the hints dialog options for PlayPopulation. The action codes are set by
 * PopulationClickListener.
 */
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
                // The hints dialog stays open while the hints screen is shown.
                Intent hints = new Intent(owner.activity, GetHints.class);
                owner.activity.startActivity(hints);
                break;
            case 1:
                // Two hints are needed. No hints are taken here; the confirmed action goes to
                // ButtonClickListener action 9.
                if (owner.activity.hints >= 2) {
                    s_2 disableButtonDialog = new s_2(owner.activity);
                    d_2 disableParams = (d_2) disableButtonDialog.b;
                    disableParams.c = 2131755185;
                    disableButtonDialog.f(R.string.attention);
                    disableParams.g = owner.activity.getString(R.string.disable_two_options);
                    disableButtonDialog.c(R.string.no, null);
                    disableButtonDialog.d(R.string.yes, new ButtonClickListener(this, 9));
                    disableButtonDialog.g();
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                // The hints dialog closes whether the confirmation or the info dialog was shown.
                owner.activity.pendingDialog.dismiss();
                break;
            case 2:
                // Five hints are needed. The confirmed action goes to ButtonClickListener action
                // 10.
                if (owner.activity.hints >= 5) {
                    s_2 resetButtonDialog = new s_2(owner.activity);
                    d_2 resetParams = (d_2) resetButtonDialog.b;
                    resetParams.c = 2131755185;
                    resetButtonDialog.f(R.string.attention);
                    resetParams.g = owner.activity.getString(R.string.disable_two_options);
                    resetButtonDialog.c(R.string.no, null);
                    resetButtonDialog.d(R.string.yes, new ButtonClickListener(this, 10));
                    resetButtonDialog.g();
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                owner.activity.pendingDialog.dismiss();
                break;
            case 3:
                // Four hints are charged at once with no confirmation, and the new count is saved
                // before the page opens.
                if (owner.activity.hints >= 4) {
                    owner.activity.hints = owner.activity.hints - 4;
                    owner.activity.hintsUsed = owner.activity.hintsUsed + 4;
                    StringBuilder stringBuilder = new StringBuilder();
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, owner.activity.hints, "", owner.activity.hintText);
                    owner.activity.prefs.edit().putInt("hints", owner.activity.hints).apply();
                    owner.activity.pendingDialog.dismiss();

                    Intent i = new Intent(owner.activity, OpenWikipedia.class);
                    i.putExtra("link", owner.activity.cityUrls.get(owner.activity.currentIndex));
                    // The title comes from wikiTitles rather than cityNames. currentIndex must be
                    // in range for both lists.
                    i.putExtra("title", owner.activity.wikiTitles.get(owner.activity.currentIndex));
                    owner.activity.startActivity(i);
                } else {
                    PlayPopulation.showInfoDialog(owner.activity);
                }
                break;
            case 4:
                PlayPopulation.showConfirmDialog(owner.activity);
                owner.activity.pendingDialog.dismiss();
                break;
            // Code 5 and any unknown code only close the dialog.
            default:
                owner.activity.pendingDialog.dismiss();
                break;
        }
    }
}
