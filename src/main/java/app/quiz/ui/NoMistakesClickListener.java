/*
 * Handles dialog buttons for the PlayNoMistakesWrite quiz, chosen by the mode set at construction.
 * Mode 0 ends the game: it saves hints, hints used, total time and a best score under this mode's
 * own keys, releases the player, then opens Result and finishes. Mode 1 shows a ready rewarded ad
 * or a toast. Any other mode is passed to PlayNoMistakesWrite.handleDialogChoice.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.Result;

public final class NoMistakesClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayNoMistakesWrite quiz;

    public NoMistakesClickListener(final PlayNoMistakesWrite quiz, final int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final PlayNoMistakesWrite quiz = this.quiz;
        switch (mode) {
            case 0:
                // One extra hint per four correct answers by integer division: 9 correct adds 2.
                quiz.hints += quiz.correctCount / 4;
                quiz.prefs.edit().putInt("hints", quiz.hints).apply();
                quiz.prefs.edit().putInt("hintsUsed", quiz.hintsUsed).apply();
                // The saved time is this session plus accumulatedTime from earlier play, in
                // milliseconds.
                quiz.prefs.edit().putLong("playNoMistakesWrite",
                                System.currentTimeMillis() - quiz.startTime + quiz.accumulatedTime)
                        .apply();
                if (quiz.player != null) {
                    quiz.player.release();
                    quiz.player = null;
                }
                // The record is raised only if strictly beaten, and a tie keeps the stored value.
                if (quiz.prefs.getInt("noMistakesRecordAnswerWrite", 0) < quiz.correctCount) {
                    quiz.prefs.edit().putInt("noMistakesRecordAnswerWrite", quiz.correctCount)
                            .apply();
                }
                quiz.launchIntent = new Intent(quiz, Result.class);
                quiz.launchIntent.putExtra("corect answers", quiz.correctCount);
                quiz.launchIntent.putExtra("total answers", quiz.cityNames.size());
                quiz.launchIntent.putExtra("league", quiz.league);
                quiz.launchIntent.putExtra("time", System.currentTimeMillis() - quiz.startTime);
                // This is one hint per sixteen correct, e.g. 20 gives 1, and is separate from the
                // quarter saved above.
                quiz.launchIntent.putExtra("hints", quiz.correctCount / 16);

                // No interstitial is tried here, and finishing ends the quiz so Back from Result
                // does not return to it.
                quiz.startActivity(quiz.launchIntent);
                quiz.finish();
                return;
            case 1:
                final MaxRewardedAd rewardedAd = quiz.rewardedAd;
                if (rewardedAd != null) {
                    // When the ad is missing or not ready, the same toast appears and nothing else
                    // happens.
                    if (rewardedAd.isReady()) {
                        quiz.rewardedAd.showAd();
                    } else {
                        Toast.makeText(quiz, quiz.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(quiz, quiz.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Any mode other than 0 or 1 goes to the activity's static handler.
                PlayNoMistakesWrite.handleDialogChoice(this.quiz);
                return;
        }
    }
}
