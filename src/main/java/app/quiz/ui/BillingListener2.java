package app.quiz.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.emoji2.text.ConsumeRequest;
import billing.BillingCallback;
import com.android.billingclient.api.Purchase;
import com.soldemex.world.capitals.city.quiz.GetHints;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import i0.b_2;
import i0.f;
import i0.i_2;

// Billing listener for GetHints's hint-pack purchases.
public final class BillingListener2 implements i_2, b_2 {
    public final GetHints activity;

    public BillingListener2(GetHints activity) {
        this.activity = activity;
    }

    @Override
    public void b(f billingResult) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + billingResult.a);
        int responseCode = billingResult.a;
        GetHints activity = this.activity;
        // 0 is the OK code, per the log below. Any other result disables all four packs, so
        // HintsClickListener shows a toast instead of querying.
        if (responseCode == 0) {
            Log.e("test", "BillingResponseCode.OK");
            // One HintTimerTarget runs on a new background thread, the other on the UI thread.
            Executors.newSingleThreadExecutor().execute(new HintTimerTarget(this, 0));
            activity.runOnUiThread(new HintTimerTarget(this, 1));
            return;
        }
        QuizViewUtils.setTextFromResource(activity, 2131951766, activity.infoView);
        QuizViewUtils.setTextFromResource(activity, 2131951766, activity.pack1View);
        QuizViewUtils.setTextFromResource(activity, 2131951766, activity.pack2View);
        QuizViewUtils.setTextFromResource(activity, 2131951766, activity.pack3View);
        activity.flag4 = false;
        activity.flag3 = false;
        activity.flag2 = false;
        activity.flag1 = false;
    }

    @Override
    public void g() {
        Log.e("test", "onBillingServiceDisconnected");
    }

    @Override
    public void a(f billingResult, List list) {
        Log.e("test", "onPurchasesUpdated");
        int responseCode = billingResult.a;
        GetHints activity = this.activity;
        // Each listed non-OK code sets a title message and returns. Code 0 with a null list
        // matches none of them and ends in the final toast.
        if (responseCode != 0 || list == null) {
            // Code 7, already owned per the log, changes nothing on screen.
            if (responseCode == 7) {
                Log.e("test", "== onPurchasesUpdated ITEM_ALREADY_OWNED");
                return;
            }
            if (responseCode == -2) {
                QuizViewUtils.setTextFromResource(activity, 2131951773, activity.titleView);
                return;
            }
            if (responseCode == 3) {
                QuizViewUtils.setTextFromResource(activity, 2131951645, activity.titleView);
                return;
            }
            if (responseCode == 1) {
                QuizViewUtils.setTextFromResource(activity, 2131952114, activity.titleView);
                return;
            }
            if (responseCode == 5) {
                QuizViewUtils.setTextFromResource(activity, 2131951743, activity.titleView);
                return;
            }
            if (responseCode == 4) {
                QuizViewUtils.setTextFromResource(activity, 2131951814, activity.titleView);
                return;
            }
            if (responseCode == 12) {
                QuizViewUtils.setTextFromResource(activity, 2131951923, activity.titleView);
                return;
            } else if (responseCode == -1) {
                QuizViewUtils.setTextFromResource(activity, 2131952025, activity.titleView);
                return;
            } else {
                // Any unlisted code shows a long toast with the billing debug message appended.
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(2131951766) + " " + billingResult.b, 1).show();
                return;
            }
        }
        Log.e("test", "== BillingClient.BillingResponseCode.OK");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            Log.e("test", "== onPurchasesUpdated for");
            Log.e("test", "handlePurchase");
            // States follow the log strings: 1 purchased, 2 pending, 0 unspecified. Other values
            // are skipped.
            if (purchase.getPurchaseState() == 1) {
                Log.e("test", "== Purchase.PurchaseState.PURCHASED");
                String originalJson = purchase.originalJson;
                String signature = purchase.signature;
                // This starts false, and an IOException from verification leaves it false, so such
                // a purchase is rejected and not consumed.
                boolean verified = false;
                try {
                    Log.e("test", "verifyValidSignature");
                    verified = PermissionUtil.verifySignature(originalJson, signature);
                } catch (IOException e) {
                }
                if (!verified) {
                    Log.e("test", "if (!verifyValidSignature");
                    Toast.makeText(activity.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                } else {
                    Log.e("test", "buyHints");
                    Log.e("test", "hintsType = " + activity.currentPack);
                    // The pack is chosen by the currentPack that HintsClickListener set, crediting
                    // 50, 120, 300 or 800 hints. If two pack amounts were equal, the first match
                    // would win.
                    int i = activity.currentPack;
                    if (i == activity.pack1Amount) {
                        activity.hintCount += 50;
                        QuizViewUtils.setTextFromResource(activity, 2131951711, activity.titleView);
                    } else if (i == activity.pack2Amount) {
                        activity.hintCount += 120;
                        QuizViewUtils.setTextFromResource(activity, 2131951708, activity.titleView);
                    } else if (i == activity.pack3Amount) {
                        activity.hintCount += 300;
                        QuizViewUtils.setTextFromResource(activity, 2131951709, activity.titleView);
                    } else if (i == activity.pack4Amount) {
                        activity.hintCount += 800;
                        QuizViewUtils.setTextFromResource(activity, 2131951712, activity.titleView);
                    }
                    activity.hintsView.setText(activity.hintCount + "");
                    Log.e("test", "prefs.edit().putInt(\"hints\",hints).apply(); 1");
                    // The new count is saved before consumption starts, so the credit is stored
                    // whatever consumeAsync later reports.
                    activity.prefs.edit().putInt("hints", activity.hintCount).apply();
                    Log.e("test", "prefs.edit().putInt(\"hints\",hints).apply(); 2");
                    JSONObject json = purchase.parsedJson;
                    // The token is read from "token", falling back to "purchaseToken".
                    String optString = json.optString("token", json.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeRequest params = new ConsumeRequest();
                    params.token = optString;
                    BillingCallback listener = new BillingCallback(20);
                    // Only verified purchases are consumed, and only after their hints are
                    // credited and saved.
                    activity.billingClient.consumeAsync(params, listener);
                }
            } else if (purchase.getPurchaseState() == 2) {
                Log.e("test", "Purchase.PurchaseState.PENDING");
                QuizViewUtils.setTextFromResource(activity, 2131951995, activity.titleView);
            } else if (purchase.getPurchaseState() == 0) {
                Log.e("test", "Purchase.PurchaseState.UNSPECIFIED_STATE)");
                QuizViewUtils.setTextFromResource(activity, 2131951996, activity.titleView);
            }
        }
    }
}
