/*
 * Handles a dialog button press on the PlayCountryWrite quiz screen, with mode choosing the
 * action. Mode 0 ends the round and opens Result, 1 shows a rewarded ad when one is ready, and any
 * other value grants hints through grantAdHints.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.Result;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PlayCountryWrite quizActivity;
    /**
     * Set once by the constructor; every value other than 0 and 1 falls to the default branch.
     */
    public final int mode;

    public DialogClickListener(PlayCountryWrite playCountryWrite, int i) {
        this.mode = i;
        this.quizActivity = playCountryWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                PlayCountryWrite playCountryWrite = this.quizActivity;
                // Bonus hints are correctCount / 4 in integer division: 10 correct adds 2, and 3
                // correct adds none.
                playCountryWrite.hintCount = playCountryWrite.correctCount / 4 + playCountryWrite.hintCount;
                playCountryWrite.prefs.edit().putInt("hints", playCountryWrite.hintCount).apply();
                playCountryWrite.prefs.edit().putInt("hintsUsed", playCountryWrite.hintsUsed).apply();
                SharedPreferences.Editor edit = playCountryWrite.prefs.edit();
                long j = playCountryWrite.pausedTime;
                // The stored time is the running time since startTime plus pausedTime, so 60000 ms
                // running plus 5000 ms paused saves 65000.
                edit.putLong("playCountryBrandTimeWrite", (System.currentTimeMillis() - playCountryWrite.startTime) + j).apply();
                MediaPlayer mediaPlayer = playCountryWrite.player;
                // The player is released and cleared before the activity finishes, so its media
                // resources are freed.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    playCountryWrite.player = null;
                }
                // The record only rises, and only on a strictly larger count; a tie leaves the
                // stored value alone.
                if (playCountryWrite.prefs.getInt("countryBrandRecordAnswerWrite", 0) < playCountryWrite.correctCount) {
                    playCountryWrite.prefs.edit().putInt("countryBrandRecordAnswerWrite", playCountryWrite.correctCount).apply();
                }
                Intent intent = new Intent(playCountryWrite, Result.class);
                playCountryWrite.resultIntent = intent;
                intent.putExtra("corect answers", playCountryWrite.correctCount);
                playCountryWrite.resultIntent.putExtra("total answers", playCountryWrite.answers.size());
                playCountryWrite.resultIntent.putExtra("league", playCountryWrite.league);
                // This extra leaves out pausedTime, unlike the saved time. The hints extra uses
                // correctCount / 16, so 33 correct sends 2 while 8 were added above.
                playCountryWrite.resultIntent.putExtra("time", System.currentTimeMillis() - playCountryWrite.startTime);
                playCountryWrite.resultIntent.putExtra("hints", playCountryWrite.correctCount / 16);
                playCountryWrite.startActivity(playCountryWrite.resultIntent);
                playCountryWrite.finish();
                return;
            case 1:
                MaxRewardedAd maxRewardedAd = quizActivity.rewardedAd;
                // A null ad and an ad that is not ready both show the same short toast.
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        quizActivity.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(quizActivity, quizActivity.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(quizActivity, quizActivity.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                return;
            default:
                PlayCountryWrite.grantAdHints(this.quizActivity);
                return;
        }
    }
}
