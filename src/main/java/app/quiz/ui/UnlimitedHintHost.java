/*
 * Turns a tap on one row of Unlimited's hint menu into its effect, reading the balance and
 * question data from the Unlimited screen that owner reaches. Rows 1 and 2 only check the balance
 * and ask for confirmation, leaving the charge to the confirm button. Row 3 charges and opens the
 * article in one step.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.Unlimited;


/**
 * Handles the rows of Unlimited's hint menu, which owner keeps in adCallback: 0 the hint shop, 1
 * remove a wrong answer (2 hints, ButtonClickListener 18), 2 show the answer (5 hints,
 * ButtonClickListener's default), 3 the Wikipedia article (4 hints), 4 the video offer, any other
 * row closes the menu.
 */
public final class UnlimitedHintHost implements View.OnClickListener {
    public final UnlimitedClickListener owner;
    /**
     * Row number given at construction; it stays fixed for the listener's life.
     */
    public final int action;

    public UnlimitedHintHost(UnlimitedClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Unlimited unlimited = owner.unlimited;
        switch (action) {
            case 0:
                // The menu stays open while the hint shop is shown.
                unlimited.startActivity(new Intent(unlimited, GetHints.class));
                break;
            case 1:
            case 2:
                // The confirm button's ButtonClickListener charges the hints.
                if (unlimited.hints >= (action == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(unlimited);
                    builder.setIcon(2131755185);
                    builder.setTitle(2131951808);
                    builder.setMessage(unlimited.getString(2131952125));
                    builder.setNegativeButton(2131951720, null);
                    // The confirm listener gets this host and code 18 for row 1 or code 19 for row
                    // 2.
                    builder.setPositiveButton(2131951949, new ButtonClickListener(this, action == 1 ? 18 : 19));
                    builder.show();
                } else {
                    Unlimited.showInfoDialog(unlimited);
                }
                // The menu closes in both outcomes, so the confirm or info dialog is left on its
                // own.
                unlimited.adCallback.dismiss();
                break;
            case 3:
                // Four hints are charged at once; when they are short the menu stays open.
                if (unlimited.hints >= 4) {
                    unlimited.hints -= 4;
                    unlimited.hintsUsed += 4;
                    // The label and the stored "hints" value change before the article opens, so
                    // the charge is already saved when the user leaves for it.
                    QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), unlimited.hints, "", unlimited.hintsLabel);
                    unlimited.prefs.edit().putInt("hints", unlimited.hints).apply();
                    unlimited.adCallback.dismiss();
                    Intent intent = new Intent(unlimited, OpenWikipedia.class);
                    // correctIndex indexes both wikiUrls and cityNames, which must stay aligned.
                    intent.putExtra("link", unlimited.wikiUrls.get(unlimited.correctIndex));
                    intent.putExtra("title", unlimited.cityNames.get(unlimited.correctIndex));
                    unlimited.startActivity(intent);
                } else {
                    Unlimited.showInfoDialog(unlimited);
                }
                break;
            case 4:
                Unlimited.showHelpDialog(unlimited);
                unlimited.adCallback.dismiss();
                break;
            default:
                unlimited.adCallback.dismiss();
                break;
        }
    }
}
