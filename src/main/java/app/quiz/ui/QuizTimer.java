/*
 * Drives the timing of the PlayTimeWrite quiz in one of three modes, chosen by kind. Kind 0 is the
 * game clock: it runs for 30 minutes, lowers the activity's remaining time each second, and on
 * expiry saves results and opens the Result screen. Kind 1 is a one-second pause after an answer.
 * It then resets the letter and answer views for the next question, or ends the game after the
 * last one. Kind 2 is a half-second pause that only sets the status image, and every mode reads
 * and writes the activity's fields directly.
 */
package app.quiz.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.Result;

import text.StringFormatter;

public final class QuizTimer extends CountDownTimer {
    public final PlayTimeWrite activity;
    /**
     * Selects both the durations passed to CountDownTimer and the branch taken in onTick and
     * onFinish.
     */
    public final int kind;

    public QuizTimer(PlayTimeWrite activity, int kind) {
        // Total time and tick interval in ms: kind 1 gives 1000 and 1000, kind 2 gives 500 and
        // 500, and kind 0 or any other kind gives 1,800,000 (30 minutes) with a 1000 tick.
        super(
                kind == 1 ? 1_000 : ( kind == 2 ? 500 : 1_800_000 ),
                kind == 1 ? 1_000 : ( kind == 2 ? 500 : 1_000 )
        );
        this.kind = kind;
        this.activity = activity;
    }

    private void setInterval(long delay) {}
    private void setDelay(long delay){}

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                // Each tick removes exactly one second instead of reading millisUntilFinished, so
                // 60,000 becomes 59,000.
                activity.TIME_TO_COUNT -= 1000;
                // The base is set to the current elapsed realtime minus the remaining time, so the
                // gap between now and the base equals TIME_TO_COUNT, 59,000 ms in the example
                // above.
                activity.timerTxt.setBase(
                        SystemClock.elapsedRealtime() - activity.TIME_TO_COUNT
                );
                break;
            case 1:
                // The two short pause modes do no work per tick.
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                try {
                    // Wrapped in try so that a null or failing gameTimer is only logged and the
                    // saving below still runs.
                    activity.gameTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One hint per 16 correct answers, rounded down, so 35 correct adds 2.
                int correctHints = activity.corectTotal / 16;
                activity.crrectHintsNr = activity.crrectHintsNr + correctHints;
                activity.prefs.edit()
                        .putInt("hints", activity.crrectHintsNr)
                        .apply();

                activity.prefs.edit()
                        .putInt("hintsUsed", activity.hintsUsed)
                        .apply();

                if (activity.mp != null) {
                    activity.mp.release();
                    activity.mp = null;
                }
                // The stored record is raised only by a strictly higher total.
                if (activity.prefs.getInt("playTimeRecordAnswerWrite", 0) < activity.corectTotal) {
                    activity.prefs.edit()
                            .putInt("playTimeRecordAnswerWrite", activity.corectTotal)
                            .apply();
                }

                // Accumulated play time is the total saved before this game plus the time elapsed
                // since startTime.
                activity.prefs.edit()
                        .putLong(
                                "playPlayTimeWrite",
                                activity.oldTotalPlayTime + (System.currentTimeMillis() - activity.startTime)
                        )
                        .apply();

                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.corectTotal);
                activity.resultIntent.putExtra("total answers", activity.countriesList.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // The same quotient corectTotal / 16 is sent as the hints extra, so it matches
                // what was added to the balance above.
                activity.resultIntent.putExtra("hints", activity.corectTotal / 16);
                activity.startActivity(activity.resultIntent);
                activity.finish();
                break;
            case 1:
                // Moves to the next question and clears the typed answer before the bounds check
                // below.
                activity.qUAnswM++;
                activity.qUAnsw = "";
                activity.setStatusImage(2131231118);
                // qUAnswM is now the index of the question to show, so reaching the list size
                // means the last question was answered.
                if (activity.qUAnswM < activity.countriesList.size()) {
                    // Each of the 21 letter views is made visible again for the new question.
                    activity.letterView1.setVisibility(View.VISIBLE);
                    activity.letterView2.setVisibility(View.VISIBLE);
                    activity.letterView3.setVisibility(View.VISIBLE);
                    activity.letterView4.setVisibility(View.VISIBLE);
                    activity.letterView5.setVisibility(View.VISIBLE);
                    activity.letterView6.setVisibility(View.VISIBLE);
                    activity.letterView7.setVisibility(View.VISIBLE);
                    activity.letterView8.setVisibility(View.VISIBLE);
                    activity.letterView9.setVisibility(View.VISIBLE);
                    activity.letterView10.setVisibility(View.VISIBLE);
                    activity.letterView11.setVisibility(View.VISIBLE);
                    activity.letterView12.setVisibility(View.VISIBLE);
                    activity.letterView13.setVisibility(View.VISIBLE);
                    activity.letterView14.setVisibility(View.VISIBLE);
                    activity.letterView15.setVisibility(View.VISIBLE);
                    activity.letterView16.setVisibility(View.VISIBLE);
                    activity.letterView17.setVisibility(View.VISIBLE);
                    activity.letterView18.setVisibility(View.VISIBLE);
                    activity.letterView19.setVisibility(View.VISIBLE);
                    activity.letterView20.setVisibility(View.VISIBLE);
                    activity.letterView21.setVisibility(View.VISIBLE);

                    // Box size and margin are converted from dp to px and truncated by the cast,
                    // so at density 2.0, 25 dp gives 50 px and 2 dp gives 4 px.
                    int newPxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity.getResources().getDisplayMetrics());
                    int newPxMarg = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics());
                    // One LayoutParams object is shared by all 30 boxes, so changing it later
                    // changes every box at once.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(newPxSize, newPxSize);
                    lp.setMargins(newPxMarg, newPxMarg, newPxMarg, newPxMarg);


                    activity.answerBox1.setLayoutParams(lp);
                    activity.answerBox2.setLayoutParams(lp);
                    activity.answerBox3.setLayoutParams(lp);
                    activity.answerBox4.setLayoutParams(lp);
                    activity.answerBox5.setLayoutParams(lp);
                    activity.answerBox6.setLayoutParams(lp);
                    activity.answerBox7.setLayoutParams(lp);
                    activity.answerBox8.setLayoutParams(lp);
                    activity.answerBox9.setLayoutParams(lp);
                    activity.answerBox10.setLayoutParams(lp);
                    activity.answerBox11.setLayoutParams(lp);
                    activity.answerBox12.setLayoutParams(lp);
                    activity.answerBox13.setLayoutParams(lp);
                    activity.answerBox14.setLayoutParams(lp);
                    activity.answerBox15.setLayoutParams(lp);
                    activity.answerBox16.setLayoutParams(lp);
                    activity.answerBox17.setLayoutParams(lp);
                    activity.answerBox18.setLayoutParams(lp);
                    activity.answerBox19.setLayoutParams(lp);
                    activity.answerBox20.setLayoutParams(lp);
                    activity.answerBox21.setLayoutParams(lp);
                    activity.answerBox22.setLayoutParams(lp);
                    activity.answerBox23.setLayoutParams(lp);
                    activity.answerBox24.setLayoutParams(lp);
                    activity.answerBox25.setLayoutParams(lp);
                    activity.answerBox26.setLayoutParams(lp);
                    activity.answerBox27.setLayoutParams(lp);
                    activity.answerBox28.setLayoutParams(lp);
                    activity.answerBox29.setLayoutParams(lp);
                    activity.answerBox30.setLayoutParams(lp);
                    activity.answerBox30.requestLayout();

                    activity.answerContainer.setVisibility(View.VISIBLE);

                    activity.prepareQuestion();

                    activity.pbTxt.setVisibility(View.VISIBLE);

                    // All 30 box states are set to 0 after prepareQuestion runs, so the new
                    // question starts with every box in state 0.
                    activity.boxState1 = 0;
                    activity.boxState2 = 0;
                    activity.boxState3 = 0;
                    activity.boxState4 = 0;
                    activity.boxState5 = 0;
                    activity.boxState6 = 0;
                    activity.boxState7 = 0;
                    activity.boxState8 = 0;
                    activity.boxState9 = 0;
                    activity.boxState10 = 0;
                    activity.boxState11 = 0;
                    activity.boxState12 = 0;
                    activity.boxState13 = 0;
                    activity.boxState14 = 0;
                    activity.boxState15 = 0;
                    activity.boxState16 = 0;
                    activity.boxState17 = 0;
                    activity.boxState18 = 0;
                    activity.boxState19 = 0;
                    activity.boxState20 = 0;
                    activity.boxState21 = 0;
                    activity.boxState22 = 0;
                    activity.boxState23 = 0;
                    activity.boxState24 = 0;
                    activity.boxState25 = 0;
                    activity.boxState26 = 0;
                    activity.boxState27 = 0;
                    activity.boxState28 = 0;
                    activity.boxState29 = 0;
                    activity.boxState30 = 0;

                    activity.countWr();
                    activity.setCasettesUsed();
                    // The progress label is the formatter's output for qUAnswM followed by the
                    // list size, so a 20-question list ends the text with 20.
                    StringBuilder progress = new StringBuilder();
                    StringFormatter.appendProgress(
                            activity.qUAnswM,
                            1,
                            " / ",
                            progress
                    );
                    activity.qNrTxt.setText(
                            progress.append(
                                    activity.countriesList.size()
                            ).toString()
                    );

                } else {
                    // Last question answered: this runs the same save-and-exit steps as kind 0,
                    // plus a best-time check.
                    try {
                        activity.gameTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // correctHints is declared in case 0 above; the switch body is one scope, so
                    // this assignment depends on that declaration staying where it is.
                    correctHints = activity.corectTotal / 16;
                    activity.crrectHintsNr = activity.crrectHintsNr + correctHints;
                    activity.prefs.edit()
                            .putInt("hints", activity.crrectHintsNr)
                            .apply();

                    activity.prefs.edit()
                            .putInt("hintsUsed", activity.hintsUsed)
                            .apply();

                    if (activity.mp != null) {
                        activity.mp.release();
                        activity.mp = null;
                    }
                    if (activity.prefs.getInt("playTimeRecordAnswerWrite", 0) < activity.corectTotal) {
                        activity.prefs.edit()
                                .putInt("playTimeRecordAnswerWrite", activity.corectTotal)
                                .apply();
                    }


                    // Each System.currentTimeMillis call is separate, so the elapsed times saved
                    // here, compared below and sent to Result can differ by a few milliseconds.
                    activity.prefs.edit()
                            .putLong(
                                    "playPlayTimeWrite",
                                    activity.oldTotalPlayTime + (System.currentTimeMillis() - activity.startTime)
                            )
                            .apply();

                    // A best time is stored only when this run is strictly faster than bestTime,
                    // so 95,000 ms elapsed against 120,000 saves 95,000.
                    if (activity.bestTime > (System.currentTimeMillis() - activity.startTime)) {
                        activity.prefs.edit()
                                .putLong(
                                        "playTimeBestTimeWrite",
                                        System.currentTimeMillis() - activity.startTime
                                )
                                .apply();
                    }
                    activity.resultIntent = new Intent(activity, Result.class);
                    activity.resultIntent.putExtra("corect answers", activity.corectTotal);
                    activity.resultIntent.putExtra("total answers", activity.countriesList.size());
                    activity.resultIntent.putExtra("league", activity.league);
                    activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                    activity.resultIntent.putExtra("hints", activity.corectTotal / 16);

                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
                break;
            default:
                // Kind 2, and any kind other than 0 and 1, only sets the status image to the same
                // value that kind 1 sets after an answer.
                activity.setStatusImage(2131231118);
                break;
        }
    }
}
