/*
 * Routes a press on a button of one of the main menu's dialogs to an action. The action is chosen
 * only by the kind given at construction, and it acts on the MainActivity the listener was built
 * with.
 */
package helpers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.soldemex.world.capitals.city.quiz.MainActivity;
import com.soldemex.world.capitals.city.quiz.RecordsChoose;
import com.soldemex.world.capitals.city.quiz.RecordsWrite;

/**
 * Dialog buttons of the main menu. Kind 0 quits (exit dialog), 1 opens the store listing and 2
 * declines (rate dialog); either of the two saves a flag that stops the rate prompt for good.
 * Kinds 3 and 4 open the records of the choice and the write modes (records dialog).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. MenuClickListener builds kinds 3 and 4 for the records dialog, and
     * any value outside 0 to 3 falls to the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored and only kind decides the action, so each dialog button
        // needs its own listener instance.
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The flag is written before any activity is started, so it stays saved even when
                // a store launch below throws.
                activity.prefs.edit().putBoolean("ocenio", true).apply();
                // Without a store app the listing opens in the browser.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException exception) {
                    // The web listing is built from the same package name, so both routes open the
                    // same app page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                return;
            case 2:
                activity.prefs.edit().putBoolean("odbio", true).apply();
                return;
            case 3:
                activity.startActivity(new Intent(activity, RecordsChoose.class));
                return;
            // Kind 4 and every unlisted kind open RecordsWrite.
            default:
                activity.startActivity(new Intent(activity, RecordsWrite.class));
                return;
        }
    }
}
