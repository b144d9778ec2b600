/*
 * Answers the buttons of dialogs raised by the population quiz, choosing behaviour by an action
 * code fixed at construction. Code 0 ends the game: it adds earned hints, saves hint counters,
 * play time and the record, then opens Result and finishes PlayPopulation. Code 1 shows a rewarded
 * ad when one is loaded and ready and otherwise shows a short toast, and any other code reopens
 * the activity's confirm dialog. The dialog and which arguments are ignored, so the same code does
 * the same thing whichever dialog button fires it.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

public final class PopulationDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PlayPopulation activity;

    public PopulationDialogListener(PlayPopulation activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // One hint per 4 correct answers by integer division: a score of 10 adds 2 hints
                // to the total, a score of 3 adds none.
                int earnedHints = activity.score / 4;
                activity.hints = activity.hints + earnedHints;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // This session's elapsed time is added to savedPlayTime and stored as a running
                // total under "playPopulation".
                activity.prefs.edit().putLong("playPopulation", activity.savedPlayTime + (System.currentTimeMillis() - activity.startTime)).apply();
                // The media player is released once and cleared so nothing later uses or releases
                // it again.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                // The stored record defaults to 0 and is replaced only by a strictly higher score,
                // so a tie keeps the old value.
                int bestCorrect = activity.prefs.getInt("populationRecordAnswer", 0);
                if (bestCorrect < activity.score) {
                    activity.prefs.edit().putInt("populationRecordAnswer", activity.score).apply();
                }
                // The Result intent is kept on the activity's intent field and carries the score,
                // the number of cities, the league and the elapsed time.
                activity.intent = new Intent(activity, Result.class);
                activity.intent.putExtra("corect answers", activity.score);
                activity.intent.putExtra("total answers", activity.cityNames.size());
                activity.intent.putExtra("league", activity.league);
                activity.intent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.intent.putExtra("hints", activity.score / 16);
                activity.startActivity(activity.intent);
                // Finishing after the launch removes the quiz from the back stack, so back from
                // Result does not resume it.
                activity.finish();
                break;
            case 1:
                // isReady is called only on a non-null ad; both the missing ad and the not-ready
                // ad lead to the same toast.
                if (activity.rewardedAd != null) {
                    if (activity.rewardedAd.isReady()) {
                        activity.rewardedAd.showAd();
                    } else
                        Toast.makeText(activity, activity.getResources().getString(R.string.video_not_available), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, activity.getResources().getString(R.string.video_not_available), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any code other than 0 and 1 just reopens the activity's confirm dialog.
                PlayPopulation.showConfirmDialog(activity);
                break;
        }
    }
}
