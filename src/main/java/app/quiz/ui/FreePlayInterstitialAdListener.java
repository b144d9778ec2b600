package app.quiz.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.soldemex.world.capitals.city.quiz.FreePlay;

/**
 * FreePlay's interstitial listener. The quit dialog (FreePlayClickListener 0) shows the ad instead
 * of leaving; once the ad closes, or fails to show, the Result it prepared in launchIntent opens.
 */
public final class FreePlayInterstitialAdListener implements MaxAdListener {
    public final FreePlay play;

    public FreePlayInterstitialAdListener(FreePlay play) {
        this.play = play;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        play.startActivity(play.launchIntent);
        play.finish();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        play.startActivity(play.launchIntent);
        play.finish();
    }

    @Override
    public void onAdLoaded(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdClicked(MaxAd ad) { }
}
