/*
 * Carries out one row of PlayTimeWrite's hint menu per instance. The kind picks the row, and owner
 * leads to the activity whose dialog, hint count and answer data the row uses. Every paid row goes
 * through spend, which checks and charges the balance before anything is revealed. So a row either
 * charges and acts, or charges nothing and only shows the info dialog.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;

/**
 * The rows of PlayTimeWrite's hint menu: 0 hint shop, 1 close, 2 one letter (1 hint), 3 three
 * letters (3 hints), 4 hide the letter buttons not in the answer (4 hints), 5 the whole answer
 * (5 hints), 6 the Wikipedia article (4 hints), any other row the video offer.
 */
public final class TimeWriteHintListener implements View.OnClickListener {
    /**
     * Used only to reach its activity field, which is read again on every click rather than kept
     * here.
     */
    public final TimeWriteClickListener owner;
    /**
     * Fixed at construction; it alone selects the branch taken in onClick.
     */
    public final int kind;

    public TimeWriteHintListener(TimeWriteClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayTimeWrite activity = owner.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, GetHints.class));
                break;
            case 1:
                activity.dialog.dismiss();
                break;
            case 2:
                // On success spend has already closed the menu, so revealLetters runs with the
                // dialog dismissed.
                if (spend(1)) {
                    activity.revealLetters(1);
                }
                break;
            case 3:
                if (spend(3)) {
                    activity.revealLetters(3);
                }
                break;
            case 4:
                if (spend(4)) {
                    View[] letters = activity.letterViews();
                    // Letter buttons are numbered 1 to 21 while the array is 0-based, so button 5
                    // is letters[4]. answerLetters holds button numbers, so every button not
                    // listed there is hidden.
                    for (int i = 1; i <= 21; i++) {
                        if (!activity.answerLetters.contains(i)) {
                            letters[i - 1].setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            case 5:
                if (spend(5)) {
                    // Asking for as many letters as answerLetters holds reveals the whole answer.
                    activity.revealLetters(activity.answerLetters.size());
                }
                break;
            case 6:
                if (spend(4)) {
                    Intent intent = new Intent(activity, OpenWikipedia.class);
                    // qUAnswM indexes both links and countriesList, so the two lists must stay
                    // index-aligned.
                    intent.putExtra("link", activity.links.get(activity.qUAnswM));
                    intent.putExtra("title", activity.countriesList.get(activity.qUAnswM));
                    activity.startActivity(intent);
                }
                break;
            default:
                // This row charges nothing; the offer dialog is shown first and the menu is closed
                // after it.
                PlayTimeWrite.showConfirmDialog(activity);
                activity.dialog.dismiss();
                break;
        }
    }

    /**
     * Takes cost hints, shows and saves the new balance and closes the menu. With too few hints it
     * shows the not-enough-hints dialog and takes nothing.
     */
    private boolean spend(int cost) {
        PlayTimeWrite activity = owner.activity;
        // Example: with 3 hints, the 4-hint row fails here, the info dialog shows and the balance
        // stays 3.
        if (activity.crrectHintsNr < cost) {
            PlayTimeWrite.showInfoDialog(activity);
            return false;
        }
        activity.crrectHintsNr -= cost;
        activity.hintsUsed += cost;
        QuizViewUtils.setTextFromNumber(new StringBuilder(), activity.crrectHintsNr, activity.hintsView);
        // The new balance is stored under "hints" at once, so screens that read that key see it.
        activity.prefs.edit().putInt("hints", activity.crrectHintsNr).apply();
        activity.dialog.dismiss();
        return true;
    }
}
