package i0;

// Play Billing's BillingFlowParams.ProductDetailsParams under the name the code gives it. Built by
// L0.f; the purchase flow of the billing stand-in reads nothing from it.
public final class c_2 {
}
