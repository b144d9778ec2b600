/*
 * A quiz screen that shows one city image at a time and asks the player to pick its name from four
 * buttons. When the screen is created, it reads the level name from the launching intent and fills
 * three parallel lists with images, names and web links. It shuffles the three lists together and
 * then lays out the first question. nextQuestion puts the name at correctIndex on a random button
 * and fills the other three buttons with distinct decoy names. handleAnswer scores the tap,
 * colours the buttons and starts a QuizCountdown. Hint count, sound, vibration and ad settings
 * come from SharedPreferences, and the banner and rewarded ads are loaded at the end of onCreate
 * and destroyed in onDestroy.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import text.StringFormatter;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.PlayLevelsDialogListener;
import app.quiz.ui.PlayLevelsClickListener;
import app.quiz.ui.BannerAdListener;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.IndexedClickListener;

/**
 * Most state is public so that listener objects built with this activity can read and change it.
 * These include the click, dialog, ad and countdown listeners.
 */
public class PlayLevels extends AppCompatActivity {
  /**
   * correctIndex is the position, in all three lists, of the city being asked about. score counts
   * accepted answers that matched correctButton.
   */
  public int correctIndex = 0, score = 0;
  public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
  public ImageView cityImage;
  public TextView progressText;
  public Random random;
  /**
   * correctButton holds the slot, 0 for A up to 3 for D, that nextQuestion gave the right name.
   * handleAnswer compares the tapped slot against it and paints that slot green.
   */
  public int correctButton;
  /**
   * These are list positions of the three wrong names for the current question. nextQuestion keeps
   * them distinct from each other and from correctIndex.
   */
  public int decoyIndex1, decoyIndex2, decoyIndex3;
  /**
   * These are the slots of the first and second decoy names. The third decoy's slot is computed
   * inside nextQuestion but is not stored.
   */
  public int wrongAnswer1Slot, wrongAnswer2Slot;
  public boolean isVibrationOn, isSoundOn;
  public MediaPlayer soundPlayer;
  public Vibrator vibrator;
  public AlertDialog dialog;
  /**
   * This acts as a gate for handleAnswer. While it is FALSE, taps are ignored. Because it is a
   * boxed Boolean, a null value would throw when unboxed in the if test.
   */
  public Boolean canAnswer = Boolean.TRUE;
  /**
   * This count is used when the preferences hold no "hints" entry yet, both at creation and on
   * every resume.
   */
  public final int DEFAULT_HINTS = 20;
  public TextView hintsView;
  public String levelName;
  public int hints;
  /**
   * These are raw, untyped lists, so each read casts. cityImages holds Integer resource IDs,
   * cityNames holds Strings and wikiUrls holds link Strings. The three lists must stay the same
   * length and in the same order so that one index describes one city.
   */
  public ArrayList cityNames, cityImages, wikiUrls;
  public SharedPreferences prefs;
  public int hintsUsed;
  /**
   * This is set to the wall-clock time in milliseconds at the end of onCreate.
   */
  public long startTime = 0;
  public Intent intent;
  /**
   * This is read from preferences in onCreate, defaulting to 0.
   */
  public long playLevelsTime;
  /**
   * handleAnswer sets this back to 0 each time an answer is accepted.
   */
  public int tapCount = 0;

  public MaxAdView bannerAd;

  // Rewarded ad
  public MaxRewardedAd rewardedAd;
  public int retryCount;

  /**
   * Scores one tap on an option. The argument is the slot index 0 to 3, in the same numbering that
   * nextQuestion writes to correctButton. The method does nothing unless canAnswer is TRUE. A
   * wrong pick gets a red background, the right slot always gets a green one, and a QuizCountdown
   * is then started.
   */
  public final void handleAnswer(int selectedButtonIndex) {
    if (canAnswer) {
      // canAnswer is cleared before anything else, so further taps on the same question fall
      // through the outer if and change nothing until canAnswer is TRUE again.
      canAnswer = Boolean.FALSE;
      // All four buttons are made visible, which brings back any option that was hidden before the
      // answer.
      optionButtonA.setVisibility(View.VISIBLE);
      optionButtonB.setVisibility(View.VISIBLE);
      optionButtonC.setVisibility(View.VISIBLE);
      optionButtonD.setVisibility(View.VISIBLE);
      tapCount = 0;

      // Check if the selected answer is correct
      if (selectedButtonIndex == correctButton) {
        // The same soundPlayer plays for right and wrong answers. It is checked for null because
        // onDestroy releases it and sets it to null.
        if (isSoundOn) {
          if (soundPlayer != null) {
            soundPlayer.start();
          }
        }
        // score rises only on this branch. A wrong answer leaves it unchanged.
        score++;
      } else {
        if (isSoundOn) {
          if (soundPlayer != null) {
            soundPlayer.start();
          }
        }

        if (isVibrationOn) {
          // This is a single 300 ms pulse at the device's default strength. VibrationEffect
          // requires API level 26 or higher.
          vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        // selectedButtonIndex maps 0 to A, 1 to B and 2 to C. Any other value, including
        // out-of-range ones, falls to D.
        if (selectedButtonIndex == 0)
          optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_red, null));
        else if (selectedButtonIndex == 1)
          optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_red, null));
        else if (selectedButtonIndex == 2)
          optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_red, null));
        else
          optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_red, null));

        // This nudges the image 20 pixels left and lets it bounce back to 0 over 650 ms, shaking
        // it once. Any exception from building or starting the animation is printed and ignored,
        // so the colours and countdown still happen.
        try {
          ObjectAnimator zoomAnimator = ObjectAnimator.ofFloat(cityImage,
            "translationX", -20, 0f);
          zoomAnimator.setDuration(650);
          zoomAnimator.setInterpolator(new BounceInterpolator());
          zoomAnimator.setRepeatCount(0);
          zoomAnimator.start();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // The correct slot is painted after the wrong one. Because of that order, the player sees
      // both the red pick and the green answer.
      if (correctButton == 0)
        optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_green, null));
      else if (correctButton == 1)
        optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_green, null));
      else if (correctButton == 2)
        optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_green, null));
      else
        optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.banner_btn_green, null));

      // A new QuizCountdown is built for every accepted answer, using this activity and the value
      // 4. It starts after both backgrounds are set, so the colours are already showing when it
      // begins.
      QuizCountdown timer = new QuizCountdown(PlayLevels.this, 4);
      timer.start();
    }
  }

  /**
   * Builds the banner view, attaches a BannerAdListener that is given the adViewContainer layout,
   * and then begins loading.
   */
  public final void loadBannerAd() {
    bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
    FrameLayout adViewContainer = findViewById(R.id.adViewContainer);
    bannerAd.setListener(new BannerAdListener(PlayLevels.this, adViewContainer));

    // Load the ad and start the auto-refresh
    bannerAd.startAutoRefresh();
    // Auto refresh is turned on before the first load request is made.
    bannerAd.loadAd();
  }

  /**
   * Gets the shared rewarded-ad instance, attaches a RewardedAdDispatcher built with this activity
   * and the value 4, and requests an ad. The listener is set before loadAd so that load callbacks
   * reach it.
   */
  public final void loadRewardedAd() {
    rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", PlayLevels.this);
    rewardedAd.setListener(new RewardedAdDispatcher(PlayLevels.this, 4));
    if (rewardedAd != null) rewardedAd.loadAd();
  }

  /**
   * Lays out the question at correctIndex. It needs at least four entries in cityNames, because
   * each do-while below keeps drawing until it finds an unused index. With fewer than four
   * distinct positions, a loop would never end.
   */
  public final void nextQuestion() {
    // The image at correctIndex is unboxed to a resource ID. Since the lists are aligned, the name
    // at the same index is the right answer.
    cityImage.setBackgroundResource((Integer) cityImages.get(correctIndex));

    // This draws until the index differs from correctIndex. With ten cities, each draw has a 1 in
    // 10 chance of being rejected.
    do {
      decoyIndex1 = random.nextInt(cityNames.size());
    } while (decoyIndex1 == correctIndex);

    do {
      decoyIndex2 = random.nextInt(cityNames.size());
    } while (decoyIndex2 == correctIndex || decoyIndex2 == decoyIndex1);

    // The third decoy must avoid the answer and both earlier decoys. With ten cities, a draw is
    // rejected with a chance of 3 in 10.
    do {
      decoyIndex3 = random.nextInt(cityNames.size());
    } while (decoyIndex3 == correctIndex || decoyIndex3 == decoyIndex2 || decoyIndex3 == decoyIndex1);

    // These constants map slot numbers to buttons: 0 is A, 1 is B, 2 is C and 3 is D.
    int x = 0, y = 1, z = 2, w = 3;
    int randomButtonIndex1;

    // Generate a random number between 0 and 3 (inclusive) to determine which button to use for the correct answer
    randomButtonIndex1 = random.nextInt(4);

    // Set the text of the correctButton to the correct answer and assign it to a button with the randomButtonIndex
    if (randomButtonIndex1 == x) {
      // The button's label is the city name cast from the raw list. correctButton records which
      // slot was chosen.
      optionButtonA.setText((CharSequence) cityNames.get(correctIndex));
      correctButton = 0;
    } else if (randomButtonIndex1 == y) {
      optionButtonB.setText((CharSequence) cityNames.get(correctIndex));
      correctButton = 1;
    } else if (randomButtonIndex1 == z) {
      optionButtonC.setText((CharSequence) cityNames.get(correctIndex));
      correctButton = 2;
    } else {
      optionButtonD.setText((CharSequence) cityNames.get(correctIndex));
      correctButton = 3;
    }

    int randomButtonIndex2;

    // Generate a random number between 0 and 3 (inclusive) to determine which button to use for the wrongAnswer1
    do {
      // Redraws until the slot differs from the correct answer's slot, so the first decoy never
      // overwrites the right name.
      randomButtonIndex2 = random.nextInt(4);
    } while (randomButtonIndex2 == randomButtonIndex1);

    if (randomButtonIndex2 == x) {
      optionButtonA.setText((CharSequence) cityNames.get(decoyIndex1)); // Set Button A to wrongAnswer1
      wrongAnswer1Slot = 0; // Track which button contains the wrongAnswer1
    } else if (randomButtonIndex2 == y) {
      optionButtonB.setText((CharSequence) cityNames.get(decoyIndex1)); // Set Button B to wrongAnswer1
      wrongAnswer1Slot = 1; // Track which button contains the wrongAnswer1
    } else if (randomButtonIndex2 == z) {
      optionButtonC.setText((CharSequence) cityNames.get(decoyIndex1)); // Set Button C to wrongAnswer1
      wrongAnswer1Slot = 2; // Track which button contains the wrongAnswer1
    } else {
      optionButtonD.setText((CharSequence) cityNames.get(decoyIndex1)); // Set Button D to wrongAnswer1
      wrongAnswer1Slot = 3; // Track which button contains the wrongAnswer1
    }

    int randomButtonIndex3;

    // Generate a random number between 0 and 3 (inclusive) to determine which button to use for the wrongAnswer2
    do {
      // Redraws until the slot differs from both slots already used, leaving exactly one free
      // slot.
      randomButtonIndex3 = random.nextInt(4);
    } while (randomButtonIndex3 == randomButtonIndex2 || randomButtonIndex3 == randomButtonIndex1);

    // The final else-if tests w explicitly. This is harmless because the do-while above guarantees
    // a value from 0 to 3.
    if (randomButtonIndex3 == x) {
      optionButtonA.setText((CharSequence) cityNames.get(decoyIndex2)); // Set Button A to wrongAnswer2
      wrongAnswer2Slot = 0; // Track which button contains the wrongAnswer2
    } else if (randomButtonIndex3 == y) {
      optionButtonB.setText((CharSequence) cityNames.get(decoyIndex2)); // Set Button B to wrongAnswer2
      wrongAnswer2Slot = 1; // Track which button contains the wrongAnswer2
    } else if (randomButtonIndex3 == z) {
      optionButtonC.setText((CharSequence) cityNames.get(decoyIndex2)); // Set Button C to wrongAnswer2
      wrongAnswer2Slot = 2; // Track which button contains the wrongAnswer2
    } else if (randomButtonIndex3 == w) {
      optionButtonD.setText((CharSequence) cityNames.get(decoyIndex2)); // Set Button D to wrongAnswer2
      wrongAnswer2Slot = 3; // Track which button contains the wrongAnswer2
    }

    // Find the remaining button index where the decoyIndex3 should be placed
    int remainingButtonIndex = 6 - randomButtonIndex1 - randomButtonIndex2 - randomButtonIndex3;

    // Set the text of the remaining button to the decoy3
    if (remainingButtonIndex == x) {
      optionButtonA.setText((CharSequence) cityNames.get(decoyIndex3)); // Set Button A to wrongAnswer3
    } else if (remainingButtonIndex == y) {
      optionButtonB.setText((CharSequence) cityNames.get(decoyIndex3)); // Set Button B to wrongAnswer3
    } else if (remainingButtonIndex == z) {
      optionButtonC.setText((CharSequence) cityNames.get(decoyIndex3)); // Set Button C to wrongAnswer3
    } else if (remainingButtonIndex == w) {
      optionButtonD.setText((CharSequence) cityNames.get(decoyIndex3)); // Set Button D to wrongAnswer3
    }
  }

  /**
   * Shuffles the three lists in step using the Fisher–Yates method. Every swap is applied to
   * images, names and links at the same two positions, so each city's entries stay aligned. A list
   * of size 0 or 1 skips the loop and stays unchanged.
   */
  public final void shuffleLevel() {
    Random rnd = ThreadLocalRandom.current();
    // The loop walks i from the last index down to 1 and swaps it with a random index from 0 to i.
    // With ten cities, i runs from 9 to 1, and on the first pass index can be any value from 0 to
    // 9.
    for (int i = cityImages.size() - 1; i > 0; i--) {
      int index = rnd.nextInt(i + 1);
      Integer tempImageId = (Integer) cityImages.get(index);
      // The two-step swap writes position i into index and then the saved value into i. This also
      // works when index equals i.
      cityImages.set(index, (Integer) cityImages.get(i));
      cityImages.set(i, tempImageId);

      String tempCapitalName = (String) cityNames.get(index);
      cityNames.set(index, (String) cityNames.get(i));
      cityNames.set(i, tempCapitalName);

      String tempWikiUrl = (String) wikiUrls.get(index);
      wikiUrls.set(index, (String) wikiUrls.get(i));
      wikiUrls.set(i, tempWikiUrl);
    }
  }

  /**
   * Builds the screen in a fixed order: find the views, read preferences, create the sound and
   * vibration services, fill and shuffle the level lists, show progress, lay out the first
   * question, wire the listeners, record the start time and load the ads.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.quiz_layout);

    optionButtonA = findViewById(R.id.option_a);
    optionButtonB = findViewById(R.id.option_b);
    optionButtonC = findViewById(R.id.option_c);
    optionButtonD = findViewById(R.id.option_d);
    cityImage = findViewById(R.id.city_image);
    progressText = findViewById(R.id.progress);
    ImageView backArrow = findViewById(R.id.backArrow);
    ImageView forwardArrow = findViewById(R.id.forwardArrow);
    hintsView = findViewById(R.id.hints);

    Intent levelsIntent = getIntent();
    // The level name must be present. A null value would throw at the first equalsIgnoreCase
    // below.
    levelName = levelsIntent.getStringExtra("Levels");
    prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
    // The saved hint balance is shown in hintsView through QuizViewUtils, starting from an empty
    // StringBuilder.
    hints = prefs.getInt("hints", DEFAULT_HINTS);
    QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
    // Sound and vibration default to on when nothing is saved. The other values default to 0.
    hintsUsed = prefs.getInt("hintsUsed", 0);
    isSoundOn = prefs.getBoolean("isSoundOn", true);
    isVibrationOn = prefs.getBoolean("isVibrationOn", true);
    playLevelsTime = prefs.getLong("playLevelsTime", 0);

    // The player is created from the application context and reused for every answer until
    // onDestroy releases it.
    soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.button_selection);
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    cityNames = new ArrayList();
    cityImages = new ArrayList();
    wikiUrls = new ArrayList();

    // Each branch adds ten images, ten names and ten links, all in the same city order, and then
    // shuffles them together. A name that matches none of Level1 to Level14 leaves all three lists
    // empty, and nextQuestion would then fail at its first get.
    if (levelName.equalsIgnoreCase("Level1")) {
      cityImages.add(R.mipmap.moscow);
      cityImages.add(R.mipmap.madrid);
      cityImages.add(R.mipmap.tokyo);
      cityImages.add(R.mipmap.beijing);
      cityImages.add(R.mipmap.buenos_aires);
      cityImages.add(R.mipmap.brasilia);
      cityImages.add(R.mipmap.washington_dc);
      cityImages.add(R.mipmap.ottawa);
      cityImages.add(R.mipmap.cairo);
      cityImages.add(R.mipmap.accra);
      QuizViewUtils.addStringResource(this, R.string.moscow, cityNames);
      QuizViewUtils.addStringResource(this, R.string.madrid, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tokyo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.beijing, cityNames);
      QuizViewUtils.addStringResource(this, R.string.buenos_aires, cityNames);
      QuizViewUtils.addStringResource(this, R.string.brasilia, cityNames);
      QuizViewUtils.addStringResource(this, R.string.washington_dc, cityNames);
      QuizViewUtils.addStringResource(this, R.string.ottawa, cityNames);
      QuizViewUtils.addStringResource(this, R.string.cairo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.accra, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Moscow");
      wikiUrls.add("https://en.wikipedia.org/wiki/Madrid");
      wikiUrls.add("https://en.wikipedia.org/wiki/Tokyo");
      wikiUrls.add("https://en.wikipedia.org/wiki/Beijing");
      wikiUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
      wikiUrls.add("https://en.wikipedia.org/wiki/Brasília");
      wikiUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
      wikiUrls.add("https://en.wikipedia.org/wiki/Ottawa");
      wikiUrls.add("https://en.wikipedia.org/wiki/Cairo");
      wikiUrls.add("https://en.wikipedia.org/wiki/Accra");
      // The shuffle runs only after all three lists are complete, because it swaps the same
      // positions in each list.
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level2")) {
      cityImages.add(R.mipmap.canberra);
      cityImages.add(R.mipmap.wellington);
      cityImages.add(R.mipmap.paris);
      cityImages.add(R.mipmap.berlin);
      cityImages.add(R.mipmap.pyongyang);
      cityImages.add(R.mipmap.singapore);
      cityImages.add(R.mipmap.santiago);
      cityImages.add(R.mipmap.montevideo);
      cityImages.add(R.mipmap.mexico_city);
      cityImages.add(R.mipmap.havana);
      QuizViewUtils.addStringResource(this, R.string.canberra, cityNames);
      QuizViewUtils.addStringResource(this, R.string.wellington, cityNames);
      QuizViewUtils.addStringResource(this, R.string.paris, cityNames);
      QuizViewUtils.addStringResource(this, R.string.berlin, cityNames);
      QuizViewUtils.addStringResource(this, R.string.pyongyang, cityNames);
      QuizViewUtils.addStringResource(this, R.string.singapore, cityNames);
      QuizViewUtils.addStringResource(this, R.string.santiago, cityNames);
      QuizViewUtils.addStringResource(this, R.string.montevideo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.mexico_city, cityNames);
      QuizViewUtils.addStringResource(this, R.string.havana, cityNames);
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
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level3")) {
      cityImages.add(R.mipmap.rome);
      cityImages.add(R.mipmap.warsaw);
      cityImages.add(R.mipmap.nairobi);
      cityImages.add(R.mipmap.tripoli);
      cityImages.add(R.mipmap.seoul);
      cityImages.add(R.mipmap.new_delhi);
      cityImages.add(R.mipmap.bogota);
      cityImages.add(R.mipmap.quito);
      cityImages.add(R.mipmap.kingston);
      cityImages.add(R.mipmap.panama_city);
      QuizViewUtils.addStringResource(this, R.string.rome, cityNames);
      QuizViewUtils.addStringResource(this, R.string.warsaw, cityNames);
      QuizViewUtils.addStringResource(this, R.string.nairobi, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tripoli, cityNames);
      QuizViewUtils.addStringResource(this, R.string.seoul, cityNames);
      QuizViewUtils.addStringResource(this, R.string.new_delhi, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bogota, cityNames);
      QuizViewUtils.addStringResource(this, R.string.quito, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kingston, cityNames);
      QuizViewUtils.addStringResource(this, R.string.panama_city, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Rome");
      wikiUrls.add("https://en.wikipedia.org/wiki/Warsaw");
      wikiUrls.add("https://en.wikipedia.org/wiki/Nairobi");
      wikiUrls.add("https://en.wikipedia.org/wiki/Tripoli");
      wikiUrls.add("https://en.wikipedia.org/wiki/Seoul");
      wikiUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
      wikiUrls.add("https://en.wikipedia.org/wiki/Bogotá");
      wikiUrls.add("https://en.wikipedia.org/wiki/Quito");
      wikiUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
      wikiUrls.add("https://en.wikipedia.org/wiki/Panama_City");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level4")) {
      cityImages.add(R.mipmap.lisbon);
      cityImages.add(R.mipmap.amsterdam);
      cityImages.add(R.mipmap.rabat);
      cityImages.add(R.mipmap.abuja);
      cityImages.add(R.mipmap.tehran);
      cityImages.add(R.mipmap.baghdad);
      cityImages.add(R.mipmap.la_paz);
      cityImages.add(R.mipmap.caracas);
      cityImages.add(R.mipmap.san_jose);
      cityImages.add(R.mipmap.prague);
      QuizViewUtils.addStringResource(this, R.string.lisbon, cityNames);
      QuizViewUtils.addStringResource(this, R.string.amsterdam, cityNames);
      QuizViewUtils.addStringResource(this, R.string.rabat, cityNames);
      QuizViewUtils.addStringResource(this, R.string.abuja, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tehran, cityNames);
      QuizViewUtils.addStringResource(this, R.string.baghdad, cityNames);
      QuizViewUtils.addStringResource(this, R.string.la_paz, cityNames);
      QuizViewUtils.addStringResource(this, R.string.caracas, cityNames);
      QuizViewUtils.addStringResource(this, R.string.san_jose, cityNames);
      QuizViewUtils.addStringResource(this, R.string.prague, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Lisbon");
      wikiUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
      wikiUrls.add("https://en.wikipedia.org/wiki/Rabat");
      wikiUrls.add("https://en.wikipedia.org/wiki/Abuja");
      wikiUrls.add("https://en.wikipedia.org/wiki/Tehran");
      wikiUrls.add("https://en.wikipedia.org/wiki/Baghdad");
      wikiUrls.add("https://en.wikipedia.org/wiki/La_Paz");
      wikiUrls.add("https://en.wikipedia.org/wiki/Caracas");
      wikiUrls.add("https://en.wikipedia.org/wiki/San_José,_Costa_Rica");
      wikiUrls.add("https://en.wikipedia.org/wiki/Prague");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level5")) {
      cityImages.add(R.mipmap.copenhagen);
      cityImages.add(R.mipmap.stockholm);
      cityImages.add(R.mipmap.cape_town);
      cityImages.add(R.mipmap.addis_ababa);
      cityImages.add(R.mipmap.jerusalem);
      cityImages.add(R.mipmap.abu_dhabi);
      cityImages.add(R.mipmap.georgetown);
      cityImages.add(R.mipmap.asuncion);
      cityImages.add(R.mipmap.st_johns);
      cityImages.add(R.mipmap.nassau);
      QuizViewUtils.addStringResource(this, R.string.copenhagen, cityNames);
      QuizViewUtils.addStringResource(this, R.string.stockholm, cityNames);
      QuizViewUtils.addStringResource(this, R.string.cape_town, cityNames);
      QuizViewUtils.addStringResource(this, R.string.addis_ababa, cityNames);
      QuizViewUtils.addStringResource(this, R.string.jerusalem, cityNames);
      QuizViewUtils.addStringResource(this, R.string.abu_dhabi, cityNames);
      QuizViewUtils.addStringResource(this, R.string.georgetown, cityNames);
      QuizViewUtils.addStringResource(this, R.string.asuncion, cityNames);
      QuizViewUtils.addStringResource(this, R.string.st_johns, cityNames);
      QuizViewUtils.addStringResource(this, R.string.nassau, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
      wikiUrls.add("https://en.wikipedia.org/wiki/Stockholm");
      wikiUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
      wikiUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
      wikiUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
      wikiUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
      wikiUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
      wikiUrls.add("https://en.wikipedia.org/wiki/Asunción");
      wikiUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
      wikiUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level6")) {
      cityImages.add(R.mipmap.bern);
      cityImages.add(R.mipmap.ankara);
      cityImages.add(R.mipmap.kiev);
      cityImages.add(R.mipmap.bratislava);
      cityImages.add(R.mipmap.algiers);
      cityImages.add(R.mipmap.luanda);
      cityImages.add(R.mipmap.porto_novo);
      cityImages.add(R.mipmap.kabul);
      cityImages.add(R.mipmap.yerevan);
      cityImages.add(R.mipmap.baku);
      QuizViewUtils.addStringResource(this, R.string.bern, cityNames);
      QuizViewUtils.addStringResource(this, R.string.ankara, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kiev, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bratislava, cityNames);
      QuizViewUtils.addStringResource(this, R.string.algiers, cityNames);
      QuizViewUtils.addStringResource(this, R.string.luanda, cityNames);
      QuizViewUtils.addStringResource(this, R.string.porto_novo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kabul, cityNames);
      QuizViewUtils.addStringResource(this, R.string.yerevan, cityNames);
      QuizViewUtils.addStringResource(this, R.string.baku, cityNames);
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
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level7")) {
      cityImages.add(R.mipmap.lima);
      cityImages.add(R.mipmap.paramaribo);
      cityImages.add(R.mipmap.london);
      cityImages.add(R.mipmap.athens);
      cityImages.add(R.mipmap.brussels);
      cityImages.add(R.mipmap.gaborone);
      cityImages.add(R.mipmap.chisinau);
      cityImages.add(R.mipmap.gitega);
      cityImages.add(R.mipmap.manama);
      cityImages.add(R.mipmap.dhaka);
      QuizViewUtils.addStringResource(this, R.string.lima, cityNames);
      QuizViewUtils.addStringResource(this, R.string.paramaribo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.london, cityNames);
      QuizViewUtils.addStringResource(this, R.string.athens, cityNames);
      QuizViewUtils.addStringResource(this, R.string.brussels, cityNames);
      QuizViewUtils.addStringResource(this, R.string.gaborone, cityNames);
      QuizViewUtils.addStringResource(this, R.string.chisinau, cityNames);
      QuizViewUtils.addStringResource(this, R.string.gitega, cityNames);
      QuizViewUtils.addStringResource(this, R.string.manama, cityNames);
      QuizViewUtils.addStringResource(this, R.string.dhaka, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Lima");
      wikiUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
      wikiUrls.add("https://en.wikipedia.org/wiki/City_of_London");
      wikiUrls.add("https://en.wikipedia.org/wiki/Athens");
      wikiUrls.add("https://en.wikipedia.org/wiki/Brussels");
      wikiUrls.add("https://en.wikipedia.org/wiki/Gaborone");
      wikiUrls.add("https://en.wikipedia.org/wiki/Chișinău");
      wikiUrls.add("https://en.wikipedia.org/wiki/Gitega");
      wikiUrls.add("https://en.wikipedia.org/wiki/Manama");
      wikiUrls.add("https://en.wikipedia.org/wiki/Dhaka");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level8")) {
      cityImages.add(R.mipmap.thimphu);
      cityImages.add(R.mipmap.bridgetown);
      cityImages.add(R.mipmap.belmopan);
      cityImages.add(R.mipmap.roseau);
      cityImages.add(R.mipmap.budapest);
      cityImages.add(R.mipmap.belgrade);
      cityImages.add(R.mipmap.zagreb);
      cityImages.add(R.mipmap.oslo);
      cityImages.add(R.mipmap.praia);
      cityImages.add(R.mipmap.yaounde);
      QuizViewUtils.addStringResource(this, R.string.thimphu, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bridgetown, cityNames);
      QuizViewUtils.addStringResource(this, R.string.belmopan, cityNames);
      QuizViewUtils.addStringResource(this, R.string.roseau, cityNames);
      QuizViewUtils.addStringResource(this, R.string.budapest, cityNames);
      QuizViewUtils.addStringResource(this, R.string.belgrade, cityNames);
      QuizViewUtils.addStringResource(this, R.string.zagreb, cityNames);
      QuizViewUtils.addStringResource(this, R.string.oslo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.praia, cityNames);
      QuizViewUtils.addStringResource(this, R.string.yaounde, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Thimphu");
      wikiUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
      wikiUrls.add("https://en.wikipedia.org/wiki/Belmopan");
      wikiUrls.add("https://en.wikipedia.org/wiki/Roseau");
      wikiUrls.add("https://en.wikipedia.org/wiki/Budapest");
      wikiUrls.add("https://en.wikipedia.org/wiki/Belgrade");
      wikiUrls.add("https://en.wikipedia.org/wiki/Zagreb");
      wikiUrls.add("https://en.wikipedia.org/wiki/Oslo");
      wikiUrls.add("https://en.wikipedia.org/wiki/Praia");
      wikiUrls.add("https://en.wikipedia.org/wiki/Yaoundé");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level9")) {
      cityImages.add(R.mipmap.bandar_seri_begawan);
      cityImages.add(R.mipmap.phnom_penh);
      cityImages.add(R.mipmap.tbilisi);
      cityImages.add(R.mipmap.santo_domingo);
      cityImages.add(R.mipmap.san_salvador);
      cityImages.add(R.mipmap.bucharest);
      cityImages.add(R.mipmap.skopje);
      cityImages.add(R.mipmap.sofia);
      cityImages.add(R.mipmap.bangui);
      cityImages.add(R.mipmap.djamena);
      QuizViewUtils.addStringResource(this, R.string.bandar_seri_begawan, cityNames);
      QuizViewUtils.addStringResource(this, R.string.phnom_penh, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tbilisi, cityNames);
      QuizViewUtils.addStringResource(this, R.string.santo_domingo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.san_salvador, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bucharest, cityNames);
      QuizViewUtils.addStringResource(this, R.string.skopje, cityNames);
      QuizViewUtils.addStringResource(this, R.string.sofia, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bangui, cityNames);
      QuizViewUtils.addStringResource(this, R.string.djamena, cityNames);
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
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level10")) {
      cityImages.add(R.mipmap.moroni);
      cityImages.add(R.mipmap.jakarta);
      cityImages.add(R.mipmap.amman);
      cityImages.add(R.mipmap.nur_sultan);
      cityImages.add(R.mipmap.st_george);
      cityImages.add(R.mipmap.guatemala_city);
      cityImages.add(R.mipmap.ljubljana);
      cityImages.add(R.mipmap.tirana);
      cityImages.add(R.mipmap.monaco);
      cityImages.add(R.mipmap.kuwait_city);
      QuizViewUtils.addStringResource(this, R.string.moroni, cityNames);
      QuizViewUtils.addStringResource(this, R.string.jakarta, cityNames);
      QuizViewUtils.addStringResource(this, R.string.amman, cityNames);
      QuizViewUtils.addStringResource(this, R.string.nur_sultan, cityNames);
      QuizViewUtils.addStringResource(this, R.string.st_george, cityNames);
      QuizViewUtils.addStringResource(this, R.string.guatemala_city, cityNames);
      QuizViewUtils.addStringResource(this, R.string.ljubljana, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tirana, cityNames);
      QuizViewUtils.addStringResource(this, R.string.monaco, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kuwait_city, cityNames);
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
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level11")) {
      cityImages.add(R.mipmap.andorra_la_vella);
      cityImages.add(R.mipmap.vienna);
      cityImages.add(R.mipmap.kinshasa);
      cityImages.add(R.mipmap.podgorica);
      cityImages.add(R.mipmap.bishkek);
      cityImages.add(R.mipmap.vientiane);
      cityImages.add(R.mipmap.beirut);
      cityImages.add(R.mipmap.port_au_prince);
      cityImages.add(R.mipmap.doha);
      cityImages.add(R.mipmap.managua);
      QuizViewUtils.addStringResource(this, R.string.andorra_la_vella, cityNames);
      QuizViewUtils.addStringResource(this, R.string.vienna, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kinshasa, cityNames);
      QuizViewUtils.addStringResource(this, R.string.podgorica, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bishkek, cityNames);
      QuizViewUtils.addStringResource(this, R.string.vientiane, cityNames);
      QuizViewUtils.addStringResource(this, R.string.beirut, cityNames);
      QuizViewUtils.addStringResource(this, R.string.port_au_prince, cityNames);
      QuizViewUtils.addStringResource(this, R.string.doha, cityNames);
      QuizViewUtils.addStringResource(this, R.string.managua, cityNames);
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
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level12")) {
      cityImages.add(R.mipmap.minsk);
      cityImages.add(R.mipmap.sarajevo);
      cityImages.add(R.mipmap.nicosia);
      cityImages.add(R.mipmap.djibouti);
      cityImages.add(R.mipmap.malabo);
      cityImages.add(R.mipmap.asmara);
      cityImages.add(R.mipmap.tallinn);
      cityImages.add(R.mipmap.helsinki);
      cityImages.add(R.mipmap.reykjavik);
      cityImages.add(R.mipmap.suva);
      QuizViewUtils.addStringResource(this, R.string.minsk, cityNames);
      QuizViewUtils.addStringResource(this, R.string.sarajevo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.nicosia, cityNames);
      QuizViewUtils.addStringResource(this, R.string.djibouti, cityNames);
      QuizViewUtils.addStringResource(this, R.string.malabo, cityNames);
      QuizViewUtils.addStringResource(this, R.string.asmara, cityNames);
      QuizViewUtils.addStringResource(this, R.string.tallinn, cityNames);
      QuizViewUtils.addStringResource(this, R.string.helsinki, cityNames);
      QuizViewUtils.addStringResource(this, R.string.reykjavik, cityNames);
      QuizViewUtils.addStringResource(this, R.string.suva, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Minsk");
      wikiUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
      wikiUrls.add("https://en.wikipedia.org/wiki/Nicosia");
      wikiUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
      wikiUrls.add("https://en.wikipedia.org/wiki/Malabo");
      wikiUrls.add("https://en.wikipedia.org/wiki/Asmara");
      wikiUrls.add("https://en.wikipedia.org/wiki/Tallinn");
      wikiUrls.add("https://en.wikipedia.org/wiki/Helsinki");
      wikiUrls.add("https://en.wikipedia.org/wiki/Reykjavík");
      wikiUrls.add("https://en.wikipedia.org/wiki/Suva");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level13")) {
      cityImages.add(R.mipmap.dublin);
      cityImages.add(R.mipmap.riga);
      cityImages.add(R.mipmap.vaduz);
      cityImages.add(R.mipmap.lobamba);
      cityImages.add(R.mipmap.libreville);
      cityImages.add(R.mipmap.banjul);
      cityImages.add(R.mipmap.conakry);
      cityImages.add(R.mipmap.kuala_lumpur);
      cityImages.add(R.mipmap.male);
      cityImages.add(R.mipmap.vatican_city);
      QuizViewUtils.addStringResource(this, R.string.dublin, cityNames);
      QuizViewUtils.addStringResource(this, R.string.riga, cityNames);
      QuizViewUtils.addStringResource(this, R.string.vaduz, cityNames);
      QuizViewUtils.addStringResource(this, R.string.lobamba, cityNames);
      QuizViewUtils.addStringResource(this, R.string.libreville, cityNames);
      QuizViewUtils.addStringResource(this, R.string.banjul, cityNames);
      QuizViewUtils.addStringResource(this, R.string.conakry, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kuala_lumpur, cityNames);
      QuizViewUtils.addStringResource(this, R.string.male, cityNames);
      QuizViewUtils.addStringResource(this, R.string.vatican_city, cityNames);
      wikiUrls.add("https://en.wikipedia.org/wiki/Dublin");
      wikiUrls.add("https://en.wikipedia.org/wiki/Riga");
      wikiUrls.add("https://en.wikipedia.org/wiki/Vaduz");
      wikiUrls.add("https://en.wikipedia.org/wiki/Lobamba");
      wikiUrls.add("https://en.wikipedia.org/wiki/Libreville");
      wikiUrls.add("https://en.wikipedia.org/wiki/Banjul");
      wikiUrls.add("https://en.wikipedia.org/wiki/Conakry");
      wikiUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
      wikiUrls.add("https://en.wikipedia.org/wiki/Malé");
      wikiUrls.add("https://en.wikipedia.org/wiki/Vatican_City");
      shuffleLevel();
    } else if (levelName.equalsIgnoreCase("Level14")) {
      cityImages.add(R.mipmap.basseterre);
      cityImages.add(R.mipmap.castries);
      cityImages.add(R.mipmap.vilnius);
      cityImages.add(R.mipmap.luxembourg_city);
      cityImages.add(R.mipmap.valletta);
      cityImages.add(R.mipmap.bissau);
      cityImages.add(R.mipmap.maseru);
      cityImages.add(R.mipmap.naypyidaw);
      cityImages.add(R.mipmap.kathmandu);
      cityImages.add(R.mipmap.muscat);
      QuizViewUtils.addStringResource(this, R.string.basseterre, cityNames);
      QuizViewUtils.addStringResource(this, R.string.castries, cityNames);
      QuizViewUtils.addStringResource(this, R.string.vilnius, cityNames);
      QuizViewUtils.addStringResource(this, R.string.luxembourg_city, cityNames);
      QuizViewUtils.addStringResource(this, R.string.valletta, cityNames);
      QuizViewUtils.addStringResource(this, R.string.bissau, cityNames);
      QuizViewUtils.addStringResource(this, R.string.maseru, cityNames);
      QuizViewUtils.addStringResource(this, R.string.naypyidaw, cityNames);
      QuizViewUtils.addStringResource(this, R.string.kathmandu, cityNames);
      QuizViewUtils.addStringResource(this, R.string.muscat, cityNames);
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
      // This is the last level branch. It shuffles in the same way as the others.
      shuffleLevel();
    }

    // Question number followed by the level's total
    StringBuilder progress = new StringBuilder();
    // appendProgress receives the current index, the value 1 and the separator " / ", and writes
    // into the shared builder.
    StringFormatter.appendProgress(correctIndex, 1, " / ", progress);
    // The level's city count is appended after whatever appendProgress wrote, so for a ten-city
    // level the text ends with 10.
    progressText.setText(progress.append(cityNames.size()).toString());
    // random must exist before nextQuestion runs, because every draw there uses it.
    random = new Random();
    nextQuestion();

    // Listener indices 0 to 3 are the same slot numbers nextQuestion stores in correctButton and
    // the wrong-answer slot fields.
    optionButtonA.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 0));
    optionButtonB.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 1));
    optionButtonC.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 2));
    optionButtonD.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 3));
    // The hint view uses a separate IndexedClickListener with index 4, which is built without this
    // activity. The back arrow also uses 4, but on PlayLevelsClickListener.
    hintsView.setOnClickListener(new IndexedClickListener(4));
    backArrow.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 4));
    forwardArrow.setOnClickListener(new PlayLevelsClickListener(PlayLevels.this, 5));

    registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    // startTime is taken after all setup has finished, so the time spent building the lists is not
    // included.
    startTime = System.currentTimeMillis();

    // The banner loads only while the "showAds" preference is true or absent. The rewarded ad
    // loads either way.
    if (prefs.getBoolean("showAds", true)) {
      loadBannerAd();
    }
    loadRewardedAd();
  }

  /**
   * Frees the ad objects, the receiver registration and the media player before calling the
   * superclass.
   */
  @Override
  public final void onDestroy() {
    if (bannerAd != null) {
      bannerAd.destroy();
    }

    // The rewarded ad field is set to null after destroy so that no later code reuses the
    // destroyed instance.
    if (rewardedAd != null) {
      rewardedAd.destroy();
      rewardedAd = null;
    }

    // A failure to unregister is printed and swallowed, so the media player is still released.
    try {
      unregisterReceiver(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (soundPlayer != null) {
      // The player is set to null after release, so handleAnswer's null check skips sound if it
      // runs after this point.
      soundPlayer.release();
      soundPlayer = null;
    }
    super.onDestroy();
  }

  /**
   * Catches the back key and asks the player to confirm before leaving the quiz. All other keys go
   * to the default handling.
   */
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      AlertDialog.Builder quitDialog = new AlertDialog.Builder(PlayLevels.this);
      quitDialog.setIcon(R.mipmap.ic_launcher);
      quitDialog.setTitle(R.string.exit);
      quitDialog.setMessage(getString(R.string.closequiz));
      // A null listener on the negative button means "No" just dismisses the dialog.
      quitDialog.setNegativeButton(R.string.no, null);
      // Only the positive button acts, by passing code 0 to PlayLevelsDialogListener.
      quitDialog.setPositiveButton(R.string.Ok, new PlayLevelsDialogListener(PlayLevels.this, 0));
      quitDialog.show();
      // Returning true marks the back press as handled, so the default back behaviour does not run
      // here.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Builds a two-button dialog on the given activity from resource IDs written as plain numbers.
   * Its positive button passes code 1 to PlayLevelsDialogListener, and its negative button only
   * dismisses.
   */
  public static void showHelpDialog(PlayLevels playlevels) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playlevels);
    dialogBuilder.setIcon(R.mipmap.ic_launcher);
    dialogBuilder.setTitle(2131951789);
    dialogBuilder.setMessage(playlevels.getString(2131952144));
    dialogBuilder.setNegativeButton(2131951939, null);
    dialogBuilder.setPositiveButton(2131952156, new PlayLevelsDialogListener(playlevels, 1));
    dialogBuilder.show();
  }

  /**
   * Builds a dialog with only a positive button. That button passes code 2 to
   * PlayLevelsDialogListener, so this dialog has no button that only dismisses.
   */
  public static void showInfoDialog(PlayLevels playlevels) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playlevels);
    dialogBuilder.setIcon(R.mipmap.ic_launcher);
    dialogBuilder.setTitle(2131951808);
    dialogBuilder.setMessage(playlevels.getString(2131951940));
    dialogBuilder.setPositiveButton(R.string.Ok, new PlayLevelsDialogListener(playlevels, 2));
    dialogBuilder.show();
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  /**
   * The hint balance is read from preferences again each time the activity comes back to the
   * front. This way the counter shows any value written to prefs while it was hidden, falling back
   * to DEFAULT_HINTS.
   */
  @Override
  public final void onResume() {
    super.onResume();
    hints = prefs.getInt("hints", DEFAULT_HINTS);
    QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints, hintsView);
  }
}
