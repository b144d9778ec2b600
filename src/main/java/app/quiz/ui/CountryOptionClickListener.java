/*
 * Routes clicks on the PlayCountry screen by a fixed kind. Kinds 0 to 3 report the chosen answer
 * index, kind 4 opens the hint menu, and any other kind opens the system chooser for music apps.
 * The hint menu wires its six options to HintOptionClickListener instances that hold this listener
 * as their parent. It stores the dialog in the activity's adHelper field so that those options can
 * dismiss it.
 */
package app.quiz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.R;

public final class CountryOptionClickListener implements View.OnClickListener {
    public final PlayCountry country;
    public final int kind;

    public CountryOptionClickListener(
            PlayCountry country,
            int kind) {
        this.kind = kind;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The kind doubles as the answer index, so the four answer buttons must be built
                // with kinds that match their answer positions.
                country.onAnswerSelected(0);
                break;
            case 1:
                country.onAnswerSelected(1);
                break;
            case 2:
                country.onAnswerSelected(2);
                break;
            case 3:
                country.onAnswerSelected(3);
                break;
            case 4:
                AlertDialog.Builder hintDialog = new AlertDialog.Builder(
                        country
                );
                // Inflated with no parent, so the root layout params from the XML are dropped and
                // the dialog sizes the content itself.
                View hintDialogView = country.getLayoutInflater().inflate(
                        R.layout.answ,
                        null
                );
                hintDialog.setView(hintDialogView);

                RelativeLayout autoHint = (RelativeLayout) hintDialogView.findViewById(R.id.auto_hint);
                RelativeLayout adWapediaHint = hintDialogView.findViewById(R.id.ad_hint);
                LinearLayout wikipediaHint = hintDialogView.findViewById(R.id.wikipedia_hint);
                RelativeLayout getHints = hintDialogView.findViewById(R.id.get_hints);
                RelativeLayout threeHintsAhead = hintDialogView.findViewById(R.id.three_hints_ahead);
                Button close = hintDialogView.findViewById(R.id.hint_cancel);


                // Option kinds 0 to 5 map, in order, to the hint store, the 2-hint check, the
                // 5-hint check, the 4-hint article, the confirm dialog and the close button.
                getHints.setOnClickListener(new HintOptionClickListener(
                        this,
                        0)
                );

                autoHint.setOnClickListener(new HintOptionClickListener(
                                this,
                                1
                        )
                );

                adWapediaHint.setOnClickListener(new HintOptionClickListener(
                                this,
                                2
                        )
                );

                threeHintsAhead.setOnClickListener(
                        new HintOptionClickListener(
                                this,
                                3
                        )
                );

                wikipediaHint.setOnClickListener(
                        new HintOptionClickListener(
                                this,
                                4
                        )
                );

                close.setOnClickListener(
                        new HintOptionClickListener(
                                this,
                                5
                        )
                );

                // adHelper must be set before any option is clicked, because most hint options
                // read it at click time to dismiss this menu; opening a new menu replaces the
                // reference to the earlier one.
                country.adHelper = hintDialog.create();
                // Replaces the default dialog window background with a transparent one, so only
                // the inflated layout is drawn.
                country.adHelper.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
                country.adHelper.show();
                break;
            default:
                try {
                    // A main-selector intent opens whichever app handles the music category, and
                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    Intent selectorIntent = Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_MUSIC
                    );
                    selectorIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    country.startActivity(selectorIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
