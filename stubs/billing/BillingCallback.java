package billing;

import java.util.List;

// Play Billing's small callbacks and options, merged under the one name the code gives them and
// built with a kind: 14 = the pending-purchases option, 20 = the consume listener, 21 = the
// acknowledge listener and the purchases listener of a screen that buys nothing. None of them
// does anything.
public final class BillingCallback implements i0.i_2 {
    public BillingCallback(int kind) {
    }

    @Override
    public void a(i0.f billingResult, List purchases) {
    }
}
