/*
 * Works in two steps chained through host. The kind 26 instance asks for the purchases and also
 * receives the result as the i0.i_2 listener. It then posts a kind 27 instance to the UI thread,
 * which starts the countdown. The countdown starts whatever the query returns, so it also runs
 * when no purchase matches.
 */
package app.wrappers;

import com.android.billingclient.api.Purchase;
import com.soldemex.world.capitals.city.quiz.MainActivity;

import app.quiz.ui.PermissionUtil;
import app.quiz.ui.QuizCountdown;
import app.view.ShopCallback;

import java.io.IOException;
import java.util.List;

/**
 * MainActivity's start-up check of the remove-ads purchase, run once billing setup is OK
 * (ShopCallback kind 14). Kind 26 (background thread, host = that ShopCallback) asks for the owned
 * in-app purchases; a verified, purchased remove_ads_1 sets MainActivity.isShown. Then kind 27 (UI
 * thread, host = the kind-26 wrapper) starts the 3 s QuizCountdown kind 2, which stores "showAds".
 */
public final class ActivityWrapper implements Runnable, i0.i_2 {
    public final Object host;
    public final int kind;

    public ActivityWrapper(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 26:
                ((MainActivity) ((ShopCallback) host).target).billingClient.queryPurchasesAsync("inapp", this);
                return;
            default:
                new QuizCountdown(this, 2).start();
                return;
        }
    }

    @Override
    public void a(i0.f billingResult, List list) {
        // The purchases are looked at only when billingResult.a is 0 and a list came back.
        // Otherwise the loop is skipped and the countdown still starts.
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // A purchase counts only if its productId is remove_ads_1 and getPurchaseState
                // returns 1; all others are skipped.
                if (!purchase.parsedJson.optString("productId").equals("remove_ads_1") || purchase.getPurchaseState() != 1) {
                    continue;
                }
                // Only a purchase whose signature checks out removes the ads.
                boolean verified = false;
                try {
                    verified = PermissionUtil.verifySignature(purchase.originalJson, purchase.signature);
                } catch (IOException e) {
                }
                if (verified) {
                    MainActivity.isShown = true;
                }
            }
        }
        ((MainActivity) ((ShopCallback) host).target).runOnUiThread(new ActivityWrapper(this, 27));
    }
}
