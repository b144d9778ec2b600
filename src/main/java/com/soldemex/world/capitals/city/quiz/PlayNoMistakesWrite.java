/*
 * A spelling quiz where one wrong answer ends the game. onCreate fills the index-aligned question
 * lists through QuizViewUtils, then setupOptions picks the answer boxes and setupSlots spreads the
 * answer's letters over random letter buttons. Every button gets a NoMistakesWriteClickListener
 * with a code naming it. placeLetter fills the answer boxes in order and calls checkAnswer when
 * none is empty. The state fields record which letter button sits in each box, so takeBackLetter
 * can show that button again, and the answered flag blocks both moves from a verdict until
 * setupOptions runs again.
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

import app.quiz.ui.BannerAdListener3;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.NoMistakesClickListener;
import app.quiz.ui.NoMistakesTimer;
import app.quiz.ui.NoMistakesWriteClickListener;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

/**
 * The spelling quiz that ends at the first wrong answer: the player spells the capital shown with
 * 21 letter buttons (slot0 to slot20) into up to three rows of ten answer boxes (option0 to
 * option29, row by row). images, cityNames and links are index-aligned.
 */
public class PlayNoMistakesWrite extends AppCompatActivity {

    // letter buttons the player picks from
    public Button slot0;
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

    // answer boxes, ten per row, three rows
    public Button option0;
    public Button option1;
    public Button option2;
    public Button option3;
    public Button option4;
    public Button option5;
    public Button option6;
    public Button option7;
    public Button option8;
    public Button option9;
    public Button option10;
    public Button option11;
    public Button option12;
    public Button option13;
    public Button option14;
    public Button option15;
    public Button option16;
    public Button option17;
    public Button option18;
    public Button option19;
    public Button option20;
    public Button option21;
    public Button option22;
    public Button option23;
    public Button option24;
    public Button option25;
    public Button option26;
    public Button option27;
    public Button option28;
    public Button option29;

    // number of the letter button placed in each box plus one, 0 while the box is empty
    public int state0 = 0;
    public int state1 = 0;
    public int state2 = 0;
    public int state3 = 0;
    public int state4 = 0;
    public int state5 = 0;
    public int state6 = 0;
    public int state7 = 0;
    public int state8 = 0;
    public int state9 = 0;
    public int state10 = 0;
    public int state11 = 0;
    public int state12 = 0;
    public int state13 = 0;
    public int state14 = 0;
    public int state15 = 0;
    public int state16 = 0;
    public int state17 = 0;
    public int state18 = 0;
    public int state19 = 0;
    public int state20 = 0;
    public int state21 = 0;
    public int state22 = 0;
    public int state23 = 0;
    public int state24 = 0;
    public int state25 = 0;
    public int state26 = 0;
    public int state27 = 0;
    public int state28 = 0;
    public int state29 = 0;

    // the second and third rows of boxes
    public LinearLayout footerA;
    public LinearLayout footerB;
    public ImageView imageView;
    public TextView progressText;
    public TextView hintsLabel;
    public ArrayList<Integer> images;
    public ArrayList<String> cityNames;
    public ArrayList<String> links;
    /**
     * Set by setupOptions: the boxes that take the answer's letters, in the answer's order.
     */
    public ArrayList<Integer> answerOptions;
    /**
     * Set by setupSlots: the letter buttons that hold the answer's letters, in the answer's order.
     */
    public ArrayList<Integer> answerSlots;
    /**
     * The box the next letter goes into, -1 when every answer box is filled.
     */
    public int currentOption;
    /**
     * True from a verdict until the next question is laid out, so one answer cannot be judged
     * twice.
     */
    public boolean answered = false;
    /**
     * Index of the question on screen.
     */
    public int currentIndex = 0;
    /**
     * The typed answer, its words joined by single spaces.
     */
    public String feedbackText = "";
    /**
     * Raised by one in checkAnswer for each right answer.
     */
    public int correctCount = 0;
    public int hints;
    public int hintsUsed;
    /**
     * The hint count used when prefs holds no "hints" value, both in onCreate and in onResume.
     */
    public final int defaultHints = 20;
    public SharedPreferences prefs;
    public String league;
    public boolean soundOn;
    public boolean vibrationOn;
    public MediaPlayer player;
    public Vibrator vibrator;
    public Random random;
    /**
     * The play time saved under "playNoMistakesWrite" before this game.
     */
    public long accumulatedTime;
    /**
     * Read in onCreate from "noMistakesBestTimeWrite", falling back to 1000000000L when no value
     * is stored.
     */
    public long bestTime;
    /**
     * Set to System.currentTimeMillis() as the last layout step of onCreate, before the ads load.
     */
    public long startTime = 0L;
    public Intent launchIntent;
    public AlertDialog dialog;
    public MaxAdView bannerAd;
    public MaxRewardedAd rewardedAd;
    public int retryCount;

    /**
     * The video offer. Its positive button hands NoMistakesClickListener mode 1.
     */
    public static void handleDialogChoice(PlayNoMistakesWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        // A null listener makes the negative button only close the dialog.
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new NoMistakesClickListener(write, 1));
        builder.show();
    }

    /**
     * Not enough hints. Its button hands NoMistakesClickListener mode 2, which opens the video
     * offer.
     */
    public static void showInfoDialog(PlayNoMistakesWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        builder.setPositiveButton(2131951949, new NoMistakesClickListener(write, 2));
        builder.show();
    }

    /**
     * Builds a new array on every call, with index i holding slot i; the slot numbers kept in
     * state fields and answerSlots index this array.
     */
    public final Button[] slots() {
        return new Button[]{slot0, slot1, slot2, slot3, slot4, slot5, slot6,
                slot7, slot8, slot9, slot10, slot11, slot12, slot13,
                slot14, slot15, slot16, slot17, slot18, slot19, slot20};
    }

    /**
     * Index equals row * 10 + column, which lets setupOptions place words by row and checkAnswer
     * find a box's row with option / 10.
     */
    public final Button[] options() {
        return new Button[]{option0, option1, option2, option3, option4, option5, option6, option7, option8, option9,
                option10, option11, option12, option13, option14, option15, option16, option17, option18, option19,
                option20, option21, option22, option23, option24, option25, option26, option27, option28, option29};
    }

    /**
     * Returns the slot number plus one for a box, 0 when empty. Any number outside 0 to 28 falls
     * to the default and reads state29, so -1 or 30 does not throw.
     */
    public final int state(int option) {
        switch (option) {
            case 0: return state0;
            case 1: return state1;
            case 2: return state2;
            case 3: return state3;
            case 4: return state4;
            case 5: return state5;
            case 6: return state6;
            case 7: return state7;
            case 8: return state8;
            case 9: return state9;
            case 10: return state10;
            case 11: return state11;
            case 12: return state12;
            case 13: return state13;
            case 14: return state14;
            case 15: return state15;
            case 16: return state16;
            case 17: return state17;
            case 18: return state18;
            case 19: return state19;
            case 20: return state20;
            case 21: return state21;
            case 22: return state22;
            case 23: return state23;
            case 24: return state24;
            case 25: return state25;
            case 26: return state26;
            case 27: return state27;
            case 28: return state28;
            default: return state29;
        }
    }

    /**
     * Same mapping as state: any number outside 0 to 28 writes state29.
     */
    public final void setState(int option, int value) {
        switch (option) {
            case 0: state0 = value; break;
            case 1: state1 = value; break;
            case 2: state2 = value; break;
            case 3: state3 = value; break;
            case 4: state4 = value; break;
            case 5: state5 = value; break;
            case 6: state6 = value; break;
            case 7: state7 = value; break;
            case 8: state8 = value; break;
            case 9: state9 = value; break;
            case 10: state10 = value; break;
            case 11: state11 = value; break;
            case 12: state12 = value; break;
            case 13: state13 = value; break;
            case 14: state14 = value; break;
            case 15: state15 = value; break;
            case 16: state16 = value; break;
            case 17: state17 = value; break;
            case 18: state18 = value; break;
            case 19: state19 = value; break;
            case 20: state20 = value; break;
            case 21: state21 = value; break;
            case 22: state22 = value; break;
            case 23: state23 = value; break;
            case 24: state24 = value; break;
            case 25: state25 = value; break;
            case 26: state26 = value; break;
            case 27: state27 = value; break;
            case 28: state28 = value; break;
            default: state29 = value;
        }
    }

    /**
     * Applies one drawable to all thirty boxes.
     */
    public final void showMessage(int drawable) {
        // Hidden boxes are styled too. placeLetter and takeBackLetter reapply 2131231118 after
        // each change, and checkAnswer applies one drawable for each verdict.
        for (Button option : options()) {
            QuizViewUtils.setButtonThemedDrawable(this, drawable, null, option);
        }
    }

    // empties every box
    public final void prepareQuestion() {
        // Only the text is cleared; state values, currentOption and letter button visibility stay
        // as they were.
        for (Button option : options()) {
            option.setText("");
        }
    }

    /**
     * Lays out the boxes for the question: shows its picture, centres each word in its own row of
     * ten, gives the other boxes no room and hides the unused rows.
     */
    public final void setupOptions() {
        imageView.setBackgroundResource(images.get(currentIndex));
        // Splitting on single spaces gives one word per row; the loop below reads at most three
        // words.
        String[] words = cityNames.get(currentIndex).split(" ");
        // One zero-size params object is shared by every unused box, which takes it out of the
        // row's layout.
        LinearLayout.LayoutParams hidden = new LinearLayout.LayoutParams(0, 0);
        hidden.setMargins(0, 0, 0, 0);
        Button[] options = options();
        answerOptions = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            int length = row < words.length ? words[row].length() : 0;
            // Centres the word. For a 6-letter word, start is (10 - 6) / 2 = 2, so columns 2 to 7
            // are answer boxes. For 5 letters, start is 2 again and columns 2 to 6 are used. A
            // missing word has length 0, so the whole row is hidden.
            int start = (10 - length) / 2;
            for (int column = 0; column < 10; column++) {
                if (column >= start && column < start + length) {
                    // Added row by row and column by column, so answerOptions follows the letter
                    // order of the name with its spaces removed.
                    answerOptions.add(row * 10 + column);
                } else {
                    options[row * 10 + column].setLayoutParams(hidden);
                }
            }
        }
        // INVISIBLE keeps the row's space in the layout; the first row is always shown.
        if (words.length < 2) {
            footerA.setVisibility(View.INVISIBLE);
        }
        if (words.length < 3) {
            footerB.setVisibility(View.INVISIBLE);
        }
        // The first answer box takes the first letter. A name with no letters leaves answerOptions
        // empty, and get(0) throws.
        currentOption = answerOptions.get(0);
        // Re-opens the question for placeLetter and takeBackLetter after the previous verdict.
        answered = false;
    }

    /**
     * Puts the answer's letters, upper case, on randomly chosen letter buttons and random letters
     * on the others.
     */
    public final void setupSlots() {
        // Spaces are dropped, so the letter count matches the number of answer boxes.
        String letters = cityNames.get(currentIndex).replace(" ", "");
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            order.add(i);
        }
        // Shuffling all 21 button numbers picks distinct buttons. The first letters.length() of
        // them take the answer's letters in order, so answerSlots.get(i) is the button holding
        // letter i. The name must have at most 21 letters, or subList throws.
        Collections.shuffle(order, random);
        answerSlots = new ArrayList<>(order.subList(0, letters.length()));
        Button[] slots = slots();
        for (int i = 0; i < 21; i++) {
            // Example with 5 letters: order[0] to order[4] get the answer's letters and the other
            // 16 buttons get random A to Z letters. Those can repeat answer letters, which is why
            // checkAnswer compares text and not which button was used.
            slots[order.get(i)].setText(i < letters.length() ? letters.substring(i, i + 1).toUpperCase() : "" + (char) ('A' + random.nextInt(26)));
        }
    }

    /**
     * Copies letter button slot into the current box and hides the button. When that fills the
     * last answer box, the answer is judged.
     */
    public final void placeLetter(int slot) {
        // Ignored once a verdict is given, or while every answer box is full.
        if (answered || currentOption < 0) {
            return;
        }
        Button button = slots()[slot];
        options()[currentOption].setText(button.getText());
        // Storing slot + 1 keeps 0 free to mean an empty box.
        setState(currentOption, slot + 1);
        button.setVisibility(View.INVISIBLE);
        showMessage(2131231118);
        // The next box is the first empty one in answer order, not the one after this box. With
        // boxes 2 to 6 filled and box 4 taken back, box 4 is filled next; the scan then finds no
        // empty box and the answer is judged.
        currentOption = -1;
        for (int option : answerOptions) {
            if (state(option) == 0) {
                currentOption = option;
                break;
            }
        }
        if (currentOption < 0) {
            checkAnswer();
        }
    }

    /**
     * Empties a filled box, shows its letter button again and makes the box the one the next
     * letter goes into.
     */
    public final void takeBackLetter(int option) {
        // An empty box gives -1, so clicks on empty boxes do nothing, as do clicks after a
        // verdict.
        int slot = state(option) - 1;
        if (answered || slot < 0) {
            return;
        }
        options()[option].setText("");
        setState(option, 0);
        slots()[slot].setVisibility(View.VISIBLE);
        // The emptied box becomes the one the next letter goes into, even if earlier boxes are
        // also empty.
        currentOption = option;
        showMessage(2131231118);
        // Applied after showMessage so only this box keeps 2131231125 while the others show
        // 2131231118.
        QuizViewUtils.setButtonThemedDrawable(this, 2131231125, null, options()[option]);
    }

    /**
     * A hint: empties the boxes and places the first count letters of the answer.
     */
    public final void revealLetters(int count) {
        // Boxes that are already empty return early inside takeBackLetter. After a verdict, both
        // this step and placeLetter do nothing, so a hint has no effect.
        for (int option : answerOptions) {
            takeBackLetter(option);
        }
        // Each takeBackLetter moves currentOption to the box it emptied, so it is reset to the
        // first answer box before placing.
        currentOption = answerOptions.get(0);
        // Places the buttons that hold letters 0 to count - 1. A count at least the answer's
        // length fills every box, and placeLetter then calls checkAnswer.
        for (int i = 0; i < count && i < answerSlots.size(); i++) {
            placeLetter(answerSlots.get(i));
        }
    }

    /**
     * Judges the full answer. After a second NoMistakesTimer 0 moves on after a right answer and
     * NoMistakesTimer 1 ends the game after a wrong one.
     */
    public final void checkAnswer() {
        StringBuilder typed = new StringBuilder();
        int row = 0;
        // Boxes 2 to 7 and 12 to 16 give six letters, a space, then five letters, matching a
        // two-word name.
        for (int option : answerOptions) {
            // a box in a later row starts the next word
            if (option / 10 != row) {
                typed.append(' ');
                row = option / 10;
            }
            typed.append(options()[option].getText());
        }
        feedbackText = typed.toString();
        answered = true;
        // The sound plays for both verdicts; player is null after onDestroy or when
        // MediaPlayer.create failed.
        if (soundOn && player != null) {
            player.start();
        }
        // The letter buttons show upper case, so the comparison ignores case against the stored
        // name.
        if (feedbackText.equalsIgnoreCase(cityNames.get(currentIndex))) {
            correctCount++;
            showMessage(2131230989);
            new NoMistakesTimer(this, 0).start();
        } else {
            if (vibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            Toast.makeText(this, getResources().getString(2131952150), Toast.LENGTH_LONG).show();
            // A failing shake animation is only printed, so the verdict still goes on to the
            // timer.
            try {
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20, 0);
                animator.setDuration(650);
                animator.setInterpolator(new BounceInterpolator());
                animator.setRepeatCount(0);
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showMessage(2131230990);
            new NoMistakesTimer(this, 1).start();
        }
    }

    public final void loadBanner() {
        // Shown only when the "showAds" preference is true; BannerAdListener3 gets the layout the
        // banner goes into.
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout layout = findViewById(R.id.writeBanner);
        bannerAd.setListener(new BannerAdListener3(this, layout));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    public final void loadRewardedAd() {
        // Loaded on every launch, even when banners are off. RewardedAdDispatcher gets mode 7
        // along with this activity.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 7));
        rewardedAd.loadAd();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_no_mistakes_write);
        slot0 = findViewById(R.id.tile1);
        slot1 = findViewById(R.id.tile2);
        slot2 = findViewById(R.id.tile3);
        slot3 = findViewById(R.id.tile4);
        slot4 = findViewById(R.id.tile5);
        slot5 = findViewById(R.id.tile6);
        slot6 = findViewById(R.id.tile7);
        slot7 = findViewById(R.id.tile8);
        slot8 = findViewById(R.id.tile9);
        slot9 = findViewById(R.id.tile10);
        slot10 = findViewById(R.id.tile11);
        slot11 = findViewById(R.id.tile12);
        slot12 = findViewById(R.id.tile13);
        slot13 = findViewById(R.id.tile14);
        slot14 = findViewById(R.id.tile15);
        slot15 = findViewById(R.id.tile16);
        slot16 = findViewById(R.id.tile17);
        slot17 = findViewById(R.id.tile18);
        slot18 = findViewById(R.id.tile19);
        slot19 = findViewById(R.id.tile20);
        slot20 = findViewById(R.id.tile21);
        option0 = findViewById(R.id.box1);
        option1 = findViewById(R.id.box2);
        option2 = findViewById(R.id.box3);
        option3 = findViewById(R.id.box4);
        option4 = findViewById(R.id.box5);
        option5 = findViewById(R.id.box6);
        option6 = findViewById(R.id.box7);
        option7 = findViewById(R.id.box8);
        option8 = findViewById(R.id.box9);
        option9 = findViewById(R.id.box10);
        option10 = findViewById(R.id.box11);
        option11 = findViewById(R.id.box12);
        option12 = findViewById(R.id.box13);
        option13 = findViewById(R.id.box14);
        option14 = findViewById(R.id.box15);
        option15 = findViewById(R.id.box16);
        option16 = findViewById(R.id.box17);
        option17 = findViewById(R.id.box18);
        option18 = findViewById(R.id.box19);
        option19 = findViewById(R.id.box20);
        option20 = findViewById(R.id.box21);
        option21 = findViewById(R.id.box22);
        option22 = findViewById(R.id.box23);
        option23 = findViewById(R.id.box24);
        option24 = findViewById(R.id.box25);
        option25 = findViewById(R.id.box26);
        option26 = findViewById(R.id.box27);
        option27 = findViewById(R.id.box28);
        option28 = findViewById(R.id.box29);
        option29 = findViewById(R.id.box30);
        footerA = findViewById(R.id.boxRow2);
        footerB = findViewById(R.id.boxRow3);
        imageView = findViewById(R.id.writeImage);
        progressText = findViewById(R.id.writeProgress);
        hintsLabel = findViewById(R.id.writeHints);
        ImageView hintMenu = findViewById(R.id.writeHintMenu);
        ImageView music = findViewById(R.id.writeMusic);
        // Null when the launching intent carries no "league" extra.
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Hints, the hint count shown and the settings all come from the "gfrghtd" preferences;
        // missing keys give 20 hints, 0 used, and sound and vibration on.
        hints = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        accumulatedTime = prefs.getLong("playNoMistakesWrite", 0L);
        bestTime = prefs.getLong("noMistakesBestTimeWrite", 1000000000L);
        // MediaPlayer.create returns null on failure, which the null checks in checkAnswer and
        // onDestroy allow for.
        player = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // the questions, shuffled together
        images = new ArrayList<>();
        cityNames = new ArrayList<>();
        links = new ArrayList<>();
        // Must run before the progress text and setupOptions, which read the list sizes and the
        // first question.
        QuizViewUtils.addWriteQuestions(this, images, cityNames, links);
        progressText.setText("" + (currentIndex + 1) + " / " + cityNames.size());
        random = new Random();
        // setupOptions sets answerOptions for placeLetter. random is created just above because
        // setupSlots shuffles with it.
        setupOptions();
        setupSlots();
        // Codes 101 to 121 are slot0 to slot20, 201 to 230 option0 to option29.
        Button[] slots = slots();
        for (int i = 0; i < 21; i++) {
            slots[i].setOnClickListener(new NoMistakesWriteClickListener(this, 101 + i));
        }
        Button[] options = options();
        for (int i = 0; i < 30; i++) {
            options[i].setOnClickListener(new NoMistakesWriteClickListener(this, 201 + i));
        }
        // Unlike the other listeners, this one gets no reference to the activity.
        hintsLabel.setOnClickListener(new IndexedClickListener(7));
        hintMenu.setOnClickListener(new NoMistakesWriteClickListener(this, 0));
        music.setOnClickListener(new NoMistakesWriteClickListener(this, 1));
        startTime = System.currentTimeMillis();
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
    }

    @Override
    public final void onDestroy() {
        // The MAX ad views are destroyed and the player released. Setting player to null makes a
        // later checkAnswer skip the sound.
        if (bannerAd != null) {
            bannerAd.destroy();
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
     * Back asks whether to quit; NoMistakesClickListener mode 0 saves and shows Result.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity only closes through the dialog's positive
        // button; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new NoMistakesClickListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the stored hint count so a value saved while this activity was paused shows on
        // return.
        hints = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hints);
    }
}
