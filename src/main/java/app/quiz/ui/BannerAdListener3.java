/*
 * Reacts to AppLovin MAX banner events, and only a finished load does anything; all other
 * callbacks are empty. On load it sizes the activity's banner view to the adaptive banner height,
 * marks it adaptive, sets its background color and places it in the given container. The banner
 * view belongs to the activity, so this listener only lays it out and attaches it.
 */
package app.quiz.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakesWrite;
import androidx.core.content.ContextCompat;

public final class BannerAdListener3 implements MaxAdViewAdListener {
    public final PlayNoMistakesWrite activity;
    public final FrameLayout adContainer;

    public BannerAdListener3(final PlayNoMistakesWrite activity, final FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Banner ad is ready to be shown.

        // Size the banner to the adaptive banner height and add it to the container
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        // LayoutParams take pixels, so the dp height is scaled by screen density, e.g. 50 dp at
        // density 2.0 gives 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, 2131099711));
        final MaxAdView adView = activity.bannerAd;
        // Loads can fire again for the same view, and adding a view that already has a parent
        // throws IllegalStateException, so it is attached only the first time.
        if (adView.getParent() == null) adContainer.addView(adView);
    }

}
