/*
 * Closing the game saves bonus hints, hintsUsed and total play time to prefs, releases the sound
 * player, raises the best score when it is beaten, and starts Result with this run's numbers
 * before finishing the activity. The rewarded-ad branch only starts the ad and changes no other
 * state. The action number is fixed when the listener is built.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * Handles the buttons of the end-of-game dialog in PlaySurfaceArea. Action 0 ends the game and
 * opens Result, 1 offers a rewarded ad, and any other value opens the video offer.
 */
public final class SurfaceAreaResultListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PlaySurfaceArea area;

    public SurfaceAreaResultListener(PlaySurfaceArea area, int action) {
        this.action = action;
        this.area = area;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // case 0 has no body and leaves the switch, so its work is the code after it. default
        // covers every value other than 0 and 1.
        switch (this.action) {
            default: {
                PlaySurfaceArea.showInfoDialog(this.area);
                return;
            }
            case 1: {
                PlaySurfaceArea playSurfaceArea = this.area;
                MaxRewardedAd rewardedAd = playSurfaceArea.rewardedAd;
                // A missing ad object and an ad that is not loaded yet both show the same toast.
                if (rewardedAd != null) {
                    if (rewardedAd.isReady()) {
                        playSurfaceArea.rewardedAd.showAd();
                    } else {
                        Toast.makeText(playSurfaceArea, playSurfaceArea.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(playSurfaceArea, playSurfaceArea.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 0: 
        }
        PlaySurfaceArea playSurfaceArea = this.area;
        // One bonus hint for every four correct answers
        playSurfaceArea.hints += playSurfaceArea.score / 4;
        playSurfaceArea.prefs.edit().putInt("hints", playSurfaceArea.hints).apply();
        playSurfaceArea.prefs.edit().putInt("hintsUsed", playSurfaceArea.hintsUsed).apply();
        // The saved value is this session's time plus previousPlayTime, so the stored total grows
        // from game to game.
        playSurfaceArea.prefs.edit().putLong("playSurfaceArea", System.currentTimeMillis() - playSurfaceArea.startTime + playSurfaceArea.previousPlayTime).apply();
        MediaPlayer mediaPlayer = playSurfaceArea.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playSurfaceArea.mediaPlayer = null;
        }
        // A tie with the stored record keeps it; only a strictly higher score is written.
        if (playSurfaceArea.prefs.getInt("surfaceAreaRecordAnswer", 0) < playSurfaceArea.score) {
            playSurfaceArea.prefs.edit().putInt("surfaceAreaRecordAnswer", playSurfaceArea.score).apply();
        }
        playSurfaceArea.intent = new Intent(playSurfaceArea, Result.class);
        playSurfaceArea.intent.putExtra("corect answers", playSurfaceArea.score);
        // total answers comes from the size of answers.
        playSurfaceArea.intent.putExtra("total answers", playSurfaceArea.answers.size());
        playSurfaceArea.intent.putExtra("league", playSurfaceArea.league);
        // This time leaves out previousPlayTime, so it covers the current session only.
        playSurfaceArea.intent.putExtra("time", System.currentTimeMillis() - playSurfaceArea.startTime);
        // Worked example: a score of 20 adds 20 / 4 = 5 hints to the balance, while this extra is
        // 20 / 16 = 1 under integer division.
        playSurfaceArea.intent.putExtra("hints", playSurfaceArea.score / 16);
        playSurfaceArea.startActivity(playSurfaceArea.intent);
        // Finishing after startActivity removes the game screen, so Back from Result skips it.
        playSurfaceArea.finish();
    }
}
