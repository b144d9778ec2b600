/*
 * Runs a one-shot delayed action whose effect is chosen by an integer kind, and reaches directly
 * into the fields of the object it was given. The quiz kinds reset the answer buttons to the green
 * background and move to the next question. When the last question is done they credit bonus hints
 * and save counters, records and play time to preferences. They then open the Result screen and
 * close the quiz. Kinds 1 and 10 restore purchase labels whose price text is still empty or equal
 * to the buy-hint string, and kind 2 writes the ad preference. The caller must pair each kind with
 * a target of the type that branch casts to, and must call start() itself.
 */
package app.quiz.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.view.ShopCallback;
import text.StringFormatter;
import app.wrappers.ActivityWrapper;

import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.MainActivity;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.RemoveAds;
import com.soldemex.world.capitals.city.quiz.Result;
import com.soldemex.world.capitals.city.quiz.Unlimited;

/**
 * One-shot timer whose finish action depends on {@code kind}: it either advances a quiz
 * screen, resets a purchase button label, or stores the ad preference.
 */
public final class QuizCountdown extends CountDownTimer {
    /**
     * The object each branch casts in onFinish; it is typed as Object so both constructors can
     * share it, and a kind/target mismatch surfaces as a ClassCastException only when the timer
     * finishes, not at construction.
     */
    public final Object target;
    /**
     * Selects the onFinish branch; 0 to 10 have their own cases and every other value falls into
     * the default branch, which casts the target to Unlimited.
     */
    public final int kind;

    /**
     * Sets a one-second countdown whose tick interval equals its length, so the finish action runs
     * about one second after start() is called; the constructor does not start the timer.
     */
    public QuizCountdown(AppCompatActivity activity, int kind) {
        super(1000L, 1000L);
        this.target = activity;
        this.kind = kind;
    }

    /**
     * Overload chosen for any argument whose static type is Runnable; it gives a three-second
     * delay, but which onFinish branch runs still depends only on kind.
     */
    public QuizCountdown(java.lang.Runnable mainActivity, int kind) {
        super(3000L, 3000L);
        this.target = mainActivity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to do on each tick; only the finish matters.
    }

    private void onTickStart(long millisUntilFinished) {

    }

    private void onTickPause(long millisUntilFinished) {
    }

    private void onTickResume(long millisUntilFinished) {
    }

    private void onTickHalt(long millisUntilFinished) {
    }

    private void onTickReset(long millisUntilFinished) {
    }

    private void onTickSkip(long millisUntilFinished) {
    }

    private void onTickWait(long millisUntilFinished) {
    }

    private void onTickRetry(long millisUntilFinished) {
    }

    private void onTickUpdate(long millisUntilFinished) {
    }

    private void onTickSync(long millisUntilFinished) {
    }

    private void onTickDrain(long millisUntilFinished) {
    }

    private void onTickFlush(long millisUntilFinished) {
    }

    /**
     * Everything happens here: each branch reads and writes the target's public fields and
     * preferences directly, so renaming or retyping those fields breaks this switch.
     */
    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                // Free-play branch; the target must be a FreePlay or this cast throws.
                FreePlay freePlay = (FreePlay) target;
                // All four answer buttons get the same green drawable, so every question starts
                // with the same backgrounds whatever they showed before.
                freePlay.buttonA.setBackground(freePlay.getResources().getDrawable(R.drawable.button_background_green, null));
                freePlay.buttonB.setBackground(freePlay.getResources().getDrawable(R.drawable.button_background_green, null));
                freePlay.buttonC.setBackground(freePlay.getResources().getDrawable(R.drawable.button_background_green, null));
                freePlay.buttonD.setBackground(freePlay.getResources().getDrawable(R.drawable.button_background_green, null));

                // The index is advanced before the bounds test; with 10 cities, finishing the
                // question at index 9 makes it 10, which is not below 10, so the game-over branch
                // runs instead of showNextQuestion.
                freePlay.currentIndex++;
                if (freePlay.currentIndex < freePlay.cityNames.size()) {
                    freePlay.showNextQuestion();
                    StringBuilder builder = new StringBuilder();
                    // The builder gets whatever appendProgress writes for the new index, the
                    // argument 1 and the " / " separator; the list size is appended afterwards, so
                    // the label always ends with the total.
                    StringFormatter.appendProgress(freePlay.currentIndex, 1, " / ", builder);
                    freePlay.progressText.setText(builder.append(freePlay.cityNames.size()).toString());
                } else {
                    // Integer division grants one bonus hint per 16 correct answers: 35 correct
                    // gives 2, and 15 gives 0.
                    int addHints = freePlay.correctCount / 16;
                    freePlay.hints = freePlay.hints + addHints;
                    // The hint total and the used-hints count are written through two separate
                    // editors, each applied on its own.
                    freePlay.prefs.edit().putInt("hints", freePlay.hints).apply();
                    freePlay.prefs.edit().putInt("hintsUsed", freePlay.hintsUsed).apply();
                    // The player is released and then cleared, so a later null check sees that it
                    // is gone.
                    if (freePlay.player != null) {
                        freePlay.player.release();
                        freePlay.player = null;
                    }
                    // The record only ever goes up; a missing key reads as 0, so any game with at
                    // least one correct answer sets the first record.
                    if (freePlay.prefs.getInt("freePlayRecordAnswer", 0) < freePlay.correctCount)
                        freePlay.prefs.edit().putInt("freePlayRecordAnswer", freePlay.correctCount).apply();

                    // Cumulative play time is the earlier total plus this session's elapsed
                    // milliseconds: 60000 stored plus a 45000 ms session saves 105000.
                    freePlay.prefs.edit().putLong("playFreePlay", freePlay.freePlayTotal + System.currentTimeMillis() - freePlay.startTime).apply();

                    // A shorter elapsed time than the held best replaces it; each
                    // currentTimeMillis call reads the clock again, so the saved total, best time
                    // and time extra can differ by a few milliseconds.
                    if (freePlay.freePlayBestTime > System.currentTimeMillis() - freePlay.startTime)
                        freePlay.prefs.edit().putLong("freePlayBestTime", System.currentTimeMillis() - freePlay.startTime).apply();

                    // The result data travels as plain string-keyed extras, so whatever reads them
                    // must use these keys exactly as spelled, spaces included.
                    freePlay.launchIntent = new Intent(freePlay, Result.class);
                    freePlay.launchIntent.putExtra("corect answers", freePlay.correctCount);
                    freePlay.launchIntent.putExtra("total answers", freePlay.cityNames.size());
                    freePlay.launchIntent.putExtra("league", freePlay.league);
                    freePlay.launchIntent.putExtra("time", System.currentTimeMillis() - freePlay.startTime);
                    // Recomputes the same division used for addHints, so the extra matches the
                    // number of hints just credited.
                    freePlay.launchIntent.putExtra("hints", freePlay.correctCount / 16);
                    freePlay.startActivity(freePlay.launchIntent);
                    // Closing the quiz after launching Result removes it from the back stack, so
                    // Back does not return to a finished game.
                    freePlay.finish();
                }
                // Runs on both paths, re-enabling answers for the question just shown.
                freePlay.canAnswer = true;
                break;

            // Hint-shop branch: the target is a HintsPriceQuery, and the GetHints screen is
            // reached through its listener.
            case 1:
                android.util.Log.e("test", "onFinish");
                HintsPriceQuery hintsHolder = (HintsPriceQuery) target;
                GetHints hintsActivity = hintsHolder.listener.activity;
                // A price that is still empty, or that equals the buy-hint text ignoring case,
                // counts as not available; the info view is then set to that text and flag1 is
                // cleared.
                if (hintsActivity.price50.equals("") || hintsActivity.price50.equalsIgnoreCase(hintsActivity.getResources().getString(R.string.buyHint))) {
                    android.util.Log.e("test", "onFinish if 50");
                    hintsActivity = hintsHolder.listener.activity;
                    QuizViewUtils.setTextFromResource(hintsActivity, R.string.buyHint, hintsActivity.infoView);
                    hintsHolder.listener.activity.flag1 = false;
                }

                // Same test for the 120 pack, which updates pack1View and clears flag2; each of
                // the four checks runs on its own, so any mix of packs can be reset.
                if (hintsHolder.listener.activity.price120.equals("") || hintsHolder.listener.activity.price120.equalsIgnoreCase(hintsHolder.listener.activity.getResources().getString(R.string.buyHint))) {
                    android.util.Log.e("test", "onFinish if 120");
                    hintsActivity = hintsHolder.listener.activity;
                    QuizViewUtils.setTextFromResource(hintsActivity, R.string.buyHint, hintsActivity.pack1View);
                    hintsHolder.listener.activity.flag2 = false;
                }

                // The 300 pack maps to pack2View and flag3.
                if (hintsHolder.listener.activity.price300.equals("") || hintsHolder.listener.activity.price300.equalsIgnoreCase(hintsHolder.listener.activity.getResources().getString(R.string.buyHint))) {
                    android.util.Log.e("test", "onFinish if 300");
                    hintsActivity = hintsHolder.listener.activity;
                    QuizViewUtils.setTextFromResource(hintsActivity, R.string.buyHint, hintsActivity.pack2View);
                    hintsHolder.listener.activity.flag3 = false;
                }

                // The 800 pack maps to pack3View and flag4.
                if (hintsHolder.listener.activity.price800.equals("") || hintsHolder.listener.activity.price800.equalsIgnoreCase(hintsHolder.listener.activity.getResources().getString(R.string.buyHint))) {
                    android.util.Log.e("test", "onFinish if 800");
                    hintsActivity = hintsHolder.listener.activity;
                    QuizViewUtils.setTextFromResource(hintsActivity, R.string.buyHint, hintsActivity.pack3View);
                    hintsHolder.listener.activity.flag4 = false;
                }
                break;

            // Ad-preference branch: it stores the opposite of the static MainActivity.isShown, so
            // true saves showAds=false and false saves showAds=true.
            case 2:
                if (MainActivity.isShown)
                    ((MainActivity) ((ShopCallback) ((ActivityWrapper) ((ActivityWrapper) target).host).host).target).prefs.edit().putBoolean("showAds", false).apply();

                else
                    ((MainActivity) ((ShopCallback) ((ActivityWrapper) ((ActivityWrapper) target).host).host).target).prefs.edit().putBoolean("showAds", true).apply();

                break;

            case 3:
                // Country branch; same flow as free play, but the buttons, counters and preference
                // keys have their own names.
                PlayCountry playCountry = (PlayCountry) target;
                playCountry.optionButtonA.setBackground(playCountry.getResources().getDrawable(R.drawable.button_background_green, null));
                playCountry.optionButtonB.setBackground(playCountry.getResources().getDrawable(R.drawable.button_background_green, null));
                playCountry.optionButtonC.setBackground(playCountry.getResources().getDrawable(R.drawable.button_background_green, null));
                playCountry.optionButtonD.setBackground(playCountry.getResources().getDrawable(R.drawable.button_background_green, null));

                // Advancing past the last entry of countryNames ends the game; for example, index
                // 4 of 5 becomes 5.
                playCountry.currentIndex++;
                if (playCountry.currentIndex < playCountry.countryNames.size()) {
                    playCountry.showNextQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playCountry.currentIndex, 1, " / ", builder);
                    playCountry.scoreText.setText(builder.append(playCountry.countryNames.size()).toString());
                } else {
                    // This mode pays one hint per 4 correct answers: a score of 10 gives 2 hints.
                    int addHints = playCountry.score / 4;
                    playCountry.hintCount = playCountry.hintCount + addHints;
                    playCountry.prefs.edit().putInt("hints", playCountry.hintCount).apply();
                    playCountry.prefs.edit().putInt("hintsUsed", playCountry.hintsUsed).apply();
                    if (playCountry.soundPlayer != null) {
                        playCountry.soundPlayer.release();
                        playCountry.soundPlayer = null;
                    }
                    if (playCountry.prefs.getInt("countryBrandRecordAnswer", 0) < playCountry.score)
                        playCountry.prefs.edit().putInt("countryBrandRecordAnswer", playCountry.score).apply();

                    // Play time is stored as savedPlayTime plus this session's elapsed
                    // milliseconds.
                    playCountry.prefs.edit().putLong("playCountryBrandTime", playCountry.savedPlayTime + System.currentTimeMillis() - playCountry.startTime).apply();

                    if (playCountry.bestTime > System.currentTimeMillis() - playCountry.startTime)
                        playCountry.prefs.edit().putLong("countryBrandBestTime", System.currentTimeMillis() - playCountry.startTime).apply();

                    playCountry.intent = new Intent(playCountry, Result.class);
                    playCountry.intent.putExtra("corect answers", playCountry.score);
                    playCountry.intent.putExtra("total answers", playCountry.countryNames.size());
                    playCountry.intent.putExtra("league", playCountry.league);
                    playCountry.intent.putExtra("time", System.currentTimeMillis() - playCountry.startTime);
                    // Uses the same divisor of 4, so the extra matches the hints credited above.
                    playCountry.intent.putExtra("hints", playCountry.score / 4);
                    playCountry.startActivity(playCountry.intent);
                    playCountry.finish();
                }
                // This screen's input flag is named answered; it is set true on both paths.
                playCountry.answered = true;
                break;

            case 4:
                // Levels branch; here correctIndex serves as the position in cityNames, not as a
                // count of correct answers.
                PlayLevels playLevels = (PlayLevels) target;
                playLevels.optionButtonA.setBackground(playLevels.getResources().getDrawable(R.drawable.button_background_green, null));
                playLevels.optionButtonB.setBackground(playLevels.getResources().getDrawable(R.drawable.button_background_green, null));
                playLevels.optionButtonC.setBackground(playLevels.getResources().getDrawable(R.drawable.button_background_green, null));
                playLevels.optionButtonD.setBackground(playLevels.getResources().getDrawable(R.drawable.button_background_green, null));

                // Incremented before the bounds check, so the last position ends the level instead
                // of showing a question.
                playLevels.correctIndex++;
                if (playLevels.correctIndex < playLevels.cityNames.size()) {
                    playLevels.nextQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playLevels.correctIndex, 1, " / ", builder);
                    playLevels.progressText.setText(builder.append(playLevels.cityNames.size()).toString());
                } else {
                    // One hint per 4 correct answers, the same rate as the country mode.
                    int addHints = playLevels.score / 4;
                    playLevels.hints = playLevels.hints + addHints;
                    playLevels.prefs.edit().putInt("hints", playLevels.hints).apply();
                    playLevels.prefs.edit().putInt("hintsUsed", playLevels.hintsUsed).apply();
                    if (playLevels.soundPlayer != null) {
                        playLevels.soundPlayer.release();
                        playLevels.soundPlayer = null;
                    }

                    // Only cumulative level time is saved here; this branch writes no record and
                    // no best time.
                    playLevels.prefs.edit().putLong("playLevelsTime", playLevels.playLevelsTime + System.currentTimeMillis() - playLevels.startTime).apply();

                    playLevels.intent = new Intent(playLevels, Result.class);
                    playLevels.intent.putExtra("corect answers", playLevels.score);
                    playLevels.intent.putExtra("total answers", playLevels.cityNames.size());
                    // The league extra carries the level name in this mode.
                    playLevels.intent.putExtra("league", playLevels.levelName);
                    playLevels.intent.putExtra("time", System.currentTimeMillis() - playLevels.startTime);
                    playLevels.intent.putExtra("hints", playLevels.score / 4);
                    playLevels.startActivity(playLevels.intent);
                    playLevels.finish();
                }
                playLevels.canAnswer = true;
                break;

            case 5:
                // No-mistakes branch: if the last answer was wrong the game ends at once, whatever
                // the index; otherwise it advances like the other modes.
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) target;
                if (!playNoMistakes.answeredCorrectly) {
                    // One hint per 16 correct answers, so a run that ends at 20 earns 1.
                    int addHints = playNoMistakes.score / 16;
                    playNoMistakes.hints = playNoMistakes.hints + addHints;
                    playNoMistakes.prefs.edit().putInt("hints", playNoMistakes.hints).apply();
                    playNoMistakes.prefs.edit().putInt("hintsUsed", playNoMistakes.hintsUsed).apply();
                    if (playNoMistakes.mediaPlayer != null) {
                        playNoMistakes.mediaPlayer.release();
                        playNoMistakes.mediaPlayer = null;
                    }
                    if (playNoMistakes.prefs.getInt("noMistakesRecordAnswer", 0) < playNoMistakes.score)
                        playNoMistakes.prefs.edit().putInt("noMistakesRecordAnswer", playNoMistakes.score).apply();

                    // Play time is saved as noMistakesStreak plus the elapsed session time, under
                    // the playNoMistakes key.
                    playNoMistakes.prefs.edit().putLong("playNoMistakes", playNoMistakes.noMistakesStreak + System.currentTimeMillis() - playNoMistakes.startTime).apply();

                    // The total-answers extra is the full list size even though the run ended
                    // early, so Result receives score and total as, for example, 7 and 30.
                    playNoMistakes.pendingIntent = new Intent(playNoMistakes, Result.class);
                    playNoMistakes.pendingIntent.putExtra("corect answers", playNoMistakes.score);
                    playNoMistakes.pendingIntent.putExtra("total answers", playNoMistakes.cityNames.size());
                    playNoMistakes.pendingIntent.putExtra("league", playNoMistakes.league);
                    playNoMistakes.pendingIntent.putExtra("time", System.currentTimeMillis() - playNoMistakes.startTime);
                    playNoMistakes.pendingIntent.putExtra("hints", playNoMistakes.score / 16);
                    playNoMistakes.startActivity(playNoMistakes.pendingIntent);
                    playNoMistakes.finish();
                } else {
                    // Reached only after a correct answer: the buttons are reset and the quiz
                    // continues.
                    playNoMistakes.answerButtonA.setBackground(playNoMistakes.getResources().getDrawable(R.drawable.button_background_green, null));
                    playNoMistakes.answerButtonB.setBackground(playNoMistakes.getResources().getDrawable(R.drawable.button_background_green, null));
                    playNoMistakes.answerButtonC.setBackground(playNoMistakes.getResources().getDrawable(R.drawable.button_background_green, null));
                    playNoMistakes.answerButtonD.setBackground(playNoMistakes.getResources().getDrawable(R.drawable.button_background_green, null));

                    // Same advance-then-compare rule; answering every entry leads to the
                    // completion path below.
                    playNoMistakes.correctIndex++;
                    if (playNoMistakes.correctIndex < playNoMistakes.cityNames.size()) {
                        playNoMistakes.nextQuestion();
                        StringBuilder builder = new StringBuilder();
                        StringFormatter.appendProgress(playNoMistakes.correctIndex, 1, " / ", builder);
                        playNoMistakes.scoreText.setText(builder.append(playNoMistakes.cityNames.size()).toString());
                    } else {
                        int addHints = playNoMistakes.score / 16;
                        playNoMistakes.hints = playNoMistakes.hints + addHints;
                        playNoMistakes.prefs.edit().putInt("hints", playNoMistakes.hints).apply();
                        playNoMistakes.prefs.edit().putInt("hintsUsed", playNoMistakes.hintsUsed).apply();
                        if (playNoMistakes.mediaPlayer != null) {
                            playNoMistakes.mediaPlayer.release();
                            playNoMistakes.mediaPlayer = null;
                        }
                        if (playNoMistakes.prefs.getInt("noMistakesRecordAnswer", 0) < playNoMistakes.score)
                            playNoMistakes.prefs.edit().putInt("noMistakesRecordAnswer", playNoMistakes.score).apply();

                        playNoMistakes.prefs.edit().putLong("playNoMistakes", playNoMistakes.noMistakesStreak + System.currentTimeMillis() - playNoMistakes.startTime).apply();

                        // The best time is checked only on this path, where every question was
                        // answered, not on the early-ending path above.
                        if (playNoMistakes.bestTime > System.currentTimeMillis() - playNoMistakes.startTime)
                            playNoMistakes.prefs.edit().putLong("noMistakesBestTime", System.currentTimeMillis() - playNoMistakes.startTime).apply();

                        playNoMistakes.pendingIntent = new Intent(playNoMistakes, Result.class);
                        playNoMistakes.pendingIntent.putExtra("corect answers", playNoMistakes.score);
                        playNoMistakes.pendingIntent.putExtra("total answers", playNoMistakes.cityNames.size());
                        playNoMistakes.pendingIntent.putExtra("league", playNoMistakes.league);
                        playNoMistakes.pendingIntent.putExtra("time", System.currentTimeMillis() - playNoMistakes.startTime);
                        playNoMistakes.pendingIntent.putExtra("hints", playNoMistakes.score / 16);
                        playNoMistakes.startActivity(playNoMistakes.pendingIntent);
                        playNoMistakes.finish();
                    }
                }
                // Set after either outcome; when the screen is finishing, it is set on an activity
                // that is closing.
                playNoMistakes.canAnswer = true;
                break;

            case 6:
                // Population branch; the question count comes from items rather than a city list.
                PlayPopulation playPopulation = (PlayPopulation) target;
                playPopulation.optionButtonA.setBackground(playPopulation.getResources().getDrawable(R.drawable.button_background_green, null));
                playPopulation.optionButtonB.setBackground(playPopulation.getResources().getDrawable(R.drawable.button_background_green, null));
                playPopulation.optionButtonC.setBackground(playPopulation.getResources().getDrawable(R.drawable.button_background_green, null));
                playPopulation.optionButtonD.setBackground(playPopulation.getResources().getDrawable(R.drawable.button_background_green, null));

                // Passing the last index of items ends the game; otherwise the next question is
                // shown.
                playPopulation.currentIndex++;
                if (playPopulation.currentIndex < playPopulation.items.size()) {
                    playPopulation.showNextQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playPopulation.currentIndex, 1, " / ", builder);
                    playPopulation.scoreText.setText(builder.append(playPopulation.items.size()).toString());
                } else {
                    // One hint per 16 correct answers.
                    int addHints = playPopulation.score / 16;
                    playPopulation.hints = playPopulation.hints + addHints;
                    playPopulation.prefs.edit().putInt("hints", playPopulation.hints).apply();
                    playPopulation.prefs.edit().putInt("hintsUsed", playPopulation.hintsUsed).apply();
                    if (playPopulation.mediaPlayer != null) {
                        playPopulation.mediaPlayer.release();
                        playPopulation.mediaPlayer = null;
                    }
                    if (playPopulation.prefs.getInt("populationRecordAnswer", 0) < playPopulation.score)
                        playPopulation.prefs.edit().putInt("populationRecordAnswer", playPopulation.score).apply();

                    // The cumulative key playPopulation adds savedPlayTime to this session's
                    // elapsed milliseconds.
                    playPopulation.prefs.edit().putLong("playPopulation", playPopulation.savedPlayTime + System.currentTimeMillis() - playPopulation.startTime).apply();

                    // The best time is replaced only when this run took less time than bestTime.
                    if (playPopulation.bestTime > System.currentTimeMillis() - playPopulation.startTime)
                        playPopulation.prefs.edit().putLong("populationBestTime", System.currentTimeMillis() - playPopulation.startTime).apply();

                    playPopulation.intent = new Intent(playPopulation, Result.class);
                    playPopulation.intent.putExtra("corect answers", playPopulation.score);
                    playPopulation.intent.putExtra("total answers", playPopulation.items.size());
                    playPopulation.intent.putExtra("league", playPopulation.league);
                    playPopulation.intent.putExtra("time", System.currentTimeMillis() - playPopulation.startTime);
                    playPopulation.intent.putExtra("hints", playPopulation.score / 16);
                    playPopulation.startActivity(playPopulation.intent);
                    playPopulation.finish();
                }
                playPopulation.canAnswer = true;
                break;

            case 7:
                // Questions branch; the size of answers sets both the question count and the
                // progress total.
                PlayQuestions playQuestions = (PlayQuestions) target;
                playQuestions.optionButtonA.setBackground(playQuestions.getResources().getDrawable(R.drawable.button_background_green, null));
                playQuestions.optionButtonB.setBackground(playQuestions.getResources().getDrawable(R.drawable.button_background_green, null));
                playQuestions.optionButtonC.setBackground(playQuestions.getResources().getDrawable(R.drawable.button_background_green, null));
                playQuestions.optionButtonD.setBackground(playQuestions.getResources().getDrawable(R.drawable.button_background_green, null));

                // questionIndex moves to the next entry of answers, and equality with the size
                // ends the round.
                playQuestions.questionIndex++;
                if (playQuestions.questionIndex < playQuestions.answers.size()) {
                    playQuestions.nextQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playQuestions.questionIndex, 1, " / ", builder);
                    playQuestions.progressView.setText(builder.append(playQuestions.answers.size()).toString());
                } else {
                    // One hint per 16 correct answers, stored in hintCount.
                    int addHints = playQuestions.score / 16;
                    playQuestions.hintCount = playQuestions.hintCount + addHints;
                    playQuestions.prefs.edit().putInt("hints", playQuestions.hintCount).apply();
                    playQuestions.prefs.edit().putInt("hintsUsed", playQuestions.hintsUsed).apply();
                    if (playQuestions.soundPlayer != null) {
                        playQuestions.soundPlayer.release();
                        playQuestions.soundPlayer = null;
                    }
                    if (playQuestions.prefs.getInt("questionsRecordAnswer", 0) < playQuestions.score)
                        playQuestions.prefs.edit().putInt("questionsRecordAnswer", playQuestions.score).apply();

                    // Cumulative time is playTime plus the elapsed session, saved as
                    // playQuestionsTime.
                    playQuestions.prefs.edit().putLong("playQuestionsTime", playQuestions.playTime + System.currentTimeMillis() - playQuestions.startTime).apply();

                    if (playQuestions.bestTime > System.currentTimeMillis() - playQuestions.startTime)
                        playQuestions.prefs.edit().putLong("questionsBestTime", System.currentTimeMillis() - playQuestions.startTime).apply();

                    playQuestions.intent = new Intent(playQuestions, Result.class);
                    playQuestions.intent.putExtra("corect answers", playQuestions.score);
                    playQuestions.intent.putExtra("total answers", playQuestions.answers.size());
                    // The league extra comes from leagueName in this mode.
                    playQuestions.intent.putExtra("league", playQuestions.leagueName);
                    playQuestions.intent.putExtra("time", System.currentTimeMillis() - playQuestions.startTime);
                    playQuestions.intent.putExtra("hints", playQuestions.score / 16);
                    playQuestions.startActivity(playQuestions.intent);
                    playQuestions.finish();
                }
                // This screen uses answered as its input flag.
                playQuestions.answered = true;
                break;

            case 8:
                // Surface-area branch; same flow, with items as the question list.
                PlaySurfaceArea playSurfaceArea = (PlaySurfaceArea) target;
                playSurfaceArea.optionButtonA.setBackground(playSurfaceArea.getResources().getDrawable(R.drawable.button_background_green, null));
                playSurfaceArea.optionButtonB.setBackground(playSurfaceArea.getResources().getDrawable(R.drawable.button_background_green, null));
                playSurfaceArea.optionButtonC.setBackground(playSurfaceArea.getResources().getDrawable(R.drawable.button_background_green, null));
                playSurfaceArea.optionButtonD.setBackground(playSurfaceArea.getResources().getDrawable(R.drawable.button_background_green, null));

                // Advancing past the last item leads to the completion path below.
                playSurfaceArea.currentIndex++;
                if (playSurfaceArea.currentIndex < playSurfaceArea.items.size()) {
                    playSurfaceArea.showNextQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playSurfaceArea.currentIndex, 1, " / ", builder);
                    playSurfaceArea.scoreText.setText(builder.append(playSurfaceArea.items.size()).toString());
                } else {
                    // One hint per 16 correct answers.
                    int addHints = playSurfaceArea.score / 16;
                    playSurfaceArea.hints = playSurfaceArea.hints + addHints;
                    playSurfaceArea.prefs.edit().putInt("hints", playSurfaceArea.hints).apply();
                    playSurfaceArea.prefs.edit().putInt("hintsUsed", playSurfaceArea.hintsUsed).apply();
                    if (playSurfaceArea.mediaPlayer != null) {
                        playSurfaceArea.mediaPlayer.release();
                        playSurfaceArea.mediaPlayer = null;
                    }
                    if (playSurfaceArea.prefs.getInt("surfaceAreaRecordAnswer", 0) < playSurfaceArea.score)
                        playSurfaceArea.prefs.edit().putInt("surfaceAreaRecordAnswer", playSurfaceArea.score).apply();

                    // The stored total adds previousPlayTime to this session's elapsed
                    // milliseconds.
                    playSurfaceArea.prefs.edit().putLong("playSurfaceArea", playSurfaceArea.previousPlayTime + System.currentTimeMillis() - playSurfaceArea.startTime).apply();

                    // A faster run replaces surfaceAreaBestTime; a slower one leaves it as it was.
                    if (playSurfaceArea.bestTime > System.currentTimeMillis() - playSurfaceArea.startTime)
                        playSurfaceArea.prefs.edit().putLong("surfaceAreaBestTime", System.currentTimeMillis() - playSurfaceArea.startTime).apply();

                    playSurfaceArea.intent = new Intent(playSurfaceArea, Result.class);
                    playSurfaceArea.intent.putExtra("corect answers", playSurfaceArea.score);
                    playSurfaceArea.intent.putExtra("total answers", playSurfaceArea.items.size());
                    playSurfaceArea.intent.putExtra("league", playSurfaceArea.league);
                    playSurfaceArea.intent.putExtra("time", System.currentTimeMillis() - playSurfaceArea.startTime);
                    playSurfaceArea.intent.putExtra("hints", playSurfaceArea.score / 16);
                    playSurfaceArea.startActivity(playSurfaceArea.intent);
                    playSurfaceArea.finish();
                }
                playSurfaceArea.canAnswer = true;
                break;

            case 9:
                // True/false branch; this screen has only two answer buttons, and both are reset.
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) target;
                playTrueFalse.trueButton.setBackground(playTrueFalse.getResources().getDrawable(R.drawable.button_background_green, null));
                playTrueFalse.falseButton.setBackground(playTrueFalse.getResources().getDrawable(R.drawable.button_background_green, null));

                // The next statement comes from showQuestion; running off the end of cityNames
                // finishes the game.
                playTrueFalse.currentIndex++;
                if (playTrueFalse.currentIndex < playTrueFalse.cityNames.size()) {
                    playTrueFalse.showQuestion();
                    StringBuilder builder = new StringBuilder();
                    StringFormatter.appendProgress(playTrueFalse.currentIndex, 1, " / ", builder);
                    playTrueFalse.progressView.setText(builder.append(playTrueFalse.cityNames.size()).toString());
                } else {
                    // One hint per 16 correct answers, counted from correctCount.
                    int addHints = playTrueFalse.correctCount / 16;
                    playTrueFalse.hints = playTrueFalse.hints + addHints;
                    playTrueFalse.prefs.edit().putInt("hints", playTrueFalse.hints).apply();
                    playTrueFalse.prefs.edit().putInt("hintsUsed", playTrueFalse.hintsUsed).apply();
                    if (playTrueFalse.soundPlayer != null) {
                        playTrueFalse.soundPlayer.release();
                        playTrueFalse.soundPlayer = null;
                    }
                    if (playTrueFalse.prefs.getInt("trueFalseRecordAnswer", 0) < playTrueFalse.correctCount)
                        playTrueFalse.prefs.edit().putInt("trueFalseRecordAnswer", playTrueFalse.correctCount).apply();

                    // Cumulative time is playTime plus the elapsed session, saved as
                    // playTrueFalseTime.
                    playTrueFalse.prefs.edit().putLong("playTrueFalseTime", playTrueFalse.playTime + System.currentTimeMillis() - playTrueFalse.startTime).apply();

                    if (playTrueFalse.bestTime > System.currentTimeMillis() - playTrueFalse.startTime)
                        playTrueFalse.prefs.edit().putLong("trueFalseBestTime", System.currentTimeMillis() - playTrueFalse.startTime).apply();

                    playTrueFalse.intent = new Intent(playTrueFalse, Result.class);
                    playTrueFalse.intent.putExtra("corect answers", playTrueFalse.correctCount);
                    playTrueFalse.intent.putExtra("total answers", playTrueFalse.cityNames.size());
                    playTrueFalse.intent.putExtra("league", playTrueFalse.league);
                    playTrueFalse.intent.putExtra("time", System.currentTimeMillis() - playTrueFalse.startTime);
                    playTrueFalse.intent.putExtra("hints", playTrueFalse.correctCount / 16);
                    playTrueFalse.startActivity(playTrueFalse.intent);
                    playTrueFalse.finish();
                }
                // Re-enables input through the answered flag on both paths.
                playTrueFalse.answered = true;
                break;

            case 10:
                Log.e("test", "onFinish");
                // Remove-ads branch: the target is a StartupRunnable, and the RemoveAds screen is
                // reached through its billing listener.
                StartupRunnable removeAdsHolder = (StartupRunnable) target;
                // As with the hint packs, an empty pending value or one equal to the buy-hint text
                // ignoring case counts as not available.
                if (removeAdsHolder.billingListener.removeAds.pendingSku.equals("") || removeAdsHolder.billingListener.removeAds.pendingSku.equalsIgnoreCase(removeAdsHolder.billingListener.removeAds.getResources().getString(R.string.buyHint))) {
                    Log.e("test", "onFinish if");
                    RemoveAds removeAds = removeAdsHolder.billingListener.removeAds;
                    // The description goes back to the buy-hint text, and purchaseInProgress is
                    // cleared.
                    removeAds.descriptionText.setText(removeAds.getResources().getString(R.string.buyHint));
                    removeAdsHolder.billingListener.removeAds.purchaseInProgress = false;
                }
                break;

            default:
                // Catch-all for any kind not listed above; it expects an Unlimited target.
                Unlimited unlimited = (Unlimited) target;
                // All four options are reset to the green background.
                unlimited.optionOne.setBackground(unlimited.getResources().getDrawable(R.drawable.button_background_green, null));
                unlimited.optionTwo.setBackground(unlimited.getResources().getDrawable(R.drawable.button_background_green, null));
                unlimited.optionThree.setBackground(unlimited.getResources().getDrawable(R.drawable.button_background_green, null));
                unlimited.optionFour.setBackground(unlimited.getResources().getDrawable(R.drawable.button_background_green, null));
                // No index or end-of-list check happens here, so each finish simply asks Unlimited
                // for another question and re-enables answers.
                unlimited.nextQuestion();
                unlimited.answered = true;
                break;
        }
    }
}
