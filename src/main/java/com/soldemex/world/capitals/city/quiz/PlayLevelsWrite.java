/*
 * Runs one spelling round of a picture quiz. onCreate loads the chosen level's pictures, answers
 * and article links and shuffles them together. setupLetters fills 21 letter buttons, and
 * setupSlots collapses unused slots so each word of up to three sits centred in a 30-slot grid of
 * three rows of ten. fillSlot copies a letter into the current slot and advanceSlot moves on,
 * hopping between rows; clearSlot and showLetter undo a placement. Each fill or clear that goes
 * ahead ends in checkAnswer, which compares the joined slot texts with the answer, ignoring case,
 * and starts PlayLevelsTimer with 0 for right or 1 for wrong.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import text.StringFormatter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.BannerAdListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.PlayLevelsWriteClickListener;
import app.quiz.ui.PlayLevelsClickListener2;
import app.quiz.ui.PlayLevelsDialogListener2;
import app.quiz.ui.PlayLevelsTimer;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

public class PlayLevelsWrite extends AppCompatActivity {
    // answer slots, ten per row, three rows
    public Button slot1;
    public Button slot2;
    public Button slot3;
    public Button slot4;
    public Button slot5;
    public Button slot6;
    public Button slot7;
    public Button slot8;
    public Button slot9;
    public Button slot10;
    /**
     * Slots 11 to 20 form the second row, and a slot there is numbered 10 plus its column, so
     * column 3 is slot13; advanceSlot and setupSlots rely on this when they compute secondStart +
     * 10.
     */
    public Button slot11;
    public Button slot12;
    public Button slot13;
    public Button slot14;
    public Button slot15;
    public Button slot16;
    public Button slot17;
    public Button slot18;
    public Button slot19;
    public Button slot20;
    /**
     * Slots 21 to 30 form the third row, numbered 20 plus the column, matching the thirdStart + 20
     * arithmetic in advanceSlot and setupSlots.
     */
    public Button slot21;
    public Button slot22;
    public Button slot23;
    public Button slot24;
    public Button slot25;
    public Button slot26;
    public Button slot27;
    public Button slot28;
    public Button slot29;
    public Button slot30;

    // letter buttons the player picks from
    public Button letter1;
    /**
     * Letter buttons are numbered 1 to 21. That number is what fillSlot receives, what the
     * slotSource fields store, what showLetter makes visible again and what answerPositions lists.
     */
    public Button letter2;
    public Button letter3;
    public Button letter4;
    public Button letter5;
    public Button letter6;
    public Button letter7;
    public Button letter8;
    public Button letter9;
    public Button letter10;
    public Button letter11;
    public Button letter12;
    public Button letter13;
    public Button letter14;
    public Button letter15;
    public Button letter16;
    public Button letter17;
    public Button letter18;
    public Button letter19;
    public Button letter20;
    /**
     * letter21 is also the button fillSlot falls back to for any index outside 1 to 20.
     */
    public Button letter21;

    /**
     * Level key from the intent extra "Levels"; onCreate compares it, ignoring case, with
     * LevelWrite1 to LevelWrite14 to choose the question set.
     */
    public String levelName;
    /**
     * Private preference file read for hints, hintsUsed, sound, vibration, showAds and the saved
     * play time.
     */
    public SharedPreferences prefs;
    /**
     * Hint count shown in hintsText; read with defaultHints as the fallback in onCreate and read
     * again in each onResume.
     */
    public int hints;
    /**
     * One sound for both right and wrong answers. It may be null, because MediaPlayer.create
     * returns null when it cannot build a player, and onDestroy releases it and sets it to null;
     * checkAnswer checks before starting it.
     */
    public MediaPlayer soundPlayer;
    /**
     * answers, images and wikiUrls are parallel lists: entry k of each belongs to the same
     * question, shuffleLevels keeps them aligned, and currentIndex selects the entry on screen.
     */
    public ArrayList<String> answers;
    /**
     * The 26 capitals A to Z from which setupLetters draws filler letters; it must be filled
     * before setupLetters runs.
     */
    public ArrayList<String> alphabet;
    public ArrayList<String> wikiUrls;
    public ArrayList<Integer> images;
    /**
     * Source of filler-letter choices; onCreate creates it just before setupLetters, which depends
     * on it.
     */
    public Random random;
    /**
     * Shows the hint count; its click listener is IndexedClickListener with code 5.
     */
    public TextView hintsText;
    /**
     * Carries the question picture as its background and is shaken sideways on a wrong answer.
     */
    public ImageView imageView;
    /**
     * Shows progress built by StringFormatter.appendProgress followed by the number of questions.
     */
    public TextView progressText;
    /**
     * Sound and vibration switches read from prefs, both on when unset.
     */
    public boolean soundOn;
    public boolean vibrationOn;
    public Intent receiverIntent;
    public AlertDialog dialog;
    /**
     * Used only on a wrong answer, and only while vibrationOn is set.
     */
    public Vibrator vibrator;
    /**
     * Banner created by loadBanner; it stays null when the showAds preference is off, which
     * onDestroy checks before destroying it.
     */
    public MaxAdView bannerAd;
    public int hintsUsed;
    public int retryCount;
    public long savedPlayTime;
    /**
     * Rewarded ad set up by loadRewardedAd; onDestroy destroys it and sets the field to null.
     */
    public MaxRewardedAd rewardedAd;
    /**
     * The 21 letters in button order after the shuffle: entry k is the text of letter button k +
     * 1.
     */
    public ArrayList<String> letterPool;
    /**
     * For each answer letter, in answer order, the 1-based number of the letter button holding it;
     * spaces add no entry.
     */
    public ArrayList<Integer> answerPositions;
    /**
     * The numbers 1 to 21 in ascending order; setupLetters builds this list and does not shuffle
     * it.
     */
    public ArrayList<Integer> positions;
    /**
     * One id per letterPool entry, shuffled with it: 101 plus the character index for answer
     * letters and the 1-based position for fillers, so any id of 101 or more marks a letter of the
     * answer.
     */
    public ArrayList<Integer> letterIds;
    /**
     * Row containers for the second and third words; setupSlots makes a row INVISIBLE when its
     * word is absent.
     */
    public LinearLayout secondRow;
    public LinearLayout thirdRow;
    /**
     * Hint count used when the preference file has no value yet.
     */
    public final int defaultHints = 20;
    /**
     * Index of the question on screen; setupSlots, setupLetters and checkAnswer all read answers
     * (and images) at this same index.
     */
    public int currentIndex = 0;
    /**
     * Number of correct answers, raised by checkAnswer on each match.
     */
    public int solvedCount = 0;
    /**
     * Wall-clock milliseconds taken at the end of onCreate's setup.
     */
    public long startTime = 0L;
    /**
     * Global slot number (1 to 30) that the next letter goes into; advanceSlot can move it one
     * past lastSlot, which fillSlot reads as the answer being full.
     */
    public int currentSlot = 1;
    /**
     * firstStart, secondStart and thirdStart are columns 1 to 5 within their own row where each
     * word begins, chosen by setupSlots to centre the word; they are not global slot numbers.
     */
    public int firstStart = 1;
    public int secondStart = 1;
    public int thirdStart = 1;
    /**
     * Global number of the last slot of the final word, the upper bound fillSlot checks before
     * placing a letter.
     */
    public int lastSlot = 1;
    /**
     * Letter counts of the three words; 0 means the word is absent, which also decides whether
     * checkAnswer reads that row.
     */
    public int firstLength = 0;
    public int secondLength = 0;
    public int thirdLength = 0;

    // index of the letter button placed in each slot
    public int slotSource1 = 0;
    /**
     * A value of 0 means the slot holds no letter; clearSlot hands the stored number to showLetter
     * and then resets it to 0.
     */
    public int slotSource2 = 0;
    public int slotSource3 = 0;
    public int slotSource4 = 0;
    public int slotSource5 = 0;
    public int slotSource6 = 0;
    public int slotSource7 = 0;
    public int slotSource8 = 0;
    public int slotSource9 = 0;
    public int slotSource10 = 0;
    public int slotSource11 = 0;
    public int slotSource12 = 0;
    public int slotSource13 = 0;
    public int slotSource14 = 0;
    public int slotSource15 = 0;
    public int slotSource16 = 0;
    public int slotSource17 = 0;
    public int slotSource18 = 0;
    public int slotSource19 = 0;
    public int slotSource20 = 0;
    public int slotSource21 = 0;
    public int slotSource22 = 0;
    public int slotSource23 = 0;
    public int slotSource24 = 0;
    public int slotSource25 = 0;
    public int slotSource26 = 0;
    public int slotSource27 = 0;
    public int slotSource28 = 0;
    public int slotSource29 = 0;
    public int slotSource30 = 0;
    /**
     * Slot texts joined by checkAnswer with a space between words; together with correctAnswer it
     * decides whether fillSlot accepts another letter.
     */
    public String typedAnswer = "";
    /**
     * Set from answers on every checkAnswer call; empty until the first check, which lets the very
     * first fill through.
     */
    public String correctAnswer = "";
    /**
     * Set by showLetter after a clear; the next advanceSlot resets it and restores the normal
     * backgrounds, removing the highlight clearSlot placed.
     */
    public boolean slotCleared = false;

    /**
     * Empties slot i and returns its letter: the slot text is cleared, showLetter makes the
     * recorded source button visible and runs checkAnswer, then the source is reset to 0.
     * currentSlot becomes i, so the next letter refills this slot. All slots then get the normal
     * background and slot i a highlight, which the next advanceSlot removes because showLetter set
     * slotCleared. For i outside 1 to 30 nothing is cleared or highlighted, yet currentSlot still
     * becomes i.
     */
    public static void clearSlot(PlayLevelsWrite write, int i) {
        // Set first, so the highlight step below and the next fillSlot both target this slot.
        write.currentSlot = i;
        if (i == 1) {
            // Text is cleared before showLetter because showLetter runs checkAnswer, which must
            // already see the shorter typed answer.
            write.slot1.setText("");
            // For an empty slot the source is 0; showLetter then shows no button but still sets
            // slotCleared and runs checkAnswer.
            write.showLetter(write.slotSource1);
            write.slotSource1 = 0;
        } else if (i == 2) {
            write.slot2.setText("");
            write.showLetter(write.slotSource2);
            write.slotSource2 = 0;
        } else if (i == 3) {
            write.slot3.setText("");
            write.showLetter(write.slotSource3);
            write.slotSource3 = 0;
        } else if (i == 4) {
            write.slot4.setText("");
            write.showLetter(write.slotSource4);
            write.slotSource4 = 0;
        } else if (i == 5) {
            write.slot5.setText("");
            write.showLetter(write.slotSource5);
            write.slotSource5 = 0;
        } else if (i == 6) {
            write.slot6.setText("");
            write.showLetter(write.slotSource6);
            write.slotSource6 = 0;
        } else if (i == 7) {
            write.slot7.setText("");
            write.showLetter(write.slotSource7);
            write.slotSource7 = 0;
        } else if (i == 8) {
            write.slot8.setText("");
            write.showLetter(write.slotSource8);
            write.slotSource8 = 0;
        } else if (i == 9) {
            write.slot9.setText("");
            write.showLetter(write.slotSource9);
            write.slotSource9 = 0;
        } else if (i == 10) {
            write.slot10.setText("");
            write.showLetter(write.slotSource10);
            write.slotSource10 = 0;
        } else if (i == 11) {
            write.slot11.setText("");
            write.showLetter(write.slotSource11);
            write.slotSource11 = 0;
        } else if (i == 12) {
            write.slot12.setText("");
            write.showLetter(write.slotSource12);
            write.slotSource12 = 0;
        } else if (i == 13) {
            write.slot13.setText("");
            write.showLetter(write.slotSource13);
            write.slotSource13 = 0;
        } else if (i == 14) {
            write.slot14.setText("");
            write.showLetter(write.slotSource14);
            write.slotSource14 = 0;
        } else if (i == 15) {
            write.slot15.setText("");
            write.showLetter(write.slotSource15);
            write.slotSource15 = 0;
        } else if (i == 16) {
            write.slot16.setText("");
            write.showLetter(write.slotSource16);
            write.slotSource16 = 0;
        } else if (i == 17) {
            write.slot17.setText("");
            write.showLetter(write.slotSource17);
            write.slotSource17 = 0;
        } else if (i == 18) {
            write.slot18.setText("");
            write.showLetter(write.slotSource18);
            write.slotSource18 = 0;
        } else if (i == 19) {
            write.slot19.setText("");
            write.showLetter(write.slotSource19);
            write.slotSource19 = 0;
        } else if (i == 20) {
            write.slot20.setText("");
            write.showLetter(write.slotSource20);
            write.slotSource20 = 0;
        } else if (i == 21) {
            write.slot21.setText("");
            write.showLetter(write.slotSource21);
            write.slotSource21 = 0;
        } else if (i == 22) {
            write.slot22.setText("");
            write.showLetter(write.slotSource22);
            write.slotSource22 = 0;
        } else if (i == 23) {
            write.slot23.setText("");
            write.showLetter(write.slotSource23);
            write.slotSource23 = 0;
        } else if (i == 24) {
            write.slot24.setText("");
            write.showLetter(write.slotSource24);
            write.slotSource24 = 0;
        } else if (i == 25) {
            write.slot25.setText("");
            write.showLetter(write.slotSource25);
            write.slotSource25 = 0;
        } else if (i == 26) {
            write.slot26.setText("");
            write.showLetter(write.slotSource26);
            write.slotSource26 = 0;
        } else if (i == 27) {
            write.slot27.setText("");
            write.showLetter(write.slotSource27);
            write.slotSource27 = 0;
        } else if (i == 28) {
            write.slot28.setText("");
            write.showLetter(write.slotSource28);
            write.slotSource28 = 0;
        } else if (i == 29) {
            write.slot29.setText("");
            write.showLetter(write.slotSource29);
            write.slotSource29 = 0;
        } else if (i == 30) {
            write.slot30.setText("");
            write.showLetter(write.slotSource30);
            write.slotSource30 = 0;
        }
        // Reset every slot to the normal background first, so only the cleared slot ends up
        // highlighted.
        write.setSlotBackgrounds(2131231118);
        // Highlight the chosen slot with a second drawable; advanceSlot drops it once it sees
        // slotCleared.
        int slot = write.currentSlot;
        if (slot == 1) {
            View view = write.slot1;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 2) {
            View view = write.slot2;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 3) {
            View view = write.slot3;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 4) {
            View view = write.slot4;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 5) {
            View view = write.slot5;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 6) {
            View view = write.slot6;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 7) {
            View view = write.slot7;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 8) {
            View view = write.slot8;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 9) {
            View view = write.slot9;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 10) {
            View view = write.slot10;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 11) {
            View view = write.slot11;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 12) {
            View view = write.slot12;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 13) {
            View view = write.slot13;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 14) {
            View view = write.slot14;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 15) {
            View view = write.slot15;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 16) {
            View view = write.slot16;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 17) {
            View view = write.slot17;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 18) {
            View view = write.slot18;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 19) {
            View view = write.slot19;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 20) {
            View view = write.slot20;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 21) {
            View view = write.slot21;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 22) {
            View view = write.slot22;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 23) {
            View view = write.slot23;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 24) {
            View view = write.slot24;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 25) {
            View view = write.slot25;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 26) {
            View view = write.slot26;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 27) {
            View view = write.slot27;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 28) {
            View view = write.slot28;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 29) {
            View view = write.slot29;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        } else if (slot == 30) {
            View view = write.slot30;
            Resources resources = write.getResources();
            view.setBackground(ResourcesCompat.getDrawable(resources, 2131231125, null));
        }
    }

    /**
     * Copies the text of letter button i into the current slot, records i as that slot's source,
     * hides the button and calls advanceSlot(true), which skips filled slots and ends in
     * checkAnswer. Any i other than 1 to 20 selects letter21.
     */
    public static void fillSlot(PlayLevelsWrite write, int i) {
        // only while the answer is not yet complete
        if (write.correctAnswer.equalsIgnoreCase("") || write.typedAnswer.equalsIgnoreCase("") || write.correctAnswer.length() != write.typedAnswer.length()) {
            // correctAnswer and typedAnswer come from the last checkAnswer. For a 5-letter answer
            // with 3 slots filled the lengths are 5 and 3, so filling goes on; at 5 and 5 every
            // further call is ignored until clearSlot makes room.
            int slot = write.currentSlot;
            // A currentSlot beyond lastSlot means every slot of the final word has been passed, so
            // nothing is placed and the button stays visible.
            if (slot <= write.lastSlot) {
                Button button;
                if (i == 1) {
                    button = write.letter1;
                } else if (i == 2) {
                    button = write.letter2;
                } else if (i == 3) {
                    button = write.letter3;
                } else if (i == 4) {
                    button = write.letter4;
                } else if (i == 5) {
                    button = write.letter5;
                } else if (i == 6) {
                    button = write.letter6;
                } else if (i == 7) {
                    button = write.letter7;
                } else if (i == 8) {
                    button = write.letter8;
                } else if (i == 9) {
                    button = write.letter9;
                } else if (i == 10) {
                    button = write.letter10;
                } else if (i == 11) {
                    button = write.letter11;
                } else if (i == 12) {
                    button = write.letter12;
                } else if (i == 13) {
                    button = write.letter13;
                } else if (i == 14) {
                    button = write.letter14;
                } else if (i == 15) {
                    button = write.letter15;
                } else if (i == 16) {
                    button = write.letter16;
                } else if (i == 17) {
                    button = write.letter17;
                } else if (i == 18) {
                    button = write.letter18;
                } else if (i == 19) {
                    button = write.letter19;
                } else if (i == 20) {
                    button = write.letter20;
                } else {
                    button = write.letter21;
                }
                // The recorded source is what clearSlot later uses to bring this same button back.
                if (slot == 1) {
                    write.slot1.setText(button.getText());
                    write.slotSource1 = i;
                } else if (slot == 2) {
                    write.slot2.setText(button.getText());
                    write.slotSource2 = i;
                } else if (slot == 3) {
                    write.slot3.setText(button.getText());
                    write.slotSource3 = i;
                } else if (slot == 4) {
                    write.slot4.setText(button.getText());
                    write.slotSource4 = i;
                } else if (slot == 5) {
                    write.slot5.setText(button.getText());
                    write.slotSource5 = i;
                } else if (slot == 6) {
                    write.slot6.setText(button.getText());
                    write.slotSource6 = i;
                } else if (slot == 7) {
                    write.slot7.setText(button.getText());
                    write.slotSource7 = i;
                } else if (slot == 8) {
                    write.slot8.setText(button.getText());
                    write.slotSource8 = i;
                } else if (slot == 9) {
                    write.slot9.setText(button.getText());
                    write.slotSource9 = i;
                } else if (slot == 10) {
                    write.slot10.setText(button.getText());
                    write.slotSource10 = i;
                } else if (slot == 11) {
                    write.slot11.setText(button.getText());
                    write.slotSource11 = i;
                } else if (slot == 12) {
                    write.slot12.setText(button.getText());
                    write.slotSource12 = i;
                } else if (slot == 13) {
                    write.slot13.setText(button.getText());
                    write.slotSource13 = i;
                } else if (slot == 14) {
                    write.slot14.setText(button.getText());
                    write.slotSource14 = i;
                } else if (slot == 15) {
                    write.slot15.setText(button.getText());
                    write.slotSource15 = i;
                } else if (slot == 16) {
                    write.slot16.setText(button.getText());
                    write.slotSource16 = i;
                } else if (slot == 17) {
                    write.slot17.setText(button.getText());
                    write.slotSource17 = i;
                } else if (slot == 18) {
                    write.slot18.setText(button.getText());
                    write.slotSource18 = i;
                } else if (slot == 19) {
                    write.slot19.setText(button.getText());
                    write.slotSource19 = i;
                } else if (slot == 20) {
                    write.slot20.setText(button.getText());
                    write.slotSource20 = i;
                } else if (slot == 21) {
                    write.slot21.setText(button.getText());
                    write.slotSource21 = i;
                } else if (slot == 22) {
                    write.slot22.setText(button.getText());
                    write.slotSource22 = i;
                } else if (slot == 23) {
                    write.slot23.setText(button.getText());
                    write.slotSource23 = i;
                } else if (slot == 24) {
                    write.slot24.setText(button.getText());
                    write.slotSource24 = i;
                } else if (slot == 25) {
                    write.slot25.setText(button.getText());
                    write.slotSource25 = i;
                } else if (slot == 26) {
                    write.slot26.setText(button.getText());
                    write.slotSource26 = i;
                } else if (slot == 27) {
                    write.slot27.setText(button.getText());
                    write.slotSource27 = i;
                } else if (slot == 28) {
                    write.slot28.setText(button.getText());
                    write.slotSource28 = i;
                } else if (slot == 29) {
                    write.slot29.setText(button.getText());
                    write.slotSource29 = i;
                } else if (slot == 30) {
                    write.slot30.setText(button.getText());
                    write.slotSource30 = i;
                }
                // INVISIBLE keeps the button's place, so the other letter buttons do not shift
                // when one is used.
                button.setVisibility(View.INVISIBLE);
                // Moving on immediately keeps the cursor on the next free slot and judges a
                // completed answer as soon as its last letter lands.
                write.advanceSlot(true);
            }
        }
    }

    /**
     * Shows a one-button dialog whose positive button hands control to PlayLevelsDialogListener2
     * with code 2; there is no negative button.
     */
    public static void showInfoDialog(PlayLevelsWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        builder.setPositiveButton(2131951949, new PlayLevelsDialogListener2(write, 2));
        builder.show();
    }

    /**
     * Shows a two-button dialog: the negative button has no listener and only closes it, and the
     * positive button goes to PlayLevelsDialogListener2 with code 1.
     */
    public static void showChoiceDialog(PlayLevelsWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new PlayLevelsDialogListener2(write, 1));
        builder.show();
    }

    /**
     * Gives all 30 slots the drawable resource i. clearSlot and advanceSlot use it to restore the
     * normal look, and checkAnswer uses one drawable for a right answer and another for a wrong
     * one. slot1 and slot25 are set directly through ResourcesCompat, the rest through
     * QuizViewUtils.setBackground with the same arguments.
     */
    public final void setSlotBackgrounds(int i) {
        View view = this.slot1;
        Resources resources = getResources();
        view.setBackground(ResourcesCompat.getDrawable(resources, i, null));
        QuizViewUtils.setBackground(this, i, null, slot2);
        QuizViewUtils.setBackground(this, i, null, slot3);
        QuizViewUtils.setBackground(this, i, null, slot4);
        QuizViewUtils.setBackground(this, i, null, slot5);
        QuizViewUtils.setBackground(this, i, null, slot6);
        QuizViewUtils.setBackground(this, i, null, slot7);
        QuizViewUtils.setBackground(this, i, null, slot8);
        QuizViewUtils.setBackground(this, i, null, slot9);
        QuizViewUtils.setBackground(this, i, null, slot10);
        QuizViewUtils.setBackground(this, i, null, slot11);
        QuizViewUtils.setBackground(this, i, null, slot12);
        QuizViewUtils.setBackground(this, i, null, slot13);
        QuizViewUtils.setBackground(this, i, null, slot14);
        QuizViewUtils.setBackground(this, i, null, slot15);
        QuizViewUtils.setBackground(this, i, null, slot16);
        QuizViewUtils.setBackground(this, i, null, slot17);
        QuizViewUtils.setBackground(this, i, null, slot18);
        QuizViewUtils.setBackground(this, i, null, slot19);
        QuizViewUtils.setBackground(this, i, null, slot20);
        QuizViewUtils.setBackground(this, i, null, slot21);
        QuizViewUtils.setBackground(this, i, null, slot22);
        QuizViewUtils.setBackground(this, i, null, slot23);
        QuizViewUtils.setBackground(this, i, null, slot24);
        slot25.setBackground(ResourcesCompat.getDrawable(getResources(), i, null));
        QuizViewUtils.setBackground(this, i, null, slot26);
        QuizViewUtils.setBackground(this, i, null, slot27);
        QuizViewUtils.setBackground(this, i, null, slot28);
        QuizViewUtils.setBackground(this, i, null, slot29);
        QuizViewUtils.setBackground(this, i, null, slot30);
    }

    /**
     * Moves currentSlot forward by one, jumping from the end of a word to the first slot of the
     * next word's row. With skipFilled true it keeps going past slots that already hold a letter;
     * once it stops it runs checkAnswer. Row starts are columns, so the second row's first used
     * slot is secondStart + 10 and the third's is thirdStart + 20.
     */
    public final void advanceSlot(boolean skipFilled) {
        // The cursor is leaving the slot clearSlot highlighted, so every slot goes back to the
        // normal background.
        if (slotCleared) {
            slotCleared = false;
            setSlotBackgrounds(2131231118);
        }
        int next = currentSlot + 1;
        currentSlot = next;
        // past the end of the first word: jump to the start of the second row
        if (next - firstStart >= firstLength) {
            // Example with words of 6 and 5 letters: firstStart 3 puts the first word on slots 3
            // to 8. After slot 8, next is 9 and 9 - 3 = 6 reaches firstLength, so the cursor jumps
            // to 3 + 10 = 13.
            int secondRowStart = secondStart + 10;
            // The jump only goes forward and only when a second word exists; with a single word
            // the cursor stays one past lastSlot, which stops fillSlot.
            if (next < secondRowStart && secondLength > 0) {
                currentSlot = secondRowStart;
            }
        }
        int slot = currentSlot;
        // past the end of the second word: jump to the start of the third row
        if (slot - secondStart >= secondLength + 10) {
            // Continuing the example, the second word sits on slots 13 to 17. After slot 17 the
            // cursor is 18 and 18 - 3 = 15 reaches 5 + 10; a third word would send it to
            // thirdStart + 20, but without one it stays at 18, past lastSlot 17.
            int thirdRowStart = thirdStart + 20;
            if (slot < thirdRowStart && thirdLength > 0) {
                currentSlot = thirdRowStart;
            }
        }
        // If skipFilled is set and the slot reached already has a letter, recurse to move one
        // further. Each call only moves forward and a number past 30 matches no clause, so the
        // recursion stops at an empty slot or beyond the grid.
        if ((currentSlot == 1 && !QuizViewUtils.textEquals(slot1, "") || currentSlot == 2 && !QuizViewUtils.textEquals(slot2, "") || currentSlot == 3 && !QuizViewUtils.textEquals(slot3, "")
                || currentSlot == 4 && !QuizViewUtils.textEquals(slot4, "") || currentSlot == 5 && !QuizViewUtils.textEquals(slot5, "") || currentSlot == 6 && !QuizViewUtils.textEquals(slot6, "")
                || currentSlot == 7 && !QuizViewUtils.textEquals(slot7, "") || currentSlot == 8 && !QuizViewUtils.textEquals(slot8, "") || currentSlot == 9 && !QuizViewUtils.textEquals(slot9, "")
                || currentSlot == 10 && !QuizViewUtils.textEquals(slot10, "") || currentSlot == 11 && !QuizViewUtils.textEquals(slot11, "") || currentSlot == 12 && !QuizViewUtils.textEquals(slot12, "")
                || currentSlot == 13 && !QuizViewUtils.textEquals(slot13, "") || currentSlot == 14 && !QuizViewUtils.textEquals(slot14, "") || currentSlot == 15 && !QuizViewUtils.textEquals(slot15, "")
                || currentSlot == 16 && !QuizViewUtils.textEquals(slot16, "") || currentSlot == 17 && !QuizViewUtils.textEquals(slot17, "") || currentSlot == 18 && !QuizViewUtils.textEquals(slot18, "")
                || currentSlot == 19 && !QuizViewUtils.textEquals(slot19, "") || currentSlot == 20 && !QuizViewUtils.textEquals(slot20, "") || currentSlot == 21 && !QuizViewUtils.textEquals(slot21, "")
                || currentSlot == 22 && !QuizViewUtils.textEquals(slot22, "") || currentSlot == 23 && !QuizViewUtils.textEquals(slot23, "") || currentSlot == 24 && !QuizViewUtils.textEquals(slot24, "")
                || currentSlot == 25 && !QuizViewUtils.textEquals(slot25, "") || currentSlot == 26 && !QuizViewUtils.textEquals(slot26, "") || currentSlot == 27 && !QuizViewUtils.textEquals(slot27, "")
                || currentSlot == 28 && !QuizViewUtils.textEquals(slot28, "") || currentSlot == 29 && !QuizViewUtils.textEquals(slot29, "") || currentSlot == 30 && !QuizViewUtils.textEquals(slot30, "")) && skipFilled) {
            advanceSlot(true);
        } else {
            // The check runs after every move; partial answers have a different length, so it
            // changes nothing until the last letter is in.
            checkAnswer();
        }
    }

    /**
     * Rebuilds typedAnswer from the slot texts row by row and compares it with the current answer.
     * Empty and collapsed slots contribute no characters, so only placed letters count, and the
     * second and third rows follow a space only when that word exists. Nothing happens until the
     * lengths are equal; then a case-insensitive match is right and any other text wrong. It also
     * refreshes correctAnswer, which fillSlot reads.
     */
    public final void checkAnswer() {
        typedAnswer = "";
        String firstWord = "" + slot1.getText() + slot2.getText() + slot3.getText() + slot4.getText() + slot5.getText() + slot6.getText()
                + slot7.getText() + slot8.getText() + slot9.getText() + slot10.getText();
        typedAnswer = StringFormatter.join(new StringBuilder(), typedAnswer, firstWord);
        if (secondLength > 0) {
            String word = "" + slot11.getText() + slot12.getText() + slot13.getText() + slot14.getText() + slot15.getText() + slot16.getText()
                    + slot17.getText() + slot18.getText() + slot19.getText() + slot20.getText();
            typedAnswer = typedAnswer + " " + word;
        }
        if (thirdLength > 0) {
            String word = "" + slot21.getText() + slot22.getText() + slot23.getText() + slot24.getText() + slot25.getText() + slot26.getText()
                    + slot27.getText() + slot28.getText() + slot29.getText() + slot30.getText();
            typedAnswer = typedAnswer + " " + word;
        }
        // Example: for a two-word answer of 6 and 5 letters the target is 12 characters, space
        // included; with 10 letters placed typedAnswer is 6 + 1 + 4 = 11 characters and the
        // comparison is skipped.
        if ((correctAnswer = answers.get(currentIndex)).length() == typedAnswer.length()) {
            // Letter buttons show upper case, so the match must ignore case.
            if (correctAnswer.equalsIgnoreCase(typedAnswer)) {
                // The sound plays only with the setting on and a player available.
                if (soundOn) {
                    MediaPlayer player = this.soundPlayer;
                    if (player != null) {
                        player.start();
                    }
                }
                // On success the solved count rises, every slot takes the success background and
                // PlayLevelsTimer with code 0 takes over.
                solvedCount++;
                setSlotBackgrounds(2131230989);
                new PlayLevelsTimer(this, 0).start();
            } else {
                // The same sound plays for a wrong answer.
                if (soundOn) {
                    MediaPlayer player = this.soundPlayer;
                    if (player != null) {
                        player.start();
                    }
                }
                if (vibrationOn) {
                    // A 300 ms pulse at the default amplitude.
                    // VibrationEffect needs API level 26 or higher.
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // The wrong-answer message comes from a string resource and stays for the long
                // toast duration.
                Toast.makeText(this, getResources().getString(2131952150), Toast.LENGTH_LONG).show();
                try {
                    // Shakes the picture: it jumps 20 pixels left and bounces back to its place
                    // over 650 ms, played once.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{-20.0F, 0.0F});
                    animator.setDuration(650L);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Every slot takes the failure background, then PlayLevelsTimer with code 1 takes
                // over.
                setSlotBackgrounds(2131230990);
                new PlayLevelsTimer(this, 1).start();
            }
        }
    }

    /**
     * Creates a MaxAdView banner for this activity, hands it and the ad container from the layout
     * to BannerAdListener, turns on automatic refresh and requests the first ad. onCreate calls it
     * only when the showAds preference is true.
     */
    public final void loadBanner() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout layout = (FrameLayout) findViewById(2131361949);
        bannerAd.setListener(new BannerAdListener(this, layout));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Gets the MaxRewardedAd instance for the rewarded ad unit, stores it in rewardedAd, attaches
     * RewardedAdDispatcher with code 5 and starts loading; onDestroy destroys it and clears the
     * field.
     */
    public final void loadRewardedAd() {
        (this.rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this)).setListener(new RewardedAdDispatcher(this, 5));
        MaxRewardedAd ad = this.rewardedAd;
        if (ad != null) {
            ad.loadAd();
        }
    }

    // hides unused slots so each word is centred in its row
    public final void setupSlots() {
        // Puts the question picture on the image view, then splits the answer at single spaces.
        // Only an answer of exactly two or three words fills the extra rows; any other word count
        // uses the first word only.
        imageView.setBackgroundResource(images.get(currentIndex));
        String[] words = answers.get(currentIndex).split(" ");
        firstLength = words[0].length();
        secondLength = 0;
        thirdLength = 0;
        // One zero-size, zero-margin LayoutParams instance collapses every slot it is applied to,
        // so a collapsed slot takes no room in its row.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, 0);
        params.setMargins(0, 0, 0, 0);
        if (words.length == 2) {
            secondLength = words[1].length();
        } else if (words.length == 3) {
            secondLength = words[1].length();
            thirdLength = words[2].length();
        }
        firstStart = 1;
        lastSlot = 1;
        int first = firstLength;
        // A first word of 10 or more letters collapses nothing and starts at column 1.
        if (first < 10) {
            // For n letters, 10 - n slots collapse: half of them, rounded down, before the word
            // and the rest after it, so firstStart is that rounded-down half plus 1. Example n =
            // 5: slots 1, 2 and 8, 9, 10 collapse and the word uses columns 3 to 7.
            if (first == 9) {
                firstStart = 1;
                slot10.setLayoutParams(params);
                slot10.requestLayout();
            } else if (first == 8) {
                firstStart = 2;
                slot10.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 7) {
                firstStart = 2;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 6) {
                firstStart = 3;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 5) {
                firstStart = 3;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot8.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 4) {
                firstStart = 4;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot8.setLayoutParams(params);
                slot3.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 3) {
                firstStart = 4;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot8.setLayoutParams(params);
                slot7.setLayoutParams(params);
                slot3.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else if (first == 2) {
                firstStart = 5;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot8.setLayoutParams(params);
                slot7.setLayoutParams(params);
                slot4.setLayoutParams(params);
                slot3.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            } else {
                firstStart = 5;
                slot10.setLayoutParams(params);
                slot9.setLayoutParams(params);
                slot8.setLayoutParams(params);
                slot7.setLayoutParams(params);
                slot6.setLayoutParams(params);
                slot4.setLayoutParams(params);
                slot3.setLayoutParams(params);
                slot2.setLayoutParams(params);
                slot1.setLayoutParams(params);
                slot1.requestLayout();
            }
        }
        // Example: a 6-letter first word at column 3 ends at slot 3 + 6 - 1 = 8; the later rows
        // raise lastSlot when more words follow.
        lastSlot = firstStart + firstLength - 1;
        secondStart = 1;
        int second = secondLength;
        if (second > 0) {
            // The second row repeats the same centring on slots 11 to 20, so collapsing slot11
            // here mirrors collapsing slot1 for the first word.
            if (second < 10) {
                if (second == 9) {
                    secondStart = 1;
                    slot20.setLayoutParams(params);
                    slot20.requestLayout();
                } else if (second == 8) {
                    secondStart = 2;
                    slot20.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 7) {
                    secondStart = 2;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 6) {
                    secondStart = 3;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 5) {
                    secondStart = 3;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot18.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 4) {
                    secondStart = 4;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot18.setLayoutParams(params);
                    slot13.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 3) {
                    secondStart = 4;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot18.setLayoutParams(params);
                    slot17.setLayoutParams(params);
                    slot13.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else if (second == 2) {
                    secondStart = 5;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot18.setLayoutParams(params);
                    slot17.setLayoutParams(params);
                    slot14.setLayoutParams(params);
                    slot13.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                } else {
                    secondStart = 5;
                    slot20.setLayoutParams(params);
                    slot19.setLayoutParams(params);
                    slot18.setLayoutParams(params);
                    slot17.setLayoutParams(params);
                    slot16.setLayoutParams(params);
                    slot14.setLayoutParams(params);
                    slot13.setLayoutParams(params);
                    slot12.setLayoutParams(params);
                    slot11.setLayoutParams(params);
                    slot11.requestLayout();
                }
            }
            // Global number of the second word's last slot: start column plus 10 plus length minus
            // 1, for example 3 + 10 + 5 - 1 = 17.
            lastSlot = secondStart + 10 + secondLength - 1;
        } else {
            // INVISIBLE keeps the unused row's space, so the rest of the screen does not move.
            secondRow.setVisibility(View.INVISIBLE);
        }
        thirdStart = 1;
        int third = thirdLength;
        if (third > 0) {
            if (third < 10) {
                if (third == 9) {
                    thirdStart = 1;
                    slot30.setLayoutParams(params);
                    slot30.requestLayout();
                } else if (third == 8) {
                    thirdStart = 2;
                    slot30.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 7) {
                    thirdStart = 2;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 6) {
                    thirdStart = 3;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 5) {
                    thirdStart = 3;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot28.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 4) {
                    thirdStart = 4;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot28.setLayoutParams(params);
                    slot23.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 3) {
                    thirdStart = 4;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot28.setLayoutParams(params);
                    slot27.setLayoutParams(params);
                    slot23.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else if (third == 2) {
                    thirdStart = 5;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot28.setLayoutParams(params);
                    slot27.setLayoutParams(params);
                    slot24.setLayoutParams(params);
                    slot23.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                } else {
                    thirdStart = 5;
                    slot30.setLayoutParams(params);
                    slot29.setLayoutParams(params);
                    slot28.setLayoutParams(params);
                    slot27.setLayoutParams(params);
                    slot26.setLayoutParams(params);
                    slot24.setLayoutParams(params);
                    slot23.setLayoutParams(params);
                    slot22.setLayoutParams(params);
                    slot21.setLayoutParams(params);
                    slot21.requestLayout();
                }
            }
            // Same rule for the third row with 20 added, for example a 4-letter word at column 4
            // ends at 4 + 20 + 4 - 1 = 27.
            lastSlot = thirdStart + 20 + thirdLength - 1;
        } else {
            thirdRow.setVisibility(View.INVISIBLE);
        }
        // The cursor starts on the first visible slot of the first word.
        currentSlot = firstStart;
    }

    // fills the 21 letter buttons with the answer's letters plus random fillers, shuffled
    public final void setupLetters() {
        // Each of the 21 buttons gets one character. The answer's letters take the first positions
        // and random capitals from alphabet fill any space and every position after the answer
        // ends; only the first 21 characters of an answer are used.
        String answer = answers.get(currentIndex);
        // All four lists are rebuilt from empty for each question.
        this.letterPool = new ArrayList<>();
        answerPositions = new ArrayList<>();
        this.positions = new ArrayList<>();
        this.letterIds = new ArrayList<>();
        int i = 0;
        while (i < 21) {
            if (i < answer.length()) {
                int end = i + 1;
                // A space becomes a filler letter and keeps an id below 101, so it is never
                // counted as part of the answer.
                if (answer.substring(i, end).equalsIgnoreCase(" ")) {
                    // nextInt(26) yields 0 to 25, an index into the 26-letter alphabet.
                    this.letterPool.add(alphabet.get(random.nextInt(26)));
                    this.letterIds.add(end);
                } else {
                    this.letterPool.add(answer.substring(i, end));
                    // ids from 101 mark letters that belong to the answer
                    this.letterIds.add(i + 101);
                }
            } else {
                // Past the answer's end each remaining button gets a filler with id i + 1, between
                // 1 and 21, below the answer mark.
                this.letterPool.add(alphabet.get(random.nextInt(26)));
                this.letterIds.add(i + 1);
            }
            i++;
            // i is incremented before it is added, so positions receives 1 to 21.
            this.positions.add(i);
        }
        // Fisher-Yates shuffle from the last index down, swapping letterPool and letterIds at the
        // same indexes so each id stays with its letter.
        Random shuffler = ThreadLocalRandom.current();
        for (int index = this.letterPool.size() - 1; index > 0; index--) {
            int swap = shuffler.nextInt(index + 1);
            String letter = this.letterPool.get(swap);
            this.letterPool.set(swap, this.letterPool.get(index));
            this.letterPool.set(index, letter);
            int id = this.letterIds.get(swap);
            this.letterIds.set(swap, this.letterIds.get(index));
            this.letterIds.set(index, id);
        }
        // Walks the answer ids in answer order and records the 1-based button number holding each.
        // For example, if id 101 ends at index 6, the answer's first letter is on letter7; ids
        // that are absent, such as those of spaces, are skipped.
        for (int id = 101; id < answers.get(currentIndex).length() + 102; id++) {
            if (this.letterIds.contains(id)) {
                int position = this.letterIds.indexOf(id) + 1;
                answerPositions.add(position);
            }
        }
        // Button k shows letterPool entry k - 1 in upper case, and fillSlot copies this upper-case
        // text into the slots.
        letter1.setText(this.letterPool.get(0).toUpperCase());
        letter2.setText(this.letterPool.get(1).toUpperCase());
        letter3.setText(this.letterPool.get(2).toUpperCase());
        letter4.setText(this.letterPool.get(3).toUpperCase());
        letter5.setText(this.letterPool.get(4).toUpperCase());
        letter6.setText(this.letterPool.get(5).toUpperCase());
        letter7.setText(this.letterPool.get(6).toUpperCase());
        letter8.setText(this.letterPool.get(7).toUpperCase());
        letter9.setText(this.letterPool.get(8).toUpperCase());
        letter10.setText(this.letterPool.get(9).toUpperCase());
        letter11.setText(this.letterPool.get(10).toUpperCase());
        letter12.setText(this.letterPool.get(11).toUpperCase());
        letter13.setText(this.letterPool.get(12).toUpperCase());
        letter14.setText(this.letterPool.get(13).toUpperCase());
        letter15.setText(this.letterPool.get(14).toUpperCase());
        letter16.setText(this.letterPool.get(15).toUpperCase());
        letter17.setText(this.letterPool.get(16).toUpperCase());
        letter18.setText(this.letterPool.get(17).toUpperCase());
        letter19.setText(this.letterPool.get(18).toUpperCase());
        letter20.setText(this.letterPool.get(19).toUpperCase());
        letter21.setText(this.letterPool.get(20).toUpperCase());
    }

    /**
     * Wires the screen and starts the first question: binds slot and letter buttons, reads
     * settings and counters from prefs, loads the chosen level's data, fills alphabet, shows
     * progress, lays out letters and slots, attaches click listeners, then starts timing and loads
     * ads. The level lists, alphabet and random must all be ready before setupLetters and
     * setupSlots run.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558445);
        slot1 = (Button) findViewById(2131362046);
        slot2 = (Button) findViewById(2131362057);
        slot3 = (Button) findViewById(2131362068);
        slot4 = (Button) findViewById(2131362070);
        slot5 = (Button) findViewById(2131362071);
        slot6 = (Button) findViewById(2131362072);
        slot7 = (Button) findViewById(2131362073);
        slot8 = (Button) findViewById(2131362074);
        slot9 = (Button) findViewById(2131362075);
        slot10 = (Button) findViewById(2131362047);
        slot11 = (Button) findViewById(2131362048);
        slot12 = (Button) findViewById(2131362049);
        slot13 = (Button) findViewById(2131362050);
        slot14 = (Button) findViewById(2131362051);
        slot15 = (Button) findViewById(2131362052);
        slot16 = (Button) findViewById(2131362053);
        slot17 = (Button) findViewById(2131362054);
        slot18 = (Button) findViewById(2131362055);
        slot19 = (Button) findViewById(2131362056);
        slot20 = (Button) findViewById(2131362058);
        slot21 = (Button) findViewById(2131362059);
        slot22 = (Button) findViewById(2131362060);
        slot23 = (Button) findViewById(2131362061);
        slot24 = (Button) findViewById(2131362062);
        slot25 = (Button) findViewById(2131362063);
        slot26 = (Button) findViewById(2131362064);
        slot27 = (Button) findViewById(2131362065);
        slot28 = (Button) findViewById(2131362066);
        slot29 = (Button) findViewById(2131362067);
        slot30 = (Button) findViewById(2131362069);
        letter1 = (Button) findViewById(2131362082);
        letter2 = (Button) findViewById(2131362093);
        letter3 = (Button) findViewById(2131362096);
        letter4 = (Button) findViewById(2131362097);
        letter5 = (Button) findViewById(2131362098);
        letter6 = (Button) findViewById(2131362099);
        letter7 = (Button) findViewById(2131362100);
        letter8 = (Button) findViewById(2131362101);
        letter9 = (Button) findViewById(2131362102);
        letter10 = (Button) findViewById(2131362083);
        letter11 = (Button) findViewById(2131362084);
        letter12 = (Button) findViewById(2131362085);
        letter13 = (Button) findViewById(2131362086);
        letter14 = (Button) findViewById(2131362087);
        letter15 = (Button) findViewById(2131362088);
        letter16 = (Button) findViewById(2131362089);
        letter17 = (Button) findViewById(2131362090);
        letter18 = (Button) findViewById(2131362091);
        letter19 = (Button) findViewById(2131362092);
        letter20 = (Button) findViewById(2131362094);
        letter21 = (Button) findViewById(2131362095);
        imageView = (ImageView) findViewById(2131362262);
        this.progressText = (TextView) findViewById(2131362623);
        View iconView = (ImageView) findViewById(2131362278);
        View secondIconView = (ImageView) findViewById(2131362264);
        this.hintsText = (TextView) findViewById(2131362593);
        secondRow = (LinearLayout) findViewById(2131361827);
        thirdRow = (LinearLayout) findViewById(2131361828);
        levelName = getIntent().getStringExtra("Levels");
        // hints falls back to defaultHints, 20, when the preference file holds no value yet.
        hints = (prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE)).getInt("hints", defaultHints);
        TextView text = this.hintsText;
        // The count is drawn through QuizViewUtils.setTextFromNumber, the same way onResume
        // refreshes it.
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, text);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        savedPlayTime = prefs.getLong("playLevelsTimeWrite", 0L);
        soundPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        // The literal service name "vibrator" is the value of Context.VIBRATOR_SERVICE.
        vibrator = (Vibrator) getSystemService("vibrator");
        answers = new ArrayList<>();
        images = new ArrayList<>();
        alphabet = new ArrayList<>();
        wikiUrls = new ArrayList<>();
        // The level key must match one of LevelWrite1 to LevelWrite14. For any other key the lists
        // stay empty and answers.get(0) in setupLetters throws IndexOutOfBoundsException, and a
        // missing extra leaves levelName null so this comparison throws NullPointerException.
        if (levelName.equalsIgnoreCase("LevelWrite1")) {
            // Each level adds ten picture resources, ten answers through QuizViewUtils.addString
            // and ten article links in the same order; entry k of each list must describe the same
            // question.
            images.add(2131755127);
            images.add(2131755113);
            images.add(2131755175);
            images.add(2131755056);
            images.add(2131755071);
            images.add(2131755065);
            images.add(2131755187);
            images.add(2131755137);
            images.add(2131755072);
            images.add(2131755010);
            QuizViewUtils.addString(this, 2131951918, answers);
            QuizViewUtils.addString(this, 2131951885, answers);
            QuizViewUtils.addString(this, 2131952099, answers);
            QuizViewUtils.addString(this, 2131951658, answers);
            QuizViewUtils.addString(this, 2131951702, answers);
            QuizViewUtils.addString(this, 2131951693, answers);
            QuizViewUtils.addString(this, 2131952142, answers);
            QuizViewUtils.addString(this, 2131951952, answers);
            QuizViewUtils.addString(this, 2131951715, answers);
            QuizViewUtils.addString(this, 2131951619, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Moscow");
            wikiUrls.add("https://en.wikipedia.org/wiki/Madrid");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tokyo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Beijing");
            wikiUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bras\u00edlia");
            wikiUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
            wikiUrls.add("https://en.wikipedia.org/wiki/Ottawa");
            wikiUrls.add("https://en.wikipedia.org/wiki/Cairo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Accra");
            // Shuffling right after the lists are filled gives each visit the level's questions in
            // a new order while keeping the three lists aligned.
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite2")) {
            images.add(2131755073);
            images.add(2131755188);
            images.add(2131755141);
            images.add(2131755060);
            images.add(2131755148);
            images.add(2131755164);
            images.add(2131755160);
            images.add(2131755124);
            images.add(2131755121);
            images.add(2131755090);
            QuizViewUtils.addString(this, 2131951719, answers);
            QuizViewUtils.addString(this, 2131952148, answers);
            QuizViewUtils.addString(this, 2131951963, answers);
            QuizViewUtils.addString(this, 2131951666, answers);
            QuizViewUtils.addString(this, 2131951997, answers);
            QuizViewUtils.addString(this, 2131952050, answers);
            QuizViewUtils.addString(this, 2131952036, answers);
            QuizViewUtils.addString(this, 2131951913, answers);
            QuizViewUtils.addString(this, 2131951904, answers);
            QuizViewUtils.addString(this, 2131951806, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Canberra");
            wikiUrls.add("https://en.wikipedia.org/wiki/Wellington");
            wikiUrls.add("https://en.wikipedia.org/wiki/Paris");
            wikiUrls.add("https://en.wikipedia.org/wiki/Berlin");
            wikiUrls.add("https://en.wikipedia.org/wiki/Pyongyang");
            wikiUrls.add("https://en.wikipedia.org/wiki/Singapore");
            wikiUrls.add("https://en.wikipedia.org/wiki/Santiago");
            wikiUrls.add("https://en.wikipedia.org/wiki/Montevideo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Mexico_City");
            wikiUrls.add("https://en.wikipedia.org/wiki/Havana");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite3")) {
            images.add(2131755154);
            images.add(2131755186);
            images.add(2131755129);
            images.add(2131755177);
            images.add(2131755163);
            images.add(2131755133);
            images.add(2131755064);
            images.add(2131755149);
            images.add(2131755100);
            images.add(2131755139);
            QuizViewUtils.addString(this, 2131952021, answers);
            QuizViewUtils.addString(this, 2131952141, answers);
            QuizViewUtils.addString(this, 2131951924, answers);
            QuizViewUtils.addString(this, 2131952103, answers);
            QuizViewUtils.addString(this, 2131952044, answers);
            QuizViewUtils.addString(this, 2131951931, answers);
            QuizViewUtils.addString(this, 2131951689, answers);
            QuizViewUtils.addString(this, 2131952001, answers);
            QuizViewUtils.addString(this, 2131951840, answers);
            QuizViewUtils.addString(this, 2131951959, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Rome");
            wikiUrls.add("https://en.wikipedia.org/wiki/Warsaw");
            wikiUrls.add("https://en.wikipedia.org/wiki/Nairobi");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tripoli");
            wikiUrls.add("https://en.wikipedia.org/wiki/Seoul");
            wikiUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bogot\u00e1");
            wikiUrls.add("https://en.wikipedia.org/wiki/Quito");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
            wikiUrls.add("https://en.wikipedia.org/wiki/Panama_City");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite4")) {
            images.add(2131755107);
            images.add(2131755014);
            images.add(2131755150);
            images.add(2131755009);
            images.add(2131755172);
            images.add(2131755020);
            images.add(2131755168);
            images.add(2131755075);
            images.add(2131755158);
            images.add(2131755146);
            QuizViewUtils.addString(this, 2131951874, answers);
            QuizViewUtils.addString(this, 2131951628, answers);
            QuizViewUtils.addString(this, 2131952002, answers);
            QuizViewUtils.addString(this, 2131951618, answers);
            QuizViewUtils.addString(this, 2131952091, answers);
            QuizViewUtils.addString(this, 2131951646, answers);
            QuizViewUtils.addString(this, 2131952073, answers);
            QuizViewUtils.addString(this, 2131951722, answers);
            QuizViewUtils.addString(this, 2131952032, answers);
            QuizViewUtils.addString(this, 2131951990, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Lisbon");
            wikiUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
            wikiUrls.add("https://en.wikipedia.org/wiki/Rabat");
            wikiUrls.add("https://en.wikipedia.org/wiki/Abuja");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tehran");
            wikiUrls.add("https://en.wikipedia.org/wiki/Baghdad");
            wikiUrls.add("https://en.wikipedia.org/wiki/La_Paz");
            wikiUrls.add("https://en.wikipedia.org/wiki/Caracas");
            wikiUrls.add("https://en.wikipedia.org/wiki/San_Jos\u00e9,_Costa_Rica");
            wikiUrls.add("https://en.wikipedia.org/wiki/Prague");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite5")) {
            images.add(2131755079);
            images.add(2131755167);
            images.add(2131755074);
            images.add(2131755011);
            images.add(2131755096);
            images.add(2131755008);
            images.add(2131755086);
            images.add(2131755018);
            images.add(2131755157);
            images.add(2131755130);
            QuizViewUtils.addString(this, 2131951736, answers);
            QuizViewUtils.addString(this, 2131952071, answers);
            QuizViewUtils.addString(this, 2131951721, answers);
            QuizViewUtils.addString(this, 2131951620, answers);
            QuizViewUtils.addString(this, 2131951828, answers);
            QuizViewUtils.addString(this, 2131951617, answers);
            QuizViewUtils.addString(this, 2131951786, answers);
            QuizViewUtils.addString(this, 2131951640, answers);
            QuizViewUtils.addString(this, 2131952027, answers);
            QuizViewUtils.addString(this, 2131951926, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
            wikiUrls.add("https://en.wikipedia.org/wiki/Stockholm");
            wikiUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
            wikiUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
            wikiUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
            wikiUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
            wikiUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
            wikiUrls.add("https://en.wikipedia.org/wiki/Asunci\u00f3n");
            wikiUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
            wikiUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite6")) {
            images.add(2131755061);
            images.add(2131755016);
            images.add(2131755099);
            images.add(2131755066);
            images.add(2131755012);
            images.add(2131755111);
            images.add(2131755145);
            images.add(2131755097);
            images.add(2131755191);
            images.add(2131755021);
            QuizViewUtils.addString(this, 2131951667, answers);
            QuizViewUtils.addString(this, 2131951632, answers);
            QuizViewUtils.addString(this, 2131951838, answers);
            QuizViewUtils.addString(this, 2131951694, answers);
            QuizViewUtils.addString(this, 2131951625, answers);
            QuizViewUtils.addString(this, 2131951880, answers);
            QuizViewUtils.addString(this, 2131951987, answers);
            QuizViewUtils.addString(this, 2131951832, answers);
            QuizViewUtils.addString(this, 2131952155, answers);
            QuizViewUtils.addString(this, 2131951649, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Bern");
            wikiUrls.add("https://en.wikipedia.org/wiki/Ankara");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kiev");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bratislava");
            wikiUrls.add("https://en.wikipedia.org/wiki/Algiers");
            wikiUrls.add("https://en.wikipedia.org/wiki/Luanda");
            wikiUrls.add("https://en.wikipedia.org/wiki/Porto-Novo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kabul");
            wikiUrls.add("https://en.wikipedia.org/wiki/Yerevan");
            wikiUrls.add("https://en.wikipedia.org/wiki/Baku");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite7")) {
            images.add(2131755106);
            images.add(2131755140);
            images.add(2131755110);
            images.add(2131755019);
            images.add(2131755068);
            images.add(2131755085);
            images.add(2131755077);
            images.add(2131755087);
            images.add(2131755118);
            images.add(2131755080);
            QuizViewUtils.addString(this, 2131951873, answers);
            QuizViewUtils.addString(this, 2131951962, answers);
            QuizViewUtils.addString(this, 2131951879, answers);
            QuizViewUtils.addString(this, 2131951641, answers);
            QuizViewUtils.addString(this, 2131951699, answers);
            QuizViewUtils.addString(this, 2131951784, answers);
            QuizViewUtils.addString(this, 2131951728, answers);
            QuizViewUtils.addString(this, 2131951792, answers);
            QuizViewUtils.addString(this, 2131951895, answers);
            QuizViewUtils.addString(this, 2131951748, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Lima");
            wikiUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
            wikiUrls.add("https://en.wikipedia.org/wiki/City_of_London");
            wikiUrls.add("https://en.wikipedia.org/wiki/Athens");
            wikiUrls.add("https://en.wikipedia.org/wiki/Brussels");
            wikiUrls.add("https://en.wikipedia.org/wiki/Gaborone");
            wikiUrls.add("https://en.wikipedia.org/wiki/Chi\u0219in\u0103u");
            wikiUrls.add("https://en.wikipedia.org/wiki/Gitega");
            wikiUrls.add("https://en.wikipedia.org/wiki/Manama");
            wikiUrls.add("https://en.wikipedia.org/wiki/Dhaka");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite8")) {
            images.add(2131755173);
            images.add(2131755067);
            images.add(2131755059);
            images.add(2131755155);
            images.add(2131755070);
            images.add(2131755058);
            images.add(2131755192);
            images.add(2131755136);
            images.add(2131755147);
            images.add(2131755190);
            QuizViewUtils.addString(this, 2131952093, answers);
            QuizViewUtils.addString(this, 2131951697, answers);
            QuizViewUtils.addString(this, 2131951664, answers);
            QuizViewUtils.addString(this, 2131952022, answers);
            QuizViewUtils.addString(this, 2131951701, answers);
            QuizViewUtils.addString(this, 2131951662, answers);
            QuizViewUtils.addString(this, 2131952158, answers);
            QuizViewUtils.addString(this, 2131951951, answers);
            QuizViewUtils.addString(this, 2131951991, answers);
            QuizViewUtils.addString(this, 2131952152, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Thimphu");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
            wikiUrls.add("https://en.wikipedia.org/wiki/Belmopan");
            wikiUrls.add("https://en.wikipedia.org/wiki/Roseau");
            wikiUrls.add("https://en.wikipedia.org/wiki/Budapest");
            wikiUrls.add("https://en.wikipedia.org/wiki/Belgrade");
            wikiUrls.add("https://en.wikipedia.org/wiki/Zagreb");
            wikiUrls.add("https://en.wikipedia.org/wiki/Oslo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Praia");
            wikiUrls.add("https://en.wikipedia.org/wiki/Yaound\u00e9");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite9")) {
            images.add(2131755022);
            images.add(2131755142);
            images.add(2131755171);
            images.add(2131755161);
            images.add(2131755159);
            images.add(2131755069);
            images.add(2131755165);
            images.add(2131755166);
            images.add(2131755023);
            images.add(2131755132);
            QuizViewUtils.addString(this, 2131951651, answers);
            QuizViewUtils.addString(this, 2131951967, answers);
            QuizViewUtils.addString(this, 2131952089, answers);
            QuizViewUtils.addString(this, 2131952037, answers);
            QuizViewUtils.addString(this, 2131952034, answers);
            QuizViewUtils.addString(this, 2131951700, answers);
            QuizViewUtils.addString(this, 2131952051, answers);
            QuizViewUtils.addString(this, 2131952054, answers);
            QuizViewUtils.addString(this, 2131951654, answers);
            QuizViewUtils.addString(this, 2131951922, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Bandar_Seri_Begawan");
            wikiUrls.add("https://en.wikipedia.org/wiki/Phnom_Penh");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tbilisi");
            wikiUrls.add("https://en.wikipedia.org/wiki/Santo_Domingo");
            wikiUrls.add("https://en.wikipedia.org/wiki/San_Salvador");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bucharest");
            wikiUrls.add("https://en.wikipedia.org/wiki/Skopje");
            wikiUrls.add("https://en.wikipedia.org/wiki/Sofia");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bangui");
            wikiUrls.add("https://en.wikipedia.org/wiki/N%27Djamena");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite10")) {
            images.add(2131755126);
            images.add(2131755095);
            images.add(2131755013);
            images.add(2131755135);
            images.add(2131755156);
            images.add(2131755089);
            images.add(2131755108);
            images.add(2131755174);
            images.add(2131755123);
            images.add(2131755103);
            QuizViewUtils.addString(this, 2131951917, answers);
            QuizViewUtils.addString(this, 2131951825, answers);
            QuizViewUtils.addString(this, 2131951627, answers);
            QuizViewUtils.addString(this, 2131951948, answers);
            QuizViewUtils.addString(this, 2131952026, answers);
            QuizViewUtils.addString(this, 2131951799, answers);
            QuizViewUtils.addString(this, 2131951876, answers);
            QuizViewUtils.addString(this, 2131952097, answers);
            QuizViewUtils.addString(this, 2131951909, answers);
            QuizViewUtils.addString(this, 2131951846, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Moroni,_Comoros");
            wikiUrls.add("https://en.wikipedia.org/wiki/Jakarta");
            wikiUrls.add("https://en.wikipedia.org/wiki/Amman");
            wikiUrls.add("https://en.wikipedia.org/wiki/Nur-Sultan");
            wikiUrls.add("https://en.wikipedia.org/wiki/St._George%27s,_Grenada");
            wikiUrls.add("https://en.wikipedia.org/wiki/Guatemala_City");
            wikiUrls.add("https://en.wikipedia.org/wiki/Ljubljana");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tirana");
            wikiUrls.add("https://en.wikipedia.org/wiki/Monaco");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kuwait_City");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite11")) {
            images.add(2131755015);
            images.add(2131755182);
            images.add(2131755101);
            images.add(2131755143);
            images.add(2131755062);
            images.add(2131755183);
            images.add(2131755057);
            images.add(2131755144);
            images.add(2131755082);
            images.add(2131755117);
            QuizViewUtils.addString(this, 2131951630, answers);
            QuizViewUtils.addString(this, 2131952137, answers);
            QuizViewUtils.addString(this, 2131951842, answers);
            QuizViewUtils.addString(this, 2131951979, answers);
            QuizViewUtils.addString(this, 2131951687, answers);
            QuizViewUtils.addString(this, 2131952138, answers);
            QuizViewUtils.addString(this, 2131951659, answers);
            QuizViewUtils.addString(this, 2131951986, answers);
            QuizViewUtils.addString(this, 2131951753, answers);
            QuizViewUtils.addString(this, 2131951894, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
            wikiUrls.add("https://en.wikipedia.org/wiki/Vienna");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kinshasa");
            wikiUrls.add("https://en.wikipedia.org/wiki/Podgorica");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bishkek");
            wikiUrls.add("https://en.wikipedia.org/wiki/Vientiane");
            wikiUrls.add("https://en.wikipedia.org/wiki/Beirut");
            wikiUrls.add("https://en.wikipedia.org/wiki/Port-au-Prince");
            wikiUrls.add("https://en.wikipedia.org/wiki/Doha");
            wikiUrls.add("https://en.wikipedia.org/wiki/Managua");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite12")) {
            images.add(2131755122);
            images.add(2131755162);
            images.add(2131755134);
            images.add(2131755081);
            images.add(2131755115);
            images.add(2131755017);
            images.add(2131755170);
            images.add(2131755091);
            images.add(2131755152);
            images.add(2131755169);
            QuizViewUtils.addString(this, 2131951906, answers);
            QuizViewUtils.addString(this, 2131952040, answers);
            QuizViewUtils.addString(this, 2131951936, answers);
            QuizViewUtils.addString(this, 2131951751, answers);
            QuizViewUtils.addString(this, 2131951887, answers);
            QuizViewUtils.addString(this, 2131951639, answers);
            QuizViewUtils.addString(this, 2131952085, answers);
            QuizViewUtils.addString(this, 2131951807, answers);
            QuizViewUtils.addString(this, 2131952017, answers);
            QuizViewUtils.addString(this, 2131952078, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Minsk");
            wikiUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Nicosia");
            wikiUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
            wikiUrls.add("https://en.wikipedia.org/wiki/Malabo");
            wikiUrls.add("https://en.wikipedia.org/wiki/Asmara");
            wikiUrls.add("https://en.wikipedia.org/wiki/Tallinn");
            wikiUrls.add("https://en.wikipedia.org/wiki/Helsinki");
            wikiUrls.add("https://en.wikipedia.org/wiki/Reykjav\u00edk");
            wikiUrls.add("https://en.wikipedia.org/wiki/Suva");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite13")) {
            images.add(2131755083);
            images.add(2131755153);
            images.add(2131755179);
            images.add(2131755120);
            images.add(2131755104);
            images.add(2131755024);
            images.add(2131755078);
            images.add(2131755102);
            images.add(2131755116);
            images.add(2131755181);
            QuizViewUtils.addString(this, 2131951756, answers);
            QuizViewUtils.addString(this, 2131952018, answers);
            QuizViewUtils.addString(this, 2131952128, answers);
            QuizViewUtils.addString(this, 2131951902, answers);
            QuizViewUtils.addString(this, 2131951869, answers);
            QuizViewUtils.addString(this, 2131951655, answers);
            QuizViewUtils.addString(this, 2131951733, answers);
            QuizViewUtils.addString(this, 2131951844, answers);
            QuizViewUtils.addString(this, 2131951891, answers);
            QuizViewUtils.addString(this, 2131952131, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Dublin");
            wikiUrls.add("https://en.wikipedia.org/wiki/Riga");
            wikiUrls.add("https://en.wikipedia.org/wiki/Vaduz");
            wikiUrls.add("https://en.wikipedia.org/wiki/Lobamba");
            wikiUrls.add("https://en.wikipedia.org/wiki/Libreville");
            wikiUrls.add("https://en.wikipedia.org/wiki/Banjul");
            wikiUrls.add("https://en.wikipedia.org/wiki/Conakry");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
            wikiUrls.add("https://en.wikipedia.org/wiki/Mal\u00e9");
            wikiUrls.add("https://en.wikipedia.org/wiki/Vatican_City");
            shuffleLevels();
        } else if (levelName.equalsIgnoreCase("LevelWrite14")) {
            images.add(2131755055);
            images.add(2131755076);
            images.add(2131755184);
            images.add(2131755112);
            images.add(2131755180);
            images.add(2131755063);
            images.add(2131755119);
            images.add(2131755131);
            images.add(2131755098);
            images.add(2131755128);
            QuizViewUtils.addString(this, 2131951657, answers);
            QuizViewUtils.addString(this, 2131951723, answers);
            QuizViewUtils.addString(this, 2131952140, answers);
            QuizViewUtils.addString(this, 2131951883, answers);
            QuizViewUtils.addString(this, 2131952129, answers);
            QuizViewUtils.addString(this, 2131951688, answers);
            QuizViewUtils.addString(this, 2131951899, answers);
            QuizViewUtils.addString(this, 2131951928, answers);
            QuizViewUtils.addString(this, 2131951834, answers);
            QuizViewUtils.addString(this, 2131951920, answers);
            wikiUrls.add("https://en.wikipedia.org/wiki/Basseterre");
            wikiUrls.add("https://en.wikipedia.org/wiki/Castries");
            wikiUrls.add("https://en.wikipedia.org/wiki/Vilnius");
            wikiUrls.add("https://en.wikipedia.org/wiki/Luxembourg_City");
            wikiUrls.add("https://en.wikipedia.org/wiki/Valletta");
            wikiUrls.add("https://en.wikipedia.org/wiki/Bissau");
            wikiUrls.add("https://en.wikipedia.org/wiki/Maseru");
            wikiUrls.add("https://en.wikipedia.org/wiki/Naypyidaw");
            wikiUrls.add("https://en.wikipedia.org/wiki/Kathmandu");
            wikiUrls.add("https://en.wikipedia.org/wiki/Muscat");
            shuffleLevels();
        }
        // Filled here, after the level data and before setupLetters; nextInt(26) there relies on
        // exactly these 26 entries.
        alphabet.add("A");
        alphabet.add("B");
        alphabet.add("C");
        alphabet.add("D");
        alphabet.add("E");
        alphabet.add("F");
        alphabet.add("G");
        alphabet.add("H");
        alphabet.add("I");
        alphabet.add("J");
        alphabet.add("K");
        alphabet.add("L");
        alphabet.add("M");
        alphabet.add("N");
        alphabet.add("O");
        alphabet.add("P");
        alphabet.add("Q");
        alphabet.add("R");
        alphabet.add("S");
        alphabet.add("T");
        alphabet.add("U");
        alphabet.add("V");
        alphabet.add("W");
        alphabet.add("X");
        alphabet.add("Y");
        alphabet.add("Z");
        TextView progress = this.progressText;
        StringBuilder builder = new StringBuilder();
        // Builds the progress text from currentIndex, 1 and the separator, then appends the number
        // of questions.
        StringFormatter.appendProgress(currentIndex, 1, " / ", builder);
        progress.setText(builder.append(answers.size()).toString());
        // random must exist before setupLetters draws filler letters.
        random = new Random();
        // Both calls read answers at currentIndex and neither uses the other's results, so their
        // order here does not matter.
        setupLetters();
        setupSlots();
        // Listener codes are distinct within each listener class: PlayLevelsWriteClickListener
        // gets 0 to 29 once each, and PlayLevelsClickListener2 gets 0 to 22 once each across
        // slots, letters and the two icons.
        slot1.setOnClickListener(new PlayLevelsWriteClickListener(this, 10));
        slot2.setOnClickListener(new PlayLevelsWriteClickListener(this, 21));
        slot3.setOnClickListener(new PlayLevelsClickListener2(this, 2));
        slot4.setOnClickListener(new PlayLevelsClickListener2(this, 13));
        slot5.setOnClickListener(new PlayLevelsClickListener2(this, 18));
        slot6.setOnClickListener(new PlayLevelsClickListener2(this, 19));
        slot7.setOnClickListener(new PlayLevelsClickListener2(this, 20));
        slot8.setOnClickListener(new PlayLevelsClickListener2(this, 21));
        slot9.setOnClickListener(new PlayLevelsClickListener2(this, 22));
        slot10.setOnClickListener(new PlayLevelsWriteClickListener(this, 0));
        slot11.setOnClickListener(new PlayLevelsWriteClickListener(this, 1));
        slot12.setOnClickListener(new PlayLevelsWriteClickListener(this, 2));
        slot13.setOnClickListener(new PlayLevelsWriteClickListener(this, 3));
        slot14.setOnClickListener(new PlayLevelsWriteClickListener(this, 4));
        slot15.setOnClickListener(new PlayLevelsWriteClickListener(this, 5));
        slot16.setOnClickListener(new PlayLevelsWriteClickListener(this, 6));
        slot17.setOnClickListener(new PlayLevelsWriteClickListener(this, 7));
        slot18.setOnClickListener(new PlayLevelsWriteClickListener(this, 8));
        slot19.setOnClickListener(new PlayLevelsWriteClickListener(this, 9));
        slot20.setOnClickListener(new PlayLevelsWriteClickListener(this, 11));
        slot21.setOnClickListener(new PlayLevelsWriteClickListener(this, 12));
        slot22.setOnClickListener(new PlayLevelsWriteClickListener(this, 13));
        slot23.setOnClickListener(new PlayLevelsWriteClickListener(this, 14));
        slot24.setOnClickListener(new PlayLevelsWriteClickListener(this, 15));
        slot25.setOnClickListener(new PlayLevelsWriteClickListener(this, 16));
        slot26.setOnClickListener(new PlayLevelsWriteClickListener(this, 17));
        slot27.setOnClickListener(new PlayLevelsWriteClickListener(this, 18));
        slot28.setOnClickListener(new PlayLevelsWriteClickListener(this, 19));
        slot29.setOnClickListener(new PlayLevelsWriteClickListener(this, 20));
        slot30.setOnClickListener(new PlayLevelsWriteClickListener(this, 22));
        letter1.setOnClickListener(new PlayLevelsWriteClickListener(this, 23));
        letter2.setOnClickListener(new PlayLevelsWriteClickListener(this, 24));
        letter3.setOnClickListener(new PlayLevelsWriteClickListener(this, 25));
        letter4.setOnClickListener(new PlayLevelsWriteClickListener(this, 26));
        letter5.setOnClickListener(new PlayLevelsWriteClickListener(this, 27));
        letter6.setOnClickListener(new PlayLevelsWriteClickListener(this, 28));
        letter7.setOnClickListener(new PlayLevelsWriteClickListener(this, 29));
        letter8.setOnClickListener(new PlayLevelsClickListener2(this, 0));
        letter9.setOnClickListener(new PlayLevelsClickListener2(this, 1));
        letter10.setOnClickListener(new PlayLevelsClickListener2(this, 3));
        letter11.setOnClickListener(new PlayLevelsClickListener2(this, 4));
        letter12.setOnClickListener(new PlayLevelsClickListener2(this, 5));
        letter13.setOnClickListener(new PlayLevelsClickListener2(this, 6));
        letter14.setOnClickListener(new PlayLevelsClickListener2(this, 7));
        letter15.setOnClickListener(new PlayLevelsClickListener2(this, 8));
        letter16.setOnClickListener(new PlayLevelsClickListener2(this, 9));
        letter17.setOnClickListener(new PlayLevelsClickListener2(this, 10));
        letter18.setOnClickListener(new PlayLevelsClickListener2(this, 11));
        letter19.setOnClickListener(new PlayLevelsClickListener2(this, 12));
        letter20.setOnClickListener(new PlayLevelsClickListener2(this, 14));
        letter21.setOnClickListener(new PlayLevelsClickListener2(this, 15));
        // This listener gets only the code 5 and no reference to this activity.
        this.hintsText.setOnClickListener(new IndexedClickListener(5));
        iconView.setOnClickListener(new PlayLevelsClickListener2(this, 16));
        secondIconView.setOnClickListener(new PlayLevelsClickListener2(this, 17));
        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Taken after the level data, layout and listeners are ready, so setup time is not
        // counted.
        startTime = System.currentTimeMillis();
        // The banner loads only while the showAds preference is true, its default; the rewarded ad
        // loads regardless.
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
    }

    /**
     * Releases what onCreate acquired: destroys the banner and the rewarded ad, unregisters, and
     * releases the sound player, setting fields to null so later null checks skip them.
     */
    @Override
    public final void onDestroy() {
        MaxAdView banner = this.bannerAd;
        if (banner != null) {
            banner.destroy();
        }
        MaxRewardedAd ad = this.rewardedAd;
        if (ad != null) {
            ad.destroy();
            this.rewardedAd = null;
        }
        // An exception from unregistering is printed and swallowed, so the player release and
        // super.onDestroy below still run.
        try {
            unregisterReceiver(null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Intercepts the back key to ask for confirmation: the negative button only closes the dialog,
     * and the positive one goes to PlayLevelsDialogListener2 with code 0. Returning true consumes
     * the key so the default back handling does not run; every other key goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new PlayLevelsDialogListener2(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Reloads the hint count from prefs and redraws it each time the screen returns to the
     * foreground, so a count changed while it was hidden is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        TextView text = this.hintsText;
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, text);
    }

    /**
     * Makes letter button i visible again after its letter leaves a slot, flags slotCleared for
     * advanceSlot, and runs checkAnswer. An i of 0, the source value of an empty slot, or any
     * value outside 1 to 21 shows nothing, yet slotCleared is still set and the check still runs.
     */
    public final void showLetter(int i) {
        slotCleared = true;
        if (i == 1) {
            letter1.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            letter2.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            letter3.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            letter4.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            letter5.setVisibility(View.VISIBLE);
        } else if (i == 6) {
            letter6.setVisibility(View.VISIBLE);
        } else if (i == 7) {
            letter7.setVisibility(View.VISIBLE);
        } else if (i == 8) {
            letter8.setVisibility(View.VISIBLE);
        } else if (i == 9) {
            letter9.setVisibility(View.VISIBLE);
        } else if (i == 10) {
            letter10.setVisibility(View.VISIBLE);
        } else if (i == 11) {
            letter11.setVisibility(View.VISIBLE);
        } else if (i == 12) {
            letter12.setVisibility(View.VISIBLE);
        } else if (i == 13) {
            letter13.setVisibility(View.VISIBLE);
        } else if (i == 14) {
            letter14.setVisibility(View.VISIBLE);
        } else if (i == 15) {
            letter15.setVisibility(View.VISIBLE);
        } else if (i == 16) {
            letter16.setVisibility(View.VISIBLE);
        } else if (i == 17) {
            letter17.setVisibility(View.VISIBLE);
        } else if (i == 18) {
            letter18.setVisibility(View.VISIBLE);
        } else if (i == 19) {
            letter19.setVisibility(View.VISIBLE);
        } else if (i == 20) {
            letter20.setVisibility(View.VISIBLE);
        } else if (i == 21) {
            letter21.setVisibility(View.VISIBLE);
        }
        // With a slot now empty the typed answer is shorter than the answer, so this check only
        // refreshes typedAnswer and correctAnswer, which lets fillSlot accept letters again.
        checkAnswer();
    }

    /**
     * Empties the text of all 30 slots. The slotSource fields, letter button visibility,
     * currentSlot and backgrounds are not touched here, so a caller starting over must reset those
     * itself.
     */
    public final void clearSlots() {
        slot1.setText("");
        slot2.setText("");
        slot3.setText("");
        slot4.setText("");
        slot5.setText("");
        slot6.setText("");
        slot7.setText("");
        slot8.setText("");
        slot9.setText("");
        slot10.setText("");
        slot11.setText("");
        slot12.setText("");
        slot13.setText("");
        slot14.setText("");
        slot15.setText("");
        slot16.setText("");
        slot17.setText("");
        slot18.setText("");
        slot19.setText("");
        slot20.setText("");
        slot21.setText("");
        slot22.setText("");
        slot23.setText("");
        slot24.setText("");
        slot25.setText("");
        slot26.setText("");
        slot27.setText("");
        slot28.setText("");
        slot29.setText("");
        slot30.setText("");
    }

    // shuffles images, answers and links together so they stay aligned
    public final void shuffleLevels() {
        // Fisher-Yates shuffle driven by the image list's size: for each i from the last index
        // down to 1, one swap index in 0 to i is drawn and applied to all three lists, so answers
        // and wikiUrls need at least as many entries as images. Example: at i = 9 with swap 3,
        // entries 3 and 9 trade places in images, answers and wikiUrls alike.
        Random shuffler = ThreadLocalRandom.current();
        for (int i = this.images.size() - 1; i > 0; i--) {
            int swap = shuffler.nextInt(i + 1);
            int image = this.images.get(swap);
            this.images.set(swap, this.images.get(i));
            this.images.set(i, image);
            String answer = this.answers.get(swap);
            this.answers.set(swap, this.answers.get(i));
            this.answers.set(i, answer);
            String url = this.wikiUrls.get(swap);
            this.wikiUrls.set(swap, this.wikiUrls.get(i));
            this.wikiUrls.set(i, url);
        }
    }
}
