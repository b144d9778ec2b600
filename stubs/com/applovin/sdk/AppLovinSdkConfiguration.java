package com.applovin.sdk;

// Stand-in for the configuration that AppLovin's SDK hands to its init listener; nothing reads it.
public final class AppLovinSdkConfiguration {
}
