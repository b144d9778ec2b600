package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.FreePlay;

import androidx.core.content.ContextCompat;

/**
 * FreePlay's banner listener: adds the banner to the container once it has loaded; the other ad
 * events do nothing.
 */
public final class FreePlayAdListener implements MaxAdViewAdListener {
    public final FreePlay play;
    public final FrameLayout container;

    public FreePlayAdListener(FreePlay play, FrameLayout container) {
        this.play = play;
        this.container = container;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Adaptive banner height in dp, converted to pixels; the width fills the container.
        int heightPx = AppLovinSdkUtils.dpToPx(play, MaxAdFormat.BANNER.getAdaptiveSize(play).getHeight());
        play.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        play.bannerAd.setExtraParameter("adaptive_banner", "true");
        play.bannerAd.setBackgroundColor(ContextCompat.getColor(play, 2131099711));
        if (play.bannerAd.getParent() == null) container.addView(play.bannerAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdExpanded(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
}
