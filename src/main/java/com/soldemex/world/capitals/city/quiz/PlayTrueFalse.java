/*
 * Runs a true/false quiz: each question shows an image and a sentence naming a city, and the
 * player taps true or false. onCreate fills three parallel lists (image drawables, city names and
 * article links), shuffles them with one shared permutation and shows the first question, and
 * currentIndex picks the same position in all three lists. showQuestion randomly makes the
 * statement true, naming the city at currentIndex, or false, naming another city, and stores that
 * choice in answerIndex. handleAnswer compares the tapped option with answerIndex to score and
 * colour the buttons. The next and previous arrows move currentIndex, and passing the last
 * question saves timing to shared preferences and opens Result with the score.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.TrueFalseBannerAdListener;
import app.quiz.ui.TrueFalseDialogListener;
import app.quiz.ui.TrueFalseOptionClickListener;

/**
 * All quiz state lives in public fields, read and written both by instance code and by the static
 * handleAnswer and showQuitDialog, which receive the activity as an explicit parameter.
 */
public class PlayTrueFalse extends AppCompatActivity {
    /**
     * City names loaded from string resources. Entry i pairs with imageIds and urls at i, and
     * shuffleCities keeps that pairing because it swaps all three lists at the same indices.
     */
    public ArrayList<String> cityNames;
    public TextView questionView, progressView, hintsView;
    public LinearLayout trueButton, falseButton;
    /**
     * Shows the image for the city at currentIndex as its background, and is the view that shakes
     * on a wrong answer.
     */
    public ImageView flagImage;
    /**
     * currentIndex is the question on screen, from 0 to the list size minus one. answerIndex is 0
     * when the shown statement is true and 1 when it is false. randomIndex is the other city named
     * in a false statement. hints and hintsUsed hold the values read from prefs.
     */
    public int currentIndex = 0, correctCount = 0, hints, randomIndex, hintsUsed, answerIndex;
    public MediaPlayer soundPlayer;
    /**
     * Drawable resource ids, in the same order as cityNames and urls.
     */
    public ArrayList<Integer> imageIds;
    public ArrayList<String> urls;
    public String league;
    /**
     * One preferences file holds the hint counts, the sound and vibration settings, both timings
     * and the showAds switch.
     */
    public SharedPreferences prefs;
    public Random random;
    public Intent intent;
    public Vibrator vibrator;
    /**
     * Scoring gate: handleAnswer acts only while this is true and clears it on the first tap, so a
     * second tap while it stays false changes neither correctCount nor the button colours.
     */
    public Boolean answered = true;
    public MaxAdView bannerAd;
    public MaxRewardedAd rewardedAd;
    public int questionCount;
    public AlertDialog dialog;
    /**
     * Hint count used when the preferences have no stored value yet, both in onCreate and on every
     * resume.
     */
    public final int defaultHints = 20;
    /**
     * startTime is set at the end of onCreate and measured against the tap that passes the last
     * question. playTime is the running total across games and bestTime the stored fastest game,
     * both loaded from prefs in onCreate.
     */
    public long startTime = 0, playTime, bestTime;
    /**
     * Read only in onCreate, so a change to these settings takes effect the next time this screen
     * is created.
     */
    public boolean soundOn, vibrationOn;

    // choice 0 is the "true" option, 1 the "false" option
    public static void handleAnswer(PlayTrueFalse playTrueFalse, int choice) {
        // Static and given the activity explicitly; the lambdas in onCreate pass 0 for the true
        // button and 1 for the false one. Example: if showQuestion set answerIndex to 1 and the
        // player taps false, choice 1 equals answerIndex, correctCount rises and only the false
        // button gets the correct-answer background.
        if (playTrueFalse.answered) {
            playTrueFalse.answered = false;
            if (choice == playTrueFalse.answerIndex) {
                // The same clip plays for right and wrong answers, but only when sound is enabled
                // and soundPlayer is not null; it is null after onDestroy and when
                // MediaPlayer.create fails.
                if (playTrueFalse.soundOn) {
                    if (playTrueFalse.soundPlayer != null)
                        playTrueFalse.soundPlayer.start();
                }
                // This count is what the next arrow later passes to Result as the number of
                // correct answers.
                playTrueFalse.correctCount++;
            } else {
                if (playTrueFalse.soundOn) {
                    if (playTrueFalse.soundPlayer != null)
                        playTrueFalse.soundPlayer.start();
                }
                // Only wrong answers vibrate, for 300 ms at the device default strength, using the
                // Vibrator obtained in onCreate.
                if (playTrueFalse.vibrationOn) playTrueFalse.vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                // mark the chosen option as wrong
                if (choice == 0) {
                    // The chosen wrong option gets the wrong-answer background. Because choice
                    // differs from answerIndex on this path, the correct highlight applied below
                    // always lands on the other button, so both colours show at once.
                    playTrueFalse.trueButton.setBackground(ResourcesCompat.getDrawable(playTrueFalse.getResources(), 2131231120, null));
                } else {
                    playTrueFalse.falseButton.setBackground(ResourcesCompat.getDrawable(playTrueFalse.getResources(), 2131231120, null));
                }
                // Moves the image 20 pixels left and lets it bounce back to its resting place over
                // 650 ms. Any exception is only printed, so the correct-answer highlight and the
                // countdown below still run.
                try {
                    ObjectAnimator shake = ObjectAnimator.ofFloat(playTrueFalse.flagImage, "translationX", -20, 0);
                    shake.setDuration(650);
                    shake.setInterpolator(new BounceInterpolator());
                    shake.setRepeatCount(0);
                    shake.start();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // highlight the correct option
            if (playTrueFalse.answerIndex == 0) {
                // Runs for right and wrong answers alike, so the correct option is always revealed
                // once a tap has been scored.
                playTrueFalse.trueButton.setBackground(ResourcesCompat.getDrawable(playTrueFalse.getResources(), 2131231119, null));
            }else {
                playTrueFalse.falseButton.setBackground(ResourcesCompat.getDrawable(playTrueFalse.getResources(), 2131231119, null));
            }
            // Started once per scored tap, after all feedback is applied, with this screen and the
            // value 9.
            new QuizCountdown(playTrueFalse, 9).start();
        }
    }

    /**
     * The negative button only closes the dialog, while the positive button hands off to
     * TrueFalseDialogListener with code 0. The method is static and takes the activity explicitly,
     * like handleAnswer.
     */
    public static void showQuitDialog(PlayTrueFalse playTrueFalse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(playTrueFalse);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(playTrueFalse.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new TrueFalseDialogListener(playTrueFalse,0));
        builder.show();
    }

    /**
     * Order matters here: views and preferences are read first, then the three lists are filled
     * and shuffled together, then the progress text is written. random is created only after that
     * and before the first showQuestion, because showQuestion needs random, the shuffled lists and
     * currentIndex.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(2131558453);
        trueButton = findViewById(2131361863);
        falseButton = findViewById(2131361847);
        questionView = findViewById(2131362625);
        flagImage = findViewById(2131362262);
        progressView = findViewById(2131362624);
        ImageView next, previous;
        next = findViewById(2131362278);
        previous = findViewById(2131362264);
        hintsView = findViewById(2131362593);
        // Null when the starting intent has no league extra; it is passed to Result unchanged.
        league = getIntent().getStringExtra("league");
        // Mode 0 is the private mode, so only this app can read these preferences.
        prefs = getSharedPreferences("gfrghtd",0);
        hints = prefs.getInt("hints",defaultHints);
        // Shows the stored hint count at once; onResume repeats this every time the screen returns
        // to the front.
        QuizViewUtils.setTextFromNumber(new StringBuilder(),hints,hintsView);
        hintsUsed = prefs.getInt("hintsUsed",0);
        soundOn = prefs.getBoolean("isSoundOn",true);
        vibrationOn = prefs.getBoolean("isVibrationOn",true);
        playTime = prefs.getLong("playTrueFalseTime",0);
        bestTime = prefs.getLong("trueFalseBestTime",1000000000);

        // MediaPlayer.create returns null if the clip cannot be prepared, which is why
        // handleAnswer checks for null before playing.
        soundPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        cityNames = new ArrayList<>();
        imageIds = new ArrayList<>();
        urls = new ArrayList<>();
        // flag images, in the same order as the city names and links below
        imageIds.add(2131755127);
        imageIds.add(2131755113);
        imageIds.add(2131755175);
        imageIds.add(2131755056);
        imageIds.add(2131755071);
        imageIds.add(2131755065);
        imageIds.add(2131755187);
        imageIds.add(2131755137);
        imageIds.add(2131755072);
        imageIds.add(2131755010);
        imageIds.add(2131755073);
        imageIds.add(2131755188);
        imageIds.add(2131755141);
        imageIds.add(2131755060);
        imageIds.add(2131755148);
        imageIds.add(2131755164);
        imageIds.add(2131755160);
        imageIds.add(2131755124);
        imageIds.add(2131755121);
        imageIds.add(2131755090);
        imageIds.add(2131755154);
        imageIds.add(2131755186);
        imageIds.add(2131755129);
        imageIds.add(2131755177);
        imageIds.add(2131755163);
        imageIds.add(2131755133);
        imageIds.add(2131755064);
        imageIds.add(2131755149);
        imageIds.add(2131755100);
        imageIds.add(2131755139);
        imageIds.add(2131755107);
        imageIds.add(2131755014);
        imageIds.add(2131755150);
        imageIds.add(2131755009);
        imageIds.add(2131755172);
        imageIds.add(2131755020);
        imageIds.add(2131755168);
        imageIds.add(2131755075);
        imageIds.add(2131755158);
        imageIds.add(2131755146);
        imageIds.add(2131755079);
        imageIds.add(2131755167);
        imageIds.add(2131755074);
        imageIds.add(2131755011);
        imageIds.add(2131755096);
        imageIds.add(2131755008);
        imageIds.add(2131755086);
        imageIds.add(2131755018);
        imageIds.add(2131755157);
        imageIds.add(2131755130);
        imageIds.add(2131755061);
        imageIds.add(2131755016);
        imageIds.add(2131755099);
        imageIds.add(2131755066);
        imageIds.add(2131755012);
        imageIds.add(2131755111);
        imageIds.add(2131755145);
        imageIds.add(2131755097);
        imageIds.add(2131755191);
        imageIds.add(2131755021);
        imageIds.add(2131755106);
        imageIds.add(2131755140);
        imageIds.add(2131755110);
        imageIds.add(2131755019);
        imageIds.add(2131755068);
        imageIds.add(2131755085);
        imageIds.add(2131755077);
        imageIds.add(2131755087);
        imageIds.add(2131755118);
        imageIds.add(2131755080);
        imageIds.add(2131755173);
        imageIds.add(2131755067);
        imageIds.add(2131755059);
        imageIds.add(2131755155);
        imageIds.add(2131755070);
        imageIds.add(2131755058);
        imageIds.add(2131755192);
        imageIds.add(2131755136);
        imageIds.add(2131755147);
        imageIds.add(2131755190);
        imageIds.add(2131755022);
        imageIds.add(2131755142);
        imageIds.add(2131755171);
        imageIds.add(2131755161);
        imageIds.add(2131755159);
        imageIds.add(2131755069);
        imageIds.add(2131755165);
        imageIds.add(2131755166);
        imageIds.add(2131755023);
        imageIds.add(2131755132);
        imageIds.add(2131755126);
        imageIds.add(2131755095);
        imageIds.add(2131755013);
        imageIds.add(2131755135);
        imageIds.add(2131755156);
        imageIds.add(2131755089);
        imageIds.add(2131755108);
        imageIds.add(2131755174);
        imageIds.add(2131755123);
        imageIds.add(2131755103);
        imageIds.add(2131755015);
        imageIds.add(2131755182);
        imageIds.add(2131755101);
        imageIds.add(2131755143);
        imageIds.add(2131755062);
        imageIds.add(2131755183);
        imageIds.add(2131755057);
        imageIds.add(2131755144);
        imageIds.add(2131755082);
        imageIds.add(2131755117);
        imageIds.add(2131755122);
        imageIds.add(2131755162);
        imageIds.add(2131755134);
        imageIds.add(2131755081);
        imageIds.add(2131755115);
        imageIds.add(2131755017);
        imageIds.add(2131755170);
        imageIds.add(2131755091);
        imageIds.add(2131755152);
        imageIds.add(2131755169);
        imageIds.add(2131755083);
        imageIds.add(2131755153);
        imageIds.add(2131755179);
        imageIds.add(2131755120);
        imageIds.add(2131755104);
        imageIds.add(2131755024);
        imageIds.add(2131755078);
        imageIds.add(2131755102);
        imageIds.add(2131755116);
        imageIds.add(2131755181);
        imageIds.add(2131755055);
        imageIds.add(2131755076);
        imageIds.add(2131755184);
        imageIds.add(2131755112);
        imageIds.add(2131755180);
        imageIds.add(2131755063);
        imageIds.add(2131755119);
        imageIds.add(2131755131);
        imageIds.add(2131755098);
        imageIds.add(2131755128);
        // Each call appends the text of one string resource to cityNames, in the same order as
        // imageIds above.
        QuizViewUtils.addStringResource(this,2131951918,cityNames);
        QuizViewUtils.addStringResource(this,2131951885,cityNames);
        QuizViewUtils.addStringResource(this,2131952099,cityNames);
        QuizViewUtils.addStringResource(this,2131951658,cityNames);
        QuizViewUtils.addStringResource(this,2131951702,cityNames);
        QuizViewUtils.addStringResource(this,2131951693,cityNames);
        QuizViewUtils.addStringResource(this,2131952142,cityNames);
        QuizViewUtils.addStringResource(this,2131951952,cityNames);
        QuizViewUtils.addStringResource(this,2131951715,cityNames);
        QuizViewUtils.addStringResource(this,2131951619,cityNames);
        QuizViewUtils.addStringResource(this,2131951719,cityNames);
        QuizViewUtils.addStringResource(this,2131952148,cityNames);
        QuizViewUtils.addStringResource(this,2131951963,cityNames);
        QuizViewUtils.addStringResource(this,2131951666,cityNames);
        QuizViewUtils.addStringResource(this,2131951997,cityNames);
        QuizViewUtils.addStringResource(this,2131952050,cityNames);
        QuizViewUtils.addStringResource(this,2131952036,cityNames);
        QuizViewUtils.addStringResource(this,2131951913,cityNames);
        QuizViewUtils.addStringResource(this,2131951904,cityNames);
        QuizViewUtils.addStringResource(this,2131951806,cityNames);
        QuizViewUtils.addStringResource(this,2131952021,cityNames);
        QuizViewUtils.addStringResource(this,2131952141,cityNames);
        QuizViewUtils.addStringResource(this,2131951924,cityNames);
        QuizViewUtils.addStringResource(this,2131952103,cityNames);
        QuizViewUtils.addStringResource(this,2131952044,cityNames);
        QuizViewUtils.addStringResource(this,2131951931,cityNames);
        QuizViewUtils.addStringResource(this,2131951689,cityNames);
        QuizViewUtils.addStringResource(this,2131952001,cityNames);
        QuizViewUtils.addStringResource(this,2131951840,cityNames);
        QuizViewUtils.addStringResource(this,2131951959,cityNames);
        QuizViewUtils.addStringResource(this,2131951874,cityNames);
        QuizViewUtils.addStringResource(this,2131951628,cityNames);
        QuizViewUtils.addStringResource(this,2131952002,cityNames);
        QuizViewUtils.addStringResource(this,2131951618,cityNames);
        QuizViewUtils.addStringResource(this,2131952091,cityNames);
        QuizViewUtils.addStringResource(this,2131951646,cityNames);
        QuizViewUtils.addStringResource(this,2131952073,cityNames);
        QuizViewUtils.addStringResource(this,2131951722,cityNames);
        QuizViewUtils.addStringResource(this,2131952032,cityNames);
        QuizViewUtils.addStringResource(this,2131951990,cityNames);
        QuizViewUtils.addStringResource(this,2131951736,cityNames);
        QuizViewUtils.addStringResource(this,2131952071,cityNames);
        QuizViewUtils.addStringResource(this,2131951721,cityNames);
        QuizViewUtils.addStringResource(this,2131951620,cityNames);
        QuizViewUtils.addStringResource(this,2131951828,cityNames);
        QuizViewUtils.addStringResource(this,2131951617,cityNames);
        QuizViewUtils.addStringResource(this,2131951786,cityNames);
        QuizViewUtils.addStringResource(this,2131951640,cityNames);
        QuizViewUtils.addStringResource(this,2131952027,cityNames);
        QuizViewUtils.addStringResource(this,2131951926,cityNames);
        QuizViewUtils.addStringResource(this,2131951667,cityNames);
        QuizViewUtils.addStringResource(this,2131951632,cityNames);
        QuizViewUtils.addStringResource(this,2131951838,cityNames);
        QuizViewUtils.addStringResource(this,2131951694,cityNames);
        QuizViewUtils.addStringResource(this,2131951625,cityNames);
        QuizViewUtils.addStringResource(this,2131951880,cityNames);
        QuizViewUtils.addStringResource(this,2131951987,cityNames);
        QuizViewUtils.addStringResource(this,2131951832,cityNames);
        QuizViewUtils.addStringResource(this,2131952155,cityNames);
        QuizViewUtils.addStringResource(this,2131951649,cityNames);
        QuizViewUtils.addStringResource(this,2131951873,cityNames);
        QuizViewUtils.addStringResource(this,2131951962,cityNames);
        QuizViewUtils.addStringResource(this,2131951879,cityNames);
        QuizViewUtils.addStringResource(this,2131951641,cityNames);
        QuizViewUtils.addStringResource(this,2131951699,cityNames);
        QuizViewUtils.addStringResource(this,2131951784,cityNames);
        QuizViewUtils.addStringResource(this,2131951728,cityNames);
        QuizViewUtils.addStringResource(this,2131951792,cityNames);
        QuizViewUtils.addStringResource(this,2131951895,cityNames);
        QuizViewUtils.addStringResource(this,2131951748,cityNames);
        QuizViewUtils.addStringResource(this,2131952093,cityNames);
        QuizViewUtils.addStringResource(this,2131951697,cityNames);
        QuizViewUtils.addStringResource(this,2131951664,cityNames);
        QuizViewUtils.addStringResource(this,2131952022,cityNames);
        QuizViewUtils.addStringResource(this,2131951701,cityNames);
        QuizViewUtils.addStringResource(this,2131951662,cityNames);
        QuizViewUtils.addStringResource(this,2131952158,cityNames);
        QuizViewUtils.addStringResource(this,2131951951,cityNames);
        QuizViewUtils.addStringResource(this,2131951991,cityNames);
        QuizViewUtils.addStringResource(this,2131952152,cityNames);
        QuizViewUtils.addStringResource(this,2131951651,cityNames);
        QuizViewUtils.addStringResource(this,2131951967,cityNames);
        QuizViewUtils.addStringResource(this,2131952089,cityNames);
        QuizViewUtils.addStringResource(this,2131952037,cityNames);
        QuizViewUtils.addStringResource(this,2131952034,cityNames);
        QuizViewUtils.addStringResource(this,2131951700,cityNames);
        QuizViewUtils.addStringResource(this,2131952051,cityNames);
        QuizViewUtils.addStringResource(this,2131952054,cityNames);
        QuizViewUtils.addStringResource(this,2131951654,cityNames);
        QuizViewUtils.addStringResource(this,2131951922,cityNames);
        QuizViewUtils.addStringResource(this,2131951917,cityNames);
        QuizViewUtils.addStringResource(this,2131951825,cityNames);
        QuizViewUtils.addStringResource(this,2131951627,cityNames);
        QuizViewUtils.addStringResource(this,2131951948,cityNames);
        QuizViewUtils.addStringResource(this,2131952026,cityNames);
        QuizViewUtils.addStringResource(this,2131951799,cityNames);
        QuizViewUtils.addStringResource(this,2131951876,cityNames);
        QuizViewUtils.addStringResource(this,2131952097,cityNames);
        QuizViewUtils.addStringResource(this,2131951909,cityNames);
        QuizViewUtils.addStringResource(this,2131951846,cityNames);
        QuizViewUtils.addStringResource(this,2131951630,cityNames);
        QuizViewUtils.addStringResource(this,2131952137,cityNames);
        QuizViewUtils.addStringResource(this,2131951842,cityNames);
        QuizViewUtils.addStringResource(this,2131951979,cityNames);
        QuizViewUtils.addStringResource(this,2131951687,cityNames);
        QuizViewUtils.addStringResource(this,2131952138,cityNames);
        QuizViewUtils.addStringResource(this,2131951659,cityNames);
        QuizViewUtils.addStringResource(this,2131951986,cityNames);
        QuizViewUtils.addStringResource(this,2131951753,cityNames);
        QuizViewUtils.addStringResource(this,2131951894,cityNames);
        QuizViewUtils.addStringResource(this,2131951906,cityNames);
        QuizViewUtils.addStringResource(this,2131952040,cityNames);
        QuizViewUtils.addStringResource(this,2131951936,cityNames);
        QuizViewUtils.addStringResource(this,2131951751,cityNames);
        QuizViewUtils.addStringResource(this,2131951887,cityNames);
        QuizViewUtils.addStringResource(this,2131951639,cityNames);
        QuizViewUtils.addStringResource(this,2131952085,cityNames);
        QuizViewUtils.addStringResource(this,2131951807,cityNames);
        QuizViewUtils.addStringResource(this,2131952017,cityNames);
        QuizViewUtils.addStringResource(this,2131952078,cityNames);
        QuizViewUtils.addStringResource(this,2131951756,cityNames);
        QuizViewUtils.addStringResource(this,2131952018,cityNames);
        QuizViewUtils.addStringResource(this,2131952128,cityNames);
        QuizViewUtils.addStringResource(this,2131951902,cityNames);
        QuizViewUtils.addStringResource(this,2131951869,cityNames);
        QuizViewUtils.addStringResource(this,2131951655,cityNames);
        QuizViewUtils.addStringResource(this,2131951733,cityNames);
        QuizViewUtils.addStringResource(this,2131951844,cityNames);
        QuizViewUtils.addStringResource(this,2131951891,cityNames);
        QuizViewUtils.addStringResource(this,2131952131,cityNames);
        QuizViewUtils.addStringResource(this,2131951657,cityNames);
        QuizViewUtils.addStringResource(this,2131951723,cityNames);
        QuizViewUtils.addStringResource(this,2131952140,cityNames);
        QuizViewUtils.addStringResource(this,2131951883,cityNames);
        QuizViewUtils.addStringResource(this,2131952129,cityNames);
        QuizViewUtils.addStringResource(this,2131951688,cityNames);
        QuizViewUtils.addStringResource(this,2131951899,cityNames);
        QuizViewUtils.addStringResource(this,2131951928,cityNames);
        QuizViewUtils.addStringResource(this,2131951834,cityNames);
        QuizViewUtils.addStringResource(this,2131951920,cityNames);
        // Article links in the same order as the names. This class only stores and shuffles them.
        urls.add("https://en.wikipedia.org/wiki/Moscow");
        urls.add("https://en.wikipedia.org/wiki/Madrid");
        urls.add("https://en.wikipedia.org/wiki/Tokyo");
        urls.add("https://en.wikipedia.org/wiki/Beijing");
        urls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        urls.add("https://en.wikipedia.org/wiki/Brasília");
        urls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        urls.add("https://en.wikipedia.org/wiki/Ottawa");
        urls.add("https://en.wikipedia.org/wiki/Cairo");
        urls.add("https://en.wikipedia.org/wiki/Accra");
        urls.add("https://en.wikipedia.org/wiki/Canberra");
        urls.add("https://en.wikipedia.org/wiki/Wellington");
        urls.add("https://en.wikipedia.org/wiki/Paris");
        urls.add("https://en.wikipedia.org/wiki/Berlin");
        urls.add("https://en.wikipedia.org/wiki/Pyongyang");
        urls.add("https://en.wikipedia.org/wiki/Singapore");
        urls.add("https://en.wikipedia.org/wiki/Santiago");
        urls.add("https://en.wikipedia.org/wiki/Montevideo");
        urls.add("https://en.wikipedia.org/wiki/Mexico_City");
        urls.add("https://en.wikipedia.org/wiki/Havana");
        urls.add("https://en.wikipedia.org/wiki/Rome");
        urls.add("https://en.wikipedia.org/wiki/Warsaw");
        urls.add("https://en.wikipedia.org/wiki/Nairobi");
        urls.add("https://en.wikipedia.org/wiki/Tripoli");
        urls.add("https://en.wikipedia.org/wiki/Seoul");
        urls.add("https://en.wikipedia.org/wiki/New_Delhi");
        urls.add("https://en.wikipedia.org/wiki/Bogotá");
        urls.add("https://en.wikipedia.org/wiki/Quito");
        urls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
        urls.add("https://en.wikipedia.org/wiki/Panama_City");
        urls.add("https://en.wikipedia.org/wiki/Lisbon");
        urls.add("https://en.wikipedia.org/wiki/Amsterdam");
        urls.add("https://en.wikipedia.org/wiki/Rabat");
        urls.add("https://en.wikipedia.org/wiki/Abuja");
        urls.add("https://en.wikipedia.org/wiki/Tehran");
        urls.add("https://en.wikipedia.org/wiki/Baghdad");
        urls.add("https://en.wikipedia.org/wiki/La_Paz");
        urls.add("https://en.wikipedia.org/wiki/Caracas");
        urls.add("https://en.wikipedia.org/wiki/San_José,_Costa_Rica");
        urls.add("https://en.wikipedia.org/wiki/Prague");
        urls.add("https://en.wikipedia.org/wiki/Copenhagen");
        urls.add("https://en.wikipedia.org/wiki/Stockholm");
        urls.add("https://en.wikipedia.org/wiki/Cape_Town");
        urls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        urls.add("https://en.wikipedia.org/wiki/Jerusalem");
        urls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        urls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        urls.add("https://en.wikipedia.org/wiki/Asunción");
        urls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
        urls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
        urls.add("https://en.wikipedia.org/wiki/Bern");
        urls.add("https://en.wikipedia.org/wiki/Ankara");
        urls.add("https://en.wikipedia.org/wiki/Kiev");
        urls.add("https://en.wikipedia.org/wiki/Bratislava");
        urls.add("https://en.wikipedia.org/wiki/Algiers");
        urls.add("https://en.wikipedia.org/wiki/Luanda");
        urls.add("https://en.wikipedia.org/wiki/Porto-Novo");
        urls.add("https://en.wikipedia.org/wiki/Kabul");
        urls.add("https://en.wikipedia.org/wiki/Yerevan");
        urls.add("https://en.wikipedia.org/wiki/Baku");
        urls.add("https://en.wikipedia.org/wiki/Lima");
        urls.add("https://en.wikipedia.org/wiki/Paramaribo");
        urls.add("https://en.wikipedia.org/wiki/City_of_London");
        urls.add("https://en.wikipedia.org/wiki/Athens");
        urls.add("https://en.wikipedia.org/wiki/Brussels");
        urls.add("https://en.wikipedia.org/wiki/Gaborone");
        urls.add("https://en.wikipedia.org/wiki/Chișinău");
        urls.add("https://en.wikipedia.org/wiki/Gitega");
        urls.add("https://en.wikipedia.org/wiki/Manama");
        urls.add("https://en.wikipedia.org/wiki/Dhaka");
        urls.add("https://en.wikipedia.org/wiki/Thimphu");
        urls.add("https://en.wikipedia.org/wiki/Bridgetown");
        urls.add("https://en.wikipedia.org/wiki/Belmopan");
        urls.add("https://en.wikipedia.org/wiki/Roseau");
        urls.add("https://en.wikipedia.org/wiki/Budapest");
        urls.add("https://en.wikipedia.org/wiki/Belgrade");
        urls.add("https://en.wikipedia.org/wiki/Zagreb");
        urls.add("https://en.wikipedia.org/wiki/Oslo");
        urls.add("https://en.wikipedia.org/wiki/Praia");
        urls.add("https://en.wikipedia.org/wiki/Yaoundé");
        urls.add("https://en.wikipedia.org/wiki/Bandar_Seri_Begawan");
        urls.add("https://en.wikipedia.org/wiki/Phnom_Penh");
        urls.add("https://en.wikipedia.org/wiki/Tbilisi");
        urls.add("https://en.wikipedia.org/wiki/Santo_Domingo");
        urls.add("https://en.wikipedia.org/wiki/San_Salvador");
        urls.add("https://en.wikipedia.org/wiki/Bucharest");
        urls.add("https://en.wikipedia.org/wiki/Skopje");
        urls.add("https://en.wikipedia.org/wiki/Sofia");
        urls.add("https://en.wikipedia.org/wiki/Bangui");
        urls.add("https://en.wikipedia.org/wiki/N%27Djamena");
        urls.add("https://en.wikipedia.org/wiki/Moroni,_Comoros");
        urls.add("https://en.wikipedia.org/wiki/Jakarta");
        urls.add("https://en.wikipedia.org/wiki/Amman");
        urls.add("https://en.wikipedia.org/wiki/Nur-Sultan");
        urls.add("https://en.wikipedia.org/wiki/St._George%27s,_Grenada");
        urls.add("https://en.wikipedia.org/wiki/Guatemala_City");
        urls.add("https://en.wikipedia.org/wiki/Ljubljana");
        urls.add("https://en.wikipedia.org/wiki/Tirana");
        urls.add("https://en.wikipedia.org/wiki/Monaco");
        urls.add("https://en.wikipedia.org/wiki/Kuwait_City");
        urls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
        urls.add("https://en.wikipedia.org/wiki/Vienna");
        urls.add("https://en.wikipedia.org/wiki/Kinshasa");
        urls.add("https://en.wikipedia.org/wiki/Podgorica");
        urls.add("https://en.wikipedia.org/wiki/Bishkek");
        urls.add("https://en.wikipedia.org/wiki/Vientiane");
        urls.add("https://en.wikipedia.org/wiki/Beirut");
        urls.add("https://en.wikipedia.org/wiki/Port-au-Prince");
        urls.add("https://en.wikipedia.org/wiki/Doha");
        urls.add("https://en.wikipedia.org/wiki/Managua");
        urls.add("https://en.wikipedia.org/wiki/Minsk");
        urls.add("https://en.wikipedia.org/wiki/Sarajevo");
        urls.add("https://en.wikipedia.org/wiki/Nicosia");
        urls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
        urls.add("https://en.wikipedia.org/wiki/Malabo");
        urls.add("https://en.wikipedia.org/wiki/Asmara");
        urls.add("https://en.wikipedia.org/wiki/Tallinn");
        urls.add("https://en.wikipedia.org/wiki/Helsinki");
        urls.add("https://en.wikipedia.org/wiki/Reykjavík");
        urls.add("https://en.wikipedia.org/wiki/Suva");
        urls.add("https://en.wikipedia.org/wiki/Dublin");
        urls.add("https://en.wikipedia.org/wiki/Riga");
        urls.add("https://en.wikipedia.org/wiki/Vaduz");
        urls.add("https://en.wikipedia.org/wiki/Lobamba");
        urls.add("https://en.wikipedia.org/wiki/Libreville");
        urls.add("https://en.wikipedia.org/wiki/Banjul");
        urls.add("https://en.wikipedia.org/wiki/Conakry");
        urls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        urls.add("https://en.wikipedia.org/wiki/Malé");
        urls.add("https://en.wikipedia.org/wiki/Vatican_City");
        urls.add("https://en.wikipedia.org/wiki/Basseterre");
        urls.add("https://en.wikipedia.org/wiki/Castries");
        urls.add("https://en.wikipedia.org/wiki/Vilnius");
        urls.add("https://en.wikipedia.org/wiki/Luxembourg_City");
        urls.add("https://en.wikipedia.org/wiki/Valletta");
        urls.add("https://en.wikipedia.org/wiki/Bissau");
        urls.add("https://en.wikipedia.org/wiki/Maseru");
        urls.add("https://en.wikipedia.org/wiki/Naypyidaw");
        urls.add("https://en.wikipedia.org/wiki/Kathmandu");
        urls.add("https://en.wikipedia.org/wiki/Muscat");
        // Must run after all three lists are filled and before the first question is shown;
        // otherwise the first question would come from the unshuffled order.
        shuffleCities();
        // Evaluation runs left to right, so currentIndex + 1 is added as numbers before the string
        // is joined; with currentIndex 0 the text is "1 / 140" rather than "01 / 140".
        progressView.setText(currentIndex + 1 + " / " + cityNames.size());
        // Created after the shuffle and before showQuestion, which draws from it; shuffleCities
        // uses ThreadLocalRandom instead.
        random = new Random();
        showQuestion();

        // Both buttons go through the same static handler and differ only in the choice value.
        trueButton.setOnClickListener(v -> handleAnswer(this, 0));

        falseButton.setOnClickListener(v -> handleAnswer(this, 1));

        // Taps on the hint counter go to IndexedClickListener with code 13.
        hintsView.setOnClickListener(new IndexedClickListener(13));

        // Each arrow listener keeps its own click counter. A click proceeds only when the counter
        // was 0 before it, and the counter goes back to 0 only after a successful move.
        next.setOnClickListener(new View.OnClickListener() {
            int initialIncrement = 0;

            @Override
            public void onClick(View v) {
                initialIncrement++;
                if (initialIncrement <= 1) {
                // Example with 140 questions: at currentIndex 138 a tap moves to 139. At 139 the
                // tap ends the game instead, and because the counter is not reset on that path,
                // later taps on next do nothing.
                if (currentIndex + 1 < cityNames.size()) {
                    currentIndex++;
                    showQuestion();
                    progressView.setText(currentIndex + 1 + " / " + cityNames.size());
                    initialIncrement = 0;
                } else {
                    // Elapsed milliseconds from the end of onCreate to this tap. The value is
                    // added to the lifetime total before it is compared with the stored best.
                    long totalTime = System.currentTimeMillis() - startTime;
                    playTime += totalTime;
                    prefs.edit().putLong("playTrueFalseTime",playTime).apply();
                    // Compares against bestTime as read in onCreate. Because its default is large,
                    // a first finished game is stored as the best.
                    if (totalTime < bestTime) {
                        prefs.edit().putLong("trueFalseBestTime",totalTime).apply();
                    }
                    intent = new Intent(PlayTrueFalse.this,
                            Result.class);
                    // The extra keys must match exactly what Result reads. The total is the full
                    // list size, while the arrows let a player move on without answering, so
                    // skipped questions count toward the total but never toward correctCount.
                    intent.putExtra("total answers",cityNames.size());
                    intent.putExtra("hints",hintsUsed);
                    intent.putExtra("corect answers",correctCount);
                    intent.putExtra("league",league);
                    intent.putExtra("time",totalTime);
                    startActivity(intent);
                }
            }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            int initialIncrement = 0;

            @Override
            public void onClick(View v) {
                initialIncrement++;
                if (initialIncrement <= 1) {
                // Moves back only when currentIndex is above 0, so the index never becomes
                // negative.
                if ((currentIndex - 1) < cityNames.size() && (currentIndex - 1 != -1)) {
                    currentIndex--;
                    // Going back calls showQuestion again, which draws a new true or false
                    // statement, so a revisited question can read differently from before.
                    showQuestion();
                    progressView.setText(currentIndex + 1 + " / " + cityNames.size());
                    initialIncrement = 0;
                }
            }
            }
        });

        // The options menu (hints shop, Wikipedia, video for hints) and the music app.
        findViewById(R.id.menu_button).setOnClickListener(new TrueFalseOptionClickListener(this, 2));
        findViewById(R.id.music_button).setOnClickListener(new TrueFalseOptionClickListener(this, 3));

        registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The clock starts after all setup, so building and shuffling the lists is not counted in
        // the game time.
        startTime = System.currentTimeMillis();

        // The banner loads only when showAds is true or has never been set; the rewarded ad below
        // loads either way.
        if (prefs.getBoolean("showAds",true)) {
            loadBannerAd();
        }
        loadRewardedAd();
    }

    /**
     * Creates the banner with the given ad unit id, gives its listener the container view found
     * here, then turns on automatic refresh and requests the first ad.
     */
    public final void loadBannerAd() {
        String id = "YOUR_BANNER_AD_UNIT_ID";

        bannerAd = new MaxAdView(id, this);
        FrameLayout adContainerView = findViewById(2131361949);

        bannerAd.setListener(new TrueFalseBannerAdListener(this,adContainerView));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    public final void loadRewardedAd() {
        String id = "YOUR_REWARDED_AD_UNIT_ID";

        // getInstance receives the ad unit id and this activity. The listener is built with the
        // same code 13 as the hint counter's click listener.
        rewardedAd = MaxRewardedAd.getInstance(id, this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 13));
        if (rewardedAd != null)
            rewardedAd.loadAd();
    }

    /**
     * Frees both ad objects and the sound player before calling super. Setting rewardedAd and
     * soundPlayer to null makes their later null checks skip them.
     */
    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        // Any exception from the unregister call is printed and ignored, so the cleanup that
        // follows still runs.
        try {
            unregisterReceiver(null);
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The back key shows a confirmation dialog instead of leaving. Returning true consumes the
     * event, so the default back handling does not close the activity. Other keys go to the
     * superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(this.getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new TrueFalseDialogListener(this,2));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The image always belongs to the city at currentIndex; only the named city varies.
     */
    public final void showQuestion() {
        flagImage.setBackgroundResource(imageIds.get(currentIndex));
        // answerIndex 0 gives a true statement and matches the true button's choice 0. Otherwise
        // the loop redraws until the index differs from currentIndex, which needs at least two
        // cities. Example: with currentIndex 5 and nextInt(2) returning 1, a draw of 5 is rejected
        // and a draw of 17 is kept, so the text names city 17 and only tapping false scores.
        if ((answerIndex = random.nextInt(2)) == 0) {
            questionView.setText(Html.fromHtml(getResources().getString(2131951821)
                    + " <font color='#FFDE03'>"
                    + cityNames.get(currentIndex)
                    + "</font>" + "?"));
        } else {
            // pick a different city so that the statement is false
            while ((randomIndex = random.nextInt(cityNames.size())) == currentIndex) {

            }
            // Html.fromHtml parses the joined string so the font tag colours only the city name.
            // The leading text comes from a string resource, and the question mark is added after
            // the tag closes.
            questionView.setText(Html.fromHtml(getResources().getString(2131951821)
                    + " <font color='#FFDE03'>"
                    + cityNames.get(randomIndex)
                    + "</font>" + "?"));
        }
    }

    /**
     * Fisher–Yates shuffle that applies one permutation to all three lists. For i from the last
     * index down to 1, it swaps entry i with a random entry from 0 to i, using the same index in
     * every list. Example: with i at 139 and a draw of 12, positions 12 and 139 swap in imageIds,
     * cityNames and urls alike, so the pairings hold. The loop bound comes from imageIds, so the
     * other two lists must be at least as long.
     */
    public final void shuffleCities() {
        Integer tempImg;
        String tempCity, tempUrl;
        int randomIndex;
        Random rand = ThreadLocalRandom.current();
        for (int i = imageIds.size() - 1; i > 0; i--) {
            randomIndex = rand.nextInt(i + 1);
            tempImg = imageIds.get(randomIndex);
            imageIds.set(randomIndex, imageIds.get(i));
            imageIds.set(i, tempImg);
            tempCity = cityNames.get(randomIndex);
            cityNames.set(randomIndex, cityNames.get(i));
            cityNames.set(i, tempCity);
            tempUrl = urls.get(randomIndex);
            urls.set(randomIndex, urls.get(i));
            urls.set(i, tempUrl);
        }
    }

    /**
     * Adds nothing beyond the superclass, and startTime is not adjusted here, so time spent paused
     * still counts toward the game time.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Reads the hint count again on every resume, so a value written to the same preferences while
     * another screen was in front appears here. On first start this repeats what onCreate already
     * did.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints",defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(),hints,hintsView);
    }
}
