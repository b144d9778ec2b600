/*
 * Runs one pass through the write-mode questions. onCreate loads the questions, then
 * updateProgress puts letters on the 21 buttons and clearSelections lays out the 30 slots for the
 * current one. Taps go through FreePlayWriteOptionClickListener to hideLetterButton and
 * revealLetter, which keep slot texts, slotState fields and button visibility in step.
 * moveToNextSlot walks currentSlot across the word rows, and checkAnswer judges once the typed
 * text reaches the answer's length. FreePlayCountdown, FreePlayResultListener and the ad classes
 * receive this activity and work on its public fields.
 */
package com.soldemex.world.capitals.city.quiz;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.quiz.ui.BannerAdListener4;
import app.quiz.ui.FreePlayCountdown;
import app.quiz.ui.FreePlayResultListener;
import app.quiz.ui.FreePlayWriteOptionClickListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

/**
 * Free play in which the player spells the capital shown, as in PlayLevelsWrite: one pass over every
 * capital whose name fits the three rows of ten slots. Slots are numbered 1 to 30 row by row and
 * the letter buttons 1 to 21. images, capitalNames and links are index-aligned.
 */
public class FreePlayWrite extends AppCompatActivity {
    /**
     * slots() turns these into a 0-based array, so slot n is element n - 1.
     */
    public Button slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10;
    public Button slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20;
    public Button slot21, slot22, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30;
    /**
     * letterButtons() returns these 0-based, so button n is element n - 1; updateProgress sets
     * their texts.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7;
    public Button letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14;
    public Button letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21;
    // number of the letter button placed in each slot, 0 while the slot holds none
    public int slotState1, slotState2, slotState3, slotState4, slotState5, slotState6, slotState7, slotState8, slotState9, slotState10;
    public int slotState11, slotState12, slotState13, slotState14, slotState15, slotState16, slotState17, slotState18, slotState19, slotState20;
    public int slotState21, slotState22, slotState23, slotState24, slotState25, slotState26, slotState27, slotState28, slotState29, slotState30;
    // the rows of slots 11 to 20 and 21 to 30
    public LinearLayout bottomPanel, nextButton;
    /**
     * Shows the current question's picture, set by clearSelections, and is shaken after a wrong
     * answer.
     */
    public ImageView imageView;
    /**
     * hintsText shows the hint balance; progressView shows the position as the question number, a
     * slash and the total.
     */
    public TextView hintsText, progressView;
    public ArrayList<Integer> images;
    /**
     * Entries may have several space-separated words; clearSelections and checkAnswer use only the
     * first three.
     */
    public ArrayList<String> capitalNames, links;
    /**
     * The 1-based numbers of the letter buttons that hold the answer's letters, in answer order.
     */
    public ArrayList<Integer> answerLetterIndices;
    /**
     * The letter button numbers 1 to 21 of the question.
     */
    public ArrayList<Integer> letterButtonIndices;
    /**
     * Index into images, capitalNames and links for the current question; updateProgress,
     * clearSelections and checkAnswer all read it.
     */
    public int questionIndex = 0;
    /**
     * Number of right answers so far, raised only in checkAnswer.
     */
    public int correctCount = 0;
    /**
     * The slot the next letter goes into, the first slot of each word's row (1 to 10) and the last
     * slot of the answer.
     */
    public int currentSlot = 1, startSlot = 1, secondStart = 1, thirdStart = 1, lastSlot = 1;
    /**
     * Letter counts of the first three words, 0 when a word is absent. They decide which rows are
     * used, where moveToNextSlot jumps, and where checkAnswer inserts spaces.
     */
    public int firstLength, secondLength, thirdLength;
    /**
     * Text joined from the slots by checkAnswer. hideLetterButton compares its length with the
     * answer's to refuse input once every answer slot is filled.
     */
    public String selectedAnswer = "";
    /**
     * Set by showLetter when a slot is emptied; moveToNextSlot clears it and repaints the slots
     * once.
     */
    public boolean slotCleared = false;
    /**
     * Balance used only when no "hints" value is stored yet.
     */
    public final int defaultHints = 20;
    /**
     * hints mirrors the stored "hints" value and is read again in every onResume.
     */
    public int hints, hintsUsed, retryCount;
    public SharedPreferences prefs;
    public String league;
    /**
     * Read once in onCreate; they gate the sound and the vibration in checkAnswer.
     */
    public boolean soundOn, vibrationOn;
    public MediaPlayer player;
    public Vibrator vibrator;
    public Random random;
    /**
     * savedTime and bestTime are read from prefs in onCreate, and startTime is taken at the end of
     * onCreate.
     */
    public long savedTime, bestTime, startTime = 0L;
    public Intent resultIntent;
    public AlertDialog hintsDialog;
    public MaxAdView adView;
    /**
     * Created in loadRewardedAd, then destroyed and set to null in onDestroy.
     */
    public MaxRewardedAd rewardedAd;

    /**
     * The video offer. Its positive button hands FreePlayResultListener action 1.
     */
    public static void continueGame(FreePlayWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        // FreePlayResultListener gets this activity and action 1; the negative button has no
        // listener.
        builder.setPositiveButton(2131952156, new FreePlayResultListener(write, 1));
        builder.show();
    }

    /**
     * Not enough hints. Its button hands FreePlayResultListener action 2, which opens the video
     * offer.
     */
    public static void showNotEnoughHints(FreePlayWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        // The dialog has a single button, which passes action 2 on.
        builder.setPositiveButton(2131951949, new FreePlayResultListener(write, 2));
        builder.show();
    }

    /**
     * Empties slot, shows its letter button again and makes it the slot the next letter goes into.
     */
    public static void revealLetter(FreePlayWrite write, int slot) {
        write.currentSlot = slot;
        write.slots()[slot - 1].setText("");
        // slotState(slot) is read before it is zeroed because it names the button to show.
        // showLetter skips 0, so an already empty slot shows no button.
        write.showLetter(write.slotState(slot));
        write.setSlotState(slot, 0);
        // All slots are repainted first and then this slot alone gets its own drawable, so the
        // order of the two calls matters.
        write.showFeedback(2131231118);
        QuizViewUtils.setButtonThemedDrawable(write, 2131231125, null, write.slots()[slot - 1]);
    }

    /**
     * Copies the text of letter button buttonNo into the current slot and hides the button, unless
     * the answer is complete or the current slot is past the answer's last slot.
     */
    public static void hideLetterButton(FreePlayWrite write, int buttonNo) {
        // Equal lengths mean every slot of the answer is filled, so taps do nothing until a slot
        // is emptied.
        if (write.capitalNames.get(write.questionIndex).length() != write.selectedAnswer.length()) {
            // currentSlot can pass lastSlot when moveToNextSlot steps beyond the answer's last
            // slot.
            if (write.currentSlot <= write.lastSlot) {
                Button button = write.letterButtons()[buttonNo - 1];
                write.slots()[write.currentSlot - 1].setText(button.getText());
                // The slot records the button number so that revealLetter can show that button
                // again.
                write.setSlotState(write.currentSlot, buttonNo);
                button.setVisibility(View.INVISIBLE);
                // Passing true skips slots that already hold a letter, for example after the
                // player emptied one in the middle.
                write.moveToNextSlot(true);
            }
        }
    }

    /**
     * A new array is built on each call, so loops here fetch it once before iterating.
     */
    public final Button[] slots() {
        return new Button[]{slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10,
                slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20,
                slot21, slot22, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30};
    }

    public final Button[] letterButtons() {
        return new Button[]{letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7,
                letterButton8, letterButton9, letterButton10, letterButton11, letterButton12, letterButton13, letterButton14,
                letterButton15, letterButton16, letterButton17, letterButton18, letterButton19, letterButton20, letterButton21};
    }

    /**
     * Maps slot numbers 1 to 30 to their fields; any number not in 1 to 29 falls to slotState30.
     */
    public final int slotState(int slot) {
        switch (slot) {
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
     * Same mapping as slotState: any number not in 1 to 29 writes slotState30.
     */
    public final void setSlotState(int slot, int value) {
        switch (slot) {
            case 1: slotState1 = value; break;
            case 2: slotState2 = value; break;
            case 3: slotState3 = value; break;
            case 4: slotState4 = value; break;
            case 5: slotState5 = value; break;
            case 6: slotState6 = value; break;
            case 7: slotState7 = value; break;
            case 8: slotState8 = value; break;
            case 9: slotState9 = value; break;
            case 10: slotState10 = value; break;
            case 11: slotState11 = value; break;
            case 12: slotState12 = value; break;
            case 13: slotState13 = value; break;
            case 14: slotState14 = value; break;
            case 15: slotState15 = value; break;
            case 16: slotState16 = value; break;
            case 17: slotState17 = value; break;
            case 18: slotState18 = value; break;
            case 19: slotState19 = value; break;
            case 20: slotState20 = value; break;
            case 21: slotState21 = value; break;
            case 22: slotState22 = value; break;
            case 23: slotState23 = value; break;
            case 24: slotState24 = value; break;
            case 25: slotState25 = value; break;
            case 26: slotState26 = value; break;
            case 27: slotState27 = value; break;
            case 28: slotState28 = value; break;
            case 29: slotState29 = value; break;
            default: slotState30 = value;
        }
    }

    /**
     * Applies one drawable to all thirty slots.
     */
    public final void showFeedback(int drawable) {
        for (Button slot : slots()) {
            QuizViewUtils.setButtonThemedDrawable(this, drawable, null, slot);
        }
    }

    /**
     * Moves currentSlot to the next slot that takes a letter, crossing to the next word's row, and
     * with skipFilled past the slots that hold a letter; then checks the answer.
     */
    public final void moveToNextSlot(boolean skipFilled) {
        // After a slot was emptied, all slots get the drawable that revealLetter uses, once,
        // before typing goes on.
        if (slotCleared) {
            slotCleared = false;
            showFeedback(2131231118);
        }
        currentSlot++;
        // Example: a first word of 4 letters starting at slot 4 ends at slot 7. currentSlot
        // becomes 8, 8 - 4 >= 4, so it jumps to secondStart + 10, the second row's first used
        // slot.
        if (currentSlot - startSlot >= firstLength && currentSlot < secondStart + 10 && secondLength > 0) {
            currentSlot = secondStart + 10;
        }
        // Same for the third row. Example: secondStart 3 and secondLength 5 use slots 13 to 17; at
        // 18, 18 - 3 >= 15, so currentSlot jumps to thirdStart + 20.
        if (currentSlot - secondStart >= secondLength + 10 && currentSlot < thirdStart + 20 && thirdLength > 0) {
            currentSlot = thirdStart + 20;
        }
        // The bound check keeps slots() from being indexed past slot 30. The recursion stops at
        // the first empty slot or past slot 30, and only that last call runs checkAnswer.
        if (skipFilled && currentSlot <= 30 && slots()[currentSlot - 1].getText().length() > 0) {
            moveToNextSlot(true);
        } else {
            checkAnswer();
        }
    }

    /**
     * Joins the slots, a space before each further word, and judges the answer once it is as long
     * as the right one: FreePlayCountdown 0 moves on after a right answer, 1 resets the slots'
     * colour after a wrong one.
     */
    public final void checkAnswer() {
        StringBuilder typed = new StringBuilder();
        Button[] slots = slots();
        // Every slot is read, so the joined text can match only while the slots outside the words
        // are empty.
        for (int i = 0; i < 30; i++) {
            // Example: words of 3 and 4 letters give 3 letters, a space and 4 letters, 8
            // characters in all, matching an answer with one space.
            if (i == 10 && secondLength > 0 || i == 20 && thirdLength > 0) {
                typed.append(' ');
            }
            typed.append(slots[i].getText());
        }
        selectedAnswer = typed.toString();
        String answer = capitalNames.get(questionIndex);
        // Nothing happens until the lengths match, so a partly typed answer is never judged.
        if (answer.length() == selectedAnswer.length()) {
            if (soundOn && player != null) {
                // The same sound plays for both right and wrong answers.
                player.start();
            }
            // Case is ignored because the buttons carry upper-case letters.
            if (answer.equalsIgnoreCase(selectedAnswer)) {
                correctCount++;
                showFeedback(2131230989);
                new FreePlayCountdown(this, 0).start();
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                Toast.makeText(this, getResources().getString(2131952150), Toast.LENGTH_LONG).show();
                // An exception from the animation is caught and only logged, so the rest of the
                // wrong-answer handling still runs.
                try {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20, 0);
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The letters stay in the slots, so some must be emptied before a new try can be
                // judged.
                showFeedback(2131230990);
                new FreePlayCountdown(this, 1).start();
            }
        }
    }

    /**
     * Called from onCreate only when "showAds" is stored true or is absent.
     */
    public final void loadBanner() {
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout layout = findViewById(2131361949);
        adView.setListener(new BannerAdListener4(this, layout));
        adView.startAutoRefresh();
        adView.loadAd();
    }

    /**
     * Called from onCreate on every start, whatever "showAds" holds; RewardedAdDispatcher receives
     * this activity with kind 1.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 1));
        rewardedAd.loadAd();
    }

    /**
     * Lays out the slots for the question: shows its picture, centres each word in its own row of
     * ten, gives the other slots of a used row no room and hides the unused rows.
     */
    public final void clearSelections() {
        imageView.setBackgroundResource(images.get(questionIndex));
        // split(" ") gives one entry per word, so a two-word capital yields two lengths and uses
        // two rows.
        String[] words = capitalNames.get(questionIndex).split(" ");
        firstLength = words[0].length();
        secondLength = words.length > 1 ? words[1].length() : 0;
        thirdLength = words.length > 2 ? words[2].length() : 0;
        int[] lengths = {firstLength, secondLength, thirdLength};
        int[] starts = new int[3];
        LinearLayout.LayoutParams hidden = new LinearLayout.LayoutParams(0, 0);
        hidden.setMargins(0, 0, 0, 0);
        Button[] slots = slots();
        for (int row = 0; row < 3; row++) {
            // Example: 6 letters start in column 3 and use columns 3 to 8.
            starts[row] = (10 - lengths[row]) / 2 + 1;
            if (lengths[row] > 0) {
                for (int column = 1; column <= 10; column++) {
                    if (column < starts[row] || column >= starts[row] + lengths[row]) {
                        slots[row * 10 + column - 1].setLayoutParams(hidden);
                    }
                }
                // Each used row overwrites lastSlot, so it ends as the last slot of the last word.
                // Example: a second word of 5 letters from column 3 gives 10 + 3 + 5 - 1 = 17.
                lastSlot = row * 10 + starts[row] + lengths[row] - 1;
            }
        }
        startSlot = starts[0];
        secondStart = starts[1];
        thirdStart = starts[2];
        // INVISIBLE hides an unused row but keeps its space in the layout.
        if (secondLength == 0) {
            bottomPanel.setVisibility(View.INVISIBLE);
        }
        if (thirdLength == 0) {
            nextButton.setVisibility(View.INVISIBLE);
        }
        // Typing starts at the first used slot of the first word.
        currentSlot = startSlot;
    }

    /**
     * Puts the answer's letters, upper case, on randomly chosen letter buttons and random letters
     * on the others.
     */
    public final void updateProgress() {
        // Spaces are removed, so a multi-word answer's letters are placed as one run.
        String letters = capitalNames.get(questionIndex).replace(" ", "");
        letterButtonIndices = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            letterButtonIndices.add(i);
        }
        // The first letters.length() shuffled numbers receive the answer's letters in order, so
        // answerLetterIndices.get(k) is the button holding letter k.
        ArrayList<Integer> order = new ArrayList<>(letterButtonIndices);
        Collections.shuffle(order, random);
        // The answer needs at most 21 letters without spaces; subList throws beyond that.
        answerLetterIndices = new ArrayList<>(order.subList(0, letters.length()));
        Button[] buttons = letterButtons();
        for (int i = 0; i < 21; i++) {
            // Example: for a 5-letter answer, the buttons at order positions 0 to 4 get its
            // letters and the other 16 get random letters from A to Z.
            buttons[order.get(i) - 1].setText(i < letters.length() ? letters.substring(i, i + 1).toUpperCase() : "" + (char) ('A' + random.nextInt(26)));
        }
    }

    /**
     * Shows letter button buttonNo again (0 shows none) and rechecks the answer, which reopens
     * letter input after a full wrong answer.
     */
    public final void showLetter(int buttonNo) {
        slotCleared = true;
        if (buttonNo > 0) {
            letterButtons()[buttonNo - 1].setVisibility(View.VISIBLE);
        }
        checkAnswer();
    }

    // empties every slot
    public final void clearAnswer() {
        for (Button slot : slots()) {
            slot.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558445);
        // Ids are looked up one by one, and the order of these lines decides which view becomes
        // slot n or button n.
        slot1 = findViewById(2131362046);
        slot2 = findViewById(2131362057);
        slot3 = findViewById(2131362068);
        slot4 = findViewById(2131362070);
        slot5 = findViewById(2131362071);
        slot6 = findViewById(2131362072);
        slot7 = findViewById(2131362073);
        slot8 = findViewById(2131362074);
        slot9 = findViewById(2131362075);
        slot10 = findViewById(2131362047);
        slot11 = findViewById(2131362048);
        slot12 = findViewById(2131362049);
        slot13 = findViewById(2131362050);
        slot14 = findViewById(2131362051);
        slot15 = findViewById(2131362052);
        slot16 = findViewById(2131362053);
        slot17 = findViewById(2131362054);
        slot18 = findViewById(2131362055);
        slot19 = findViewById(2131362056);
        slot20 = findViewById(2131362058);
        slot21 = findViewById(2131362059);
        slot22 = findViewById(2131362060);
        slot23 = findViewById(2131362061);
        slot24 = findViewById(2131362062);
        slot25 = findViewById(2131362063);
        slot26 = findViewById(2131362064);
        slot27 = findViewById(2131362065);
        slot28 = findViewById(2131362066);
        slot29 = findViewById(2131362067);
        slot30 = findViewById(2131362069);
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
        progressView = findViewById(2131362623);
        ImageView hintMenu = findViewById(2131362278);
        ImageView music = findViewById(2131362264);
        hintsText = findViewById(2131362593);
        bottomPanel = findViewById(2131361827);
        nextButton = findViewById(2131361828);
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsText);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        savedTime = prefs.getLong("playFreePlayWtite", 0L);
        // 1,000,000,000 is the value used until a best time has been stored.
        bestTime = prefs.getLong("freePlayBestTimeWrite", 1000000000L);
        // One player is created and reused for every judged answer; onDestroy releases it.
        player = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // the questions, shuffled together once
        images = new ArrayList<>();
        capitalNames = new ArrayList<>();
        links = new ArrayList<>();
        QuizViewUtils.addWriteQuestions(this, images, capitalNames, links);
        // questionIndex + 1 is computed before the string is joined, so the first question shows
        // 1, a slash and the question count.
        progressView.setText(questionIndex + 1 + " / " + capitalNames.size());
        // random must exist before updateProgress, which shuffles with it, and updateProgress runs
        // before clearSelections.
        random = new Random();
        updateProgress();
        clearSelections();
        // Codes 1 to 30 are the slots, 31 to 51 the letter buttons.
        Button[] slots = slots();
        for (int i = 0; i < 30; i++) {
            slots[i].setOnClickListener(new FreePlayWriteOptionClickListener(this, i + 1));
        }
        Button[] buttons = letterButtons();
        for (int i = 0; i < 21; i++) {
            buttons[i].setOnClickListener(new FreePlayWriteOptionClickListener(this, i + 31));
        }
        hintsText.setOnClickListener(new IndexedClickListener(1));
        hintMenu.setOnClickListener(new FreePlayWriteOptionClickListener(this, 0));
        music.setOnClickListener(new FreePlayWriteOptionClickListener(this, 52));
        // Timing starts after all setup, so loading the data is not counted.
        startTime = System.currentTimeMillis();
        // Ads stay on while "showAds" has never been stored.
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // rewardedAd and player are set to null after release, so later null checks skip them.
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
     * Back asks whether to quit; FreePlayResultListener action 0 saves and shows Result.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the key never closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new FreePlayResultListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The balance is read again because other screens write the same "hints" key, as the hint
        // menus above do.
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsText);
    }
}
