/*
 * Routes one click on the free-play screen by a fixed action code: codes 0 to 3 pass that answer
 * index to the activity's checkAnswer, code 4 builds and shows the hints dialog, and any other
 * code tries to open a music app. The hints dialog is kept in activity.pendingDialog so the
 * FreePlayOptionListener objects wired to its six controls can close it later. Each of those
 * listeners gets this object as its owner and reaches the FreePlay activity through it.
 */
package app.quiz.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.R;

public final class FreePlayClickListener2 implements View.OnClickListener {

    public final FreePlay activity;
    public final int action;

    public FreePlayClickListener2(FreePlay activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The action code is fixed when the listener is built, so one instance serves one button
        // and always does the same thing on every click.
        switch (action) {
            case 0:
                activity.checkAnswer(0);
                break;
            case 1:
                activity.checkAnswer(1);
                break;
            case 2:
                activity.checkAnswer(2);
                break;
            case 3:
                activity.checkAnswer(3);
                break;
            case 4:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater li = activity.getLayoutInflater();
                // Inflated with no parent, so the view is attached to a window only through
                // setView on the builder.
                View layout = li.inflate(R.layout.dialog_layout_hints_active, null);
                // the content view is stored on the builder's parameters
                builder.setView(layout);

                RelativeLayout dialog4 = layout.findViewById(R.id.dialog4);
                RelativeLayout dialog5 = layout.findViewById(R.id.dialog5);
                LinearLayout dialog6 = layout.findViewById(R.id.dialog6);
                RelativeLayout dialog7 = layout.findViewById(R.id.dialog7);
                RelativeLayout dialog8 = layout.findViewById(R.id.dialog8);
                Button dialog9 = layout.findViewById(R.id.dialog9);

                // The second argument is the option listener's own action code, not a view id:
                // dialog7 gets code 0 (open GetHints), dialog4 code 1, dialog5 code 2, dialog8
                // code 3, dialog6 code 4 and the dialog9 button code 5.
                dialog7.setOnClickListener(new FreePlayOptionListener(this, 0));
                dialog4.setOnClickListener(new FreePlayOptionListener(this, 1));
                dialog5.setOnClickListener(new FreePlayOptionListener(this, 2));
                dialog8.setOnClickListener(new FreePlayOptionListener(this, 3));
                dialog6.setOnClickListener(new FreePlayOptionListener(this, 4));
                dialog9.setOnClickListener(new FreePlayOptionListener(this, 5));

                // The dialog is stored on the activity before it is shown so the option listeners
                // can dismiss this same instance; a second click on code 4 overwrites the
                // reference with a new dialog.
                activity.pendingDialog = builder.create();
                // getWindow is used only after create; the transparent background leaves just the
                // inflated layout visible.
                activity.pendingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                activity.pendingDialog.show();
                break;
            default:
                Intent musicIntent;
                try {
                    // makeMainSelectorActivity builds an intent that resolves to the device's main
                    // app for the music category; FLAG_ACTIVITY_NEW_TASK starts it in its own
                    // task.
                    musicIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_MUSIC);
                    musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(musicIntent);
                } catch (Exception e) {
                    // Any failure, such as no installed app handling the music category, is only
                    // printed, so the click then has no visible effect.
                    e.printStackTrace();
                }
                break;
        }
    }
}
