/*
 * Holds a dispatcher and a kind. When run, it casts the dispatcher's activity to the screen that
 * the kind names and calls loadAd on that screen's rewardedAd. The cast must match the real
 * activity, so the kind has to be the one for the screen that posted it.
 */
package callbacks;

import app.quiz.ui.RewardedAdDispatcher;

import com.soldemex.world.capitals.city.quiz.FreePlay;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;
import com.soldemex.world.capitals.city.quiz.PlayLevels;

/**
 * Delayed retry that RewardedAdDispatcher posts after a failed rewarded-ad load on screens 0 to 4:
 * loads the screen's ad again. Kinds 21 FreePlay, 23 FreePlayWrite, 27 PlayCountry,
 * 28 PlayCountryWrite, 29 PlayLevels.
 */
public final class ActivityWrapper implements Runnable {
    public final RewardedAdDispatcher dispatcher;
    public final int kind;

    public ActivityWrapper(RewardedAdDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                ((FreePlay) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 23:
                ((FreePlayWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 27:
                ((PlayCountry) dispatcher.activity).rewardedAd.loadAd();
                return;
            case 28:
                ((PlayCountryWrite) dispatcher.activity).rewardedAd.loadAd();
                return;
            // Every kind other than 21, 23, 27 and 28 is treated as PlayLevels.
            default:
                ((PlayLevels) dispatcher.activity).rewardedAd.loadAd();
                return;
        }
    }
}
