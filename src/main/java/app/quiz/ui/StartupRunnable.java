/*
 * Runs one of two billing-screen startup tasks chosen by mode. Mode 0 asks the RemoveAds
 * billingClient about the "remove_ads_1" in-app product and passes the reply to a ShopCallback,
 * and any other value starts a QuizCountdown. BillingListener runs mode 0 on a background executor
 * and mode 1 on the UI thread.
 */
package app.quiz.ui;

import android.util.Log;

import com.soldemex.world.capitals.city.quiz.RemoveAds;

import app.view.ShopCallback;

public final class StartupRunnable implements Runnable {
    public final BillingListener billingListener;
    public final int mode;

    public StartupRunnable(BillingListener billingListener, int i) {
        this.mode = i;
        this.billingListener = billingListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Log.e("test", "run()");
                BillingListener billingListener = this.billingListener;
                RemoveAds removeAds = billingListener.removeAds;
                // pendingSku is assigned before the query is sent to billingClient.
                removeAds.pendingSku = removeAds.getResources().getString(2131951766);
                i0.j_2 paramsBuilder = new i0.j_2();
                L0.f productBuilder = new L0.f(24, false);
                productBuilder.b = "remove_ads_1";
                productBuilder.c = "inapp";
                // The product is built from the id and type set just above, so changing either
                // string changes which product is queried.
                i0.k_2 product = productBuilder.l();
                paramsBuilder.b(new t1.k_2(product));
                i0.j_2 params = paramsBuilder.a();
                billingListener.removeAds.billingClient.f(params, new ShopCallback(this, 17));
                return;
            default:
                Log.e("test", "cdtAds");
                new QuizCountdown(this, 10).start();
                return;
        }
    }
}
