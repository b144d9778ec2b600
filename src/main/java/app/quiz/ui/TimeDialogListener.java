/*
 * Handles dialog buttons for the PlayTimeWrite quiz by a fixed kind. Kind 1 shows a rewarded ad
 * when one is ready, kind 0 ends the game, and any other kind reopens the confirm dialog. Ending
 * the game stops both timers and releases mp. It saves hints, hints used, total play time and the
 * answer record to the activity's preferences, then opens the Result screen.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

public final class TimeDialogListener implements DialogInterface.OnClickListener {
    public final PlayTimeWrite activity;
    /**
     * Chosen at construction; the which argument of onClick is ignored.
     */
    public final int kind;

    public TimeDialogListener(
            PlayTimeWrite activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // A missing ad and an ad that is not ready yet both show the same no-fill toast.
                if (activity.rewardedAd != null) {
                    if (activity.rewardedAd.isReady()) {
                        activity.rewardedAd.showAd();
                    } else {
                        Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.reward_no_fill),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.getResources().getString(R.string.reward_no_fill),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            // The default label comes before case 0, but switch matching does not depend on label
            // order, so only kind 0 reaches the quit code.
            default:
                PlayTimeWrite.showConfirmDialog(activity);
                break;
            case 0:
                // Both timers are cancelled first so that neither keeps running once the quiz is
                // left, and each try block absorbs a timer that is null or fails to cancel.
                try {
                    activity.delayTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activity.gameTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Here a quarter of the correct answers is added, so 20 correct adds 5 hints,
                // while the hints extra below sends 20 / 16 = 1.
                int correctHints = activity.corectTotal / 4;
                activity.crrectHintsNr = activity.crrectHintsNr + correctHints;
                activity.prefs.edit()
                        .putInt("hints", activity.crrectHintsNr)
                        .apply();

                activity.prefs.edit()
                        .putInt("hintsUsed", activity.hintsUsed)
                        .apply();

                // Total play time is the stored total plus the time since this game started.
                activity.prefs.edit()
                        .putLong(
                                "playPlayTimeWrite",
                                activity.oldTotalPlayTime + (System.currentTimeMillis() - activity.startTime)
                        )
                        .apply();

                // The stored record is raised only by a strictly higher total.
                if (activity.prefs.getInt("playTimeRecordAnswerWrite", 0) < activity.corectTotal) {
                    activity.prefs.edit()
                            .putInt("playTimeRecordAnswerWrite", activity.corectTotal)
                            .apply();
                }

                if (activity.mp != null) {
                    activity.mp.release();
                    activity.mp = null;
                }
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.corectTotal);
                activity.resultIntent.putExtra("total answers", activity.countriesList.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.resultIntent.putExtra("hints", activity.corectTotal / 16);

                activity.startActivity(activity.resultIntent);
                // Finishing removes the quiz once the Result screen has been started.
                activity.finish();
                break;
        }
    }
}
