/*
 * Turns billing setup results and purchase results for the RemoveAds screen into text on its
 * status view and into hideAds calls. On a successful setup, b starts a product lookup on a new
 * single-thread executor and a countdown on the UI thread, through two StartupRunnable modes. The
 * a method checks each purchase's signature before it unlocks anything. For a purchase not yet
 * marked acknowledged, a hands the purchase token to the screen's billingClient.
 */
package app.quiz.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.soldemex.world.capitals.city.quiz.RemoveAds;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class BillingListener implements i0.i_2, i0.b_2 {
    public final RemoveAds removeAds;

    public BillingListener(RemoveAds removeAds) {
        this.removeAds = removeAds;
    }

    @Override
    public void a(i0.f fVar, List list) {
        // Only status 0 with a non-null list walks the purchases. Status 0 with a null list drops
        // to the chain below, matches no code there and shows the generic toast.
        if (fVar.a == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                RemoveAds removeAds = this.removeAds;
                removeAds.getClass();
                if (purchase.getPurchaseState() == 1) {
                    String str2 = purchase.originalJson;
                    String str3 = purchase.signature;
                    boolean z = false;
                    try {
                        // An IOException leaves z false, so a purchase whose check cannot finish
                        // is handled the same as one with a bad signature.
                        z = PermissionUtil.verifySignature(str2, str3);
                    } catch (IOException unused) {
                    }
                    if (!z) {
                        Toast.makeText(removeAds.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                        // Moves on to the next purchase, and any valid purchase earlier in the
                        // same list keeps the changes it already made.
                        continue;
                    }
                    Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                    removeAds.statusText.setText(removeAds.getResources().getString(2131951621));
                    Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                    removeAds.hideAds();
                    Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
                    JSONObject jSONObject = purchase.parsedJson;
                    // A missing "acknowledged" key counts as true and takes the else branch.
                    // Example: {"acknowledged":false,"purchaseToken":"x"} has no "token" key, so
                    // optString falls back to "x" and that value is sent.
                    if (!jSONObject.optBoolean("acknowledged", true)) {
                        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (optString != null) {
                            androidx.emoji2.text.q_2 q_2Var = new androidx.emoji2.text.q_2();
                            q_2Var.a = optString;
                            removeAds.billingClient.a(q_2Var, removeAds.timeoutPolicy);
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    } else {
                        removeAds.statusText.setText(removeAds.getResources().getString(2131951626));
                        removeAds.hideAds();
                    }
                    continue;
                }
                // States other than 1, 2 and 0 leave the status text unchanged.
                if (purchase.getPurchaseState() == 2) {
                    removeAds.statusText.setText(removeAds.getResources().getString(2131951995));
                } else if (purchase.getPurchaseState() == 0) {
                    removeAds.statusText.setText(removeAds.getResources().getString(2131951996));
                }
            }
            return;
        }
        int i = fVar.a;
        RemoveAds removeAds2 = this.removeAds;
        // Each listed status code picks one fixed string for statusText, and only 7 also hides
        // ads. Any other code, including 0 reached with a null list, shows a long toast of the
        // generic message followed by fVar.b.
        if (i == 7) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131952069));
            removeAds2.hideAds();
        } else if (i == -2) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131951773));
        } else if (i == 3) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131951645));
        } else if (i == 1) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131952114));
        } else if (i == 5) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131951743));
        } else if (i == 4) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131951814));
        } else if (i == 12) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131951923));
        } else if (i == -1) {
            removeAds2.statusText.setText(removeAds2.getResources().getString(2131952025));
        } else {
            Toast.makeText(removeAds2.getApplicationContext(), removeAds2.getResources().getString(2131951766) + " " + fVar.b, 1).show();
        }
    }

    @Override
    public void b(i0.f fVar) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + fVar.a);
        int i = fVar.a;
        RemoveAds removeAds = this.removeAds;
        // Status 0 starts two tasks: mode 0 runs off the main thread and mode 1 is posted to the
        // UI thread, with no ordering between them.
        if (i == 0) {
            Log.e("test", "BillingResponseCode.OK");
            Executors.newSingleThreadExecutor().execute(new StartupRunnable(this, 0));
            removeAds.runOnUiThread(new StartupRunnable(this, 1));
            return;
        }
        // Any nonzero setup status lands here, and no product lookup or countdown is started.
        removeAds.descriptionText.setText(removeAds.getResources().getString(2131951766));
        removeAds.purchaseInProgress = false;
    }

    @Override
    public void g() {
    }
}
