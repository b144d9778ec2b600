package support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.ConsumeRequest;
import androidx.emoji2.text.q_2;

import com.android.billingclient.api.Purchase;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import billing.BillingCallback;

// Stand-in for Play Billing's BillingClient under the name the code gives it. There is no store
// here: setup succeeds; a product query answers with details for exactly the products asked for,
// each at one formatted price; a purchase flow answers unpaid (USER_CANCELED, no purchase); the
// owned-purchases query finds none.
public final class BillingConnection {
    private static final String PRICE = NumberFormat.getCurrencyInstance(Locale.US).format(0.99);

    private final i0.i_2 purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingConnection(i0.i_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // startConnection
    public void queryProducts(i0.b_2 listener) {
        mainHandler.post(() -> listener.b(new i0.f(0, "")));
    }

    /**
     * Does nothing, unlike Play Billing, which closes its connection.
     */
    public void endConnection() {
    }

    // queryProductDetailsAsync
    public void f(i0.j_2 params, i0.ProductDetailsResponseListener listener) {
        // Answers before f returns; Play Billing's query answers asynchronously.
        List<i0.h_2> details = new ArrayList<>();
        for (Object product : params.productList) {
            details.add(new i0.h_2(((i0.k_2) product).productId, PRICE));
        }
        listener.onProductDetailsResponse(new i0.f(0, ""), details);
    }

    // launchBillingFlow: the user is taken to have canceled.
    public void e(Activity activity, i0.e_2 params) {
        mainHandler.post(() -> purchasesListener.a(new i0.f(1, "User canceled"), null));
    }

    public void queryPurchasesAsync(String productType, i0.i_2 listener) {
        // Answers at once, unlike Play Billing's asynchronous query.
        listener.a(new i0.f(0, ""), new ArrayList<Purchase>());
    }

    // acknowledgePurchase and consumeAsync: without a store there is nothing to record, and the
    // listeners the code hands in do nothing.
    public void a(q_2 params, BillingCallback listener) {
    }

    /**
     * Never calls the listener; Play Billing always reports back.
     */
    public void consumeAsync(ConsumeRequest params, BillingCallback listener) {
    }
}
