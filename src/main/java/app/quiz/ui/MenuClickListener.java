/*
 * Routes taps on the PlaySurfaceArea game screen by a fixed action number. Actions 0 to 3 pass
 * that same number to selectAnswer. Action 4 builds and shows a menu dialog whose six regions each
 * get a PlaySurfaceActionListener, and it stores the dialog in the activity's dialog field. Any
 * other value tries to open the device's music app.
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

import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final PlaySurfaceArea area;

    public MenuClickListener(PlaySurfaceArea area, int action) {
        this.action = action;
        this.area = area;
    }

    @Override
    public final void onClick(View v) {
        PlaySurfaceArea playSurfaceArea = this.area;
        // default comes first in the source but only catches values other than 0 to 4. case 0 has
        // no body and leaves the switch for the selectAnswer(0) call at the end.
        switch (this.action) {
            default: {
                try {
                    // makeMainSelectorActivity builds a launcher intent whose selector resolves to
                    // the default app in the APP_MUSIC category.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // The music app starts in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    playSurfaceArea.startActivity(intent);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 4: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playSurfaceArea);
                // The layout is inflated with a null parent; the dialog supplies the container
                // when setView attaches it.
                View constructView = playSurfaceArea.getLayoutInflater().inflate(2131558496, null);
                dialogBuilder.setView(constructView);
                RelativeLayout relativeLayout = (RelativeLayout) constructView.findViewById(2131361856);
                RelativeLayout relativeLayout2 = (RelativeLayout) constructView.findViewById(2131361859);
                LinearLayout linearLayout = (LinearLayout) constructView.findViewById(2131361867);
                RelativeLayout relativeLayout3 = (RelativeLayout) constructView.findViewById(2131361844);
                RelativeLayout relativeLayout4 = (RelativeLayout) constructView.findViewById(2131361865);
                Button button = (Button) constructView.findViewById(2131361795);
                // Each region gets its own listener that holds this MenuClickListener and an index
                // from 0 to 5, in the order they are wired here.
                relativeLayout3.setOnClickListener(new PlaySurfaceActionListener(this, 0));
                relativeLayout.setOnClickListener(new PlaySurfaceActionListener(this, 1));
                relativeLayout2.setOnClickListener(new PlaySurfaceActionListener(this, 2));
                relativeLayout4.setOnClickListener(new PlaySurfaceActionListener(this, 3));
                linearLayout.setOnClickListener(new PlaySurfaceActionListener(this, 4));
                button.setOnClickListener(new PlaySurfaceActionListener(this, 5));
                // create() must come before getWindow(), which the next line uses to style the
                // window.
                playSurfaceArea.dialog = dialogBuilder.create();
                // A transparent window background removes the dialog's default frame, so only the
                // inflated layout draws.
                playSurfaceArea.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playSurfaceArea.dialog.show();
                return;
            }
            case 3: {
                int mode = PlaySurfaceArea.selectedMode;
                // The number passed equals the action, so action 3 selects answer 3.
                playSurfaceArea.selectAnswer(3);
                return;
            }
            case 2: {
                int mode = PlaySurfaceArea.selectedMode;
                playSurfaceArea.selectAnswer(2);
                return;
            }
            case 1: {
                int mode = PlaySurfaceArea.selectedMode;
                playSurfaceArea.selectAnswer(1);
                return;
            }
            case 0: 
        }
        // Reached from case 0, so this selects answer 0.
        int mode = PlaySurfaceArea.selectedMode;
        playSurfaceArea.selectAnswer(0);
    }
}
