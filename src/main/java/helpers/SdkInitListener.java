/*
 * Empty callback for the ad SDK's start-up: the configuration it receives is discarded, and no
 * field or preference is changed.
 */
package helpers;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Told when the ad SDK has started. Nothing waits for it here: each quiz screen loads its own ads
 * when it opens.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
