/*
 * Runs one button of the free-play game's end dialog, chosen by the action number fixed at
 * construction. Action 0 closes the session: it saves bonus hints, hintsUsed and total play time
 * to prefs, releases the sound player, raises the best score when beaten, then starts Result with
 * this run's numbers and finishes the activity. Action 1 shows a rewarded ad when one is ready.
 * Any other action resumes play through continueGame.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.Result;

public final class FreePlayResultListener implements DialogInterface.OnClickListener {

    public final int action;
    public final FreePlayWrite write;

    public FreePlayResultListener(FreePlayWrite write, int action) {
        this.action = action;
        this.write = write;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // default is listed first but only covers values other than 0 and 1. case 0 has no body
        // and leaves the switch, so its work is the end-of-game code below.
        switch (this.action) {
            default: {
                FreePlayWrite.continueGame(this.write);
                return;
            }
            case 1: {
                FreePlayWrite freePlayWrite = this.write;
                MaxRewardedAd rewardedAd = freePlayWrite.rewardedAd;
                // A missing ad object and an ad that is not ready yet both show the same toast.
                if (rewardedAd != null) {
                    if (rewardedAd.isReady()) {
                        freePlayWrite.rewardedAd.showAd();
                    } else {
                        Toast.makeText(freePlayWrite, freePlayWrite.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(freePlayWrite, freePlayWrite.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 0: 
        }
        FreePlayWrite freePlayWrite = this.write;
        // One bonus hint for every four correct answers
        freePlayWrite.hints += freePlayWrite.correctCount / 4;
        // HintClickListener2 saves the hint balance after each purchase but not hintsUsed; that
        // count is written here when the game closes.
        freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
        freePlayWrite.prefs.edit().putInt("hintsUsed", freePlayWrite.hintsUsed).apply();
        // Stores total play time, which is this session's length plus savedTime from
        // earlier sessions.
        freePlayWrite.prefs.edit().putLong("playFreePlayWtite", System.currentTimeMillis() - freePlayWrite.startTime + freePlayWrite.savedTime).apply();
        MediaPlayer mediaPlayer = freePlayWrite.player;
        if (mediaPlayer != null) {
            // The player is released and nulled before the activity finishes, so its native
            // resources are freed.
            mediaPlayer.release();
            freePlayWrite.player = null;
        }
        // The record changes only when this run beats it strictly; a tie keeps the stored value.
        if (freePlayWrite.prefs.getInt("freePlayRecordAnswerWrite", 0) < freePlayWrite.correctCount) {
            freePlayWrite.prefs.edit().putInt("freePlayRecordAnswerWrite", freePlayWrite.correctCount).apply();
        }
        freePlayWrite.resultIntent = new Intent(freePlayWrite, Result.class);
        freePlayWrite.resultIntent.putExtra("corect answers", freePlayWrite.correctCount);
        // total answers is taken from the size of capitalNames.
        freePlayWrite.resultIntent.putExtra("total answers", freePlayWrite.capitalNames.size());
        freePlayWrite.resultIntent.putExtra("league", freePlayWrite.league);
        // Unlike the total saved above, this time leaves out savedTime and covers only the current
        // session.
        freePlayWrite.resultIntent.putExtra("time", System.currentTimeMillis() - freePlayWrite.startTime);
        // Worked example: 10 correct answers add 10 / 4 = 2 hints to the balance above, while this
        // extra carries 10 / 16 = 0 under integer division.
        freePlayWrite.resultIntent.putExtra("hints", freePlayWrite.correctCount / 16);
        freePlayWrite.startActivity(freePlayWrite.resultIntent);
        // Finishing after startActivity removes the game screen, so Back from Result does not
        // return to it.
        freePlayWrite.finish();
    }
}
