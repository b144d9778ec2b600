package com.applovin.mediation;

// Stand-in for AppLovin MAX's rewarded-ad listener.
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
