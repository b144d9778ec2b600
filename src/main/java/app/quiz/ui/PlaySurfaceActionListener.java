/*
 * Runs the choices of the hint menu in PlaySurfaceArea, which it reaches through the host
 * listener's area field. Actions 1 and 2 check the hint balance and open a confirmation dialog.
 * Action 3 spends hints at once and opens OpenWikipedia for the current capital, and action 4
 * shows the info dialog.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;


// Callback for the surface activity's inline hint/info controls.
public final class PlaySurfaceActionListener implements View.OnClickListener {
    /**
     * Chooses the menu item: 0 opens GetHints, and any value above 4 only closes the menu dialog.
     */
    public final int action;
    public final MenuClickListener host;

    public PlaySurfaceActionListener(MenuClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent getHintsIntent = new Intent(host.area, GetHints.class);
                host.area.startActivity(getHintsIntent);
                return;
            case 1:
                PlaySurfaceArea showHintOne = host.area;
                // Action 1 needs at least 2 hints and action 2 at least 5. Nothing is spent here;
                // the confirmation's ButtonClickListener with code 13 or 14 takes over.
                if (showHintOne.hints < 2) {
                    PlaySurfaceArea.showNotEnoughHints(showHintOne);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(showHintOne);
                    builder.setIcon(2131755185);
                    builder.setTitle(2131951808);
                    builder.setMessage(host.area.getString(2131952125));
                    builder.setNegativeButton(2131951720, null);
                    builder.setPositiveButton(2131951949, new ButtonClickListener(this, 13));
                    builder.show();
                }
                // The menu dialog closes whether the confirmation opened or the shortage notice
                // was shown.
                host.area.dialog.dismiss();
                return;
            case 2:
                PlaySurfaceArea showHintFive = host.area;
                if (showHintFive.hints < 5) {
                    PlaySurfaceArea.showNotEnoughHints(showHintFive);
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(showHintFive);
                    builder2.setIcon(2131755185);
                    builder2.setTitle(2131951808);
                    builder2.setMessage(host.area.getString(2131952125));
                    builder2.setNegativeButton(2131951720, null);
                    builder2.setPositiveButton(2131951949, new ButtonClickListener(this, 14));
                    builder2.show();
                }
                host.area.dialog.dismiss();
                return;
            case 3:
                PlaySurfaceArea area = host.area;
                // With fewer than 4 hints the method returns before dismissing, so the menu dialog
                // stays open.
                if (area.hints < 4) {
                    PlaySurfaceArea.showNotEnoughHints(area);
                    return;
                }
                // There is no confirmation here: 4 hints move from hints to hintsUsed at once, so
                // 10 becomes 6. Only hints is saved to preferences.
                area.hints -= 4;
                area.hintsUsed += 4;
                QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), area.hints, "", area.hintsView);
                area.prefs.edit().putInt("hints", area.hints).apply();
                area.dialog.dismiss();
                Intent openWikipediaIntent = new Intent(area, OpenWikipedia.class);
                // Link and title both come from currentIndex, so capitalUrls and capitalNames must
                // stay aligned.
                openWikipediaIntent.putExtra("link", area.capitalUrls.get(area.currentIndex));
                openWikipediaIntent.putExtra("title", area.capitalNames.get(area.currentIndex));
                area.startActivity(openWikipediaIntent);
                return;
            case 4:
                PlaySurfaceArea showInfo = host.area;
                PlaySurfaceArea.showInfoDialog(showInfo);
                host.area.dialog.dismiss();
                return;
            default:
                host.area.dialog.dismiss();
                return;
        }
    }
}
