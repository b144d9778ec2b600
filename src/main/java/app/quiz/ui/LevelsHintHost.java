package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.R;


/**
 * Handles the options of the PlayLevels hint menu. owner gives access to the PlayLevels screen and
 * to the menu dialog held in its dialog field. ButtonClickListener cases 5 and 6 reach the screen
 * through owner.levels.
 */
public final class LevelsHintHost implements View.OnClickListener {
    public final PlayLevelsClickListener owner;
    public final int kind;

    public LevelsHintHost(PlayLevelsClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PlayLevels levels = owner.levels;
        switch (kind) {
            case 0:
                levels.startActivity(new Intent(levels, GetHints.class));
                break;
            case 1:
                // Option 1 needs at least 2 hints and option 2 needs at least 5. The confirm
                // button's ButtonClickListener charges them.
                if (levels.hints >= 2) {
                    showConfirmDialog(levels, new ButtonClickListener(this, 5));
                } else {
                    PlayLevels.showInfoDialog(levels);
                }
                levels.dialog.dismiss();
                break;
            case 2:
                if (levels.hints >= 5) {
                    showConfirmDialog(levels, new ButtonClickListener(this, 6));
                } else {
                    PlayLevels.showInfoDialog(levels);
                }
                levels.dialog.dismiss();
                break;
            case 3:
                // Costs 4 hints at once. When hints are short, the menu stays open behind the info
                // dialog.
                if (levels.hints >= 4) {
                    levels.hints = levels.hints - 4;
                    levels.hintsUsed = levels.hintsUsed + 4;
                    QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), levels.hints, "", levels.hintsView);
                    levels.prefs.edit().putInt("hints", levels.hints).apply();
                    levels.dialog.dismiss();
                    Intent wikipediaLink = new Intent(levels, OpenWikipedia.class);
                    wikipediaLink.putExtra("link", (String) levels.wikiUrls.get(levels.correctIndex));
                    wikipediaLink.putExtra("title", (String) levels.cityNames.get(levels.correctIndex));
                    levels.startActivity(wikipediaLink);
                } else {
                    PlayLevels.showInfoDialog(levels);
                }
                break;
            case 4:
                // The ad offer opens first, then the hint menu closes.
                PlayLevels.showHelpDialog(levels);
                levels.dialog.dismiss();
                break;
            default:
                levels.dialog.dismiss();
                break;
        }
    }

    private static void showConfirmDialog(PlayLevels levels, ButtonClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(levels);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.attention);
        builder.setMessage(levels.getString(R.string.useHints));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.Ok, onConfirm);
        builder.show();
    }
}
