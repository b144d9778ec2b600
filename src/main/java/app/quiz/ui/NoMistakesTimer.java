/*
 * Runs a one-second countdown for the write-in no-mistakes mode and, when it finishes, either
 * loads the next city into PlayNoMistakesWrite or ends the game. The timer reads and writes many
 * public fields of the activity directly, so the activity's counters, views and preferences are
 * shared state between the two classes. The league value given at construction picks the path:
 * league 0 advances while cities remain, and every other league ends the game at once. Ending the
 * game releases the player, saves hints, record and play time in SharedPreferences, starts Result
 * with the game's figures and finishes the activity. Ticks have no effect.
 */
package app.quiz.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

import text.StringFormatter;

public final class NoMistakesTimer extends CountDownTimer {
    public final int league;
    public final PlayNoMistakesWrite activity;

    public NoMistakesTimer(PlayNoMistakesWrite activity, int league) {
        // Both the total time and the tick interval are 1000 ms, so onFinish runs about one second
        // after start and no tick does anything useful.
        super(1000, 1000);
        this.league = league;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // This is the timer's own league value; activity.league is a separate field that is only
        // passed to Result as an extra.
        switch (league) {
            case 0:
                // Move on to the next question, or end the game when none are left
                activity.currentIndex++;
                // The feedback text is cleared before showMessage is called with the game-over
                // background, on both the next-question and the end-of-game paths.
                activity.feedbackText = "";
                activity.showMessage(R.drawable.game_over_background);
                // currentIndex was already incremented, so with 10 cities an index of 8 becomes 9
                // and loads the last question, while an index of 9 becomes 10, fails this test and
                // ends the game.
                if (activity.currentIndex < activity.cityNames.size()) {
                    // All 21 slot views, slot0 to slot20, are made visible again for the new
                    // question.
                    activity.slot0.setVisibility(View.VISIBLE);
                    activity.slot1.setVisibility(View.VISIBLE);
                    activity.slot2.setVisibility(View.VISIBLE);
                    activity.slot3.setVisibility(View.VISIBLE);
                    activity.slot4.setVisibility(View.VISIBLE);
                    activity.slot5.setVisibility(View.VISIBLE);
                    activity.slot6.setVisibility(View.VISIBLE);
                    activity.slot7.setVisibility(View.VISIBLE);
                    activity.slot8.setVisibility(View.VISIBLE);
                    activity.slot9.setVisibility(View.VISIBLE);
                    activity.slot10.setVisibility(View.VISIBLE);
                    activity.slot11.setVisibility(View.VISIBLE);
                    activity.slot12.setVisibility(View.VISIBLE);
                    activity.slot13.setVisibility(View.VISIBLE);
                    activity.slot14.setVisibility(View.VISIBLE);
                    activity.slot15.setVisibility(View.VISIBLE);
                    activity.slot16.setVisibility(View.VISIBLE);
                    activity.slot17.setVisibility(View.VISIBLE);
                    activity.slot18.setVisibility(View.VISIBLE);
                    activity.slot19.setVisibility(View.VISIBLE);
                    activity.slot20.setVisibility(View.VISIBLE);
                    // Converts 25 dp and 2 dp to pixels with the screen density and truncates: at
                    // density 3.0 the option becomes 75 px square with 6 px margins, at density
                    // 1.5 it becomes 37 px (from 37.5) with 3 px margins.
                    float dp = 25;
                    float fpixel = dp * (activity.getResources().getDisplayMetrics().density);
                    int pixels = (int) fpixel;
                    float fpixelMargin = 2f * (activity.getResources().getDisplayMetrics().density);
                    int pixelsMargin = (int) fpixelMargin;
                    // One LayoutParams object is shared by all 30 options, option0 to option29, so
                    // later changes to lp would affect every option at once.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pixels, pixels);
                    lp.setMargins(pixelsMargin, pixelsMargin, pixelsMargin, pixelsMargin);
                    activity.option0.setLayoutParams(lp);
                    activity.option1.setLayoutParams(lp);
                    activity.option2.setLayoutParams(lp);
                    activity.option3.setLayoutParams(lp);
                    activity.option4.setLayoutParams(lp);
                    activity.option5.setLayoutParams(lp);
                    activity.option6.setLayoutParams(lp);
                    activity.option7.setLayoutParams(lp);
                    activity.option8.setLayoutParams(lp);
                    activity.option9.setLayoutParams(lp);
                    activity.option10.setLayoutParams(lp);
                    activity.option11.setLayoutParams(lp);
                    activity.option12.setLayoutParams(lp);
                    activity.option13.setLayoutParams(lp);
                    activity.option14.setLayoutParams(lp);
                    activity.option15.setLayoutParams(lp);
                    activity.option16.setLayoutParams(lp);
                    activity.option17.setLayoutParams(lp);
                    activity.option18.setLayoutParams(lp);
                    activity.option19.setLayoutParams(lp);
                    activity.option20.setLayoutParams(lp);
                    activity.option21.setLayoutParams(lp);
                    activity.option22.setLayoutParams(lp);
                    activity.option23.setLayoutParams(lp);
                    activity.option24.setLayoutParams(lp);
                    activity.option25.setLayoutParams(lp);
                    activity.option26.setLayoutParams(lp);
                    activity.option27.setLayoutParams(lp);
                    activity.option28.setLayoutParams(lp);
                    activity.option29.setLayoutParams(lp);
                    activity.option29.requestLayout();
                    activity.footerA.setVisibility(View.VISIBLE);
                    // Order matters: prepareQuestion runs after the sizes are reset and before the
                    // state fields are zeroed and the slots and options are set up.
                    activity.prepareQuestion();
                    activity.footerB.setVisibility(View.VISIBLE);
                    // state0 to state29 line up one for one with the 30 option views sized above.
                    activity.state0 = 0;
                    activity.state1 = 0;
                    activity.state2 = 0;
                    activity.state3 = 0;
                    activity.state4 = 0;
                    activity.state5 = 0;
                    activity.state6 = 0;
                    activity.state7 = 0;
                    activity.state8 = 0;
                    activity.state9 = 0;
                    activity.state10 = 0;
                    activity.state11 = 0;
                    activity.state12 = 0;
                    activity.state13 = 0;
                    activity.state14 = 0;
                    activity.state15 = 0;
                    activity.state16 = 0;
                    activity.state17 = 0;
                    activity.state18 = 0;
                    activity.state19 = 0;
                    activity.state20 = 0;
                    activity.state21 = 0;
                    activity.state22 = 0;
                    activity.state23 = 0;
                    activity.state24 = 0;
                    activity.state25 = 0;
                    activity.state26 = 0;
                    activity.state27 = 0;
                    activity.state28 = 0;
                    activity.state29 = 0;
                    activity.setupSlots();
                    activity.setupOptions();
                    StringBuilder progress = new StringBuilder();
                    // The progress label is the formatter's output followed by the total number of
                    // cities.
                    StringFormatter.appendProgress(activity.currentIndex, 1, " / ", progress);
                    activity.progressText.setText(progress.append(activity.cityNames.size()).toString());
                } else {
                    // Integer division gives one hint per 16 correct answers: 15 correct earn 0
                    // hints and 33 earn 2; the earned amount is added to the stored total.
                    int earnedHints = activity.correctCount / 16;
                    activity.hints = activity.hints + earnedHints;
                    activity.prefs.edit().putInt("hints", activity.hints).apply();
                    // hintsUsed is not changed here; it is only saved, together with the new hint
                    // total, before the activity finishes.
                    activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                    // The player is released once and the field is cleared, so later code sees no
                    // player and cannot release it twice.
                    if (activity.player != null) {
                        activity.player.release();
                        activity.player = null;
                    }
                    // The stored record defaults to 0, so any positive count sets the first
                    // record, and a tie leaves the record unchanged.
                    int bestCorrect = activity.prefs.getInt("noMistakesRecordAnswerWrite", 0);
                    if (bestCorrect < activity.correctCount) {
                        activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", activity.correctCount).apply();
                    }
                    // Adds this session's elapsed time to accumulatedTime and stores the sum under
                    // "playNoMistakesWrite" as a running total, not a best.
                    activity.prefs.edit().putLong("playNoMistakesWrite", activity.accumulatedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                    // The elapsed time is read from the clock separately for the comparison, the
                    // stored best and the Result extra, so the three values can differ by a few
                    // milliseconds; the best is replaced only when strictly smaller.
                    if (activity.bestTime > (System.currentTimeMillis() - activity.startTime)) {
                        activity.prefs.edit().putLong("noMistakesBestTimeWrite", (System.currentTimeMillis() - activity.startTime)).apply();
                    }
                    activity.launchIntent = new Intent(activity, Result.class);
                    // The extras carry the correct count, the number of cities, the league, the
                    // elapsed time and the hints earned this game, under these exact key strings.
                    activity.launchIntent.putExtra("corect answers", activity.correctCount);
                    activity.launchIntent.putExtra("total answers", activity.cityNames.size());
                    activity.launchIntent.putExtra("league", activity.league);
                    activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                    // Only the hints earned in this game are passed, not the player's new total.
                    activity.launchIntent.putExtra("hints", earnedHints);
                    activity.startActivity(activity.launchIntent);
                    // Finishing right after startActivity takes the game screen off the back
                    // stack, so going back from Result does not return to this game.
                    activity.finish();
                }
                break;

            // Every other league ends the game the same way as the last question of league 0. Keep
            // both copies in step, except for the best time, which only a full clear sets.
            default:
                // Same integer division as the league 0 path: 40 correct answers earn 2 hints.
                int earnedHints = activity.correctCount / 16;
                activity.hints = activity.hints + earnedHints;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                if (activity.player != null) {
                    activity.player.release();
                    activity.player = null;
                }
                int bestCorrect = activity.prefs.getInt("noMistakesRecordAnswerWrite", 0);
                if (bestCorrect < activity.correctCount) {
                    activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", activity.correctCount).apply();
                }
                // The running play-time total is updated, but no best time is saved here.
                activity.prefs.edit().putLong("playNoMistakesWrite", activity.accumulatedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                activity.launchIntent = new Intent(activity, Result.class);
                activity.launchIntent.putExtra("corect answers", activity.correctCount);
                activity.launchIntent.putExtra("total answers", activity.cityNames.size());
                activity.launchIntent.putExtra("league", activity.league);
                activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.launchIntent.putExtra("hints", earnedHints);
                activity.startActivity(activity.launchIntent);
                activity.finish();
                break;
        }
    }

    private void reserveB(long millisUntilFinished) {
    }

    private void reserveA(long millisUntilFinished) {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing happens on a tick
        switch (league) {
            case 0:
        }
    }
}
