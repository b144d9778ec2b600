/*
 * Handles dialog buttons for the PlayTrueFalse quiz by a fixed kind. Kind 0 shows a rewarded ad
 * when one is ready, kind 1 reopens the quit dialog, and any other kind ends the game. Ending the
 * game saves earned hints, hints used, total play time and the answer record to the activity's
 * preferences. It then releases soundPlayer and opens the Result screen with the score.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

public final class TrueFalseDialogListener implements DialogInterface.OnClickListener {

    public final PlayTrueFalse trueFalse;
    /**
     * Chosen at construction; the which argument of onClick is ignored, so each button needs its
     * own instance.
     */
    public final int kind;

    public TrueFalseDialogListener(PlayTrueFalse trueFalse, int kind) {
        this.kind = kind;
        this.trueFalse = trueFalse;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        switch (kind) {
            case 0:
                // A missing ad and an ad that is not ready yet both show the same no-fill toast.
                if (trueFalse.rewardedAd != null) {
                    if (trueFalse.rewardedAd.isReady()) {
                        trueFalse.rewardedAd.showAd();
                    } else {
                        Toast.makeText(
                                trueFalse,
                                trueFalse.getResources().getString(R.string.reward_no_fill),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    Toast.makeText(
                            trueFalse,
                            trueFalse.getResources().getString(R.string.reward_no_fill),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            case 1:
                PlayTrueFalse.showQuitDialog(
                        trueFalse
                );
                break;
            // Any kind other than 0 and 1 ends the game, so a new kind value needs its own case
            // above, or it will quit.
            default:
                // One hint per four correct answers, rounded down, so 9 correct adds 2.
                trueFalse.hints = trueFalse.hints + (trueFalse.correctCount / 4);
                trueFalse.prefs.edit()
                        .putInt("hints", trueFalse.hints)
                        .apply();

                trueFalse.prefs.edit()
                        .putInt("hintsUsed", trueFalse.hintsUsed)
                        .apply();

                // Total play time is the stored total plus this session's time since startTime.
                trueFalse.prefs.edit()
                        .putLong(
                                "playTrueFalseTime",
                                trueFalse.playTime + (System.currentTimeMillis() - trueFalse.startTime)
                        )
                        .apply();

                if (trueFalse.soundPlayer != null) {
                    trueFalse.soundPlayer.release();
                    trueFalse.soundPlayer = null;
                }
                // The stored record is raised only by a strictly higher count.
                if (trueFalse.prefs.getInt("trueFalseRecordAnswer", 0) < trueFalse.correctCount) {
                    trueFalse.prefs.edit()
                            .putInt("trueFalseRecordAnswer", trueFalse.correctCount)
                            .apply();
                }

                trueFalse.intent = new Intent(trueFalse, Result.class);
                trueFalse.intent.putExtra("corect answers", trueFalse.correctCount);
                trueFalse.intent.putExtra("total answers", trueFalse.cityNames.size());
                trueFalse.intent.putExtra("league", trueFalse.league);
                trueFalse.intent.putExtra("time", System.currentTimeMillis() - trueFalse.startTime);
                // The hints extra is correctCount / 16, so 9 correct sends 0 even though 2 hints
                // were added above.
                trueFalse.intent.putExtra("hints", trueFalse.correctCount / 16);

                trueFalse.startActivity(trueFalse.intent);
                // Finishing removes the quiz once the Result screen has been started.
                trueFalse.finish();
                break;
        }
    }
}
