/*
 * Runs an endless quiz round in which a flag image is shown and the player picks the matching city
 * name from four buttons. onCreate loads settings and the hint count from a private preference
 * file, then fills two lists, flag drawables and city names, that are read with the same index. It
 * then calls nextQuestion, which draws one correct index and three distinct wrong ones, spreads
 * their names over the four buttons and records in correctSlot which button is right. Each answer
 * button gets an UnlimitedClickListener carrying its slot number, and onAnswerSelected grades a
 * slot against correctSlot, gives sound, vibration and colour feedback, and starts a
 * QuizCountdown. Help, info and leave dialogs send their confirm button to
 * UnlimitedDialogListener, and banner and rewarded ads are loaded at start and destroyed in
 * onDestroy.
 */
package com.soldemex.world.capitals.city.quiz;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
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

import app.quiz.ui.BannerAdListener;
import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;
import app.quiz.ui.ThemeUtils;
import app.quiz.ui.UnlimitedClickListener;
import app.quiz.ui.UnlimitedDialogListener;

/**
 * Fields are public, and the helper listeners and the countdown are built with this activity
 * passed in, so the state below is shared with them rather than kept private to this class.
 */
public class Unlimited extends AppCompatActivity {

    /**
     * Answer buttons in slot order, from optionOne as slot 0 to optionFour as slot 3; correctSlot,
     * secondSlot, thirdSlot and the listener codes all use this numbering.
     */
    public Button optionOne, optionTwo, optionThree, optionFour;
    /**
     * Shows the flag whose drawable is flagImages.get(correctIndex), and it is also the view that
     * shakes on a wrong answer.
     */
    public ImageView flagView;
    public Vibrator vibrator;
    public Intent intent;
    /**
     * City names, indexed in step with flagImages; its size bounds every random index drawn in
     * nextQuestion, and it needs at least four entries or the distinct-pick loops there never end.
     */
    public ArrayList<String> cityNames;
    /**
     * Read from the launching intent's "league" extra, so it is null when the extra is absent.
     */
    public String league;
    /**
     * Drawable ids for flags; position i must be the flag for cityNames position i, and the list
     * must be at least as long as cityNames because it is read with an index drawn from
     * cityNames.size().
     */
    public ArrayList<Integer> flagImages;
    public TextView hintsLabel;
    /**
     * Fallback hint count used when the preference file has no "hints" entry, both in onCreate and
     * again in onResume.
     */
    public final int defaultHints = 20;
    public int retryCount;
    /**
     * Indices into cityNames for the three wrong options of the current question; nextQuestion
     * keeps them distinct from each other and from correctIndex.
     */
    public int secondChoice, thirdChoice, fourthChoice;
    /**
     * correctIndex is the list index of the shown flag; correctSlot, from 0 to 3, is the button
     * holding its name and the only slot onAnswerSelected grades against; secondSlot and thirdSlot
     * record where the first two wrong names went, while the fourth wrong slot is derived from
     * them and not stored.
     */
    public int correctIndex, correctSlot,secondSlot,thirdSlot;
    /**
     * Private preference file opened in onCreate; onResume reads it again for the hint count.
     */
    public SharedPreferences prefs;
    /**
     * hints mirrors the stored "hints" value shown in hintsLabel, and hintsUsed is loaded from
     * "hintsUsed" with a default of 0.
     */
    public int score_blue = 0, hints, hintsUsed;
    /**
     * Loaded once in onCreate, both defaulting to true; they gate the sound and the vibration
     * feedback in onAnswerSelected.
     */
    public boolean soundOn,  vibrationOn;
    public Random random;
    /**
     * Single sound clip created in onCreate; MediaPlayer.create returns null when it fails, which
     * is why each use checks for null, and onDestroy releases it.
     */
    public MediaPlayer player;
    /**
     * Gate for onAnswerSelected: true means the current question can still be answered; the first
     * tap sets it to false, so further taps do nothing until it becomes true again.
     */
    public Boolean answered = true;
    /**
     * Obtained in loadRewardedAd, then destroyed and set to null in onDestroy.
     */
    public MaxRewardedAd rewardedAd;
    public AlertDialog adCallback;
    /**
     * Created only when the "showAds" preference is true, so it can still be null when onDestroy
     * runs.
     */
    public MaxAdView bannerAd;
    /**
     * Loaded from the "playUnlimited" preference with a default of 0.
     */
    public long playUnlimited;
    /**
     * Wall-clock start of the session in milliseconds since the epoch, set near the end of
     * onCreate.
     */
    public long startTime = 0;
    /**
     * Set back to 0 on every graded answer in onAnswerSelected, whether it was right or wrong.
     */
    public int answerStreak=0;
    public ArrayList<String> wikiUrls;

    /**
     * Builds and shows a dialog with a single confirm button on the given activity; that button
     * hands code 2 to UnlimitedDialogListener, while the help dialog passes 1 and the back-key
     * dialog passes 0 to the same listener class.
     */
    public static void showInfoDialog(Unlimited myActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
        builder.setIcon(2131755185);
        builder.setTitle(2131951808);
        builder.setMessage(myActivity.getString(2131951940));
        builder.setPositiveButton(2131951949, new UnlimitedDialogListener(myActivity,2));
        builder.show();
    }

    /**
     * Same pattern as showInfoDialog but with a second button; the negative button has a null
     * listener, so pressing it only dismisses the dialog, and only the positive button reaches
     * UnlimitedDialogListener with code 1.
     */
    public static void showHelpDialog(Unlimited myActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
        builder.setIcon(2131755185);
        builder.setTitle(2131951789);
        builder.setMessage(myActivity.getString(2131952144));
        builder.setNegativeButton(2131951939, null);
        builder.setPositiveButton(2131952156, new UnlimitedDialogListener(myActivity,1));
        builder.show();
    }

    /**
     * Draws a new question in place: picks the correct index and shows its flag, picks three more
     * distinct indices, then writes all four names to the buttons in a random arrangement. It
     * updates correctIndex, the three choice indices and the slot fields; button backgrounds and
     * the answered flag are not touched here.
     */
    public final void nextQuestion() {
        // The correct entry is chosen first so the wrong picks below can be tested against it.
        correctIndex = random.nextInt(cityNames.size());
        flagView.setBackgroundResource(flagImages.get(correctIndex));

        // Each of these loops redraws until the index differs from those already chosen; with n
        // names a draw collides with probability at most 3 in n, so they end quickly for a long
        // list but never end if fewer than four names exist.
        do{
            secondChoice = random.nextInt(cityNames.size());
        }while(secondChoice == correctIndex);

        do{
            thirdChoice = random.nextInt(cityNames.size());
        }while(thirdChoice == correctIndex || thirdChoice == secondChoice);

        do{
            // After this loop the four indices are pairwise distinct, so no name can appear on two
            // buttons.
            fourthChoice = random.nextInt(cityNames.size());
        }while(fourthChoice == correctIndex || fourthChoice == thirdChoice || fourthChoice == secondChoice);

        // Example: a draw of 2 puts the correct name on optionThree and sets correctSlot to 2.
        int thatIsTheRightSlot = random.nextInt(4);

        if(thatIsTheRightSlot == 0){
            optionOne.setText(cityNames.get(correctIndex));
            correctSlot = 0;
        } else if(thatIsTheRightSlot == 1){
            optionTwo.setText(cityNames.get(correctIndex));
            correctSlot = 1;
        } else if(thatIsTheRightSlot == 2) {
            optionThree.setText(cityNames.get(correctIndex));
            correctSlot = 2;
        } else {
            optionFour.setText(cityNames.get(correctIndex));
            correctSlot = 3;
        }

        int anotherSlot;

        // Redraw until the slot differs from the correct one, which leaves three free slots for
        // the first wrong name.
        do{
            anotherSlot = random.nextInt(4);
        } while(anotherSlot == thatIsTheRightSlot);


        if(anotherSlot == 0){
            optionOne.setText(cityNames.get(secondChoice));
            secondSlot = 0;
        } else if(anotherSlot == 1){
            optionTwo.setText(cityNames.get(secondChoice));
            secondSlot = 1;
        } else if(anotherSlot == 2) {
            optionThree.setText(cityNames.get(secondChoice));
            secondSlot = 2;
        } else {
            optionFour.setText(cityNames.get(secondChoice));
            secondSlot = 3;
        }

        // Two slots are now taken, so only the remaining two are accepted; with the right answer
        // in slot 2 and secondSlot 0, only draws of 1 or 3 end the loop.
        do{
            anotherSlot = random.nextInt(4);
        } while(anotherSlot == secondSlot || anotherSlot == thatIsTheRightSlot);

        if(anotherSlot == 0){
            optionOne.setText(cityNames.get(thirdChoice));
            thirdSlot = 0;
        } else if(anotherSlot == 1){
            optionTwo.setText(cityNames.get(thirdChoice));
            thirdSlot = 1;
        } else if(anotherSlot == 2) {
            optionThree.setText(cityNames.get(thirdChoice));
            thirdSlot = 2;
        } else if(anotherSlot == 3) {
            optionFour.setText(cityNames.get(thirdChoice));
            thirdSlot = 3;
        }

        // The slots 0..3 sum to 6, so the remaining slot is what is left over
        anotherSlot = 6 - thatIsTheRightSlot - secondSlot - thirdSlot;
        // Example: right slot 2, secondSlot 0 and thirdSlot 3 give 6 - 2 - 0 - 3 = 1, so the
        // fourth wrong name goes on optionTwo.
        if( anotherSlot == 0){
            optionOne.setText(cityNames.get(fourthChoice));
        } else if( anotherSlot == 1){
            optionTwo.setText(cityNames.get(fourthChoice));
        } else if(anotherSlot == 2 ){
            optionThree.setText(cityNames.get(fourthChoice));
        } else if(anotherSlot == 3 ){
            optionFour.setText(cityNames.get(fourthChoice));
        }
    }

    /**
     * Order matters here: views, preferences, media and both lists must be ready and random must
     * exist before nextQuestion runs, and the click listeners are attached only after the first
     * question is on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558461);
        // These lookups must follow setContentView, because before the layout is set findViewById
        // finds nothing and returns null.
        optionOne = findViewById(2131362045);
        optionTwo = findViewById(2131362076);
        optionThree = findViewById(2131362077);
        optionFour = findViewById(2131362079);
        flagView = findViewById(2131362262);
        // Two image views kept only as locals, since nothing but their click listeners, codes 4
        // and 5 below, needs them.
        ImageView settings = findViewById(2131362278);
        ImageView undoSettings2 = findViewById(2131362264);
        hintsLabel = findViewById(2131362593);

        Intent intent = getIntent();
        league = intent.getStringExtra("league");
        // All values this screen keeps between runs are read from this one private file.
        prefs = this.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // A missing key yields defaultHints, 20, and the label is filled at once so it is right
        // before the first question appears.
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(), hints, hintsLabel);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn",true);

        playUnlimited = prefs.getLong("playUnlimited",0);

        player = MediaPlayer.create(getApplicationContext(), 2131886083);
        // Obtained once here; it is used only when vibrationOn is true and the answer is wrong.
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

        cityNames = new ArrayList<>();
        flagImages = new ArrayList<>();
        wikiUrls = new ArrayList<>();

        // Flag ids are appended in a fixed order; entry i here must be the flag for entry i that
        // the calls below add to cityNames, since both lists are read with the same correctIndex.
        flagImages.add(2131755127);
        flagImages.add(2131755113);
        flagImages.add(2131755175);
        flagImages.add(2131755056);
        flagImages.add(2131755071);
        flagImages.add(2131755065);
        flagImages.add(2131755187);
        flagImages.add(2131755137);
        flagImages.add(2131755072);
        flagImages.add(2131755010);
        flagImages.add(2131755073);
        flagImages.add(2131755188);
        flagImages.add(2131755141);
        flagImages.add(2131755060);
        flagImages.add(2131755148);
        flagImages.add(2131755164);
        flagImages.add(2131755160);
        flagImages.add(2131755124);
        flagImages.add(2131755121);
        flagImages.add(2131755090);
        flagImages.add(2131755154);
        flagImages.add(2131755186);
        flagImages.add(2131755129);
        flagImages.add(2131755177);
        flagImages.add(2131755163);
        flagImages.add(2131755133);
        flagImages.add(2131755064);
        flagImages.add(2131755149);
        flagImages.add(2131755100);
        flagImages.add(2131755139);
        flagImages.add(2131755107);
        flagImages.add(2131755014);
        flagImages.add(2131755150);
        flagImages.add(2131755009);
        flagImages.add(2131755172);
        flagImages.add(2131755020);
        flagImages.add(2131755168);
        flagImages.add(2131755075);
        flagImages.add(2131755158);
        flagImages.add(2131755146);
        flagImages.add(2131755079);
        flagImages.add(2131755167);
        flagImages.add(2131755074);
        flagImages.add(2131755011);
        flagImages.add(2131755096);
        flagImages.add(2131755008);
        flagImages.add(2131755086);
        flagImages.add(2131755018);
        flagImages.add(2131755157);
        flagImages.add(2131755130);
        flagImages.add(2131755061);
        flagImages.add(2131755016);
        flagImages.add(2131755099);
        flagImages.add(2131755066);
        flagImages.add(2131755012);
        flagImages.add(2131755111);
        flagImages.add(2131755145);
        flagImages.add(2131755097);
        flagImages.add(2131755191);
        flagImages.add(2131755021);
        flagImages.add(2131755106);
        flagImages.add(2131755140);
        flagImages.add(2131755110);
        flagImages.add(2131755019);
        flagImages.add(2131755068);
        flagImages.add(2131755085);
        flagImages.add(2131755077);
        flagImages.add(2131755087);
        flagImages.add(2131755118);
        flagImages.add(2131755080);
        flagImages.add(2131755173);
        flagImages.add(2131755067);
        flagImages.add(2131755059);
        flagImages.add(2131755155);
        flagImages.add(2131755070);
        flagImages.add(2131755058);
        flagImages.add(2131755192);
        flagImages.add(2131755136);
        flagImages.add(2131755147);
        flagImages.add(2131755190);
        flagImages.add(2131755022);
        flagImages.add(2131755142);
        flagImages.add(2131755171);
        flagImages.add(2131755161);
        flagImages.add(2131755159);
        flagImages.add(2131755069);
        flagImages.add(2131755165);
        flagImages.add(2131755166);
        flagImages.add(2131755023);
        flagImages.add(2131755132);
        flagImages.add(2131755126);
        flagImages.add(2131755095);
        flagImages.add(2131755013);
        flagImages.add(2131755135);
        flagImages.add(2131755156);
        flagImages.add(2131755089);
        flagImages.add(2131755108);
        flagImages.add(2131755174);
        flagImages.add(2131755123);
        flagImages.add(2131755103);
        flagImages.add(2131755015);
        flagImages.add(2131755182);
        flagImages.add(2131755101);
        flagImages.add(2131755143);
        flagImages.add(2131755062);
        flagImages.add(2131755183);
        flagImages.add(2131755057);
        flagImages.add(2131755144);
        flagImages.add(2131755082);
        flagImages.add(2131755117);
        flagImages.add(2131755122);
        flagImages.add(2131755162);
        flagImages.add(2131755134);
        flagImages.add(2131755081);
        flagImages.add(2131755115);
        flagImages.add(2131755017);
        flagImages.add(2131755170);
        flagImages.add(2131755091);
        flagImages.add(2131755152);
        flagImages.add(2131755169);
        flagImages.add(2131755083);
        flagImages.add(2131755153);
        flagImages.add(2131755179);
        flagImages.add(2131755120);
        flagImages.add(2131755104);
        flagImages.add(2131755024);
        flagImages.add(2131755078);
        flagImages.add(2131755102);
        flagImages.add(2131755116);
        flagImages.add(2131755181);
        flagImages.add(2131755055);
        flagImages.add(2131755076);
        flagImages.add(2131755184);
        flagImages.add(2131755112);
        flagImages.add(2131755180);
        flagImages.add(2131755063);
        flagImages.add(2131755119);
        flagImages.add(2131755131);
        flagImages.add(2131755098);
        flagImages.add(2131755128);

        // Each call adds one city name taken from a string resource to cityNames; their order
        // defines the indices and must follow the flag list above entry for entry.
        ThemeUtils.addUnlimitedString(this, 2131951918,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951885,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952099,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951658,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951702,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951693,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952142,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951952,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951715,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951619,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951719,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952148,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951963,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951666,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951997,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952050,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952036,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951913,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951904,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951806,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952021,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952141,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951924,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952103,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952044,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951931,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951689,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952001,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951840,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951959,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951874,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951628,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952002,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951618,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952091,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951646,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952073,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951722,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952032,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951990,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951736,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952071,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951721,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951620,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951828,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951617,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951786,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951640,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952027,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951926,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951667,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951632,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951838,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951694,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951625,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951880,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951987,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951832,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952155,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951649,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951873,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951962,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951879,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951641,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951699,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951784,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951728,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951792,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951895,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951748,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952093,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951697,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951664,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952022,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951701,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951662,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952158,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951951,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951991,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952152,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951651,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951967,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952089,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952037,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952034,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951700,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952051,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952054,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951654,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951922,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951917,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951825,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951627,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951948,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952026,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951799,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951876,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952097,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951909,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951846,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951630,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952137,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951842,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951979,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951687,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952138,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951659,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951986,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951753,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951894,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951906,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952040,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951936,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951751,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951887,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951639,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952085,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951807,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952017,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952078,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951756,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952018,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952128,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951902,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951869,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951655,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951733,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951844,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951891,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952131,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951657,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951723,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952140,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951883,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131952129,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951688,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951899,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951928,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951834,cityNames);
        ThemeUtils.addUnlimitedString(this, 2131951920,cityNames);

        wikiUrls.add("https://en.wikipedia.org/wiki/Moscow");
        wikiUrls.add("https://en.wikipedia.org/wiki/Madrid");
        wikiUrls.add("https://en.wikipedia.org/wiki/Tokyo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Beijing");
        wikiUrls.add("https://en.wikipedia.org/wiki/Buenos_Aires");
        wikiUrls.add("https://en.wikipedia.org/wiki/Bras\u00edlia");
        wikiUrls.add("https://en.wikipedia.org/wiki/Washington,_D.C.");
        wikiUrls.add("https://en.wikipedia.org/wiki/Ottawa");
        wikiUrls.add("https://en.wikipedia.org/wiki/Cairo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Accra");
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
        wikiUrls.add("https://en.wikipedia.org/wiki/Rome");
        wikiUrls.add("https://en.wikipedia.org/wiki/Warsaw");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nairobi");
        wikiUrls.add("https://en.wikipedia.org/wiki/Tripoli");
        wikiUrls.add("https://en.wikipedia.org/wiki/Seoul");
        wikiUrls.add("https://en.wikipedia.org/wiki/New_Delhi");
        wikiUrls.add("https://en.wikipedia.org/wiki/Bogot\u00e1");
        wikiUrls.add("https://en.wikipedia.org/wiki/Quito");
        wikiUrls.add("https://en.wikipedia.org/wiki/Kingston,_Jamaica");
        wikiUrls.add("https://en.wikipedia.org/wiki/Panama_City");
        wikiUrls.add("https://en.wikipedia.org/wiki/Lisbon");
        wikiUrls.add("https://en.wikipedia.org/wiki/Amsterdam");
        wikiUrls.add("https://en.wikipedia.org/wiki/Rabat");
        wikiUrls.add("https://en.wikipedia.org/wiki/Abuja");
        wikiUrls.add("https://en.wikipedia.org/wiki/Tehran");
        wikiUrls.add("https://en.wikipedia.org/wiki/Baghdad");
        wikiUrls.add("https://en.wikipedia.org/wiki/La_Paz");
        wikiUrls.add("https://en.wikipedia.org/wiki/Caracas");
        wikiUrls.add("https://en.wikipedia.org/wiki/San_Jos\u00e9,_Costa_Rica");
        wikiUrls.add("https://en.wikipedia.org/wiki/Prague");
        wikiUrls.add("https://en.wikipedia.org/wiki/Copenhagen");
        wikiUrls.add("https://en.wikipedia.org/wiki/Stockholm");
        wikiUrls.add("https://en.wikipedia.org/wiki/Cape_Town");
        wikiUrls.add("https://en.wikipedia.org/wiki/Addis_Ababa");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jerusalem");
        wikiUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi");
        wikiUrls.add("https://en.wikipedia.org/wiki/Georgetown,_Guyana");
        wikiUrls.add("https://en.wikipedia.org/wiki/Asunci\u00f3n");
        wikiUrls.add("https://en.wikipedia.org/wiki/St._John%27s,_Antigua_and_Barbuda");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nassau,_Bahamas");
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
        wikiUrls.add("https://en.wikipedia.org/wiki/Lima");
        wikiUrls.add("https://en.wikipedia.org/wiki/Paramaribo");
        wikiUrls.add("https://en.wikipedia.org/wiki/City_of_London");
        wikiUrls.add("https://en.wikipedia.org/wiki/Athens");
        wikiUrls.add("https://en.wikipedia.org/wiki/Brussels");
        wikiUrls.add("https://en.wikipedia.org/wiki/Gaborone");
        wikiUrls.add("https://en.wikipedia.org/wiki/Chi\u0219in\u0103u");
        wikiUrls.add("https://en.wikipedia.org/wiki/Gitega");
        wikiUrls.add("https://en.wikipedia.org/wiki/Manama");
        wikiUrls.add("https://en.wikipedia.org/wiki/Dhaka");
        wikiUrls.add("https://en.wikipedia.org/wiki/Thimphu");
        wikiUrls.add("https://en.wikipedia.org/wiki/Bridgetown");
        wikiUrls.add("https://en.wikipedia.org/wiki/Belmopan");
        wikiUrls.add("https://en.wikipedia.org/wiki/Roseau");
        wikiUrls.add("https://en.wikipedia.org/wiki/Budapest");
        wikiUrls.add("https://en.wikipedia.org/wiki/Belgrade");
        wikiUrls.add("https://en.wikipedia.org/wiki/Zagreb");
        wikiUrls.add("https://en.wikipedia.org/wiki/Oslo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Praia");
        wikiUrls.add("https://en.wikipedia.org/wiki/Yaound\u00e9");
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
        wikiUrls.add("https://en.wikipedia.org/wiki/Minsk");
        wikiUrls.add("https://en.wikipedia.org/wiki/Sarajevo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nicosia");
        wikiUrls.add("https://en.wikipedia.org/wiki/Djibouti_(city)");
        wikiUrls.add("https://en.wikipedia.org/wiki/Malabo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Asmara");
        wikiUrls.add("https://en.wikipedia.org/wiki/Tallinn");
        wikiUrls.add("https://en.wikipedia.org/wiki/Helsinki");
        wikiUrls.add("https://en.wikipedia.org/wiki/Reykjav\u00edk");
        wikiUrls.add("https://en.wikipedia.org/wiki/Suva");
        wikiUrls.add("https://en.wikipedia.org/wiki/Dublin");
        wikiUrls.add("https://en.wikipedia.org/wiki/Riga");
        wikiUrls.add("https://en.wikipedia.org/wiki/Vaduz");
        wikiUrls.add("https://en.wikipedia.org/wiki/Lobamba");
        wikiUrls.add("https://en.wikipedia.org/wiki/Libreville");
        wikiUrls.add("https://en.wikipedia.org/wiki/Banjul");
        wikiUrls.add("https://en.wikipedia.org/wiki/Conakry");
        wikiUrls.add("https://en.wikipedia.org/wiki/Kuala_Lumpur");
        wikiUrls.add("https://en.wikipedia.org/wiki/Mal\u00e9");
        wikiUrls.add("https://en.wikipedia.org/wiki/Vatican_City");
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


        // Created before the first nextQuestion call, which draws every index and slot from it.
        random = new Random();
        // The first question is drawn before any listener exists, so no tap can be graded against
        // the default correctSlot of 0.
        nextQuestion();


        // The number given to each listener is that button's slot, matching the numbering used by
        // correctSlot.
        optionOne.setOnClickListener(new UnlimitedClickListener(this, 0));
        optionTwo.setOnClickListener(new UnlimitedClickListener(this, 1));
        optionThree.setOnClickListener(new UnlimitedClickListener(this, 2));
        optionFour.setOnClickListener(new UnlimitedClickListener(this, 3));

        // The hint label gets its own listener built with code 14 and, unlike the others, without
        // this activity.
        hintsLabel.setOnClickListener(new IndexedClickListener(14));

        // The two image views share the answer buttons' listener class, told apart by codes 4 and
        // 5, which lie outside the answer slots 0 to 3.
        ImageView.OnClickListener listener = new UnlimitedClickListener(this,4);
        settings.setOnClickListener(listener);
        listener = new UnlimitedClickListener(this, 5);
        undoSettings2.setOnClickListener(listener);

        registerReceiver(null,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        startTime = System.currentTimeMillis();

        // The banner is skipped when "showAds" is false, leaving bannerAd null, while the rewarded
        // ad is loaded either way.
        if(prefs.getBoolean("showAds",true))
            loadBannerAd();
        loadRewardedAd();
    }

    /**
     * Creates the banner for its unit id, hands it a BannerAdListener together with the frame
     * container looked up here, turns on auto-refresh and then requests the first ad.
     */
    public final void loadBannerAd() {
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        FrameLayout frameLayout = findViewById(2131361949);
        bannerAd.setListener(new BannerAdListener(this,frameLayout));

        bannerAd.startAutoRefresh();
        // Load the ad
        bannerAd.loadAd();
    }

    /**
     * Gets the rewarded ad instance for the unit id and this activity, attaches a
     * RewardedAdDispatcher built with code 14, then requests an ad; the listener is set before
     * loadAd so the load callbacks have somewhere to go.
     */
    public final void loadRewardedAd (){
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdDispatcher(this,14));

        // Load the ad
        if(rewardedAd!=null)
            rewardedAd.loadAd();
    }


    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (rewardedAd!= null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        // unregisterReceiver throws when nothing matching is registered; the catch prints the
        // exception so the player release and super.onDestroy still run.
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releasing frees the player's native resources, and setting the field to null makes any
        // later sound step skip it through its null check.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    /**
     * Grades a tap on slot 0 to 3 against correctSlot, gives feedback, paints the chosen wrong
     * button and the correct button, then starts a QuizCountdown; the answered gate makes only the
     * first tap on a question count.
     */
    public final void onAnswerSelected(int slot){
        if(answered){
            answered = false;
            // All four buttons are made visible before marking, so the correct button shows its
            // colour even if it had been hidden.
            optionOne.setVisibility(View.VISIBLE);
            optionTwo.setVisibility(View.VISIBLE);
            optionThree.setVisibility(View.VISIBLE);
            optionFour.setVisibility(View.VISIBLE);
            answerStreak = 0;
            // Example: with correctSlot 1, a tap on optionTwo (slot 1) counts as right and adds
            // one to score_blue, while a tap on slot 3 takes the wrong branch, marking optionFour
            // and then optionTwo.
            if(slot == correctSlot){
                if(soundOn){
                    if(player != null){
                        player.start();
                    }
                }
                // score_blue lives only in this activity instance. It starts at 0 and is not read from
                // prefs.
                score_blue++;
            } else {
                // The wrong branch starts the same player as a correct answer, again only when
                // sound is on and the player exists.
                if(soundOn){
                    if(player != null){
                        player.start();
                    }
                }
                // A 300 ms one-shot pulse at the default strength; VibrationEffect needs API level
                // 26 or later.
                if(vibrationOn){
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // Mark the chosen wrong answer
                if(slot == 0)
                    optionOne.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                else if(slot == 1)
                    optionTwo.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                else if(slot == 2)
                    optionThree.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                else
                    optionFour.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231120, null));
                // Moves the flag 20 pixels left and lets it bounce back to 0 over 650 ms with no
                // repeat; any exception is printed and does not stop the marking and countdown
                // that follow.
                try{
                    ObjectAnimator animation = ObjectAnimator.ofFloat(flagView, "translationX", -20, 0);
                    animation.setDuration(650);
                    animation.setInterpolator(new BounceInterpolator());
                    animation.setRepeatCount(0);
                    animation.start();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Mark the correct answer
            if(correctSlot == 0)
                optionOne.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            else if(correctSlot == 1)
                optionTwo.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            else if(correctSlot == 2)
                optionThree.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));
            else
                optionFour.setBackground(ResourcesCompat.getDrawable(getResources(), 2131231119, null));

            // Runs after both outcomes, once the correct button has been marked, so the right
            // answer stays visible while the countdown runs.
            QuizCountdown quizCountdown = new QuizCountdown(this,11);
            quizCountdown.start();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a leave dialog instead of closing the screen; returning true consumes
        // the event so the default back handling does not run, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            UnlimitedDialogListener listener = new UnlimitedDialogListener(this,0);
            builder.setIcon(2131755185);
            builder.setTitle(2131951770);
            builder.setMessage(getString(2131952072));
            // A null listener on the negative button just dismisses the dialog and keeps the game
            // running; only the positive button passes code 0 to UnlimitedDialogListener.
            builder.setNegativeButton(2131951720, null);
            builder.setPositiveButton(2131951949, listener);
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();

    }


    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        QuizViewUtils.setTextFromNumber(new StringBuilder(), hints, hintsLabel);
    }
}
