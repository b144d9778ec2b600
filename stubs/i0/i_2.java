package i0;

import java.util.List;

// Play Billing's PurchasesUpdatedListener under the name the code gives it: a = onPurchasesUpdated.
public interface i_2 {
    void a(f billingResult, List purchases);
}
