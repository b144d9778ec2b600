package com.applovin.mediation;

// Stand-in for an AppLovin MAX error; the stand-in ads never fail, so none is ever made.
public interface MaxError {
}
