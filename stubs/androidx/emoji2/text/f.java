package androidx.emoji2.text;

import android.content.Context;

import billing.BillingCallback;
import support.BillingConnection;

// Play Billing's BillingClient.Builder under the name the code gives it: c = the purchases
// listener (setListener), a = the pending-purchases option (enablePendingPurchases), a() = build.
public final class f {
    public i0.i_2 c;
    public BillingCallback a;

    public f(Context context) {
    }

    /**
     * Skips Play Billing's listener and pending-purchases checks.
     */
    public BillingConnection a() {
        return new BillingConnection(c);
    }
}
