/*
 * Carries out the choices in the PlayCountry hint menu, reaching the activity through the parent
 * CountryOptionClickListener. Options that need hints first check the activity's balance. The
 * options needing at least 2 or 5 hints ask for confirmation and pass control to a
 * ButtonClickListener. The article option deducts 4 hints itself and opens the OpenWikipedia
 * activity. With too few hints the info dialog is shown instead, and most branches dismiss the
 * menu held in adHelper.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.R;

public final class HintOptionClickListener implements View.OnClickListener {
    public final CountryOptionClickListener parent;
    public final int kind;
    public HintOptionClickListener(
            CountryOptionClickListener parent,
            int kind){
        this.kind = kind;
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Opening the store does not dismiss the hint menu.
                Intent store = new Intent(parent.country, GetHints.class);
                parent.country.startActivity(store);
                break;
            case 1:
                // The balance is checked here, before confirmation, and the positive button passes
                // this listener and kind 3 on to ButtonClickListener.
                if (parent.country.hintCount >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            parent.country
                    );
                    builder.setIcon(R.mipmap.app_logo);
                    builder.setTitle(R.string.question);
                    builder.setMessage(parent.country.getString(R.string.hint_question_ai));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok,
                            new ButtonClickListener(
                                    this,
                                    3
                            )
                    );
                    builder.show();
                } else {
                    PlayCountry.showInfoDialog(parent.country);
                }
                // Runs in both branches, so the menu closes whether the confirmation or the info
                // dialog appears.
                parent.country.adHelper.dismiss();
                break;
            case 2:
                // Same flow as kind 1, but with a threshold of 5 and ButtonClickListener kind 4.
                if (parent.country.hintCount >= 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            parent.country
                    );
                    builder.setIcon(R.mipmap.app_logo);
                    builder.setTitle(R.string.question);
                    builder.setMessage(parent.country.getString(R.string.hint_question_ai));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok,
                            new ButtonClickListener(
                                    this,
                                    4
                            )
                    );
                    builder.show();
                } else {
                    PlayCountry.showInfoDialog(parent.country);
                }
                parent.country.adHelper.dismiss();
                break;
            case 3:
                if (parent.country.hintCount >= 4) {
                    // The cost is taken before the article opens, so a balance of 7 becomes 3 and
                    // hintsUsed rises by 4.
                    parent.country.hintCount = parent.country.hintCount - 4;
                    parent.country.hintsUsed = parent.country.hintsUsed + 4;
                    // Refreshes the on-screen balance in hintText from the new count.
                    QuizViewUtils.setTextFromNumberAndString(
                            new StringBuilder(),
                            parent.country.hintCount,
                            "", parent.country.hintText);

                    // Only the balance is saved here; hintsUsed reaches preferences when the game
                    // ends through CountryDialogListener kind 0.
                    parent.country.prefs.edit()
                            .putInt("hints", parent.country.hintCount)
                            .apply();
                    parent.country.adHelper.dismiss();
                    Intent wikipediaLink = new Intent(
                            parent.country,
                            OpenWikipedia.class
                    );
                    // currentIndex must be valid for both countryUrls and countryNames, which are
                    // read in parallel for the link and the title.
                    wikipediaLink.putExtra(
                            "link",
                            parent.country.countryUrls.get(parent.country.currentIndex)
                    );
                    wikipediaLink.putExtra(
                            "title",
                            parent.country.countryNames.get(parent.country.currentIndex)
                    );
                    parent.country.startActivity(wikipediaLink);
                } else {
                    // Unlike kinds 1 and 2, this branch leaves the menu open when the balance is
                    // too low.
                    PlayCountry.showInfoDialog(parent.country);
                }
                break;
            case 4:
                PlayCountry.showConfirmDialog(parent.country);
                parent.country.adHelper.dismiss();
                break;
            default:
                // The close button only dismisses the menu.
                parent.country.adHelper.dismiss();
                break;
        }
    }
}
