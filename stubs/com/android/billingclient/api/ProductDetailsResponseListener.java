// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing Library 5+, not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(@NonNull BillingResult billingResult,
      @NonNull List<ProductDetails> productDetailsList);
}
