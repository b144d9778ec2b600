/*
 * Handles taps on the True/False quiz screen: the two answer buttons, the options button and the
 * music button. Answers go to PlayTrueFalse.handleAnswer. The options button inflates
 * dialog_more_options, wires its four rows to TrueFalseDialogClickListener with indices 0 to 3,
 * and stores the dialog in activity.dialog, which those row listeners later dismiss through this
 * instance. The music button asks the system for its main music app.
 */
package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;


public final class TrueFalseOptionClickListener implements View.OnClickListener {
    /** 0 and 1 = answers, 2 = options dialog, any other = music player. */
    public final int action;
    public final PlayTrueFalse activity;

    public TrueFalseOptionClickListener(PlayTrueFalse activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            // The index is passed on unchanged, so 0 and 1 are the only answers handleAnswer
            // receives from here.
            case 0:
                PlayTrueFalse.handleAnswer(activity, 0);
                break;
            case 1:
                PlayTrueFalse.handleAnswer(activity, 1);
                break;
            case 2: {
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                LayoutInflater adbInflater = activity.getLayoutInflater();
                // The layout is inflated without a parent because setView attaches it to the
                // dialog; each ID below must exist in the layout, or setOnClickListener throws on
                // null.
                View dialogView = adbInflater.inflate(R.layout
                        .dialog_more_options, null);
                adb.setView(dialogView);

                LinearLayout ll_leave = dialogView.findViewById(
                        R.id.ll_leave);
                RelativeLayout rl_hints = dialogView.findViewById(
                        R.id.rl_hints);
                RelativeLayout rl_wiki = dialogView.findViewById(
                        R.id.rl_wiki);
                Button b_close = dialogView.findViewById(R.id.b_close);

                rl_hints.setOnClickListener(
                        new TrueFalseDialogClickListener(this, 0)
                );
                rl_wiki.setOnClickListener(
                        new TrueFalseDialogClickListener(this, 1));
                ll_leave.setOnClickListener(
                        new TrueFalseDialogClickListener(this, 2));
                b_close.setOnClickListener(
                        new TrueFalseDialogClickListener(this, 3));

                // create and show the alert dialog
                activity.dialog = adb.create();
                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog frame.
                activity.dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT)
                        );
                activity.dialog.show();
                break;
            }
            case 3:
            default:
                // A missing music app makes startActivity throw; the exception is printed and the
                // tap has no other effect.
                try {
                    Intent music = Intent.makeMainSelectorActivity(Intent
                            .ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(music);
                } catch (Exception music_error) {
                    music_error.printStackTrace();
                }
                break;
        }
    }
}
