package app.quiz.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

import app.text.StringFormatter;

/**
 * CountDownTimer for PlayLevelsWrite.
 * Mode 0 (1000L): moves to the next question and resets the slots, or ends the game
 * Mode 1 (500L): resets the slot backgrounds
 */
public final class PlayLevelsTimer extends CountDownTimer {

    /**
     * 1 selects the 500 ms background reset. 0 and every other value use 1000 ms, and only 0
     * advances the level.
     */
    public final int mode;
    public final PlayLevelsWrite activity;

    public PlayLevelsTimer(PlayLevelsWrite activity, int mode) {
        // The interval equals the total, so the timer acts as a one-shot delay and onTick does
        // nothing.
        super(mode == 1 ? 500L : 1000L, mode == 1 ? 500L : 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        PlayLevelsWrite act = activity;
        switch (mode) {
            case 0: {
                // Advance first, then compare. levelIndex is a zero-based index into answers, so
                // with 10 answers, going from 9 to 10 fails the check and ends the game.
                act.levelIndex++;
                // The typed answer and slot backgrounds are cleared in both branches, before the
                // bounds check.
                act.typedAnswer = "";
                act.setAllBackgrounds(R.drawable.yellow_slot_button_state);
                if (act.levelIndex < act.answers.size()) {
                    // Restores all 21 letter buttons for the next level.
                    act.letterButton1.setVisibility(View.VISIBLE);
                    act.letterButton2.setVisibility(View.VISIBLE);
                    act.letterButton3.setVisibility(View.VISIBLE);
                    act.letterButton4.setVisibility(View.VISIBLE);
                    act.letterButton5.setVisibility(View.VISIBLE);
                    act.letterButton6.setVisibility(View.VISIBLE);
                    act.letterButton7.setVisibility(View.VISIBLE);
                    act.letterButton8.setVisibility(View.VISIBLE);
                    act.letterButton9.setVisibility(View.VISIBLE);
                    act.letterButton10.setVisibility(View.VISIBLE);
                    act.letterButton11.setVisibility(View.VISIBLE);
                    act.letterButton12.setVisibility(View.VISIBLE);
                    act.letterButton13.setVisibility(View.VISIBLE);
                    act.letterButton14.setVisibility(View.VISIBLE);
                    act.letterButton15.setVisibility(View.VISIBLE);
                    act.letterButton16.setVisibility(View.VISIBLE);
                    act.letterButton17.setVisibility(View.VISIBLE);
                    act.letterButton18.setVisibility(View.VISIBLE);
                    act.letterButton19.setVisibility(View.VISIBLE);
                    act.letterButton20.setVisibility(View.VISIBLE);
                    act.letterButton21.setVisibility(View.VISIBLE);

                    // Converts dp to px, truncated by the cast. At density 1.5, 25 dp is 37.5,
                    // giving 37 px, and 2 dp gives 3 px.
                    int slotSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, act.getResources().getDisplayMetrics());
                    int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, act.getResources().getDisplayMetrics());
                    // One LayoutParams instance is shared by all 30 slots, so changing it later
                    // changes every slot.
                    LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(slotSizePx, slotSizePx);
                    slotParams.setMargins(marginPx, marginPx, marginPx, marginPx);
                    act.answerSlot1.setLayoutParams(slotParams);
                    act.answerSlot2.setLayoutParams(slotParams);
                    act.answerSlot3.setLayoutParams(slotParams);
                    act.answerSlot4.setLayoutParams(slotParams);
                    act.answerSlot5.setLayoutParams(slotParams);
                    act.answerSlot6.setLayoutParams(slotParams);
                    act.answerSlot7.setLayoutParams(slotParams);
                    act.answerSlot8.setLayoutParams(slotParams);
                    act.answerSlot9.setLayoutParams(slotParams);
                    act.answerSlot10.setLayoutParams(slotParams);
                    act.answerSlot11.setLayoutParams(slotParams);
                    act.answerSlot12.setLayoutParams(slotParams);
                    act.answerSlot13.setLayoutParams(slotParams);
                    act.answerSlot14.setLayoutParams(slotParams);
                    act.answerSlot15.setLayoutParams(slotParams);
                    act.answerSlot16.setLayoutParams(slotParams);
                    act.answerSlot17.setLayoutParams(slotParams);
                    act.answerSlot18.setLayoutParams(slotParams);
                    act.answerSlot19.setLayoutParams(slotParams);
                    act.answerSlot20.setLayoutParams(slotParams);
                    act.answerSlot21.setLayoutParams(slotParams);
                    act.answerSlot22.setLayoutParams(slotParams);
                    act.answerSlot23.setLayoutParams(slotParams);
                    act.answerSlot24.setLayoutParams(slotParams);
                    act.answerSlot25.setLayoutParams(slotParams);
                    act.answerSlot26.setLayoutParams(slotParams);
                    act.answerSlot27.setLayoutParams(slotParams);
                    act.answerSlot28.setLayoutParams(slotParams);
                    act.answerSlot29.setLayoutParams(slotParams);
                    act.answerSlot30.setLayoutParams(slotParams);
                    act.answerSlot30.requestLayout();
                    act.secondAnswerRow.setVisibility(View.VISIBLE);
                    act.clearAllSlots();
                    act.thirdAnswerRow.setVisibility(View.VISIBLE);
                    // All 30 slot indices return to 0 before the two setup calls, which run last
                    // on the reset state.
                    act.slotLetterIndex1 = 0;
                    act.slotLetterIndex2 = 0;
                    act.slotLetterIndex3 = 0;
                    act.slotLetterIndex4 = 0;
                    act.slotLetterIndex5 = 0;
                    act.slotLetterIndex6 = 0;
                    act.slotLetterIndex7 = 0;
                    act.slotLetterIndex8 = 0;
                    act.slotLetterIndex9 = 0;
                    act.slotLetterIndex10 = 0;
                    act.slotLetterIndex11 = 0;
                    act.slotLetterIndex12 = 0;
                    act.slotLetterIndex13 = 0;
                    act.slotLetterIndex14 = 0;
                    act.slotLetterIndex15 = 0;
                    act.slotLetterIndex16 = 0;
                    act.slotLetterIndex17 = 0;
                    act.slotLetterIndex18 = 0;
                    act.slotLetterIndex19 = 0;
                    act.slotLetterIndex20 = 0;
                    act.slotLetterIndex21 = 0;
                    act.slotLetterIndex22 = 0;
                    act.slotLetterIndex23 = 0;
                    act.slotLetterIndex24 = 0;
                    act.slotLetterIndex25 = 0;
                    act.slotLetterIndex26 = 0;
                    act.slotLetterIndex27 = 0;
                    act.slotLetterIndex28 = 0;
                    act.slotLetterIndex29 = 0;
                    act.slotLetterIndex30 = 0;
                    act.setupLevelLayout();
                    act.setupLetterButtons();
                    TextView counterText = act.scoreText;
                    StringBuilder builder = new StringBuilder();
                    // Shows "current / total"
                    StringFormatter.appendProgress(act.levelIndex, 1, " / ", builder);
                    counterText.setText(builder.append(act.answers.size()).toString());
                } else {
                    // End of the level: the same saving and hand-off as PlayLevelsDialogListener2
                    // mode 0. For example, 12 solved adds 12 / 4 = 3 hints.
                    act.hints += act.solvedCount / 4;
                    act.prefs.edit().putInt("hints", act.hints).apply();
                    act.prefs.edit().putInt("hintsUsed", act.hintsUsed).apply();
                    // Saved time accumulates as savedPlayTime plus this session's milliseconds.
                    act.prefs.edit().putLong("playLevelsTimeWrite", act.savedPlayTime + (System.currentTimeMillis() - act.startTime)).apply();
                    // Nulled after release so that it is released only once.
                    if (act.soundPlayer != null) {
                        act.soundPlayer.release();
                        act.soundPlayer = null;
                    }
                    act.receiverIntent = new Intent(act, Result.class);
                    act.receiverIntent.putExtra("corect answers", act.solvedCount);
                    act.receiverIntent.putExtra("total answers", act.answers.size());
                    act.receiverIntent.putExtra("league", act.levelName);
                    act.receiverIntent.putExtra("time", System.currentTimeMillis() - act.startTime);
                    // Here the hints extra equals the bonus just added above.
                    act.receiverIntent.putExtra("hints", act.solvedCount / 4);
                    act.startActivity(act.receiverIntent);
                    act.finish();
                }
                break;
            }
            default:
                // Mode 1, and any mode other than 0, only resets the slot backgrounds after the
                // delay.
                act.setAllBackgrounds(R.drawable.yellow_slot_button_state);
                break;
        }
    }
}
