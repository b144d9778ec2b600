/*
 * Runs a 70-question multiple-choice quiz screen. onCreate loads parallel lists of questions,
 * answers and categories from string resources, shuffles them with one shared permutation, wires
 * the buttons and shows the first question through nextQuestion. nextQuestion puts the correct
 * answer and three wrong answers, taken from other entries of the same category, on four buttons
 * and records the correct button in correctIndex. checkAnswer grades a tap against correctIndex,
 * colours the buttons, plays sound or vibration and starts a QuizCountdown, while the answered
 * flag stops a second grading. Settings and hint counts come from SharedPreferences, and banner
 * and rewarded ads follow the activity lifecycle.
 */
package com.soldemex.world.capitals.city.quiz;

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
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

import androidx.appcompat.app.AlertDialog;


import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.quiz.ui.IndexedClickListener;
import app.quiz.ui.PlayQuestionsAdListener;
import app.quiz.ui.PlayQuestionsClickListener;
import app.quiz.ui.PlayQuestionsDialogClickListener;
import app.quiz.ui.QuizCountdown;
import app.quiz.ui.QuizViewUtils;
import app.quiz.ui.RewardedAdDispatcher;

public class PlayQuestions extends AppCompatActivity {
  public final int CATEGORY_1 = 1;
  public final int CATEGORY_2 = 2;
  public final int CATEGORY_3 = 3;
  public final int CATEGORY_4 = 4;
  public final int CATEGORY_5 = 5;
  public TextView progressView;
  public Button optionButtonA;
  public Button optionButtonB;
  public Button optionButtonC;
  public Button optionButtonD;
  public TextView questionView;
  public Random random;
  /**
   * Parallel lists indexed by question: answers.get(i) is the correct reply to questions.get(i)
   * and categories.get(i) is its group number. onCreate's shuffle swaps all three together, so
   * this pairing must hold whenever entries are added or reordered.
   */
  public ArrayList answers;
  public ArrayList questions;
  public ArrayList categories;
  /**
   * Button position (0 to 3 for A to D) that holds the correct answer for the question on screen;
   * nextQuestion sets it and checkAnswer compares the tapped position with it.
   */
  public int correctIndex;
  /**
   * Button positions of the second and third answers; the fourth answer's position is not stored
   * because nextQuestion derives it from the other three.
   */
  public int secondIndex;
  public int thirdIndex;
  public int hintsUsed;
  public final int defaultHints = 20;
  public TextView hintView;
  public long playTime;
  public long bestTime;
  public MediaPlayer soundPlayer;
  public int hintCount;
  /**
   * Index into the three parallel lists of the question on screen; nextQuestion also excludes this
   * index when drawing wrong answers.
   */
  public int questionIndex;
  /**
   * List indices, not button positions, of the three wrong answers picked by nextQuestion.
   */
  public int secondAnswerIndex;
  public int thirdAnswerIndex;
  public int score;
  public int fourthAnswerIndex;
  public Vibrator vibrator;
  /**
   * Gate for checkAnswer: true means the next tap is graded, and grading sets it false, so
   * repeated taps on the same question do nothing.
   */
  public Boolean answered;
  public SharedPreferences prefs;
  public long startTime;
  public MaxAdView bannerAd;
  public int pendingCount;
  public MaxRewardedAd rewardedAd;
  public String leagueName;
  public AlertDialog dialogHelper;
  public Intent intent;
  /**
   * Reset to 0 each time an answer is graded.
   */
  public int tries;
  public boolean soundOn;
  public boolean vibrationOn;

  /**
   * answered starts true so that the first tap on the first question is graded.
   */
  public PlayQuestions() {
    this.questionIndex = 0;
    this.score = 0;
    this.answered = Boolean.valueOf(true);
    this.startTime = 0L;
    this.tries = 0;
  }

  /**
   * One-button dialog with no negative choice; its only action goes to
   * PlayQuestionsDialogClickListener with code 2, which is different from code 1 in
   * showConfirmDialog and code 0 in the Back-key dialog.
   */
  public static void showNoHintsDialog(final PlayQuestions activity) {
    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
    // dialog icon
    alertDialogBuilder.setIcon(2131755185);
    alertDialogBuilder.setTitle(R.string.app_name);
    alertDialogBuilder.setMessage(activity.getString(R.string.video_ad_dialog_message));
    alertDialogBuilder.setPositiveButton(R.string.video_ad_dialog_continue, new PlayQuestionsDialogClickListener(activity, 2));
    alertDialogBuilder.show();
  }

  /**
   * Two-button dialog: the negative button has a null listener and so only dismisses, while the
   * positive button routes to PlayQuestionsDialogClickListener with code 1.
   */
  public static void showConfirmDialog(final PlayQuestions activity) {
    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
    // dialog icon
    alertDialogBuilder.setIcon(2131755185);
    alertDialogBuilder.setTitle(R.string.confidence_dialog_title);
    alertDialogBuilder.setMessage(activity.getString(R.string.confidence_dialog_message));
    alertDialogBuilder.setNegativeButton(R.string.dialog_continue, null);
    alertDialogBuilder.setPositiveButton(R.string.dialog_export, new PlayQuestionsDialogClickListener(activity, 1));
    alertDialogBuilder.show();
  }

  /**
   * Grades answerIndex, a button position 0 to 3, against correctIndex. A right answer raises
   * score by one, and a wrong one vibrates, turns the tapped button red and shakes the question.
   * In both cases the correct button turns green and a countdown starts. Example: correctIndex 2
   * and a tap on A (0) leave A red and C green, and score stays the same.
   */
  public final void checkAnswer(final int answerIndex) {
    if (this.answered) {
      this.answered = false;
      // Every button is made visible first, so the red and green backgrounds set below can be seen
      // even if a button was hidden before.
      this.optionButtonA.setVisibility(View.VISIBLE);
      this.optionButtonB.setVisibility(View.VISIBLE);
      this.optionButtonC.setVisibility(View.VISIBLE);
      this.optionButtonD.setVisibility(View.VISIBLE);
      this.tries = 0;
      if (answerIndex == this.correctIndex) {
        // The same sound plays for right and wrong answers; the null check covers a player that
        // onDestroy released or that MediaPlayer.create could not build.
        if (this.soundOn && this.soundPlayer != null) {
          this.soundPlayer.start();
        }
        ++this.score;
      } else {
        if (this.soundOn && this.soundPlayer != null) {
          this.soundPlayer.start();
        }
        if (this.vibrationOn) {
          this.vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        // Any answerIndex other than 0, 1 or 2 falls through to button D.
        if (answerIndex == 0) {
          this.optionButtonA.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_red, null));
        } else if (answerIndex == 1) {
          this.optionButtonB.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_red, null));
        } else if (answerIndex == 2) {
          this.optionButtonC.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_red, null));
        } else {
          this.optionButtonD.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_red, null));
        }
        // Animation errors are caught and logged, so a failure here cannot stop the green
        // highlight and countdown that follow.
        try {
          // Shifts the question 20 px to the left and lets it bounce back to its resting position
          // over 650 ms, once.
          final ObjectAnimator animator = ObjectAnimator.ofFloat(this.questionView, "translationX", new float[] { -20.0f, 0.0f });
          animator.setDuration(650L);
          animator.setInterpolator(new BounceInterpolator());
          animator.setRepeatCount(0);
          animator.start();
        } catch (final Exception e) {
          e.printStackTrace();
        }
      }
      // Runs for both outcomes, so the correct button always ends up green; after a wrong tap the
      // red button is a different one and keeps its colour.
      if (this.correctIndex == 0) {
        this.optionButtonA.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_green, null));
      } else if (this.correctIndex == 1) {
        this.optionButtonB.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_green, null));
      } else if (this.correctIndex == 2) {
        this.optionButtonC.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_green, null));
      } else {
        this.optionButtonD.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.text_view_background_green, null));
      }
      // Grading ends by starting a QuizCountdown for this activity with the value 7; answered
      // stays false, so taps during the countdown are ignored.
      new QuizCountdown(this, 7).start();
    }
  }

  /**
   * Shows questions.get(questionIndex) and fills the four buttons. Three wrong answers are drawn
   * by rejection sampling until each one is a different index of the same category, and then the
   * four answers get distinct random button positions. random must be set first, and the
   * question's category needs at least four entries, or a draw loop never ends. In the built list
   * categories 2, 3 and 5 have exactly four entries each, so a question from one of them always
   * gets the other three as wrong answers.
   */
  public final void nextQuestion() {
    this.questionView.setText((CharSequence)this.questions.get(this.questionIndex));
    // Wrong answers are taken from questions of the same category
    final int randomNumber = (int)this.categories.get(this.questionIndex);
    // Rejects the question's own index and any other category; each later loop also rejects the
    // earlier picks, so the three wrong answers are distinct.
    do {
      this.secondAnswerIndex = this.random.nextInt(this.answers.size());
    } while (this.secondAnswerIndex == this.questionIndex || randomNumber != (int)this.categories.get(this.secondAnswerIndex));
    do {
      this.thirdAnswerIndex = this.random.nextInt(this.answers.size());
    } while (this.thirdAnswerIndex == this.questionIndex || this.thirdAnswerIndex == this.secondAnswerIndex || randomNumber != (int)this.categories.get(this.thirdAnswerIndex));
    do {
      this.fourthAnswerIndex = this.random.nextInt(this.answers.size());
    } while (this.fourthAnswerIndex == this.questionIndex || this.fourthAnswerIndex == this.thirdAnswerIndex || this.fourthAnswerIndex == this.secondAnswerIndex || randomNumber != (int)this.categories.get(this.fourthAnswerIndex));
    // The correct answer gets a uniformly random button, and correctIndex records it for
    // checkAnswer.
    final int firstAnswerPosition = this.random.nextInt(4);
    if (firstAnswerPosition == 0) {
      this.optionButtonA.setText((CharSequence)this.answers.get(this.questionIndex));
      this.correctIndex = 0;
    } else if (firstAnswerPosition == 1) {
      this.optionButtonB.setText((CharSequence)this.answers.get(this.questionIndex));
      this.correctIndex = 1;
    } else if (firstAnswerPosition == 2) {
      this.optionButtonC.setText((CharSequence)this.answers.get(this.questionIndex));
      this.correctIndex = 2;
    } else {
      this.optionButtonD.setText((CharSequence)this.answers.get(this.questionIndex));
      this.correctIndex = 3;
    }
    // Draws again until the position differs from the correct answer's.
    int n;
    do {
      n = this.random.nextInt(4);
    } while (n == firstAnswerPosition);
    if (n == 0) {
      this.optionButtonA.setText((CharSequence)this.answers.get(this.secondAnswerIndex));
      this.secondIndex = 0;
    } else if (n == 1) {
      this.optionButtonB.setText((CharSequence)this.answers.get(this.secondAnswerIndex));
      this.secondIndex = 1;
    } else if (n == 2) {
      this.optionButtonC.setText((CharSequence)this.answers.get(this.secondAnswerIndex));
      this.secondIndex = 2;
    } else {
      this.optionButtonD.setText((CharSequence)this.answers.get(this.secondAnswerIndex));
      this.secondIndex = 3;
    }
    int n2;
    // Draws again until the position differs from both positions already used.
    do {
      n2 = this.random.nextInt(4);
    } while (n2 == n || n2 == firstAnswerPosition);
    if (n2 == 0) {
      this.optionButtonA.setText((CharSequence)this.answers.get(this.thirdAnswerIndex));
      this.thirdIndex = 0;
    } else if (n2 == 1) {
      this.optionButtonB.setText((CharSequence)this.answers.get(this.thirdAnswerIndex));
      this.thirdIndex = 1;
    } else if (n2 == 2) {
      this.optionButtonC.setText((CharSequence)this.answers.get(this.thirdAnswerIndex));
      this.thirdIndex = 2;
    } else if (n2 == 3) {
      this.optionButtonD.setText((CharSequence)this.answers.get(this.thirdAnswerIndex));
      this.thirdIndex = 3;
    }
    // The remaining slot: positions 0..3 sum to 6
    final int n3 = 6 - firstAnswerPosition - n - n2;
    // Example: correct at 2, second at 0 and third at 3 give 6 - 2 - 0 - 3 = 1, so the last wrong
    // answer goes on button B.
    if (n3 == 0) {
      this.optionButtonA.setText((CharSequence)this.answers.get(this.fourthAnswerIndex));
    } else if (n3 == 1) {
      this.optionButtonB.setText((CharSequence)this.answers.get(this.fourthAnswerIndex));
    } else if (n3 == 2) {
      this.optionButtonC.setText((CharSequence)this.answers.get(this.fourthAnswerIndex));
    } else if (n3 == 3) {
      this.optionButtonD.setText((CharSequence)this.answers.get(this.fourthAnswerIndex));
    }
  }

  /**
   * Builds the screen in an order that matters: views are found only after setContentView, the
   * lists are filled and shuffled before the progress text and nextQuestion use them, and random
   * is created just before nextQuestion because nextQuestion reads it.
   */
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.play_questions_activity);
    this.optionButtonA = this.findViewById(R.id.option_button_A);
    this.optionButtonB = this.findViewById(R.id.option_button_B);
    this.optionButtonC = this.findViewById(R.id.option_button_C);
    this.optionButtonD = this.findViewById(R.id.option_button_D);
    this.questionView = this.findViewById(R.id.question_view);
    this.progressView = this.findViewById(R.id.progress_view);
    final ImageView back_button = this.findViewById(R.id.back_button);
    final ImageView next_button = this.findViewById(R.id.next_button);
    this.hintView = this.findViewById(R.id.hint_view);
    this.leagueName = this.getIntent().getStringExtra("league");
    // Opens the preferences and reads the hint count in one expression; defaultHints of 20 applies
    // only when no "hints" key is stored.
    this.hintCount = (this.prefs = this.getSharedPreferences("gfrghtd", MODE_PRIVATE)).getInt("hints", this.defaultHints);
    final StringBuilder stringBuilder = new StringBuilder();
    // Shows the hint count in hintView through a fresh StringBuilder.
    QuizViewUtils.setTextFromNumber(stringBuilder, this.hintCount, this.hintView);
    this.hintsUsed = this.prefs.getInt("hintsUsed", 0);
    this.soundOn = this.prefs.getBoolean("isSoundOn", true);
    this.vibrationOn = this.prefs.getBoolean("isVibrationOn", true);
    this.playTime = this.prefs.getLong("playQuestionsTime", 0L);
    this.bestTime = this.prefs.getLong("questionsBestTime", 1000000000L);
    // MediaPlayer.create returns null when the sound cannot be prepared, which is why checkAnswer
    // checks soundPlayer before start().
    this.soundPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.sound);
    this.vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
    this.answers = new ArrayList();
    this.questions = new ArrayList();
    this.categories = new ArrayList();
    // Adds the 70 question strings in resource order; entry i here must match entry i of
    // categories and answers.
    QuizViewUtils.addStringResource(this, R.string.question_1, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_2, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_3, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_4, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_5, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_6, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_7, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_8, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_9, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_10, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_11, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_12, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_13, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_14, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_15, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_16, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_17, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_18, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_19, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_20, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_21, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_22, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_23, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_24, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_25, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_26, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_27, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_28, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_29, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_30, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_31, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_32, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_33, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_34, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_35, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_36, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_37, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_38, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_39, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_40, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_41, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_42, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_43, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_44, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_45, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_46, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_47, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_48, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_49, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_50, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_51, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_52, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_53, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_54, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_55, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_56, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_57, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_58, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_59, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_60, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_61, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_62, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_63, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_64, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_65, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_66, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_67, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_68, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_69, this.questions);
    QuizViewUtils.addStringResource(this, R.string.question_70, this.questions);
    // Category of each question, in question order
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(2);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(5);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(2);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(2);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(3);
    this.categories.add(1);
    this.categories.add(3);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(5);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(3);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(3);
    this.categories.add(1);
    this.categories.add(2);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(5);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(1);
    this.categories.add(4);
    this.categories.add(1);
    this.categories.add(5);
    this.categories.add(1);
    this.categories.add(1);
    // Answers follow the same order: 69 are added through the helper and answer_70 is read
    // directly, so the list has 70 entries to match the questions.
    QuizViewUtils.addStringResource(this, R.string.answer_1, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_2, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_3, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_4, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_5, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_6, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_7, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_8, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_9, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_10, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_11, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_12, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_13, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_14, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_15, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_16, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_17, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_18, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_19, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_20, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_21, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_22, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_23, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_24, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_25, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_26, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_27, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_28, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_29, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_30, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_31, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_32, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_33, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_34, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_35, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_36, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_37, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_38, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_39, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_40, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_41, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_42, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_43, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_44, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_45, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_46, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_47, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_48, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_49, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_50, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_51, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_52, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_53, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_54, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_55, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_56, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_57, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_58, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_59, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_60, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_61, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_62, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_63, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_64, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_65, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_66, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_67, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_68, this.answers);
    QuizViewUtils.addStringResource(this, R.string.answer_69, this.answers);
    this.answers.add(this.getResources().getString(R.string.answer_70));
    // Shuffle questions, answers and categories with the same permutation
    final Random shuffler = ThreadLocalRandom.current();
    for (int i = this.questions.size() - 1; i > 0; --i) {
      final int randomNumber = shuffler.nextInt(i + 1);
      final String temp_1 = (String)this.questions.get(randomNumber);
      this.questions.set(randomNumber, this.questions.get(i));
      this.questions.set(i, temp_1);
      final String temp_2 = (String)this.answers.get(randomNumber);
      this.answers.set(randomNumber, this.answers.get(i));
      this.answers.set(i, temp_2);
      final Integer temp_3 = (Integer)this.categories.get(randomNumber);
      this.categories.set(randomNumber, this.categories.get(i));
      this.categories.set(i, temp_3);
    }
    final TextView progressView = this.progressView;
    final StringBuilder sb = new StringBuilder();
    // The progress label ends with answers.size() as the total, which is 70 here.
    StringFormatter.appendProgress(this.questionIndex, 1, " / ", sb);
    sb.append(this.answers.size());
    progressView.setText((CharSequence)sb.toString());
    this.random = new Random();
    this.nextQuestion();
    // The option buttons get codes 0 to 3 in A to D order, the same numbering as correctIndex and
    // checkAnswer's answerIndex; codes 4 and 5 go to the back and next image buttons.
    this.optionButtonA.setOnClickListener(new PlayQuestionsClickListener(this, 0));
    this.optionButtonB.setOnClickListener(new PlayQuestionsClickListener(this, 1));
    this.optionButtonC.setOnClickListener(new PlayQuestionsClickListener(this, 2));
    this.optionButtonD.setOnClickListener(new PlayQuestionsClickListener(this, 3));
    this.hintView.setOnClickListener(new IndexedClickListener(9));
    back_button.setOnClickListener(new PlayQuestionsClickListener(this, 4));
    next_button.setOnClickListener(new PlayQuestionsClickListener(this, 5));
    this.registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    // startTime is taken in milliseconds only after the lists, views and first question are ready.
    this.startTime = System.currentTimeMillis();
    // The banner is built only when "showAds" is true or missing; otherwise bannerAd stays null,
    // and onDestroy checks for that.
    if (this.prefs.getBoolean("showAds", true)) {
      this.bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
      final FrameLayout frameLayout = this.findViewById(R.id.drones_container);
      this.bannerAd.setListener(new PlayQuestionsAdListener(this, frameLayout));
      this.bannerAd.startAutoRefresh();
      this.bannerAd.loadAd();
    }
    (this.rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this)).setListener(new RewardedAdDispatcher(this, 9));
    if (this.rewardedAd != null) {
      this.rewardedAd.loadAd();
    }
  }

  /**
   * Releases resources in turn: ads first, then the receiver, then the sound player, and
   * super.onDestroy last. Both ad fields are null-checked because the banner exists only when ads
   * are on.
   */
  @Override
  public final void onDestroy() {
    if (this.bannerAd != null) {
      this.bannerAd.destroy();
    }
    if (this.rewardedAd != null) {
      this.rewardedAd.destroy();
      // Cleared after destroy so no later code reaches the destroyed rewarded ad through this
      // field.
      this.rewardedAd = null;
    }
    // The unregister call is wrapped so that an exception is only logged and the sound player
    // below is still released.
    try {
      this.unregisterReceiver(null);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    if (this.soundPlayer != null) {
      this.soundPlayer.release();
      // Cleared after release so the null checks in checkAnswer skip the released player.
      this.soundPlayer = null;
    }
    super.onDestroy();
  }

  @Override
  public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // Returning true consumes the Back key, so the activity does not close by itself; the
    // dialog's listener decides what happens.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      // dialog icon
      alertDialogBuilder.setIcon(2131755185);
      alertDialogBuilder.setTitle(R.string.exit_dialog_title);
      alertDialogBuilder.setMessage(this.getString(R.string.exit_dialog_message));
      alertDialogBuilder.setNegativeButton(R.string.exit_dialog_continue, null);
      // Only the positive button acts, through PlayQuestionsDialogClickListener with code 0; the
      // negative button's null listener just closes the dialog.
      alertDialogBuilder.setPositiveButton(R.string.video_ad_dialog_continue, new PlayQuestionsDialogClickListener(this, 0));
      alertDialogBuilder.show();
      return true;
    }
    // Keys other than Back keep the default handling.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Adds nothing to the base behaviour; no state is saved on pause.
   */
  @Override
  public final void onPause() {
    super.onPause();
  }

  /**
   * Reads "hints" again each time the activity comes to the front, so a count written to
   * preferences while it was paused shows in hintView. On first launch this repeats what onCreate
   * has just done.
   */
  @Override
  public final void onResume() {
    super.onResume();
    this.hintCount = this.prefs.getInt("hints", this.defaultHints);
    final StringBuilder stringBuilder = new StringBuilder();
    QuizViewUtils.setTextFromNumber(stringBuilder, this.hintCount, this.hintView);
  }
}
