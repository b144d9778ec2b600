package i0;

// Play Billing's BillingFlowParams.ProductDetailsParams under the name the code gives it: the
// product (h_2) to buy. Built by L0.f.
public final class c_2 {
    public final h_2 productDetails;

    public c_2(h_2 productDetails) {
        this.productDetails = productDetails;
    }
}
