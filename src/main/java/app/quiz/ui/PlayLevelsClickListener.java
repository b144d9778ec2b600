/*
 * Click handling for several views of the PlayLevels screen, where the kind fixed at construction
 * picks the action. Kinds 0 to 3 pass that number to the activity's handleAnswer. Kind 4 builds
 * and shows a dialog whose six views each get a LevelsHintHost with its own index 0 to 5. Any
 * other kind opens the device's main music app.
 */
package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.PlayLevels;


public final class PlayLevelsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is set once in the constructor and never changes.
     */
    public final int kind;
    /**
     * The activity that receives answers and holds the dialog reference.
     */
    public final PlayLevels levels;

    public PlayLevelsClickListener(PlayLevels activity, int kind) {
        this.kind = kind;
        this.levels = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                try {
                    // The selector intent opens the main activity of whichever app handles
                    // APP_MUSIC. If no app matches, startActivity throws, and the exception is
                    // printed instead of crashing the screen.
                    Intent intent = Intent.makeMainSelectorActivity((String)"android.intent.action.MAIN", (String)"android.intent.category.APP_MUSIC");
                    // NEW_TASK starts the music app in its own task instead of on top of this
                    // screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.levels.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 4: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.levels);
                // The layout is inflated with no parent and then handed to the builder, which
                // places it inside the dialog.
                View dialogView = this.levels.getLayoutInflater().inflate(2131558496, null);
                dialogBuilder.setView(dialogView);
                RelativeLayout relativeLayout = (RelativeLayout)dialogView.findViewById(2131361844);
                RelativeLayout relativeLayout2 = (RelativeLayout)dialogView.findViewById(2131361856);
                RelativeLayout relativeLayout3 = (RelativeLayout)dialogView.findViewById(2131361859);
                RelativeLayout relativeLayout4 = (RelativeLayout)dialogView.findViewById(2131361865);
                LinearLayout linearLayout = (LinearLayout)dialogView.findViewById(2131361867);
                Button button = (Button)dialogView.findViewById(2131361795);
                // Each LevelsHintHost gets this listener plus an index from 0 to 5, so one host
                // class tells its six targets apart by that index.
                relativeLayout.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 0));
                relativeLayout2.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 1));
                relativeLayout3.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 2));
                relativeLayout4.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 3));
                linearLayout.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 4));
                button.setOnClickListener((View.OnClickListener)new LevelsHintHost(this, 5));
                // The new dialog replaces any dialog the activity's field held before.
                this.levels.dialog = dialogBuilder.create();
                // A transparent window background removes the default dialog frame around the
                // inflated layout.
                this.levels.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.levels.dialog.show();
                return;
            }
            case 3: {
                this.levels.handleAnswer(3);
                return;
            }
            case 2: {
                this.levels.handleAnswer(2);
                return;
            }
            case 1: {
                this.levels.handleAnswer(1);
                return;
            }
            // Case 0 has no body and falls out of the switch to the call below, which handles kind
            // 0.
            case 0: 
        }
        this.levels.handleAnswer(0);
    }
}
