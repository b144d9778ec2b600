package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.R;


/**
 * Click handler for the other slots and letter buttons of PlayLevelsWrite, its options icon and its
 * music icon. The index given at construction picks the action (see PlayLevelsWrite.onCreate).
 */
public final class PlayLevelsClickListener2 implements View.OnClickListener {
    public final int action;
    public final PlayLevelsWrite write;

    public PlayLevelsClickListener2(PlayLevelsWrite write, int action) {
        this.action = action;
        this.write = write;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Indexes 0-1 place letters 8-9, 3-12 letters 10-19 and 14-15 letters 20-21.
            case 0:
            case 1:
                PlayLevelsWrite.fillSlot(write, action + 8);
                break;
            case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12:
                PlayLevelsWrite.fillSlot(write, action + 7);
                break;
            case 14:
            case 15:
                PlayLevelsWrite.fillSlot(write, action + 6);
                break;
            // Index 2 empties slot 3, 13 slot 4, 18-21 slots 5-8, and any other index slot 9.
            case 2:
                PlayLevelsWrite.clearSlot(write, 3);
                break;
            case 13:
                PlayLevelsWrite.clearSlot(write, 4);
                break;
            case 18: case 19: case 20: case 21:
                PlayLevelsWrite.clearSlot(write, action - 13);
                break;
            // the options dialog
            case 16: {
                // Every row gets a LevelsWriteHintHost holding this listener, so it reaches the
                // activity and its dialog through it.
                AlertDialog.Builder builder = new AlertDialog.Builder(write);
                View dialogView = write.getLayoutInflater().inflate(R.layout.dialog_other_sleep, null);
                builder.setView(dialogView);
                dialogView.findViewById(R.id.rl_hints).setOnClickListener(new LevelsWriteHintHost(this, 0));
                dialogView.findViewById(R.id.b_close).setOnClickListener(new LevelsWriteHintHost(this, 1));
                dialogView.findViewById(R.id.rl_alarm_go).setOnClickListener(new LevelsWriteHintHost(this, 2));
                dialogView.findViewById(R.id.rl_alarm_disable).setOnClickListener(new LevelsWriteHintHost(this, 3));
                dialogView.findViewById(R.id.rl_sleep_go).setOnClickListener(new LevelsWriteHintHost(this, 4));
                dialogView.findViewById(R.id.rl_sleep_disable).setOnClickListener(new LevelsWriteHintHost(this, 5));
                dialogView.findViewById(R.id.rl_wiki).setOnClickListener(new LevelsWriteHintHost(this, 6));
                dialogView.findViewById(R.id.ll_leave).setOnClickListener(new LevelsWriteHintHost(this, 7));
                write.dialog = builder.create();
                write.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                write.dialog.show();
                break;
            }
            // music
            case 17:
                // Without an app for the music category, startActivity throws; the error is only
                // logged.
                try {
                    Intent music = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    write.startActivity(music);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                PlayLevelsWrite.clearSlot(write, 9);
                break;
        }
    }
}
