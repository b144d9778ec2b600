/*
 * Handles the buttons of PlayTime's dialogs. Action 0 ends the timed game and shows Result, action
 * 1 shows a rewarded ad when one is ready, and any other action reopens the quit dialog.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.Result;

// Dialog button callback shared by PlayTime's dialogs.
public final class PlayTimeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects which of the three behaviors a click runs; values other than 0 and 1 all reopen the
     * quit dialog.
     */
    public final int action;
    public final PlayTime activity;

    public PlayTimeDialogListener(PlayTime activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // Each timer is cancelled in its own try block, so an exception from the first
                // still lets the second be cancelled and the game be closed.
                try {
                    activity.questionTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activity.sessionTimer.cancel();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The reward is one hint per 4 correct answers, so a score of 10 gives 2, while
                // the hints extra passed to Result below is computed as score / 16.
                int i2 = activity.score / 4;
                activity.hints = activity.hints + i2;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                SharedPreferences.Editor edit = activity.prefs.edit();
                long j = activity.savedPlayTime;
                // Lifetime play time adds this session's elapsed milliseconds to savedPlayTime.
                edit.putLong("playTime", (System.currentTimeMillis() - activity.startTime) + j).apply();
                // The record changes only when the new score is strictly higher.
                if (activity.prefs.getInt("playTimeRecordAnswer", 0) < activity.score) {
                    activity.prefs.edit().putInt("playTimeRecordAnswer", activity.score).apply();
                }
                MediaPlayer mediaPlayer = activity.soundPlayer;
                // The player is released and set to null, so no later code uses the released
                // instance.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    activity.soundPlayer = null;
                }
                activity.launchIntent = new Intent(activity, Result.class);
                activity.launchIntent.putExtra("corect answers", activity.score);
                activity.launchIntent.putExtra("total answers", activity.capitalNames.size());
                activity.launchIntent.putExtra("league", activity.league);
                activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.launchIntent.putExtra("hints", activity.score / 16);
                activity.startActivity(activity.launchIntent);
                activity.finish();
                return;
            case 1:
                MaxRewardedAd maxRewardedAd = activity.rewardedAd;
                // A missing ad and an ad that is not ready both show the same short toast; showAd
                // runs only when both checks pass.
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        activity.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(activity, activity.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                return;
            default:
                PlayTime.showQuitDialog(this.activity);
                return;
        }
    }
}
