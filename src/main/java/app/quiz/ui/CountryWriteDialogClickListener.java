/*
 * Routes taps on the PlayCountryWrite screen to the activity's static handlers, choosing the
 * handler and code by the index fixed at construction. Most indices forward to handleOptionClick
 * or handleClick with a constant code. Index 16 instead builds and shows an options dialog, and
 * index 17 opens the device's music app. The dialog is stored in activity.dialog, replacing any
 * dialog held there before. Each of its rows gets its own QuizClickListener built from this
 * listener and an index from 0 to 7.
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

import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.R;


public final class CountryWriteDialogClickListener implements View.OnClickListener {
    /**
     * Chosen when the view is wired and never changed, so one instance always performs the same
     * action.
     */
    public final int action;
    public final PlayCountryWrite activity;

    public CountryWriteDialogClickListener(PlayCountryWrite activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            // Indices 0, 1, 3 to 12, 14 and 15 call handleOptionClick with codes 8 to 21 in
            // ascending order; for example index 5 sends 12 and index 14 sends 20.
            case 0:
                PlayCountryWrite.handleOptionClick(activity, 8);
                break;

            case 1:
                PlayCountryWrite.handleOptionClick(activity, 9);
                break;

            // Indices 2, 13 and 18 to 21 call handleClick with codes 3 to 8 in ascending order,
            // and the default sends 9.
            case 2:
                PlayCountryWrite.handleClick(activity, 3);
                break;

            case 3:
                PlayCountryWrite.handleOptionClick(activity, 10);
                break;

            case 4:
                PlayCountryWrite.handleOptionClick(activity, 11);
                break;

            case 5:
                PlayCountryWrite.handleOptionClick(activity, 12);
                break;

            case 6:
                PlayCountryWrite.handleOptionClick(activity, 13);
                break;

            case 7:
                PlayCountryWrite.handleOptionClick(activity, 14);
                break;

            case 8:
                PlayCountryWrite.handleOptionClick(activity, 15);
                break;

            case 9:
                PlayCountryWrite.handleOptionClick(activity, 16);
                break;

            case 10:
                PlayCountryWrite.handleOptionClick(activity, 17);
                break;

            case 11:
                PlayCountryWrite.handleOptionClick(activity, 18);
                break;

            case 12:
                PlayCountryWrite.handleOptionClick(activity, 19);
                break;

            case 13:
                PlayCountryWrite.handleClick(activity, 4);
                break;

            case 14:
                PlayCountryWrite.handleOptionClick(activity, 20);
                break;

            case 15:
                PlayCountryWrite.handleOptionClick(activity, 21);
                break;

            // options dialog
            case 16: {
                // The layout is inflated with a null parent because the builder attaches it to the
                // dialog through setView.
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                LayoutInflater adbInflater = activity.getLayoutInflater();
                View dialogView = adbInflater.inflate(R.layout
                        .dialog_other_sleep, null);
                adb.setView(dialogView);

                // Every one of these IDs must exist in dialog_other_sleep; a missing one makes
                // findViewById return null, and the matching setOnClickListener below then throws.
                RelativeLayout alarm_go = dialogView.findViewById(R.id
                        .rl_alarm_go);
                RelativeLayout alarm_disable = dialogView
                        .findViewById(R.id.rl_alarm_disable);
                RelativeLayout sleep_go = dialogView
                        .findViewById(R.id.rl_sleep_go);
                RelativeLayout sleep_disable = dialogView
                        .findViewById(R.id.rl_sleep_disable);
                RelativeLayout menu = dialogView.findViewById(R.id.rl_wiki);
                LinearLayout close = dialogView.findViewById(R.id.ll_leave);
                RelativeLayout start_over = dialogView.findViewById(R.id
                        .rl_hints);
                Button b_close = dialogView.findViewById(R.id.b_close);

                start_over.setOnClickListener(new QuizClickListener(this, 0));
                b_close.setOnClickListener(new QuizClickListener(this, 1));
                alarm_go.setOnClickListener(new QuizClickListener(this, 2));
                alarm_disable.setOnClickListener(new QuizClickListener(this, 3));
                sleep_go.setOnClickListener(new QuizClickListener(this, 4));
                sleep_disable.setOnClickListener(new QuizClickListener(this, 5));
                menu.setOnClickListener(new QuizClickListener(this, 6));
                close.setOnClickListener(new QuizClickListener(this, 7));

                // create and show the alert dialog
                activity.dialog = adb.create();
                // A transparent window background keeps the default dialog frame from drawing
                // behind the inflated layout, so only the layout's own drawing shows.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color
                        .TRANSPARENT));
                activity.dialog.show();
                break;
            }

            // musique
            case 17:
                // If no app can handle the music intent, startActivity throws; the exception is
                // only printed, so the tap then does nothing.
                try {
                    // makeMainSelectorActivity builds a launch intent for the system's main music
                    // app, and FLAG_ACTIVITY_NEW_TASK starts that app in its own task.
                    Intent music = Intent.makeMainSelectorActivity(Intent
                            .ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(music);
                } catch (Exception music_error) {
                    music_error.printStackTrace();
                }
                break;

            case 18:
                PlayCountryWrite.handleClick(activity, 5);
                break;

            case 19:
                PlayCountryWrite.handleClick(activity, 6);
                break;

            case 20:
                PlayCountryWrite.handleClick(activity, 7);
                break;

            case 21:
                PlayCountryWrite.handleClick(activity, 8);
                break;

            // Any index not listed, including 22 and above or a negative value, falls here and
            // sends code 9.
            default:
                PlayCountryWrite.handleClick(activity, 9);
                break;
        }
    }
}
