package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;
import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;


/**
 * The rows of PlayNoMistakes' hint menu: 0 opens the hint shop, 1 and 2 ask to spend 2 or 5 hints
 * (ButtonClickListener 7 and 8), 3 spends 4 hints on the Wikipedia article, 4 offers a video,
 * and any other row only closes the menu.
 */
public final class NoMistakesHintListener implements View.OnClickListener {
    public final PlayNoMistakesClickListener parent;
    public final int kind;

    public NoMistakesHintListener(PlayNoMistakesClickListener parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PlayNoMistakes activity = parent.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, GetHints.class));
                break;
            case 1:
            case 2:
                if (activity.hints >= (kind == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(2131755185);
                    builder.setTitle(2131951808);
                    builder.setMessage(activity.getString(2131952125));
                    builder.setNegativeButton(2131951720, null);
                    builder.setPositiveButton(2131951949, new ButtonClickListener(this, kind == 1 ? 7 : 8));
                    builder.show();
                } else {
                    PlayNoMistakes.showHintDialog(activity);
                }
                activity.adHelper.dismiss();
                break;
            case 3:
                if (activity.hints >= 4) {
                    activity.hints -= 4;
                    activity.hintsUsed += 4;
                    QuizViewUtils.setTextFromNumberAndString(new StringBuilder(), activity.hints, "", activity.hintsLabel);
                    activity.prefs.edit().putInt("hints", activity.hints).apply();
                    activity.adHelper.dismiss();
                    Intent wikipediaLink = new Intent(activity, OpenWikipedia.class);
                    wikipediaLink.putExtra("link", activity.cityUrls.get(activity.correctIndex));
                    wikipediaLink.putExtra("title", activity.cityNames.get(activity.correctIndex));
                    activity.startActivity(wikipediaLink);
                } else {
                    PlayNoMistakes.showHintDialog(activity);
                }
                break;
            case 4:
                PlayNoMistakes.showExitDialog(activity);
                activity.adHelper.dismiss();
                break;
            default:
                activity.adHelper.dismiss();
                break;
        }
    }
}
