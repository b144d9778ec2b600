/*
 * Runs a four-choice quiz screen: an image is shown and the player picks its matching name from
 * four buttons. onCreate builds three parallel lists (image resource ids, name strings, article
 * URLs) in matching order. It shuffles them together so that one index still addresses the same
 * entry in all three, then calls nextQuestion for position correctIndex. nextQuestion writes the
 * right name and three distinct wrong names onto distinct buttons and records in correctButton
 * which button holds the right one; the button listeners pass a button index to onAnswerSelected,
 * which scores the answer, colours the buttons, blocks further answers through canAnswer and
 * starts a QuizCountdown. Hints, sound, vibration and stored progress values come from one
 * SharedPreferences file read at creation, with hints reread on every resume, and the banner and
 * rewarded ads are loaded at the end of onCreate and released in onDestroy.
 */
package com.soldemex.world.capitals.city.quiz;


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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.NoMistakesDialogListener;
import app.quiz.ui.PlayNoMistakesClickListener;
import app.quiz.ui.NoMistakesAdListener;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.IndexedClickListener;

/**
 * Every field is public, and this activity instance is handed to each listener, dialog and
 * countdown helper it creates, so those helpers can reach this state directly.
 */
public class PlayNoMistakes extends AppCompatActivity {

    public Button answerButtonA;
    public Button answerButtonB;
    public Button answerButtonC;
    public Button answerButtonD;
    /**
     * Index 0 to 3 of the button (A to D) that holds the right name for the current question;
     * onAnswerSelected compares the pressed index against it, and the green background is applied
     * to this button.
     */
    public int correctButton;
    /**
     * Button indices, 0 to 3, that nextQuestion gave the first and second wrong names; the button
     * holding the third wrong name is worked out but not stored.
     */
    public int distractorButtonA;
    public int distractorButtonB;
    public ImageView questionImage;
    public TextView scoreText;
    public TextView hintsLabel;
    /**
     * Positions in the name list of the three wrong answers; nextQuestion keeps them distinct from
     * each other and from correctIndex, so no name appears twice on the buttons.
     */
    public int distractorIndexA, distractorIndexB, distractorIndexC;
    /**
     * Image ids, names and URLs are parallel lists: position n in each describes the same item, so
     * they must keep equal length and be reordered only together, as shuffleCities does.
     */
    public ArrayList<Integer> imageIds;
    public ArrayList<String> cityNames;
    public ArrayList<String> cityUrls;
    /**
     * Position in the shuffled lists of the current question; nextQuestion reads the image and
     * right name from here, and the score label shows this value plus one.
     */
    public int correctIndex = 0;
    /**
     * Count of correct answers, incremented only on the correct branch of onAnswerSelected.
     */
    public int score = 0;
    /**
     * Gate that lets the body of onAnswerSelected run once: the first accepted press clears it,
     * and nothing in this class sets it back to true.
     */
    public Boolean canAnswer = true;
    public MediaPlayer mediaPlayer;
    public boolean vibrationOn, soundOn;
    public Vibrator vibrator;
    public Random random;
    public AlertDialog adHelper;
    /**
     * Outcome of the latest accepted answer, written by onAnswerSelected before the countdown is
     * started.
     */
    public boolean answeredCorrectly;
    public Intent pendingIntent;
    /**
     * Hint count used when the preferences hold no "hints" value yet; both onCreate and onResume
     * fall back to it.
     */
    public final int defaultHints = 20;
    public int hints;
    public String league;
    public SharedPreferences prefs;
    public MaxAdView bannerAd;
    public int pendingCount;
    public MaxRewardedAd rewardedAd;
    public int hintsUsed;
    /**
     * Wall-clock milliseconds taken near the end of onCreate, after the first question is drawn
     * and the listeners are attached.
     */
    public long startTime = 0;
    public long noMistakesStreak;
    /**
     * Read from the "noMistakesBestTime" key, falling back to 1000000000 when nothing is stored.
     */
    public long bestTime;
    /**
     * Reset to zero on every accepted answer in onAnswerSelected.
     */
    public int pressCount = 0;

    /**
     * Resolves a string resource id to its text for the current locale and appends it, so the
     * order of calls fixes each name's position and must match the order of the image ids and
     * URLs.
     */
    void addStringResource(int stringValue, ArrayList<String> arrayString) {
        String str = getString(stringValue);
        arrayString.add(str);
    }

    /**
     * Creates the banner view on every call, attaches its listener, then turns on auto refresh
     * before requesting the first ad.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

        FrameLayout frameLayout =
                findViewById(R.id.premiumAdFrame);
        // The listener receives the frame the banner belongs in; this method does not add the view
        // to the frame itself.
        bannerAd.setListener(new NoMistakesAdListener(PlayNoMistakes.this, frameLayout));
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    /**
     * Gets the rewarded ad instance for the unit id, wires a RewardedAdDispatcher built with this
     * activity and the value 6, and starts loading.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(PlayNoMistakes.this, 6));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    /**
     * Draws the question at correctIndex: sets the image, picks three wrong names by rejection
     * sampling, then places the right name and the three wrong names on four distinct buttons. It
     * needs random to be set, correctIndex to be a valid position, and at least four names, or the
     * rerolling loops below can never finish.
     */
    public final void nextQuestion(){
        questionImage.setBackgroundResource(imageIds.get(correctIndex));
        // Rerolls until the first wrong answer differs from the right one; each later loop also
        // rejects every index already taken.
        do distractorIndexA = random.nextInt(cityNames.size());
        while (distractorIndexA == correctIndex);

        do distractorIndexB = random.nextInt(cityNames.size());
        while (distractorIndexB == correctIndex || distractorIndexB == distractorIndexA);

        do distractorIndexC = random.nextInt(cityNames.size());
        while (distractorIndexC == correctIndex || distractorIndexC == distractorIndexB || distractorIndexC == distractorIndexA);

        // Chooses the button for the right answer uniformly from the four positions 0 to 3.
        int buttonIndex = random.nextInt(4);
        if(buttonIndex == 0){
            answerButtonA.setText(cityNames.get(correctIndex));
            correctButton = 0;
        }else if(buttonIndex == 1){
            answerButtonB.setText(cityNames.get(correctIndex));
            correctButton = 1;
        }else if(buttonIndex == 2){
            answerButtonC.setText(cityNames.get(correctIndex));
            correctButton = 2;
        }else{
            answerButtonD.setText(cityNames.get(correctIndex));
            correctButton = 3;
        }

        // distractorIndexA
        int buttonIndex2;
        // Rerolls until the button differs from the one holding the right name, so no text is
        // overwritten.
        do{
            buttonIndex2 = random.nextInt(4);
            // different than correctButton
        }while (buttonIndex2 == buttonIndex);

        if(buttonIndex2 == 0){
            answerButtonA.setText(cityNames.get(distractorIndexA));
            distractorButtonA = 0;
        }else if(buttonIndex2 == 1){
            answerButtonB.setText(cityNames.get(distractorIndexA));
            distractorButtonA = 1;
        }else if(buttonIndex2 == 2) {
            answerButtonC.setText(cityNames.get(distractorIndexA));
            distractorButtonA = 2;
        }else{
            answerButtonD.setText(cityNames.get(distractorIndexA));
            distractorButtonA = 3;
        }

        // distractorIndexB
        int buttonIndex3;
        // Rerolls until the button differs from both buttons already filled, leaving exactly one
        // free position.
        do{
            buttonIndex3 = random.nextInt(4);
            // different than distractorButtonA and correctButton
        }while (buttonIndex3 == buttonIndex2 || buttonIndex3 == buttonIndex);

        if(buttonIndex3 == 0){
            answerButtonA.setText(cityNames.get(distractorIndexB));
            distractorButtonB = 0;
        }else if(buttonIndex3 == 1){
            answerButtonB.setText(cityNames.get(distractorIndexB));
            distractorButtonB = 1;
        }else if(buttonIndex3 == 2) {
            answerButtonC.setText(cityNames.get(distractorIndexB));
            distractorButtonB = 2;
        }else if(buttonIndex3 == 3){
            answerButtonD.setText(cityNames.get(distractorIndexB));
            distractorButtonB = 3;
        }

        // distractorIndexC
        int buttonIndex4 = 6 - buttonIndex - buttonIndex2 - buttonIndex3;
        if (buttonIndex4 == 0) {
            answerButtonA.setText(cityNames.get(distractorIndexC));
        }else if(buttonIndex4 == 1) {
            answerButtonB.setText(cityNames.get(distractorIndexC));
        }else if(buttonIndex4 == 2) {
            answerButtonC.setText(cityNames.get(distractorIndexC));
        }else if(buttonIndex4 == 3) {
            answerButtonD.setText(cityNames.get(distractorIndexC));
        }
    }

    /**
     * Shuffles the image, name and url lists in parallel.
     */
    public final void shuffleCities() {
        // Shuffle array
        Random rnd = ThreadLocalRandom.current();
        // Fisher-Yates walk from the last position down to 1, so each ordering is equally likely;
        // lists shorter than two are left untouched.
        for (int i = imageIds.size() - 1; i > 0; i--)
        {
            // Picks a partner anywhere in 0 to i inclusive; allowing index == i lets an entry stay
            // where it is. With i = 4, index may be any of 0 to 4.
            int index = rnd.nextInt(i + 1);
            // Simple swap
            Integer aux = imageIds.get(index);
            imageIds.set(index, imageIds.get(i));
            imageIds.set(i, aux);

            String auxC = cityNames.get(index);
            cityNames.set(index, cityNames.get(i));
            cityNames.set(i, auxC);

            String auxCi = cityUrls.get(index);
            cityUrls.set(index, cityUrls.get(i));
            cityUrls.set(i, auxCi);
        }
    }


    /**
     * Handles a press on the answer button with index 0 to 3: scores it, gives feedback, colours
     * the buttons and starts the countdown, but only for the first press while canAnswer is true.
     */
    public final void onAnswerSelected(int buttonPressed){
        if(canAnswer){
            // Cleared before any feedback runs, so a second tap during the countdown is ignored.
            canAnswer = false;
            // All four buttons are made visible again whatever their earlier state, so the
            // coloured result can be seen on each of them.
            answerButtonA.setVisibility(View.VISIBLE);
            answerButtonB.setVisibility(View.VISIBLE);
            answerButtonC.setVisibility(View.VISIBLE);
            answerButtonD.setVisibility(View.VISIBLE);
            pressCount = 0;
            // If the player answered correctly
            if(buttonPressed == correctButton){
                answeredCorrectly = true;
                // The same player is started on both branches; it is null when MediaPlayer.create
                // failed, hence the check.
                if(soundOn && mediaPlayer != null){
                    mediaPlayer.start();
                }
                // Only a correct answer increases the score; a wrong one leaves it unchanged.
                score++;
            }
            else{
                answeredCorrectly = false;
                if(soundOn && mediaPlayer != null){
                    mediaPlayer.start();
                }
                if(vibrationOn){
                    // A single 300 ms pulse at the device's default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Red background for wrong buttons depending on which was pressed
                if(buttonPressed == 0){
                    // Only the pressed button gets this background; the correct button is coloured
                    // after this block, on both branches.
                    answerButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                }else if(buttonPressed == 1){
                    answerButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                }else if(buttonPressed == 2){
                    answerButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                }else{
                    answerButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                }
                try {
                    // Slides the question image from 20 pixels left back to its place over 650 ms
                    // with a bouncing ease, played once.
                    ObjectAnimator camShakeAnim = ObjectAnimator.ofFloat(questionImage, "translationX", -20, 0f);
                    camShakeAnim.setDuration(650);
                    camShakeAnim.setInterpolator(new BounceInterpolator());
                    camShakeAnim.setRepeatCount(0);
                    camShakeAnim.start();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }
            // Green background for correct button, no matter which button was pressed
            if(correctButton == 0){
                answerButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            }else if(correctButton == 1){
                answerButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            }else if(correctButton == 2){
                answerButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            }else{
                answerButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            }

            // Delay
            new QuizCountdown(PlayNoMistakes.this, 5).start();

        }
    }

    /**
     * Static helper that builds and shows a one-button dialog on the given activity; its positive
     * button is handled by a NoMistakesDialogListener in mode 1.
     */
    public static void showHintDialog(PlayNoMistakes playCities) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(playCities);
        builder1.setIcon(2131755185);
        builder1.setTitle(2131951808);
        builder1.setMessage(playCities.getString(2131951940));
        builder1.setPositiveButton(
                2131951949,
                new NoMistakesDialogListener(playCities, 1));
        builder1.show();
    }

    /**
     * Static helper for a two-button dialog: the negative button has no listener, so it just
     * dismisses, and the positive one goes to a NoMistakesDialogListener in mode 0.
     */
    public static void showExitDialog(PlayNoMistakes playCities) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(playCities);
        builder1.setIcon(2131755185);
        builder1.setTitle(2131951789);
        builder1.setMessage(playCities.getString(2131952144));
        builder1.setNegativeButton(
                2131951939,
                null);
        builder1.setPositiveButton(
                2131952156,
                new NoMistakesDialogListener(playCities, 0));
        builder1.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(2131558446);

        // Get resources
        answerButtonA = findViewById(R.id.firstAnswerButton);
        answerButtonB = findViewById(R.id.secondAnswerButton);
        answerButtonC = findViewById(R.id.thirdAnswerButton);
        answerButtonD = findViewById(R.id.fourthAnswerButton);
        questionImage = findViewById(R.id.cityImage);
        scoreText = findViewById(R.id.quizScoreText);
        hintsLabel = findViewById(R.id.hintsButton);
        ImageView hintsButton = findViewById(R.id.hints_button);
        ImageView exitButton = findViewById(R.id.exitButton);

        hintsLabel = findViewById(R.id.hintsButton);

        // Null when the starting intent carries no "league" extra.
        league = getIntent().getStringExtra("league");
        // Private preference file that holds hints, sound and vibration switches, progress values
        // and the ads flag read below.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        // Falls back to defaultHints on first run; the label shows the number as plain text.
        hints = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);

        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        // Progress values are read here as longs, with 0 and 1000000000 as the fallbacks.
        noMistakesStreak = prefs.getLong("playNoMistakes", 0);
        bestTime = prefs.getLong("noMistakesBestTime", 1000000000);

        // Media
        mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131886083);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // ArrayLists initialization
        cityNames = new ArrayList<String>();
        imageIds = new ArrayList<Integer>();
        cityUrls = new ArrayList<>();

        // Image resources Id's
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


        // String resources for each capital
        addStringResource(2131951918, cityNames);
        addStringResource(2131951885, cityNames);
        addStringResource(2131952099, cityNames);
        addStringResource(2131951658, cityNames);
        addStringResource(2131951702, cityNames);
        addStringResource(2131951693, cityNames);
        addStringResource(2131952142, cityNames);
        addStringResource(2131951952, cityNames);
        addStringResource(2131951715, cityNames);
        addStringResource(2131951619, cityNames);
        addStringResource(2131951719, cityNames);
        addStringResource(2131952148, cityNames);
        addStringResource(2131951963, cityNames);
        addStringResource(2131951666, cityNames);
        addStringResource(2131951997, cityNames);
        addStringResource(2131952050, cityNames);
        addStringResource(2131952036, cityNames);
        addStringResource(2131951913, cityNames);
        addStringResource(2131951904, cityNames);
        addStringResource(2131951806, cityNames);
        addStringResource(2131952021, cityNames);
        addStringResource(2131952141, cityNames);
        addStringResource(2131951924, cityNames);
        addStringResource(2131952103, cityNames);
        addStringResource(2131952044, cityNames);
        addStringResource(2131951931, cityNames);
        addStringResource(2131951689, cityNames);
        addStringResource(2131952001, cityNames);
        addStringResource(2131951840, cityNames);
        addStringResource(2131951959, cityNames);
        addStringResource(2131951874, cityNames);
        addStringResource(2131951628, cityNames);
        addStringResource(2131952002, cityNames);
        addStringResource(2131951618, cityNames);
        addStringResource(2131952091, cityNames);
        addStringResource(2131951646, cityNames);
        addStringResource(2131952073, cityNames);
        addStringResource(2131951722, cityNames);
        addStringResource(2131952032, cityNames);
        addStringResource(2131951990, cityNames);
        addStringResource(2131951736, cityNames);
        addStringResource(2131952071, cityNames);
        addStringResource(2131951721, cityNames);
        addStringResource(2131951620, cityNames);
        addStringResource(2131951828, cityNames);
        addStringResource(2131951617, cityNames);
        addStringResource(2131951786, cityNames);
        addStringResource(2131951640, cityNames);
        addStringResource(2131952027, cityNames);
        addStringResource(2131951926, cityNames);
        addStringResource(2131951667, cityNames);
        addStringResource(2131951632, cityNames);
        addStringResource(2131951838, cityNames);
        addStringResource(2131951694, cityNames);
        addStringResource(2131951625, cityNames);
        addStringResource(2131951880, cityNames);
        addStringResource(2131951987, cityNames);
        addStringResource(2131951832, cityNames);
        addStringResource(2131952155, cityNames);
        addStringResource(2131951649, cityNames);
        addStringResource(2131951873, cityNames);
        addStringResource(2131951962, cityNames);
        addStringResource(2131951879, cityNames);
        addStringResource(2131951641, cityNames);
        addStringResource(2131951699, cityNames);
        addStringResource(2131951784, cityNames);
        addStringResource(2131951728, cityNames);
        addStringResource(2131951792, cityNames);
        addStringResource(2131951895, cityNames);
        addStringResource(2131951748, cityNames);
        addStringResource(2131952093, cityNames);
        addStringResource(2131951697, cityNames);
        addStringResource(2131951664, cityNames);
        addStringResource(2131952022, cityNames);
        addStringResource(2131951701, cityNames);
        addStringResource(2131951662, cityNames);
        addStringResource(2131952158, cityNames);
        addStringResource(2131951951, cityNames);
        addStringResource(2131951991, cityNames);
        addStringResource(2131952152, cityNames);
        addStringResource(2131951651, cityNames);
        addStringResource(2131951967, cityNames);
        addStringResource(2131952089, cityNames);
        addStringResource(2131952037, cityNames);
        addStringResource(2131952034, cityNames);
        addStringResource(2131951700, cityNames);
        addStringResource(2131952051, cityNames);
        addStringResource(2131952054, cityNames);
        addStringResource(2131951654, cityNames);
        addStringResource(2131951922, cityNames);
        addStringResource(2131951917, cityNames);
        addStringResource(2131951825, cityNames);
        addStringResource(2131951627, cityNames);
        addStringResource(2131951948, cityNames);
        addStringResource(2131952026, cityNames);
        addStringResource(2131951799, cityNames);
        addStringResource(2131951876, cityNames);
        addStringResource(2131952097, cityNames);
        addStringResource(2131951909, cityNames);
        addStringResource(2131951846, cityNames);
        addStringResource(2131951630, cityNames);
        addStringResource(2131952137, cityNames);
        addStringResource(2131951842, cityNames);
        addStringResource(2131951979, cityNames);
        addStringResource(2131951687, cityNames);
        addStringResource(2131952138, cityNames);
        addStringResource(2131951659, cityNames);
        addStringResource(2131951986, cityNames);
        addStringResource(2131951753, cityNames);
        addStringResource(2131951894, cityNames);
        addStringResource(2131951906, cityNames);
        addStringResource(2131952040, cityNames);
        addStringResource(2131951936, cityNames);
        addStringResource(2131951751, cityNames);
        addStringResource(2131951887, cityNames);
        addStringResource(2131951639, cityNames);
        addStringResource(2131952085, cityNames);
        addStringResource(2131951807, cityNames);
        addStringResource(2131952017, cityNames);
        addStringResource(2131952078, cityNames);
        addStringResource(2131951756, cityNames);
        addStringResource(2131952018, cityNames);
        addStringResource(2131952128, cityNames);
        addStringResource(2131951902, cityNames);
        addStringResource(2131951869, cityNames);
        addStringResource(2131951655, cityNames);
        addStringResource(2131951733, cityNames);
        addStringResource(2131951844, cityNames);
        addStringResource(2131951891, cityNames);
        addStringResource(2131952131, cityNames);
        addStringResource(2131951657, cityNames);
        addStringResource(2131951723, cityNames);
        addStringResource(2131952140, cityNames);
        addStringResource(2131951883, cityNames);
        addStringResource(2131952129, cityNames);
        addStringResource(2131951688, cityNames);
        addStringResource(2131951899, cityNames);
        addStringResource(2131951928, cityNames);
        addStringResource(2131951834, cityNames);
        addStringResource(2131951920, cityNames);

        // Wiki urls
        cityUrls.add("https://en.wikipedia.org/wiki/Moscow");
        cityUrls.add("https://en.wikipedia.org/wiki/Madrid");
        cityUrls.add("https://en.wikipedia.org/wiki/Tokyo");
        cityUrls.add("https://en.wikipedia.org/wiki/Beijing");
        cityUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        cityUrls.add("https://en.wikipedia.org/wiki/Brasília");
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
        cityUrls.add("https://en.wikipedia.org/wiki/Bogotá");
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
        cityUrls.add("https://en.wikipedia.org/wiki/San_José,_Costa_Rica");
        cityUrls.add("https://en.wikipedia.org/wiki/Prague");
        cityUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
        cityUrls.add("https://en.wikipedia.org/wiki/Stockholm");
        cityUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
        cityUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        cityUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
        cityUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        cityUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        cityUrls.add("https://en.wikipedia.org/wiki/Asunción");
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
        cityUrls.add("https://en.wikipedia.org/wiki/Chișinău");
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
        cityUrls.add("https://en.wikipedia.org/wiki/Yaoundé");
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
        cityUrls.add("https://en.wikipedia.org/wiki/Reykjavík");
        cityUrls.add("https://en.wikipedia.org/wiki/Suva");
        cityUrls.add("https://en.wikipedia.org/wiki/Dublin");
        cityUrls.add("https://en.wikipedia.org/wiki/Riga");
        cityUrls.add("https://en.wikipedia.org/wiki/Vaduz");
        cityUrls.add("https://en.wikipedia.org/wiki/Lobamba");
        cityUrls.add("https://en.wikipedia.org/wiki/Libreville");
        cityUrls.add("https://en.wikipedia.org/wiki/Banjul");
        cityUrls.add("https://en.wikipedia.org/wiki/Conakry");
        cityUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        cityUrls.add("https://en.wikipedia.org/wiki/Malé");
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

        // Shuffle capitals
        shuffleCities();

        // Shows the question number over the total; with correctIndex 0 and 140 names it reads "1
        // / 140".
        scoreText.setText("" + (correctIndex + 1) + " / " + cityNames.size());

        // Initialize random
        random = new Random();

        // Start the questions
        nextQuestion();

        // ON CLICK LISTENERS ------------------------------------------------------------------------#
        answerButtonA.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 0));
        answerButtonB.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 1));
        answerButtonC.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 2));
        answerButtonD.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 3));
        // The hint count label gets its own listener built with the value 6.
        hintsLabel.setOnClickListener(new IndexedClickListener(6));
        hintsButton.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 4));
        exitButton.setOnClickListener(new PlayNoMistakesClickListener(PlayNoMistakes.this, 5));
        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Taken after setup, so list building and the first draw are not counted.
        startTime = System.currentTimeMillis();


        // The banner loads only while "showAds" is true, which is also the default; the rewarded
        // ad loads in both cases.
        if(prefs.getBoolean("showAds", true)) {
            loadBannerAd();
        }
        loadRewardedAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hints);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if(bannerAd != null) {
            bannerAd.destroy();
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        try {
            // Any exception thrown while unregistering is only logged, so the release steps below
            // still run.
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back button:
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(PlayNoMistakes.this);
            builder1.setIcon(2131755185);
            builder1.setTitle(2131951770);
            builder1.setMessage(getString(2131952072));
            builder1.setNegativeButton(
                    2131951720,
                    null);
            builder1.setPositiveButton(
                    2131951949,
                    new NoMistakesDialogListener(PlayNoMistakes.this, 2));
            builder1.show();
            // Returning true consumes the key event, so the default back handling does not run for
            // this press.
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
