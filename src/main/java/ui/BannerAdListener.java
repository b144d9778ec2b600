package ui;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.Unlimited;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;
import com.soldemex.world.capitals.city.quiz.R;

/**
 * Banner listener for the screens whose banner is their bannerAd field. The banner view is added to
 * the container only once an ad has loaded, so nothing takes space before then.
 */
public final class BannerAdListener implements MaxAdViewAdListener {
    public final Activity activity;
    public final MaxAdView bannerAd;
    public final FrameLayout container;

    public BannerAdListener(PlayTime activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAd = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(Unlimited activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAd = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(UnlimitedWrite activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAd = activity.bannerAd;
        this.container = container;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Adaptive banner height in dp, converted to pixels; the width fills the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        bannerAd.setExtraParameter("adaptive_banner", "true");
        bannerAd.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        container.addView(bannerAd);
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
