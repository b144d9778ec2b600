package app.quiz.ui;

import android.view.View;

import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;

/**
 * Click handler for the slots and the first seven letter buttons of PlayLevelsWrite. The index
 * given at construction picks the slot to empty or the letter button to place; the mapping is not
 * uniform (see PlayLevelsWrite.onCreate).
 */
public final class PlayLevelsWriteClickListener implements View.OnClickListener {
    public final int action;
    public final PlayLevelsWrite write;

    public PlayLevelsWriteClickListener(PlayLevelsWrite write, int action) {
        this.action = action;
        this.write = write;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0-9 empty slots 10-19, 10 slot 1, 11-20 slots 20-29, 21 slot 2 and 22 slot 30.
        // Indexes 23-28 place letters 1-6, and any other index letter 7.
        if (action <= 9) {
            PlayLevelsWrite.clearSlot(write, action + 10);
        } else if (action == 10) {
            PlayLevelsWrite.clearSlot(write, 1);
        } else if (action <= 20) {
            PlayLevelsWrite.clearSlot(write, action + 9);
        } else if (action == 21) {
            PlayLevelsWrite.clearSlot(write, 2);
        } else if (action == 22) {
            PlayLevelsWrite.clearSlot(write, 30);
        } else if (action <= 28) {
            PlayLevelsWrite.fillSlot(write, action - 22);
        } else {
            PlayLevelsWrite.fillSlot(write, 7);
        }
    }
}
