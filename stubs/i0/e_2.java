package i0;

// Play Billing's BillingFlowParams under the name the code gives it; the purchase flow of the
// billing stand-in reads nothing from it. a() = newBuilder(), an L0.f.
public final class e_2 {
    public static L0.f a() {
        return new L0.f(22, false);
    }
}
