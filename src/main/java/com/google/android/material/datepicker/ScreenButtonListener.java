/*
 * One listener type serves two screens: screen holds the activity, and kind chooses how it is cast
 * and used. On the buy button, a tap either shows a toast that the price is not ready yet or hands
 * a new ShopCallback, built around this listener, to the screen's billing client.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Toast;

import com.soldemex.world.capitals.city.quiz.OpenWikipedia;
import com.soldemex.world.capitals.city.quiz.RemoveAds;

import app.view.ShopCallback;

/**
 * Click listener (a project class, not Material's), told apart by kind: 4 is OpenWikipedia's back
 * button, 5 the RemoveAds buy button. ShopCallback reads screen to reach the RemoveAds screen.
 */
public final class ScreenButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object screen;

    public ScreenButtonListener(Object screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                ((OpenWikipedia) this.screen).finish();
                return;
            default:
                // Every kind other than 4 expects screen to be a RemoveAds.
                RemoveAds removeAds = (RemoveAds) this.screen;
                // Until the price has arrived (UiTaskRunnable) the purchase can't start.
                if (!removeAds.purchaseInProgress) {
                    Toast.makeText(removeAds.getApplicationContext(), removeAds.getResources().getString(2131951766), Toast.LENGTH_LONG).show();
                    return;
                }
                // The connection runs ShopCallback.b's remove-ads branch: product query, then the
                // purchase flow (kind 15).
                removeAds.billingClient.queryProducts(new ShopCallback(this, 16));
                return;
        }
    }
}
