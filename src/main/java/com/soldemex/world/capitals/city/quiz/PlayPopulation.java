/*
 * Runs one round of a four-choice quiz in which each question shows a population figure and the
 * player picks the capital it belongs to. onCreate reads three resource arrays into index-aligned
 * lists, shuffles them together and calls showNextQuestion for entry currentIndex. Each answer
 * button passes its slot number to a PopulationClickListener. checkAnswer accepts one answer per
 * question, colours the buttons and starts QuizCountdown kind 6. Hints, sound, vibration and
 * stored times are read from the "gfrghtd" preferences, and the ads are loaded last in setup.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.PopulationBannerAdListener;
import app.quiz.ui.PopulationClickListener;
import app.quiz.ui.PopulationDialogListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

/**
 * Quiz screen that gives a capital's population, rounded, and four capital buttons, one of which
 * has it. items (the figures), cityNames, cityUrls and wikiTitles are parallel lists: entry k of
 * each describes the same capital.
 */
public class PlayPopulation extends AppCompatActivity {
    public ArrayList<String> items;
    public ArrayList<String> cityNames;
    public ArrayList<String> cityUrls;
    public ArrayList<String> wikiTitles;
    public Random random;
    /**
     * Index into the parallel lists of the figure on screen. The lists are shuffled first, so
     * index 0 is already a random capital.
     */
    public int currentIndex = 0;
    /**
     * Button slots (0 = A to 3 = D) of the right capital and of two wrong ones, which the 2-hint
     * option hides in turn.
     */
    public int correctSlot, secondAnswerSlot, thirdAnswerSlot;
    /**
     * Set back to 0 by every accepted answer.
     */
    public int tapCount = 0;

    public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
    public TextView questionText;
    public TextView scoreText;
    public TextView hintText;
    public AlertDialog pendingDialog;
    /**
     * The "league" extra of the starting intent, or null when the intent has none.
     */
    public String league;
    /**
     * Count of right answers so far; only checkAnswer raises it.
     */
    public int score = 0;
    /**
     * Cleared by an accepted answer; QuizCountdown kind 6 sets it again for the next question.
     */
    public Boolean canAnswer = true;
    public SharedPreferences prefs;
    /**
     * Hint balance under the "hints" key, 20 when nothing is stored; onResume reads it again.
     */
    public int hints;
    public int hintsUsed;
    public int retryCount;
    public MediaPlayer mediaPlayer;
    public boolean isSound;
    public boolean isVibration;
    public Vibrator vibrator;
    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;
    /**
     * Value stored under "playPopulation", 0 when absent.
     */
    public long savedPlayTime;
    public long bestTime;
    /**
     * Set to the current clock at the end of onCreate, after all setup is done.
     */
    public long startTime = 0;
    public Intent intent;

    /**
     * Handles a tap on answer slot selectedSlot (0 to 3), once per question: a wrong pick turns red,
     * the right one green, and QuizCountdown kind 6 moves on after a second.
     */
    public final void checkAnswer(int selectedSlot) {
        // A second tap on the same question does nothing until the countdown sets the flag again.
        if (canAnswer) {
            canAnswer = false;
            // The array order is the slot numbering, so selectedSlot and correctSlot index it
            // directly.
            Button[] buttons = {optionButtonA, optionButtonB, optionButtonC, optionButtonD};
            // Brings back any button a hint hid, so all four choices are visible while the result
            // shows.
            for (Button button : buttons) {
                button.setVisibility(View.VISIBLE);
            }
            tapCount = 0;
            // The sound plays for right and wrong picks alike. mediaPlayer is null if
            // MediaPlayer.create failed or after onDestroy.
            if (isSound && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (selectedSlot == correctSlot) {
                score++;
            } else {
                if (isVibration) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong pick turns red. The right slot is painted green below in both
                // cases, so a right pick shows only green.
                buttons[selectedSlot].setBackgroundResource(R.drawable.uwrong_background);
                // Shakes the question text from 20 px left back to 0 over 650 ms with a bounce.
                ObjectAnimator animator = ObjectAnimator.ofFloat(questionText, "translationX", -20f, 0f);
                animator.setDuration(650);
                animator.setInterpolator(new BounceInterpolator());
                animator.start();
            }
            buttons[correctSlot].setBackgroundResource(R.drawable.urightbackground);
            // Started on right and wrong picks alike, after the colours are set.
            new QuizCountdown(this, 6).start();
        }
    }

    /**
     * Shows the figure at currentIndex and puts its capital and three others on the buttons in a
     * random order.
     */
    public final void showNextQuestion() {
        // The figure is formatted into the population_question string.
        questionText.setText(getString(R.string.population_question, items.get(currentIndex)));
        // picks[0] is always the right capital, and the loop adds three other distinct indices.
        // The list needs at least four entries, or the loop never ends.
        ArrayList<Integer> picks = new ArrayList<>();
        picks.add(currentIndex);
        while (picks.size() < 4) {
            int pick = random.nextInt(cityNames.size());
            if (!picks.contains(pick)) {
                picks.add(pick);
            }
        }
        // slots.get(i) is the button that shows picks.get(i). Example: slots [2, 0, 3, 1] puts the
        // right capital on C (correctSlot 2), picks[1] on A and picks[2] on D, so secondAnswerSlot
        // is 0 and thirdAnswerSlot is 3.
        ArrayList<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(slots, random);
        correctSlot = slots.get(0);
        secondAnswerSlot = slots.get(1);
        thirdAnswerSlot = slots.get(2);
        Button[] buttons = {optionButtonA, optionButtonB, optionButtonC, optionButtonD};
        for (int i = 0; i < 4; i++) {
            buttons[slots.get(i)].setText(cityNames.get(picks.get(i)));
        }
    }

    // shuffles the four lists with the same swaps so their entries stay aligned
    public final void shuffleItems() {
        // Fisher–Yates from the end: step i swaps i with a random index in 0..i. The same index is
        // used in all four lists, so the equal-length lists built by onCreate stay aligned.
        for (int i = items.size() - 1; i > 0; i--) {
            int swap = random.nextInt(i + 1);
            Collections.swap(items, i, swap);
            Collections.swap(cityNames, i, swap);
            Collections.swap(cityUrls, i, swap);
            Collections.swap(wikiTitles, i, swap);
        }
    }

    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        // The listener is handed the adViewContainer view along with this screen.
        bannerAd.setListener(new PopulationBannerAdListener(this, findViewById(R.id.adViewContainer)));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // Rewarded-ad events go to RewardedAdDispatcher kind 8.
        rewardedAd.setListener(new RewardedAdDispatcher(this, 8));
        rewardedAd.loadAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_figure);
        optionButtonA = findViewById(R.id.answer_a);
        optionButtonB = findViewById(R.id.answer_b);
        optionButtonC = findViewById(R.id.answer_c);
        optionButtonD = findViewById(R.id.answer_d);
        questionText = findViewById(R.id.question_text);
        scoreText = findViewById(R.id.score_text);
        hintText = findViewById(R.id.hints);
        ImageView hintsIcon = findViewById(R.id.backArrow);
        ImageView musicIcon = findViewById(R.id.forwardArrow);
        league = getIntent().getStringExtra("league");
        // The same preferences file name is used by the other quiz screens shown here.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintText);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSound = prefs.getBoolean("isSoundOn", true);
        isVibration = prefs.getBoolean("isVibrationOn", true);
        savedPlayTime = prefs.getLong("playPopulation", 0);
        bestTime = prefs.getLong("populationBestTime", 1000000000);
        // MediaPlayer.create returns null on failure, which checkAnswer checks before playing.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        items = new ArrayList<>();
        cityNames = new ArrayList<>();
        cityUrls = new ArrayList<>();
        wikiTitles = new ArrayList<>();
        // The length of figures sets the count. capitals and titles are read at the same index, so
        // they must be at least as long.
        TypedArray capitals = getResources().obtainTypedArray(R.array.population_capitals);
        String[] figures = getResources().getStringArray(R.array.population_figures);
        String[] titles = getResources().getStringArray(R.array.population_titles);
        for (int i = 0; i < figures.length; i++) {
            // Appends the capital for row i to cityNames through its resource id. getResourceId
            // gives 0 when the entry is not a resource.
            QuizViewUtils.addStringResource(this, capitals.getResourceId(i, 0), cityNames);
            items.add(figures[i]);
            wikiTitles.add(titles[i]);
            // Spaces become underscores, so the title "Mexico City" gives a link ending in
            // "/wiki/Mexico_City".
            cityUrls.add("https://en.wikipedia.org/wiki/" + titles[i].replace(' ', '_'));
        }
        // A TypedArray must be recycled once read and must not be used afterwards.
        capitals.recycle();
        random = new Random();
        // The shuffle runs before the first question, so each round starts on a different capital.
        shuffleItems();
        // Java adds currentIndex + 1 as numbers before joining the strings, so 50 figures show "1
        // / 50".
        scoreText.setText(currentIndex + 1 + " / " + items.size());
        showNextQuestion();

        // Codes 0 to 3 are answer slots in checkAnswer's numbering; codes 4 and 5 go to the two
        // icons.
        optionButtonA.setOnClickListener(new PopulationClickListener(this, 0));
        optionButtonB.setOnClickListener(new PopulationClickListener(this, 1));
        optionButtonC.setOnClickListener(new PopulationClickListener(this, 2));
        optionButtonD.setOnClickListener(new PopulationClickListener(this, 3));
        hintsIcon.setOnClickListener(new PopulationClickListener(this, 4));
        musicIcon.setOnClickListener(new PopulationClickListener(this, 5));
        hintText.setOnClickListener(new IndexedClickListener(8));
        startTime = System.currentTimeMillis();
        // Only the banner depends on "showAds"; the rewarded ad loads regardless.
        if (prefs.getBoolean("showAds", true)) {
            loadBannerAd();
        }
        loadRewardedAd();
    }

    /**
     * The video offer; its positive button shows the rewarded ad (PopulationDialogListener 1).
     */
    public static void showConfirmDialog(PlayPopulation context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(context.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new PopulationDialogListener(context, 1));
        builder.show();
    }

    /**
     * Not enough hints; OK leads to the video offer (PopulationDialogListener 2).
     */
    public static void showInfoDialog(PlayPopulation context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(context.getString(2131951940));
        builder.setPositiveButton(2131951949, new PopulationDialogListener(context, 2));
        builder.show();
    }

    @Override
    public final void onDestroy() {
        // Frees the ads and the player. The nulled fields let checkAnswer's null test skip the
        // sound.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Back asks whether to quit; yes goes to Result through PopulationDialogListener 0.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the screen stays until the dialog's positive button is
        // pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new PopulationDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every return to the screen, so a balance changed while away is shown.
        hints = prefs.getInt("hints", 20);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintText);
    }
}
