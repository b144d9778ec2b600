/*
 * Attaches a MAX banner view to a layout once an ad has loaded, for any of six quiz activities.
 * Each constructor takes the banner view from its activity and keeps it with the target container.
 * The SDK then calls onAdLoaded, which sizes the view to the adaptive banner height, gives it a
 * transparent background and adds it to the container. Every other callback is empty, so a banner
 * that never loads is never attached.
 */
package app.quiz.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.world.capitals.city.quiz.PlayLevels;
import com.soldemex.world.capitals.city.quiz.PlayLevelsWrite;
import com.soldemex.world.capitals.city.quiz.PlayTime;
import com.soldemex.world.capitals.city.quiz.PlayTimeWrite;
import com.soldemex.world.capitals.city.quiz.R;
import com.soldemex.world.capitals.city.quiz.Unlimited;
import com.soldemex.world.capitals.city.quiz.UnlimitedWrite;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final AppCompatActivity activity;
    /**
     * Captured once at construction, so the activity must have created its banner view before it
     * builds this listener; a later reassignment of that field in the activity is not seen here,
     * and a null captured here fails in onAdLoaded.
     */
    public final MaxAdView bannerAdView;
    public final FrameLayout container;
    /**
     * PlayTimeWrite keeps its banner in a field named bannerAdView, while the other five
     * activities use bannerAd.
     */
    public BannerAdListener(
            PlayTimeWrite activity,
            FrameLayout container){
        this.activity = activity;
        this.bannerAdView = activity.bannerAdView;
        this.container = container;
    }

    public BannerAdListener(PlayLevels activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAdView = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(PlayLevelsWrite activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAdView = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(PlayTime activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAdView = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(Unlimited activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAdView = activity.bannerAd;
        this.container = container;
    }

    public BannerAdListener(UnlimitedWrite activity, FrameLayout container) {
        this.activity = activity;
        this.bannerAdView = activity.bannerAd;
        this.container = container;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        //Set ad height
        int heightPx = AppLovinSdkUtils.dpToPx( activity, MaxAdFormat.BANNER.getAdaptiveSize( activity ).getHeight() );
        // The adaptive size is given in dp and converted to pixels for the layout params, so a 50
        // dp height at density 2.0 becomes 100 px; the width fills the container.
        bannerAdView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );
        bannerAdView.setExtraParameter( "adaptive_banner", "true" );

        //Set custom bg for banner.
        bannerAdView.setBackgroundColor(ContextCompat.getColor(activity,R.color.transparent));

        // The callback can fire again when the same view loads a later ad, and adding a view that
        // already has a parent throws IllegalStateException, so the view is attached only the
        // first time.
        if (bannerAdView.getParent() == null) container.addView( bannerAdView );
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
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

}
