/*
 * Handles dialog buttons for UnlimitedWrite, with the action fixed by the mode given at
 * construction. Mode 0 awards hints, keeps the best score and play time in SharedPreferences,
 * frees the sound player, then passes this session's results to Result and finishes the activity.
 * It reads and updates the activity's public fields directly.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

/**
 * Dialog button listener for UnlimitedWrite.
 * Mode 0: saves progress and the record, then opens the result screen
 * Mode 1: shows the rewarded ad if it is ready
 * Any other mode: calls UnlimitedWrite.showQuitDialog
 */
public final class UnlimitedDialogListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final UnlimitedWrite activity;

    public UnlimitedDialogListener2(UnlimitedWrite activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                UnlimitedWrite act = activity;
                // Integer division gives one bonus hint per 16 correct answers, so 35 correct adds
                // 2 and 15 adds none.
                act.hints += act.correctAnswers / 16;
                act.prefs.edit().putInt("hints", act.hints).apply();
                act.prefs.edit().putInt("hintsUsed", act.hintsUsed).apply();

                if (act.soundPlayer != null) {
                    act.soundPlayer.release();
                    act.soundPlayer = null;
                }

                // The record is only overwritten when it is strictly beaten. When nothing is
                // stored yet, the default 0 lets any positive score be saved, and a tie keeps the
                // old record.
                if (act.prefs.getInt("unlimitedRecordAnswerWrite", 0) < act.correctAnswers) {
                    act.prefs.edit().putInt("unlimitedRecordAnswerWrite", act.correctAnswers).apply();
                }

                // Adds this session's elapsed milliseconds to the earlier total stored under
                // playUnlimitedWrite.
                act.prefs.edit().putLong("playUnlimitedWrite",
                        act.savedPlayTime + (System.currentTimeMillis() - act.startTime)).apply();

                act.resultIntent = new Intent(act, Result.class);
                act.resultIntent.putExtra("corect answers", act.correctAnswers);
                // The total sent is the size of cityNames.
                act.resultIntent.putExtra("total answers", act.cityNames.size());
                act.resultIntent.putExtra("league", act.league);
                act.resultIntent.putExtra("time", System.currentTimeMillis() - act.startTime);
                // This extra uses the same correctAnswers / 16 amount that was added to the stored
                // hints above.
                act.resultIntent.putExtra("hints", act.correctAnswers / 16);
                act.startActivity(act.resultIntent);
                // Finishing after startActivity removes this screen, so Back from Result does not
                // return to it.
                act.finish();
                break;
            }
            case 1: {
                UnlimitedWrite act = activity;
                // The null check runs first. If no ad exists or it is not ready, a short toast is
                // shown instead.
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
                // Modes other than 0 and 1 reopen the quit dialog through UnlimitedWrite's static
                // helper.
                UnlimitedWrite.showQuitDialog(activity);
                break;
        }
    }
}
