/*
 * Sizes the activity's banner view once an ad has loaded and attaches it to the given FrameLayout.
 * All other callbacks are empty, so a failed load leaves the layout as it was.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlaySurfaceArea;
import androidx.core.content.ContextCompat;

// AppLovin listener used to embed the banner into a FrameLayout.
public final class BannerAdListener5 implements MaxAdViewAdListener {
    /**
     * Owner of the bannerAd view that gets sized and attached.
     */
    public final PlaySurfaceArea activity;
    public final FrameLayout container;

    public BannerAdListener5(PlaySurfaceArea activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdFormat adaptive_banner = MaxAdFormat.BANNER;
        PlaySurfaceArea activity = this.activity;
        // The SDK gives the adaptive banner height in dp, and it is converted to pixels for the
        // layout params; at density 2.0 a 50 dp height becomes 100 px.
        int adFormatHeightInDp2 = AppLovinSdkUtils.dpToPx(activity, adaptive_banner.getAdaptiveSize(activity).getHeight());
        activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adFormatHeightInDp2));
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, 2131099711));
        MaxAdView view = activity.bannerAd;
        // The parent check stops a second load from adding the view again, since adding a view
        // that already has a parent throws IllegalStateException.
        if (view.getParent() == null) this.container.addView(view);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }
}
