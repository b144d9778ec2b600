/*
 * Carries out the positive button of a quiz screen's hint dialog, of a screen's hint-purchase
 * dialog, or of the settings reset dialog, choosing the behaviour from an integer action fixed at
 * construction. Most actions spend hints on the quiz screen reached through the target: they take
 * 2 or 5 from its hint count, add the same amount to its used tally, refresh its hint label
 * through QuizViewUtils and store the new count under "hints". A 2-hint spend hides one wrong
 * option on each of the first two taps and answers with the correct option after that. A 5-hint
 * spend answers at once. Action 2 shows a rewarded ad when one is ready, and action 17 clears
 * saved progress.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.PlayQuestions;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.Settings;
import com.soldemex.world.capitals.city.quiz.Unlimited;

// Shared dialog button handler; the action code selects the screen and what the button does
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. Actions 0 to 18 have their own cases, and any other value
     * falls to the default case, which spends five hints on the Unlimited screen.
     */
    public final int action;
    /**
     * Held as a plain Object because each action needs a different type here. onClick casts it to
     * the type its action expects, so a pairing that does not match throws ClassCastException when
     * the button is pressed, not when the listener is built.
     */
    public final Object target;

    /**
     * The arguments come in the order target, then action, but the fields are assigned the other
     * way round. Nothing is checked at construction.
     */
    public ButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The dialog and which arguments are never read, so the same instance behaves the same
     * whichever button it is attached to. Each case ends with break, so exactly one branch runs
     * per click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // FreePlay, two-hint option. The target's owner field leads to the FreePlay activity
            // whose counters, buttons and preferences are all changed below.
            case 0: {
                FreePlayOptionListener host = (FreePlayOptionListener) target;
                // The count is lowered without checking the balance, so whether the player can
                // afford the spend must be decided before this listener is attached. For example,
                // 7 hints become 5 and hintsUsed grows by 2.
                host.owner.activity.hints -= 2;
                host.owner.activity.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                // The fresh StringBuilder, the new count, an empty string and the screen's hint
                // label go to the shared helper, so the visible number follows the in-memory value
                // at once.
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.activity.hints, "", host.owner.activity.hintsText);
                // The reduced balance is written back under the shared "hints" key, which the
                // other quiz screens also write in their cases. apply() makes the write
                // asynchronous and does not report failure.
                host.owner.activity.prefs.edit().putInt("hints", host.owner.activity.hints).apply();
                FreePlay screen = host.owner.activity;
                // The per-question counter lives on the screen, not in this listener, so separate
                // dialogs for the same question build on each other. This handler only ever
                // increments it.
                screen.answerStreak++;
                // First use: counter 0 becomes 1 and one decoy is hidden. Second use: 2, and the
                // other decoy is hidden. Any later use answers with the correct slot.
                if (screen.answerStreak == 1) {
                    // Slot numbers 0 to 3 map to buttons A to D. A value outside that range hides
                    // nothing, though the two hints have already been charged.
                    if (screen.decoyOneSlot == 0) screen.buttonA.setVisibility(View.INVISIBLE);
                    else if (screen.decoyOneSlot == 1) screen.buttonB.setVisibility(View.INVISIBLE);
                    else if (screen.decoyOneSlot == 2) screen.buttonC.setVisibility(View.INVISIBLE);
                    else if (screen.decoyOneSlot == 3) screen.buttonD.setVisibility(View.INVISIBLE);
                } else if (screen.answerStreak == 2) {
                    // The second decoy slot is expected to differ from the first; if they were
                    // equal, the same button would be hidden twice and the player would see no
                    // change.
                    if (screen.decoyTwoSlot == 0) screen.buttonA.setVisibility(View.INVISIBLE);
                    else if (screen.decoyTwoSlot == 1) screen.buttonB.setVisibility(View.INVISIBLE);
                    else if (screen.decoyTwoSlot == 2) screen.buttonC.setVisibility(View.INVISIBLE);
                    else if (screen.decoyTwoSlot == 3) screen.buttonD.setVisibility(View.INVISIBLE);
                } else {
                    // With both decoys gone, a third two-hint spend submits the correct slot
                    // through the screen's own answer check, just as a tap by the player would.
                    screen.checkAnswer(screen.correctSlot);
                }
                break;
            }
            // FreePlay, five-hint option. It skips the elimination steps and leaves the tap
            // counter untouched.
            case 1: {
                FreePlayOptionListener host = (FreePlayOptionListener) target;
                host.owner.activity.hints -= 5;
                host.owner.activity.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.activity.hints, "", host.owner.activity.hintsText);
                host.owner.activity.prefs.edit().putInt("hints", host.owner.activity.hints).apply();
                FreePlay screen = host.owner.activity;
                // Submits the correct slot directly, so a five-hint spend on a fresh question
                // costs 5 where three two-hint spends would cost 6.
                screen.checkAnswer(screen.correctSlot);
                break;
            }
            // Hint-purchase dialog on the GetHints screen. The target is the activity itself,
            // which also supplies the Context and resources for the toast.
            case 2: {
                GetHints screen = (GetHints) target;
                // The null check comes first, so isReady is never called on an ad object that is
                // absent.
                if (screen.rewardedAd != null) {
                    // Only an ad that reports itself ready is shown. No hints change here.
                    if (screen.rewardedAd.isReady()) {
                        screen.rewardedAd.showAd();
                    } else {
                        // Not ready: shows a short toast built from a string resource on the
                        // screen.
                        Toast.makeText(screen, screen.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The same message is shown when no ad object exists, so the player sees one
                    // outcome in both failure cases.
                    Toast.makeText(screen, screen.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // PlayCountry, two-hint option. The target's parent field leads to the country field,
            // which holds the activity.
            case 3: {
                HintOptionClickListener host = (HintOptionClickListener) target;
                // Same bookkeeping as the FreePlay case, but on this screen's hintCount and
                // hintText. The balance again reaches preferences under "hints".
                host.parent.country.hintCount -= 2;
                host.parent.country.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parent.country.hintCount, "", host.parent.country.hintText);
                host.parent.country.prefs.edit().putInt("hints", host.parent.country.hintCount).apply();
                PlayCountry screen = host.parent.country;
                // tapCount drives the same three-step ladder: the first use hides
                // secondAnswerSlot, the second hides thirdAnswerSlot, and a third answers.
                screen.tapCount++;
                if (screen.tapCount == 1) {
                    // For example, a secondAnswerSlot of 1 hides optionButtonB, leaving three
                    // visible options after the first two-hint spend.
                    if (screen.secondAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.tapCount == 2) {
                    if (screen.thirdAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // The correct slot goes through onAnswerSelected, this screen's answer entry
                    // point.
                    screen.onAnswerSelected(screen.correctSlot);
                }
                break;
            }
            // PlayCountry, five-hint option. It charges five and answers immediately without
            // touching tapCount.
            case 4: {
                HintOptionClickListener host = (HintOptionClickListener) target;
                host.parent.country.hintCount -= 5;
                host.parent.country.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parent.country.hintCount, "", host.parent.country.hintText);
                host.parent.country.prefs.edit().putInt("hints", host.parent.country.hintCount).apply();
                // Calls onAnswerSelected only after the new balance has been stored, so a screen
                // change started by the answer cannot outrun the hint write being queued.
                host.parent.country.onAnswerSelected(host.parent.country.correctSlot);
                break;
            }
            // PlayLevels, two-hint option. The target's owner field leads to the levels activity,
            // whose label is hintsView.
            case 5: {
                LevelsHintHost host = (LevelsHintHost) target;
                host.owner.levels.hints -= 2;
                host.owner.levels.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.levels.hints, "", host.owner.levels.hintsView);
                host.owner.levels.prefs.edit().putInt("hints", host.owner.levels.hints).apply();
                PlayLevels screen = host.owner.levels;
                // On this screen the wrong options are read from wrongAnswer1Slot and
                // wrongAnswer2Slot, and the answer uses correctButton.
                screen.tapCount++;
                if (screen.tapCount == 1) {
                    // Values 0 to 3 pick optionButtonA to optionButtonD, as in the other screens.
                    if (screen.wrongAnswer1Slot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer1Slot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer1Slot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer1Slot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.tapCount == 2) {
                    if (screen.wrongAnswer2Slot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer2Slot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer2Slot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.wrongAnswer2Slot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // A third two-hint spend submits correctButton through handleAnswer.
                    screen.handleAnswer(screen.correctButton);
                }
                break;
            }
            // PlayLevels, five-hint option. It skips elimination and answers with correctButton.
            case 6: {
                LevelsHintHost host = (LevelsHintHost) target;
                host.owner.levels.hints -= 5;
                host.owner.levels.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.levels.hints, "", host.owner.levels.hintsView);
                host.owner.levels.prefs.edit().putInt("hints", host.owner.levels.hints).apply();
                // The charge and the stored balance are already done when handleAnswer runs.
                host.owner.levels.handleAnswer(host.owner.levels.correctButton);
                break;
            }
            // PlayNoMistakes, two-hint option. The target's parent field leads to the activity
            // field; its label is hintsLabel.
            case 7: {
                NoMistakesHintListener host = (NoMistakesHintListener) target;
                host.parent.activity.hints -= 2;
                host.parent.activity.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parent.activity.hints, "", host.parent.activity.hintsLabel);
                host.parent.activity.prefs.edit().putInt("hints", host.parent.activity.hints).apply();
                PlayNoMistakes screen = host.parent.activity;
                // pressCount plays the role of the tap counter here. distractorButtonA and
                // distractorButtonB hold slot numbers, not button references.
                screen.pressCount++;
                if (screen.pressCount == 1) {
                    // For example, a distractorButtonA of 3 hides answerButtonD on the first
                    // two-hint spend.
                    if (screen.distractorButtonA == 0) screen.answerButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonA == 1) screen.answerButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonA == 2) screen.answerButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonA == 3) screen.answerButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.pressCount == 2) {
                    if (screen.distractorButtonB == 0) screen.answerButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonB == 1) screen.answerButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonB == 2) screen.answerButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.distractorButtonB == 3) screen.answerButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // A third spend answers with correctButton through onAnswerSelected.
                    screen.onAnswerSelected(screen.correctButton);
                }
                break;
            }
            // PlayNoMistakes, five-hint option. It charges five and answers directly.
            case 8: {
                NoMistakesHintListener host = (NoMistakesHintListener) target;
                host.parent.activity.hints -= 5;
                host.parent.activity.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parent.activity.hints, "", host.parent.activity.hintsLabel);
                host.parent.activity.prefs.edit().putInt("hints", host.parent.activity.hints).apply();
                // Answers through the same onAnswerSelected path that the third two-hint spend
                // uses.
                host.parent.activity.onAnswerSelected(host.parent.activity.correctButton);
                break;
            }
            // PlayPopulation, two-hint option. Its fields mirror PlayCountry's, but the label is
            // hintText and the answer goes through checkAnswer.
            case 9: {
                PopulationOptionListener host = (PopulationOptionListener) target;
                host.owner.activity.hints -= 2;
                host.owner.activity.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.activity.hints, "", host.owner.activity.hintText);
                host.owner.activity.prefs.edit().putInt("hints", host.owner.activity.hints).apply();
                PlayPopulation screen = host.owner.activity;
                // The three-step ladder again: secondAnswerSlot, then thirdAnswerSlot, then the
                // correct slot.
                screen.tapCount++;
                if (screen.tapCount == 1) {
                    if (screen.secondAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.tapCount == 2) {
                    if (screen.thirdAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third use: checkAnswer with correctSlot.
                    screen.checkAnswer(screen.correctSlot);
                }
                break;
            }
            // PlayPopulation, five-hint option.
            case 10: {
                PopulationOptionListener host = (PopulationOptionListener) target;
                host.owner.activity.hints -= 5;
                host.owner.activity.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.activity.hints, "", host.owner.activity.hintText);
                host.owner.activity.prefs.edit().putInt("hints", host.owner.activity.hints).apply();
                // Immediate answer after the five-hint charge has been stored.
                host.owner.activity.checkAnswer(host.owner.activity.correctSlot);
                break;
            }
            // PlayQuestions, two-hint option. The target's parentListener field leads to the
            // questions activity, whose counters are hintCount and hintsUsed.
            case 11: {
                HintsDialogClickListener host = (HintsDialogClickListener) target;
                host.parentListener.questions.hintCount -= 2;
                host.parentListener.questions.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parentListener.questions.hintCount, "", host.parentListener.questions.hintView);
                host.parentListener.questions.prefs.edit().putInt("hints", host.parentListener.questions.hintCount).apply();
                PlayQuestions screen = host.parentListener.questions;
                // tries counts the spends for the current question. secondIndex and thirdIndex
                // name the options to hide, and correctIndex the answer.
                screen.tries++;
                if (screen.tries == 1) {
                    if (screen.secondIndex == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.secondIndex == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.secondIndex == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.secondIndex == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.tries == 2) {
                    if (screen.thirdIndex == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.thirdIndex == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.thirdIndex == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.thirdIndex == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third use submits correctIndex through checkAnswer.
                    screen.checkAnswer(screen.correctIndex);
                }
                break;
            }
            // PlayQuestions, five-hint option.
            case 12: {
                HintsDialogClickListener host = (HintsDialogClickListener) target;
                host.parentListener.questions.hintCount -= 5;
                host.parentListener.questions.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.parentListener.questions.hintCount, "", host.parentListener.questions.hintView);
                host.parentListener.questions.prefs.edit().putInt("hints", host.parentListener.questions.hintCount).apply();
                // Answers with correctIndex right after the balance is stored.
                host.parentListener.questions.checkAnswer(host.parentListener.questions.correctIndex);
                break;
            }
            // PlaySurfaceArea, two-hint option.
            case 13: {
                // The listener's host field leads to another host object, whose area field is the
                // PlaySurfaceArea activity, hence the host.host.area chains below.
                PlaySurfaceActionListener host = (PlaySurfaceActionListener) target;
                host.host.area.hints -= 2;
                host.host.area.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.host.area.hints, "", host.host.area.hintsView);
                host.host.area.prefs.edit().putInt("hints", host.host.area.hints).apply();
                PlaySurfaceArea screen = host.host.area;
                // tapCount with secondAnswerSlot and thirdAnswerSlot, matching the PlayCountry
                // layout.
                screen.tapCount++;
                if (screen.tapCount == 1) {
                    if (screen.secondAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.secondAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.tapCount == 2) {
                    if (screen.thirdAnswerSlot == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.thirdAnswerSlot == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // This screen answers through selectAnswer.
                    screen.selectAnswer(screen.correctSlot);
                }
                break;
            }
            // PlaySurfaceArea, five-hint option.
            case 14: {
                PlaySurfaceActionListener host = (PlaySurfaceActionListener) target;
                host.host.area.hints -= 5;
                host.host.area.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.host.area.hints, "", host.host.area.hintsView);
                host.host.area.prefs.edit().putInt("hints", host.host.area.hints).apply();
                // Immediate selectAnswer with correctSlot.
                host.host.area.selectAnswer(host.host.area.correctSlot);
                break;
            }
            // PlayTime, two-hint option. The target's owner field leads to playTime, whose label
            // is hintCountView.
            case 15: {
                TimeHintListener host = (TimeHintListener) target;
                host.owner.playTime.hints -= 2;
                host.owner.playTime.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.playTime.hints, "", host.owner.playTime.hintCountView);
                host.owner.playTime.prefs.edit().putInt("hints", host.owner.playTime.hints).apply();
                PlayTime screen = host.owner.playTime;
                // Here questionSeconds is the field that is incremented and compared with 1 and 2
                // to pick the step. Whatever else writes it decides where the ladder starts for
                // each question.
                screen.questionSeconds++;
                if (screen.questionSeconds == 1) {
                    if (screen.wrongIndexA == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexA == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexA == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexA == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else if (screen.questionSeconds == 2) {
                    if (screen.wrongIndexB == 0) screen.optionButtonA.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexB == 1) screen.optionButtonB.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexB == 2) screen.optionButtonC.setVisibility(View.INVISIBLE);
                    else if (screen.wrongIndexB == 3) screen.optionButtonD.setVisibility(View.INVISIBLE);
                } else {
                    // Third step: onAnswerSelected with correctIndex.
                    screen.onAnswerSelected(screen.correctIndex);
                }
                break;
            }
            // PlayTime, five-hint option.
            case 16: {
                TimeHintListener host = (TimeHintListener) target;
                host.owner.playTime.hints -= 5;
                host.owner.playTime.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.playTime.hints, "", host.owner.playTime.hintCountView);
                host.owner.playTime.prefs.edit().putInt("hints", host.owner.playTime.hints).apply();
                // Answers with correctIndex once the balance is stored.
                host.owner.playTime.onAnswerSelected(host.owner.playTime.correctIndex);
                break;
            }
            // Settings reset. The target's owner field is the settings activity, which supplies
            // the flags, the preferences and the Context for the toast.
            case 17: {
                SettingsClickListener host = (SettingsClickListener) target;
                // Sound and vibration are switched back on in memory first, so refreshViews shows
                // the restored state before the preferences are written.
                host.owner.soundOn = true;
                host.owner.vibrationOn = true;
                host.owner.refreshViews();
                // Each setting uses its own editor and apply() call, so the writes are queued one
                // after another, not as one batch.
                host.owner.preferences.edit().putBoolean("isVibrationOn", true).apply();
                host.owner.preferences.edit().putBoolean("isSoundOn", true).apply();

                // The solved-level totals are set to zero through the QuizViewUtils helpers, not
                // removed, so later reads get 0.
                QuizViewUtils.putIntPreference(host.owner.preferences, "numberOfSolvedLevels", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "numberOfSolvedLevelsWrite", 0);
                // The level flags go too, or Result would count them back at the next round.
                for (int level = 1; level <= 15; level++) {
                    QuizViewUtils.putIntPreference(host.owner.preferences, "Level" + level, 0);
                    QuizViewUtils.putIntPreference(host.owner.preferences, "LevelWrite" + level, 0);
                }

                // The hint balance and the used tally are both zeroed, so a player keeps no hints
                // after a reset.
                QuizViewUtils.putIntPreference(host.owner.preferences, "hints", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "hintsUsed", 0);

                // Per-mode play-time totals, as longs.
                QuizViewUtils.putLongPreference(host.owner.preferences, "playCountryBrandTime", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playPopulation", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playSurfaceArea", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playLevelsTime", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playNoMistakes", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playFreePlay", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playTime", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playUnlimited", 0);

                // The matching Write counters. Key names must match the ones the quiz screens read
                // and write exactly, spelling included, or those values survive the reset.
                QuizViewUtils.putLongPreference(host.owner.preferences, "playCountryBrandTimeWrite", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playLevelsTimeWrite", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playNoMistakesWrite", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playFreePlayWtite", 0);
                QuizViewUtils.putLongPreference(host.owner.preferences, "playUnlimitedWrite", 0);

                // The Write total for play time is kept under its own key, separate from the block
                // above.
                QuizViewUtils.putLongPreference(host.owner.preferences, "playPlayTimeWrite", 0);

                // Best times are removed rather than zeroed: the quizzes read a missing one as "no
                // record yet", while 0 would beat every later round.
                host.owner.preferences.edit().remove("countryBrandBestTime").apply();
                host.owner.preferences.edit().remove("populationBestTime").apply();
                host.owner.preferences.edit().remove("surfaceAreaBestTime").apply();
                host.owner.preferences.edit().remove("freePlayBestTime").apply();
                host.owner.preferences.edit().remove("playTimeBestTime").apply();
                host.owner.preferences.edit().remove("noMistakesBestTime").apply();

                host.owner.preferences.edit().remove("countryBrandBestTimeWrite").apply();
                host.owner.preferences.edit().remove("playTimeBestTimeWrite").apply();
                host.owner.preferences.edit().remove("noMistakesBestTimeWrite").apply();
                host.owner.preferences.edit().remove("freePlayBestTimeWrite").apply();

                // Record answer counts go to zero, unlike the best times, which are removed above.
                QuizViewUtils.putIntPreference(host.owner.preferences, "countryBrandRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "populationRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "surfaceAreaRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "playTimeRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "noMistakesRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "freePlayRecordAnswer", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "unlimitedRecordAnswer", 0);

                // Write record answers for the modes that have them.
                QuizViewUtils.putIntPreference(host.owner.preferences, "countryBrandRecordAnswerWrite", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "playTimeRecordAnswerWrite", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "noMistakesRecordAnswerWrite", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "freePlayRecordAnswerWrite", 0);
                QuizViewUtils.putIntPreference(host.owner.preferences, "unlimitedRecordAnswerWrite", 0);

                // The true-false mode is handled in one group: time total zeroed, best time
                // removed, record answer zeroed.
                QuizViewUtils.putLongPreference(host.owner.preferences, "playTrueFalseTime", 0);
                host.owner.preferences.edit().remove("trueFalseBestTime").apply();
                QuizViewUtils.putIntPreference(host.owner.preferences, "trueFalseRecordAnswer", 0);

                // The questions mode follows the same zero, remove, zero pattern.
                QuizViewUtils.putLongPreference(host.owner.preferences, "playQuestionsTime", 0);
                host.owner.preferences.edit().remove("questionsBestTime").apply();
                QuizViewUtils.putIntPreference(host.owner.preferences, "questionsRecordAnswer", 0);

                // A long toast with a string resource confirms the reset. It is shown after all
                // the writes have been queued with apply().
                Toast.makeText(host.owner, host.owner.getResources().getString(2131952015), Toast.LENGTH_LONG).show();
                break;
            }
            // Unlimited, two-hint option. The target's owner field leads to the unlimited
            // activity, whose buttons are optionOne to optionFour.
            case 18: {
                UnlimitedHintHost host = (UnlimitedHintHost) target;
                host.owner.unlimited.hints -= 2;
                host.owner.unlimited.hintsUsed += 2;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.unlimited.hints, "", host.owner.unlimited.hintsLabel);
                host.owner.unlimited.prefs.edit().putInt("hints", host.owner.unlimited.hints).apply();
                Unlimited screen = host.owner.unlimited;
                // answerStreak is the step counter for this screen, as on FreePlay, with
                // secondSlot and thirdSlot naming the options to hide.
                screen.answerStreak++;
                if (screen.answerStreak == 1) {
                    // Slots 0 to 3 map to optionOne to optionFour. For example, a secondSlot of 0
                    // hides optionOne first.
                    if (screen.secondSlot == 0) screen.optionOne.setVisibility(View.INVISIBLE);
                    else if (screen.secondSlot == 1) screen.optionTwo.setVisibility(View.INVISIBLE);
                    else if (screen.secondSlot == 2) screen.optionThree.setVisibility(View.INVISIBLE);
                    else if (screen.secondSlot == 3) screen.optionFour.setVisibility(View.INVISIBLE);
                } else if (screen.answerStreak == 2) {
                    if (screen.thirdSlot == 0) screen.optionOne.setVisibility(View.INVISIBLE);
                    else if (screen.thirdSlot == 1) screen.optionTwo.setVisibility(View.INVISIBLE);
                    else if (screen.thirdSlot == 2) screen.optionThree.setVisibility(View.INVISIBLE);
                    else if (screen.thirdSlot == 3) screen.optionFour.setVisibility(View.INVISIBLE);
                } else {
                    // Third use: onAnswerSelected with correctSlot.
                    screen.onAnswerSelected(screen.correctSlot);
                }
                break;
            }
            // Reached for action 19 and for any value not listed above. The cast below expects an
            // UnlimitedHintHost target.
            default: {
                // Unlimited, five-hint option: charge five, refresh hintsLabel, store the balance.
                UnlimitedHintHost host = (UnlimitedHintHost) target;
                host.owner.unlimited.hints -= 5;
                host.owner.unlimited.hintsUsed += 5;
                StringBuilder value = new StringBuilder();
                QuizViewUtils.setTextFromNumberAndString(value, host.owner.unlimited.hints, "", host.owner.unlimited.hintsLabel);
                host.owner.unlimited.prefs.edit().putInt("hints", host.owner.unlimited.hints).apply();
                // Answers immediately with correctSlot and leaves answerStreak unchanged.
                host.owner.unlimited.onAnswerSelected(host.owner.unlimited.correctSlot);
                break;
            }
        }
    }
}
