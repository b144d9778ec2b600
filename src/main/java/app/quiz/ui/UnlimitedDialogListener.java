/*
 * Dialog button handling for the Unlimited screen, chosen by kind. Kind 1 shows a rewarded ad if
 * it is loaded, and otherwise a short toast. Kind 0 ends the session: it banks hints, saves hint
 * counts, the answer record and total play time, releases the player, then opens Result and
 * finishes. Any other kind reopens help through Unlimited.showHelpDialog.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.capitals.city.quiz.Result;
import com.soldemex.world.capitals.city.quiz.Unlimited;

public final class UnlimitedDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Unlimited unlimited;

    public UnlimitedDialogListener(Unlimited unlimited, int kind) {
        this.kind = kind;
        this.unlimited = unlimited;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Unlimited unlimited;
        switch (this.kind) {
            default:
                Unlimited.showHelpDialog(this.unlimited);
                return;
            case 1: {
                // A null ad and an ad that is not ready both lead to the same toast.
                MaxRewardedAd rewardedAd = this.unlimited.rewardedAd;
                if (rewardedAd != null) {
                    if (rewardedAd.isReady()) {
                        unlimited = this.unlimited;
                        unlimited.rewardedAd.showAd();
                    } else {
                        Toast.makeText(this.unlimited, this.unlimited.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.unlimited, this.unlimited.getResources().getString(2131951877), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Case 0 falls out of the switch into the end-of-session code below.
            case 0:
        }
        unlimited = this.unlimited;
        // One hint per full 16 correct answers; for example, 40 correct adds 2.
        int earnedHints = unlimited.score_blue / 16;
        unlimited.hints += earnedHints;
        unlimited.prefs.edit().putInt("hints", unlimited.hints).apply();
        unlimited.prefs.edit().putInt("hintsUsed", unlimited.hintsUsed).apply();
        if (unlimited.player != null) {
            unlimited.player.release();
            unlimited.player = null;
        }
        // The record only rises; a missing key counts as 0, so any positive score sets it the
        // first time.
        if (unlimited.prefs.getInt("unlimitedRecordAnswer", 0) < unlimited.score_blue) {
            unlimited.prefs.edit().putInt("unlimitedRecordAnswer", unlimited.score_blue).apply();
        }
        // The accumulated total is the earlier playUnlimited value plus this session's time since
        // startTime.
        unlimited.prefs.edit().putLong("playUnlimited", unlimited.playUnlimited + (System.currentTimeMillis() - unlimited.startTime)).apply();
        unlimited.intent = new Intent(unlimited, Result.class);
        unlimited.intent.putExtra("corect answers", unlimited.score_blue);
        // The total is the length of cityNames, however many questions were reached.
        unlimited.intent.putExtra("total answers", unlimited.cityNames.size());
        unlimited.intent.putExtra("league", unlimited.league);
        // Only this session's elapsed time goes to Result, unlike the total saved above.
        unlimited.intent.putExtra("time", System.currentTimeMillis() - unlimited.startTime);
        unlimited.intent.putExtra("hints", unlimited.score_blue / 16);
        unlimited.startActivity(unlimited.intent);
        // Finishing closes this screen after Result has started, so Back does not return to it.
        unlimited.finish();
    }
}
