package com.applovin.mediation;

// Stand-in for an AppLovin MAX ad as passed to the listeners; the listeners read nothing from it.
public interface MaxAd {
}
