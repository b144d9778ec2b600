package i0;

import java.util.List;

// Play Billing's BillingFlowParams under the name the code gives it: the products (c_2) of one
// purchase flow. a() = newBuilder(), an L0.f.
public final class e_2 {
    public final List productDetailsParamsList;

    public e_2(List productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static L0.f a() {
        return new L0.f(22, false);
    }
}
