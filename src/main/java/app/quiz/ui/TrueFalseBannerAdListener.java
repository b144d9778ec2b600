/*
 * Sizes and attaches a PlayTrueFalse activity's MAX banner view whenever an ad loads, leaving
 * every other ad callback empty. The activity supplies both the Context for the dp-to-pixel
 * conversion and the bannerAd view, which ends up inside the given container. A load sets
 * full-width layout params, the adaptive banner flag and a transparent background. The banner is
 * then added only if it has no parent.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayTrueFalse;
import com.soldemex.world.capitals.city.quiz.R;

import androidx.core.content.ContextCompat;

public final class TrueFalseBannerAdListener implements MaxAdViewAdListener {
    public final PlayTrueFalse activity;
    public final FrameLayout bannerContainer;

    public TrueFalseBannerAdListener(PlayTrueFalse activity, FrameLayout
            bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Full-width banner, its adaptive height converted to pixels.
        final int wp = FrameLayout.LayoutParams.MATCH_PARENT;
        // For example, a 50 dp adaptive height on a screen with density 3.0 yields 150 px.
        final int hp = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        activity.bannerAd.setLayoutParams(new FrameLayout
                .LayoutParams(wp,hp));
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity,R.color
                .transparent));
        // A refresh loads again with the banner already attached; addView takes only a view with
        // no parent.
        if (activity.bannerAd.getParent() == null) bannerContainer.addView(activity.bannerAd);
    }

    /**
     * Failures are ignored: the container keeps whatever it held and no retry is started here.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    // Rappel de Max Ad Listener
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
