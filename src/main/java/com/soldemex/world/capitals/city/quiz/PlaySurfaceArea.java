/*
 * Runs one round of a four-choice quiz in which each question shows a capital's area and the
 * player picks the capital it belongs to. onCreate reads three resource arrays into index-aligned
 * lists, shuffles them together and lets showNextQuestion lay out entry currentIndex. Each answer
 * button passes its slot number to a MenuClickListener. selectAnswer judges one answer per
 * question, colours the buttons and starts QuizCountdown kind 8. Hints, sound, vibration and
 * stored times come from the "gfrghtd" preferences, and the ads are loaded at the end of setup.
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

import app.quiz.ui.BannerAdListener5;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.MenuClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.SurfaceAreaResultListener;

/**
 * Quiz screen that gives a capital's area in km², rounded, and four capital buttons, one of which
 * has it. items (the figures), answers, capitalUrls and capitalNames are parallel lists: entry k of
 * each describes the same capital.
 */
public class PlaySurfaceArea extends AppCompatActivity {
    public static final int selectedMode = 0;
    public ArrayList<String> items;
    /**
     * The capital names put on the buttons, read through the surface_area_capitals resource ids.
     */
    public ArrayList<String> answers;
    public ArrayList<String> capitalUrls;
    /**
     * The surface_area_titles entries, which are also turned into capitalUrls.
     */
    public ArrayList<String> capitalNames;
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
     * Set back to 0 whenever an answer is accepted.
     */
    public int tapCount = 0;

    public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
    public TextView questionText;
    public TextView scoreText;
    public TextView hintsView;
    public AlertDialog dialog;
    /**
     * The "league" extra of the starting intent, or null when the intent has none.
     */
    public String league;
    /**
     * Right answers so far; only selectAnswer raises it.
     */
    public int score = 0;
    /**
     * Cleared by an accepted answer; QuizCountdown kind 8 sets it again for the next question.
     */
    public Boolean canAnswer = true;
    public SharedPreferences prefs;
    /**
     * Hint balance under "hints", 20 when nothing is stored; onResume reloads it.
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
     * Value stored under "playSurfaceArea", 0 when absent.
     */
    public long previousPlayTime;
    public long bestTime;
    /**
     * Taken from the clock once onCreate has finished its setup.
     */
    public long startTime = 0;
    public Intent intent;

    /**
     * Handles a tap on answer slot selectedSlot (0 to 3), once per question: a wrong pick turns red,
     * the right one green, and QuizCountdown kind 8 moves on after a second.
     */
    public final void selectAnswer(int selectedSlot) {
        // Later taps on the same question are ignored until the countdown sets the flag again.
        if (canAnswer) {
            canAnswer = false;
            // The index in this array is the slot number, so selectedSlot and correctSlot point
            // straight at a button.
            Button[] buttons = {optionButtonA, optionButtonB, optionButtonC, optionButtonD};
            // Shows again any button a hint hid, so all four choices are visible while the result
            // shows.
            for (Button button : buttons) {
                button.setVisibility(View.VISIBLE);
            }
            tapCount = 0;
            // The sound plays for either outcome. mediaPlayer is null if MediaPlayer.create failed
            // or after onDestroy.
            if (isSound && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (selectedSlot == correctSlot) {
                score++;
            } else {
                if (isVibration) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong pick turns red. The right slot turns green below in every case, so
                // a right pick shows only green.
                buttons[selectedSlot].setBackgroundResource(R.drawable.uwrong_background);
                // Shakes the question text from 20 px left back to 0 over 650 ms with a bounce.
                ObjectAnimator animator = ObjectAnimator.ofFloat(questionText, "translationX", -20f, 0f);
                animator.setDuration(650);
                animator.setInterpolator(new BounceInterpolator());
                animator.start();
            }
            buttons[correctSlot].setBackgroundResource(R.drawable.urightbackground);
            // Started on right and wrong picks alike, once the colours are set.
            new QuizCountdown(this, 8).start();
        }
    }

    /**
     * Shows the figure at currentIndex and puts its capital and three others on the buttons in a
     * random order.
     */
    public final void showNextQuestion() {
        // The figure is formatted into the surface_area_question string.
        questionText.setText(getString(R.string.surface_area_question, items.get(currentIndex)));
        // picks[0] is always the right capital, and the loop adds three other distinct indices.
        // answers needs at least four entries, or the loop never ends.
        ArrayList<Integer> picks = new ArrayList<>();
        picks.add(currentIndex);
        while (picks.size() < 4) {
            int pick = random.nextInt(answers.size());
            if (!picks.contains(pick)) {
                picks.add(pick);
            }
        }
        // slots.get(i) is the button that gets picks.get(i). Example: slots [1, 3, 0, 2] puts the
        // right capital on B (correctSlot 1) and picks[1] on D, so secondAnswerSlot is 3 and
        // thirdAnswerSlot is 0.
        ArrayList<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(slots, random);
        correctSlot = slots.get(0);
        secondAnswerSlot = slots.get(1);
        thirdAnswerSlot = slots.get(2);
        Button[] buttons = {optionButtonA, optionButtonB, optionButtonC, optionButtonD};
        for (int i = 0; i < 4; i++) {
            buttons[slots.get(i)].setText(answers.get(picks.get(i)));
        }
    }

    // shuffles the four lists with the same swaps so their entries stay aligned
    public final void shuffleItems() {
        // Fisher–Yates from the end: step i swaps i with a random index in 0..i. All four lists
        // take the same swap, so entry k stays aligned.
        for (int i = items.size() - 1; i > 0; i--) {
            int swap = random.nextInt(i + 1);
            Collections.swap(items, i, swap);
            Collections.swap(answers, i, swap);
            Collections.swap(capitalUrls, i, swap);
            Collections.swap(capitalNames, i, swap);
        }
    }

    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        // The listener is handed the adViewContainer view along with this screen.
        bannerAd.setListener(new BannerAdListener5(this, findViewById(R.id.adViewContainer)));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // Rewarded-ad events go to RewardedAdDispatcher kind 10.
        rewardedAd.setListener(new RewardedAdDispatcher(this, 10));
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
        hintsView = findViewById(R.id.hints);
        ImageView hintsIcon = findViewById(R.id.backArrow);
        ImageView musicIcon = findViewById(R.id.forwardArrow);
        league = getIntent().getStringExtra("league");
        // The same preferences file name is used by the other quiz screens shown here.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", 20);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSound = prefs.getBoolean("isSoundOn", true);
        isVibration = prefs.getBoolean("isVibrationOn", true);
        previousPlayTime = prefs.getLong("playSurfaceArea", 0);
        bestTime = prefs.getLong("surfaceAreaBestTime", 1000000000);
        // MediaPlayer.create returns null on failure, which selectAnswer checks before playing.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        items = new ArrayList<>();
        answers = new ArrayList<>();
        capitalUrls = new ArrayList<>();
        capitalNames = new ArrayList<>();
        // The length of figures sets the count. capitals and titles are read at the same index, so
        // they must be at least as long.
        TypedArray capitals = getResources().obtainTypedArray(R.array.surface_area_capitals);
        String[] figures = getResources().getStringArray(R.array.surface_area_figures);
        String[] titles = getResources().getStringArray(R.array.surface_area_titles);
        for (int i = 0; i < figures.length; i++) {
            // Appends the capital for row i to answers through its resource id. getResourceId
            // gives 0 when the entry is not a resource.
            QuizViewUtils.addStringResource(this, capitals.getResourceId(i, 0), answers);
            items.add(figures[i]);
            capitalNames.add(titles[i]);
            // Spaces become underscores, so the title "Buenos Aires" gives a link ending in
            // "/wiki/Buenos_Aires".
            capitalUrls.add("https://en.wikipedia.org/wiki/" + titles[i].replace(' ', '_'));
        }
        // A TypedArray must be recycled once read and must not be used afterwards.
        capitals.recycle();
        random = new Random();
        // The shuffle runs before the first question, so every round starts on a different
        // capital.
        shuffleItems();
        // currentIndex + 1 is added as a number before the strings are joined, so 40 figures show
        // "1 / 40".
        scoreText.setText(currentIndex + 1 + " / " + items.size());
        showNextQuestion();

        // Codes 0 to 3 are answer slots in selectAnswer's numbering; codes 4 and 5 go to the two
        // icons.
        optionButtonA.setOnClickListener(new MenuClickListener(this, 0));
        optionButtonB.setOnClickListener(new MenuClickListener(this, 1));
        optionButtonC.setOnClickListener(new MenuClickListener(this, 2));
        optionButtonD.setOnClickListener(new MenuClickListener(this, 3));
        hintsIcon.setOnClickListener(new MenuClickListener(this, 4));
        musicIcon.setOnClickListener(new MenuClickListener(this, 5));
        hintsView.setOnClickListener(new IndexedClickListener(10));
        startTime = System.currentTimeMillis();
        // Only the banner depends on "showAds"; the rewarded ad always loads.
        if (prefs.getBoolean("showAds", true)) {
            loadBannerAd();
        }
        loadRewardedAd();
    }

    /**
     * The video offer; its positive button shows the rewarded ad (SurfaceAreaResultListener 1).
     */
    public static void showInfoDialog(PlaySurfaceArea context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(context.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new SurfaceAreaResultListener(context, 1));
        builder.show();
    }

    /**
     * Not enough hints; OK leads to the video offer (SurfaceAreaResultListener 2).
     */
    public static void showNotEnoughHints(PlaySurfaceArea context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(context.getString(2131951940));
        builder.setPositiveButton(2131951949, new SurfaceAreaResultListener(context, 2));
        builder.show();
    }

    @Override
    public final void onDestroy() {
        // Frees the ads and the player. The nulled fields make selectAnswer skip the sound.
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
     * Back asks whether to quit; yes goes to Result through SurfaceAreaResultListener 0.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the screen stays unless the dialog's positive button is
        // pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new SurfaceAreaResultListener(this, 0));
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
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
    }
}
