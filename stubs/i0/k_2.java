package i0;

// Play Billing's QueryProductDetailsParams.Product under the name the code gives it: one product
// id and its type ("inapp"). Built by L0.f.
public final class k_2 {
    public final String productId;
    public final String productType;

    public k_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
