/*
 * A one-shot delay for a PlayCountryWrite screen: onTick does nothing, so only onFinish matters.
 * Kind 1 waits 500 ms, and every other kind waits 1000 ms. When kind 0 finishes, it moves to the
 * next answer. If an answer remains, it restores the hint icons, resets the size and state of all
 * 30 answer slots and rebuilds keys and slots. After the last answer it banks hints, saves the
 * record and times, and opens Result. Other kinds only reset the feedback image. All work is done
 * by writing the screen's public fields directly.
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

import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.Result;

public final class RoundTimer extends CountDownTimer{
    /**
     * 1 picks the 500 ms delay, 0 picks the advance-or-finish behaviour, and any other value only
     * resets the feedback image.
     */
    public final int kind;
    public final PlayCountryWrite screen;

    public RoundTimer(PlayCountryWrite activity, int kind) {
        // The duration and the tick interval are equal, so with 1000 ms onFinish runs about one
        // second after start() and no tick does any work.
        super(kind != 1 ? 1000L : 500L, kind != 1 ? 1000L : 500L);
        this.kind = kind;
        this.screen = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        PlayCountryWrite b = this.screen;
        switch (kind) {
            case 0:
                // The index is advanced before the bounds check, so after the last answer it
                // equals answers.size(). For example, with 20 answers, index 19 becomes 20, 20 <
                // 20 is false, and the round ends.
                b.currentIndex++;
                b.typedAnswer = "";
                // The feedback image is reset before the check, so it changes whether or not the
                // round ends.
                b.setFeedbackImage(2131231118);
                if (b.currentIndex < b.answers.size()) {
                    // All 21 hint icons are shown again for the new answer.
                    b.hintIcon1.setVisibility(View.VISIBLE);
                    b.hintIcon2.setVisibility(View.VISIBLE);
                    b.hintIcon3.setVisibility(View.VISIBLE);
                    b.hintIcon4.setVisibility(View.VISIBLE);
                    b.hintIcon5.setVisibility(View.VISIBLE);
                    b.hintIcon6.setVisibility(View.VISIBLE);
                    b.hintIcon7.setVisibility(View.VISIBLE);
                    b.hintIcon8.setVisibility(View.VISIBLE);
                    b.hintIcon9.setVisibility(View.VISIBLE);
                    b.hintIcon10.setVisibility(View.VISIBLE);
                    b.hintIcon11.setVisibility(View.VISIBLE);
                    b.hintIcon12.setVisibility(View.VISIBLE);
                    b.hintIcon13.setVisibility(View.VISIBLE);
                    b.hintIcon14.setVisibility(View.VISIBLE);
                    b.hintIcon15.setVisibility(View.VISIBLE);
                    b.hintIcon16.setVisibility(View.VISIBLE);
                    b.hintIcon17.setVisibility(View.VISIBLE);
                    b.hintIcon18.setVisibility(View.VISIBLE);
                    b.hintIcon19.setVisibility(View.VISIBLE);
                    b.hintIcon20.setVisibility(View.VISIBLE);
                    b.hintIcon21.setVisibility(View.VISIBLE);
                    // On a screen with density 2.0, each slot is 50 px square with 4
                    // px margins.
                    int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)25, b.getResources().getDisplayMetrics());
                    int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)2, b.getResources().getDisplayMetrics());
                    // One LayoutParams object is shared by all 30 slots, so a later change to it
                    // would affect every slot.
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    b.answerSlot1.setLayoutParams(layoutParams);
                    b.answerSlot2.setLayoutParams(layoutParams);
                    b.answerSlot3.setLayoutParams(layoutParams);
                    b.answerSlot4.setLayoutParams(layoutParams);
                    b.answerSlot5.setLayoutParams(layoutParams);
                    b.answerSlot6.setLayoutParams(layoutParams);
                    b.answerSlot7.setLayoutParams(layoutParams);
                    b.answerSlot8.setLayoutParams(layoutParams);
                    b.answerSlot9.setLayoutParams(layoutParams);
                    b.answerSlot10.setLayoutParams(layoutParams);
                    b.answerSlot11.setLayoutParams(layoutParams);
                    b.answerSlot12.setLayoutParams(layoutParams);
                    b.answerSlot13.setLayoutParams(layoutParams);
                    b.answerSlot14.setLayoutParams(layoutParams);
                    b.answerSlot15.setLayoutParams(layoutParams);
                    b.answerSlot16.setLayoutParams(layoutParams);
                    b.answerSlot17.setLayoutParams(layoutParams);
                    b.answerSlot18.setLayoutParams(layoutParams);
                    b.answerSlot19.setLayoutParams(layoutParams);
                    b.answerSlot20.setLayoutParams(layoutParams);
                    b.answerSlot21.setLayoutParams(layoutParams);
                    b.answerSlot22.setLayoutParams(layoutParams);
                    b.answerSlot23.setLayoutParams(layoutParams);
                    b.answerSlot24.setLayoutParams(layoutParams);
                    b.answerSlot25.setLayoutParams(layoutParams);
                    b.answerSlot26.setLayoutParams(layoutParams);
                    b.answerSlot27.setLayoutParams(layoutParams);
                    b.answerSlot28.setLayoutParams(layoutParams);
                    b.answerSlot29.setLayoutParams(layoutParams);
                    b.answerSlot30.setLayoutParams(layoutParams);
                    b.answerSlot30.requestLayout();
                    b.answerLayout.setVisibility(View.VISIBLE);
                    // The answer area is shown again, the letters are reset, and then the letter
                    // area is shown.
                    b.resetLetters();
                    b.lettersLayout.setVisibility(View.VISIBLE);
                    // Every slot state returns to 0 before setupLetterKeys and setupAnswerSlots
                    // run, so both calls start from cleared slots for the new answer.
                    b.slotState1 = 0;
                    b.slotState2 = 0;
                    b.slotState3 = 0;
                    b.slotState4 = 0;
                    b.slotState5 = 0;
                    b.slotState6 = 0;
                    b.slotState7 = 0;
                    b.slotState8 = 0;
                    b.slotState9 = 0;
                    b.slotState10 = 0;
                    b.slotState11 = 0;
                    b.slotState12 = 0;
                    b.slotState13 = 0;
                    b.slotState14 = 0;
                    b.slotState15 = 0;
                    b.slotState16 = 0;
                    b.slotState17 = 0;
                    b.slotState18 = 0;
                    b.slotState19 = 0;
                    b.slotState20 = 0;
                    b.slotState21 = 0;
                    b.slotState22 = 0;
                    b.slotState23 = 0;
                    b.slotState24 = 0;
                    b.slotState25 = 0;
                    b.slotState26 = 0;
                    b.slotState27 = 0;
                    b.slotState28 = 0;
                    b.slotState29 = 0;
                    b.slotState30 = 0;
                    b.setupLetterKeys();
                    b.setupAnswerSlots();
                    // The int addition happens before the string concatenation. With
                    // currentIndex 3 of 20, this shows "4 / 20", not "31 / 20".
                    b.progressText.setText(b.currentIndex + 1 + " / " + b.answers.size());
                    return;
                }
                // End of round: one hint is added per full 16 correct answers, so 35 correct adds
                // 2. The same correctCount / 16 is sent to Result as "hints".
                int earnedHints = b.correctCount / 16;
                b.hintCount = b.hintCount + earnedHints;
                b.prefs.edit().putInt("hints", b.hintCount).apply();
                b.prefs.edit().putInt("hintsUsed", b.hintsUsed).apply();
                // The player is released and nulled before leaving the screen.
                MediaPlayer player = b.player;
                if (player != null) {
                    player.release();
                    b.player = null;
                }
                // The stored record only rises: with 12 stored, 15 correct writes 15 and 10
                // correct leaves 12. A missing key reads as 0.
                if (b.prefs.getInt("countryBrandRecordAnswerWrite", 0) < b.correctCount) {
                    b.prefs.edit().putInt("countryBrandRecordAnswerWrite", b.correctCount).apply();
                }
                SharedPreferences.Editor editor = b.prefs.edit();
                // The saved total is pausedTime plus the time since startTime.
                editor.putLong("playCountryBrandTimeWrite", b.pausedTime + (System.currentTimeMillis() - b.startTime)).apply();
                // The best time is written only when this session took less than bestTime; with
                // bestTime 90000 and 75000 ms elapsed, 75000 is stored. The clock is read
                // separately for the check and for the write.
                if (b.bestTime > System.currentTimeMillis() - b.startTime) {
                    b.prefs.edit().putLong("countryBrandBestTimeWrite", System.currentTimeMillis() - b.startTime).apply();
                }
                // The extras use the same keys as the other result launches in these screens.
                b.resultIntent = new Intent(b, Result.class);
                b.resultIntent.putExtra("corect answers", b.correctCount);
                b.resultIntent.putExtra("total answers", b.answers.size());
                b.resultIntent.putExtra("league", b.league);
                b.resultIntent.putExtra("time", System.currentTimeMillis() - b.startTime);
                b.resultIntent.putExtra("hints", b.correctCount / 16);
                b.startActivity(b.resultIntent);
                b.finish();
                return;
            default:
                // Other kinds only swap the feedback image back, leaving the index and the slots
                // unchanged.
                b.setFeedbackImage(2131231118);
        }
    }

}
