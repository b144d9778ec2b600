package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * Dialog buttons for PlayQuestions: kind 0 quits and saves, 1 shows a rewarded ad, any other kind
 * reopens the video offer.
 */
public final class PlayQuestionsDialogClickListener implements DialogInterface.OnClickListener {
    public final PlayQuestions activity;
    public final int kind;

    public PlayQuestionsDialogClickListener(PlayQuestions activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        switch (kind) {
            case 0:
                // On quit, one hint per 4 correct answers, as on the other quizzes.
                activity.hintCount = activity.hintCount + (activity.score / 4);
                activity.prefs.edit().putInt("hints", activity.hintCount).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                activity.prefs.edit().putLong("playQuestionsTime", activity.playTime + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                if (activity.prefs.getInt("questionsRecordAnswer", 0) < activity.score) {
                    activity.prefs.edit().putInt("questionsRecordAnswer", activity.score).apply();
                }
                activity.intent = new Intent(activity, Result.class);
                activity.intent.putExtra("corect answers", activity.score);
                activity.intent.putExtra("total answers", activity.answers.size());
                activity.intent.putExtra("league", activity.leagueName);
                activity.intent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.intent.putExtra("hints", activity.score / 16);
                activity.startActivity(activity.intent);
                activity.finish();
                break;
            case 1:
                if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
                    activity.rewardedAd.showAd();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.reward_no_fill), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                PlayQuestions.showConfirmDialog(activity);
                break;
        }
    }
}
