/*
 * Click handling for several views of the Unlimited screen, where the kind fixed at construction
 * picks the action. Kinds 0 to 3 pass that number to onAnswerSelected. Kind 4 builds and shows a
 * dialog whose six views each get an UnlimitedHintHost indexed 0 to 5. Any other kind opens the
 * device's main music app.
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

import com.soldemex.world.capitals.city.quiz.Unlimited;


public final class UnlimitedClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction.
     */
    public final int kind;
    /**
     * The activity that receives the selected answer and holds the dialog reference.
     */
    public final Unlimited unlimited;

    public UnlimitedClickListener(Unlimited unlimited, int kind) {
        this.kind = kind;
        this.unlimited = unlimited;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder dialogBuilder;
        switch (this.kind) {
            default: 
                try {
                    // This opens the main activity of whichever app handles APP_MUSIC. When no app
                    // matches, the thrown exception is printed and the click does nothing else.
                    Intent intent = Intent.makeMainSelectorActivity((String)"android.intent.action.MAIN", (String)"android.intent.category.APP_MUSIC");
                    // NEW_TASK launches the music app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.unlimited.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 4: 
                dialogBuilder = new AlertDialog.Builder(this.unlimited);
                // The layout is inflated with no parent; the builder places it inside the dialog.
                View dialogView = this.unlimited.getLayoutInflater().inflate(2131558496, null);
                dialogBuilder.setView(dialogView);
                RelativeLayout relativeLayout0 = (RelativeLayout)dialogView.findViewById(2131361844);
                RelativeLayout relativeLayout = (RelativeLayout)dialogView.findViewById(2131361856);
                RelativeLayout relativeLayout2 = (RelativeLayout)dialogView.findViewById(2131361859);
                RelativeLayout relativeLayout3 = (RelativeLayout)dialogView.findViewById(2131361865);
                LinearLayout linearLayout = (LinearLayout)dialogView.findViewById(2131361867);
                Button button = (Button)dialogView.findViewById(2131361795);
                // Each host gets this listener and an index from 0 to 5, so one class tells the
                // six targets apart.
                relativeLayout0.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 0));
                relativeLayout.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 1));
                relativeLayout2.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 2));
                relativeLayout3.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 3));
                linearLayout.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 4));
                button.setOnClickListener((View.OnClickListener)new UnlimitedHintHost(this, 5));
                // The dialog is stored in the activity's adCallback field, replacing whatever that
                // field held before.
                this.unlimited.adCallback = dialogBuilder.create();
                // A transparent window background removes the default dialog frame around the
                // layout.
                this.unlimited.adCallback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.unlimited.adCallback.show();
                return;
            case 3: 
                this.unlimited.onAnswerSelected(3);
                return;
            case 2: 
                this.unlimited.onAnswerSelected(2);
                return;
            case 1: 
                this.unlimited.onAnswerSelected(1);
                return;
            // Case 0 has no body and falls out of the switch to the call below.
            case 0: 
        }
        this.unlimited.onAnswerSelected(0);
    }
}
