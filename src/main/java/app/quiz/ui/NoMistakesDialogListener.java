package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * Dialog buttons for PlayNoMistakes. As in TrueFalseDialogListener, 0 shows a rewarded ad, 1 opens
 * the video offer, and any other kind quits and saves.
 */
public final class NoMistakesDialogListener implements DialogInterface.OnClickListener {
    public final PlayNoMistakes activity;
    public final int kind;

    public NoMistakesDialogListener(PlayNoMistakes activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
                    activity.rewardedAd.showAd();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                PlayNoMistakes.showExitDialog(activity);
                break;
            default:
                // One hint per 4 correct answers on quit.
                activity.hints = activity.hints + activity.score / 4;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong("playNoMistakes", activity.noMistakesStreak + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.prefs.getInt("noMistakesRecordAnswer", 0) < activity.score) {
                    activity.prefs.edit().putInt("noMistakesRecordAnswer", activity.score).apply();
                }
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                activity.pendingIntent = new Intent(activity, Result.class);
                activity.pendingIntent.putExtra("corect answers", activity.score);
                activity.pendingIntent.putExtra("total answers", activity.cityNames.size());
                activity.pendingIntent.putExtra("league", activity.league);
                activity.pendingIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.pendingIntent.putExtra("hints", activity.score / 16);
                activity.startActivity(activity.pendingIntent);
                activity.finish();
                break;
        }
    }
}
