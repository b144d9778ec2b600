package app.quiz.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayNoMistakes;
import com.soldemex.world.capitals.city.quiz.R;

/**
 * Handles banner load events for PlayNoMistakes. The banner is sized and attached to the container
 * only in onAdLoaded, so it takes no room before the first load; every other callback is ignored.
 */
public final class NoMistakesAdListener implements MaxAdViewAdListener {
    public final PlayNoMistakes activity;
    public final FrameLayout adContainer;

    public NoMistakesAdListener(PlayNoMistakes activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        if (activity.bannerAd.getParent() == null) adContainer.addView(activity.bannerAd);
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdExpanded(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }
}
