package i0;

import java.util.List;

// Play Billing's ProductDetailsResponseListener: gets the product details (h_2) of a query.
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(f billingResult, List productDetailsList);
}
