/*
 * Runs a timed multiple-choice quiz. Each question shows an image and four buttons: one holds the
 * name at the same list position as the image, and three hold other names from the list. onCreate
 * fills three parallel lists (image resources, names and links), shuffles them together and draws
 * the first question with showNextQuestion. It then wires the buttons and starts a question timer
 * and the ad loaders. A tap reaches onAnswerSelected through TimeQuizHost, which locks further
 * answers, updates the score, colours the buttons and starts sessionTimer. Dialog and timer
 * outcomes go to PlayTimeDialogListener and QuizCountDownTimer, which receive this activity and
 * can reach its public fields such as currentIndex, score, canAnswer and the timers.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.BannerAdListener;
import app.quiz.ui.PlayTimeDialogListener;
import ui.QuizCountDownTimer;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.TimeQuizHost;
import app.quiz.ui.IndexedClickListener;

/**
 * Every field is public, which lets the listener and timer objects built with this activity read
 * and change quiz state directly instead of going through methods.
 */
public class PlayTime extends AppCompatActivity {

    /**
     * The four answer buttons are slots 0 to 3 in order A, B, C, D; correctIndex, wrongIndexA,
     * wrongIndexB, the highlight code and the TimeQuizHost listeners all use these slot numbers.
     */
    public Button optionButtonA;
    public Button optionButtonB;
    public Button optionButtonC;
    public Button optionButtonD;
    public ImageView questionImage;
    public TextView progressText;
    public TextView hintCountView;
    /**
     * capitalNames, imageResIds and capitalUrls are parallel lists: the same position in each
     * describes one question, so any reorder must touch all three at the same positions, and they
     * must stay the same length.
     */
    public ArrayList<String> capitalNames;
    public ArrayList<Integer> imageResIds;
    public ArrayList<String> capitalUrls;





    public Vibrator vibrator;
    /**
     * wrongIndexA, wrongIndexB and correctIndex are button slots from 0 to 3, chosen anew for each
     * question; showNextQuestion keeps the three distinct so the fourth slot can be derived from
     * them.
     */
    public int wrongIndexA;
    public int wrongIndexB;
    public int correctIndex;
    /**
     * optionIndexB, optionIndexC and optionIndexD are positions in capitalNames for the three
     * distractor names, each different from currentIndex and from one another.
     */
    public int optionIndexB;
    public int optionIndexC;
    public int optionIndexD;
    public Random random;
    /**
     * Position of the current question in the shuffled lists; the progress label shows it plus
     * one, so 0 appears as "1 / N".
     */
    public int currentIndex = 0;
    public int score = 0;
    /**
     * Gate for onAnswerSelected: it is set false on the first answer, so further taps on the same
     * question return at once until something sets it back to true.
     */
    public Boolean canAnswer = true;
    /**
     * Hint count used whenever the preferences hold no "hints" entry, both in onCreate and in
     * onResume.
     */
    public final int defaultHints = 20;
    /**
     * Holds the timer started after each answer with 0 as its second argument; onDestroy cancels
     * it if it is set.
     */
    public CountDownTimer sessionTimer;
    public int hints;
    public SharedPreferences prefs;
    public String league;
    public int hintsUsed;
    /**
     * Wall-clock milliseconds taken near the end of onCreate, after the lists are built and the
     * first question is shown.
     */
    public long startTime = 0;
    public boolean soundOn;
    public boolean vibrationOn;
    //play time
    public long savedPlayTime;
    public Intent launchIntent;
    public AlertDialog pendingDialog;
    public int pendingIndex;
    /**
     * Its base is set in onCreate from timeOffset, so the displayed value is shifted by that
     * offset.
     */
    public Chronometer chronometer;
    public int questionSeconds = 0;
    /**
     * Subtracted from the chronometer base: 15 * 60 * 1000 = 900000 ms, so the elapsed time shown
     * starts 15 minutes ahead of the real time since onCreate.
     */
    public long timeOffset = 15 * 60 * 1000; // 15 minutes
    /**
     * Timer started at the end of onCreate with 1 as its second argument; onDestroy cancels it.
     */
    public CountDownTimer questionTimer;
    /**
     * Read from the "playTimeBestTime" preference and set to 1000000000 when no value has been
     * stored yet.
     */
    public long bestPlayTime;


    // Quit dialog
    public static void showQuitDialog(PlayTime quizActivity) {

        // Builds the quit confirmation. The negative button has no listener, so it only dismisses.
        // The positive button hands the activity to PlayTimeDialogListener with action code 1,
        // which keeps it apart from the back-key dialog (0) and the info dialog (2).
        AlertDialog.Builder builder =
                new AlertDialog.Builder(quizActivity);

        builder.setIcon(2131755185);

        builder.setTitle(
                2131951789
        );

        builder.setMessage(
                quizActivity.getString(
                        2131952144
                ));

        builder.setNegativeButton(
                2131951939,
                null
        );

        builder.setPositiveButton(
                2131952156,
                new PlayTimeDialogListener(
                        quizActivity,
                        1
                )
        );

        // Builder.show() both creates and displays the dialog, so the caller does not need to keep
        // a reference to it.
        builder.show();
    }


    // Info dialog
    public static void showInfoDialog(PlayTime quizActivity) {

        // Info dialog with a single positive button that routes to PlayTimeDialogListener with
        // action code 2; icon, title, message and label are all taken from resource ids.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(quizActivity);

        builder.setIcon(2131755185);

        builder.setTitle(
                2131951808
        );

        builder.setMessage(
                quizActivity.getString(
                        2131951940
                ));

        builder.setPositiveButton(
                2131951949,
                new PlayTimeDialogListener(
                        quizActivity,
                        2
                )
        );

        builder.show();
    }

    /**
     * Handles a tap on answer slot selectedIndex, from 0 to 3 as passed by each button's
     * TimeQuizHost. Only the first call per question acts, because canAnswer is cleared straight
     * away. It plays the sound on both outcomes when sound is on and adds one to score on a right
     * answer. On a wrong one it vibrates, gives the chosen button the wrong-answer background and
     * shakes the image. The correct button is then highlighted in every case, so after a wrong tap
     * both are marked, and a new sessionTimer is started.
     */
    public final void onAnswerSelected(int selectedIndex) {
        if (!canAnswer) return;

        canAnswer = false; // locks the buttons

        // All four buttons are made visible so that both the highlighted correct and wrong buttons
        // can be seen, even if one was hidden before the answer.
        optionButtonA.setVisibility(View.VISIBLE);
        optionButtonB.setVisibility(View.VISIBLE);
        optionButtonC.setVisibility(View.VISIBLE);

        optionButtonD.setVisibility(View.VISIBLE);



        // Slot comparison: selectedIndex is a button slot, so it matches correctIndex only when
        // the tapped button is the one showing the current question's name.
        boolean isCorrect = (selectedIndex == correctIndex);
        // Resets the per-question second count for whatever reads questionSeconds, before either
        // outcome is processed.
        questionSeconds = 0;
        if (isCorrect) {
            // soundPlayer is released and set to null in onDestroy, which is why playback checks
            // for null as well as the sound switch.
            if (soundOn && soundPlayer != null) soundPlayer.start();
            score++;



        } else {


            if (soundOn && soundPlayer != null) soundPlayer.start();

            if (vibrationOn) {
                // VibrationEffect.createOneShot needs API level 26 or later; vibrator is only
                // touched when vibrationOn is set.
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)); // 300 ms vibration
            }


            // highlights the chosen wrong answer
            if (selectedIndex == 0) optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.uwrong_background, null));
            else if (selectedIndex == 1) optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.uwrong_background, null));
            else if (selectedIndex == 2) optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.uwrong_background, null));
            else optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.uwrong_background, null));

            //shakeanim
            try {

                // The image is moved 20 pixels to the left and animated back to 0 over 650 ms; the
                // bounce interpolator makes it bounce as it settles, which produces the shake. Any
                // exception is only printed, so the rest of the answer handling still runs.
                ObjectAnimator oa1 =
                        ObjectAnimator.ofFloat(questionImage, "translationX", -20, 0);
                oa1.setDuration(650);
                oa1.setInterpolator(new BounceInterpolator());
                // A repeat count of 0 plays the animation exactly once.
                oa1.setRepeatCount(0);
                oa1.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        // highlights the correct answer
        if (correctIndex == 0) optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.urightbackground, null));
        else if (correctIndex == 1) optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.urightbackground, null));
        else if (correctIndex == 2) optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.urightbackground, null));
        else optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.urightbackground, null));



        // CountDownTimer.start() returns the same timer, so the field holds the running instance;
        // it is built with 0 as its second argument, while onCreate uses 1 for questionTimer.
        sessionTimer = new QuizCountDownTimer(this, 0).start();


    }





    //ADS ON PLAY TIME
    public MaxRewardedAd rewardedAd;
    /**
     * Created by loadBannerAd only when the "showAds" preference is true, so it can still be null
     * in onDestroy, which checks for that.
     */
    public MaxAdView bannerAd;
    /**
     * Builds a banner for its ad unit, gives it a BannerAdListener along with the bannerContainer
     * frame, then turns on auto-refresh and requests the first ad. It has to run after
     * setContentView, because it looks up bannerContainer in the inflated layout.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        // Attaches the banner to its container
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

        // The banner is not added to the container here; BannerAdListener receives both the
        // activity and the container, so placing the banner view is left to the listener's
        // callbacks.
        bannerAd.setListener(new BannerAdListener(this, bannerContainer));

        // Auto-refresh
        bannerAd.startAutoRefresh();

        // Loads the banner
        bannerAd.loadAd();
    }

    /**
     * Gets the rewarded ad for its unit id, installs a RewardedAdDispatcher with code 11 as its
     * listener and starts loading. onCreate calls it whatever the "showAds" preference says;
     * onDestroy destroys the ad and clears the field.
     */
    public final void loadRewardedAd() {
        rewardedAd =
                MaxRewardedAd.getInstance(
                        "YOUR_REWARDED_AD_UNIT_ID",
                        this
                );

        rewardedAd.setListener(new RewardedAdDispatcher(this, 11));

        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }
    /**
     * Created in onCreate from the raw "wrong" sound and played on both right and wrong answers;
     * released and set to null in onDestroy.
     */
    public MediaPlayer soundPlayer;

    /**
     * Fisher-Yates shuffle over the three parallel lists. Walking i down from the last position to
     * 1, it draws an index from 0 to i and swaps position i with that index in all three lists, so
     * each image keeps its name and link. The bound comes from imageResIds, so the other two lists
     * must be at least as long. A list with zero or one entries leaves the loop body unrun.
     */
    public final void shuffleQuestions() {
        // shuffle questions
        Random rgen = ThreadLocalRandom.current();
        for (int i = imageResIds.size() - 1; i > 0; i--) {
            // With size 3, i=2 draws from {0,1,2} and i=1 draws from {0,1}; drawing index == i
            // leaves that position unchanged.
            int index = rgen.nextInt(i + 1);

            // swap images and names and links
            Integer tmpImg = imageResIds.get(index);
            imageResIds.set(index, imageResIds.get(i));
            imageResIds.set(i, tmpImg);

            String tmpName = capitalNames.get(index);
            capitalNames.set(index, capitalNames.get(i));
            capitalNames.set(i, tmpName);

            String tmpLink = capitalUrls.get(index);
            capitalUrls.set(index, capitalUrls.get(i));
            capitalUrls.set(i, tmpLink);
        }


    }
    /**
     * Shows the question at currentIndex. The image comes from imageResIds. Rejection loops then
     * draw three distinct distractor positions from capitalNames. The correct name goes into a
     * random slot from 0 to 3, and the distractors fill the other three slots. The loops need at
     * least four names, or the last one could never find a free position. Only button text and the
     * image are written; currentIndex, score and canAnswer are left unchanged.
     */
    @SuppressLint("SetTextI18n")
    public final void showNextQuestion() {




        // The picture is set as the view's background rather than its image source, so it is
        // stretched to the view's bounds.
        questionImage.setBackgroundResource(imageResIds.get(currentIndex));


        // Redraws until the position differs from currentIndex, so the question's own entry never
        // shows up as a distractor.
        do {
            optionIndexB = random.nextInt(capitalNames.size());
        } while (optionIndexB == currentIndex);

        // OTHER 2 CAPITALS
        do {
            // Also excludes optionIndexB, so the two distractors so far come from different
            // positions.
            optionIndexC = random.nextInt(capitalNames.size());
        } while (optionIndexC == currentIndex || optionIndexC == optionIndexB);

        do {
            // Excludes the question and both earlier distractors. For example, with four names,
            // currentIndex 0, optionIndexB 2 and optionIndexC 1, only 3 ends the loop.
            optionIndexD = random.nextInt(capitalNames.size());
        } while (optionIndexD == currentIndex || optionIndexD == optionIndexC || optionIndexD == optionIndexB);

        // Correct answer
        correctIndex = random.nextInt(4);

        if (correctIndex == 0) {
            optionButtonA.setText(capitalNames.get(currentIndex));
        } else if (correctIndex == 1) {
            optionButtonB.setText(capitalNames.get(currentIndex));
        } else if (correctIndex == 2) {
            optionButtonC.setText(capitalNames.get(currentIndex));
        } else {
            optionButtonD.setText(capitalNames.get(currentIndex));
        }


        // Incorrect answer 1
        do {
            // Draws a slot other than correctIndex for the first distractor name.
            wrongIndexA = random.nextInt(4);
        } while (wrongIndexA == correctIndex);

        if (wrongIndexA == 0) {
            optionButtonA.setText(capitalNames.get(optionIndexB));
        } else if (wrongIndexA == 1) {
            optionButtonB.setText(capitalNames.get(optionIndexB));
        } else if (wrongIndexA == 2) {
            optionButtonC.setText(capitalNames.get(optionIndexB));
        } else {
            optionButtonD.setText(capitalNames.get(optionIndexB));
        }

        // Incorrect answer 2
        do {
            // Draws a third slot distinct from both correctIndex and wrongIndexA, for the second
            // distractor.
            wrongIndexB = random.nextInt(4);
        } while (wrongIndexB == wrongIndexA || wrongIndexB == correctIndex);

        if (wrongIndexB == 0) {
            optionButtonA.setText(capitalNames.get(optionIndexC));
        } else if (wrongIndexB == 1) {
            optionButtonB.setText(capitalNames.get(optionIndexC));
        } else if (wrongIndexB == 2) {
            optionButtonC.setText(capitalNames.get(optionIndexC));
        } else if (wrongIndexB == 3) {
            optionButtonD.setText(capitalNames.get(optionIndexC));
        }

        // Last button
        int lastIndex = 6 - correctIndex - wrongIndexA - wrongIndexB;
        // The four slots sum to 0+1+2+3 = 6, so subtracting the three used slots leaves the free
        // one. For example, correctIndex 2, wrongIndexA 0 and wrongIndexB 3 give 6-2-0-3 = 1, so
        // button B gets the last distractor.
        if (lastIndex == 0) {
            optionButtonA.setText(capitalNames.get(optionIndexD));
        } else if (lastIndex == 1) {
            optionButtonB.setText(capitalNames.get(optionIndexD));
        } else if (lastIndex == 2) {
            optionButtonC.setText(capitalNames.get(optionIndexD));
        } else if (lastIndex == 3) {
            optionButtonD.setText(capitalNames.get(optionIndexD));
        }
    }



    /**
     * Sets up the screen in a fixed order: views, preferences, sound and vibrator, the three
     * lists, the shuffle, the first question, listeners, ads and timers. The lists must be
     * complete before shuffleQuestions runs. random must be created before showNextQuestion,
     * because only the shuffle uses ThreadLocalRandom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        optionButtonA = findViewById(R.id.answerButton1);
        optionButtonB = findViewById(R.id.answerButton2);
        optionButtonC = findViewById(R.id.answerButton3);
        optionButtonD = findViewById(R.id.answerButton4);
        questionImage = findViewById(R.id.imageView2);
        progressText = findViewById(R.id.progressText);

        // Two extra image views act as buttons; further down they get TimeQuizHost listeners with
        // action codes 4 and 5.
        ImageView imageView221 = findViewById(R.id.imageView221);
        ImageView imageView222 = findViewById(R.id.imageView222);
        // Shows the remaining hint count; taps on it go to an IndexedClickListener built with code
        // 11.
        hintCountView = findViewById(R.id.game_activity_career_level_text);

        chronometer = findViewById(R.id.chronometer);


        Intent intent = getIntent();
        // getStringExtra returns null when the launching intent did not set "league".
        league = intent.getStringExtra("league");
        //shared prefs
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);


        // Reads the saved value or the default
        hints = prefs.getInt("hints", defaultHints);
        // Concatenating with "" turns the int into a String; passing the int alone would make
        // setText look it up as a string resource id.
        hintCountView.setText("" + hints);
        // hintsUsed, the sound switch and the vibration switch default to 0, on and on when
        // nothing has been saved.
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);

        // Stored play time, 0 when none has been saved.
        savedPlayTime = prefs.getLong("playTime",0);
        bestPlayTime = prefs.getLong("playTimeBestTime", 1000000000L);


        // the answer sound
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        // getSystemService returns Object, hence the cast; the vibrator is used only in the
        // wrong-answer branch when vibrationOn is set.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The lists are filled below in the same question order, so entry i of each belongs
        // together; adding or removing a question means editing all three at the same position.
        capitalNames = new ArrayList<>();
        imageResIds = new ArrayList<>();
        capitalUrls = new ArrayList<>();


        //FLAGS
        imageResIds.add(2131755127);
        // Image resource ids, given as plain numbers; their order must match the names and links
        // that follow.
        imageResIds.add(2131755113);
        imageResIds.add(2131755175);
        imageResIds.add(2131755056);
        imageResIds.add(2131755071);
        imageResIds.add(2131755065);
        imageResIds.add(2131755187);
        imageResIds.add(2131755137);
        imageResIds.add(2131755072);
        imageResIds.add(2131755010);
        imageResIds.add(2131755073);
        imageResIds.add(2131755188);
        imageResIds.add(2131755141);
        imageResIds.add(2131755060);
        imageResIds.add(2131755148);
        imageResIds.add(2131755164);
        imageResIds.add(2131755160);
        imageResIds.add(2131755124);
        imageResIds.add(2131755121);
        imageResIds.add(2131755090);
        imageResIds.add(2131755154);
        imageResIds.add(2131755186);
        imageResIds.add(2131755129);
        imageResIds.add(2131755177);
        imageResIds.add(2131755163);
        imageResIds.add(2131755133);
        imageResIds.add(2131755064);
        imageResIds.add(2131755149);
        imageResIds.add(2131755100);
        imageResIds.add(2131755139);
        imageResIds.add(2131755107);
        imageResIds.add(2131755014);
        imageResIds.add(2131755150);
        imageResIds.add(2131755009);
        imageResIds.add(2131755172);
        imageResIds.add(2131755020);
        imageResIds.add(2131755168);
        imageResIds.add(2131755075);
        imageResIds.add(2131755158);
        imageResIds.add(2131755146);
        imageResIds.add(2131755079);
        imageResIds.add(2131755167);
        imageResIds.add(2131755074);
        imageResIds.add(2131755011);
        imageResIds.add(2131755096);
        imageResIds.add(2131755008);
        imageResIds.add(2131755086);
        imageResIds.add(2131755018);
        imageResIds.add(2131755157);
        imageResIds.add(2131755130);
        imageResIds.add(2131755061);
        imageResIds.add(2131755016);
        imageResIds.add(2131755099);
        imageResIds.add(2131755066);
        imageResIds.add(2131755012);
        imageResIds.add(2131755111);
        imageResIds.add(2131755145);
        imageResIds.add(2131755097);
        imageResIds.add(2131755191);
        imageResIds.add(2131755021);
        imageResIds.add(2131755106);
        imageResIds.add(2131755140);
        imageResIds.add(2131755110);
        imageResIds.add(2131755019);
        imageResIds.add(2131755068);
        imageResIds.add(2131755085);
        imageResIds.add(2131755077);
        imageResIds.add(2131755087);
        imageResIds.add(2131755118);
        imageResIds.add(2131755080);
        imageResIds.add(2131755173);
        imageResIds.add(2131755067);
        imageResIds.add(2131755059);
        imageResIds.add(2131755155);
        imageResIds.add(2131755070);
        imageResIds.add(2131755058);
        imageResIds.add(2131755192);
        imageResIds.add(2131755136);
        imageResIds.add(2131755147);
        imageResIds.add(2131755190);
        imageResIds.add(2131755022);
        imageResIds.add(2131755142);
        imageResIds.add(2131755171);
        imageResIds.add(2131755161);
        imageResIds.add(2131755159);
        imageResIds.add(2131755069);
        imageResIds.add(2131755165);
        imageResIds.add(2131755166);
        imageResIds.add(2131755023);
        imageResIds.add(2131755132);
        imageResIds.add(2131755126);
        imageResIds.add(2131755095);
        imageResIds.add(2131755013);
        imageResIds.add(2131755135);
        imageResIds.add(2131755156);
        imageResIds.add(2131755089);
        imageResIds.add(2131755108);
        imageResIds.add(2131755174);
        imageResIds.add(2131755123);
        imageResIds.add(2131755103);
        imageResIds.add(2131755015);
        imageResIds.add(2131755182);
        imageResIds.add(2131755101);
        imageResIds.add(2131755143);
        imageResIds.add(2131755062);
        imageResIds.add(2131755183);
        imageResIds.add(2131755057);
        imageResIds.add(2131755144);
        imageResIds.add(2131755082);
        imageResIds.add(2131755117);
        imageResIds.add(2131755122);
        imageResIds.add(2131755162);
        imageResIds.add(2131755134);
        imageResIds.add(2131755081);
        imageResIds.add(2131755115);
        imageResIds.add(2131755017);
        imageResIds.add(2131755170);
        imageResIds.add(2131755091);
        imageResIds.add(2131755152);
        imageResIds.add(2131755169);
        imageResIds.add(2131755083);
        imageResIds.add(2131755153);
        imageResIds.add(2131755179);
        imageResIds.add(2131755120);
        imageResIds.add(2131755104);
        imageResIds.add(2131755024);
        imageResIds.add(2131755078);
        imageResIds.add(2131755102);
        imageResIds.add(2131755116);
        imageResIds.add(2131755181);
        imageResIds.add(2131755055);
        imageResIds.add(2131755076);
        imageResIds.add(2131755184);
        imageResIds.add(2131755112);
        imageResIds.add(2131755180);
        imageResIds.add(2131755063);
        imageResIds.add(2131755119);
        imageResIds.add(2131755131);
        imageResIds.add(2131755098);
        imageResIds.add(2131755128);


        // CAPITALS
        capitalNames.add(getString(2131951918));
        // Names are resolved through getString here, so they follow the locale in effect when the
        // activity is created.
        capitalNames.add(getString(2131951885));
        capitalNames.add(getString(2131952099));
        capitalNames.add(getString(2131951658));
        capitalNames.add(getString(2131951702));
        capitalNames.add(getString(2131951693));
        capitalNames.add(getString(2131952142));
        capitalNames.add(getString(2131951952));
        capitalNames.add(getString(2131951715));
        capitalNames.add(getString(2131951619));
        capitalNames.add(getString(2131951719));
        capitalNames.add(getString(2131952148));
        capitalNames.add(getString(2131951963));
        capitalNames.add(getString(2131951666));
        capitalNames.add(getString(2131951997));
        capitalNames.add(getString(2131952050));
        capitalNames.add(getString(2131952036));
        capitalNames.add(getString(2131951913));
        capitalNames.add(getString(2131951904));
        capitalNames.add(getString(2131951806));
        capitalNames.add(getString(2131952021));
        capitalNames.add(getString(2131952141));
        capitalNames.add(getString(2131951924));
        capitalNames.add(getString(2131952103));
        capitalNames.add(getString(2131952044));
        capitalNames.add(getString(2131951931));
        capitalNames.add(getString(2131951689));
        capitalNames.add(getString(2131952001));
        capitalNames.add(getString(2131951840));
        capitalNames.add(getString(2131951959));
        capitalNames.add(getString(2131951874));
        capitalNames.add(getString(2131951628));
        capitalNames.add(getString(2131952002));
        capitalNames.add(getString(2131951618));
        capitalNames.add(getString(2131952091));
        capitalNames.add(getString(2131951646));
        capitalNames.add(getString(2131952073));
        capitalNames.add(getString(2131951722));
        capitalNames.add(getString(2131952032));
        capitalNames.add(getString(2131951990));
        capitalNames.add(getString(2131951736));
        capitalNames.add(getString(2131952071));
        capitalNames.add(getString(2131951721));
        capitalNames.add(getString(2131951620));
        capitalNames.add(getString(2131951828));
        capitalNames.add(getString(2131951617));
        capitalNames.add(getString(2131951786));
        capitalNames.add(getString(2131951640));
        capitalNames.add(getString(2131952027));
        capitalNames.add(getString(2131951926));
        capitalNames.add(getString(2131951667));
        capitalNames.add(getString(2131951632));
        capitalNames.add(getString(2131951838));
        capitalNames.add(getString(2131951694));
        capitalNames.add(getString(2131951625));
        capitalNames.add(getString(2131951880));
        capitalNames.add(getString(2131951987));
        capitalNames.add(getString(2131951832));
        capitalNames.add(getString(2131952155));
        capitalNames.add(getString(2131951649));
        capitalNames.add(getString(2131951873));
        capitalNames.add(getString(2131951962));
        capitalNames.add(getString(2131951879));
        capitalNames.add(getString(2131951641));
        capitalNames.add(getString(2131951699));
        capitalNames.add(getString(2131951784));
        capitalNames.add(getString(2131951728));
        capitalNames.add(getString(2131951792));
        capitalNames.add(getString(2131951895));
        capitalNames.add(getString(2131951748));
        capitalNames.add(getString(2131952093));
        capitalNames.add(getString(2131951697));
        capitalNames.add(getString(2131951664));
        capitalNames.add(getString(2131952022));
        capitalNames.add(getString(2131951701));
        capitalNames.add(getString(2131951662));
        capitalNames.add(getString(2131952158));
        capitalNames.add(getString(2131951951));
        capitalNames.add(getString(2131951991));
        capitalNames.add(getString(2131952152));
        capitalNames.add(getString(2131951651));
        capitalNames.add(getString(2131951967));
        capitalNames.add(getString(2131952089));
        capitalNames.add(getString(2131952037));
        capitalNames.add(getString(2131952034));
        capitalNames.add(getString(2131951700));
        capitalNames.add(getString(2131952051));
        capitalNames.add(getString(2131952054));
        capitalNames.add(getString(2131951654));
        capitalNames.add(getString(2131951922));
        capitalNames.add(getString(2131951917));
        capitalNames.add(getString(2131951825));
        capitalNames.add(getString(2131951627));
        capitalNames.add(getString(2131951948));
        capitalNames.add(getString(2131952026));
        capitalNames.add(getString(2131951799));
        capitalNames.add(getString(2131951876));
        capitalNames.add(getString(2131952097));
        capitalNames.add(getString(2131951909));
        capitalNames.add(getString(2131951846));
        capitalNames.add(getString(2131951630));
        capitalNames.add(getString(2131952137));
        capitalNames.add(getString(2131951842));
        capitalNames.add(getString(2131951979));
        capitalNames.add(getString(2131951687));
        capitalNames.add(getString(2131952138));
        capitalNames.add(getString(2131951659));
        capitalNames.add(getString(2131951986));
        capitalNames.add(getString(2131951753));
        capitalNames.add(getString(2131951894));
        capitalNames.add(getString(2131951906));
        capitalNames.add(getString(2131952040));
        capitalNames.add(getString(2131951936));
        capitalNames.add(getString(2131951751));
        capitalNames.add(getString(2131951887));
        capitalNames.add(getString(2131951639));
        capitalNames.add(getString(2131952085));
        capitalNames.add(getString(2131951807));
        capitalNames.add(getString(2131952017));
        capitalNames.add(getString(2131952078));
        capitalNames.add(getString(2131951756));
        capitalNames.add(getString(2131952018));
        capitalNames.add(getString(2131952128));
        capitalNames.add(getString(2131951902));
        capitalNames.add(getString(2131951869));
        capitalNames.add(getString(2131951655));
        capitalNames.add(getString(2131951733));
        capitalNames.add(getString(2131951844));
        capitalNames.add(getString(2131951891));
        capitalNames.add(getString(2131952131));
        capitalNames.add(getString(2131951657));
        capitalNames.add(getString(2131951723));
        capitalNames.add(getString(2131952140));
        capitalNames.add(getString(2131951883));
        capitalNames.add(getString(2131952129));
        capitalNames.add(getString(2131951688));
        capitalNames.add(getString(2131951899));
        capitalNames.add(getString(2131951928));
        capitalNames.add(getString(2131951834));
        capitalNames.add(getString(2131951920));


        //WIKI
        capitalUrls.add("https://en.wikipedia.org/wiki/Moscow");
        // Links are literal strings rather than resources, so they do not change with the locale;
        // non-ASCII characters are written as Java unicode escapes.
        capitalUrls.add("https://en.wikipedia.org/wiki/Madrid");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tokyo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Beijing");
        capitalUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bras\u00edlia");
        capitalUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        capitalUrls.add("https://en.wikipedia.org/wiki/Ottawa");
        capitalUrls.add("https://en.wikipedia.org/wiki/Cairo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Accra");
        capitalUrls.add("https://en.wikipedia.org/wiki/Canberra");
        capitalUrls.add("https://en.wikipedia.org/wiki/Wellington");
        capitalUrls.add("https://en.wikipedia.org/wiki/Paris");
        capitalUrls.add("https://en.wikipedia.org/wiki/Berlin");
        capitalUrls.add("https://en.wikipedia.org/wiki/Pyongyang");
        capitalUrls.add("https://en.wikipedia.org/wiki/Singapore");
        capitalUrls.add("https://en.wikipedia.org/wiki/Santiago");
        capitalUrls.add("https://en.wikipedia.org/wiki/Montevideo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Mexico_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Havana");
        capitalUrls.add("https://en.wikipedia.org/wiki/Rome");
        capitalUrls.add("https://en.wikipedia.org/wiki/Warsaw");
        capitalUrls.add("https://en.wikipedia.org/wiki/Nairobi");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tripoli");
        capitalUrls.add("https://en.wikipedia.org/wiki/Seoul");
        capitalUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bogot\u00e1");
        capitalUrls.add("https://en.wikipedia.org/wiki/Quito");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
        capitalUrls.add("https://en.wikipedia.org/wiki/Panama_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Lisbon");
        capitalUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
        capitalUrls.add("https://en.wikipedia.org/wiki/Rabat");
        capitalUrls.add("https://en.wikipedia.org/wiki/Abuja");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tehran");
        capitalUrls.add("https://en.wikipedia.org/wiki/Baghdad");
        capitalUrls.add("https://en.wikipedia.org/wiki/La_Paz");
        capitalUrls.add("https://en.wikipedia.org/wiki/Caracas");
        capitalUrls.add("https://en.wikipedia.org/wiki/San_Jos\u00e9,_Costa_Rica");
        capitalUrls.add("https://en.wikipedia.org/wiki/Prague");
        capitalUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
        capitalUrls.add("https://en.wikipedia.org/wiki/Stockholm");
        capitalUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
        capitalUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        capitalUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
        capitalUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        capitalUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        capitalUrls.add("https://en.wikipedia.org/wiki/Asunci\u00f3n");
        capitalUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
        capitalUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bern");
        capitalUrls.add("https://en.wikipedia.org/wiki/Ankara");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kiev");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bratislava");
        capitalUrls.add("https://en.wikipedia.org/wiki/Algiers");
        capitalUrls.add("https://en.wikipedia.org/wiki/Luanda");
        capitalUrls.add("https://en.wikipedia.org/wiki/Porto-Novo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kabul");
        capitalUrls.add("https://en.wikipedia.org/wiki/Yerevan");
        capitalUrls.add("https://en.wikipedia.org/wiki/Baku");
        capitalUrls.add("https://en.wikipedia.org/wiki/Lima");
        capitalUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
        capitalUrls.add("https://en.wikipedia.org/wiki/City_of_London");
        capitalUrls.add("https://en.wikipedia.org/wiki/Athens");
        capitalUrls.add("https://en.wikipedia.org/wiki/Brussels");
        capitalUrls.add("https://en.wikipedia.org/wiki/Gaborone");
        capitalUrls.add("https://en.wikipedia.org/wiki/Chi\u0219in\u0103u");
        capitalUrls.add("https://en.wikipedia.org/wiki/Gitega");
        capitalUrls.add("https://en.wikipedia.org/wiki/Manama");
        capitalUrls.add("https://en.wikipedia.org/wiki/Dhaka");
        capitalUrls.add("https://en.wikipedia.org/wiki/Thimphu");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
        capitalUrls.add("https://en.wikipedia.org/wiki/Belmopan");
        capitalUrls.add("https://en.wikipedia.org/wiki/Roseau");
        capitalUrls.add("https://en.wikipedia.org/wiki/Budapest");
        capitalUrls.add("https://en.wikipedia.org/wiki/Belgrade");
        capitalUrls.add("https://en.wikipedia.org/wiki/Zagreb");
        capitalUrls.add("https://en.wikipedia.org/wiki/Oslo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Praia");
        capitalUrls.add("https://en.wikipedia.org/wiki/Yaound\u00e9");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bandar_Seri_Begawan");
        capitalUrls.add("https://en.wikipedia.org/wiki/Phnom_Penh");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tbilisi");
        capitalUrls.add("https://en.wikipedia.org/wiki/Santo_Domingo");
        capitalUrls.add("https://en.wikipedia.org/wiki/San_Salvador");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bucharest");
        capitalUrls.add("https://en.wikipedia.org/wiki/Skopje");
        capitalUrls.add("https://en.wikipedia.org/wiki/Sofia");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bangui");
        capitalUrls.add("https://en.wikipedia.org/wiki/N%27Djamena");
        capitalUrls.add("https://en.wikipedia.org/wiki/Moroni,_Comoros");
        capitalUrls.add("https://en.wikipedia.org/wiki/Jakarta");
        capitalUrls.add("https://en.wikipedia.org/wiki/Amman");
        capitalUrls.add("https://en.wikipedia.org/wiki/Nur-Sultan");
        capitalUrls.add("https://en.wikipedia.org/wiki/St._George%27s,_Grenada");
        capitalUrls.add("https://en.wikipedia.org/wiki/Guatemala_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Ljubljana");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tirana");
        capitalUrls.add("https://en.wikipedia.org/wiki/Monaco");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kuwait_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
        capitalUrls.add("https://en.wikipedia.org/wiki/Vienna");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kinshasa");
        capitalUrls.add("https://en.wikipedia.org/wiki/Podgorica");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bishkek");
        capitalUrls.add("https://en.wikipedia.org/wiki/Vientiane");
        capitalUrls.add("https://en.wikipedia.org/wiki/Beirut");
        capitalUrls.add("https://en.wikipedia.org/wiki/Port-au-Prince");
        capitalUrls.add("https://en.wikipedia.org/wiki/Doha");
        capitalUrls.add("https://en.wikipedia.org/wiki/Managua");
        capitalUrls.add("https://en.wikipedia.org/wiki/Minsk");
        capitalUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Nicosia");
        capitalUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
        capitalUrls.add("https://en.wikipedia.org/wiki/Malabo");
        capitalUrls.add("https://en.wikipedia.org/wiki/Asmara");
        capitalUrls.add("https://en.wikipedia.org/wiki/Tallinn");
        capitalUrls.add("https://en.wikipedia.org/wiki/Helsinki");
        capitalUrls.add("https://en.wikipedia.org/wiki/Reykjav\u00edk");
        capitalUrls.add("https://en.wikipedia.org/wiki/Suva");
        capitalUrls.add("https://en.wikipedia.org/wiki/Dublin");
        capitalUrls.add("https://en.wikipedia.org/wiki/Riga");
        capitalUrls.add("https://en.wikipedia.org/wiki/Vaduz");
        capitalUrls.add("https://en.wikipedia.org/wiki/Lobamba");
        capitalUrls.add("https://en.wikipedia.org/wiki/Libreville");
        capitalUrls.add("https://en.wikipedia.org/wiki/Banjul");
        capitalUrls.add("https://en.wikipedia.org/wiki/Conakry");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        capitalUrls.add("https://en.wikipedia.org/wiki/Mal\u00e9");
        capitalUrls.add("https://en.wikipedia.org/wiki/Vatican_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Basseterre");
        capitalUrls.add("https://en.wikipedia.org/wiki/Castries");
        capitalUrls.add("https://en.wikipedia.org/wiki/Vilnius");
        capitalUrls.add("https://en.wikipedia.org/wiki/Luxembourg_City");
        capitalUrls.add("https://en.wikipedia.org/wiki/Valletta");
        capitalUrls.add("https://en.wikipedia.org/wiki/Bissau");
        capitalUrls.add("https://en.wikipedia.org/wiki/Maseru");
        capitalUrls.add("https://en.wikipedia.org/wiki/Naypyidaw");
        capitalUrls.add("https://en.wikipedia.org/wiki/Kathmandu");
        capitalUrls.add("https://en.wikipedia.org/wiki/Muscat");

        // Runs before the first question is drawn, so question order changes from the listed order
        // every time the activity is created.
        shuffleQuestions();
        // With currentIndex 0 this shows "1 / N", where N is the number of names.
        progressText.setText("" + (currentIndex + 1) + " / " + capitalNames.size());

        // Random generator and the first question
        random = new Random();
        // random is created just above with no seed; the first question is shown only after the
        // shuffle, so it comes from the shuffled order.
        showNextQuestion();

        // Button click handlers
        optionButtonA.setOnClickListener(new TimeQuizHost(this, 0));
        // Each answer button passes its own slot number (0 to 3) to TimeQuizHost; codes 4 and 5
        // belong to the two image views.
        optionButtonB.setOnClickListener(new TimeQuizHost(this, 1));
        optionButtonC.setOnClickListener(new TimeQuizHost(this, 2));
        optionButtonD.setOnClickListener(new TimeQuizHost(this, 3));
        hintCountView.setOnClickListener(new IndexedClickListener(11));
        imageView221.setOnClickListener(new TimeQuizHost(this, 4));
        imageView222.setOnClickListener(new TimeQuizHost(this, 5));

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(null, filter);
        // Wall-clock start, taken after the first question is on screen.
        startTime = System.currentTimeMillis();
        // The banner loads only when "showAds" is true, which is also the default; the rewarded ad
        // below loads either way.
        if (prefs.getBoolean("showAds", true)) {
            loadBannerAd();
        }

        loadRewardedAd();
        // Sets the chronometer base with the offset

        chronometer.setBase(SystemClock.elapsedRealtime() - timeOffset);
        // Just above, the chronometer base is set to elapsedRealtime minus 900000 ms, so it reads
        // 15:00 at this moment. The question timer then starts with 1 as its second argument, and
        // the field keeps it so onDestroy can cancel it.
        questionTimer = new QuizCountDownTimer(this, 1).start();
    }


    /**
     * Releases what onCreate acquired: the banner, the rewarded ad, the receiver registration, the
     * MediaPlayer and both timers. Cancelling the timers stops their callbacks from reaching this
     * activity after it is gone. Each step checks for null first, since the banner and
     * sessionTimer may never have been created.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Clearing the field makes later null checks treat the rewarded ad as gone.
            rewardedAd = null;
        }
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            // Setting the field to null makes the null check in onAnswerSelected skip playback.
            soundPlayer = null;
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (sessionTimer != null) {
            sessionTimer.cancel();
        }
        // The superclass call comes last, after the activity's own cleanup.
        super.onDestroy();

    }




    /**
     * Intercepts the back key. Instead of finishing, it shows a confirmation whose negative button
     * only closes the dialog and whose positive button goes to PlayTimeDialogListener with action
     * code 0. Returning true consumes the event, so the default back handling does not run; other
     * keys go to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);

            builder.setIcon(2131755185);

            builder.setTitle(
                    2131951770
            );

            builder.setMessage(
                    getString(
                            2131952072
                    ));

            builder.setNegativeButton(
                    2131951720,
                    null
            );

            builder.setPositiveButton(
                    2131951949,
                    new PlayTimeDialogListener(
                            this,
                            0
                    )
            );

            builder.show();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // Does nothing beyond the superclass call; no timer or ad state is paused here.
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Rereads hints so a count written to the preferences while the activity was in the
        // background is shown; falls back to defaultHints when none is saved.
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        hintCountView.setText("" + hints);
    }






}
