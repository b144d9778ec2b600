/*
 * Dialog button handling for the PlayLevels screen, chosen by kind. Kind 1 shows a rewarded ad if
 * one has loaded, and otherwise shows a short toast. Kind 0 ends the round: it adds hints, saves
 * hint counts and total play time to the activity's preferences, releases the sound player, then
 * opens Result and finishes the activity. Any other kind reopens the help dialog through
 * PlayLevels.showHelpDialog.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.Result;

public final class PlayLevelsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PlayLevels levels;

    public PlayLevelsDialogListener(PlayLevels activity, int kind) {
        this.kind = kind;
        this.levels = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayLevels activity;
        switch (this.kind) {
            default:
                PlayLevels.showHelpDialog(this.levels);
                return;
            case 1: {
                // A null ad and an ad that is not ready both show the same toast, so the user sees
                // a message whenever no ad can be shown.
                MaxRewardedAd rewardedAd = this.levels.rewardedAd;
                if (rewardedAd != null) {
                    if (rewardedAd.isReady()) {
                        this.levels.rewardedAd.showAd();
                        return;
                    }
                    Toast.makeText(this.levels, this.levels.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this.levels, this.levels.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                return;
            }
            case 0: {
                activity = this.levels;
                // Adds one hint per full 4 correct answers; for example, 10 correct adds 2. The
                // "hints" extra below is score / 16 and does not use this value.
                int earnedHints = activity.score / 4;
                activity.hints = activity.hints + earnedHints;
                // Each edit is a separate apply(), and each is written to storage asynchronously.
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // Play time accumulates: the previous total plus the time since startTime.
                activity.prefs.edit().putLong("playLevelsTime", activity.playLevelsTime + (System.currentTimeMillis() - activity.startTime)).apply();
                // The player is released before leaving, and the field is nulled so no later code
                // uses a released player.
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                activity.intent = new Intent(activity, Result.class);
                // Extras are looked up by exact key string, so the receiving screen must use these
                // spellings, including "corect answers".
                activity.intent.putExtra("corect answers", activity.score);
                // The total is the full length of wikiUrls, however many questions were reached.
                activity.intent.putExtra("total answers", activity.wikiUrls.size());
                activity.intent.putExtra("league", activity.levelName);
                // Only this session's elapsed time is sent, unlike the accumulated total saved
                // above.
                activity.intent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.intent.putExtra("hints", activity.score / 16);
                activity.startActivity(activity.intent);
                // Finishing removes this screen, so Back from Result does not return to the ended
                // round.
                activity.finish();
            }
        }
    }
}
