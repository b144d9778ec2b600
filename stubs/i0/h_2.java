package i0;

// Play Billing's ProductDetails under the name the code gives it: c = product id; a() = the
// one-time purchase offer, whose a is the formatted price.
public final class h_2 {
    public final String c;
    private final Offer offer;

    public h_2(String productId, String formattedPrice) {
        this.c = productId;
        this.offer = new Offer(formattedPrice);
    }

    /**
     * Never null here, unlike Play Billing for subscriptions.
     */
    public Offer a() {
        return offer;
    }

    public static final class Offer {
        public final String a;

        Offer(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
