package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * What the purchase flow needs for one plan: its product details and the offer token to buy.
 */
public final class PurchaseInfo {
    public final ProductDetails productDetails;
    public final String offerToken;

    public PurchaseInfo(ProductDetails productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}
