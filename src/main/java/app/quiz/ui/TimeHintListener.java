package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayTime;


/**
 * The rows of PlayTime's hint menu: 0 opens the hint shop, 1 and 2 ask to spend 2 or 5 hints
 * (ButtonClickListener 15 and 16), 3 spends 4 hints on the Wikipedia article, 4 offers a video,
 * and any other row only closes the menu.
 */
public final class TimeHintListener implements View.OnClickListener {
    public final TimeQuizHost owner;
    public final int kind;

    public TimeHintListener(TimeQuizHost owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PlayTime playTime = owner.playTime;
        switch (kind) {
            case 0:
                playTime.startActivity(new Intent(playTime, GetHints.class));
                break;
            case 1:
            case 2:
                if (playTime.hints >= (kind == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(playTime);
                    builder.setIcon(2131755185);
                    builder.setTitle(2131951808);
                    builder.setMessage(playTime.getString(2131952125));
                    builder.setNegativeButton(2131951720, null);
                    builder.setPositiveButton(2131951949, new ButtonClickListener(this, kind == 1 ? 15 : 16));
                    builder.show();
                } else {
                    PlayTime.showInfoDialog(playTime);
                }
                playTime.pendingDialog.dismiss();
                break;
            case 3:
                if (playTime.hints >= 4) {
                    playTime.hints -= 4;
                    playTime.hintsUsed += 4;
                    QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), playTime.hints, "", playTime.hintCountView);
                    playTime.prefs.edit().putInt("hints", playTime.hints).apply();
                    playTime.pendingDialog.dismiss();
                    Intent wikipediaLink = new Intent(playTime, OpenWikipedia.class);
                    wikipediaLink.putExtra("link", playTime.capitalUrls.get(playTime.currentIndex));
                    wikipediaLink.putExtra("title", playTime.capitalNames.get(playTime.currentIndex));
                    playTime.startActivity(wikipediaLink);
                } else {
                    PlayTime.showInfoDialog(playTime);
                }
                break;
            case 4:
                PlayTime.showQuitDialog(playTime);
                playTime.pendingDialog.dismiss();
                break;
            default:
                playTime.pendingDialog.dismiss();
                break;
        }
    }
}
