/*
 * Dispatches every tap on the UnlimitedWrite screen by one integer code. The codes cover building
 * the hint menu, editing answer slots, starting a music app and running the menu's rows. Rows 62
 * to 66 share one charging path: it looks up the price in COSTS, lowers hints, raises hintsUsed,
 * saves the balance and closes the menu before the reveal. Rows 60 and 67 charge nothing.
 */
package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;


/**
 * Click handler for UnlimitedWrite: code 0 opens the hint menu, codes 1 to 30 empty that slot, 31
 * to 51 place letter button code - 30, 52 opens a music app, and 60 to 67 are the hint menu's rows:
 * 60 the hint shop, 61 close, 62 the first letter (1 hint), 63 the first three letters (3 hints),
 * 64 hide the letters not in the answer (4 hints), 65 the whole answer (5 hints), 66 the Wikipedia
 * article (4 hints), 67 the video offer.
 */
public final class UnlimitedWriteClickListener implements View.OnClickListener {
    // hint cost of the rows 60 to 66
    private static final int[] COSTS = {0, 0, 1, 3, 4, 5, 4};

    /**
     * Chosen at construction. onClick tests the ranges in order, so each later range check relies
     * on the earlier ones having failed.
     */
    public final int code;
    public final UnlimitedWrite write;

    public UnlimitedWriteClickListener(UnlimitedWrite write, int code) {
        this.code = code;
        this.write = write;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // A fresh dialog is built on every tap and kept in write.dialog, which rows 61 to 67
            // close.
            AlertDialog.Builder builder = new AlertDialog.Builder(write);
            View dialogView = write.getLayoutInflater().inflate(R.layout.dialog_other_sleep, null);
            builder.setView(dialogView);
            // The codes given here, not the view ids, decide what each row does.
            dialogView.findViewById(R.id.rl_hints).setOnClickListener(new UnlimitedWriteClickListener(write, 60));
            dialogView.findViewById(R.id.b_close).setOnClickListener(new UnlimitedWriteClickListener(write, 61));
            dialogView.findViewById(R.id.rl_alarm_go).setOnClickListener(new UnlimitedWriteClickListener(write, 62));
            dialogView.findViewById(R.id.rl_alarm_disable).setOnClickListener(new UnlimitedWriteClickListener(write, 63));
            dialogView.findViewById(R.id.rl_sleep_go).setOnClickListener(new UnlimitedWriteClickListener(write, 64));
            dialogView.findViewById(R.id.rl_sleep_disable).setOnClickListener(new UnlimitedWriteClickListener(write, 65));
            dialogView.findViewById(R.id.rl_wiki).setOnClickListener(new UnlimitedWriteClickListener(write, 66));
            dialogView.findViewById(R.id.ll_leave).setOnClickListener(new UnlimitedWriteClickListener(write, 67));
            write.dialog = builder.create();
            // The transparent window background lets the inflated layout's own shape show around
            // its edges.
            write.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            write.dialog.show();
        } else if (code <= 30) {
            // The code equals the slot number; for example, code 12 empties slot 12.
            UnlimitedWrite.clearSlot(write, code);
        } else if (code <= 51) {
            // Code 31 becomes letter button 1 and code 51 becomes button 21.
            UnlimitedWrite.fillSlot(write, code - 30);
        } else if (code == 52) {
            // Without an app for the music category, startActivity throws; the error is only
            // logged.
            try {
                // The selector intent lets the system pick any app in the music category.
                Intent music = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                write.startActivity(music);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 60) {
            // The menu stays open while the hint shop is shown.
            write.startActivity(new Intent(write, GetHints.class));
        } else if (code == 61) {
            write.dialog.dismiss();
        } else if (code == 67) {
            UnlimitedWrite.showQuitDialog(write);
            write.dialog.dismiss();
        } else if (write.hints < COSTS[code - 60]) {
            // Nothing is charged and the menu stays open behind the dialog.
            UnlimitedWrite.showInfoDialog(write);
        } else {
            // Example: code 63 reads COSTS[3] = 3, so 10 hints become 7 and hintsUsed grows by 3.
            write.hints -= COSTS[code - 60];
            write.hintsUsed += COSTS[code - 60];
            QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), write.hints, "", write.hintsView);
            // Saving under "hints" right away keeps the balance the same across screens.
            write.prefs.edit().putInt("hints", write.hints).apply();
            // The menu closes before the reveal so that the changed slots and buttons are visible.
            write.dialog.dismiss();
            if (code == 66) {
                Intent intent = new Intent(write, OpenWikipedia.class);
                intent.putExtra("link", write.wikiUrls.get(write.currentIndex));
                intent.putExtra("title", write.cityNames.get(write.currentIndex));
                write.startActivity(intent);
            } else if (code == 64) {
                // answerPositions holds the 1-based letter button numbers of the answer, so every
                // other button from 1 to 21 is hidden.
                for (int n = 1; n <= 21; n++) {
                    if (!write.answerPositions.contains(n)) {
                        write.letterButtons()[n - 1].setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // The first 1 or 3 slots, or all of the answer's, are emptied and then filled with
                // the answer's letters from its first slot on; filling the last judges the answer.
                int count = code == 62 ? 1 : code == 63 ? 3 : write.answerPositions.size();
                // The clearing loop moves currentSlot forward through advanceSlot, so it has to
                // start from firstStart.
                write.currentSlot = write.firstStart;
                for (int k = 0; k < count; k++) {
                    UnlimitedWrite.clearSlot(write, write.currentSlot);
                    write.advanceSlot(false);
                }
                // Reset again because the clearing loop left currentSlot past the slots it
                // emptied.
                write.currentSlot = write.firstStart;
                for (int k = 0; k < count; k++) {
                    // answerPositions.get(k) is the button holding the answer's k-th letter, so
                    // the letters go in answer order.
                    UnlimitedWrite.fillSlot(write, write.answerPositions.get(k));
                }
            }
        }
    }
}
