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
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, ChooseAnswer.class));
                return;
            case 1:
                mainActivity.startActivity(new Intent(mainActivity, ChooseAnswerWrite.class));
                return;
            case 2:
                AlertDialog.Builder recordsDialog = new AlertDialog.Builder(mainActivity);
                recordsDialog.setTitle(R.string.menuRecords);
                recordsDialog.setMessage(mainActivity.getString(R.string.recordsMessage));
                recordsDialog.setPositiveButton(R.string.menuChooseAnswer, new DialogClickListener(mainActivity, 3));
                recordsDialog.setNegativeButton(R.string.menuWriteAnswer, new DialogClickListener(mainActivity, 4));
                recordsDialog.show();
                return;
            case 3:
                mainActivity.startActivity(new Intent(mainActivity, Settings.class));
                return;
            case 4:
                mainActivity.startActivity(new Intent(mainActivity, MoreApps.class));
                return;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity, RemoveAds.class));
                return;
            case 6:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.shareText) + "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                mainActivity.startActivity(Intent.createChooser(share, mainActivity.getString(R.string.menuShare)));
                return;
            default:
                mainActivity.startActivity(new Intent(mainActivity, GetHints.class));
                return;
        }
    }
}
