/*
 * Runs a flag quiz screen. It shows one flag at a time and offers four name buttons: the matching
 * name plus three other names drawn at random. onCreate fills three parallel lists (flag
 * drawables, names, links) and shuffles them together with the same swaps. It then sets up the
 * first question with showNextQuestion and wires the buttons, hint label and two image buttons to
 * listener objects. onAnswerSelected scores a tap, marks the right and wrong buttons and starts a
 * three-step QuizCountdown. Hint count, sound, vibration and timing settings come from
 * SharedPreferences, and banner and rewarded ads are loaded and destroyed with the activity.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.CountryBannerAdListener;
import app.quiz.ui.CountryDialogListener;
import app.quiz.ui.CountryOptionClickListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

/**
 * The public fields are shared state. Listener objects receive this activity as their context, and
 * the static dialog helpers take it as a parameter.
 */
public class PlayCountry extends AppCompatActivity {
    /**
     * Holds the display names used as button labels. Position i here, in flagResIds and in
     * countryUrls always refers to the same entry. Names are compared with equalsIgnoreCase, so
     * two names that differ only in case count as one.
     */
    public ArrayList<String> countryNames;
    /**
     * Drawable resource ids applied with setBackgroundResource to the flag image; onCreate adds
     * 140 of them.
     */
    public ArrayList<Integer> flagResIds;
    /**
     * Holds one link per entry, 140 in all. The list is swapped in step with the other two lists
     * so its positions stay matched to them.
     */
    public ArrayList<String> countryUrls;
    /**
     * Created in onCreate just before the first showNextQuestion call. That method calls nextInt
     * on it, so it must be set before any question is built or a NullPointerException follows.
     */
    public Random random;
    /**
     * Index of the country being asked, in all three lists at once. It starts at 0, so the
     * first question uses the first entry after the shuffle.
     */
    public int currentIndex = 0;
    /**
     * Button position of the right answer: 0 to 3 stand for buttons A to D. showNextQuestion sets
     * it and onAnswerSelected compares the tapped slot against it.
     */
    public int correctSlot;

    /**
     * The four answer buttons. The listener index passed to each in onCreate (0 to 3) matches the
     * slot numbering used by correctSlot.
     */
    public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
    public AlertDialog adHelper;
    public ImageView flagImage;
    public String league;
    public TextView scoreText;
    public TextView hintText;
    /**
     * Counts correct answers; only onAnswerSelected changes it in this class, one point per
     * correct tap.
     */
    public int score = 0;
    /**
     * Acts as an answer gate. While true, a tap is scored. onAnswerSelected flips it to false on
     * the first tap and does not set it back, so later taps are ignored until other code resets
     * it.
     */
    public Boolean answered = true;
    /**
     * Index of the first wrong name. showNextQuestion picks it so its name never equals the
     * current name, ignoring case.
     */
    public int secondCountryIndex;
    /**
     * Button slot (0 to 3) that received the second country's name; it is always different from
     * correctSlot.
     */
    public int secondAnswerSlot;
    /**
     * Index of the second wrong name. It must differ, ignoring case, from both the current name
     * and the first wrong name.
     */
    public int thirdCountryIndex;
    /**
     * Index of the third wrong name. It must differ from the current name and both earlier wrong
     * names; no slot is stored for it because it takes whatever slot is left.
     */
    public int fourthCountryIndex;
    /**
     * Button slot holding the third country's name, distinct from correctSlot and
     * secondAnswerSlot.
     */
    public int thirdAnswerSlot;
    public SharedPreferences prefs;
    /**
     * Starting hint balance when the preference file has no "hints" key yet. Both onCreate and
     * onResume use it as the read default.
     */
    public final int maxHints = 20;
    /**
     * Current hint balance, read from preferences in onCreate and again on every onResume, and
     * shown in hintText.
     */
    public int hintCount;
    /**
     * Number of hints spent, loaded from the "hintsUsed" key with a default of 0.
     */
    public int hintsUsed;

    /**
     * Sound played on each answer when isSound is on. It is released and set to null in onDestroy,
     * which is why every use checks it for null first.
     */
    public MediaPlayer soundPlayer;
    /**
     * Sound and vibration switches, read once in onCreate; both default to true when the keys are
     * absent.
     */
    public boolean isSound;
    public boolean isVibration;
    public Vibrator vibrator;
    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;
    public int retryCount;

    /**
     * Stored play time, defaulting to 0 when the key is missing.
     */
    public long savedPlayTime;
    /**
     * Best time read from preferences. The default of 1000000000 is used when no time has been
     * stored, so any real time recorded is lower.
     */
    public long bestTime;

    public Intent intent;

    /**
     * Wall-clock milliseconds taken at the end of onCreate, once the first question is on screen.
     */
    public long startTime = 0;
    /**
     * Set back to 0 each time an answer is accepted.
     */
    public int tapCount = 0;

    /**
     * Scores one tap, where selectedSlot is the tapped button's position (0 to 3). Only the first
     * tap per question counts. Any value other than 0, 1 or 2 lands in the final else branches, so
     * it is treated as button D.
     */
    public final void onAnswerSelected(int selectedSlot) {
        // The answered gate makes a second tap on the same question do nothing. Without it,
        // repeated taps would add points and start extra countdowns.
        if (answered) {
            answered = false;
            // All four buttons are made visible again, so any that were hidden (for example by a
            // hint) show for the answer reveal.
            optionButtonA.setVisibility(View.VISIBLE);
            optionButtonB.setVisibility(View.VISIBLE);
            optionButtonC.setVisibility(View.VISIBLE);
            optionButtonD.setVisibility(View.VISIBLE);
            tapCount = 0;

            // Check if the selected answer is correct
            if (selectedSlot == correctSlot) {
                // The same player is started for both outcomes, but only when sound is on and the
                // player has not been released.
                if (isSound && soundPlayer != null) {
                    soundPlayer.start();
                }
                // Only a match with correctSlot adds a point; a wrong pick leaves the score
                // unchanged.
                score++; // Increment score for correct answer
            } else {
                if (isSound && soundPlayer != null) {
                    soundPlayer.start();
                }
                // A wrong pick vibrates once for 300 ms at the default strength, if vibration is
                // on.
                if (isVibration) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // Update UI based on selected answer
                if (selectedSlot == 0) {
                    optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                } else if (selectedSlot == 1) {
                    optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                } else if (selectedSlot == 2) {
                    optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                } else {
                    optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                }
                try {
                    // Shakes the flag sideways. It starts 20 pixels to the left and settles back
                    // at 0 over 650 ms, with a bounce. Any exception from the animation is printed
                    // and ignored, so scoring still proceeds.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(flagImage, "translationX", -20f, 0f);
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs for both right and wrong answers. The correct button always gets the "correct"
            // drawable, so after a wrong tap two buttons are marked.
            if (correctSlot == 0) {
                optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            } else if (correctSlot == 1) {
                optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            } else if (correctSlot == 2) {
                optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            } else {
                optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            }

            // Hands control to a QuizCountdown created with a count of 3. The next step after an
            // answer goes through that object rather than this method.
            QuizCountdown quizCountdown = new QuizCountdown(this, 3);
            quizCountdown.start();
        }
    }

    /**
     * Creates the banner ad with this activity as its context. Its listener gets the view found by
     * id, which the listener can show or hide as ad events arrive.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        bannerAd.setListener(new CountryBannerAdListener(this, findViewById(2131361949)));
        // Auto refresh is turned on before the first load so the banner keeps reloading on the
        // SDK's schedule after it first appears.
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Gets the rewarded ad instance for this activity, attaches a RewardedAdDispatcher built with
     * code 2, and starts loading. It runs on every onCreate, whatever the showAds preference is.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 2));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    /**
     * Builds one question from currentIndex without changing it. It shows that entry's flag, draws
     * three different wrong names, and puts the four names on the buttons in a random order.
     * correctSlot, secondAnswerSlot and thirdAnswerSlot record where the first three went.
     */
    public final void showNextQuestion() {
        flagImage.setBackgroundResource(flagResIds.get(currentIndex));

        // Keeps redrawing until the name differs, ignoring case, from the current name. The list
        // therefore needs at least four names that differ ignoring case, or one of these loops
        // never ends.
        do {
            secondCountryIndex = random.nextInt(countryNames.size());
        } while (countryNames.get(secondCountryIndex).equalsIgnoreCase(countryNames.get(currentIndex)));

        // Redraws until the name differs from both the answer and the first wrong name, so no
        // button label appears twice.
        do {
            thirdCountryIndex = random.nextInt(countryNames.size());
        } while (countryNames.get(thirdCountryIndex).equalsIgnoreCase(countryNames.get(currentIndex)) ||
                countryNames.get(thirdCountryIndex).equalsIgnoreCase(countryNames.get(secondCountryIndex)));

        // The third wrong name must avoid all three names already chosen, again ignoring case.
        do {
            fourthCountryIndex = random.nextInt(countryNames.size());
        } while (countryNames.get(fourthCountryIndex).equalsIgnoreCase(countryNames.get(currentIndex)) ||
                countryNames.get(fourthCountryIndex).equalsIgnoreCase(countryNames.get(thirdCountryIndex)) ||
                countryNames.get(fourthCountryIndex).equalsIgnoreCase(countryNames.get(secondCountryIndex)));

        // Picks one of 0 to 3 for the correct name. Each later slot is drawn from the ones still
        // free.
        int slot1 = random.nextInt(4);
        if (slot1 == 0) {
            optionButtonA.setText(countryNames.get(currentIndex));
            correctSlot = 0;
        } else if (slot1 == 1) {
            optionButtonB.setText(countryNames.get(currentIndex));
            correctSlot = 1;
        } else if (slot1 == 2) {
            optionButtonC.setText(countryNames.get(currentIndex));
            correctSlot = 2;
        } else {
            optionButtonD.setText(countryNames.get(currentIndex));
            correctSlot = 3;
        }

        // Rejection loop: with one slot taken, each draw succeeds with probability 3/4.
        int slot2;
        do {
            slot2 = random.nextInt(4);
        } while (slot2 == slot1);
        if (slot2 == 0) {
            optionButtonA.setText(countryNames.get(secondCountryIndex));
            secondAnswerSlot = 0;
        } else if (slot2 == 1) {
            optionButtonB.setText(countryNames.get(secondCountryIndex));
            secondAnswerSlot = 1;
        } else if (slot2 == 2) {
            optionButtonC.setText(countryNames.get(secondCountryIndex));
            secondAnswerSlot = 2;
        } else {
            optionButtonD.setText(countryNames.get(secondCountryIndex));
            secondAnswerSlot = 3;
        }

        // Two slots are taken here, so a draw succeeds with probability 2/4; the loop repeats
        // until slot3 is one of the two free values.
        int slot3;
        do {
            slot3 = random.nextInt(4);
        } while (slot3 == slot2 || slot3 == slot1);
        if (slot3 == 0) {
            optionButtonA.setText(countryNames.get(thirdCountryIndex));
            thirdAnswerSlot = 0;
        } else if (slot3 == 1) {
            optionButtonB.setText(countryNames.get(thirdCountryIndex));
            thirdAnswerSlot = 1;
        } else if (slot3 == 2) {
            optionButtonC.setText(countryNames.get(thirdCountryIndex));
            thirdAnswerSlot = 2;
        } else if (slot3 == 3) {
            optionButtonD.setText(countryNames.get(thirdCountryIndex));
            thirdAnswerSlot = 3;
        }

        // The remaining slot gets the fourth country
        int slot4 = 6 - slot1 - slot2 - slot3;
        // Slots 0+1+2+3 add up to 6, so subtracting the three used slots gives the free one. For
        // example, slot1=2, slot2=0 and slot3=3 give slot4=1, so button B gets the fourth
        // country's name.
        if (slot4 == 0) {
            optionButtonA.setText(countryNames.get(fourthCountryIndex));
        } else if (slot4 == 1) {
            optionButtonB.setText(countryNames.get(fourthCountryIndex));
        } else if (slot4 == 2) {
            optionButtonC.setText(countryNames.get(fourthCountryIndex));
        } else if (slot4 == 3) {
            optionButtonD.setText(countryNames.get(fourthCountryIndex));
        }
    }

    // Shuffles flags, names and links with the same swaps so their entries stay aligned
    public final void shuffleCountries() {
        // Uses ThreadLocalRandom rather than the random field, so shuffling works even before that
        // field is created in onCreate.
        Random random = ThreadLocalRandom.current();
        // Fisher–Yates from the end: each position i swaps with a random position from 0 to i.
        // With 3 entries, i=2 swaps with any of 0..2, then i=1 with 0 or 1. The loop is sized by
        // flagResIds, so the other two lists must be at least as long.
        for (int i = flagResIds.size() - 1; i > 0; i--) {
            // The same index is applied to all three lists in this pass. That keeps flag, name and
            // link at matching positions after the shuffle.
            int index = random.nextInt(i + 1);
            int tempFlag = flagResIds.get(index);
            flagResIds.set(index, flagResIds.get(i));
            flagResIds.set(i, tempFlag);

            String tempName = countryNames.get(index);
            countryNames.set(index, countryNames.get(i));
            countryNames.set(i, tempName);

            String tempUrl = countryUrls.get(index);
            countryUrls.set(index, countryUrls.get(i));
            countryUrls.set(i, tempUrl);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call, or the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(2131558442);
        optionButtonA = findViewById(2131362045);
        optionButtonB = findViewById(2131362076);
        optionButtonC = findViewById(2131362077);
        optionButtonD = findViewById(2131362079);
        flagImage = findViewById(2131362262);
        scoreText = findViewById(2131362624);
        ImageView createCount = findViewById(2131362264);
        hintText = findViewById(2131362593);
        ImageView reportBtn = findViewById(2131362278);
        // The "league" extra is read from the starting intent and is null when the caller did not
        // supply it.
        league = getIntent().getStringExtra("league");

        // All settings come from one private preference file. The hint, sound, vibration and time
        // values are read here once, and only the hint count is refreshed later in onResume.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // The hint label is filled right away from the stored count, or from maxHints (20) if
        // nothing was stored.
        hintCount = prefs.getInt("hints", maxHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hintCount, hintText);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSound = prefs.getBoolean("isSoundOn", true);
        isVibration = prefs.getBoolean("isVibrationOn", true);
        savedPlayTime = prefs.getLong("playCountryBrandTime", 0);
        // When no best time exists yet, the large default means the first finished run will record
        // a lower value.
        bestTime = prefs.getLong("countryBrandBestTime", 1000000000);

        // The answer sound is created on the application context. onDestroy releases it.
        soundPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The three lists are filled in the same order: flags, then names, then links. Entry i of
        // each must describe the same item, because the shuffle and every question rely only on
        // matching positions.
        countryNames = new ArrayList<>();
        flagResIds = new ArrayList<>();
        countryUrls = new ArrayList<>();

        // Flag drawable ids, one per entry, in the same order as the names and links below.
        flagResIds.add(2131755127);
        flagResIds.add(2131755113);
        flagResIds.add(2131755175);
        flagResIds.add(2131755056);
        flagResIds.add(2131755071);
        flagResIds.add(2131755065);
        flagResIds.add(2131755187);
        flagResIds.add(2131755137);
        flagResIds.add(2131755072);
        flagResIds.add(2131755010);
        flagResIds.add(2131755073);
        flagResIds.add(2131755188);
        flagResIds.add(2131755141);
        flagResIds.add(2131755060);
        flagResIds.add(2131755148);
        flagResIds.add(2131755164);
        flagResIds.add(2131755160);
        flagResIds.add(2131755124);
        flagResIds.add(2131755121);
        flagResIds.add(2131755090);
        flagResIds.add(2131755154);
        flagResIds.add(2131755186);
        flagResIds.add(2131755129);
        flagResIds.add(2131755177);
        flagResIds.add(2131755163);
        flagResIds.add(2131755133);
        flagResIds.add(2131755064);
        flagResIds.add(2131755149);
        flagResIds.add(2131755100);
        flagResIds.add(2131755139);
        flagResIds.add(2131755107);
        flagResIds.add(2131755014);
        flagResIds.add(2131755150);
        flagResIds.add(2131755009);
        flagResIds.add(2131755172);
        flagResIds.add(2131755020);
        flagResIds.add(2131755168);
        flagResIds.add(2131755075);
        flagResIds.add(2131755158);
        flagResIds.add(2131755146);
        flagResIds.add(2131755079);
        flagResIds.add(2131755167);
        flagResIds.add(2131755074);
        flagResIds.add(2131755011);
        flagResIds.add(2131755096);
        flagResIds.add(2131755008);
        flagResIds.add(2131755086);
        flagResIds.add(2131755018);
        flagResIds.add(2131755157);
        flagResIds.add(2131755130);
        flagResIds.add(2131755061);
        flagResIds.add(2131755016);
        flagResIds.add(2131755099);
        flagResIds.add(2131755066);
        flagResIds.add(2131755012);
        flagResIds.add(2131755111);
        flagResIds.add(2131755145);
        flagResIds.add(2131755097);
        flagResIds.add(2131755191);
        flagResIds.add(2131755021);
        flagResIds.add(2131755106);
        flagResIds.add(2131755140);
        flagResIds.add(2131755110);
        flagResIds.add(2131755019);
        flagResIds.add(2131755068);
        flagResIds.add(2131755085);
        flagResIds.add(2131755087);
        flagResIds.add(2131755118);
        flagResIds.add(2131755080);
        flagResIds.add(2131755173);
        flagResIds.add(2131755067);
        flagResIds.add(2131755059);
        flagResIds.add(2131755155);
        flagResIds.add(2131755070);
        flagResIds.add(2131755058);
        flagResIds.add(2131755192);
        flagResIds.add(2131755136);
        flagResIds.add(2131755147);
        flagResIds.add(2131755190);
        flagResIds.add(2131755022);
        flagResIds.add(2131755142);
        flagResIds.add(2131755171);
        flagResIds.add(2131755161);
        flagResIds.add(2131755159);
        flagResIds.add(2131755069);
        flagResIds.add(2131755165);
        flagResIds.add(2131755166);
        flagResIds.add(2131755023);
        flagResIds.add(2131755132);
        flagResIds.add(2131755126);
        flagResIds.add(2131755095);
        flagResIds.add(2131755013);
        flagResIds.add(2131755135);
        flagResIds.add(2131755156);
        flagResIds.add(2131755089);
        flagResIds.add(2131755108);
        flagResIds.add(2131755174);
        flagResIds.add(2131755103);
        flagResIds.add(2131755015);
        flagResIds.add(2131755182);
        flagResIds.add(2131755101);
        flagResIds.add(2131755062);
        flagResIds.add(2131755183);
        flagResIds.add(2131755057);
        flagResIds.add(2131755144);
        flagResIds.add(2131755117);
        flagResIds.add(2131755122);
        flagResIds.add(2131755162);
        flagResIds.add(2131755134);
        flagResIds.add(2131755081);
        flagResIds.add(2131755115);
        flagResIds.add(2131755017);
        flagResIds.add(2131755170);
        flagResIds.add(2131755091);
        flagResIds.add(2131755152);
        flagResIds.add(2131755169);
        flagResIds.add(2131755083);
        flagResIds.add(2131755153);
        flagResIds.add(2131755179);
        flagResIds.add(2131755120);
        flagResIds.add(2131755104);
        flagResIds.add(2131755024);
        flagResIds.add(2131755078);
        flagResIds.add(2131755102);
        flagResIds.add(2131755116);
        flagResIds.add(2131755055);
        flagResIds.add(2131755076);
        flagResIds.add(2131755184);
        flagResIds.add(2131755112);
        flagResIds.add(2131755180);
        flagResIds.add(2131755063);
        flagResIds.add(2131755119);
        flagResIds.add(2131755131);
        flagResIds.add(2131755098);
        flagResIds.add(2131755128);
        flagResIds.add(2131755077);
        flagResIds.add(2131755123);
        flagResIds.add(2131755143);
        flagResIds.add(2131755082);
        flagResIds.add(2131755181);

        // Each call goes through QuizViewUtils to add the name for one string resource id, one
        // call per flag above and in the same order.
        QuizViewUtils.addStringResource(this, 2131952023, countryNames);
        QuizViewUtils.addStringResource(this, 2131952065, countryNames);
        QuizViewUtils.addStringResource(this, 2131951827, countryNames);
        QuizViewUtils.addStringResource(this, 2131951727, countryNames);
        QuizViewUtils.addStringResource(this, 2131951636, countryNames);
        QuizViewUtils.addStringResource(this, 2131951695, countryNames);
        QuizViewUtils.addStringResource(this, 2131952120, countryNames);
        QuizViewUtils.addStringResource(this, 2131951718, countryNames);
        QuizViewUtils.addStringResource(this, 2131951759, countryNames);
        QuizViewUtils.addStringResource(this, 2131951791, countryNames);
        QuizViewUtils.addStringResource(this, 2131951642, countryNames);
        QuizViewUtils.addStringResource(this, 2131951932, countryNames);
        QuizViewUtils.addStringResource(this, 2131951779, countryNames);
        QuizViewUtils.addStringResource(this, 2131951788, countryNames);
        QuizViewUtils.addStringResource(this, 2131951942, countryNames);
        QuizViewUtils.addStringResource(this, 2131952050, countryNames);
        QuizViewUtils.addStringResource(this, 2131951726, countryNames);
        QuizViewUtils.addStringResource(this, 2131952124, countryNames);
        QuizViewUtils.addStringResource(this, 2131951903, countryNames);
        QuizViewUtils.addStringResource(this, 2131951740, countryNames);
        QuizViewUtils.addStringResource(this, 2131951824, countryNames);
        QuizViewUtils.addStringResource(this, 2131951980, countryNames);
        QuizViewUtils.addStringResource(this, 2131951836, countryNames);
        QuizViewUtils.addStringResource(this, 2131951870, countryNames);
        QuizViewUtils.addStringResource(this, 2131952063, countryNames);
        QuizViewUtils.addStringResource(this, 2131951816, countryNames);
        QuizViewUtils.addStringResource(this, 2131951730, countryNames);
        QuizViewUtils.addStringResource(this, 2131951758, countryNames);
        QuizViewUtils.addStringResource(this, 2131951826, countryNames);
        QuizViewUtils.addStringResource(this, 2131951958, countryNames);
        QuizViewUtils.addStringResource(this, 2131951989, countryNames);
        QuizViewUtils.addStringResource(this, 2131951930, countryNames);
        QuizViewUtils.addStringResource(this, 2131951916, countryNames);
        QuizViewUtils.addStringResource(this, 2131951938, countryNames);
        QuizViewUtils.addStringResource(this, 2131951818, countryNames);
        QuizViewUtils.addStringResource(this, 2131951819, countryNames);
        QuizViewUtils.addStringResource(this, 2131951690, countryNames);
        QuizViewUtils.addStringResource(this, 2131952132, countryNames);
        QuizViewUtils.addStringResource(this, 2131951737, countryNames);
        QuizViewUtils.addStringResource(this, 2131951742, countryNames);
        QuizViewUtils.addStringResource(this, 2131951747, countryNames);
        QuizViewUtils.addStringResource(this, 2131952079, countryNames);
        QuizViewUtils.addStringResource(this, 2131952062, countryNames);
        QuizViewUtils.addStringResource(this, 2131951769, countryNames);
        QuizViewUtils.addStringResource(this, 2131951823, countryNames);
        QuizViewUtils.addStringResource(this, 2131952118, countryNames);
        QuizViewUtils.addStringResource(this, 2131951802, countryNames);
        QuizViewUtils.addStringResource(this, 2131951961, countryNames);
        QuizViewUtils.addStringResource(this, 2131951634, countryNames);
        QuizViewUtils.addStringResource(this, 2131951647, countryNames);
        QuizViewUtils.addStringResource(this, 2131952080, countryNames);
        QuizViewUtils.addStringResource(this, 2131952111, countryNames);
        QuizViewUtils.addStringResource(this, 2131952116, countryNames);
        QuizViewUtils.addStringResource(this, 2131952052, countryNames);
        QuizViewUtils.addStringResource(this, 2131951624, countryNames);
        QuizViewUtils.addStringResource(this, 2131951631, countryNames);
        QuizViewUtils.addStringResource(this, 2131951665, countryNames);
        QuizViewUtils.addStringResource(this, 2131951622, countryNames);
        QuizViewUtils.addStringResource(this, 2131951637, countryNames);
        QuizViewUtils.addStringResource(this, 2131951644, countryNames);
        QuizViewUtils.addStringResource(this, 2131951965, countryNames);
        QuizViewUtils.addStringResource(this, 2131952077, countryNames);
        QuizViewUtils.addStringResource(this, 2131952119, countryNames);
        QuizViewUtils.addStringResource(this, 2131951796, countryNames);
        QuizViewUtils.addStringResource(this, 2131951661, countryNames);
        QuizViewUtils.addStringResource(this, 2131951692, countryNames);
        QuizViewUtils.addStringResource(this, 2131951705, countryNames);
        QuizViewUtils.addStringResource(this, 2131951648, countryNames);
        QuizViewUtils.addStringResource(this, 2131951653, countryNames);
        QuizViewUtils.addStringResource(this, 2131951686, countryNames);
        QuizViewUtils.addStringResource(this, 2131951656, countryNames);
        QuizViewUtils.addStringResource(this, 2131951663, countryNames);
        QuizViewUtils.addStringResource(this, 2131951754, countryNames);
        QuizViewUtils.addStringResource(this, 2131951813, countryNames);
        QuizViewUtils.addStringResource(this, 2131952045, countryNames);
        QuizViewUtils.addStringResource(this, 2131951739, countryNames);
        QuizViewUtils.addStringResource(this, 2131951944, countryNames);
        QuizViewUtils.addStringResource(this, 2131951714, countryNames);
        QuizViewUtils.addStringResource(this, 2131951717, countryNames);
        QuizViewUtils.addStringResource(this, 2131951698, countryNames);
        QuizViewUtils.addStringResource(this, 2131951716, countryNames);
        QuizViewUtils.addStringResource(this, 2131951787, countryNames);
        QuizViewUtils.addStringResource(this, 2131951755, countryNames);
        QuizViewUtils.addStringResource(this, 2131951760, countryNames);
        QuizViewUtils.addStringResource(this, 2131952020, countryNames);
        QuizViewUtils.addStringResource(this, 2131951943, countryNames);
        QuizViewUtils.addStringResource(this, 2131951703, countryNames);
        QuizViewUtils.addStringResource(this, 2131951724, countryNames);
        QuizViewUtils.addStringResource(this, 2131951725, countryNames);
        QuizViewUtils.addStringResource(this, 2131951732, countryNames);
        QuizViewUtils.addStringResource(this, 2131951817, countryNames);
        QuizViewUtils.addStringResource(this, 2131951830, countryNames);
        QuizViewUtils.addStringResource(this, 2131951835, countryNames);
        QuizViewUtils.addStringResource(this, 2131951797, countryNames);
        QuizViewUtils.addStringResource(this, 2131951798, countryNames);
        QuizViewUtils.addStringResource(this, 2131952053, countryNames);
        QuizViewUtils.addStringResource(this, 2131951623, countryNames);
        QuizViewUtils.addStringResource(this, 2131951845, countryNames);
        QuizViewUtils.addStringResource(this, 2131951629, countryNames);
        QuizViewUtils.addStringResource(this, 2131951643, countryNames);
        QuizViewUtils.addStringResource(this, 2131951746, countryNames);
        QuizViewUtils.addStringResource(this, 2131951847, countryNames);
        QuizViewUtils.addStringResource(this, 2131951848, countryNames);
        QuizViewUtils.addStringResource(this, 2131951850, countryNames);
        QuizViewUtils.addStringResource(this, 2131951803, countryNames);
        QuizViewUtils.addStringResource(this, 2131951935, countryNames);
        QuizViewUtils.addStringResource(this, 2131951660, countryNames);
        QuizViewUtils.addStringResource(this, 2131951691, countryNames);
        QuizViewUtils.addStringResource(this, 2131951741, countryNames);
        QuizViewUtils.addStringResource(this, 2131951750, countryNames);
        QuizViewUtils.addStringResource(this, 2131951764, countryNames);
        QuizViewUtils.addStringResource(this, 2131951765, countryNames);
        QuizViewUtils.addStringResource(this, 2131951767, countryNames);
        QuizViewUtils.addStringResource(this, 2131951776, countryNames);
        QuizViewUtils.addStringResource(this, 2131951815, countryNames);
        QuizViewUtils.addStringResource(this, 2131951775, countryNames);
        QuizViewUtils.addStringResource(this, 2131951820, countryNames);
        QuizViewUtils.addStringResource(this, 2131951849, countryNames);
        QuizViewUtils.addStringResource(this, 2131951871, countryNames);
        QuizViewUtils.addStringResource(this, 2131951768, countryNames);
        QuizViewUtils.addStringResource(this, 2131951783, countryNames);
        QuizViewUtils.addStringResource(this, 2131951785, countryNames);
        QuizViewUtils.addStringResource(this, 2131951800, countryNames);
        QuizViewUtils.addStringResource(this, 2131951889, countryNames);
        QuizViewUtils.addStringResource(this, 2131951890, countryNames);
        QuizViewUtils.addStringResource(this, 2131952028, countryNames);
        QuizViewUtils.addStringResource(this, 2131952029, countryNames);
        QuizViewUtils.addStringResource(this, 2131951875, countryNames);
        QuizViewUtils.addStringResource(this, 2131951882, countryNames);
        QuizViewUtils.addStringResource(this, 2131951893, countryNames);
        QuizViewUtils.addStringResource(this, 2131951801, countryNames);
        QuizViewUtils.addStringResource(this, 2131951851, countryNames);
        QuizViewUtils.addStringResource(this, 2131951921, countryNames);
        QuizViewUtils.addStringResource(this, 2131951929, countryNames);
        QuizViewUtils.addStringResource(this, 2131951950, countryNames);
        QuizViewUtils.addStringResource(this, 2131951908, countryNames);
        QuizViewUtils.addStringResource(this, 2131951909, countryNames);
        QuizViewUtils.addStringResource(this, 2131951912, countryNames);
        QuizViewUtils.addStringResource(this, 2131951998, countryNames);
        QuizViewUtils.addStringResource(this, 2131952131, countryNames);

        // One link per entry, in the same order as the flags and names above.
        countryUrls.add("https://en.wikipedia.org/wiki/Moscow");
        countryUrls.add("https://en.wikipedia.org/wiki/Madrid");
        countryUrls.add("https://en.wikipedia.org/wiki/Tokyo");
        countryUrls.add("https://en.wikipedia.org/wiki/Beijing");
        countryUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        countryUrls.add("https://en.wikipedia.org/wiki/Brasília");
        countryUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        countryUrls.add("https://en.wikipedia.org/wiki/Ottawa");
        countryUrls.add("https://en.wikipedia.org/wiki/Cairo");
        countryUrls.add("https://en.wikipedia.org/wiki/Accra");
        countryUrls.add("https://en.wikipedia.org/wiki/Canberra");
        countryUrls.add("https://en.wikipedia.org/wiki/Wellington");
        countryUrls.add("https://en.wikipedia.org/wiki/Paris");
        countryUrls.add("https://en.wikipedia.org/wiki/Berlin");
        countryUrls.add("https://en.wikipedia.org/wiki/Pyongyang");
        countryUrls.add("https://en.wikipedia.org/wiki/Singapore");
        countryUrls.add("https://en.wikipedia.org/wiki/Santiago");
        countryUrls.add("https://en.wikipedia.org/wiki/Montevideo");
        countryUrls.add("https://en.wikipedia.org/wiki/Mexico_City");
        countryUrls.add("https://en.wikipedia.org/wiki/Havana");
        countryUrls.add("https://en.wikipedia.org/wiki/Rome");
        countryUrls.add("https://en.wikipedia.org/wiki/Warsaw");
        countryUrls.add("https://en.wikipedia.org/wiki/Nairobi");
        countryUrls.add("https://en.wikipedia.org/wiki/Tripoli");
        countryUrls.add("https://en.wikipedia.org/wiki/Seoul");
        countryUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
        countryUrls.add("https://en.wikipedia.org/wiki/Bogotá");
        countryUrls.add("https://en.wikipedia.org/wiki/Quito");
        countryUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
        countryUrls.add("https://en.wikipedia.org/wiki/Panama_City");
        countryUrls.add("https://en.wikipedia.org/wiki/Lisbon");
        countryUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
        countryUrls.add("https://en.wikipedia.org/wiki/Rabat");
        countryUrls.add("https://en.wikipedia.org/wiki/Abuja");
        countryUrls.add("https://en.wikipedia.org/wiki/Tehran");
        countryUrls.add("https://en.wikipedia.org/wiki/Baghdad");
        countryUrls.add("https://en.wikipedia.org/wiki/La_Paz");
        countryUrls.add("https://en.wikipedia.org/wiki/Caracas");
        countryUrls.add("https://en.wikipedia.org/wiki/San_José,_Costa_Rica");
        countryUrls.add("https://en.wikipedia.org/wiki/Prague");
        countryUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
        countryUrls.add("https://en.wikipedia.org/wiki/Stockholm");
        countryUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
        countryUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        countryUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
        countryUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        countryUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        countryUrls.add("https://en.wikipedia.org/wiki/Asunción");
        countryUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
        countryUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
        countryUrls.add("https://en.wikipedia.org/wiki/Bern");
        countryUrls.add("https://en.wikipedia.org/wiki/Ankara");
        countryUrls.add("https://en.wikipedia.org/wiki/Kiev");
        countryUrls.add("https://en.wikipedia.org/wiki/Bratislava");
        countryUrls.add("https://en.wikipedia.org/wiki/Algiers");
        countryUrls.add("https://en.wikipedia.org/wiki/Luanda");
        countryUrls.add("https://en.wikipedia.org/wiki/Porto-Novo");
        countryUrls.add("https://en.wikipedia.org/wiki/Kabul");
        countryUrls.add("https://en.wikipedia.org/wiki/Yerevan");
        countryUrls.add("https://en.wikipedia.org/wiki/Baku");
        countryUrls.add("https://en.wikipedia.org/wiki/Lima");
        countryUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
        countryUrls.add("https://en.wikipedia.org/wiki/City_of_London");
        countryUrls.add("https://en.wikipedia.org/wiki/Athens");
        countryUrls.add("https://en.wikipedia.org/wiki/Brussels");
        countryUrls.add("https://en.wikipedia.org/wiki/Gaborone");
        countryUrls.add("https://en.wikipedia.org/wiki/Gitega");
        countryUrls.add("https://en.wikipedia.org/wiki/Manama");
        countryUrls.add("https://en.wikipedia.org/wiki/Dhaka");
        countryUrls.add("https://en.wikipedia.org/wiki/Thimphu");
        countryUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
        countryUrls.add("https://en.wikipedia.org/wiki/Belmopan");
        countryUrls.add("https://en.wikipedia.org/wiki/Roseau");
        countryUrls.add("https://en.wikipedia.org/wiki/Budapest");
        countryUrls.add("https://en.wikipedia.org/wiki/Belgrade");
        countryUrls.add("https://en.wikipedia.org/wiki/Zagreb");
        countryUrls.add("https://en.wikipedia.org/wiki/Oslo");
        countryUrls.add("https://en.wikipedia.org/wiki/Praia");
        countryUrls.add("https://en.wikipedia.org/wiki/Yaoundé");
        countryUrls.add("https://en.wikipedia.org/wiki/Bandar_Seri_Begawan");
        countryUrls.add("https://en.wikipedia.org/wiki/Phnom_Penh");
        countryUrls.add("https://en.wikipedia.org/wiki/Tbilisi");
        countryUrls.add("https://en.wikipedia.org/wiki/Santo_Domingo");
        countryUrls.add("https://en.wikipedia.org/wiki/San_Salvador");
        countryUrls.add("https://en.wikipedia.org/wiki/Bucharest");
        countryUrls.add("https://en.wikipedia.org/wiki/Skopje");
        countryUrls.add("https://en.wikipedia.org/wiki/Sofia");
        countryUrls.add("https://en.wikipedia.org/wiki/Bangui");
        countryUrls.add("https://en.wikipedia.org/wiki/N%27Djamena");
        countryUrls.add("https://en.wikipedia.org/wiki/Moroni,_Comoros");
        countryUrls.add("https://en.wikipedia.org/wiki/Jakarta");
        countryUrls.add("https://en.wikipedia.org/wiki/Amman");
        countryUrls.add("https://en.wikipedia.org/wiki/Nur-Sultan");
        countryUrls.add("https://en.wikipedia.org/wiki/St._George%27s,_Grenada");
        countryUrls.add("https://en.wikipedia.org/wiki/Guatemala_City");
        countryUrls.add("https://en.wikipedia.org/wiki/Ljubljana");
        countryUrls.add("https://en.wikipedia.org/wiki/Tirana");
        countryUrls.add("https://en.wikipedia.org/wiki/Kuwait_City");
        countryUrls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
        countryUrls.add("https://en.wikipedia.org/wiki/Vienna");
        countryUrls.add("https://en.wikipedia.org/wiki/Kinshasa");
        countryUrls.add("https://en.wikipedia.org/wiki/Bishkek");
        countryUrls.add("https://en.wikipedia.org/wiki/Vientiane");
        countryUrls.add("https://en.wikipedia.org/wiki/Beirut");
        countryUrls.add("https://en.wikipedia.org/wiki/Port-au-Prince");
        countryUrls.add("https://en.wikipedia.org/wiki/Managua");
        countryUrls.add("https://en.wikipedia.org/wiki/Minsk");
        countryUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
        countryUrls.add("https://en.wikipedia.org/wiki/Nicosia");
        countryUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
        countryUrls.add("https://en.wikipedia.org/wiki/Malabo");
        countryUrls.add("https://en.wikipedia.org/wiki/Asmara");
        countryUrls.add("https://en.wikipedia.org/wiki/Tallinn");
        countryUrls.add("https://en.wikipedia.org/wiki/Helsinki");
        countryUrls.add("https://en.wikipedia.org/wiki/Reykjavík");
        countryUrls.add("https://en.wikipedia.org/wiki/Suva");
        countryUrls.add("https://en.wikipedia.org/wiki/Dublin");
        countryUrls.add("https://en.wikipedia.org/wiki/Riga");
        countryUrls.add("https://en.wikipedia.org/wiki/Vaduz");
        countryUrls.add("https://en.wikipedia.org/wiki/Lobamba");
        countryUrls.add("https://en.wikipedia.org/wiki/Libreville");
        countryUrls.add("https://en.wikipedia.org/wiki/Banjul");
        countryUrls.add("https://en.wikipedia.org/wiki/Conakry");
        countryUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        countryUrls.add("https://en.wikipedia.org/wiki/Malé");
        countryUrls.add("https://en.wikipedia.org/wiki/Basseterre");
        countryUrls.add("https://en.wikipedia.org/wiki/Castries");
        countryUrls.add("https://en.wikipedia.org/wiki/Vilnius");
        countryUrls.add("https://en.wikipedia.org/wiki/Luxembourg_City");
        countryUrls.add("https://en.wikipedia.org/wiki/Valletta");
        countryUrls.add("https://en.wikipedia.org/wiki/Bissau");
        countryUrls.add("https://en.wikipedia.org/wiki/Maseru");
        countryUrls.add("https://en.wikipedia.org/wiki/Naypyidaw");
        countryUrls.add("https://en.wikipedia.org/wiki/Kathmandu");
        countryUrls.add("https://en.wikipedia.org/wiki/Muscat");
        countryUrls.add("https://en.wikipedia.org/wiki/Chișinău");
        countryUrls.add("https://en.wikipedia.org/wiki/Monaco");
        countryUrls.add("https://en.wikipedia.org/wiki/Podgorica");
        countryUrls.add("https://en.wikipedia.org/wiki/Doha");
        countryUrls.add("https://en.wikipedia.org/wiki/Vatican_City");

        // The shuffle runs only after all three lists are complete, so every list gets the same
        // permutation.
        shuffleCountries();
        // Shows progress as position over total, e.g. "1 / 140" when currentIndex is 0 and there
        // are 140 names.
        scoreText.setText(new StringBuilder()
                .append(currentIndex + 1).append(" / ").append(countryNames.size()).toString());
        // The field random is created here, after the shuffle and before the first question,
        // because showNextQuestion draws from it.
        random = new Random();
        // Builds the first question from the shuffled entry at index 0.
        showNextQuestion();

        // Each button gets a listener object holding this activity and its slot number. The
        // numbers 0 to 3 match the slots that showNextQuestion writes to correctSlot.
        optionButtonA.setOnClickListener(new CountryOptionClickListener(this, 0));
        optionButtonB.setOnClickListener(new CountryOptionClickListener(this, 1));
        optionButtonC.setOnClickListener(new CountryOptionClickListener(this, 2));
        optionButtonD.setOnClickListener(new CountryOptionClickListener(this, 3));
        // The hint label uses a separate IndexedClickListener built with 2, not the activity-bound
        // option listener.
        hintText.setOnClickListener(new IndexedClickListener(2));
        // The two image buttons reuse CountryOptionClickListener with codes 4 and 5, which lie
        // outside the answer slot range 0 to 3.
        reportBtn.setOnClickListener(new CountryOptionClickListener(this, 4));
        createCount.setOnClickListener(new CountryOptionClickListener(this, 5));
        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Timing starts only after the first question is built and the listeners are attached.
        startTime = System.currentTimeMillis();

        // The banner loads only while the "showAds" preference is true, which is the default when
        // the key is missing.
        if (prefs.getBoolean("showAds", true)) {
            loadBannerAd();
        }
        loadRewardedAd();
    }

    /**
     * Static helper that shows a confirm dialog for the given activity, with a title, message,
     * icon and two buttons.
     */
    public static void showConfirmDialog(PlayCountry context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(context.getString(2131952144));
        // A button with a null listener only dismisses the dialog.
        builder.setNegativeButton(2131951939, null);
        // The confirm action goes to a CountryDialogListener created with code 1 and this
        // activity.
        builder.setPositiveButton(2131952156, new CountryDialogListener(context, 1));
        builder.show();
    }

    /**
     * Shows an information dialog that has a single positive button.
     */
    public static void showInfoDialog(PlayCountry context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(context.getString(2131951940));
        // The only button routes to CountryDialogListener with code 2.
        builder.setPositiveButton(2131951949, new CountryDialogListener(context, 2));
        builder.show();
    }

    @Override
    public final void onDestroy() {
        // The ads are destroyed before the activity is torn down. rewardedAd is also set to null
        // so no later code in this class can reuse a destroyed instance.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        // Unregistering is wrapped so an exception here is only printed and does not stop the rest
        // of the teardown.
        try {
            unregisterReceiver(null);
        } catch (Exception e){
            e.printStackTrace();
        }

        // The media player is released and set to null, so the soundPlayer != null checks in
        // onAnswerSelected skip it after teardown.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        // super.onDestroy runs last, after this activity's own resources are freed.
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is intercepted and opens a dialog instead of leaving right away. The
        // positive button hands off to CountryDialogListener with code 0, and the negative button
        // just closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, new CountryDialogListener(this, 0));
            builder.show();
            // Returning true consumes the event, so the default Back handling does not also run.
            return true;
        }

        // Every key other than Back gets the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // Only passes through to the superclass; nothing is saved or paused here.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The hint count is read again each time the screen comes back to the foreground, so the
        // label matches whatever value is stored in preferences at that point.
        hintCount = prefs.getInt("hints", maxHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hintCount, hintText);
    }

}
