package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;

/**
 * Handles the rows of the PlayLevelsWrite options dialog: 0 hint shop, 1 close, 2 reveal the first
 * letter (1 hint), 3 reveal the first three letters (3 hints), 4 hide the letter buttons that are
 * not in the answer (4 hints), 5 fill in the whole answer (5 hints), 6 the Wikipedia article (4
 * hints), and any other index the rewarded-ad offer.
 */
public final class LevelsWriteHintHost implements View.OnClickListener {
    /** Hint cost of rows 0 to 6. */
    private static final int[] COSTS = {0, 0, 1, 3, 4, 5, 4};

    public final PlayLevelsClickListener2 owner;
    public final int kind;

    public LevelsWriteHintHost(PlayLevelsClickListener2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PlayLevelsWrite write = owner.write;
        if (kind == 0) {
            write.startActivity(new Intent(write, GetHints.class));
            return;
        }
        if (kind == 1) {
            write.dialog.dismiss();
            return;
        }
        if (kind > 6) {
            PlayLevelsWrite.showChoiceDialog(write);
            write.dialog.dismiss();
            return;
        }
        // When the count is short, nothing is charged and the menu stays open behind the info
        // dialog.
        int cost = COSTS[kind];
        if (write.hints < cost) {
            PlayLevelsWrite.showInfoDialog(write);
            return;
        }
        write.hints -= cost;
        write.hintsUsed += cost;
        QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), write.hints, "", write.hintsText);
        write.prefs.edit().putInt("hints", write.hints).apply();
        write.dialog.dismiss();
        if (kind == 6) {
            Intent intent = new Intent(write, OpenWikipedia.class);
            intent.putExtra("link", write.wikiUrls.get(write.currentIndex));
            intent.putExtra("title", write.answers.get(write.currentIndex));
            write.startActivity(intent);
        } else if (kind == 4) {
            // Ids below 101 mark the filler letters.
            Button[] letters = {write.letter1, write.letter2, write.letter3, write.letter4, write.letter5,
                    write.letter6, write.letter7, write.letter8, write.letter9, write.letter10, write.letter11,
                    write.letter12, write.letter13, write.letter14, write.letter15, write.letter16,
                    write.letter17, write.letter18, write.letter19, write.letter20, write.letter21};
            for (int i = 0; i < letters.length; i++) {
                if (write.letterIds.get(i) < 101) {
                    letters[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Every slot is emptied first, so each answer letter's button is free, then the first
            // letters are placed from the first slot on. Placing the last one judges the answer.
            for (int slot = 1; slot <= 30; slot++) {
                PlayLevelsWrite.clearSlot(write, slot);
            }
            write.currentSlot = write.firstStart;
            int count = kind == 2 ? 1 : kind == 3 ? 3 : write.answerPositions.size();
            for (int k = 0; k < count; k++) {
                PlayLevelsWrite.fillSlot(write, write.answerPositions.get(k));
            }
        }
    }
}
