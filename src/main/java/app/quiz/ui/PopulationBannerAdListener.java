package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayPopulation;
import com.soldemex.world.capitals.city.quiz.R;

import androidx.core.content.ContextCompat;

/**
 * Sizes and attaches the population screen's banner once an ad loads, as CountryBannerAdListener
 * does for PlayCountry. The other callbacks do nothing.
 */
public final class PopulationBannerAdListener implements MaxAdViewAdListener {
    public final PlayPopulation activity;
    public final FrameLayout bannerContainer;

    public PopulationBannerAdListener(PlayPopulation activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        if (activity.bannerAd.getParent() == null) bannerContainer.addView(activity.bannerAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}
}
