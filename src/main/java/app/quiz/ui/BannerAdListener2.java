/*
 * Sizes and attaches the activity's banner view once a banner load succeeds; every other listener
 * callback is empty. The activity passed in owns adView, and the container passed with it is where
 * that view gets added.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;

public final class BannerAdListener2 implements MaxAdViewAdListener {
    public final FrameLayout adContainer;
    public final PlayCountryWrite quizActivity;

    public BannerAdListener2(PlayCountryWrite playCountryWrite, FrameLayout frameLayout) {
        this.quizActivity = playCountryWrite;
        this.adContainer = frameLayout;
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
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Height comes back in dp from the adaptive banner size for this activity, and it must be
        // converted because the layout params below take pixels.
        int height = MaxAdFormat.BANNER.getAdaptiveSize(this.quizActivity).getHeight();
        PlayCountryWrite playCountryWrite = this.quizActivity;
        int dpToPx = AppLovinSdkUtils.dpToPx(playCountryWrite, height);
        playCountryWrite.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx));
        playCountryWrite.adView.setExtraParameter("adaptive_banner", "true");
        playCountryWrite.adView.setBackgroundColor(ContextCompat.getColor(playCountryWrite, 2131099711));
        // Android throws when a view that already has a parent is added again, so a later load of
        // the same adView leaves the container unchanged.
        if (playCountryWrite.adView.getParent() == null) this.adContainer.addView(playCountryWrite.adView);
    }
}
