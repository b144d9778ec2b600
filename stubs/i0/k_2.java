package i0;

// Play Billing's QueryProductDetailsParams.Product under the name the code gives it: the product
// id asked for. Built by L0.f.
public final class k_2 {
    public final String productId;

    public k_2(String productId) {
        this.productId = productId;
    }
}
