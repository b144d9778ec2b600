/*
 * Runs the delayed reset between questions of UnlimitedWrite as a one-shot CountDownTimer that
 * does its work in onFinish. Mode 0 clears the typed answer, repaints the slot backgrounds, shows
 * all letter buttons, gives the 30 answer slots a fixed size and zeroes their letter indexes. It
 * then asks the activity to lay out the next level and its letter buttons. Mode 1 and any other
 * value only repaint the slot backgrounds. Unlike PlayLevelsTimer, it never advances an index and
 * never ends the game.
 */
package app.quiz.ui;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

/**
 * CountDownTimer for UnlimitedWrite.
 * Mode 0 (1000L): resets the letters and slots for the next question
 * Mode 1 (500L): resets the slot backgrounds
 */
public final class UnlimitedTimer extends CountDownTimer {

    public final int mode;
    public final UnlimitedWrite activity;

    public UnlimitedTimer(UnlimitedWrite activity, int mode) {
        // Duration equals interval, so the timer is one delay of 500 ms for mode 1 and 1000 ms for
        // any other mode.
        super(mode == 1 ? 500L : 1000L, mode == 1 ? 500L : 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        UnlimitedWrite act = activity;
        switch (mode) {
            case 0: {
                UnlimitedWrite ctx = act;
                // Cleared first so nothing typed for the previous question carries over.
                ctx.typedAnswer = "";
                ctx.setAllBackgrounds(R.drawable.yellow_slot_button_state);
                // All 21 letter buttons are shown again before setupLetterButtons runs at the end
                // of this branch.
                ctx.letterButton1.setVisibility(View.VISIBLE);
                ctx.letterButton2.setVisibility(View.VISIBLE);
                ctx.letterButton3.setVisibility(View.VISIBLE);
                ctx.letterButton4.setVisibility(View.VISIBLE);
                ctx.letterButton5.setVisibility(View.VISIBLE);
                ctx.letterButton6.setVisibility(View.VISIBLE);
                ctx.letterButton7.setVisibility(View.VISIBLE);
                ctx.letterButton8.setVisibility(View.VISIBLE);
                ctx.letterButton9.setVisibility(View.VISIBLE);
                ctx.letterButton10.setVisibility(View.VISIBLE);
                ctx.letterButton11.setVisibility(View.VISIBLE);
                ctx.letterButton12.setVisibility(View.VISIBLE);
                ctx.letterButton13.setVisibility(View.VISIBLE);
                ctx.letterButton14.setVisibility(View.VISIBLE);
                ctx.letterButton15.setVisibility(View.VISIBLE);
                ctx.letterButton16.setVisibility(View.VISIBLE);
                ctx.letterButton17.setVisibility(View.VISIBLE);
                ctx.letterButton18.setVisibility(View.VISIBLE);
                ctx.letterButton19.setVisibility(View.VISIBLE);
                ctx.letterButton20.setVisibility(View.VISIBLE);
                ctx.letterButton21.setVisibility(View.VISIBLE);

                // Converts 25 dp and 2 dp to pixels for the screen density. At density 3.0 slots
                // are 75 px square with 6 px margins, and the int cast drops any fraction.
                int slotSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, ctx.getResources().getDisplayMetrics());
                int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, ctx.getResources().getDisplayMetrics());
                // A single LayoutParams instance is set on all 30 slots, so all of them share one
                // size and one set of margins.
                LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(slotSizePx, slotSizePx);
                slotParams.setMargins(marginPx, marginPx, marginPx, marginPx);
                ctx.answerSlot1.setLayoutParams(slotParams);
                ctx.answerSlot2.setLayoutParams(slotParams);
                ctx.answerSlot3.setLayoutParams(slotParams);
                ctx.answerSlot4.setLayoutParams(slotParams);
                ctx.answerSlot5.setLayoutParams(slotParams);
                ctx.answerSlot6.setLayoutParams(slotParams);
                ctx.answerSlot7.setLayoutParams(slotParams);
                ctx.answerSlot8.setLayoutParams(slotParams);
                ctx.answerSlot9.setLayoutParams(slotParams);
                ctx.answerSlot10.setLayoutParams(slotParams);
                ctx.answerSlot11.setLayoutParams(slotParams);
                ctx.answerSlot12.setLayoutParams(slotParams);
                ctx.answerSlot13.setLayoutParams(slotParams);
                ctx.answerSlot14.setLayoutParams(slotParams);
                ctx.answerSlot15.setLayoutParams(slotParams);
                ctx.answerSlot16.setLayoutParams(slotParams);
                ctx.answerSlot17.setLayoutParams(slotParams);
                ctx.answerSlot18.setLayoutParams(slotParams);
                ctx.answerSlot19.setLayoutParams(slotParams);
                ctx.answerSlot20.setLayoutParams(slotParams);
                ctx.answerSlot21.setLayoutParams(slotParams);
                ctx.answerSlot22.setLayoutParams(slotParams);
                ctx.answerSlot23.setLayoutParams(slotParams);
                ctx.answerSlot24.setLayoutParams(slotParams);
                ctx.answerSlot25.setLayoutParams(slotParams);
                ctx.answerSlot26.setLayoutParams(slotParams);
                ctx.answerSlot27.setLayoutParams(slotParams);
                ctx.answerSlot28.setLayoutParams(slotParams);
                ctx.answerSlot29.setLayoutParams(slotParams);
                ctx.answerSlot30.setLayoutParams(slotParams);
                // Asks for a new layout pass so the changed slot sizes take effect.
                ctx.answerSlot30.requestLayout();
                ctx.firstAnswerRow.setVisibility(View.VISIBLE);
                // Slot contents are cleared between making the first and second answer rows
                // visible.
                ctx.clearAllSlots();
                ctx.secondAnswerRow.setVisibility(View.VISIBLE);
                // All 30 letter indexes are reset to 0 before setupLevelLayout and
                // setupLetterButtons run.
                ctx.slotLetterIndex1 = 0;
                ctx.slotLetterIndex2 = 0;
                ctx.slotLetterIndex3 = 0;
                ctx.slotLetterIndex4 = 0;
                ctx.slotLetterIndex5 = 0;
                ctx.slotLetterIndex6 = 0;
                ctx.slotLetterIndex7 = 0;
                ctx.slotLetterIndex8 = 0;
                ctx.slotLetterIndex9 = 0;
                ctx.slotLetterIndex10 = 0;
                ctx.slotLetterIndex11 = 0;
                ctx.slotLetterIndex12 = 0;
                ctx.slotLetterIndex13 = 0;
                ctx.slotLetterIndex14 = 0;
                ctx.slotLetterIndex15 = 0;
                ctx.slotLetterIndex16 = 0;
                ctx.slotLetterIndex17 = 0;
                ctx.slotLetterIndex18 = 0;
                ctx.slotLetterIndex19 = 0;
                ctx.slotLetterIndex20 = 0;
                ctx.slotLetterIndex21 = 0;
                ctx.slotLetterIndex22 = 0;
                ctx.slotLetterIndex23 = 0;
                ctx.slotLetterIndex24 = 0;
                ctx.slotLetterIndex25 = 0;
                ctx.slotLetterIndex26 = 0;
                ctx.slotLetterIndex27 = 0;
                ctx.slotLetterIndex28 = 0;
                ctx.slotLetterIndex29 = 0;
                ctx.slotLetterIndex30 = 0;
                // setupLevelLayout runs first and setupLetterButtons second, and both run only
                // after every reset above.
                ctx.setupLevelLayout();
                ctx.setupLetterButtons();
                break;
            }
            default:
                // Repaints only the slot backgrounds and leaves the letters, slots and indexes as
                // they are.
                act.setAllBackgrounds(R.drawable.yellow_slot_button_state);
                break;
        }
    }
}
