/*
 * Drives the next step of the FreePlayWrite quiz when the countdown ends. In mode 0 it either
 * rebuilds the board for the next capital or closes the round; ticks do nothing. It reads and
 * writes the activity's fields directly, such as questionIndex, correctCount, the slot states and
 * prefs. Closing the round awards hints, saves records and play time to SharedPreferences and
 * releases the sound player, then starts Result with the round's figures and finishes the
 * activity.
 */
package app.quiz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.Result;

// Timer for FreePlayWrite: mode 0 moves on to the next question or ends the round,
// the other modes only reset the cursor feedback.
public final class FreePlayCountdown extends CountDownTimer {
    /**
     * Activity whose fields are reset or saved when the countdown ends.
     */
    public final FreePlayWrite activity;
    /**
     * Selects both the duration and what onFinish does; only 0 advances the quiz.
     */
    public final int mode;

    public FreePlayCountdown(FreePlayWrite activity, int mode) {
        // Duration and tick interval use the same value: 500 ms for mode 1 and 1000 ms for every
        // other mode, including 0.
        super(mode == 1 ? 500L : 1000L, mode == 1 ? 500L : 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        FreePlayWrite activity = this.activity;
        switch (mode) {
            case 0:
                // The index is advanced before the bounds check, so with 20 capitals the step from
                // index 19 to 20 ends the round instead of showing another question.
                activity.questionIndex = activity.questionIndex + 1;
                activity.selectedAnswer = "";
                activity.showFeedback(2131231118);
                if (activity.questionIndex < activity.capitalNames.size()) {
                    // Every letter tile is shown again for the next question.
                    activity.letterButton1.setVisibility(View.VISIBLE);
                    activity.letterButton2.setVisibility(View.VISIBLE);
                    activity.letterButton3.setVisibility(View.VISIBLE);
                    activity.letterButton4.setVisibility(View.VISIBLE);
                    activity.letterButton5.setVisibility(View.VISIBLE);
                    activity.letterButton6.setVisibility(View.VISIBLE);
                    activity.letterButton7.setVisibility(View.VISIBLE);
                    activity.letterButton8.setVisibility(View.VISIBLE);
                    activity.letterButton9.setVisibility(View.VISIBLE);
                    activity.letterButton10.setVisibility(View.VISIBLE);
                    activity.letterButton11.setVisibility(View.VISIBLE);
                    activity.letterButton12.setVisibility(View.VISIBLE);
                    activity.letterButton13.setVisibility(View.VISIBLE);
                    activity.letterButton14.setVisibility(View.VISIBLE);
                    activity.letterButton15.setVisibility(View.VISIBLE);
                    activity.letterButton16.setVisibility(View.VISIBLE);
                    activity.letterButton17.setVisibility(View.VISIBLE);
                    activity.letterButton18.setVisibility(View.VISIBLE);
                    activity.letterButton19.setVisibility(View.VISIBLE);
                    activity.letterButton20.setVisibility(View.VISIBLE);
                    activity.letterButton21.setVisibility(View.VISIBLE);
                    // Each slot goes back to 25 dp square with 2 dp margins, converted to pixels
                    // and truncated by the int cast; at density 2.75 that is 68 px and 5 px.
                    float dim = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, activity.getResources().getDisplayMetrics());
                    int dim2 = (int) dim;
                    float dim3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, activity.getResources().getDisplayMetrics());
                    int dim4 = (int) dim3;
                    // One LayoutParams object is shared by all thirty slots, and setLayoutParams
                    // on each slot already requests a new layout.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dim2, dim2);
                    params.setMargins(dim4, dim4, dim4, dim4);
                    activity.slot1.setLayoutParams(params);
                    activity.slot2.setLayoutParams(params);
                    activity.slot3.setLayoutParams(params);
                    activity.slot4.setLayoutParams(params);
                    activity.slot5.setLayoutParams(params);
                    activity.slot6.setLayoutParams(params);
                    activity.slot7.setLayoutParams(params);
                    activity.slot8.setLayoutParams(params);
                    activity.slot9.setLayoutParams(params);
                    activity.slot10.setLayoutParams(params);
                    activity.slot11.setLayoutParams(params);
                    activity.slot12.setLayoutParams(params);
                    activity.slot13.setLayoutParams(params);
                    activity.slot14.setLayoutParams(params);
                    activity.slot15.setLayoutParams(params);
                    activity.slot16.setLayoutParams(params);
                    activity.slot17.setLayoutParams(params);
                    activity.slot18.setLayoutParams(params);
                    activity.slot19.setLayoutParams(params);
                    activity.slot20.setLayoutParams(params);
                    activity.slot21.setLayoutParams(params);
                    activity.slot22.setLayoutParams(params);
                    activity.slot23.setLayoutParams(params);
                    activity.slot24.setLayoutParams(params);
                    activity.slot25.setLayoutParams(params);
                    activity.slot26.setLayoutParams(params);
                    activity.slot27.setLayoutParams(params);
                    activity.slot28.setLayoutParams(params);
                    activity.slot29.setLayoutParams(params);
                    activity.slot30.setLayoutParams(params);
                    activity.slot30.requestLayout();
                    activity.bottomPanel.setVisibility(View.VISIBLE);
                    activity.clearAnswer();
                    activity.nextButton.setVisibility(View.VISIBLE);
                    // All thirty slot states go back to 0 before clearSelections and
                    // updateProgress run for the new question.
                    activity.slotState1 = 0;
                    activity.slotState2 = 0;
                    activity.slotState3 = 0;
                    activity.slotState4 = 0;
                    activity.slotState5 = 0;
                    activity.slotState6 = 0;
                    activity.slotState7 = 0;
                    activity.slotState8 = 0;
                    activity.slotState9 = 0;
                    activity.slotState10 = 0;
                    activity.slotState11 = 0;
                    activity.slotState12 = 0;
                    activity.slotState13 = 0;
                    activity.slotState14 = 0;
                    activity.slotState15 = 0;
                    activity.slotState16 = 0;
                    activity.slotState17 = 0;
                    activity.slotState18 = 0;
                    activity.slotState19 = 0;
                    activity.slotState20 = 0;
                    activity.slotState21 = 0;
                    activity.slotState22 = 0;
                    activity.slotState23 = 0;
                    activity.slotState24 = 0;
                    activity.slotState25 = 0;
                    activity.slotState26 = 0;
                    activity.slotState27 = 0;
                    activity.slotState28 = 0;
                    activity.slotState29 = 0;
                    activity.slotState30 = 0;
                    activity.clearSelections();
                    activity.updateProgress();
                    TextView textView = activity.progressView;
                    StringBuilder sb = new StringBuilder();
                    // StringFormatter.appendProgress first fills the builder from questionIndex, 1
                    // and the separator, and the capital count is appended after it.
                    text.StringFormatter.appendProgress(activity.questionIndex, 1, " / ", sb);
                    sb.append(activity.capitalNames.size());
                    textView.setText(sb.toString());
                    return;
                }
                // The round reward is one hint per 16 correct answers, using integer division: 40
                // correct gives 2, and 15 gives 0. The same quotient goes to Result as the hints
                // extra.
                int i = activity.correctCount / 16;
                activity.hints = activity.hints + i;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // The player is released once and set to null, so later code finds no player
                // rather than a released one.
                MediaPlayer mediaPlayer = activity.player;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    activity.player = null;
                }
                // Only a strictly higher count replaces the record; with the default of 0, any
                // first positive result is saved.
                if (activity.prefs.getInt("freePlayRecordAnswerWrite", 0) < activity.correctCount) {
                    activity.prefs.edit().putInt("freePlayRecordAnswerWrite", activity.correctCount).apply();
                }
                SharedPreferences.Editor edit = activity.prefs.edit();
                // Total play time adds this round's elapsed milliseconds to savedTime; for
                // example, 120000 saved plus 45000 elapsed stores 165000.
                long j = activity.savedTime;
                edit.putLong("playFreePlayWtite", (System.currentTimeMillis() - activity.startTime) + j).apply();
                // Elapsed time is read from the clock again at each use, so the compared, stored
                // and passed durations can differ by a few milliseconds. A new best is saved only
                // when the elapsed time is below bestTime.
                if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                    activity.prefs.edit().putLong("freePlayBestTimeWrite", System.currentTimeMillis() - activity.startTime).apply();
                }
                // Result gets the counts, league, elapsed time and awarded hints, and finish then
                // closes the quiz screen so going back does not return to it.
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctCount);
                activity.resultIntent.putExtra("total answers", activity.capitalNames.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.resultIntent.putExtra("hints", activity.correctCount / 16);
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            default:
                // Any mode other than 0 only calls showFeedback and leaves the question index
                // alone.
                activity.showFeedback(2131231118);
                return;
        }
    }

    private final void setInterval(long interval) {
    }

    private final void setDuration(long duration) {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int i = mode;
    }
}
