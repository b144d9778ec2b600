/*
 * Handles the buttons of dialogs shown by PlayLevelsWrite, with the action chosen by a mode fixed
 * when the listener is built. Mode 0 ends the session: it banks earned hints and accumulated play
 * time in SharedPreferences, releases the sound player, then hands the score to Result and
 * finishes the activity. The listener reads and writes the activity's public fields directly, so
 * those fields are state it shares with the activity.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * Dialog button listener for PlayLevelsWrite.
 * Mode 0: saves progress and opens the result screen
 * Mode 1: shows the rewarded ad if it is ready
 * Any other mode: calls PlayLevelsWrite.showChoiceDialog
 */
public final class PlayLevelsDialogListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final PlayLevelsWrite activity;

    public PlayLevelsDialogListener2(PlayLevelsWrite activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                PlayLevelsWrite act = activity;
                // Integer division gives one bonus hint per four solved answers, so 9 solved adds
                // 2 and 3 solved adds none. The bonus is added before saving, so the stored
                // "hints" value includes it.
                act.hints += act.solvedCount / 4;
                act.prefs.edit().putInt("hints", act.hints).apply();
                act.prefs.edit().putInt("hintsUsed", act.hintsUsed).apply();
                // The stored time is the earlier total plus this session's elapsed wall time. For
                // example, 60000 saved plus 15000 elapsed stores 75000 ms.
                act.prefs.edit().putLong("playLevelsTimeWrite",
                        act.savedPlayTime + (System.currentTimeMillis() - act.startTime)).apply();

                // The player is released and then set to null, so its resources are freed and
                // later null checks see that it is gone.
                if (act.soundPlayer != null) {
                    act.soundPlayer.release();
                    act.soundPlayer = null;
                }

                act.receiverIntent = new Intent(act, Result.class);
                act.receiverIntent.putExtra("corect answers", act.solvedCount);
                act.receiverIntent.putExtra("total answers", act.answers.size());
                act.receiverIntent.putExtra("league", act.levelName);
                act.receiverIntent.putExtra("time", System.currentTimeMillis() - act.startTime);
                // This extra divides by 16, so 20 solved sends 1 and 15 solved sends 0.
                act.receiverIntent.putExtra("hints", act.solvedCount / 16);
                act.startActivity(act.receiverIntent);
                // Calling finish() after startActivity removes the game screen from the back
                // stack, so Back from Result does not return to it.
                act.finish();
                break;
            }
            case 1: {
                PlayLevelsWrite act = activity;
                // The null check runs first, so isReady is only called on an existing ad. If there
                // is no ad or it is not ready, a short toast shows the YouCanNotMissThisMoment
                // string instead.
                if (act.rewardedAd != null && act.rewardedAd.isReady()) {
                    act.rewardedAd.showAd();
                } else {
                    android.widget.Toast.makeText(act,
                            act.getResources().getString(R.string.YouCanNotMissThisMoment),
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                // Any mode other than 0 and 1 reopens the choice dialog through the static helper
                // on PlayLevelsWrite.
                PlayLevelsWrite.showChoiceDialog(activity);
                break;
        }
    }
}
