/*
 * Handles rewarded-ad lifecycle callbacks for sixteen quiz screens through one listener class,
 * using screenIndex to choose which concrete activity the stored activity is cast to. A load
 * failure increments a per-screen counter and posts a delayed retry whose wait doubles with each
 * consecutive failure, and a successful load with a ready ad resets that counter to zero.
 * Dismissing an ad or failing to show it triggers an immediate reload on the screen's rewardedAd.
 * A granted reward adds ten hints, refreshes the on-screen count and saves it. Click and display
 * events change nothing.
 */
package app.quiz.ui;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.Unlimited;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

import callbacks.ActivityWrapper;

import java.util.concurrent.TimeUnit;

// Rewarded ad listener shared by the quiz screens; screenIndex selects the activity it serves.
public final class RewardedAdDispatcher implements MaxRewardedAdListener {

    /**
     * Screen this listener serves. Each callback casts it to the class chosen by screenIndex, so
     * the two must agree; a mismatch throws ClassCastException when an ad callback runs, not when
     * the listener is constructed.
     */
    public final AppCompatActivity activity;
    /**
     * Selects the host class in the order of the cases below, for example 0 FreePlay, 2
     * PlayCountry, 9 PlayQuestions and 14 Unlimited. Any other value, including 15 or a negative
     * number, falls to the default branch and is treated as UnlimitedWrite.
     */
    public final int screenIndex;

    /**
     * Stores both values without checking them against each other. Only the first ad callback will
     * reveal an index that does not match the activity's class.
     */
    public RewardedAdDispatcher(AppCompatActivity activity, int screenIndex) {
        this.activity = activity;
        this.screenIndex = screenIndex;
    }

    /**
     * Does nothing for any index: the switch has only an empty case 0, so a click changes no
     * screen state.
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {
        switch (screenIndex) {
            case 0:
                break;
        }
    }

    /**
     * Runs after a shown ad is dismissed and requests the next ad at once, so the screen has one
     * loading for its next reward request. The null check skips the reload when that screen's
     * rewardedAd field is null.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Each case casts and reads rewardedAd twice; the class used in the cast must match the
        // index mapping in onAdLoaded and onAdLoadFailed.
        switch (screenIndex) {
            case 0:
                if (((FreePlay) activity).rewardedAd != null) ((FreePlay) activity).rewardedAd.loadAd();
                break;
            case 1:
                if (((FreePlayWrite) activity).rewardedAd != null) ((FreePlayWrite) activity).rewardedAd.loadAd();
                break;
            case 2:
                if (((PlayCountry) activity).rewardedAd != null) ((PlayCountry) activity).rewardedAd.loadAd();
                break;
            case 3:
                if (((PlayCountryWrite) activity).rewardedAd != null) ((PlayCountryWrite) activity).rewardedAd.loadAd();
                break;
            case 4:
                if (((PlayLevels) activity).rewardedAd != null) ((PlayLevels) activity).rewardedAd.loadAd();
                break;
            case 5:
                if (((PlayLevelsWrite) activity).rewardedAd != null) ((PlayLevelsWrite) activity).rewardedAd.loadAd();
                break;
            case 6:
                if (((PlayNoMistakes) activity).rewardedAd != null) ((PlayNoMistakes) activity).rewardedAd.loadAd();
                break;
            case 7:
                if (((PlayNoMistakesWrite) activity).rewardedAd != null) ((PlayNoMistakesWrite) activity).rewardedAd.loadAd();
                break;
            case 8:
                if (((PlayPopulation) activity).rewardedAd != null) ((PlayPopulation) activity).rewardedAd.loadAd();
                break;
            case 9:
                if (((PlayQuestions) activity).rewardedAd != null) ((PlayQuestions) activity).rewardedAd.loadAd();
                break;
            case 10:
                if (((PlaySurfaceArea) activity).rewardedAd != null) ((PlaySurfaceArea) activity).rewardedAd.loadAd();
                break;
            case 11:
                if (((PlayTime) activity).rewardedAd != null) ((PlayTime) activity).rewardedAd.loadAd();
                break;
            case 12:
                if (((PlayTimeWrite) activity).rewardedAd != null) ((PlayTimeWrite) activity).rewardedAd.loadAd();
                break;
            case 13:
                if (((PlayTrueFalse) activity).rewardedAd != null) ((PlayTrueFalse) activity).rewardedAd.loadAd();
                break;
            case 14:
                if (((Unlimited) activity).rewardedAd != null) ((Unlimited) activity).rewardedAd.loadAd();
                break;
            // Catches 15 and every index not matched above.
            default:
                if (((UnlimitedWrite) activity).rewardedAd != null) ((UnlimitedWrite) activity).rewardedAd.loadAd();
                break;
        }
    }

    /**
     * Runs after a successful load. When the ad reports isReady, the screen's failure counter goes
     * back to 0, so the next run of load failures starts again at the shortest 2-second wait
     * instead of continuing from a long one. Unlike the reload callbacks, this method reads
     * rewardedAd with no null check.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        switch (screenIndex) {
            case 0:
                FreePlay freePlay = (FreePlay) activity;
                // isReady confirms the loaded ad can be shown. Only then is the counter cleared,
                // so a load callback without a ready ad leaves the back-off where it was.
                if (freePlay.rewardedAd.isReady()) {
                    freePlay.retryCount = 0;
                }
                break;
            case 1:
                FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                if (freePlayWrite.rewardedAd.isReady()) {
                    freePlayWrite.retryCount = 0;
                }
                break;
            case 2:
                PlayCountry playCountry = (PlayCountry) activity;
                if (playCountry.rewardedAd.isReady()) {
                    playCountry.retryCount = 0;
                }
                break;
            case 3:
                PlayCountryWrite playCountryWrite = (PlayCountryWrite) activity;
                if (playCountryWrite.rewardedAd.isReady()) {
                    playCountryWrite.retryCount = 0;
                }
                break;
            case 4:
                PlayLevels playLevels = (PlayLevels) activity;
                if (playLevels.rewardedAd.isReady()) {
                    playLevels.retryCount = 0;
                }
                break;
            case 5:
                PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                if (playLevelsWrite.rewardedAd.isReady()) {
                    playLevelsWrite.retryCount = 0;
                }
                break;
            case 6:
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                if (playNoMistakes.rewardedAd.isReady()) {
                    // This screen keeps its failure count in pendingCount. That is the same field
                    // onAdLoadFailed increments for index 6, so the reset and the increment stay
                    // paired; if either side is renamed, change both.
                    playNoMistakes.pendingCount = 0;
                }
                break;
            case 7:
                PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                if (playNoMistakesWrite.rewardedAd.isReady()) {
                    playNoMistakesWrite.retryCount = 0;
                }
                break;
            case 8:
                PlayPopulation playPopulation = (PlayPopulation) activity;
                if (playPopulation.rewardedAd.isReady()) {
                    playPopulation.retryCount = 0;
                }
                break;
            case 9:
                PlayQuestions playQuestions = (PlayQuestions) activity;
                if (playQuestions.rewardedAd.isReady()) {
                    playQuestions.pendingCount = 0;
                }
                break;
            case 10:
                PlaySurfaceArea playSurfaceArea = (PlaySurfaceArea) activity;
                if (playSurfaceArea.rewardedAd.isReady()) {
                    playSurfaceArea.retryCount = 0;
                }
                break;
            case 11:
                PlayTime playTime = (PlayTime) activity;
                if (playTime.rewardedAd.isReady()) {
                    // PlayTime counts its failures in pendingIndex, the field its load-failure
                    // branch increments.
                    playTime.pendingIndex = 0;
                }
                break;
            case 12:
                PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                if (playTimeWrite.rewardedAd.isReady()) {
                    playTimeWrite.retryCount = 0;
                }
                break;
            case 13:
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                if (playTrueFalse.rewardedAd.isReady()) {
                    // PlayTrueFalse tracks its failures in questionCount, again matching its
                    // branch in onAdLoadFailed.
                    playTrueFalse.questionCount = 0;
                }
                break;
            case 14:
                Unlimited unlimited = (Unlimited) activity;
                if (unlimited.rewardedAd.isReady()) {
                    unlimited.retryCount = 0;
                }
                break;
            // Covers UnlimitedWrite and any index outside 0 to 14.
            default:
                UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                if (unlimitedWrite.rewardedAd.isReady()) {
                    unlimitedWrite.retryCount = 0;
                }
                break;
        }
    }

    /**
     * Matches onAdHidden case for case: a failed show is followed by an immediate reload with the
     * same null guard, not by the backed-off retry used for load failures.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (screenIndex) {
            case 0:
                if (((FreePlay) activity).rewardedAd != null) ((FreePlay) activity).rewardedAd.loadAd();
                break;
            case 1:
                if (((FreePlayWrite) activity).rewardedAd != null) ((FreePlayWrite) activity).rewardedAd.loadAd();
                break;
            case 2:
                if (((PlayCountry) activity).rewardedAd != null) ((PlayCountry) activity).rewardedAd.loadAd();
                break;
            case 3:
                if (((PlayCountryWrite) activity).rewardedAd != null) ((PlayCountryWrite) activity).rewardedAd.loadAd();
                break;
            case 4:
                if (((PlayLevels) activity).rewardedAd != null) ((PlayLevels) activity).rewardedAd.loadAd();
                break;
            case 5:
                if (((PlayLevelsWrite) activity).rewardedAd != null) ((PlayLevelsWrite) activity).rewardedAd.loadAd();
                break;
            case 6:
                if (((PlayNoMistakes) activity).rewardedAd != null) ((PlayNoMistakes) activity).rewardedAd.loadAd();
                break;
            case 7:
                if (((PlayNoMistakesWrite) activity).rewardedAd != null) ((PlayNoMistakesWrite) activity).rewardedAd.loadAd();
                break;
            case 8:
                if (((PlayPopulation) activity).rewardedAd != null) ((PlayPopulation) activity).rewardedAd.loadAd();
                break;
            case 9:
                if (((PlayQuestions) activity).rewardedAd != null) ((PlayQuestions) activity).rewardedAd.loadAd();
                break;
            case 10:
                if (((PlaySurfaceArea) activity).rewardedAd != null) ((PlaySurfaceArea) activity).rewardedAd.loadAd();
                break;
            case 11:
                if (((PlayTime) activity).rewardedAd != null) ((PlayTime) activity).rewardedAd.loadAd();
                break;
            case 12:
                if (((PlayTimeWrite) activity).rewardedAd != null) ((PlayTimeWrite) activity).rewardedAd.loadAd();
                break;
            case 13:
                if (((PlayTrueFalse) activity).rewardedAd != null) ((PlayTrueFalse) activity).rewardedAd.loadAd();
                break;
            case 14:
                if (((Unlimited) activity).rewardedAd != null) ((Unlimited) activity).rewardedAd.loadAd();
                break;
            default:
                if (((UnlimitedWrite) activity).rewardedAd != null) ((UnlimitedWrite) activity).rewardedAd.loadAd();
                break;
        }
    }

    /**
     * Each case pre-increments the screen's failure counter, limits the exponent to 6 and
     * schedules a retry after 2 to that power seconds. For example, the first failure gives a
     * counter of 1 and a 2 s (2000 ms) wait, the third gives 8 s and the sixth gives 64 s. The
     * seventh and later failures stay at 64 s because Math.min caps the exponent while the counter
     * itself keeps growing until onAdLoaded resets it.
     */
    @Override
    public void onAdLoadFailed(String string, MaxError maxError) {
        // Rewarded ad failed to load
        // Retry with exponentially growing delays, capped at 2^6 seconds
        switch (screenIndex) {
            // Cases 0 to 4 post an ActivityWrapper and the later cases post a RewardedRetryTask.
            // Each is built from this listener and a per-screen integer, and the posted object is
            // the work that runs after the delay.
            case 0: {
                // The pre-increment writes back to the activity's field, so the count persists
                // across calls and the new value, not the old one, sets the delay.
                int retries = ++((FreePlay) activity).retryCount;
                // Caps only the exponent used for the wait; the stored count is left as
                // incremented.
                retries = Math.min(6, retries);
                // Math.pow returns a double, which is exact for these small powers, so the cast
                // yields 2, 4, 8, 16, 32 or 64.
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                // new Handler() with no Looper argument binds to the Looper of the thread running
                // this callback and throws if that thread has none. TimeUnit converts seconds into
                // the milliseconds postDelayed expects; for example, 8 s becomes 8000 ms.
                new Handler().postDelayed(new ActivityWrapper(this, 21), unit.toMillis(delaySeconds));
                break;
            }
            case 1: {
                int retries = ++((FreePlayWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new ActivityWrapper(this, 23), unit.toMillis(delaySeconds));
                break;
            }
            case 2: {
                int retries = ++((PlayCountry) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new ActivityWrapper(this, 27), unit.toMillis(delaySeconds));
                break;
            }
            case 3: {
                int retries = ++((PlayCountryWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new ActivityWrapper(this, 28), unit.toMillis(delaySeconds));
                break;
            }
            case 4: {
                int retries = ++((PlayLevels) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new ActivityWrapper(this, 29), unit.toMillis(delaySeconds));
                break;
            }
            case 5: {
                int retries = ++((PlayLevelsWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                // From here on, the delayed work is a RewardedRetryTask built with this listener
                // and a per-screen integer, and the back-off arithmetic is unchanged.
                new Handler().postDelayed(new RewardedRetryTask(this, 0), unit.toMillis(delaySeconds));
                break;
            }
            case 6: {
                // Index 6 increments pendingCount, the field onAdLoaded zeroes for this screen.
                // Indexes 9, 11 and 13 likewise use pendingCount, pendingIndex and questionCount
                // instead of retryCount.
                int retries = ++((PlayNoMistakes) activity).pendingCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 1), unit.toMillis(delaySeconds));
                break;
            }
            case 7: {
                int retries = ++((PlayNoMistakesWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 2), unit.toMillis(delaySeconds));
                break;
            }
            case 8: {
                int retries = ++((PlayPopulation) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 3), unit.toMillis(delaySeconds));
                break;
            }
            case 9: {
                int retries = ++((PlayQuestions) activity).pendingCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 4), unit.toMillis(delaySeconds));
                break;
            }
            case 10: {
                int retries = ++((PlaySurfaceArea) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 5), unit.toMillis(delaySeconds));
                break;
            }
            case 11: {
                int retries = ++((PlayTime) activity).pendingIndex;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 6), unit.toMillis(delaySeconds));
                break;
            }
            case 12: {
                int retries = ++((PlayTimeWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 7), unit.toMillis(delaySeconds));
                break;
            }
            case 13: {
                int retries = ++((PlayTrueFalse) activity).questionCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 8), unit.toMillis(delaySeconds));
                break;
            }
            case 14: {
                int retries = ++((Unlimited) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 10), unit.toMillis(delaySeconds));
                break;
            }
            // Handles UnlimitedWrite and any index outside 0 to 14, so an unexpected index still
            // increments a counter, provided the activity really is an UnlimitedWrite.
            default: {
                int retries = ++((UnlimitedWrite) activity).retryCount;
                retries = Math.min(6, retries);
                long delaySeconds = (long) Math.pow(2, retries);
                TimeUnit unit = TimeUnit.SECONDS;
                new Handler().postDelayed(new RewardedRetryTask(this, 11), unit.toMillis(delaySeconds));
                break;
            }
        }
    }

    /**
     * Display events are ignored for any index; the switch has only an empty case 0.
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        switch (screenIndex) {
            case 0:
                break;
        }
    }

    /**
     * Grants the reward by adding 10 to the screen's hint total, showing the new total and saving
     * it. The in-memory field is updated first, so both the view and the saved value use the new
     * number. For example, 3 hints becomes 13, the label is set from 13 and "hints" is saved as
     * 13.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The cases differ only in the activity class and the names of its hint field and its
        // view.
        switch (screenIndex) {
            case 0:
                // Each branch logs at error level under the tag "Test".
                Log.e("Test", "Rewarded video completed!");
                FreePlay freePlay = (FreePlay) activity;
                // Plain int addition with no upper limit on the total.
                freePlay.hints += 10;
                // A new empty StringBuilder is passed on each call, so nothing carries over from
                // an earlier reward.
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), freePlay.hints, freePlay.hintsText);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background without returning a result. Every branch uses the key "hints", so
                // each screen stores its total under the same key name.
                freePlay.prefs.edit().putInt("hints", freePlay.hints).apply();
                break;
            case 1:
                Log.e("Test", "Rewarded video completed!");
                FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                freePlayWrite.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), freePlayWrite.hints, freePlayWrite.hintsText);
                freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                break;
            case 2:
                Log.e("Test", "Rewarded video completed!");
                PlayCountry playCountry = (PlayCountry) activity;
                playCountry.hintCount += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playCountry.hintCount, playCountry.hintText);
                playCountry.prefs.edit().putInt("hints", playCountry.hintCount).apply();
                break;
            case 3:
                Log.e("Test", "Rewarded video completed!");
                PlayCountryWrite playCountryWrite = (PlayCountryWrite) activity;
                playCountryWrite.hintCount += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playCountryWrite.hintCount, playCountryWrite.hintTextView);
                playCountryWrite.prefs.edit().putInt("hints", playCountryWrite.hintCount).apply();
                break;
            case 4:
                Log.e("Test", "Rewarded video completed!");
                PlayLevels playLevels = (PlayLevels) activity;
                playLevels.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playLevels.hints, playLevels.hintsView);
                playLevels.prefs.edit().putInt("hints", playLevels.hints).apply();
                break;
            case 5:
                Log.e("Test", "Rewarded video completed!");
                PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                playLevelsWrite.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playLevelsWrite.hints, playLevelsWrite.hintsText);
                playLevelsWrite.prefs.edit().putInt("hints", playLevelsWrite.hints).apply();
                break;
            case 6:
                Log.e("Test", "Rewarded video completed!");
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                playNoMistakes.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playNoMistakes.hints, playNoMistakes.hintsLabel);
                playNoMistakes.prefs.edit().putInt("hints", playNoMistakes.hints).apply();
                break;
            case 7:
                Log.e("Test", "Rewarded video completed!");
                PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                playNoMistakesWrite.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playNoMistakesWrite.hints, playNoMistakesWrite.hintsLabel);
                playNoMistakesWrite.prefs.edit().putInt("hints", playNoMistakesWrite.hints).apply();
                break;
            case 8:
                Log.e("Test", "Rewarded video completed!");
                PlayPopulation playPopulation = (PlayPopulation) activity;
                playPopulation.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playPopulation.hints, playPopulation.hintText);
                playPopulation.prefs.edit().putInt("hints", playPopulation.hints).apply();
                break;
            case 9:
                Log.e("Test", "Rewarded video completed!");
                PlayQuestions playQuestions = (PlayQuestions) activity;
                playQuestions.hintCount += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playQuestions.hintCount, playQuestions.hintView);
                playQuestions.prefs.edit().putInt("hints", playQuestions.hintCount).apply();
                break;
            case 10:
                Log.e("Test", "Rewarded video completed!");
                PlaySurfaceArea playSurfaceArea = (PlaySurfaceArea) activity;
                playSurfaceArea.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playSurfaceArea.hints, playSurfaceArea.hintsView);
                playSurfaceArea.prefs.edit().putInt("hints", playSurfaceArea.hints).apply();
                break;
            case 11:
                Log.e("Test", "Rewarded video completed!");
                PlayTime playTime = (PlayTime) activity;
                playTime.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playTime.hints, playTime.hintCountView);
                playTime.prefs.edit().putInt("hints", playTime.hints).apply();
                break;
            case 12:
                Log.e("Test", "Rewarded video completed!");
                PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                // PlayTimeWrite keeps its hint total in crrectHintsNr, and the same field feeds
                // both the view and the saved value.
                playTimeWrite.crrectHintsNr += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playTimeWrite.crrectHintsNr, playTimeWrite.hintsView);
                playTimeWrite.prefs.edit().putInt("hints", playTimeWrite.crrectHintsNr).apply();
                break;
            case 13:
                Log.e("Test", "Rewarded video completed!");
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                playTrueFalse.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), playTrueFalse.hints, playTrueFalse.hintsView);
                playTrueFalse.prefs.edit().putInt("hints", playTrueFalse.hints).apply();
                break;
            case 14:
                Log.e("Test", "Rewarded video completed!");
                Unlimited unlimited = (Unlimited) activity;
                unlimited.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), unlimited.hints, unlimited.hintsLabel);
                unlimited.prefs.edit().putInt("hints", unlimited.hints).apply();
                break;
            // Same steps as case 14, applied to UnlimitedWrite and its hintsView.
            default:
                Log.e("Test", "Rewarded video completed!");
                UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                unlimitedWrite.hints += 10;
                QuizViewUtils.setTextFromNumber(new StringBuilder(""), unlimitedWrite.hints, unlimitedWrite.hintsView);
                unlimitedWrite.prefs.edit().putInt("hints", unlimitedWrite.hints).apply();
                break;
        }
    }
}
