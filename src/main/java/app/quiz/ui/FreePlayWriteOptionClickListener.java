package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.R;


/**
 * Click handler for FreePlayWrite: code 0 opens the hint menu, whose rows get a HintClickListener2
 * holding this listener; codes 1 to 30 empty that slot, 31 to 51 place letter button code - 30,
 * and any other code opens a music app.
 */
public final class FreePlayWriteOptionClickListener implements View.OnClickListener {
    public final int code;
    public final FreePlayWrite write;

    public FreePlayWriteOptionClickListener(FreePlayWrite write, int code) {
        this.code = code;
        this.write = write;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(write);
            View dialogView = write.getLayoutInflater().inflate(R.layout.dialog_other_sleep, null);
            builder.setView(dialogView);
            dialogView.findViewById(R.id.rl_hints).setOnClickListener(new HintClickListener2(this, 0));
            dialogView.findViewById(R.id.b_close).setOnClickListener(new HintClickListener2(this, 1));
            dialogView.findViewById(R.id.rl_alarm_go).setOnClickListener(new HintClickListener2(this, 2));
            dialogView.findViewById(R.id.rl_alarm_disable).setOnClickListener(new HintClickListener2(this, 3));
            dialogView.findViewById(R.id.rl_sleep_go).setOnClickListener(new HintClickListener2(this, 4));
            dialogView.findViewById(R.id.rl_sleep_disable).setOnClickListener(new HintClickListener2(this, 5));
            dialogView.findViewById(R.id.rl_wiki).setOnClickListener(new HintClickListener2(this, 6));
            dialogView.findViewById(R.id.ll_leave).setOnClickListener(new HintClickListener2(this, 7));
            write.hintsDialog = builder.create();
            write.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            write.hintsDialog.show();
        } else if (code <= 30) {
            FreePlayWrite.revealLetter(write, code);
        } else if (code <= 51) {
            FreePlayWrite.hideLetterButton(write, code - 30);
        } else {
            // Without an app for the music category, startActivity throws; the error is only
            // logged.
            try {
                Intent music = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                write.startActivity(music);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
