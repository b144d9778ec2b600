/*
 * Runs the action for a button in a FreePlay game dialog, chosen by the mode fixed at
 * construction. The ending path writes hints, hints used, total play time and the best score to
 * the activity's preferences and releases the player. It then builds the Result intent on the
 * activity and either shows a ready interstitial or opens Result and finishes. When the
 * interstitial is shown, this code neither starts Result nor finishes, and the intent stays in
 * play.launchIntent.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * Dialog button handler for FreePlay. Mode 0 ends the game and saves progress, mode 1 shows a
 * rewarded ad, and any other mode goes to FreePlay.showConfirmDialog.
 */
public final class FreePlayClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FreePlay play;

    public FreePlayClickListener(final FreePlay play, final int mode) {
        this.mode = mode;
        this.play = play;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final FreePlay play = this.play;
        switch (mode) {
            case 0:
                // Integer division gives one hint per four correct answers: 11 correct adds 2
                // hints, and 3 correct adds none.
                play.hints += play.correctCount / 4;
                play.prefs.edit().putInt("hints", play.hints).apply();
                play.prefs.edit().putInt("hintsUsed", play.hintsUsed).apply();
                // The session's elapsed milliseconds are added to freePlayTotal, e.g. 60000 now
                // plus 120000 earlier saves 180000.
                play.prefs.edit().putLong("playFreePlay",
                                System.currentTimeMillis() - play.startTime + play.freePlayTotal)
                        .apply();
                if (play.player != null) {
                    play.player.release();
                    play.player = null;
                }
                // The record changes only when it is strictly beaten, and with the default of 0
                // any first game with a correct answer sets it.
                if (play.prefs.getInt("freePlayRecordAnswer", 0) < play.correctCount) {
                    play.prefs.edit().putInt("freePlayRecordAnswer", play.correctCount)
                            .apply();
                }
                play.launchIntent = new Intent(play, Result.class);
                play.launchIntent.putExtra("corect answers", play.correctCount);
                play.launchIntent.putExtra("total answers", play.cityNames.size());
                play.launchIntent.putExtra("league", play.league);
                // Unlike the saved total, this is the current session's time only.
                play.launchIntent.putExtra("time", System.currentTimeMillis() - play.startTime);
                // Result gets one hint per sixteen correct, e.g. 33 gives 2, apart from the
                // quarter added to saved hints.
                play.launchIntent.putExtra("hints", play.correctCount / 16);

                // A null or not-ready interstitial falls back to opening Result directly, so the
                // game always leaves on this path unless the ad shows.
                if (play.interstitialAd != null) {
                    if (play.interstitialAd.isReady()) {
                        play.interstitialAd.showAd();
                    } else {
                        play.startActivity(play.launchIntent);
                        play.finish();
                    }
                } else {
                    play.startActivity(play.launchIntent);
                    play.finish();
                }
                return;
            case 1:
                final MaxRewardedAd rewardedAd = play.rewardedAd;
                if (rewardedAd != null) {
                    // Both a missing and a not-ready rewarded ad show the same short toast, and
                    // the dialog action ends there.
                    if (rewardedAd.isReady()) {
                        play.rewardedAd.showAd();
                    } else {
                        Toast.makeText(play, play.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(play, play.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Modes other than 0 and 1 go to the activity's static confirm dialog.
                FreePlay.showConfirmDialog(this.play);
                return;
        }
    }
}
