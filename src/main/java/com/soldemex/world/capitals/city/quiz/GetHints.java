/*
 * Shows the hint balance and runs the hint shop. The count is read from the "gfrghtd" preferences
 * and is 20 when unset. The five buttons hand off to HintsClickListener with indexes 0 to 4, and a
 * rewarded ad grants extra hints. onCreate opens a billing connection and queries products, then
 * creates the rewarded ad with this activity as its listener and starts a load. The ad callbacks
 * form a reload loop: failed loads retry after growing delays, and hidden or failed displays load
 * the next ad at once. hitsCount, hints and prefs are shared by onCreate and onUserRewarded, so
 * the view and the stored value stay in step.
 */
package com.soldemex.world.capitals.city.quiz;

import billing.BillingCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.f;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import support.BillingConnection;

import java.util.concurrent.TimeUnit;

import app.quiz.ui.BillingListener2;
import app.quiz.ui.HintsClickListener;
import app.quiz.ui.QuizViewUtils;

public class GetHints extends AppCompatActivity implements MaxRewardedAdListener {
    public RelativeLayout button2, button3, button4, button5;
    public TextView titleView;
    public TextView infoView, pack1View, pack2View, pack3View, hints;
    public SharedPreferences prefs;
    public BillingConnection billingClient;
    public String price50="", price120="", price300="", price800="";
    public boolean flag1 = false;
    public boolean flag2 = false;
    public boolean flag3 = false;
    public boolean flag4 = false;
    public int currentPack = 1;
    public final BillingListener2 purchaseListener = new BillingListener2(this);

    /**
     * In-memory hint balance, seeded in onCreate; onUserRewarded changes it together with the
     * on-screen text and the "hints" preference.
     */
    public int hitsCount = 0;
    public final int defaultHits = 20;
    public MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive load failures of the rewarded ad; it sets the backoff delay in
     * onAdLoadFailed and goes back to zero after a load that leaves the ad ready.
     */
    public int retryAttempt;

    public final int pack1Amount = 1;
    public final int pack2Amount = 2;
    public final int pack3Amount = 3;
    public final int pack4Amount = 4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hits);

        RelativeLayout shopButton = findViewById(R.id.imageButton);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        hints = findViewById(R.id.observable95);
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // MainActivity opens this same preferences file. A missing key yields defaultHits, so a
        // first launch shows 20.
        hitsCount = prefs.getInt("hints", defaultHits);
        hints.setText("" + hitsCount);

        titleView = findViewById(R.id.statsTitleText);
        infoView = findViewById(R.id.cccMod1);
        pack1View = findViewById(R.id.cccMod2);
        pack2View = findViewById(R.id.cccMod3);
        pack3View = findViewById(R.id.cccMod4);

        Log.e("test", "setUpBilling 1");

        // Both the c and a fields are set before a() produces billingClient, which onDestroy later
        // closes.
        f billingBuilder = new f(this);
        billingBuilder.c = purchaseListener;
        billingBuilder.a = new BillingCallback(14);
        billingClient = billingBuilder.a();

        Log.e("test", "setUpBilling 2");

        Log.e("test", "getPrice");

        // The query gets its own BillingListener2 instance, separate from the purchaseListener
        // handed to the builder.
        billingClient.queryProducts(new BillingListener2(this));

        // Index 0 goes to the top shop button, and 1 to 4 go to button2 through button5.
        shopButton.setOnClickListener(new HintsClickListener(this,0));

        button2.setOnClickListener(new HintsClickListener(this, 1));

        button3.setOnClickListener(new HintsClickListener(this, 2));

        button4.setOnClickListener(new HintsClickListener(this, 3));

        button5.setOnClickListener(new HintsClickListener(this, 4));

        long timeSinceInstall = System.currentTimeMillis();

        // Rewarded ads
        rewardedAd = MaxRewardedAd.getInstance( "YOUR_AD_UNIT_ID", this );
        // The listener is attached before loadAd, so the first load result already reaches
        // onAdLoaded or onAdLoadFailed.
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }

    // MAX Ad Listener
    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // Reset retry attempt
        if (rewardedAd.isReady()) {
            retryAttempt = 0;
        }
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        if (adUnitId.equalsIgnoreCase("YOUR_AD_UNIT_ID")) {
            retryAttempt++;
            // The delay in seconds is 2 to the power retryAttempt, with the exponent capped at 6.
            // The first failure waits 2 s, the second 4 s, the fifth 32 s, and the sixth and any
            // later one 64 s.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

            // Handler() with no argument posts to the calling thread's looper; the lambda reloads
            // through loadRewardedAd.
            new Handler().postDelayed(() -> loadRewardedAd(), delayMillis);
        }
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Starts a fresh load so a later display attempt has an ad ready.
        rewardedAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        // rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {}

    @Override
    public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        // Rewarded ad was displayed and user should receive the reward
        Log.e("Test", "Rewarded video completed!");
        // Each completed video adds 10, whatever the MaxReward holds. The total is written back
        // under "hints" so it survives restarts.
        hitsCount += 10;
        QuizViewUtils.setTextFromNumber(new StringBuilder(), hitsCount, hints);
        prefs.edit().putInt("hints", hitsCount).apply();
    }

    private void loadRewardedAd() {
        rewardedAd.loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Covers an onDestroy that arrives before onCreate assigned the client.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
