/*
 * Sizes and attaches a PlayCountry activity's MAX banner view each time an ad loads; every other
 * ad callback is empty. The activity serves both as the Context for size conversion and as the
 * owner of bannerAd, which is placed in the given container. On load the banner gets full-width
 * layout params, an adaptive height in pixels, the adaptive flag and a transparent background. It
 * is then added to the container unless it already has a parent.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayCountry;
import com.soldemex.world.capitals.city.quiz.R;

import androidx.core.content.ContextCompat;

public final class CountryBannerAdListener implements MaxAdViewAdListener {
    public final PlayCountry country;
    public final FrameLayout bannerContainer;

    public CountryBannerAdListener(PlayCountry country, FrameLayout bannerContainer) {
        this.country = country;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The banner spans the container's full width.
        int wp = FrameLayout.LayoutParams.MATCH_PARENT;
        // The adaptive banner height comes in dp and is converted to pixels for the layout; at a
        // density of 2.0, a 50 dp height becomes 100 px.
        int hp = AppLovinSdkUtils.dpToPx(
                country,
                MaxAdFormat.BANNER.getAdaptiveSize(country).getHeight()
        );
        country.bannerAd.setLayoutParams(
                new FrameLayout.LayoutParams(wp, hp)
        );
        country.bannerAd.setExtraParameter("adaptive_banner", "true");
        country.bannerAd.setBackgroundColor(
                ContextCompat.getColor(country, R.color.transparent)
        );
        // A refresh loads again with the banner already attached; addView takes only a view with
        // no parent.
        if (country.bannerAd.getParent() == null) bannerContainer.addView(country.bannerAd);
    }

    /**
     * A failed load neither adds nor removes the banner, so the container keeps whatever it held.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, MaxError error) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    // MAX Ad Listener
    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}
}
