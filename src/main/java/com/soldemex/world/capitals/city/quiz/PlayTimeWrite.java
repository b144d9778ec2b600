/*
 * Runs the timed spelling round. onCreate loads the questions, lays out the boxes for the current
 * answer with countWr, deals its letters onto the letter buttons with setCasettesUsed and starts
 * QuizTimer 0. Letter and box taps are handed to TimeWriteClickListener under numeric codes.
 * fillBox and clearBox keep four things in step: the box texts, the boxStateN fields,
 * letter-button visibility and currentBox. Filling the last answer box calls checkAnswer, and
 * revealLetters replays the answer through the same two methods. answerBoxes, answerLetters,
 * currentBox and answered are shared by all of these and are rebuilt for each question.
 */
package com.soldemex.world.capitals.city.quiz;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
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

import app.quiz.ui.BannerAdListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizTimer;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.TimeDialogListener;
import app.quiz.ui.TimeWriteClickListener;

/**
 * The timed spelling quiz: the player spells the capital shown with 21 letter buttons into up to
 * three rows of ten answer boxes, against a 30-minute clock (QuizTimer 0). Boxes are numbered 1 to
 * 30 row by row and letter buttons 1 to 21. images, countriesList and links are index-aligned.
 */
public class PlayTimeWrite extends AppCompatActivity {

    // answer boxes, ten per row, three rows
    public Button answerBox1;
    public Button answerBox2;
    public Button answerBox3;
    public Button answerBox4;
    public Button answerBox5;
    public Button answerBox6;
    public Button answerBox7;
    public Button answerBox8;
    public Button answerBox9;
    public Button answerBox10;
    public Button answerBox11;
    public Button answerBox12;
    public Button answerBox13;
    public Button answerBox14;
    public Button answerBox15;
    public Button answerBox16;
    public Button answerBox17;
    public Button answerBox18;
    public Button answerBox19;
    public Button answerBox20;
    public Button answerBox21;
    public Button answerBox22;
    public Button answerBox23;
    public Button answerBox24;
    public Button answerBox25;
    public Button answerBox26;
    public Button answerBox27;
    public Button answerBox28;
    public Button answerBox29;
    public Button answerBox30;

    // letter buttons the player picks from
    public Button letterView1;
    public Button letterView2;
    public Button letterView3;
    public Button letterView4;
    public Button letterView5;
    public Button letterView6;
    public Button letterView7;
    public Button letterView8;
    public Button letterView9;
    public Button letterView10;
    public Button letterView11;
    public Button letterView12;
    public Button letterView13;
    public Button letterView14;
    public Button letterView15;
    public Button letterView16;
    public Button letterView17;
    public Button letterView18;
    public Button letterView19;
    public Button letterView20;
    public Button letterView21;

    // number of the letter button placed in each box, 0 while the box is empty
    public int boxState1 = 0;
    public int boxState2 = 0;
    public int boxState3 = 0;
    public int boxState4 = 0;
    public int boxState5 = 0;
    public int boxState6 = 0;
    public int boxState7 = 0;
    public int boxState8 = 0;
    public int boxState9 = 0;
    public int boxState10 = 0;
    public int boxState11 = 0;
    public int boxState12 = 0;
    public int boxState13 = 0;
    public int boxState14 = 0;
    public int boxState15 = 0;
    public int boxState16 = 0;
    public int boxState17 = 0;
    public int boxState18 = 0;
    public int boxState19 = 0;
    public int boxState20 = 0;
    public int boxState21 = 0;
    public int boxState22 = 0;
    public int boxState23 = 0;
    public int boxState24 = 0;
    public int boxState25 = 0;
    public int boxState26 = 0;
    public int boxState27 = 0;
    public int boxState28 = 0;
    public int boxState29 = 0;
    public int boxState30 = 0;

    // the second and third rows of boxes
    public LinearLayout answerContainer;
    public LinearLayout pbTxt;
    public ImageView imageView;
    /**
     * Shows progress as "question / total".
     */
    public TextView qNrTxt;
    public TextView hintsView;
    /**
     * Its base is set from TIME_TO_COUNT before the clock starts.
     */
    public Chronometer timerTxt;
    /**
     * Picture resource ids, index-aligned with countriesList and links.
     */
    public ArrayList<Integer> images;
    // the answers
    public ArrayList<String> countriesList;
    public ArrayList<String> links;
    /**
     * Set by countWr: the boxes that take the answer's letters, in the answer's order.
     */
    public ArrayList<Integer> answerBoxes;
    /**
     * Set by setCasettesUsed: the letter buttons that hold the answer's letters, in the answer's
     * order.
     */
    public ArrayList<Integer> answerLetters;
    /**
     * The box the next letter goes into, 0 when every answer box is filled.
     */
    public int currentBox;
    /**
     * True from a right answer until the next question is laid out, so one answer cannot be
     * judged twice.
     */
    public boolean answered = false;
    /**
     * Index of the question on screen.
     */
    public int qUAnswM = 0;
    /**
     * The typed answer, its words joined by single spaces.
     */
    public String qUAnsw = "";
    /**
     * Right answers so far; only checkAnswer raises it.
     */
    public int corectTotal = 0;
    /**
     * The hint balance, stored under "hints".
     */
    public int crrectHintsNr;
    /**
     * Read from "hintsUsed", 0 when absent.
     */
    public int hintsUsed;
    /**
     * Balance used when "hints" has never been stored.
     */
    public final int defaultHints = 20;
    public SharedPreferences prefs;
    public String league;
    public boolean soundOn;
    public boolean vibrationOn;
    public MediaPlayer mp;
    public Vibrator vibrator;
    public Random random;
    /**
     * Value stored under "playPlayTimeWrite", 0 when absent.
     */
    public long oldTotalPlayTime;
    public long bestTime;
    /**
     * Set once onCreate has finished its setup.
     */
    public long startTime = 0L;
    /**
     * Time left on the clock in ms. QuizTimer 0 lowers it by 1000 each second.
     */
    public long TIME_TO_COUNT = 1_800_000L;
    /**
     * Holds QuizTimer 0 so that onDestroy can cancel it.
     */
    public CountDownTimer gameTimer;
    /**
     * Holds the QuizTimer 1 that runs after a right answer, so onDestroy can cancel it.
     */
    public CountDownTimer delayTimer;
    public Intent resultIntent;
    public AlertDialog dialog;
    public MaxAdView bannerAdView;
    public MaxRewardedAd rewardedAd;
    public int retryCount;

    /**
     * The video offer. Its positive button hands TimeDialogListener kind 1.
     */
    public static void showConfirmDialog(PlayTimeWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(write.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new TimeDialogListener(write, 1));
        builder.show();
    }

    /**
     * Not enough hints. Its button hands TimeDialogListener kind 2, which opens the video offer.
     */
    public static void showInfoDialog(PlayTimeWrite write) {
        AlertDialog.Builder builder = new AlertDialog.Builder(write);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(write.getString(2131951940));
        builder.setPositiveButton(2131951949, new TimeDialogListener(write, 2));
        builder.show();
    }

    /**
     * Builds a fresh array on each call; box number n sits at index n - 1.
     */
    public final Button[] boxes() {
        return new Button[]{answerBox1, answerBox2, answerBox3, answerBox4, answerBox5, answerBox6, answerBox7, answerBox8, answerBox9, answerBox10,
                answerBox11, answerBox12, answerBox13, answerBox14, answerBox15, answerBox16, answerBox17, answerBox18, answerBox19, answerBox20,
                answerBox21, answerBox22, answerBox23, answerBox24, answerBox25, answerBox26, answerBox27, answerBox28, answerBox29, answerBox30};
    }

    /**
     * Letter button number n sits at index n - 1, matching the numbers kept in boxStateN and
     * answerLetters.
     */
    public final Button[] letterViews() {
        return new Button[]{letterView1, letterView2, letterView3, letterView4, letterView5, letterView6, letterView7,
                letterView8, letterView9, letterView10, letterView11, letterView12, letterView13, letterView14,
                letterView15, letterView16, letterView17, letterView18, letterView19, letterView20, letterView21};
    }

    /**
     * Any number other than 1 to 29 falls to the default and reads boxState30, so 0 or 31 do not
     * fail.
     */
    public final int boxState(int box) {
        switch (box) {
            case 1: return boxState1;
            case 2: return boxState2;
            case 3: return boxState3;
            case 4: return boxState4;
            case 5: return boxState5;
            case 6: return boxState6;
            case 7: return boxState7;
            case 8: return boxState8;
            case 9: return boxState9;
            case 10: return boxState10;
            case 11: return boxState11;
            case 12: return boxState12;
            case 13: return boxState13;
            case 14: return boxState14;
            case 15: return boxState15;
            case 16: return boxState16;
            case 17: return boxState17;
            case 18: return boxState18;
            case 19: return boxState19;
            case 20: return boxState20;
            case 21: return boxState21;
            case 22: return boxState22;
            case 23: return boxState23;
            case 24: return boxState24;
            case 25: return boxState25;
            case 26: return boxState26;
            case 27: return boxState27;
            case 28: return boxState28;
            case 29: return boxState29;
            default: return boxState30;
        }
    }

    /**
     * As in boxState, any number outside 1 to 29 writes boxState30.
     */
    public final void setBoxState(int box, int letter) {
        switch (box) {
            case 1: boxState1 = letter; break;
            case 2: boxState2 = letter; break;
            case 3: boxState3 = letter; break;
            case 4: boxState4 = letter; break;
            case 5: boxState5 = letter; break;
            case 6: boxState6 = letter; break;
            case 7: boxState7 = letter; break;
            case 8: boxState8 = letter; break;
            case 9: boxState9 = letter; break;
            case 10: boxState10 = letter; break;
            case 11: boxState11 = letter; break;
            case 12: boxState12 = letter; break;
            case 13: boxState13 = letter; break;
            case 14: boxState14 = letter; break;
            case 15: boxState15 = letter; break;
            case 16: boxState16 = letter; break;
            case 17: boxState17 = letter; break;
            case 18: boxState18 = letter; break;
            case 19: boxState19 = letter; break;
            case 20: boxState20 = letter; break;
            case 21: boxState21 = letter; break;
            case 22: boxState22 = letter; break;
            case 23: boxState23 = letter; break;
            case 24: boxState24 = letter; break;
            case 25: boxState25 = letter; break;
            case 26: boxState26 = letter; break;
            case 27: boxState27 = letter; break;
            case 28: boxState28 = letter; break;
            case 29: boxState29 = letter; break;
            default: boxState30 = letter;
        }
    }

    /**
     * Applies one drawable to all thirty boxes.
     */
    public final void setStatusImage(int drawable) {
        // Also clears the marker clearBox sets on a single box.
        for (Button box : boxes()) {
            QuizViewUtils.setButtonThemedDrawable(this, drawable, null, box);
        }
    }

    // empties every box
    public final void prepareQuestion() {
        for (Button box : boxes()) {
            box.setText("");
        }
    }

    /**
     * Lays out the boxes for the question: shows its picture, centres each word in its own row of
     * ten, gives the other boxes no room and hides the unused rows.
     */
    public final void countWr() {
        // The picture is chosen by the same index as the answer.
        imageView.setBackgroundResource(images.get(qUAnswM));
        // Each space-separated word gets its own row of ten; only the first three words get rows.
        String[] words = countriesList.get(qUAnswM).split(" ");
        // One zero-size params object, shared by every box outside the answer.
        LinearLayout.LayoutParams hidden = new LinearLayout.LayoutParams(0, 0);
        hidden.setMargins(0, 0, 0, 0);
        Button[] boxes = boxes();
        answerBoxes = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            // Rows past the last word get length 0, so all ten of their boxes are hidden.
            int length = row < words.length ? words[row].length() : 0;
            // Example: a word of 4 letters starts at column 3 and fills boxes 4 to 7. A second
            // word of 7 letters starts at column 1 and fills boxes 12 to 18.
            int start = (10 - length) / 2;
            for (int column = 0; column < 10; column++) {
                if (column >= start && column < start + length) {
                    // Box numbers run 1 to 30, row by row.
                    answerBoxes.add(row * 10 + column + 1);
                } else {
                    boxes[row * 10 + column].setLayoutParams(hidden);
                }
            }
        }
        // A second row is shown only for answers of two or more words, and a third only for three
        // or more.
        if (words.length < 2) {
            answerContainer.setVisibility(View.INVISIBLE);
        }
        if (words.length < 3) {
            pbTxt.setVisibility(View.INVISIBLE);
        }
        // Typing starts in the first box of the first word. This needs a non-empty answer, or
        // get(0) throws.
        currentBox = answerBoxes.get(0);
        // Unlocks fillBox and clearBox for the new question.
        answered = false;
    }

    /**
     * Puts the answer's letters, upper case, on randomly chosen letter buttons and random letters
     * on the others.
     */
    public final void setCasettesUsed() {
        // Spaces are dropped, so the letters line up with answerBoxes. The answer may have at most
        // 21 letters, or subList throws.
        String letters = countriesList.get(qUAnswM).replace(" ", "");
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        // Entry i is the button that holds letter i of the answer.
        answerLetters = new ArrayList<>(order.subList(0, letters.length()));
        Button[] buttons = letterViews();
        for (int i = 0; i < 21; i++) {
            // Example: for an answer of 4 letters and order [7, 2, 15, 9, ...], buttons 7, 2, 15
            // and 9 get the four letters in turn. Every other button gets a random A to Z, which
            // may repeat a letter of the answer.
            buttons[order.get(i) - 1].setText(i < letters.length() ? letters.substring(i, i + 1).toUpperCase() : "" + (char) ('A' + random.nextInt(26)));
        }
    }

    /**
     * Copies letter button letter into the current box and hides the button. When that fills the
     * last answer box, the answer is judged.
     */
    public final void fillBox(int letter) {
        // Does nothing once the answer is judged right, or while all answer boxes are full.
        if (answered || currentBox == 0) {
            return;
        }
        // letter is 1-based.
        Button button = letterViews()[letter - 1];
        boxes()[currentBox - 1].setText(button.getText());
        // Records which button filled the box, so clearBox can show it again.
        setBoxState(currentBox, letter);
        button.setVisibility(View.INVISIBLE);
        // Resets every box's look, removing clearBox's marker.
        setStatusImage(2131231118);
        // The next box is the first empty one in answer order. After clears it may lie before the
        // box just filled.
        currentBox = 0;
        for (int box : answerBoxes) {
            if (boxState(box) == 0) {
                currentBox = box;
                break;
            }
        }
        // No empty box left means the answer is complete, so it is judged at once.
        if (currentBox == 0) {
            checkAnswer();
        }
    }

    /**
     * Empties a filled box, shows its letter button again and makes the box the one the next
     * letter goes into.
     */
    public final void clearBox(int box) {
        // 0 means the box is empty, so tapping an empty or unused box does nothing.
        int letter = boxState(box);
        if (answered || letter == 0) {
            return;
        }
        boxes()[box - 1].setText("");
        setBoxState(box, 0);
        // The same button can now be picked again.
        letterViews()[letter - 1].setVisibility(View.VISIBLE);
        // The next letter goes into this box, wherever it lies in the answer.
        currentBox = box;
        setStatusImage(2131231118);
        // Marks this box with its own drawable, after the reset of all boxes above.
        QuizViewUtils.setButtonThemedDrawable(this, 2131231125, null, boxes()[box - 1]);
    }

    /**
     * A hint: empties the boxes and places the first count letters of the answer.
     */
    public final void revealLetters(int count) {
        // clearBox skips boxes that are already empty.
        for (int box : answerBoxes) {
            clearBox(box);
        }
        // Needed because each clearBox leaves currentBox at the last box it cleared.
        currentBox = answerBoxes.get(0);
        // Each fillBox moves to the next empty box in order, so the letters land in the right
        // places. A count that covers the whole answer ends with checkAnswer judging it right.
        for (int i = 0; i < count && i < answerLetters.size(); i++) {
            fillBox(answerLetters.get(i));
        }
    }

    /**
     * Judges the full answer. Right: QuizTimer 1 moves on after a second. Wrong: QuizTimer 2 resets
     * the boxes after half a second and the player corrects the answer.
     */
    public final void checkAnswer() {
        // Rebuilds the answer from the box texts, adding a space whenever the box row changes.
        // Example: boxes 4 to 7 then 12 to 18 give four letters, a space, then seven letters.
        StringBuilder typed = new StringBuilder();
        int row = 0;
        for (int box : answerBoxes) {
            // a box in a later row starts the next word
            if ((box - 1) / 10 != row) {
                typed.append(' ');
                row = (box - 1) / 10;
            }
            typed.append(boxes()[box - 1].getText());
        }
        qUAnsw = typed.toString();
        // The sound plays for right and wrong answers alike; mp is null if MediaPlayer.create
        // failed or after onDestroy.
        if (soundOn && mp != null) {
            mp.start();
        }
        // The case is ignored because the letter buttons show upper case.
        if (qUAnsw.equalsIgnoreCase(countriesList.get(qUAnswM))) {
            corectTotal++;
            // Blocks further fills and clears until countWr lays out the next question.
            answered = true;
            setStatusImage(2131230989);
            // Kept in delayTimer so that onDestroy can cancel it.
            delayTimer = new QuizTimer(this, 1).start();
        } else {
            if (vibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            Toast.makeText(this, getResources().getString(2131952150), Toast.LENGTH_LONG).show();
            // Shakes the picture from 20 px left back to 0 over 650 ms with a bounce.
            try {
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20, 0);
                animator.setDuration(650);
                animator.setInterpolator(new BounceInterpolator());
                animator.setRepeatCount(0);
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStatusImage(2131230990);
            new QuizTimer(this, 2).start();
        }
    }

    public final void loadBanner() {
        bannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout layout = findViewById(R.id.writeBanner);
        // The listener is handed the writeBanner container along with this screen.
        bannerAdView.setListener(new BannerAdListener(this, layout));
        bannerAdView.startAutoRefresh();
        bannerAdView.loadAd();
    }

    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // Rewarded-ad events go to RewardedAdDispatcher kind 12.
        rewardedAd.setListener(new RewardedAdDispatcher(this, 12));
        rewardedAd.loadAd();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_time_write);
        answerBox1 = findViewById(R.id.box1);
        answerBox2 = findViewById(R.id.box2);
        answerBox3 = findViewById(R.id.box3);
        answerBox4 = findViewById(R.id.box4);
        answerBox5 = findViewById(R.id.box5);
        answerBox6 = findViewById(R.id.box6);
        answerBox7 = findViewById(R.id.box7);
        answerBox8 = findViewById(R.id.box8);
        answerBox9 = findViewById(R.id.box9);
        answerBox10 = findViewById(R.id.box10);
        answerBox11 = findViewById(R.id.box11);
        answerBox12 = findViewById(R.id.box12);
        answerBox13 = findViewById(R.id.box13);
        answerBox14 = findViewById(R.id.box14);
        answerBox15 = findViewById(R.id.box15);
        answerBox16 = findViewById(R.id.box16);
        answerBox17 = findViewById(R.id.box17);
        answerBox18 = findViewById(R.id.box18);
        answerBox19 = findViewById(R.id.box19);
        answerBox20 = findViewById(R.id.box20);
        answerBox21 = findViewById(R.id.box21);
        answerBox22 = findViewById(R.id.box22);
        answerBox23 = findViewById(R.id.box23);
        answerBox24 = findViewById(R.id.box24);
        answerBox25 = findViewById(R.id.box25);
        answerBox26 = findViewById(R.id.box26);
        answerBox27 = findViewById(R.id.box27);
        answerBox28 = findViewById(R.id.box28);
        answerBox29 = findViewById(R.id.box29);
        answerBox30 = findViewById(R.id.box30);
        letterView1 = findViewById(R.id.tile1);
        letterView2 = findViewById(R.id.tile2);
        letterView3 = findViewById(R.id.tile3);
        letterView4 = findViewById(R.id.tile4);
        letterView5 = findViewById(R.id.tile5);
        letterView6 = findViewById(R.id.tile6);
        letterView7 = findViewById(R.id.tile7);
        letterView8 = findViewById(R.id.tile8);
        letterView9 = findViewById(R.id.tile9);
        letterView10 = findViewById(R.id.tile10);
        letterView11 = findViewById(R.id.tile11);
        letterView12 = findViewById(R.id.tile12);
        letterView13 = findViewById(R.id.tile13);
        letterView14 = findViewById(R.id.tile14);
        letterView15 = findViewById(R.id.tile15);
        letterView16 = findViewById(R.id.tile16);
        letterView17 = findViewById(R.id.tile17);
        letterView18 = findViewById(R.id.tile18);
        letterView19 = findViewById(R.id.tile19);
        letterView20 = findViewById(R.id.tile20);
        letterView21 = findViewById(R.id.tile21);
        answerContainer = findViewById(R.id.boxRow2);
        pbTxt = findViewById(R.id.boxRow3);
        imageView = findViewById(R.id.writeImage);
        qNrTxt = findViewById(R.id.writeProgress);
        hintsView = findViewById(R.id.writeHints);
        timerTxt = findViewById(R.id.writeTimer);
        ImageView hintMenu = findViewById(R.id.writeHintMenu);
        ImageView music = findViewById(R.id.writeMusic);
        // The "league" extra of the starting intent, or null when the intent has none.
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        crrectHintsNr = prefs.getInt("hints", defaultHints);
        // The balance is shown as plain text in the hints view.
        hintsView.setText("" + crrectHintsNr);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        oldTotalPlayTime = prefs.getLong("playPlayTimeWrite", 0L);
        bestTime = prefs.getLong("playTimeBestTimeWrite", 1000000000L);
        // MediaPlayer.create returns null on failure, which checkAnswer checks.
        mp = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // the questions, shuffled together
        images = new ArrayList<>();
        countriesList = new ArrayList<>();
        links = new ArrayList<>();
        // Fills the three lists, so their sizes and order are set by QuizViewUtils.
        QuizViewUtils.addWriteQuestions(this, images, countriesList, links);
        // The parentheses make qUAnswM + 1 a number before the text is joined, so 60 questions
        // show "1 / 60".
        qNrTxt.setText("" + (qUAnswM + 1) + " / " + countriesList.size());
        // Must exist before setCasettesUsed, which shuffles and draws random letters with it.
        random = new Random();
        // countWr sets answerBoxes and currentBox, and setCasettesUsed sets answerLetters. fillBox
        // needs all three before the first tap.
        countWr();
        setCasettesUsed();
        // Codes 101 to 121 are the letter buttons, 201 to 230 the boxes.
        Button[] letters = letterViews();
        for (int i = 0; i < 21; i++) {
            // Example: letterView1 gets code 101 and letterView21 gets code 121.
            letters[i].setOnClickListener(new TimeWriteClickListener(this, 101 + i));
        }
        Button[] boxes = boxes();
        for (int i = 0; i < 30; i++) {
            // Example: answerBox1 gets code 201 and answerBox30 gets code 230.
            boxes[i].setOnClickListener(new TimeWriteClickListener(this, 201 + i));
        }
        hintsView.setOnClickListener(new IndexedClickListener(12));
        hintMenu.setOnClickListener(new TimeWriteClickListener(this, 0));
        music.setOnClickListener(new TimeWriteClickListener(this, 1));
        startTime = System.currentTimeMillis();
        // Only the banner depends on "showAds"; the rewarded ad always loads.
        if (prefs.getBoolean("showAds", true)) {
            loadBanner();
        }
        loadRewardedAd();
        // The chronometer is set to the full 30 minutes before the countdown begins.
        QuizViewUtils.resetChronometerBase(TIME_TO_COUNT, timerTxt);
        // Kept in gameTimer so that onDestroy can stop the clock.
        gameTimer = new QuizTimer(this, 0).start();
    }

    @Override
    public final void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        // Cancels the timers, so their ticks do not reach the screen after it is destroyed.
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Back asks whether to quit; TimeDialogListener kind 0 saves and shows Result.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the round goes on unless the dialog's positive button
        // is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new TimeDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every return to the screen, so a balance changed while away is shown.
        crrectHintsNr = prefs.getInt("hints", defaultHints);
        hintsView.setText("" + crrectHintsNr);
    }
}
