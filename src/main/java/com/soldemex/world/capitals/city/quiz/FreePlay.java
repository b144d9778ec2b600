/*
 * Runs a free-play quiz screen that shows one city picture at a time and asks the player to pick
 * its name from four answer buttons. onCreate fills three parallel lists (picture ids, display
 * names and page address strings) with 140 entries each in the same order, shuffles them together
 * with shuffleCities, and then calls showNextQuestion for the entry at currentIndex.
 * showNextQuestion draws three other distinct entries as wrong answers, puts all four names on
 * random buttons and records the right button in correctSlot. checkAnswer compares a clicked slot
 * number against correctSlot, closes the canAnswer gate, colours the buttons and starts a
 * QuizCountdown. Settings and counters come from one SharedPreferences file, and ad objects
 * created in onCreate are destroyed, together with the media player, in onDestroy.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.FreePlayClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.FreePlayClickListener2;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.FreePlayInterstitialAdListener;
import app.quiz.ui.FreePlayAdListener;
import app.quiz.ui.RewardedAdDispatcher;

public class FreePlay extends AppCompatActivity {

    /**
     * Hints the player has left, read from the "hints" preference in onCreate and again in every
     * onResume, and shown in hintsText; when the preference is missing it falls back to maxHints.
     */
    public int hints;
    public AlertDialog pendingDialog;

    /**
     * Fallback hint count used whenever the "hints" preference has not been stored yet, so a first
     * run starts with 20 hints.
     */
    public final int maxHints = 20;

    public String league;
    public ImageView flagView;
    public TextView progressText;

    public TextView hintsText;
    /**
     * Number of right answers in this session; it starts at 0 and, within this class, only the
     * right-answer branch of checkAnswer increments it, once per accepted click.
     */
    public int correctCount = 0;

    /**
     * Button slots, 0 to 3 for buttons A to D, that showNextQuestion gave to the first and second
     * wrong answers; the third wrong answer's slot is computed but not kept in a field.
     */
    public int decoyOneSlot;
    public int decoyTwoSlot;
    public int retryCount;

    /**
     * Position in the shuffled lists of the city being asked; it starts at 0 and no method in this
     * class changes it, so after onCreate the question shown is the first entry left by
     * shuffleCities.
     */
    public int currentIndex = 0;
    /**
     * Display names, kept index-aligned with imageIds and cityUrls: entry k of each list describes
     * the same city, and shuffleCities swaps all three together to keep that true.
     */
    public ArrayList<String> cityNames;

    public ArrayList<String> cityUrls;
    /**
     * Raw list of drawable resource ids; the ints are stored boxed, so reads cast each element
     * back to Integer before use.
     */
    public ArrayList imageIds;

    /**
     * Slot of the right answer for the current question, 0 to 3 meaning buttons A to D;
     * showNextQuestion sets it and checkAnswer compares the clicked slot against it.
     */
    public int correctSlot;
    public Button buttonA, buttonB, buttonC, buttonD;
    public int answerStreak;

    /**
     * List indices, not slots, of the three wrong answers; showNextQuestion guarantees they differ
     * from each other and from currentIndex.
     */
    public int decoyOne;
    public int decoyTwo;
    public int decoyThree;

    /**
     * Created in onCreate just before the first showNextQuestion call and used only to lay out
     * questions; shuffleCities draws from ThreadLocalRandom instead.
     */
    public Random random;
    public SharedPreferences prefs;
    public int hintsUsed;
    /**
     * Both flags are read from preferences in onCreate and default to true when no value is
     * stored.
     */
    public boolean soundOn;
    public boolean vibrationOn;

    public long freePlayTotal;
    public long freePlayBestTime;

    public Intent launchIntent;

    /**
     * Answer sound created in onCreate; the same clip plays for right and wrong answers. It is
     * released and set to null in onDestroy, and MediaPlayer.create can return null, which is why
     * checkAnswer checks it before starting.
     */
    public MediaPlayer player;
    public Vibrator vibrator;

    /**
     * Boxed flag that lets only one answer count per question; it starts true and checkAnswer sets
     * it to false on the first accepted click, so extra taps do nothing. No method in this class
     * sets it back to true.
     */
    public Boolean canAnswer = true;
    /**
     * Wall-clock milliseconds captured at the end of onCreate, after the lists, the shuffle and
     * the first question are ready, so setup time is not included.
     */
    public long startTime = 0;

    /**
     * Ad handles created by the load methods and destroyed in onDestroy; each may still be null
     * there if its load method never ran.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public MaxAdView bannerAd;

    /**
     * Builds and shows a yes/no dialog on the given activity; the Yes button forwards to
     * FreePlayClickListener with code 1, while No has a null listener and so only closes the
     * dialog, because AlertDialog buttons dismiss it by default.
     */
    public static void showConfirmDialog(FreePlay freePlay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(freePlay);
        builder.setIcon(R.drawable.ic_launcher_background);
        builder.setTitle(R.string.confirm_dialog_title);
        builder.setMessage(freePlay.getString(R.string.confirm_dialog_message));
        builder.setNegativeButton(R.string.no_text, null);
        builder.setPositiveButton(R.string.yes_text, new FreePlayClickListener(freePlay, 1));
        builder.show();
    }

    /**
     * Shows the general rules in a dialog with one OK button, which forwards to
     * FreePlayClickListener with code 2; there is no second button, so OK is the only action
     * offered.
     */
    public static void showInfoDialog(FreePlay freePlay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(freePlay);
        builder.setIcon(R.drawable.ic_launcher_background);
        builder.setTitle(R.string.instructions);
        builder.setMessage(freePlay.getString(R.string.rules_general));
        builder.setPositiveButton(R.string.ok_button_text, new FreePlayClickListener(freePlay, 2));
        builder.show();
    }

    /**
     * Judges the answer on the button with slot number buttonClicked. Only the first call while
     * canAnswer is true does anything; it marks the clicked button red when it is wrong, always
     * marks the button at correctSlot green, and then starts a QuizCountdown. Example: correctSlot
     * 0 and a click on slot 2 give a wrong-answer vibration and shake, buttonC in the wrong shape,
     * buttonA in the correct shape, and correctCount unchanged.
     */
    public final void checkAnswer(int buttonClicked) {

        if (canAnswer) {
            // Closing the gate before any feedback means a second tap that arrives while the
            // colours and sound are playing is ignored instead of counted twice.
            canAnswer = false;
            // All four buttons are made visible again so that a button hidden earlier cannot hide
            // the green marking of the right answer or the red marking of a wrong one.
            buttonA.setVisibility(View.VISIBLE);
            buttonB.setVisibility(View.VISIBLE);
            buttonC.setVisibility(View.VISIBLE);
            buttonD.setVisibility(View.VISIBLE);

            // The streak counter is set to 0 on every accepted answer, whether it is right or
            // wrong.
            answerStreak = 0;

            // Slot numbers match the order of the buttons: 0 is A, 1 is B, 2 is C and 3 is D, the
            // same numbering showNextQuestion writes into correctSlot.
            if (buttonClicked == correctSlot) {

                if (soundOn && player != null) {
                    player.start();
                }
                correctCount++;
            } else {

                // The wrong branch plays the same clip as the right branch; what sets the two
                // apart is the vibration, the red button and the shaking picture.
                if (soundOn && player != null) {
                    player.start();
                }

                if (vibrationOn) {
                    // One vibration of 300 milliseconds at the device's default strength;
                    // VibrationEffect requires API level 26 or later.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }


                // Any value other than 0, 1 or 2 falls through to buttonD, so only the numbers 0
                // to 3 map to distinct buttons.
                if (buttonClicked == 0) {
                    buttonA.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_button_wrong_shape, null));
                } else if (buttonClicked == 1) {
                    buttonB.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_button_wrong_shape, null));
                } else if (buttonClicked == 2) {
                    buttonC.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_button_wrong_shape, null));
                } else {
                    buttonD.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_button_wrong_shape, null));
                }

                // Shakes the picture by starting it 20 pixels to the left and bouncing it back to
                // 0 over 650 milliseconds, playing once; any exception is printed rather than
                // thrown, so the correct-answer marking and the countdown below still run.
                try {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(flagView, "translationX", -20f, 0f);
                    objectAnimator.setDuration(650);
                    BounceInterpolator bounceInterpolator = new BounceInterpolator();
                    objectAnimator.setInterpolator(bounceInterpolator);
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // This runs after both branches, so a wrong answer shows the red button and the green
            // right button side by side; on a right answer the clicked button is simply the green
            // one.
            if (correctSlot == 0) {
                buttonA.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_corret_shape, null));
            } else if (correctSlot == 1) {
                buttonB.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_corret_shape, null));
            } else if (correctSlot == 2) {
                buttonC.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_corret_shape, null));
            } else {
                buttonD.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.answer_corret_shape, null));
            }

            // Started after every accepted answer, right or wrong, with this activity and the
            // argument 0; whatever follows the answer on screen is driven from that countdown
            // object, not from this method.
            new QuizCountdown(this, 0).start();
        }
    }


    /**
     * Creates the banner ad view and passes the ad container to FreePlayAdListener instead of
     * adding the view here, so the listener decides when and how the banner enters the layout.
     */
    public final void loadBannerAd()
    {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        bannerAd.setListener(new FreePlayAdListener(this, adContainer));

        // Auto refresh is switched on before the first load, so the banner keeps requesting new
        // ads after the initial one without further calls from this class.
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Creates the interstitial and attaches its listener before loading, so load callbacks reach
     * FreePlayInterstitialAdListener with this activity; it runs only when the "showAds"
     * preference is true.
     */
    public final void loadInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(new FreePlayInterstitialAdListener(this));

        if(interstitialAd != null){
            interstitialAd.loadAd();
        }
    }

    /**
     * Gets the rewarded ad through MaxRewardedAd.getInstance with this activity, sets a
     * RewardedAdDispatcher with code 0 and loads it; unlike the other two ad types, onCreate calls
     * this whether or not ads are switched off.
     */
    public final void loadRewardedAd()
    {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this, 0));

        if(rewardedAd != null){
            rewardedAd.loadAd();
        }
    }

    /**
     * Lays out the question for currentIndex: it sets the picture, chooses three distinct
     * wrong-answer indices, then assigns the right name and the three wrong names to four distinct
     * button slots. It needs random set and at least four entries in cityNames; with three or
     * fewer, the loop for the third wrong answer can never find a free index and would spin
     * forever.
     */
    public final void showNextQuestion() {

        // The raw list returns Object, so the element is cast to Integer and unboxed into the int
        // resource id that setBackgroundResource takes.
        flagView.setBackgroundResource((Integer) imageIds.get(currentIndex));

        // decoyOne holds the list index of the first wrong answer. Each loop redraws until it
        // gets an index not already used by the correct city or an earlier decoy. With the 140
        // entries built in onCreate, a redraw is rare.
        do {
            decoyOne = random.nextInt(cityNames.size());
        } while (decoyOne == currentIndex);

        do {
            decoyTwo = random.nextInt(cityNames.size());
        } while (decoyTwo == currentIndex || decoyTwo == decoyOne);

        do {
            decoyThree = random.nextInt(cityNames.size());
        } while (decoyThree == currentIndex || decoyThree == decoyTwo || decoyThree == decoyOne);


        // The right answer's slot is drawn first and uniformly from 0 to 3; the wrong answers then
        // take the remaining slots, so each button is equally likely to hold the right name.
        int correctSlotIndex = random.nextInt(4);

        if (correctSlotIndex == 0) {
            buttonA.setText(cityNames.get(currentIndex));
            correctSlot = 0;
        } else if (correctSlotIndex == 1) {
            buttonB.setText(cityNames.get(currentIndex));
            correctSlot = 1;
        } else if (correctSlotIndex == 2) {
            buttonC.setText(cityNames.get(currentIndex));
            correctSlot = 2;
        } else {
            buttonD.setText(cityNames.get(currentIndex));
            correctSlot = 3;
        }

        int oneSlotIndex;
        // Redraws until the slot differs from the right answer's slot; on average 4/3 draws are
        // needed, since 3 of the 4 values are accepted each time.
        do {
            oneSlotIndex = random.nextInt(4);
        } while (oneSlotIndex == correctSlotIndex);

        if (oneSlotIndex == 0) {
            buttonA.setText(cityNames.get(decoyOne));
            decoyOneSlot = 0;
        } else if (oneSlotIndex == 1) {
            buttonB.setText(cityNames.get(decoyOne));
            decoyOneSlot = 1;
        } else if (oneSlotIndex == 2) {
            buttonC.setText(cityNames.get(decoyOne));
            decoyOneSlot = 2;
        } else {
            buttonD.setText(cityNames.get(decoyOne));
            decoyOneSlot = 3;
        }

        int twoSlotIndex;
        do {
            // Redraws until the slot avoids both slots already taken, so two of the four values
            // are accepted each time. Example: right answer in slot 2 and first wrong answer in
            // slot 0 leave 1 and 3.
            twoSlotIndex = random.nextInt(4);
        } while (twoSlotIndex == oneSlotIndex || twoSlotIndex == correctSlotIndex);

        if (twoSlotIndex == 0) {
            buttonA.setText(cityNames.get(decoyTwo));
            decoyTwoSlot = 0;
        } else if (twoSlotIndex == 1) {
            buttonB.setText(cityNames.get(decoyTwo));
            decoyTwoSlot = 1;
        } else if (twoSlotIndex == 2) {
            buttonC.setText(cityNames.get(decoyTwo));
            decoyTwoSlot = 2;
        } else if (twoSlotIndex == 3) {
            buttonD.setText(cityNames.get(decoyTwo));
            decoyTwoSlot = 3;
        }


        // The slots 0..3 sum to 6, so this is the one slot still unused
        int threeSlotIndex = 6 - correctSlotIndex - oneSlotIndex - twoSlotIndex;

        // Continuing that example with the second wrong answer in slot 3, the remaining slot is 6
        // - 2 - 0 - 3 = 1, so buttonB receives the third wrong name.
        if (threeSlotIndex == 0) {
            buttonA.setText(cityNames.get(decoyThree));
        } else if (threeSlotIndex == 1) {
            buttonB.setText(cityNames.get(decoyThree));
        } else if (threeSlotIndex == 2) {
            buttonC.setText(cityNames.get(decoyThree));
        } else if (threeSlotIndex == 3) {
            buttonD.setText(cityNames.get(decoyThree));
        }
    }


    /**
     * Shuffles the three parallel lists in place, Fisher-Yates style: going down from the last
     * index, each position is swapped with a random position at or below it, and the same pair of
     * indices is swapped in all three lists so entry k still describes one city. The lists must be
     * the same length; if one were shorter, a get or set on it would throw
     * IndexOutOfBoundsException. With 140 entries the first step uses i = 139 and an index from 0
     * to 139.
     */
    public final void shuffleCities() {

        Random rnd = ThreadLocalRandom.current();
        for (int i = imageIds.size() - 1; i > 0; i--) {
            // Generate a random index between 0 and i
            int index = rnd.nextInt(i + 1);

            // Swap elements at index and i in imageIds
            int tempImageId = (int) imageIds.get(index);
            // The element at i is cast to Integer so that set stores a boxed id, matching what the
            // raw list already holds.
            imageIds.set(index, (Integer) imageIds.get(i));
            imageIds.set(i, tempImageId);

            // Swap elements at index and i in cityNames
            String tempCityName = cityNames.get(index);
            cityNames.set(index, cityNames.get(i));
            cityNames.set(i, tempCityName);

            // Swap elements at index and i in cityUrls
            String tempCityUrl = cityUrls.get(index);
            cityUrls.set(index, cityUrls.get(i));
            cityUrls.set(i, tempCityUrl);
        }
    }


    /**
     * Builds the whole screen in a fixed order: it binds views, reads preferences, creates the
     * sound and vibrator, fills and shuffles the city lists, shows the first question, wires the
     * click listeners, records startTime and starts the ads. The shuffle must come after all three
     * lists are filled and before showNextQuestion, and random must exist before showNextQuestion
     * is called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free);



        // View lookups only work after setContentView has inflated the layout; placed earlier,
        // findViewById would return null.
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);
        flagView = findViewById(R.id.flagImageView);
        progressText = findViewById(R.id.progressText);

        ImageView hintsIcon = findViewById(R.id.ic_hint);
        hintsText = findViewById(R.id.hintsText);
        ImageView infoIcon = findViewById(R.id.info);

        // The extra is null when the launching intent does not carry a "league" value; this class
        // stores it without reading it again.
        league = getIntent().getStringExtra("league");

        // Every preference this screen reads comes from this single private preferences file,
        // including hints, hintsUsed, sound, vibration, free-play totals and the ad switch.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        hints = prefs.getInt("hints", maxHints);

        // Shows the hint count as soon as it is loaded; onResume repeats the same read and
        // display.
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints,  hintsText);

        hintsUsed = prefs.getInt("hintsUsed", 0);

        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);

        freePlayTotal = prefs.getLong("playFreePlay", 0L);
        // When nothing has been stored yet, the best time falls back to 1000000000.
        freePlayBestTime = prefs.getLong("freePlayBestTime", 1000000000);


        // Uses the application context rather than the activity, and the result can be null if the
        // clip cannot be loaded; checkAnswer guards against that.
        player =  MediaPlayer.create(getApplicationContext(), R.raw.answer);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Raw ArrayLists are assigned to the typed name and URL fields; they only ever receive
        // Strings here, so the typed reads elsewhere stay valid.
        cityNames = new ArrayList();
        imageIds = new ArrayList();
        cityUrls = new ArrayList();

        // Order matters: the picture added at position k here must match the name added at
        // position k below and the address string added at position k after that, because the
        // three lists are shuffled in step and read by the same index.
        imageIds.add(R.drawable.moscow);
        imageIds.add(R.drawable.madrid);
        imageIds.add(R.drawable.tokyo);
        imageIds.add(R.drawable.beijing);
        imageIds.add(R.drawable.buenos_aires);
        imageIds.add(R.drawable.brasilia);
        imageIds.add(R.drawable.washington);
        imageIds.add(R.drawable.ottawa);
        imageIds.add(R.drawable.cairo);
        imageIds.add(R.drawable.accra);
        imageIds.add(R.drawable.canberra);
        imageIds.add(R.drawable.wellington);
        imageIds.add(R.drawable.paris);
        imageIds.add(R.drawable.berlin);
        imageIds.add(R.drawable.pyongyang);
        imageIds.add(R.drawable.singapore);
        imageIds.add(R.drawable.santiago);
        imageIds.add(R.drawable.montevideo);
        imageIds.add(R.drawable.mexico_city);
        imageIds.add(R.drawable.havana);
        imageIds.add(R.drawable.rome);
        imageIds.add(R.drawable.warsaw);
        imageIds.add(R.drawable.nairobi);
        imageIds.add(R.drawable.tripoli);
        imageIds.add(R.drawable.seoul);
        imageIds.add(R.drawable.new_delhi);
        imageIds.add(R.drawable.bogota);
        imageIds.add(R.drawable.quito);
        imageIds.add(R.drawable.kingston);
        imageIds.add(R.drawable.panama_city);
        imageIds.add(R.drawable.lisbon);
        imageIds.add(R.drawable.amsterdam);
        imageIds.add(R.drawable.rabat);
        imageIds.add(R.drawable.abuja);
        imageIds.add(R.drawable.tehran);
        imageIds.add(R.drawable.baghdad);
        imageIds.add(R.drawable.la_paz);
        imageIds.add(R.drawable.caracas);
        imageIds.add(R.drawable.san_jose);
        imageIds.add(R.drawable.prague);
        imageIds.add(R.drawable.copenhagen);
        imageIds.add(R.drawable.stockholm);
        imageIds.add(R.drawable.cape_town);
        imageIds.add(R.drawable.addis_ababa);
        imageIds.add(R.drawable.jerusalem);
        imageIds.add(R.drawable.abu_dhabi);
        imageIds.add(R.drawable.georgetown);
        imageIds.add(R.drawable.asuncion);
        imageIds.add(R.drawable.st_johns);
        imageIds.add(R.drawable.nassau);
        imageIds.add(R.drawable.bern);
        imageIds.add(R.drawable.ankara);
        imageIds.add(R.drawable.kiev);
        imageIds.add(R.drawable.bratislava);
        imageIds.add(R.drawable.algiers);
        imageIds.add(R.drawable.luanda);
        imageIds.add(R.drawable.porto_novo);
        imageIds.add(R.drawable.kabul);
        imageIds.add(R.drawable.yerevan);
        imageIds.add(R.drawable.baku);
        imageIds.add(R.drawable.lima);
        imageIds.add(R.drawable.paramaribo);
        imageIds.add(R.drawable.london);
        imageIds.add(R.drawable.athens);
        imageIds.add(R.drawable.brussels);
        imageIds.add(R.drawable.gaborone);
        imageIds.add(R.drawable.chisinau);
        imageIds.add(R.drawable.gitega);
        imageIds.add(R.drawable.manama);
        imageIds.add(R.drawable.dhaka);
        imageIds.add(R.drawable.thimphu);
        imageIds.add(R.drawable.bridgetown);
        imageIds.add(R.drawable.belmopan);
        imageIds.add(R.drawable.roseau);
        imageIds.add(R.drawable.budapest);
        imageIds.add(R.drawable.belgrade);
        imageIds.add(R.drawable.zagreb);
        imageIds.add(R.drawable.oslo);
        imageIds.add(R.drawable.praia);
        imageIds.add(R.drawable.yaounde);
        imageIds.add(R.drawable.bandar_seri_begawan);
        imageIds.add(R.drawable.phnom_penh);
        imageIds.add(R.drawable.tbilisi);
        imageIds.add(R.drawable.santo_domingo);
        imageIds.add(R.drawable.san_salvador);
        imageIds.add(R.drawable.bucharest);
        imageIds.add(R.drawable.skopje);
        imageIds.add(R.drawable.sofia);
        imageIds.add(R.drawable.bangui);
        imageIds.add(R.drawable.ndjamena);
        imageIds.add(R.drawable.moroni);
        imageIds.add(R.drawable.jakarta_flag);
        imageIds.add(R.drawable.amman);
        imageIds.add(R.drawable.astana);
        imageIds.add(R.drawable.st_georges);
        imageIds.add(R.drawable.guatemala_city);
        imageIds.add(R.drawable.ljubljana);
        imageIds.add(R.drawable.tirana);
        imageIds.add(R.drawable.monaco);
        imageIds.add(R.drawable.kuwait_city);
        imageIds.add(R.drawable.andorra_la_vella);
        imageIds.add(R.drawable.vienna);
        imageIds.add(R.drawable.kinshasa);
        imageIds.add(R.drawable.podgorica);
        imageIds.add(R.drawable.bishkek);
        imageIds.add(R.drawable.vientiane);
        imageIds.add(R.drawable.beirut);
        imageIds.add(R.drawable.port_au_prince);
        imageIds.add(R.drawable.doha);
        imageIds.add(R.drawable.managua);
        imageIds.add(R.drawable.minsk);
        imageIds.add(R.drawable.sarajevo);
        imageIds.add(R.drawable.nicosia);
        imageIds.add(R.drawable.djibouti_city);
        imageIds.add(R.drawable.malabo);
        imageIds.add(R.drawable.asmara);
        imageIds.add(R.drawable.tallinn);
        imageIds.add(R.drawable.helsinki);
        imageIds.add(R.drawable.reykjavik);
        imageIds.add(R.drawable.suva);
        imageIds.add(R.drawable.dublin);
        imageIds.add(R.drawable.riga);
        imageIds.add(R.drawable.vaduz);
        imageIds.add(R.drawable.lobamba);
        imageIds.add(R.drawable.libreville);
        imageIds.add(R.drawable.banjul);
        imageIds.add(R.drawable.conakry);
        imageIds.add(R.drawable.kuala_lumpur);
        imageIds.add(R.drawable.male);
        imageIds.add(R.drawable.vatican_city);
        imageIds.add(R.drawable.basseterre);
        imageIds.add(R.drawable.castries);
        imageIds.add(R.drawable.vilnius);
        imageIds.add(R.drawable.luxembourg_city);
        imageIds.add(R.drawable.valletta);
        imageIds.add(R.drawable.bissau);
        imageIds.add(R.drawable.maseru);
        imageIds.add(R.drawable.nay_pyi_taw);
        imageIds.add(R.drawable.kathmandu);
        imageIds.add(R.drawable.muscat);

        // Each call passes one string resource id together with cityNames, in the same order as
        // the pictures above, so that name k lines up with picture k.
        QuizViewUtils.addStringResource(this, R.string.moscow, cityNames);
        QuizViewUtils.addStringResource(this, R.string.madrid, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tokyo, cityNames);
        QuizViewUtils.addStringResource(this, R.string.beijing, cityNames);
        QuizViewUtils.addStringResource(this, R.string.buenos_Aires, cityNames);
        QuizViewUtils.addStringResource(this, R.string.brasilia, cityNames);
        QuizViewUtils.addStringResource(this, R.string.washington_old, cityNames);
        QuizViewUtils.addStringResource(this, R.string.ottawa, cityNames);
        QuizViewUtils.addStringResource(this, R.string.cairo, cityNames);
        QuizViewUtils.addStringResource(this, R.string.accra, cityNames);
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
        QuizViewUtils.addStringResource(this, R.string.rome, cityNames);
        QuizViewUtils.addStringResource(this, R.string.warsaw, cityNames);
        QuizViewUtils.addStringResource(this, R.string.nairobi, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tripoli, cityNames);
        QuizViewUtils.addStringResource(this, R.string.seoul, cityNames);
        QuizViewUtils.addStringResource(this, R.string.new_dehli, cityNames);
        QuizViewUtils.addStringResource(this, R.string.bogota, cityNames);
        QuizViewUtils.addStringResource(this, R.string.quito, cityNames);
        QuizViewUtils.addStringResource(this, R.string.kingston, cityNames);
        QuizViewUtils.addStringResource(this, R.string.panama_city, cityNames);
        QuizViewUtils.addStringResource(this, R.string.lisbon, cityNames);
        QuizViewUtils.addStringResource(this, R.string.amsterdam, cityNames);
        QuizViewUtils.addStringResource(this, R.string.rabat, cityNames);
        QuizViewUtils.addStringResource(this, R.string.abuja, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tehran, cityNames);
        QuizViewUtils.addStringResource(this, R.string.baghdad, cityNames);
        QuizViewUtils.addStringResource(this, R.string.la_paz, cityNames);
        QuizViewUtils.addStringResource(this, R.string.caracas, cityNames);
        QuizViewUtils.addStringResource(this, R.string.san_jose_costa_rica, cityNames);
        QuizViewUtils.addStringResource(this, R.string.prague, cityNames);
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
        QuizViewUtils.addStringResource(this, R.string.bandar_seri_begawan, cityNames);
        QuizViewUtils.addStringResource(this, R.string.phnom_penh, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tbilisi, cityNames);
        QuizViewUtils.addStringResource(this, R.string.santo_domingo, cityNames);
        QuizViewUtils.addStringResource(this, R.string.san_salvador, cityNames);
        QuizViewUtils.addStringResource(this, R.string.bucharest, cityNames);
        QuizViewUtils.addStringResource(this, R.string.skopje, cityNames);
        QuizViewUtils.addStringResource(this, R.string.sofia, cityNames);
        QuizViewUtils.addStringResource(this, R.string.bangui, cityNames);
        QuizViewUtils.addStringResource(this, R.string.ndjamena, cityNames);
        QuizViewUtils.addStringResource(this, R.string.moroni, cityNames);
        QuizViewUtils.addStringResource(this,R.string.jakarta, cityNames);
        QuizViewUtils.addStringResource(this, R.string.amman, cityNames);
        QuizViewUtils.addStringResource(this, R.string.astana, cityNames);
        QuizViewUtils.addStringResource(this, R.string.st_georges, cityNames);
        QuizViewUtils.addStringResource(this, R.string.guatemala_city, cityNames);
        QuizViewUtils.addStringResource(this, R.string.ljubljana, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tirana, cityNames);
        QuizViewUtils.addStringResource(this, R.string.monaco, cityNames);
        QuizViewUtils.addStringResource(this, R.string.kuwait_city, cityNames);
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
        QuizViewUtils.addStringResource(this, R.string.minsk, cityNames);
        QuizViewUtils.addStringResource(this, R.string.sarajevo, cityNames);
        QuizViewUtils.addStringResource(this, R.string.nicosia, cityNames);
        QuizViewUtils.addStringResource(this, R.string.djibouti_city, cityNames);
        QuizViewUtils.addStringResource(this, R.string.malabo, cityNames);
        QuizViewUtils.addStringResource(this, R.string.asmara, cityNames);
        QuizViewUtils.addStringResource(this, R.string.tallinn, cityNames);
        QuizViewUtils.addStringResource(this, R.string.helsinki, cityNames);
        QuizViewUtils.addStringResource(this, R.string.reykjavik, cityNames);
        QuizViewUtils.addStringResource(this, R.string.suva, cityNames);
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



        // Third parallel list with one page address per city, in the same order as the pictures
        // and names; this class only shuffles it, and the public field leaves it readable from
        // outside.
        cityUrls.add("https://en.wikipedia.org/wiki/Moscow");
        cityUrls.add("https://en.wikipedia.org/wiki/Madrid");
        cityUrls.add("https://en.wikipedia.org/wiki/Tokyo");
        cityUrls.add("https://en.wikipedia.org/wiki/Beijing");
        cityUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        cityUrls.add("https://en.wikipedia.org/wiki/Bras\u00edlia");
        cityUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        cityUrls.add("https://en.wikipedia.org/wiki/Ottawa");
        cityUrls.add("https://en.wikipedia.org/wiki/Cairo");
        cityUrls.add("https://en.wikipedia.org/wiki/Accra");
        cityUrls.add("https://en.wikipedia.org/wiki/Canberra");
        cityUrls.add("https://en.wikipedia.org/wiki/Wellington");
        cityUrls.add("https://en.wikipedia.org/wiki/Paris");
        cityUrls.add("https://en.wikipedia.org/wiki/Berlin");
        cityUrls.add("https://en.wikipedia.org/wiki/Pyongyang");
        cityUrls.add("https://en.wikipedia.org/wiki/Singapore");
        cityUrls.add("https://en.wikipedia.org/wiki/Santiago");
        cityUrls.add("https://en.wikipedia.org/wiki/Montevideo");
        cityUrls.add("https://en.wikipedia.org/wiki/Mexico_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Havana");
        cityUrls.add("https://en.wikipedia.org/wiki/Rome");
        cityUrls.add("https://en.wikipedia.org/wiki/Warsaw");
        cityUrls.add("https://en.wikipedia.org/wiki/Nairobi");
        cityUrls.add("https://en.wikipedia.org/wiki/Tripoli");
        cityUrls.add("https://en.wikipedia.org/wiki/Seoul");
        cityUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
        cityUrls.add("https://en.wikipedia.org/wiki/Bogot\u00e1");
        cityUrls.add("https://en.wikipedia.org/wiki/Quito");
        cityUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
        cityUrls.add("https://en.wikipedia.org/wiki/Panama_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Lisbon");
        cityUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
        cityUrls.add("https://en.wikipedia.org/wiki/Rabat");
        cityUrls.add("https://en.wikipedia.org/wiki/Abuja");
        cityUrls.add("https://en.wikipedia.org/wiki/Tehran");
        cityUrls.add("https://en.wikipedia.org/wiki/Baghdad");
        cityUrls.add("https://en.wikipedia.org/wiki/La_Paz");
        cityUrls.add("https://en.wikipedia.org/wiki/Caracas");
        cityUrls.add("https://en.wikipedia.org/wiki/San_Jos\u00e9,_Costa_Rica");
        cityUrls.add("https://en.wikipedia.org/wiki/Prague");
        cityUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
        cityUrls.add("https://en.wikipedia.org/wiki/Stockholm");
        cityUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
        cityUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        cityUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
        cityUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        cityUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        cityUrls.add("https://en.wikipedia.org/wiki/Asunci\u00f3n");
        cityUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
        cityUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
        cityUrls.add("https://en.wikipedia.org/wiki/Bern");
        cityUrls.add("https://en.wikipedia.org/wiki/Ankara");
        cityUrls.add("https://en.wikipedia.org/wiki/Kiev");
        cityUrls.add("https://en.wikipedia.org/wiki/Bratislava");
        cityUrls.add("https://en.wikipedia.org/wiki/Algiers");
        cityUrls.add("https://en.wikipedia.org/wiki/Luanda");
        cityUrls.add("https://en.wikipedia.org/wiki/Porto-Novo");
        cityUrls.add("https://en.wikipedia.org/wiki/Kabul");
        cityUrls.add("https://en.wikipedia.org/wiki/Yerevan");
        cityUrls.add("https://en.wikipedia.org/wiki/Baku");
        cityUrls.add("https://en.wikipedia.org/wiki/Lima");
        cityUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
        cityUrls.add("https://en.wikipedia.org/wiki/City_of_London");
        cityUrls.add("https://en.wikipedia.org/wiki/Athens");
        cityUrls.add("https://en.wikipedia.org/wiki/Brussels");
        cityUrls.add("https://en.wikipedia.org/wiki/Gaborone");
        cityUrls.add("https://en.wikipedia.org/wiki/Chi\u0219in\u0103u");
        cityUrls.add("https://en.wikipedia.org/wiki/Gitega");
        cityUrls.add("https://en.wikipedia.org/wiki/Manama");
        cityUrls.add("https://en.wikipedia.org/wiki/Dhaka");
        cityUrls.add("https://en.wikipedia.org/wiki/Thimphu");
        cityUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
        cityUrls.add("https://en.wikipedia.org/wiki/Belmopan");
        cityUrls.add("https://en.wikipedia.org/wiki/Roseau");
        cityUrls.add("https://en.wikipedia.org/wiki/Budapest");
        cityUrls.add("https://en.wikipedia.org/wiki/Belgrade");
        cityUrls.add("https://en.wikipedia.org/wiki/Zagreb");
        cityUrls.add("https://en.wikipedia.org/wiki/Oslo");
        cityUrls.add("https://en.wikipedia.org/wiki/Praia");
        cityUrls.add("https://en.wikipedia.org/wiki/Yaound\u00e9");
        cityUrls.add("https://en.wikipedia.org/wiki/Bandar_Seri_Begawan");
        cityUrls.add("https://en.wikipedia.org/wiki/Phnom_Penh");
        cityUrls.add("https://en.wikipedia.org/wiki/Tbilisi");
        cityUrls.add("https://en.wikipedia.org/wiki/Santo_Domingo");
        cityUrls.add("https://en.wikipedia.org/wiki/San_Salvador");
        cityUrls.add("https://en.wikipedia.org/wiki/Bucharest");
        cityUrls.add("https://en.wikipedia.org/wiki/Skopje");
        cityUrls.add("https://en.wikipedia.org/wiki/Sofia");
        cityUrls.add("https://en.wikipedia.org/wiki/Bangui");
        cityUrls.add("https://en.wikipedia.org/wiki/N%27Djamena");
        cityUrls.add("https://en.wikipedia.org/wiki/Moroni,_Comoros");
        cityUrls.add("https://en.wikipedia.org/wiki/Jakarta");
        cityUrls.add("https://en.wikipedia.org/wiki/Amman");
        cityUrls.add("https://en.wikipedia.org/wiki/Nur-Sultan");
        cityUrls.add("https://en.wikipedia.org/wiki/St._George%27s,_Grenada");
        cityUrls.add("https://en.wikipedia.org/wiki/Guatemala_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Ljubljana");
        cityUrls.add("https://en.wikipedia.org/wiki/Tirana");
        cityUrls.add("https://en.wikipedia.org/wiki/Monaco");
        cityUrls.add("https://en.wikipedia.org/wiki/Kuwait_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Andorra_la_Vella");
        cityUrls.add("https://en.wikipedia.org/wiki/Vienna");
        cityUrls.add("https://en.wikipedia.org/wiki/Kinshasa");
        cityUrls.add("https://en.wikipedia.org/wiki/Podgorica");
        cityUrls.add("https://en.wikipedia.org/wiki/Bishkek");
        cityUrls.add("https://en.wikipedia.org/wiki/Vientiane");
        cityUrls.add("https://en.wikipedia.org/wiki/Beirut");
        cityUrls.add("https://en.wikipedia.org/wiki/Port-au-Prince");
        cityUrls.add("https://en.wikipedia.org/wiki/Doha");
        cityUrls.add("https://en.wikipedia.org/wiki/Managua");
        cityUrls.add("https://en.wikipedia.org/wiki/Minsk");
        cityUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
        cityUrls.add("https://en.wikipedia.org/wiki/Nicosia");
        cityUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
        cityUrls.add("https://en.wikipedia.org/wiki/Malabo");
        cityUrls.add("https://en.wikipedia.org/wiki/Asmara");
        cityUrls.add("https://en.wikipedia.org/wiki/Tallinn");
        cityUrls.add("https://en.wikipedia.org/wiki/Helsinki");
        cityUrls.add("https://en.wikipedia.org/wiki/Reykjav\u00edk");
        cityUrls.add("https://en.wikipedia.org/wiki/Suva");
        cityUrls.add("https://en.wikipedia.org/wiki/Dublin");
        cityUrls.add("https://en.wikipedia.org/wiki/Riga");
        cityUrls.add("https://en.wikipedia.org/wiki/Vaduz");
        cityUrls.add("https://en.wikipedia.org/wiki/Lobamba");
        cityUrls.add("https://en.wikipedia.org/wiki/Libreville");
        cityUrls.add("https://en.wikipedia.org/wiki/Banjul");
        cityUrls.add("https://en.wikipedia.org/wiki/Conakry");
        cityUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        cityUrls.add("https://en.wikipedia.org/wiki/Mal\u00e9");
        cityUrls.add("https://en.wikipedia.org/wiki/Vatican_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Basseterre");
        cityUrls.add("https://en.wikipedia.org/wiki/Castries");
        cityUrls.add("https://en.wikipedia.org/wiki/Vilnius");
        cityUrls.add("https://en.wikipedia.org/wiki/Luxembourg_City");
        cityUrls.add("https://en.wikipedia.org/wiki/Valletta");
        cityUrls.add("https://en.wikipedia.org/wiki/Bissau");
        cityUrls.add("https://en.wikipedia.org/wiki/Maseru");
        cityUrls.add("https://en.wikipedia.org/wiki/Naypyidaw");
        cityUrls.add("https://en.wikipedia.org/wiki/Kathmandu");
        cityUrls.add("https://en.wikipedia.org/wiki/Muscat");

        // Runs only after all three lists hold their 140 entries; shuffling earlier would leave
        // the entries added afterwards out of alignment.
        shuffleCities();

        // The expression is evaluated left to right, so currentIndex + 1 is added as numbers
        // before the string join: with currentIndex 0 and 140 cities the text is "1 / 140".
        progressText.setText(currentIndex+1+" / "+cityNames.size());


        // random must be assigned here, before showNextQuestion, which calls random.nextInt
        // immediately.
        random = new Random();
        showNextQuestion();

        // Each answer button gets its own listener carrying the slot number (0 to 3) that
        // showNextQuestion uses for that button in correctSlot.
        buttonA.setOnClickListener(new FreePlayClickListener2(this, 0));
        buttonB.setOnClickListener(new FreePlayClickListener2(this, 1));
        buttonC.setOnClickListener(new FreePlayClickListener2(this, 2));
        buttonD.setOnClickListener(new FreePlayClickListener2(this, 3));

        // The hint count text uses a separate IndexedClickListener with index 0, while the info
        // icon and hint icon reuse FreePlayClickListener2 with codes 4 and 5, after the four
        // answer codes.
        hintsText.setOnClickListener(new IndexedClickListener(0));
        infoIcon.setOnClickListener(new FreePlayClickListener2(this, 4));
        hintsIcon.setOnClickListener(new FreePlayClickListener2(this, 5));


        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Marks the moment the first question is on screen and every listener is attached.
        startTime = System.currentTimeMillis();

        // Ads default to shown when the "showAds" preference is missing; setting it to false skips
        // the banner and the interstitial only.
        boolean showAds = prefs.getBoolean("showAds", true);

        if (showAds){
            loadBannerAd();
            loadInterstitialAd();
        }

        // Called outside the showAds check, so the rewarded ad is loaded even when the other ads
        // are turned off.
        loadRewardedAd();
    }


    /**
     * Releases the ad objects, the receiver registration and the media player before handing over
     * to the superclass; each ad is checked for null because its load method may never have run.
     */
    @Override
    public final void onDestroy() {

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if(interstitialAd != null){
            interstitialAd.destroy();
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Only the rewarded ad and the player are set to null after release; the banner and
            // interstitial fields keep their destroyed objects.
            rewardedAd = null;
        }

        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releasing frees the native player, and setting the field to null makes the null check in
        // checkAnswer skip any later sound request.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    /**
     * Intercepts the back key to ask for confirmation instead of leaving at once; only the OK
     * button acts, through FreePlayClickListener with code 0, and Cancel just closes the dialog.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_launcher_background);
            builder.setTitle(R.string.quit);
            builder.setMessage(getString(R.string.exit_game));
            builder.setNegativeButton(R.string.cancel_button_text, null);
            builder.setPositiveButton(R.string.ok_button_text, new FreePlayClickListener(this, 0));
            builder.show();
            // Returning true consumes the key event, so the default back behaviour of finishing
            // the activity does not run.
            return true;
        }
        // Every key other than back goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only the superclass pause runs; nothing is saved at this point.
     */
    @Override
    public final void onPause() {
        super.onPause();

    }


    /**
     * Rereads the hint count from preferences each time the screen comes back, so a value changed
     * while the screen was away is shown. On first launch onResume follows onCreate, so the count
     * is read and displayed twice.
     */
    @Override
    public final void onResume() {
        super.onResume();

        hints = prefs.getInt("hints", maxHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(""), hints,  hintsText);
    }
}
