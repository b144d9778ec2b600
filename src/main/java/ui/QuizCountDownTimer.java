/*
 * Drives the timing of a PlayTime game by reading and writing that activity's fields directly: the
 * chronometer, the remaining time, the question index, the answer buttons and the preferences. The
 * pause timer moves on to the next question when it finishes. The game clock shrinks timeOffset
 * once a second. Each ending path cancels one of the activity's timer fields and calls endGame,
 * which saves totals to preferences, starts Result and finishes the activity.
 */
package ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;

import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

/**
 * PlayTime's two timers. Kind 0 is the one-second pause after an answer, which then shows the next
 * question or, after the last one, ends the game. Kind 1 is the game clock: it counts timeOffset
 * down on the chronometer and ends the game when it runs out.
 */
public final class QuizCountDownTimer extends CountDownTimer {
    public final PlayTime activity;
    public final int kind;

    public QuizCountDownTimer(PlayTime activity, int kind) {
        // The game clock's length is read from timeOffset once, at construction. Later changes to
        // timeOffset move only the chronometer display, not this timer's end.
        super(kind == 1 ? activity.timeOffset : 1000, 1000);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (kind == 1) {
            // Decremented by a fixed 1000 per tick rather than taken from millisUntilFinished;
            // with timeOffset 60000, three ticks leave 57000.
            activity.timeOffset -= 1000;
            // A base of now minus timeOffset makes the chronometer's elapsed value equal
            // timeOffset, so it shows the remaining time: 57000 reads 00:57.
            activity.chronometer.setBase(SystemClock.elapsedRealtime() - activity.timeOffset);
        }
    }

    @Override
    public void onFinish() {
        if (kind == 1) {
            // Time is up. The pause timer is stopped too, so it cannot end the game a second time.
            try {
                activity.sessionTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            endGame(false);
            return;
        }
        // All four answer buttons get the green background back, clearing the marking from the
        // last answer before the next question appears.
        activity.optionButtonA.setBackground(activity.getResources().getDrawable(R.drawable.button_background_green, null));
        activity.optionButtonB.setBackground(activity.getResources().getDrawable(R.drawable.button_background_green, null));
        activity.optionButtonC.setBackground(activity.getResources().getDrawable(R.drawable.button_background_green, null));
        activity.optionButtonD.setBackground(activity.getResources().getDrawable(R.drawable.button_background_green, null));
        activity.currentIndex++;
        // With 10 names, index 9 shows the tenth question labelled "10 / 10", and index 10 takes
        // the else branch and ends the game.
        if (activity.currentIndex < activity.capitalNames.size()) {
            activity.showNextQuestion();
            activity.progressText.setText("" + (activity.currentIndex + 1) + " / " + activity.capitalNames.size());
        } else {
            activity.questionTimer.cancel();
            endGame(true);
        }
        // Set on both paths, including after endGame has already finished the activity.
        activity.canAnswer = true;
    }

    /**
     * Saves the hints, the play time and the record, and the best time when the whole list was
     * answered, then shows Result.
     */
    private void endGame(boolean allAnswered) {
        // One hint is earned per 16 correct answers, using integer division: a score of 35 adds 2
        // hints.
        activity.hints = activity.hints + activity.score / 16;
        activity.prefs.edit().putInt("hints", activity.hints).apply();
        activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
        // Wall-clock span since startTime. It is added to the saved total and sent to Result.
        long time = System.currentTimeMillis() - activity.startTime;
        activity.prefs.edit().putLong("playTime", activity.savedPlayTime + time).apply();
        // The stored record is replaced only by a strictly higher score; a tie keeps it.
        if (activity.prefs.getInt("playTimeRecordAnswer", 0) < activity.score) {
            activity.prefs.edit().putInt("playTimeRecordAnswer", activity.score).apply();
        }
        // A best time is saved only when the list was finished and the run was shorter than
        // bestPlayTime.
        if (allAnswered && activity.bestPlayTime > time) {
            activity.prefs.edit().putLong("playTimeBestTime", time).apply();
        }
        // Released and set to null so the sound player is not used after the activity finishes.
        if (activity.soundPlayer != null) {
            activity.soundPlayer.release();
            activity.soundPlayer = null;
        }
        activity.launchIntent = new Intent(activity, Result.class);
        activity.launchIntent.putExtra("corect answers", activity.score);
        activity.launchIntent.putExtra("total answers", activity.capitalNames.size());
        activity.launchIntent.putExtra("league", activity.league);
        activity.launchIntent.putExtra("time", time);
        // Repeats the score / 16 added above, so Result shows the hints just earned.
        activity.launchIntent.putExtra("hints", activity.score / 16);
        activity.startActivity(activity.launchIntent);
        activity.finish();
    }
}
