/*
 * Runs a spelling quiz over shuffled questions, one question at a time. onCreate reads settings
 * and resources, shuffles the three aligned lists, then calls setupLetterKeys and
 * setupAnswerSlots, and wires every slot and letter button to a listener. A tap on a letter goes
 * through handleOptionClick into updateLetterState, which ends in checkAnswer; checkAnswer starts
 * a RoundTimer once every slot of the answer holds a letter. The slotState fields link each slot
 * to the letter button that filled it, and hintSlots links each answer position to its button.
 * setupLetterKeys must run before setActiveSlot, and setupAnswerSlots before any slot movement,
 * because these methods read the lists and word lengths that those two set up.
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
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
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

import app.quiz.ui.BannerAdListener2;
import app.quiz.ui.CountryWriteDialogClickListener;
import app.quiz.ui.CountryWriteOptionClickListener;
import app.quiz.ui.DialogClickListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.RoundTimer;

/**
 * Spelling twin of PlayCountry: the player spells the country of the city shown with 21 letter
 * buttons (hintIcon1 to hintIcon21) into up to three rows of ten slots (answerSlot1 to answerSlot30,
 * row r holding slots 10(r-1)+1 to 10r), as in PlayLevelsWrite, whose layout it shares. images,
 * answers and links are index-aligned per question; only countries that fit the grid are asked.
 */
public class PlayCountryWrite extends AppCompatActivity {
    public Button answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5, answerSlot6,
        answerSlot7, answerSlot8, answerSlot9, answerSlot10, answerSlot11, answerSlot12,
        answerSlot13, answerSlot14, answerSlot15, answerSlot16, answerSlot17, answerSlot18,
        answerSlot19, answerSlot20, answerSlot21, answerSlot22, answerSlot23, answerSlot24,
        answerSlot25, answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Letter buttons whose texts setupLetterKeys rewrites for each question; a used button is made
     * INVISIBLE rather than GONE, so it keeps its place and the other buttons do not shift.
     */
    public Button hintIcon1, hintIcon2, hintIcon3, hintIcon4, hintIcon5, hintIcon6, hintIcon7,
        hintIcon8, hintIcon9, hintIcon10, hintIcon11, hintIcon12, hintIcon13, hintIcon14,
        hintIcon15, hintIcon16, hintIcon17, hintIcon18, hintIcon19, hintIcon20, hintIcon21;
    /**
     * The letter button (1 to 21) whose letter fills slot n, or 0 for an empty slot.
     */
    public int slotState1, slotState2, slotState3, slotState4, slotState5, slotState6, slotState7,
        slotState8, slotState9, slotState10, slotState11, slotState12, slotState13, slotState14,
        slotState15, slotState16, slotState17, slotState18, slotState19, slotState20, slotState21,
        slotState22, slotState23, slotState24, slotState25, slotState26, slotState27, slotState28,
        slotState29, slotState30;
    /**
     * Rows two and three of the slots; a row the answer does not use is hidden.
     */
    public LinearLayout answerLayout, lettersLayout;
    /**
     * Shows the question picture, and is shaken sideways by checkAnswer on a wrong answer.
     */
    public ImageView imageView;
    /**
     * Shows "current / total" with a one-based current number.
     */
    public TextView progressText;
    public TextView hintTextView;
    /**
     * Drawable resource ids, in the same order as answers and links once loaded.
     */
    public ArrayList<Integer> images;
    public ArrayList<String> answers;
    /**
     * Only read and shuffled in the code shown, so it stays aligned with the picture and answer at
     * each index.
     */
    public ArrayList<String> links;
    /**
     * The letter buttons (1 to 21) holding the answer's letters, in answer order, spaces skipped.
     */
    public ArrayList<Integer> hintSlots;
    /**
     * The numbers 1 to 21; the "hide unused letters" hint removes hintSlots from it.
     */
    public ArrayList<Integer> remainingSlots;
    public Random random;
    /**
     * Index into images, answers and links for the question on screen.
     */
    public int currentIndex = 0;
    /**
     * Raised by one in checkAnswer for each right answer.
     */
    public int correctCount = 0;
    /**
     * Hint balance from the "hints" preference, default 20, read again in onResume.
     */
    public int hintCount;
    public int hintsUsed;
    public int retryCount;
    /**
     * The slot the next letter goes into, 1 to 30.
     */
    public int activeSlot = 1;
    /**
     * Column (1 to 10) where each word starts within its row; startSlot is also the first slot.
     */
    public int startSlot = 1, secondStart = 1, thirdStart = 1;
    /**
     * The last slot of the answer, and the letter count of each word (0 when there is none).
     */
    public int lastSlot = 1;
    public int firstLength, secondLength, thirdLength;
    /**
     * The slot texts joined row by row with one space between words, rebuilt by checkAnswer.
     */
    public String typedAnswer = "";
    /**
     * Private preferences that hold the hint balance, the sound, vibration and ads switches, and
     * the stored times.
     */
    public SharedPreferences prefs;
    /**
     * May be null, because MediaPlayer.create returns null when it fails and onDestroy nulls it;
     * checkAnswer checks for null before playing.
     */
    public MediaPlayer player;
    public boolean soundOn;
    public boolean vibrationOn;
    public Vibrator vibrator;
    public long pausedTime;
    public long bestTime;
    /**
     * Set at the end of onCreate, after all setup, so it marks the moment the first question is
     * ready.
     */
    public long startTime = 0L;
    public Intent resultIntent;
    public String league;
    public AlertDialog dialog;
    public MaxRewardedAd rewardedAd;
    public MaxAdView adView;

    /**
     * Empties slot n, shows its letter button again and makes n the slot for the next letter,
     * highlighted.
     */
    public static void handleClick(PlayCountryWrite write, int n) {
        // Setting activeSlot before anything else lets the player refill slots out of order; the
        // next letter tapped goes into n even if earlier slots are empty.
        write.activeSlot = n;
        write.answerSlot(n).setText("");
        // 0 means the slot is empty, and hintIcon(0) would fall through to button 21, so the guard
        // stops an unrelated button from being shown.
        if (write.slotState(n) > 0) {
            write.hintIcon(write.slotState(n)).setVisibility(View.VISIBLE);
        }
        write.setSlotState(n, 0);
        // Rebuilds typedAnswer, which is now one letter shorter, so that handleOptionClick's
        // length test accepts letters again; a half-filled answer is never judged.
        write.checkAnswer();
        // All thirty slots get the plain drawable first and then n gets the highlight; in the
        // reverse order the loop would wipe the highlight.
        write.setFeedbackImage(2131231118);
        QuizViewUtils.setButtonThemedDrawable(write, 2131231125, null, write.answerSlot(n));
    }

    /**
     * Puts the letter of button key into the active slot and hides the button, while the answer
     * is not complete. A slot already filled by a hint is passed over first.
     */
    public static void handleOptionClick(PlayCountryWrite write, int key) {
        // The active slot can already hold a letter placed by setActiveSlot, so it is skipped
        // before writing; otherwise that hint letter would be overwritten.
        if (write.activeSlot <= write.lastSlot && write.answerSlot(write.activeSlot).length() > 0) {
            write.updateLetterState(true);
        }
        // typedAnswer is only as fresh as the last checkAnswer call, which updateLetterState and
        // handleClick always make; equal length means every letter of the answer is placed, so
        // further taps are ignored.
        if (write.typedAnswer.length() != write.answers.get(write.currentIndex).length() && write.activeSlot <= write.lastSlot) {
            write.setFeedbackImage(2131231118);
            // The slot takes the button's visible text, an uppercase letter set by
            // setupLetterKeys.
            write.answerSlot(write.activeSlot).setText(write.hintIcon(key).getText());
            write.setSlotState(write.activeSlot, key);
            write.hintIcon(key).setVisibility(View.INVISIBLE);
            // Moves on past filled slots; the checkAnswer at the end of updateLetterState judges
            // the answer as soon as the last slot is filled.
            write.updateLetterState(true);
        }
    }

    /**
     * Writes the answer's own letter into slot n (a hint). The letter button that held n's letter
     * before shows again, and a slot elsewhere that holds the revealed letter is emptied.
     */
    public static void setActiveSlot(PlayCountryWrite write, int n) {
        // Example: n = 15 gives row 1 and column 5, because slots 11 to 20 form the second row.
        int row = (n - 1) / 10, column = (n - 1) % 10 + 1;
        // The index counts letters before n, spaces excluded. Example: words of 3 and 6 letters
        // give secondStart 3, so n = 15 gives index 3 + 5 - 3 = 5, the third letter of the second
        // word.
        int index = row == 0 ? column - write.startSlot
                : row == 1 ? write.firstLength + column - write.secondStart
                : write.firstLength + write.secondLength + column - write.thirdStart;
        // n must be a slot inside one of the words; a hidden slot outside a word gives an index
        // out of range, and hintSlots.get then throws.
        int key = write.hintSlots.get(index);
        // Frees the button that held n's old letter, if there was one; the guard keeps hintIcon(0)
        // from showing button 21.
        if (write.slotState(n) > 0) {
            write.hintIcon(write.slotState(n)).setVisibility(View.VISIBLE);
        }
        // Each letter button fills at most one slot, so any other slot using key is emptied before
        // n takes it. That slot's button stays hidden because n now uses it.
        for (int slot = 1; slot <= 30; slot++) {
            if (slot != n && write.slotState(slot) == key) {
                write.answerSlot(slot).setText("");
                write.setSlotState(slot, 0);
            }
        }
        // Button key's visibility is not changed here; revealLetter is the method that hides it.
        write.answerSlot(n).setText(write.hintIcon(key).getText());
        write.setSlotState(n, key);
    }

    /**
     * Hides letter button key (1 to 21).
     */
    public static void revealLetter(PlayCountryWrite write, int key) {
        write.hintIcon(key).setVisibility(View.INVISIBLE);
    }

    /**
     * Single-button dialog; OK leads to the video offer through DialogClickListener code 2.
     */
    public static void notEnoughHints(PlayCountryWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        builder.setPositiveButton(2131951949, new DialogClickListener(write, 2));
        builder.show();
    }

    /**
     * The video offer: its positive button shows the rewarded ad (DialogClickListener code 1),
     * whose reward adds the hints.
     */
    public static void grantAdHints(PlayCountryWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new DialogClickListener(write, 1));
        builder.show();
    }

    /**
     * Any n outside 1 to 29, including 0 or values above 30, returns slot 30, so callers keep n
     * within 1 to 30.
     */
    public final Button answerSlot(int n) {
        switch (n) {
            case 1: return answerSlot1;
            case 2: return answerSlot2;
            case 3: return answerSlot3;
            case 4: return answerSlot4;
            case 5: return answerSlot5;
            case 6: return answerSlot6;
            case 7: return answerSlot7;
            case 8: return answerSlot8;
            case 9: return answerSlot9;
            case 10: return answerSlot10;
            case 11: return answerSlot11;
            case 12: return answerSlot12;
            case 13: return answerSlot13;
            case 14: return answerSlot14;
            case 15: return answerSlot15;
            case 16: return answerSlot16;
            case 17: return answerSlot17;
            case 18: return answerSlot18;
            case 19: return answerSlot19;
            case 20: return answerSlot20;
            case 21: return answerSlot21;
            case 22: return answerSlot22;
            case 23: return answerSlot23;
            case 24: return answerSlot24;
            case 25: return answerSlot25;
            case 26: return answerSlot26;
            case 27: return answerSlot27;
            case 28: return answerSlot28;
            case 29: return answerSlot29;
            default: return answerSlot30;
        }
    }

    /**
     * Any key outside 1 to 20, including 0, returns button 21; callers test slotState for 0 before
     * looking up a button.
     */
    public final Button hintIcon(int key) {
        switch (key) {
            case 1: return hintIcon1;
            case 2: return hintIcon2;
            case 3: return hintIcon3;
            case 4: return hintIcon4;
            case 5: return hintIcon5;
            case 6: return hintIcon6;
            case 7: return hintIcon7;
            case 8: return hintIcon8;
            case 9: return hintIcon9;
            case 10: return hintIcon10;
            case 11: return hintIcon11;
            case 12: return hintIcon12;
            case 13: return hintIcon13;
            case 14: return hintIcon14;
            case 15: return hintIcon15;
            case 16: return hintIcon16;
            case 17: return hintIcon17;
            case 18: return hintIcon18;
            case 19: return hintIcon19;
            case 20: return hintIcon20;
            default: return hintIcon21;
        }
    }

    /**
     * As with answerSlot, every n outside 1 to 29 reads slotState30.
     */
    public final int slotState(int n) {
        switch (n) {
            case 1: return slotState1;
            case 2: return slotState2;
            case 3: return slotState3;
            case 4: return slotState4;
            case 5: return slotState5;
            case 6: return slotState6;
            case 7: return slotState7;
            case 8: return slotState8;
            case 9: return slotState9;
            case 10: return slotState10;
            case 11: return slotState11;
            case 12: return slotState12;
            case 13: return slotState13;
            case 14: return slotState14;
            case 15: return slotState15;
            case 16: return slotState16;
            case 17: return slotState17;
            case 18: return slotState18;
            case 19: return slotState19;
            case 20: return slotState20;
            case 21: return slotState21;
            case 22: return slotState22;
            case 23: return slotState23;
            case 24: return slotState24;
            case 25: return slotState25;
            case 26: return slotState26;
            case 27: return slotState27;
            case 28: return slotState28;
            case 29: return slotState29;
            default: return slotState30;
        }
    }

    /**
     * Any n outside 1 to 29 writes slotState30, so an out-of-range n would change slot 30's
     * record.
     */
    public final void setSlotState(int n, int key) {
        switch (n) {
            case 1: slotState1 = key; break;
            case 2: slotState2 = key; break;
            case 3: slotState3 = key; break;
            case 4: slotState4 = key; break;
            case 5: slotState5 = key; break;
            case 6: slotState6 = key; break;
            case 7: slotState7 = key; break;
            case 8: slotState8 = key; break;
            case 9: slotState9 = key; break;
            case 10: slotState10 = key; break;
            case 11: slotState11 = key; break;
            case 12: slotState12 = key; break;
            case 13: slotState13 = key; break;
            case 14: slotState14 = key; break;
            case 15: slotState15 = key; break;
            case 16: slotState16 = key; break;
            case 17: slotState17 = key; break;
            case 18: slotState18 = key; break;
            case 19: slotState19 = key; break;
            case 20: slotState20 = key; break;
            case 21: slotState21 = key; break;
            case 22: slotState22 = key; break;
            case 23: slotState23 = key; break;
            case 24: slotState24 = key; break;
            case 25: slotState25 = key; break;
            case 26: slotState26 = key; break;
            case 27: slotState27 = key; break;
            case 28: slotState28 = key; break;
            case 29: slotState29 = key; break;
            default: slotState30 = key;
        }
    }

    /**
     * Applies one drawable to all thirty slots.
     */
    public final void setFeedbackImage(int drawable) {
        for (int n = 1; n <= 30; n++) {
            QuizViewUtils.setButtonThemedDrawable(this, drawable, null, answerSlot(n));
        }
    }

    /**
     * Clears the text of every slot.
     */
    public final void resetLetters() {
        // Only the text is cleared; slotState values and letter button visibility stay as they
        // were and must be reset separately.
        for (int n = 1; n <= 30; n++) {
            answerSlot(n).setText("");
        }
    }

    /**
     * Moves activeSlot to the next slot of the answer, jumping from the end of a word to the start
     * of the next row, and past filled slots when skipFilled is true. Then checks the answer.
     */
    public final void updateLetterState(boolean skipFilled) {
        // Example with words of 3 and 6 letters (slots 4 to 6 and 13 to 18): from 6 the slot
        // becomes 7, and 7 - 4 >= 3 with 7 < 13 moves it to 13.
        activeSlot++;
        if (activeSlot - startSlot >= firstLength && activeSlot < secondStart + 10 && secondLength > 0) {
            activeSlot = secondStart + 10;
        }
        // In the same example, after 18 the slot becomes 19; 19 - 3 >= 16 holds, but thirdLength
        // is 0, so it stays at 19, past lastSlot.
        if (activeSlot - secondStart >= secondLength + 10 && activeSlot < thirdStart + 20 && thirdLength > 0) {
            activeSlot = thirdStart + 20;
        }
        // The recursion ends because activeSlot only grows and the test fails once it passes
        // lastSlot, which is at most 30.
        if (skipFilled && activeSlot <= lastSlot && answerSlot(activeSlot).length() > 0) {
            updateLetterState(true);
        } else {
            checkAnswer();
        }
    }

    /**
     * Judges the answer once every slot of it is filled: right goes on after a second
     * (RoundTimer 0), wrong shows for half a second (RoundTimer 1).
     */
    public final void checkAnswer() {
        // Row one is always read; rows two and three are added only when they hold a word, with
        // one space each, which matches how the answer separates its words.
        typedAnswer = rowText(0);
        if (secondLength > 0) {
            typedAnswer = typedAnswer + " " + rowText(10);
        }
        if (thirdLength > 0) {
            typedAnswer = typedAnswer + " " + rowText(20);
        }
        String answer = answers.get(currentIndex);
        // Each slot holds one letter and unused slots add nothing, so the lengths match only when
        // every letter is placed. Example: "ABC" plus " " plus six letters gives 10, the length of
        // a 3-and-6 answer.
        if (answer.length() == typedAnswer.length()) {
            // The same sound plays for right and wrong answers, before the result is known.
            if (soundOn && player != null) {
                player.start();
            }
            // The buttons show uppercase letters while the stored answer may be mixed case, so the
            // comparison ignores case.
            if (answer.equalsIgnoreCase(typedAnswer)) {
                correctCount++;
                setFeedbackImage(2131230989);
                new RoundTimer(this, 0).start();
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                Toast.makeText(this, getString(2131952150), Toast.LENGTH_LONG).show();
                // Moves the picture 20 pixels left and bounces it back over 650 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20f, 0f);
                animator.setDuration(650L);
                animator.setInterpolator(new BounceInterpolator());
                animator.start();
                setFeedbackImage(2131230990);
                new RoundTimer(this, 1).start();
            }
        }
    }

    /**
     * Hidden and empty slots have empty text, so the result holds only the letters typed in that
     * row, with no gaps.
     */
    public final String rowText(int rowStart) {
        StringBuilder text = new StringBuilder();
        for (int column = 1; column <= 10; column++) {
            text.append(answerSlot(rowStart + column).getText());
        }
        return text.toString();
    }

    /**
     * Fills the 21 letter buttons: the answer's letters on shuffled buttons, random letters on the
     * rest.
     */
    public final void setupLetterKeys() {
        String answer = answers.get(currentIndex);
        ArrayList<Integer> keys = new ArrayList<>();
        remainingSlots = new ArrayList<>();
        hintSlots = new ArrayList<>();
        // Every button starts with a random letter from A to Z, and all 21 keys go back into
        // remainingSlots for the new question.
        for (int key = 1; key <= 21; key++) {
            keys.add(key);
            remainingSlots.add(key);
            hintIcon(key).setText(String.valueOf((char) ('A' + random.nextInt(26))));
        }
        // keys becomes a random permutation of 1 to 21, so no two answer positions share a button.
        Collections.shuffle(keys, random);
        // Position i takes keys.get(i) even for a space, so a space uses up a button that keeps
        // its random letter. An answer longer than 21 characters, spaces counted, makes keys.get
        // throw IndexOutOfBoundsException.
        for (int i = 0; i < answer.length(); i++) {
            if (answer.charAt(i) != ' ') {
                hintSlots.add(keys.get(i));
                hintIcon(keys.get(i)).setText(answer.substring(i, i + 1).toUpperCase());
            }
        }
    }

    /**
     * Shows the picture and centres each word in its row by hiding the slots it leaves free; a row
     * without a word is hidden.
     */
    public final void setupAnswerSlots() {
        imageView.setBackgroundResource(images.get(currentIndex));
        // Only the first three words are used, and the answer is expected to separate them with
        // single spaces; a double space would yield an empty word.
        String[] words = answers.get(currentIndex).split(" ");
        firstLength = words[0].length();
        secondLength = words.length > 1 ? words[1].length() : 0;
        thirdLength = words.length > 2 ? words[2].length() : 0;
        // Example: first word of 3 letters starts in column 4, second of 6 in column 3; an absent
        // word gives 1.
        startSlot = centreWord(0, firstLength);
        secondStart = centreWord(10, secondLength);
        thirdStart = centreWord(20, thirdLength);
        // Example: with words of 3 and 6 letters, startSlot 4 gives 6 first, then secondStart 3
        // gives 3 + 10 + 6 - 1 = 18.
        lastSlot = startSlot + firstLength - 1;
        if (secondLength > 0) {
            lastSlot = secondStart + 10 + secondLength - 1;
        } else {
            // Row two is hidden here and only here in the code shown; nothing in this method makes
            // it visible again.
            answerLayout.setVisibility(View.INVISIBLE);
        }
        if (thirdLength > 0) {
            lastSlot = thirdStart + 20 + thirdLength - 1;
        } else {
            lettersLayout.setVisibility(View.INVISIBLE);
        }
        // The first letter always goes into the first slot of the first word.
        activeSlot = startSlot;
    }

    /**
     * Hides the slots of the row after rowStart that a word of length letters leaves free, half on
     * the left and the rest on the right, and returns the column the word starts in.
     */
    public final int centreWord(int rowStart, int length) {
        // An empty word needs no hiding, since setupAnswerSlots hides its whole row, and a
        // 10-letter word fills the row. Longer words are not fitted and start in column 1.
        if (length == 0 || length >= 10) {
            return 1;
        }
        // Zero width and height collapse a slot, so the visible slots close up and sit together in
        // the middle of the row. One params object is shared by all hidden slots.
        ViewGroup.MarginLayoutParams hidden = new LinearLayout.LayoutParams(0, 0);
        // Example: length 3 gives left 3, so columns 1 to 3 and 7 to 10 are hidden and the word
        // starts in column 4. For odd free counts the extra slot goes on the right.
        int left = (10 - length) / 2;
        for (int column = 1; column <= 10; column++) {
            if (column <= left || column > left + length) {
                answerSlot(rowStart + column).setLayoutParams(hidden);
            }
        }
        return left + 1;
    }

    // shuffles pictures, answers and links together so they stay aligned
    public final void shuffleQuestions() {
        // A Fisher-Yates shuffle; the same swap is applied to all three lists, so links must be at
        // least as long as images or the swap throws.
        for (int i = images.size() - 1; i > 0; i--) {
            int swap = random.nextInt(i + 1);
            Collections.swap(images, i, swap);
            Collections.swap(answers, i, swap);
            Collections.swap(links, i, swap);
        }
    }

    public final void loadBanner() {
        // The banner listener receives the container view, so that listener handles what the
        // container shows.
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        adView.setListener(new BannerAdListener2(this, findViewById(R.id.adViewContainer)));
        adView.startAutoRefresh();
        adView.loadAd();
    }

    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // The rewarded ad is the path that grantAdHints leads to for adding hints.
        rewardedAd.setListener(new RewardedAdDispatcher(this, 3));
        rewardedAd.loadAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared write-mode layout, so the view ids below must exist in it.
        setContentView(R.layout.play_levels_write);
        answerSlot1 = findViewById(R.id.slot1);
        answerSlot2 = findViewById(R.id.slot2);
        answerSlot3 = findViewById(R.id.slot3);
        answerSlot4 = findViewById(R.id.slot4);
        answerSlot5 = findViewById(R.id.slot5);
        answerSlot6 = findViewById(R.id.slot6);
        answerSlot7 = findViewById(R.id.slot7);
        answerSlot8 = findViewById(R.id.slot8);
        answerSlot9 = findViewById(R.id.slot9);
        answerSlot10 = findViewById(R.id.slot10);
        answerSlot11 = findViewById(R.id.slot11);
        answerSlot12 = findViewById(R.id.slot12);
        answerSlot13 = findViewById(R.id.slot13);
        answerSlot14 = findViewById(R.id.slot14);
        answerSlot15 = findViewById(R.id.slot15);
        answerSlot16 = findViewById(R.id.slot16);
        answerSlot17 = findViewById(R.id.slot17);
        answerSlot18 = findViewById(R.id.slot18);
        answerSlot19 = findViewById(R.id.slot19);
        answerSlot20 = findViewById(R.id.slot20);
        answerSlot21 = findViewById(R.id.slot21);
        answerSlot22 = findViewById(R.id.slot22);
        answerSlot23 = findViewById(R.id.slot23);
        answerSlot24 = findViewById(R.id.slot24);
        answerSlot25 = findViewById(R.id.slot25);
        answerSlot26 = findViewById(R.id.slot26);
        answerSlot27 = findViewById(R.id.slot27);
        answerSlot28 = findViewById(R.id.slot28);
        answerSlot29 = findViewById(R.id.slot29);
        answerSlot30 = findViewById(R.id.slot30);
        hintIcon1 = findViewById(R.id.letter1);
        hintIcon2 = findViewById(R.id.letter2);
        hintIcon3 = findViewById(R.id.letter3);
        hintIcon4 = findViewById(R.id.letter4);
        hintIcon5 = findViewById(R.id.letter5);
        hintIcon6 = findViewById(R.id.letter6);
        hintIcon7 = findViewById(R.id.letter7);
        hintIcon8 = findViewById(R.id.letter8);
        hintIcon9 = findViewById(R.id.letter9);
        hintIcon10 = findViewById(R.id.letter10);
        hintIcon11 = findViewById(R.id.letter11);
        hintIcon12 = findViewById(R.id.letter12);
        hintIcon13 = findViewById(R.id.letter13);
        hintIcon14 = findViewById(R.id.letter14);
        hintIcon15 = findViewById(R.id.letter15);
        hintIcon16 = findViewById(R.id.letter16);
        hintIcon17 = findViewById(R.id.letter17);
        hintIcon18 = findViewById(R.id.letter18);
        hintIcon19 = findViewById(R.id.letter19);
        hintIcon20 = findViewById(R.id.letter20);
        hintIcon21 = findViewById(R.id.letter21);
        imageView = findViewById(R.id.city_image);
        progressText = findViewById(R.id.progress);
        ImageView hintsIcon = findViewById(R.id.backArrow);
        ImageView musicIcon = findViewById(R.id.forwardArrow);
        hintTextView = findViewById(R.id.hints);
        answerLayout = findViewById(R.id.row2);
        lettersLayout = findViewById(R.id.row3);
        // Read here and kept for later use; nothing in the code shown reads it again.
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hintCount = prefs.getInt("hints", 20);
        // Shows the hint balance in the hints view.
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hintCount, hintTextView);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        pausedTime = prefs.getLong("playCountryBrandTimeWrite", 0);
        bestTime = prefs.getLong("countryBrandBestTimeWrite", 1000000000);
        // May yield null, as noted on player.
        player = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        images = new ArrayList<>();
        answers = new ArrayList<>();
        links = new ArrayList<>();
        TypedArray pictures = getResources().obtainTypedArray(R.array.country_write_images);
        TypedArray countries = getResources().obtainTypedArray(R.array.country_write_answers);
        // The number of pictures sets the question count; answer i comes from the resource id at
        // the same position in the second array, which must be at least as long.
        for (int i = 0; i < pictures.length(); i++) {
            images.add(pictures.getResourceId(i, 0));
            QuizViewUtils.addStringResource(this, countries.getResourceId(i, 0), answers);
        }
        pictures.recycle();
        countries.recycle();
        // links comes from a separate array, which must have one entry per picture for the shuffle
        // to keep all three lists aligned.
        Collections.addAll(links, getResources().getStringArray(R.array.country_write_links));
        random = new Random();
        // Shuffling has to come before any setup, because setupLetterKeys and setupAnswerSlots
        // read the entry at currentIndex.
        shuffleQuestions();
        // Integer addition runs before string joining, so index 0 with 150 answers shows "1 /
        // 150".
        progressText.setText(currentIndex + 1 + " / " + answers.size());
        // Letter keys first, so hintSlots exists before any hint can call setActiveSlot;
        // setupAnswerSlots then sets the word lengths and the first active slot.
        setupLetterKeys();
        setupAnswerSlots();

        // The same view-to-code table as PlayLevelsWrite: slots empty themselves, letter buttons
        // fill the active slot.
        answerSlot1.setOnClickListener(new CountryWriteOptionClickListener(this, 10));
        answerSlot2.setOnClickListener(new CountryWriteOptionClickListener(this, 21));
        answerSlot3.setOnClickListener(new CountryWriteDialogClickListener(this, 2));
        answerSlot4.setOnClickListener(new CountryWriteDialogClickListener(this, 13));
        answerSlot5.setOnClickListener(new CountryWriteDialogClickListener(this, 18));
        answerSlot6.setOnClickListener(new CountryWriteDialogClickListener(this, 19));
        answerSlot7.setOnClickListener(new CountryWriteDialogClickListener(this, 20));
        answerSlot8.setOnClickListener(new CountryWriteDialogClickListener(this, 21));
        answerSlot9.setOnClickListener(new CountryWriteDialogClickListener(this, 22));
        answerSlot10.setOnClickListener(new CountryWriteOptionClickListener(this, 0));
        answerSlot11.setOnClickListener(new CountryWriteOptionClickListener(this, 1));
        answerSlot12.setOnClickListener(new CountryWriteOptionClickListener(this, 2));
        answerSlot13.setOnClickListener(new CountryWriteOptionClickListener(this, 3));
        answerSlot14.setOnClickListener(new CountryWriteOptionClickListener(this, 4));
        answerSlot15.setOnClickListener(new CountryWriteOptionClickListener(this, 5));
        answerSlot16.setOnClickListener(new CountryWriteOptionClickListener(this, 6));
        answerSlot17.setOnClickListener(new CountryWriteOptionClickListener(this, 7));
        answerSlot18.setOnClickListener(new CountryWriteOptionClickListener(this, 8));
        answerSlot19.setOnClickListener(new CountryWriteOptionClickListener(this, 9));
        answerSlot20.setOnClickListener(new CountryWriteOptionClickListener(this, 11));
        answerSlot21.setOnClickListener(new CountryWriteOptionClickListener(this, 12));
        answerSlot22.setOnClickListener(new CountryWriteOptionClickListener(this, 13));
        answerSlot23.setOnClickListener(new CountryWriteOptionClickListener(this, 14));
        answerSlot24.setOnClickListener(new CountryWriteOptionClickListener(this, 15));
        answerSlot25.setOnClickListener(new CountryWriteOptionClickListener(this, 16));
        answerSlot26.setOnClickListener(new CountryWriteOptionClickListener(this, 17));
        answerSlot27.setOnClickListener(new CountryWriteOptionClickListener(this, 18));
        answerSlot28.setOnClickListener(new CountryWriteOptionClickListener(this, 19));
        answerSlot29.setOnClickListener(new CountryWriteOptionClickListener(this, 20));
        answerSlot30.setOnClickListener(new CountryWriteOptionClickListener(this, 22));
        hintIcon1.setOnClickListener(new CountryWriteOptionClickListener(this, 23));
        hintIcon2.setOnClickListener(new CountryWriteOptionClickListener(this, 24));
        hintIcon3.setOnClickListener(new CountryWriteOptionClickListener(this, 25));
        hintIcon4.setOnClickListener(new CountryWriteOptionClickListener(this, 26));
        hintIcon5.setOnClickListener(new CountryWriteOptionClickListener(this, 27));
        hintIcon6.setOnClickListener(new CountryWriteOptionClickListener(this, 28));
        hintIcon7.setOnClickListener(new CountryWriteOptionClickListener(this, 29));
        hintIcon8.setOnClickListener(new CountryWriteDialogClickListener(this, 0));
        hintIcon9.setOnClickListener(new CountryWriteDialogClickListener(this, 1));
        hintIcon10.setOnClickListener(new CountryWriteDialogClickListener(this, 3));
        hintIcon11.setOnClickListener(new CountryWriteDialogClickListener(this, 4));
        hintIcon12.setOnClickListener(new CountryWriteDialogClickListener(this, 5));
        hintIcon13.setOnClickListener(new CountryWriteDialogClickListener(this, 6));
        hintIcon14.setOnClickListener(new CountryWriteDialogClickListener(this, 7));
        hintIcon15.setOnClickListener(new CountryWriteDialogClickListener(this, 8));
        hintIcon16.setOnClickListener(new CountryWriteDialogClickListener(this, 9));
        hintIcon17.setOnClickListener(new CountryWriteDialogClickListener(this, 10));
        hintIcon18.setOnClickListener(new CountryWriteDialogClickListener(this, 11));
        hintIcon19.setOnClickListener(new CountryWriteDialogClickListener(this, 12));
        hintIcon20.setOnClickListener(new CountryWriteDialogClickListener(this, 14));
        hintIcon21.setOnClickListener(new CountryWriteDialogClickListener(this, 15));
        hintTextView.setOnClickListener(new IndexedClickListener(3));
        hintsIcon.setOnClickListener(new CountryWriteDialogClickListener(this, 16));
        musicIcon.setOnClickListener(new CountryWriteDialogClickListener(this, 17));
        // Timing starts only once the first question is fully set up.
        startTime = System.currentTimeMillis();
        // The banner follows the "showAds" switch, default on; the rewarded ad loads either way
        // because it is how extra hints are earned.
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
    }

    @Override
    public final void onDestroy() {
        // Both ad objects and the player are released here; nulling rewardedAd and player means
        // later null checks skip them.
        if (adView != null) {
            adView.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Back asks whether to quit; yes goes to Result through DialogClickListener code 0.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new DialogClickListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity stays open while the dialog asks.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The balance may have changed while the activity was in the background, for example
        // through a reward, so it is read from preferences and shown again.
        hintCount = prefs.getInt("hints", 20);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hintCount, hintTextView);
    }
}
