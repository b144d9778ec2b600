/*
 * Turns a tap on a main-menu entry into the screen or dialog chosen by the kind set at
 * construction, and always starts activities from the MainActivity it holds. The records entry
 * opens no screen itself. It builds a dialog whose two buttons carry DialogClickListener kinds 3
 * and 4, and those listeners then open the records screen for the choice modes or for the write
 * modes.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.ChooseAnswer;
import com.soldemex.world.capitals.city.quiz.ChooseAnswerWrite;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.MainActivity;
import com.soldemex.world.capitals.city.quiz.MoreApps;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.RemoveAds;
import com.soldemex.world.capitals.city.quiz.Settings;


/**
 * Main-menu entries: 0 choose-the-answer modes, 1 write-the-answer modes, 2 records (a dialog asks
 * which), 3 settings, 4 more apps, 5 remove ads, 6 share, 7 the hint shop.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed per menu entry; the values 0 to 7 select the branches in onClick.
     */
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is ignored, so menu entries are told apart only by the kind of their
        // listener.
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, ChooseAnswer.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, ChooseAnswerWrite.class));
                return;
            case 2:
                // A new dialog is built on every tap, so nothing carries over between opens.
                AlertDialog.Builder recordsDialog = new AlertDialog.Builder(activity);
                recordsDialog.setTitle(R.string.menuRecords);
                recordsDialog.setMessage(activity.getString(R.string.recordsMessage));
                // The positive button maps to DialogClickListener kind 3 (RecordsChoose) and the
                // negative button to kind 4 (RecordsWrite); swapping the numbers swaps the
                // screens.
                recordsDialog.setPositiveButton(R.string.menuChooseAnswer, new DialogClickListener(activity, 3));
                recordsDialog.setNegativeButton(R.string.menuWriteAnswer, new DialogClickListener(activity, 4));
                recordsDialog.show();
                return;
            case 3:
                activity.startActivity(new Intent(activity, Settings.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, MoreApps.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, RemoveAds.class));
                return;
            case 6:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The link is appended straight after the string resource with no separator added
                // here, so any space or line break must already be in the resource.
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shareText) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser asks for the sharing app on every share, titled with the menu's
                // share label.
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.menuShare)));
                return;
            // Kind 7 and any other unlisted value open GetHints.
            default:
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
        }
    }
}
