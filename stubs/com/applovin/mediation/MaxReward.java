package com.applovin.mediation;

// Stand-in for an AppLovin MAX reward as passed to onUserRewarded; the listeners read nothing from it.
public interface MaxReward {
}
