/*
 * Handles button presses in the dialogs of the PlayCountry quiz, with the action chosen by the
 * kind given at construction. Kind 0 ends the game: it adds earned hints, writes hints, hints
 * used, total play time and the answer record to the activity's preferences, releases soundPlayer
 * and opens the Result screen. Kind 1 shows a rewarded ad when one is ready, and any other kind
 * reopens the confirm dialog.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Result;

public final class CountryDialogListener implements DialogInterface.OnClickListener{
    public final PlayCountry country;
    /**
     * Fixed for each instance; the which argument of onClick is ignored, so each button needs its
     * own listener.
     */
    public final int kind;
    public CountryDialogListener(
            PlayCountry country,
            int kind
    ){
        this.kind = kind;
        this.country = country;
    }
    @Override
    public void onClick(DialogInterface d, int which) {
        switch (kind) {
            case 0:
                // One hint is earned per four correct answers, rounded down, so a score of 10 adds
                // 2.
                country.hintCount = country.hintCount + (country.score / 4);
                country.prefs.edit()
                        .putInt("hints", country.hintCount)
                        .apply();

                country.prefs.edit()
                        .putInt("hintsUsed", country.hintsUsed)
                        .apply();

                // Total play time across sessions is the stored total plus the time since this
                // game started.
                country.prefs.edit()
                        .putLong(
                                "playCountryBrandTime",
                                country.savedPlayTime + (System.currentTimeMillis() - country.startTime)
                        )
                        .apply();

                if (country.soundPlayer != null) {
                    country.soundPlayer.release();
                    country.soundPlayer = null;
                }
                // The record only grows; an equal score leaves it unchanged.
                if (country.prefs.getInt("countryBrandRecordAnswer", 0) < country.score) {
                    country.prefs.edit()
                            .putInt("countryBrandRecordAnswer", country.score)
                            .apply();
                }

                country.intent = new Intent(country, Result.class);
                country.intent.putExtra("corect answers", country.score);
                country.intent.putExtra("total answers", country.countryNames.size());
                country.intent.putExtra("league", country.league);
                country.intent.putExtra("time", System.currentTimeMillis() - country.startTime);
                // This extra uses a sixteenth of the score, not the quarter added above, so a
                // score of 10 sends 0 here while 2 hints were saved.
                country.intent.putExtra("hints", country.score / 16);

                country.startActivity(country.intent);
                // Finishing right after startActivity removes the quiz from the back stack once
                // Result opens.
                country.finish();
                break;
            case 1:
                // A missing ad and an ad that is not ready yet both show the same no-fill toast.
                if (country.rewardedAd != null) {
                    if (country.rewardedAd.isReady()) {
                        country.rewardedAd.showAd();
                    } else {
                        Toast.makeText(
                                country,
                                country.getResources().getString(R.string.reward_no_fill),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    Toast.makeText(
                            country,
                            country.getResources().getString(R.string.reward_no_fill),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            break;
            default:
                PlayCountry.showConfirmDialog(country);
                break;
        }
    }
}
