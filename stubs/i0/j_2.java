package i0;

import java.util.List;

// Play Billing's QueryProductDetailsParams and its builder under the one name the code gives
// both: b = setProductList (of k_2), a = build.
public final class j_2 {
    public List productList;

    public void b(List productList) {
        this.productList = productList;
    }

    public j_2 a() {
        return this;
    }
}
