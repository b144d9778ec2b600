package i0;

// Play Billing's BillingClientStateListener under the name the code gives it:
// b = onBillingSetupFinished, g = onBillingServiceDisconnected.
public interface b_2 {
    void b(f billingResult);

    void g();
}
