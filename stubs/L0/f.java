package L0;

import i0.c_2;
import i0.e_2;
import i0.h_2;
import i0.k_2;

// Play Billing's builders, merged under the one name the code gives them. Each role has its own
// build method, so the kind the caller passes needs no keeping: 24 = QueryProductDetailsParams
// .Product.Builder (b = product id, c = type, l() builds), 23 = BillingFlowParams
// .ProductDetailsParams.Builder (L takes the product details, j() builds), and from
// i0.e_2.a() the BillingFlowParams.Builder (b = the product details params list, k() builds).
// Only the product id is kept: the billing stand-in reads nothing else.
public final class f {
    public Object b;
    public String c;

    public f(int kind, boolean unused) {
    }

    public k_2 l() {
        return new k_2((String) b);
    }

    /**
     * Drops the product details; Play Billing's builder keeps them for the built params.
     */
    public void L(h_2 productDetails) {
    }

    public c_2 j() {
        return new c_2();
    }

    public e_2 k() {
        return new e_2();
    }
}
