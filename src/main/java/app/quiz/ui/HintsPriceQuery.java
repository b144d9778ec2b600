package app.quiz.ui;

import app.view.ShopCallback;

import java.util.Arrays;

/**
 * Posted by BillingListener2 once GetHints' billing setup is OK. Mode 0 (background thread) asks
 * for the four hint packs' details; ShopCallback kind 13 stores each price and shows it. Mode 1 (UI
 * thread) starts the 3 s QuizCountdown kind 1, which resets the packs that got no price.
 */
public final class HintsPriceQuery implements Runnable {
    public final BillingListener2 listener;
    public final int mode;

    public HintsPriceQuery(BillingListener2 listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                i0.j_2 paramsBuilder = new i0.j_2();
                paramsBuilder.b(Arrays.asList(product("buy_50_hints"), product("buy_120_hints"),
                        product("buy_300_hints"), product("buy_800_hints")));
                i0.j_2 params = paramsBuilder.a();
                listener.activity.billingClient.f(params, new ShopCallback(this, 13));
                return;
            default:
                new QuizCountdown(this, 1).start();
                return;
        }
    }

    private static i0.k_2 product(String productId) {
        L0.f productBuilder = new L0.f(24, false);
        productBuilder.b = productId;
        productBuilder.c = "inapp";
        return productBuilder.l();
    }
}
