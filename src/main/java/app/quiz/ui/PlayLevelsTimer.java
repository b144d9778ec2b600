/*
 * Runs the delayed step after an answer in the typing quiz of PlayLevelsWrite, using a one-shot
 * CountDownTimer whose onFinish either resets the board for the next question or closes the game.
 * In mode 0, while answers remain, it shows all letter buttons, resizes the answer slots, zeroes
 * their source indexes and asks the activity to rebuild slots and letters. After the last answer
 * it saves hints and play time and opens Result. All state lives in the activity's public fields,
 * which this timer changes directly.
 */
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

import text.StringFormatter;

/**
 * CountDownTimer for PlayLevelsWrite.
 * Mode 0 (1000L): moves to the next question and resets the slots, or ends the game
 * Mode 1 (500L): resets the slot backgrounds
 */
public final class PlayLevelsTimer extends CountDownTimer {

    public final int mode;
    public final PlayLevelsWrite activity;

    public PlayLevelsTimer(PlayLevelsWrite activity, int mode) {
        // Duration and interval are equal, so the timer acts as a single delay: 500 ms for mode 1
        // and 1000 ms for every other mode.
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
                // Advance first, then compare. currentIndex is a zero-based index into answers, so
                // with 10 answers, going from 9 to 10 fails the check and ends the game.
                act.currentIndex++;
                // Clears the typed text so the next question starts with nothing entered.
                act.typedAnswer = "";
                // This runs before the end-of-list check, so the backgrounds are also repainted on
                // the final answer, just before Result opens.
                act.setSlotBackgrounds(R.drawable.yellow_slot_button_state);
                if (act.currentIndex < act.answers.size()) {
                    // All 21 letter buttons are made visible again before setupLetters runs at the
                    // end of this branch.
                    act.letter1.setVisibility(View.VISIBLE);
                    act.letter2.setVisibility(View.VISIBLE);
                    act.letter3.setVisibility(View.VISIBLE);
                    act.letter4.setVisibility(View.VISIBLE);
                    act.letter5.setVisibility(View.VISIBLE);
                    act.letter6.setVisibility(View.VISIBLE);
                    act.letter7.setVisibility(View.VISIBLE);
                    act.letter8.setVisibility(View.VISIBLE);
                    act.letter9.setVisibility(View.VISIBLE);
                    act.letter10.setVisibility(View.VISIBLE);
                    act.letter11.setVisibility(View.VISIBLE);
                    act.letter12.setVisibility(View.VISIBLE);
                    act.letter13.setVisibility(View.VISIBLE);
                    act.letter14.setVisibility(View.VISIBLE);
                    act.letter15.setVisibility(View.VISIBLE);
                    act.letter16.setVisibility(View.VISIBLE);
                    act.letter17.setVisibility(View.VISIBLE);
                    act.letter18.setVisibility(View.VISIBLE);
                    act.letter19.setVisibility(View.VISIBLE);
                    act.letter20.setVisibility(View.VISIBLE);
                    act.letter21.setVisibility(View.VISIBLE);

                    // Converts 25 dp and 2 dp to pixels for the current screen density. At density
                    // 2.0 a slot is 50 px square with 4 px margins, and the int cast drops any
                    // fraction.
                    int slotSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, act.getResources().getDisplayMetrics());
                    int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, act.getResources().getDisplayMetrics());
                    // One LayoutParams object is set on all 30 slots, so every slot gets the same
                    // size and margins.
                    LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(slotSizePx, slotSizePx);
                    slotParams.setMargins(marginPx, marginPx, marginPx, marginPx);
                    act.slot1.setLayoutParams(slotParams);
                    act.slot2.setLayoutParams(slotParams);
                    act.slot3.setLayoutParams(slotParams);
                    act.slot4.setLayoutParams(slotParams);
                    act.slot5.setLayoutParams(slotParams);
                    act.slot6.setLayoutParams(slotParams);
                    act.slot7.setLayoutParams(slotParams);
                    act.slot8.setLayoutParams(slotParams);
                    act.slot9.setLayoutParams(slotParams);
                    act.slot10.setLayoutParams(slotParams);
                    act.slot11.setLayoutParams(slotParams);
                    act.slot12.setLayoutParams(slotParams);
                    act.slot13.setLayoutParams(slotParams);
                    act.slot14.setLayoutParams(slotParams);
                    act.slot15.setLayoutParams(slotParams);
                    act.slot16.setLayoutParams(slotParams);
                    act.slot17.setLayoutParams(slotParams);
                    act.slot18.setLayoutParams(slotParams);
                    act.slot19.setLayoutParams(slotParams);
                    act.slot20.setLayoutParams(slotParams);
                    act.slot21.setLayoutParams(slotParams);
                    act.slot22.setLayoutParams(slotParams);
                    act.slot23.setLayoutParams(slotParams);
                    act.slot24.setLayoutParams(slotParams);
                    act.slot25.setLayoutParams(slotParams);
                    act.slot26.setLayoutParams(slotParams);
                    act.slot27.setLayoutParams(slotParams);
                    act.slot28.setLayoutParams(slotParams);
                    act.slot29.setLayoutParams(slotParams);
                    act.slot30.setLayoutParams(slotParams);
                    // Asks for a new layout pass so the changed sizes take effect.
                    act.slot30.requestLayout();
                    act.secondRow.setVisibility(View.VISIBLE);
                    act.clearSlots();
                    act.thirdRow.setVisibility(View.VISIBLE);
                    // All 30 slot source indexes go back to 0, so no slot keeps a value from the
                    // previous question when setupSlots and setupLetters run.
                    act.slotSource1 = 0;
                    act.slotSource2 = 0;
                    act.slotSource3 = 0;
                    act.slotSource4 = 0;
                    act.slotSource5 = 0;
                    act.slotSource6 = 0;
                    act.slotSource7 = 0;
                    act.slotSource8 = 0;
                    act.slotSource9 = 0;
                    act.slotSource10 = 0;
                    act.slotSource11 = 0;
                    act.slotSource12 = 0;
                    act.slotSource13 = 0;
                    act.slotSource14 = 0;
                    act.slotSource15 = 0;
                    act.slotSource16 = 0;
                    act.slotSource17 = 0;
                    act.slotSource18 = 0;
                    act.slotSource19 = 0;
                    act.slotSource20 = 0;
                    act.slotSource21 = 0;
                    act.slotSource22 = 0;
                    act.slotSource23 = 0;
                    act.slotSource24 = 0;
                    act.slotSource25 = 0;
                    act.slotSource26 = 0;
                    act.slotSource27 = 0;
                    act.slotSource28 = 0;
                    act.slotSource29 = 0;
                    act.slotSource30 = 0;
                    // setupSlots and then setupLetters rebuild the board for the new currentIndex.
                    // They run only after every reset above.
                    act.setupSlots();
                    act.setupLetters();
                    TextView counterText = act.progressText;
                    StringBuilder builder = new StringBuilder();
                    // Shows "current / total"
                    StringFormatter.appendProgress(act.currentIndex, 1, " / ", builder);
                    // The total, answers.size(), is appended after the formatter's output to
                    // complete the label.
                    counterText.setText(builder.append(act.answers.size()).toString());
                } else {
                    // This is the same save sequence as the end-of-game dialog in
                    // PlayLevelsDialogListener2. It adds one hint per four solved (12 solved adds
                    // 3), then saves hintsUsed and the running play time total.
                    act.hints += act.solvedCount / 4;
                    act.prefs.edit().putInt("hints", act.hints).apply();
                    act.prefs.edit().putInt("hintsUsed", act.hintsUsed).apply();
                    act.prefs.edit().putLong("playLevelsTimeWrite", act.savedPlayTime + (System.currentTimeMillis() - act.startTime)).apply();
                    if (act.soundPlayer != null) {
                        act.soundPlayer.release();
                        act.soundPlayer = null;
                    }
                    act.receiverIntent = new Intent(act, Result.class);
                    act.receiverIntent.putExtra("corect answers", act.solvedCount);
                    act.receiverIntent.putExtra("total answers", act.answers.size());
                    act.receiverIntent.putExtra("league", act.levelName);
                    act.receiverIntent.putExtra("time", System.currentTimeMillis() - act.startTime);
                    // This extra is solvedCount / 4, the same amount added to the stored hints
                    // above, so 12 solved sends 3.
                    act.receiverIntent.putExtra("hints", act.solvedCount / 4);
                    act.startActivity(act.receiverIntent);
                    // Finishing after Result starts closes the game screen, so no further timer
                    // work runs on it.
                    act.finish();
                }
                break;
            }
            default:
                // Mode 1 and any unlisted mode only repaint the slot backgrounds and leave the
                // index, letters and slots untouched.
                act.setSlotBackgrounds(R.drawable.yellow_slot_button_state);
                break;
        }
    }
}
