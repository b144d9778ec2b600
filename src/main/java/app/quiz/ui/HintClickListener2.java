/*
 * Handles the buttons of the free-play hints dialog. It reaches the activity through the option
 * listener's write field, and the action number picks what a tap does. Actions 2 to 6 are paid
 * hints that share one pattern: check the balance against a fixed cost, deduct it, add it to
 * hintsUsed, refresh hintsText, save the new balance to prefs, then apply the hint to the answer
 * slots or the letter buttons. When the balance is short, each paid branch calls
 * showNotEnoughHints and changes no state. Action 0 opens GetHints, action 1 closes the dialog,
 * and any other value resumes the game and closes the dialog.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;

public final class HintClickListener2 implements View.OnClickListener {

    /**
     * action picks the branch in onClick and stays fixed for the listener's lifetime. host
     * supplies the FreePlayWrite activity through its write field.
     */
    public final int action;
    public final FreePlayWriteOptionClickListener host;

    public HintClickListener2(FreePlayWriteOptionClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // default is listed first but matches only values other than 0 to 6. case 0 has no body
        // and leaves the switch, so it opens GetHints at the bottom.
        switch (this.action) {
            default: {
                // continueGame runs before the dismiss, so the game resumes while the hints dialog
                // is still on screen.
                FreePlayWrite freePlayWrite = this.host.write;
                FreePlayWrite.continueGame(freePlayWrite);
                freePlayWrite.hintsDialog.dismiss();
                return;
            }
            // Opening the reference page costs 4 hints, the same as action 4. For example, with 6
            // hints the check passes and 2 remain.
            case 6: {
                int cc = 4;
                FreePlayWrite freePlayWrite = this.host.write;
                // The test is >=, so a balance exactly equal to the cost is enough and drops to 0.
                if (freePlayWrite.hints >= cc) {
                    freePlayWrite.hints -= cc;
                    freePlayWrite.hintsUsed += cc;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    // The new balance goes to QuizViewUtils together with an empty string and
                    // hintsText, using a fresh StringBuilder each time.
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, freePlayWrite.hints, "", textView);
                    // Only the balance is saved here. hintsUsed stays in memory until
                    // FreePlayResultListener writes it when the game ends.
                    freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                    // The dialog is dismissed before the new activity starts, so coming back lands
                    // on the game screen without the dialog.
                    freePlayWrite.hintsDialog.dismiss();
                    Intent intent = new Intent(freePlayWrite, OpenWikipedia.class);
                    // links and capitalNames are read at the same questionIndex, so the two lists must
                    // stay in step.
                    intent.putExtra("link", freePlayWrite.links.get(freePlayWrite.questionIndex));
                    // The same questionIndex also supplies the capital name, which is passed as
                    // the title extra.
                    intent.putExtra("title", freePlayWrite.capitalNames.get(freePlayWrite.questionIndex));
                    freePlayWrite.startActivity(intent);
                } else {
                    FreePlayWrite.showNotEnoughHints(freePlayWrite);
                }
                return;
            }
            // Filling in the whole answer is the dearest hint at 5. For example, a balance of 7
            // leaves 2.
            case 5: {
                int cc = 5;
                FreePlayWrite freePlayWrite = this.host.write;
                if (freePlayWrite.hints >= cc) {
                    freePlayWrite.hints -= cc;
                    freePlayWrite.hintsUsed += cc;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, freePlayWrite.hints, "", textView);
                    freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                    // The slots are cleared and the cursor is reset to startSlot first, so letters
                    // the player already typed are replaced rather than mixed with the revealed
                    // ones.
                    freePlayWrite.clearAnswer();
                    freePlayWrite.currentSlot = freePlayWrite.startSlot;
                    // Fill in the whole answer letter by letter, skipping spaces
                    String string = freePlayWrite.capitalNames.get(freePlayWrite.questionIndex);
                    // Worked example: "New Delhi" has 9 characters. The space is skipped, so 8
                    // letters are written and moveToNextSlot(true) runs 8 times.
                    for (int i = 0; i < string.length(); ++i) {
                        // substring keeps each character's case as it is stored in capitalNames.
                        String letter = string.substring(i, i + 1);
                        // equalsIgnoreCase(" ") matches only a space, so any other character, such
                        // as a hyphen, is written into a slot like a letter.
                        if (letter.equalsIgnoreCase(" ")) continue;
                        // Slots run from 1 to 30. A currentSlot outside that range writes nothing,
                        // yet the cursor still advances below.
                        int slot = freePlayWrite.currentSlot;
                        if (slot == 1) {
                            freePlayWrite.slot1.setText(letter);
                        } else if (slot == 2) {
                            freePlayWrite.slot2.setText(letter);
                        } else if (slot == 3) {
                            freePlayWrite.slot3.setText(letter);
                        } else if (slot == 4) {
                            freePlayWrite.slot4.setText(letter);
                        } else if (slot == 5) {
                            freePlayWrite.slot5.setText(letter);
                        } else if (slot == 6) {
                            freePlayWrite.slot6.setText(letter);
                        } else if (slot == 7) {
                            freePlayWrite.slot7.setText(letter);
                        } else if (slot == 8) {
                            freePlayWrite.slot8.setText(letter);
                        } else if (slot == 9) {
                            freePlayWrite.slot9.setText(letter);
                        } else if (slot == 10) {
                            freePlayWrite.slot10.setText(letter);
                        } else if (slot == 11) {
                            freePlayWrite.slot11.setText(letter);
                        } else if (slot == 12) {
                            freePlayWrite.slot12.setText(letter);
                        } else if (slot == 13) {
                            freePlayWrite.slot13.setText(letter);
                        } else if (slot == 14) {
                            freePlayWrite.slot14.setText(letter);
                        } else if (slot == 15) {
                            freePlayWrite.slot15.setText(letter);
                        } else if (slot == 16) {
                            freePlayWrite.slot16.setText(letter);
                        } else if (slot == 17) {
                            freePlayWrite.slot17.setText(letter);
                        } else if (slot == 18) {
                            freePlayWrite.slot18.setText(letter);
                        } else if (slot == 19) {
                            freePlayWrite.slot19.setText(letter);
                        } else if (slot == 20) {
                            freePlayWrite.slot20.setText(letter);
                        } else if (slot == 21) {
                            freePlayWrite.slot21.setText(letter);
                        } else if (slot == 22) {
                            freePlayWrite.slot22.setText(letter);
                        } else if (slot == 23) {
                            freePlayWrite.slot23.setText(letter);
                        } else if (slot == 24) {
                            freePlayWrite.slot24.setText(letter);
                        } else if (slot == 25) {
                            freePlayWrite.slot25.setText(letter);
                        } else if (slot == 26) {
                            freePlayWrite.slot26.setText(letter);
                        } else if (slot == 27) {
                            freePlayWrite.slot27.setText(letter);
                        } else if (slot == 28) {
                            freePlayWrite.slot28.setText(letter);
                        } else if (slot == 29) {
                            freePlayWrite.slot29.setText(letter);
                        } else if (slot == 30) {
                            freePlayWrite.slot30.setText(letter);
                        }
                        // Runs once per answer letter, and hiding a button twice gives the same
                        // result. Values 1 to 21 map to letterButton1 to letterButton21, and any
                        // other value is skipped. INVISIBLE keeps the button's space in the layout.
                        for (int n = 0; n < freePlayWrite.answerLetterIndices.size(); ++n) {
                            if (freePlayWrite.answerLetterIndices.get(n) == 1) {
                                freePlayWrite.letterButton1.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 2) {
                                freePlayWrite.letterButton2.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 3) {
                                freePlayWrite.letterButton3.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 4) {
                                freePlayWrite.letterButton4.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 5) {
                                freePlayWrite.letterButton5.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 6) {
                                freePlayWrite.letterButton6.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 7) {
                                freePlayWrite.letterButton7.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 8) {
                                freePlayWrite.letterButton8.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 9) {
                                freePlayWrite.letterButton9.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 10) {
                                freePlayWrite.letterButton10.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 11) {
                                freePlayWrite.letterButton11.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 12) {
                                freePlayWrite.letterButton12.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 13) {
                                freePlayWrite.letterButton13.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 14) {
                                freePlayWrite.letterButton14.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 15) {
                                freePlayWrite.letterButton15.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 16) {
                                freePlayWrite.letterButton16.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 17) {
                                freePlayWrite.letterButton17.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 18) {
                                freePlayWrite.letterButton18.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 19) {
                                freePlayWrite.letterButton19.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 20) {
                                freePlayWrite.letterButton20.setVisibility(View.INVISIBLE);
                            } else if (freePlayWrite.answerLetterIndices.get(n) == 21) {
                                freePlayWrite.letterButton21.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The cursor moves only after a character is written, so a skipped space
                        // never uses up a slot.
                        freePlayWrite.moveToNextSlot(true);
                    }
                    // The dialog closes only after every slot has been written.
                    freePlayWrite.hintsDialog.dismiss();
                } else {
                    FreePlayWrite.showNotEnoughHints(freePlayWrite);
                }
                return;
            }
            // Removing the wrong letters costs 4 hints and hides every letter button whose index
            // does not belong to the answer.
            case 4: {
                int cc = 4;
                FreePlayWrite freePlayWrite = this.host.write;
                // The same >= test applies here, so exactly 4 hints is enough.
                if (freePlayWrite.hints >= cc) {
                    freePlayWrite.hints -= cc;
                    freePlayWrite.hintsUsed += cc;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, freePlayWrite.hints, "", textView);
                    freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                    // Drop the answer's letters, then hide every remaining letter button
                    for (int i = 0; i < freePlayWrite.answerLetterIndices.size(); ++i) {
                        for (int j = 0; j < freePlayWrite.letterButtonIndices.size(); ++j) {
                            if (freePlayWrite.answerLetterIndices.get(i) != freePlayWrite.letterButtonIndices.get(j)) continue;
                            // j is an int, so remove(j) drops the entry at position j. Breaking
                            // right after it keeps the inner loop from reading the shifted list.
                            freePlayWrite.letterButtonIndices.remove(j);
                            break;
                        }
                    }
                    // letterButtonIndices has been shortened in place and is not restored here.
                    for (int i = 0; i < freePlayWrite.letterButtonIndices.size(); ++i) {
                        // Each match hides one button and moves on. Values outside 1 to 21 fail
                        // every test and hide nothing.
                        if (freePlayWrite.letterButtonIndices.get(i) == 1) {
                            freePlayWrite.letterButton1.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 2) {
                            freePlayWrite.letterButton2.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 3) {
                            freePlayWrite.letterButton3.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 4) {
                            freePlayWrite.letterButton4.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 5) {
                            freePlayWrite.letterButton5.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 6) {
                            freePlayWrite.letterButton6.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 7) {
                            freePlayWrite.letterButton7.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 8) {
                            freePlayWrite.letterButton8.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 9) {
                            freePlayWrite.letterButton9.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 10) {
                            freePlayWrite.letterButton10.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 11) {
                            freePlayWrite.letterButton11.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 12) {
                            freePlayWrite.letterButton12.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 13) {
                            freePlayWrite.letterButton13.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 14) {
                            freePlayWrite.letterButton14.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 15) {
                            freePlayWrite.letterButton15.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 16) {
                            freePlayWrite.letterButton16.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 17) {
                            freePlayWrite.letterButton17.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 18) {
                            freePlayWrite.letterButton18.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 19) {
                            freePlayWrite.letterButton19.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        if (freePlayWrite.letterButtonIndices.get(i) == 20) {
                            freePlayWrite.letterButton20.setVisibility(View.INVISIBLE);
                            continue;
                        }
                        // The last test is inverted: any value other than 21 skips, and 21 hides
                        // letterButton21.
                        if (freePlayWrite.letterButtonIndices.get(i) != 21) continue;
                        freePlayWrite.letterButton21.setVisibility(View.INVISIBLE);
                    }
                    // Unlike the letter reveals, this branch closes the dialog only after the
                    // buttons are hidden.
                    freePlayWrite.hintsDialog.dismiss();
                } else {
                    FreePlayWrite.showNotEnoughHints(freePlayWrite);
                }
                return;
            }
            // Revealing three letters costs 3 hints.
            case 3: {
                int cc = 3;
                FreePlayWrite freePlayWrite = this.host.write;
                if (freePlayWrite.hints >= cc) {
                    freePlayWrite.hints -= cc;
                    freePlayWrite.hintsUsed += cc;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, freePlayWrite.hints, "", textView);
                    freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                    // Here the dialog closes before any letter is shown.
                    freePlayWrite.hintsDialog.dismiss();
                    // The assignment inside the call resets currentSlot to startSlot and passes
                    // that same value, so the first reveal always targets the starting slot.
                    FreePlayWrite.revealLetter(freePlayWrite, freePlayWrite.currentSlot = freePlayWrite.startSlot);
                    // moveToNextSlot(false) advances the cursor between reveals, so the second and
                    // third revealLetter calls get the slots it selects.
                    freePlayWrite.moveToNextSlot(false);
                    FreePlayWrite.revealLetter(freePlayWrite, freePlayWrite.currentSlot);
                    freePlayWrite.moveToNextSlot(false);
                    FreePlayWrite.revealLetter(freePlayWrite, freePlayWrite.currentSlot);
                    // After two advances the cursor goes back to startSlot, which is where action
                    // 2 leaves it too.
                    freePlayWrite.currentSlot = freePlayWrite.startSlot;
                    // The first three entries of answerLetterIndices are hidden, one for each
                    // revealed letter. The list needs at least three entries, or get throws
                    // IndexOutOfBoundsException.
                    FreePlayWrite.hideLetterButton(freePlayWrite, (Integer) freePlayWrite.answerLetterIndices.get(0));
                    FreePlayWrite.hideLetterButton(freePlayWrite, (Integer) freePlayWrite.answerLetterIndices.get(1));
                    FreePlayWrite.hideLetterButton(freePlayWrite, (Integer) freePlayWrite.answerLetterIndices.get(2));
                } else {
                    FreePlayWrite.showNotEnoughHints(freePlayWrite);
                }
                return;
            }
            // The cheapest hint reveals one letter for 1 hint, so a balance of 1 drops to 0.
            case 2: {
                int cc = 1;
                FreePlayWrite freePlayWrite = this.host.write;
                if (freePlayWrite.hints >= cc) {
                    freePlayWrite.hints -= cc;
                    freePlayWrite.hintsUsed += cc;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    QuizViewUtils.setTextFromNumberAndString(stringBuilder, freePlayWrite.hints, "", textView);
                    freePlayWrite.prefs.edit().putInt("hints", freePlayWrite.hints).apply();
                    freePlayWrite.hintsDialog.dismiss();
                    // currentSlot is set to startSlot and stays there, since no move follows the
                    // reveal.
                    FreePlayWrite.revealLetter(freePlayWrite, freePlayWrite.currentSlot = freePlayWrite.startSlot);
                    // Only entry 0 of answerLetterIndices is hidden, one button for the one
                    // revealed letter.
                    FreePlayWrite.hideLetterButton(freePlayWrite, (Integer) freePlayWrite.answerLetterIndices.get(0));
                } else {
                    FreePlayWrite.showNotEnoughHints(freePlayWrite);
                }
                return;
            }
            // Closing the dialog this way costs nothing and does not call continueGame, unlike the
            // default branch.
            case 1: {
                this.host.write.hintsDialog.dismiss();
                return;
            }
            case 0: 
        }
        // This branch starts GetHints without dismissing the hints dialog.
        FreePlayWrite freePlayWrite = this.host.write;
        Intent intent = new Intent(freePlayWrite, GetHints.class);
        freePlayWrite.startActivity(intent);
    }
}
