/*
 * Sizes and attaches the activity's banner view once the ad SDK reports a load. Every other MAX
 * banner callback is empty, so clicks, expands, displays and failures change nothing here. The
 * banner view belongs to the FreePlayWrite activity; this listener only holds that activity and
 * the frame that receives the view.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.FreePlayWrite;
import androidx.core.content.ContextCompat;

public final class BannerAdListener4 implements MaxAdViewAdListener {

    public final FreePlayWrite activity;
    public final FrameLayout container;

    public BannerAdListener4(FreePlayWrite activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitID, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // getAdaptiveSize gives the banner height in dp, and dpToPx converts it to pixels for the
        // layout params. For example, 50 dp on a density-2.0 screen becomes 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx(this.activity, MaxAdFormat.BANNER.getAdaptiveSize(this.activity).getHeight());
        // The banner spans the container width.
        this.activity.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        this.activity.adView.setExtraParameter("adaptive_banner", "true");
        this.activity.adView.setBackgroundColor(ContextCompat.getColor(this.activity, 2131099711));
        // Loads can repeat, and adding a view that already has a parent throws
        // IllegalStateException, so the view is attached only when it has no parent yet.
        if (this.activity.adView.getParent() == null) this.container.addView(this.activity.adView);
    }
}
