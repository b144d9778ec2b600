/*
 * Runs an endless spelling quiz: a capital's picture is shown and the player spells its name by
 * tapping letter buttons into up to three rows of answer slots, one row per word. onCreate loads
 * the settings and the index-aligned picture, name and link lists, and then calls setupLevelLayout
 * and setupLetterButtons, in that order, to pick a question, lay out its slots and scatter its
 * letters. fillSlot puts a letter in currentSlot, advanceSlot moves to the next free slot, and
 * checkAnswer judges the answer once it is complete. clearSlot undoes one slot. All of these share
 * the cursor fields, the slotLetterIndex fields and typedAnswer.
 */
package com.soldemex.world.capitals.city.quiz;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;



import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.ThemeUtils;
import app.quiz.ui.UnlimitedDialogListener2;
import app.quiz.ui.UnlimitedTimer;
import app.quiz.ui.UnlimitedWriteClickListener;
import app.quiz.ui.BannerAdListener;

/**
 * Endless spelling quiz, as in PlayLevelsWrite: each question is a capital drawn at random from
 * those whose names fit the three rows of ten slots. Slots are numbered 1 to 30 row by row and the
 * letter buttons 1 to 21. images, cityNames and wikiUrls are index-aligned.
 */
public class UnlimitedWrite extends AppCompatActivity {
    /**
     * The thirty answer slots, read back in order 1 to 30 through answerSlots(), so slot n is at
     * index n - 1.
     */
    public Button answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5, answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public Button answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15, answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public Button answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25, answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * The 21 letter buttons, in the order letterButtons() returns them; a button's 1-based number
     * is what slotLetterIndex fields and answerPositions hold.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7;
    public Button letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14;
    public Button letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21;
    // number of the letter button placed in each slot, 0 while the slot holds none
    public int slotLetterIndex1, slotLetterIndex2, slotLetterIndex3, slotLetterIndex4, slotLetterIndex5, slotLetterIndex6, slotLetterIndex7, slotLetterIndex8, slotLetterIndex9, slotLetterIndex10;
    public int slotLetterIndex11, slotLetterIndex12, slotLetterIndex13, slotLetterIndex14, slotLetterIndex15, slotLetterIndex16, slotLetterIndex17, slotLetterIndex18, slotLetterIndex19, slotLetterIndex20;
    public int slotLetterIndex21, slotLetterIndex22, slotLetterIndex23, slotLetterIndex24, slotLetterIndex25, slotLetterIndex26, slotLetterIndex27, slotLetterIndex28, slotLetterIndex29, slotLetterIndex30;
    // the rows of slots 11 to 20 and 21 to 30
    public LinearLayout firstAnswerRow, secondAnswerRow;
    public ImageView imageView;
    public TextView hintsView;
    /**
     * images holds drawable ids, cityNames the answers with spaces between words, and wikiUrls one
     * link string per question.
     */
    public ArrayList<Integer> images;
    public ArrayList<String> cityNames, wikiUrls;
    /**
     * The 1-based numbers of the letter buttons that hold the answer's letters, in answer order.
     */
    public ArrayList<Integer> answerPositions;
    /**
     * Index of the current question in the three lists, chosen at random by setupLevelLayout.
     */
    public int currentIndex = 0;
    /**
     * Incremented by checkAnswer only, and only on an exact match that ignores case.
     */
    public int correctAnswers = 0;
    /**
     * The slot the next letter goes into, the first slot of each word's row (1 to 10) and the last
     * slot of the answer.
     */
    public int currentSlot = 1, firstStart = 1, secondStart = 1, thirdStart = 1, lastSlot = 1;
    /**
     * Letter counts of the first, second and third word, with 0 for a word the name lacks; a zero
     * turns off the row jumps in advanceSlot and the spaces in checkAnswer.
     */
    public int firstLength, secondLength, thirdLength;
    /**
     * The text checkAnswer last built from the slots, spaces included; fillSlot compares its
     * length with the answer's to stop input once every slot is filled.
     */
    public String typedAnswer = "";
    /**
     * Set by showLetter and cleared by the next advanceSlot, which then resets every slot to the
     * default background, removing the highlight clearSlot put on the emptied slot.
     */
    public boolean slotCleared = false;
    /**
     * Fallback count used when prefs has no "hints" entry yet.
     */
    public final int defaultHints = 20;
    public int hints, hintsUsed, retryCount;
    public SharedPreferences prefs;
    public String league;
    public boolean soundOn, vibrationOn;
    public MediaPlayer soundPlayer;
    public Vibrator vibrator;
    public Random random;
    /**
     * savedPlayTime is read from prefs under "playUnlimitedWrite"; startTime is taken at the end
     * of onCreate, after the first question is set up.
     */
    public long savedPlayTime, startTime = 0L;
    public Intent resultIntent;
    public AlertDialog dialog;
    public MaxAdView bannerAd;
    public MaxRewardedAd rewardedAd;

    /**
     * The video offer. Its positive button hands UnlimitedDialogListener2 mode 1.
     */
    public static void showQuitDialog(UnlimitedWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new UnlimitedDialogListener2(write, 1));
        builder.show();
    }

    /**
     * Not enough hints. Its button hands UnlimitedDialogListener2 mode 2, which opens the video
     * offer.
     */
    public static void showInfoDialog(UnlimitedWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        builder.setPositiveButton(2131951949, new UnlimitedDialogListener2(write, 2));
        builder.show();
    }

    /**
     * Empties slot, shows its letter button again and makes it the slot the next letter goes into.
     */
    public static void clearSlot(UnlimitedWrite write, int slot) {
        // currentSlot is moved first so that the next letter tapped refills this slot rather than
        // the one the cursor had reached.
        write.currentSlot = slot;
        write.answerSlots()[slot - 1].setText("");
        // The slot's button number must be read before setSlotLetterIndex zeroes it, or showLetter
        // would get 0 and show nothing. showLetter also reruns checkAnswer, and because this slot
        // is now empty the shorter typedAnswer lets fillSlot take letters again.
        write.showLetter(write.slotLetterIndex(slot));
        write.setSlotLetterIndex(slot, 0);
        // All slots go back to the default drawable, then the emptied slot alone gets a second
        // drawable to mark it as the input point until advanceSlot sees slotCleared.
        write.setAllBackgrounds(2131231118);
        ThemeUtils.applyThemeBackground(write, 2131231125, null, write.answerSlots()[slot - 1]);
    }

    /**
     * Copies the text of letter button buttonNo into the current slot and hides the button, unless
     * the answer is complete or the current slot is past the answer's last slot.
     */
    public static void fillSlot(UnlimitedWrite write, int buttonNo) {
        // The lengths can only match once every slot holds a letter, because typedAnswer counts
        // the same spaces as the answer. This blocks taps while a full answer waits for
        // UnlimitedTimer.
        if (write.cityNames.get(write.currentIndex).length() != write.typedAnswer.length()) {
            // Once the cursor has passed the last slot of the answer, for example 18 after filling
            // slot 17 of a two-word name, taps are ignored.
            if (write.currentSlot <= write.lastSlot) {
                Button button = write.letterButtons()[buttonNo - 1];
                write.answerSlots()[write.currentSlot - 1].setText(button.getText());
                write.setSlotLetterIndex(write.currentSlot, buttonNo);
                // INVISIBLE hides the button but keeps its space, so the other letters do not
                // shift; showLetter makes it VISIBLE again.
                button.setVisibility(View.INVISIBLE);
                // Passing true skips slots that are still filled, so after refilling a cleared
                // slot the cursor jumps to the next empty one.
                write.advanceSlot(true);
            }
        }
    }

    /**
     * A new array is built on every call; index slot - 1 gives slot number slot.
     */
    public final Button[] answerSlots() {
        return new Button[]{answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5, answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10,
                answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15, answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20,
                answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25, answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30};
    }

    public final Button[] letterButtons() {
        return new Button[]{letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7,
                letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14,
                letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21};
    }

    /**
     * Any number other than 1 to 29 falls to the default and reads slot 30, including 0.
     */
    public final int slotLetterIndex(int slot) {
        switch (slot) {
            case 1: return slotLetterIndex1;
            case 2: return slotLetterIndex2;
            case 3: return slotLetterIndex3;
            case 4: return slotLetterIndex4;
            case 5: return slotLetterIndex5;
            case 6: return slotLetterIndex6;
            case 7: return slotLetterIndex7;
            case 8: return slotLetterIndex8;
            case 9: return slotLetterIndex9;
            case 10: return slotLetterIndex10;
            case 11: return slotLetterIndex11;
            case 12: return slotLetterIndex12;
            case 13: return slotLetterIndex13;
            case 14: return slotLetterIndex14;
            case 15: return slotLetterIndex15;
            case 16: return slotLetterIndex16;
            case 17: return slotLetterIndex17;
            case 18: return slotLetterIndex18;
            case 19: return slotLetterIndex19;
            case 20: return slotLetterIndex20;
            case 21: return slotLetterIndex21;
            case 22: return slotLetterIndex22;
            case 23: return slotLetterIndex23;
            case 24: return slotLetterIndex24;
            case 25: return slotLetterIndex25;
            case 26: return slotLetterIndex26;
            case 27: return slotLetterIndex27;
            case 28: return slotLetterIndex28;
            case 29: return slotLetterIndex29;
            default: return slotLetterIndex30;
        }
    }

    /**
     * Like slotLetterIndex, any number other than 1 to 29 writes slot 30.
     */
    public final void setSlotLetterIndex(int slot, int value) {
        switch (slot) {
            case 1: slotLetterIndex1 = value; break;
            case 2: slotLetterIndex2 = value; break;
            case 3: slotLetterIndex3 = value; break;
            case 4: slotLetterIndex4 = value; break;
            case 5: slotLetterIndex5 = value; break;
            case 6: slotLetterIndex6 = value; break;
            case 7: slotLetterIndex7 = value; break;
            case 8: slotLetterIndex8 = value; break;
            case 9: slotLetterIndex9 = value; break;
            case 10: slotLetterIndex10 = value; break;
            case 11: slotLetterIndex11 = value; break;
            case 12: slotLetterIndex12 = value; break;
            case 13: slotLetterIndex13 = value; break;
            case 14: slotLetterIndex14 = value; break;
            case 15: slotLetterIndex15 = value; break;
            case 16: slotLetterIndex16 = value; break;
            case 17: slotLetterIndex17 = value; break;
            case 18: slotLetterIndex18 = value; break;
            case 19: slotLetterIndex19 = value; break;
            case 20: slotLetterIndex20 = value; break;
            case 21: slotLetterIndex21 = value; break;
            case 22: slotLetterIndex22 = value; break;
            case 23: slotLetterIndex23 = value; break;
            case 24: slotLetterIndex24 = value; break;
            case 25: slotLetterIndex25 = value; break;
            case 26: slotLetterIndex26 = value; break;
            case 27: slotLetterIndex27 = value; break;
            case 28: slotLetterIndex28 = value; break;
            case 29: slotLetterIndex29 = value; break;
            default: slotLetterIndex30 = value;
        }
    }

    /**
     * Applies one drawable to all thirty slots.
     */
    public final void setAllBackgrounds(int drawable) {
        for (Button slot : answerSlots()) {
            ThemeUtils.applyThemeBackground(this, drawable, null, slot);
        }
    }

    /**
     * Moves currentSlot to the next slot that takes a letter, crossing to the next word's row, and
     * with skipFilled past the slots that hold a letter; then checks the answer.
     */
    public final void advanceSlot(boolean skipFilled) {
        // The slot highlight from clearSlot lasts only until the next letter is placed.
        if (slotCleared) {
            slotCleared = false;
            setAllBackgrounds(2131231118);
        }
        currentSlot++;
        // Crosses from the first word's row to the second once the first word is full. For "New
        // York", firstStart 4 and firstLength 3 make slot 7 give 7 - 4 >= 3, so the cursor jumps
        // to 4 + 10 = 14.
        if (currentSlot - firstStart >= firstLength && currentSlot < secondStart + 10 && secondLength > 0) {
            currentSlot = secondStart + 10;
        }
        // The same jump from the second row to the third. For a two-word name the check fails
        // because thirdLength is 0, and the cursor stays one past lastSlot, for example 18 for
        // "New York".
        if (currentSlot - secondStart >= secondLength + 10 && currentSlot < thirdStart + 20 && thirdLength > 0) {
            currentSlot = thirdStart + 20;
        }
        // Recursion ends at the first empty slot or past slot 30. Hidden slots have no text, so
        // the cursor stops there and fillSlot's lastSlot test takes over. checkAnswer runs once,
        // at the deepest call.
        if (skipFilled && currentSlot <= 30 && answerSlots()[currentSlot - 1].getText().length() > 0) {
            advanceSlot(true);
        } else {
            checkAnswer();
        }
    }

    /**
     * Joins the slots, a space before each further word, and judges the answer once it is as long
     * as the right one: UnlimitedTimer 0 brings the next question after a right answer, 1 resets the
     * slots' colour after a wrong one.
     */
    public final void checkAnswer() {
        StringBuilder typed = new StringBuilder();
        Button[] slots = answerSlots();
        // Hidden and unfilled slots add empty text, so only placed letters count. For "New York"
        // the result is "NEW" + " " + "YORK", eight characters, the same length as the answer.
        for (int i = 0; i < 30; i++) {
            // A space is added before slot 11 or slot 21 only when that row holds a word, matching
            // the single spaces in cityNames.
            if (i == 10 && secondLength > 0 || i == 20 && thirdLength > 0) {
                typed.append(' ');
            }
            typed.append(slots[i].getText());
        }
        typedAnswer = typed.toString();
        String answer = cityNames.get(currentIndex);
        // A shorter text means input is still going on, so nothing is judged and only typedAnswer
        // is updated, which is the case after clearSlot or showLetter.
        if (answer.length() == typedAnswer.length()) {
            // The sound plays for any complete answer, right or wrong.
            if (soundOn && soundPlayer != null) {
                soundPlayer.start();
            }
            // Case is ignored because setupLetterButtons puts the letters on the buttons in upper
            // case.
            if (answer.equalsIgnoreCase(typedAnswer)) {
                correctAnswers++;
                setAllBackgrounds(2131230989);
                new UnlimitedTimer(this, 0).start();
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                Toast.makeText(this, getResources().getString(2131952150), Toast.LENGTH_LONG).show();
                try {
                    // Shakes the picture from 20 pixels left back to its place over 650 ms with a
                    // bounce; any exception from the animation is only printed, so the
                    // wrong-answer path still goes on.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20, 0);
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setAllBackgrounds(2131230990);
                new UnlimitedTimer(this, 1).start();
            }
        }
    }

    public final void loadBanner() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout layout = findViewById(2131361949);
        // BannerAdListener gets the activity and the FrameLayout found here; auto refresh is
        // started before the first load.
        bannerAd.setListener(new BannerAdListener(this, layout));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    public final void loadRewardedAd() {
        // The instance is kept in rewardedAd so onDestroy can destroy it; RewardedAdDispatcher is
        // given this activity and the number 15.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 15));
        rewardedAd.loadAd();
    }

    /**
     * Draws the next question at random, shows its picture, centres each word in its own row of
     * ten, gives the other slots of a used row no room and hides the unused rows.
     */
    public final void setupLevelLayout() {
        // Questions are drawn with replacement, so the same capital can come up again, even twice
        // in a row.
        currentIndex = random.nextInt(cityNames.size());
        imageView.setBackgroundResource(images.get(currentIndex));
        // The name is split on single spaces, and only the first three words get a row. Each word
        // must have at most 10 letters, or its start column goes below 1 and slot indexes go out
        // of range.
        String[] words = cityNames.get(currentIndex).split(" ");
        firstLength = words[0].length();
        secondLength = words.length > 1 ? words[1].length() : 0;
        thirdLength = words.length > 2 ? words[2].length() : 0;
        int[] lengths = {firstLength, secondLength, thirdLength};
        int[] starts = new int[3];
        // One 0 by 0 params object is shared by every unused slot; it takes the slot out of the
        // row's width so that the word's slots stay together.
        LinearLayout.LayoutParams hidden = new LinearLayout.LayoutParams(0, 0);
        hidden.setMargins(0, 0, 0, 0);
        Button[] slots = answerSlots();
        for (int row = 0; row < 3; row++) {
            // Example: 6 letters start in column 3 and use columns 3 to 8.
            starts[row] = (10 - lengths[row]) / 2 + 1;
            if (lengths[row] > 0) {
                for (int column = 1; column <= 10; column++) {
                    if (column < starts[row] || column >= starts[row] + lengths[row]) {
                        slots[row * 10 + column - 1].setLayoutParams(hidden);
                    }
                }
                // Overwritten for each row that has a word, so it ends as the last slot of the
                // last word; for "New York" it is 10 + 4 + 4 - 1 = 17.
                lastSlot = row * 10 + starts[row] + lengths[row] - 1;
            }
        }
        firstStart = starts[0];
        secondStart = starts[1];
        thirdStart = starts[2];
        // INVISIBLE keeps a row's space in the layout, so the picture and buttons stay in the same
        // place for one-, two- and three-word names.
        if (secondLength == 0) {
            firstAnswerRow.setVisibility(View.INVISIBLE);
        }
        if (thirdLength == 0) {
            secondAnswerRow.setVisibility(View.INVISIBLE);
        }
        // Input starts at the first letter of the first word.
        currentSlot = firstStart;
    }

    /**
     * Puts the answer's letters, upper case, on randomly chosen letter buttons and random letters
     * on the others.
     */
    public final void setupLetterButtons() {
        // Spaces are removed, so only letters are spread over the buttons. The name must have at
        // most 21 letters, or subList throws.
        String letters = cityNames.get(currentIndex).replace(" ", "");
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        // The first letters.length() shuffled numbers, in answer order. For "New York" ("NewYork")
        // with order starting [5, 12, ...], button 5 shows "N" and button 12 shows "E".
        answerPositions = new ArrayList<>(order.subList(0, letters.length()));
        Button[] buttons = letterButtons();
        for (int i = 0; i < 21; i++) {
            // Filler letters are drawn from A to Z and can repeat the answer's letters, so a word
            // may also be spelled with buttons other than those in answerPositions.
            buttons[order.get(i) - 1].setText(i < letters.length() ? letters.substring(i, i + 1).toUpperCase() : "" + (char) ('A' + random.nextInt(26)));
        }
    }

    /**
     * Shows letter button buttonNo again (0 shows none) and rechecks the answer, which reopens
     * letter input after a full wrong answer.
     */
    public final void showLetter(int buttonNo) {
        slotCleared = true;
        // 0 means the slot held no letter, so no button needs showing.
        if (buttonNo > 0) {
            letterButtons()[buttonNo - 1].setVisibility(View.VISIBLE);
        }
        checkAnswer();
    }

    // empties every slot
    public final void clearAllSlots() {
        // Only the text changes; slotLetterIndex values and letter button visibility stay as they
        // are.
        for (Button slot : answerSlots()) {
            slot.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call. Slot and button numbers follow the
        // fields they are stored in, not the order of the ids.
        setContentView(2131558445);
        answerSlot1 = findViewById(2131362046);
        answerSlot2 = findViewById(2131362057);
        answerSlot3 = findViewById(2131362068);
        answerSlot4 = findViewById(2131362070);
        answerSlot5 = findViewById(2131362071);
        answerSlot6 = findViewById(2131362072);
        answerSlot7 = findViewById(2131362073);
        answerSlot8 = findViewById(2131362074);
        answerSlot9 = findViewById(2131362075);
        answerSlot10 = findViewById(2131362047);
        answerSlot11 = findViewById(2131362048);
        answerSlot12 = findViewById(2131362049);
        answerSlot13 = findViewById(2131362050);
        answerSlot14 = findViewById(2131362051);
        answerSlot15 = findViewById(2131362052);
        answerSlot16 = findViewById(2131362053);
        answerSlot17 = findViewById(2131362054);
        answerSlot18 = findViewById(2131362055);
        answerSlot19 = findViewById(2131362056);
        answerSlot20 = findViewById(2131362058);
        answerSlot21 = findViewById(2131362059);
        answerSlot22 = findViewById(2131362060);
        answerSlot23 = findViewById(2131362061);
        answerSlot24 = findViewById(2131362062);
        answerSlot25 = findViewById(2131362063);
        answerSlot26 = findViewById(2131362064);
        answerSlot27 = findViewById(2131362065);
        answerSlot28 = findViewById(2131362066);
        answerSlot29 = findViewById(2131362067);
        answerSlot30 = findViewById(2131362069);
        letterButton1 = findViewById(2131362082);
        letterButton2 = findViewById(2131362093);
        letterButton3 = findViewById(2131362096);
        letterButton4 = findViewById(2131362097);
        letterButton5 = findViewById(2131362098);
        letterButton6 = findViewById(2131362099);
        letterButton7 = findViewById(2131362100);
        letterButton8 = findViewById(2131362101);
        letterButton9 = findViewById(2131362102);
        letterButton10 = findViewById(2131362083);
        letterButton11 = findViewById(2131362084);
        letterButton12 = findViewById(2131362085);
        letterButton13 = findViewById(2131362086);
        letterButton14 = findViewById(2131362087);
        letterButton15 = findViewById(2131362088);
        letterButton16 = findViewById(2131362089);
        letterButton17 = findViewById(2131362090);
        letterButton18 = findViewById(2131362091);
        letterButton19 = findViewById(2131362092);
        letterButton20 = findViewById(2131362094);
        letterButton21 = findViewById(2131362095);
        imageView = findViewById(2131362262);
        ImageView hintMenu = findViewById(2131362278);
        ImageView music = findViewById(2131362264);
        hintsView = findViewById(2131362593);
        firstAnswerRow = findViewById(2131361827);
        secondAnswerRow = findViewById(2131361828);
        league = getIntent().getStringExtra("league");
        // Hints, hints used, sound, vibration, ad and play-time settings all come from this one
        // private preferences file.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        savedPlayTime = prefs.getLong("playUnlimitedWrite", 0L);
        // soundPlayer is released in onDestroy.
        soundPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        images = new ArrayList<>();
        cityNames = new ArrayList<>();
        wikiUrls = new ArrayList<>();
        TypedArray imageArray = getResources().obtainTypedArray(R.array.write_images);
        TypedArray answerArray = getResources().obtainTypedArray(R.array.write_answers);
        String[] linkArray = getResources().getStringArray(R.array.write_links);
        // The loop runs over the link array, so write_images and write_answers need at least as
        // many entries; a missing resource id reads as 0.
        for (int i = 0; i < linkArray.length; i++) {
            images.add(imageArray.getResourceId(i, 0));
            // Answer resources become names through ThemeUtils.addWriteString, which is handed
            // cityNames to fill.
            ThemeUtils.addWriteString(this, answerArray.getResourceId(i, 0), cityNames);
            wikiUrls.add(linkArray[i]);
        }
        // TypedArrays must be recycled once read; the values were already copied into the lists.
        imageArray.recycle();
        answerArray.recycle();
        // random has to exist before setupLevelLayout, which picks currentIndex with it, and
        // setupLetterButtons needs that index, so these three lines keep this order.
        random = new Random();
        setupLevelLayout();
        setupLetterButtons();
        // Codes 1 to 30 are the slots, 31 to 51 the letter buttons.
        Button[] slots = answerSlots();
        for (int i = 0; i < 30; i++) {
            slots[i].setOnClickListener(new UnlimitedWriteClickListener(this, i + 1));
        }
        Button[] buttons = letterButtons();
        for (int i = 0; i < 21; i++) {
            buttons[i].setOnClickListener(new UnlimitedWriteClickListener(this, i + 31));
        }
        // The hints counter gets an IndexedClickListener that, unlike the others, is given no
        // reference to this activity. Code 0 is the hint menu and 52 is the music icon.
        hintsView.setOnClickListener(new IndexedClickListener(15));
        hintMenu.setOnClickListener(new UnlimitedWriteClickListener(this, 0));
        music.setOnClickListener(new UnlimitedWriteClickListener(this, 52));
        startTime = System.currentTimeMillis();
        // The banner is loaded only while "showAds" is true, which is also the default; the
        // rewarded ad is always loaded.
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
    }

    @Override
    public final void onDestroy() {
        // bannerAd is null when ads were off. The rewarded ad and player are set to null after use
        // so nothing later uses a released object.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Back asks whether to quit; UnlimitedDialogListener2 mode 0 saves the record and shows Result.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity stays open until the dialog's positive
        // button acts; the negative button only dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new UnlimitedDialogListener2(this, 0));
            builder.show();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, so a hint count that changed
        // in prefs while the activity was paused is shown again.
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
    }
}
