/*
 * Carries out the choices in the hint dialog of the PlayCountryWrite quiz, with each button bound
 * to one caseIndex. Paid choices share one pattern: check hintCount against the cost, subtract it,
 * add it to hintsUsed, refresh hintTextView, save "hints" to prefs, then act on the letter slots.
 * When the player is short of the cost they call notEnoughHints and change nothing. Free choices
 * open GetHints, close the dialog or grant ad hints, and all state is reached through
 * owner.activity.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;

public final class QuizClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 to 6 each have a case, and any other value takes the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Only its activity field is used, and every case reads or changes that activity's state.
     */
    public final CountryWriteDialogClickListener owner;

    public QuizClickListener(CountryWriteDialogClickListener countryWriteDialogClickListener, int i) {
        this.caseIndex = i;
        this.owner = countryWriteDialogClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends at its own return, so nothing falls through from one case to the next.
        switch (this.caseIndex) {
            case 0:
                CountryWriteDialogClickListener countryWriteDialogClickListener = this.owner;
                // Opens GetHints over the quiz without dismissing the dialog or spending hints.
                countryWriteDialogClickListener.activity.startActivity(new Intent(countryWriteDialogClickListener.activity, GetHints.class));
                return;
            case 1:
                // Closes the dialog and spends nothing.
                this.owner.activity.dialog.dismiss();
                return;
            case 2:
                CountryWriteDialogClickListener countryWriteDialogClickListener2 = this.owner;
                PlayCountryWrite playCountryWrite = countryWriteDialogClickListener2.activity;
                int i = playCountryWrite.hintCount;
                // Costs 1 hint. With hintCount 0 this goes to notEnoughHints and no state changes.
                if (i >= 1) {
                    playCountryWrite.hintCount = i - 1;
                    // hintsUsed is only raised in memory here, and this class never writes it to
                    // prefs.
                    playCountryWrite.hintsUsed++;
                    TextView textView = playCountryWrite.hintTextView;
                    StringBuilder sb = new StringBuilder();
                    PlayCountryWrite playCountryWrite2 = countryWriteDialogClickListener2.activity;
                    // The remaining count, for example 4 after a click that started at 5, goes to
                    // hintTextView through QuizViewUtils with an empty string argument.
                    QuizViewUtils.setTextFromNumberAndString(sb, playCountryWrite2.hintCount, "", textView);
                    // The new count is written with apply() right after the spend, so prefs hold
                    // the reduced value before any letter is revealed.
                    playCountryWrite2.prefs.edit().putInt("hints", playCountryWrite2.hintCount).apply();
                    playCountryWrite2.dialog.dismiss();
                    // The reveal always follows a reset of activeSlot to startSlot, whatever slot
                    // was active when the dialog opened; case 3 keeps the same order.
                    playCountryWrite2.activeSlot = playCountryWrite2.startSlot;
                    PlayCountryWrite.setActiveSlot(playCountryWrite2, playCountryWrite2.activeSlot);
                    // hintSlots must not be empty here, because List.get(0) on an empty list
                    // throws IndexOutOfBoundsException.
                    PlayCountryWrite.revealLetter(playCountryWrite2, playCountryWrite2.hintSlots.get(0));
                    return;
                }
                // notEnoughHints gets the activity; hintCount, hintsUsed and the dialog are left
                // as they were by this class.
                PlayCountryWrite.notEnoughHints(playCountryWrite);
                return;
            case 3:
                CountryWriteDialogClickListener countryWriteDialogClickListener3 = this.owner;
                PlayCountryWrite playCountryWrite3 = countryWriteDialogClickListener3.activity;
                int i4 = playCountryWrite3.hintCount;
                // Costs 3 hints for three letters, so with 2 left the player gets notEnoughHints
                // and keeps both.
                if (i4 >= 3) {
                    playCountryWrite3.hintCount = i4 - 3;
                    // hintsUsed grows by the full 3, the same amount taken from hintCount.
                    playCountryWrite3.hintsUsed += 3;
                    TextView textView2 = playCountryWrite3.hintTextView;
                    StringBuilder sb2 = new StringBuilder();
                    PlayCountryWrite playCountryWrite4 = countryWriteDialogClickListener3.activity;
                    QuizViewUtils.setTextFromNumberAndString(sb2, playCountryWrite4.hintCount, "", textView2);
                    playCountryWrite4.prefs.edit().putInt("hints", playCountryWrite4.hintCount).apply();
                    // The dialog is dismissed before the slot work, while case 4 dismisses only at
                    // the end.
                    playCountryWrite4.dialog.dismiss();
                    playCountryWrite4.activeSlot = playCountryWrite4.startSlot;
                    PlayCountryWrite.setActiveSlot(playCountryWrite4, playCountryWrite4.activeSlot);
                    // updateLetterState(false) runs twice, each time followed by setActiveSlot
                    // with whatever activeSlot then holds.
                    playCountryWrite4.updateLetterState(false);
                    PlayCountryWrite.setActiveSlot(playCountryWrite4, playCountryWrite4.activeSlot);
                    playCountryWrite4.updateLetterState(false);
                    PlayCountryWrite.setActiveSlot(playCountryWrite4, playCountryWrite4.activeSlot);
                    // activeSlot is set to startSlot again after those calls, so any change they
                    // made to it is discarded before the three reveals, and setActiveSlot is not
                    // called for this value.
                    playCountryWrite4.activeSlot = playCountryWrite4.startSlot;
                    // Reveals use the first three hintSlots entries in order, so the list needs at
                    // least three entries or get throws.
                    PlayCountryWrite.revealLetter(playCountryWrite4, playCountryWrite4.hintSlots.get(0));
                    PlayCountryWrite.revealLetter(playCountryWrite4, playCountryWrite4.hintSlots.get(1));
                    PlayCountryWrite.revealLetter(playCountryWrite4, playCountryWrite4.hintSlots.get(2));
                    return;
                }
                PlayCountryWrite.notEnoughHints(playCountryWrite3);
                return;
            case 4:
                CountryWriteDialogClickListener countryWriteDialogClickListener4 = this.owner;
                PlayCountryWrite playCountryWrite5 = countryWriteDialogClickListener4.activity;
                int i11 = playCountryWrite5.hintCount;
                // Costs 4 hints and reveals no letter; instead it hides the option icons and
                // leaves visible only those whose slot is in hintSlots.
                if (i11 >= 4) {
                    playCountryWrite5.hintCount = i11 - 4;
                    // Example: 6 hints before the click leave 2, and hintsUsed rises by 4.
                    playCountryWrite5.hintsUsed += 4;
                    TextView textView3 = playCountryWrite5.hintTextView;
                    StringBuilder sb3 = new StringBuilder();
                    PlayCountryWrite playCountryWrite6 = countryWriteDialogClickListener4.activity;
                    QuizViewUtils.setTextFromNumberAndString(sb3, playCountryWrite6.hintCount, "", textView3);
                    playCountryWrite6.prefs.edit().putInt("hints", playCountryWrite6.hintCount).apply();
                    // drop the hint slots from the remaining slots, then hide the buttons of the rest
                    for (int i12 = 0; i12 < playCountryWrite6.hintSlots.size(); i12++) {
                        // remainingSlots is changed in place, so the removals last beyond this
                        // click.
                        for (int i13 = 0; i13 < playCountryWrite6.remainingSlots.size(); i13++) {
                            if (playCountryWrite6.hintSlots.get(i12) == playCountryWrite6.remainingSlots.get(i13)) {
                                // After a removal the inner loop breaks, so one hint slot removes
                                // at most one entry and the shifted indexes are not read again in
                                // that pass.
                                playCountryWrite6.remainingSlots.remove(i13);
                                break;
                            }
                        }
                    }
                    // Values map directly: 1 hides hintIcon1, up to 21 for hintIcon21, and any
                    // other value is ignored. Hidden icons are INVISIBLE, so they keep their space
                    // in the layout.
                    int i14 = 0;
                    // Example: hintSlots [3, 7, 12] with remainingSlots [1, 3, 5, 7, 9, 12] leaves
                    // [1, 5, 9] after removal, so this loop hides hintIcon1, hintIcon5 and
                    // hintIcon9 while 3, 7 and 12 stay visible.
                    while (i14 < playCountryWrite6.remainingSlots.size()) {
                        if (playCountryWrite6.remainingSlots.get(i14).intValue() == 1) {
                            playCountryWrite6.hintIcon1.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 2) {
                            playCountryWrite6.hintIcon2.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 3) {
                            playCountryWrite6.hintIcon3.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 4) {
                            playCountryWrite6.hintIcon4.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 5) {
                            playCountryWrite6.hintIcon5.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 6) {
                            playCountryWrite6.hintIcon6.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 7) {
                            playCountryWrite6.hintIcon7.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 8) {
                            playCountryWrite6.hintIcon8.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 9) {
                            playCountryWrite6.hintIcon9.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 10) {
                            playCountryWrite6.hintIcon10.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 11) {
                            playCountryWrite6.hintIcon11.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 12) {
                            playCountryWrite6.hintIcon12.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 13) {
                            playCountryWrite6.hintIcon13.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 14) {
                            playCountryWrite6.hintIcon14.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 15) {
                            playCountryWrite6.hintIcon15.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 16) {
                            playCountryWrite6.hintIcon16.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 17) {
                            playCountryWrite6.hintIcon17.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 18) {
                            playCountryWrite6.hintIcon18.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 19) {
                            playCountryWrite6.hintIcon19.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 20) {
                            playCountryWrite6.hintIcon20.setVisibility(View.INVISIBLE);
                        } else if (playCountryWrite6.remainingSlots.get(i14).intValue() == 21) {
                            playCountryWrite6.hintIcon21.setVisibility(View.INVISIBLE);
                        }
                        i14++;
                    }
                    // The dialog closes only after the icons are hidden, and this case never
                    // touches activeSlot or the answer slots.
                    playCountryWrite6.dialog.dismiss();
                    return;
                }
                // With fewer than 4 hints, remainingSlots and the icons stay untouched.
                PlayCountryWrite.notEnoughHints(playCountryWrite5);
                return;
            case 5:
                CountryWriteDialogClickListener countryWriteDialogClickListener5 = this.owner;
                PlayCountryWrite playCountryWrite7 = countryWriteDialogClickListener5.activity;
                int i15 = playCountryWrite7.hintCount;
                // Costs 5 hints and fills in the whole answer for the current question.
                if (i15 >= 5) {
                    playCountryWrite7.hintCount = i15 - 5;
                    // Example: hintCount 7 becomes 2 and hintsUsed rises by 5, while 4 hints lead
                    // to notEnoughHints instead.
                    playCountryWrite7.hintsUsed += 5;
                    TextView textView4 = playCountryWrite7.hintTextView;
                    StringBuilder sb4 = new StringBuilder();
                    PlayCountryWrite playCountryWrite8 = countryWriteDialogClickListener5.activity;
                    QuizViewUtils.setTextFromNumberAndString(sb4, playCountryWrite8.hintCount, "", textView4);
                    playCountryWrite8.prefs.edit().putInt("hints", playCountryWrite8.hintCount).apply();
                    // Letters are reset before the answer is read or written.
                    playCountryWrite8.resetLetters();
                    // The answer comes from answers at currentIndex; for example, "New York"
                    // writes N, e, w, Y, o, r, k (seven letters) and skips the space.
                    String str = playCountryWrite8.answers.get(playCountryWrite8.currentIndex);
                    // Writing starts from startSlot, set after resetLetters so nothing that call
                    // did to activeSlot carries over.
                    playCountryWrite8.activeSlot = playCountryWrite8.startSlot;
                    // write out the whole answer letter by letter, skipping spaces
                    int i16 = 0;
                    // The index walks the answer string, not the slots, and a space advances it
                    // without writing.
                    while (i16 < str.length()) {
                        String substring5 = str.substring(i16, i16 + 1);
                        // Each character is taken as a one-character substring, and only a space
                        // is skipped; other characters such as hyphens are written like letters.
                        if (!substring5.equalsIgnoreCase(" ")) {
                            // activeSlot selects answerSlot1 to answerSlot30. A value outside that
                            // range writes nothing for this character.
                            int i17 = playCountryWrite8.activeSlot;
                            // activeSlot is read fresh for each letter, after
                            // updateLetterState(true) has run for the previous one, and the loop
                            // itself never changes it.
                            if (i17 == 1) {
                                playCountryWrite8.answerSlot1.setText(substring5);
                            } else if (i17 == 2) {
                                playCountryWrite8.answerSlot2.setText(substring5);
                            } else if (i17 == 3) {
                                playCountryWrite8.answerSlot3.setText(substring5);
                            } else if (i17 == 4) {
                                playCountryWrite8.answerSlot4.setText(substring5);
                            } else if (i17 == 5) {
                                playCountryWrite8.answerSlot5.setText(substring5);
                            } else if (i17 == 6) {
                                playCountryWrite8.answerSlot6.setText(substring5);
                            } else if (i17 == 7) {
                                playCountryWrite8.answerSlot7.setText(substring5);
                            } else if (i17 == 8) {
                                playCountryWrite8.answerSlot8.setText(substring5);
                            } else if (i17 == 9) {
                                playCountryWrite8.answerSlot9.setText(substring5);
                            } else if (i17 == 10) {
                                playCountryWrite8.answerSlot10.setText(substring5);
                            } else if (i17 == 11) {
                                playCountryWrite8.answerSlot11.setText(substring5);
                            } else if (i17 == 12) {
                                playCountryWrite8.answerSlot12.setText(substring5);
                            } else if (i17 == 13) {
                                playCountryWrite8.answerSlot13.setText(substring5);
                            } else if (i17 == 14) {
                                playCountryWrite8.answerSlot14.setText(substring5);
                            } else if (i17 == 15) {
                                playCountryWrite8.answerSlot15.setText(substring5);
                            } else if (i17 == 16) {
                                playCountryWrite8.answerSlot16.setText(substring5);
                            } else if (i17 == 17) {
                                playCountryWrite8.answerSlot17.setText(substring5);
                            } else if (i17 == 18) {
                                playCountryWrite8.answerSlot18.setText(substring5);
                            } else if (i17 == 19) {
                                playCountryWrite8.answerSlot19.setText(substring5);
                            } else if (i17 == 20) {
                                playCountryWrite8.answerSlot20.setText(substring5);
                            } else if (i17 == 21) {
                                playCountryWrite8.answerSlot21.setText(substring5);
                            } else if (i17 == 22) {
                                playCountryWrite8.answerSlot22.setText(substring5);
                            } else if (i17 == 23) {
                                playCountryWrite8.answerSlot23.setText(substring5);
                            } else if (i17 == 24) {
                                playCountryWrite8.answerSlot24.setText(substring5);
                            } else if (i17 == 25) {
                                playCountryWrite8.answerSlot25.setText(substring5);
                            } else if (i17 == 26) {
                                playCountryWrite8.answerSlot26.setText(substring5);
                            } else if (i17 == 27) {
                                playCountryWrite8.answerSlot27.setText(substring5);
                            } else if (i17 == 28) {
                                playCountryWrite8.answerSlot28.setText(substring5);
                            } else if (i17 == 29) {
                                playCountryWrite8.answerSlot29.setText(substring5);
                            } else if (i17 == 30) {
                                playCountryWrite8.answerSlot30.setText(substring5);
                            }
                            // In this loop, a hint slot value of 1 hides hintIcon1, up to 21 for
                            // hintIcon21. The loop reruns for every letter written; hiding an icon
                            // that is already hidden changes nothing.
                            for (int i18 = 0; i18 < playCountryWrite8.hintSlots.size(); i18++) {
                                // These are the same icon views that case 4 hides, chosen here by
                                // hintSlots instead of remainingSlots.
                                if (playCountryWrite8.hintSlots.get(i18).intValue() == 1) {
                                    playCountryWrite8.hintIcon1.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 2) {
                                    playCountryWrite8.hintIcon2.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 3) {
                                    playCountryWrite8.hintIcon3.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 4) {
                                    playCountryWrite8.hintIcon4.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 5) {
                                    playCountryWrite8.hintIcon5.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 6) {
                                    playCountryWrite8.hintIcon6.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 7) {
                                    playCountryWrite8.hintIcon7.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 8) {
                                    playCountryWrite8.hintIcon8.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 9) {
                                    playCountryWrite8.hintIcon9.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 10) {
                                    playCountryWrite8.hintIcon10.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 11) {
                                    playCountryWrite8.hintIcon11.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 12) {
                                    playCountryWrite8.hintIcon12.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 13) {
                                    playCountryWrite8.hintIcon13.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 14) {
                                    playCountryWrite8.hintIcon14.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 15) {
                                    playCountryWrite8.hintIcon15.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 16) {
                                    playCountryWrite8.hintIcon16.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 17) {
                                    playCountryWrite8.hintIcon17.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 18) {
                                    playCountryWrite8.hintIcon18.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 19) {
                                    playCountryWrite8.hintIcon19.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 20) {
                                    playCountryWrite8.hintIcon20.setVisibility(View.INVISIBLE);
                                } else if (playCountryWrite8.hintSlots.get(i18).intValue() == 21) {
                                    playCountryWrite8.hintIcon21.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Runs once per written letter with true, while case 3 passes false.
                            playCountryWrite8.updateLetterState(true);
                        }
                        i16++;
                    }
                    playCountryWrite8.dialog.dismiss();
                    return;
                }
                // With fewer than 5 hints, no letter is written and resetLetters is not called.
                PlayCountryWrite.notEnoughHints(playCountryWrite7);
                return;
            case 6:
                CountryWriteDialogClickListener countryWriteDialogClickListener6 = this.owner;
                PlayCountryWrite playCountryWrite9 = countryWriteDialogClickListener6.activity;
                int i19 = playCountryWrite9.hintCount;
                // Also costs 4 hints, with the same check, subtraction and save as case 4, and
                // then opens OpenWikipedia for the current question.
                if (i19 >= 4) {
                    playCountryWrite9.hintCount = i19 - 4;
                    playCountryWrite9.hintsUsed += 4;
                    TextView textView5 = playCountryWrite9.hintTextView;
                    StringBuilder sb5 = new StringBuilder();
                    PlayCountryWrite playCountryWrite10 = countryWriteDialogClickListener6.activity;
                    QuizViewUtils.setTextFromNumberAndString(sb5, playCountryWrite10.hintCount, "", textView5);
                    playCountryWrite10.prefs.edit().putInt("hints", playCountryWrite10.hintCount).apply();
                    playCountryWrite10.dialog.dismiss();
                    Intent intent = new Intent(playCountryWrite10, OpenWikipedia.class);
                    // links and answers share currentIndex, so both lists need an entry at that
                    // index; the answer text is passed as the title.
                    intent.putExtra("link", playCountryWrite10.links.get(playCountryWrite10.currentIndex));
                    intent.putExtra("title", playCountryWrite10.answers.get(playCountryWrite10.currentIndex));
                    playCountryWrite10.startActivity(intent);
                    return;
                }
                // Short of 4 hints, no activity is started.
                PlayCountryWrite.notEnoughHints(playCountryWrite9);
                return;
            default:
                CountryWriteDialogClickListener countryWriteDialogClickListener7 = this.owner;
                // Grants hints through grantAdHints and then closes the dialog, without checking
                // or spending any hint count.
                PlayCountryWrite.grantAdHints(countryWriteDialogClickListener7.activity);
                countryWriteDialogClickListener7.activity.dialog.dismiss();
                return;
        }
    }
}
