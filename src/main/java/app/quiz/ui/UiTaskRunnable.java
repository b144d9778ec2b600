/*
 * Runs on the UI thread once the price text is ready. It writes the waiting text into RemoveAds'
 * description and sets the flag that ScreenButtonListener kind 5 checks before it starts a
 * purchase.
 */
package app.quiz.ui;

import com.soldemex.world.capitals.city.quiz.RemoveAds;

import app.view.ShopCallback;

/**
 * Posted to the UI thread by ShopCallback (kind 9) when the remove_ads_1 price has arrived in
 * pendingSku: shows it on the buy button and lets a tap start the purchase.
 */
public final class UiTaskRunnable implements Runnable {
    public final ShopCallback callback;

    public UiTaskRunnable(ShopCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback's target must be a StartupRunnable whose billingListener leads to the
        // RemoveAds screen.
        RemoveAds removeAds = ((StartupRunnable) callback.target).billingListener.removeAds;
        removeAds.descriptionText.setText(removeAds.pendingSku);
        removeAds.purchaseInProgress = true;
    }
}
