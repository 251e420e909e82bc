// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library 5+, not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/** A product of the store: for a subscription, its offers with their pricing phases. */
public final class ProductDetails {
  private final String productId;
  private final String productType;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

  ProductDetails(String productId, String productType,
      List<SubscriptionOfferDetails> subscriptionOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @NonNull
  public String getProductType() {
    return productType;
  }

  /** Null for a product that is not a subscription. */
  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  @NonNull
  @Override
  public String toString() {
    return "ProductDetails{productId=" + productId + ", productType=" + productType + "}";
  }

  public static final class SubscriptionOfferDetails {
    private final String offerToken;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
      this.offerToken = offerToken;
      this.pricingPhases = pricingPhases;
    }

    @NonNull
    public String getOfferToken() {
      return offerToken;
    }

    @NonNull
    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = pricingPhaseList;
    }

    /** The phases in the order they are charged (e.g. a free trial, then the recurring price). */
    @NonNull
    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  public static final class PricingPhase {
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String formattedPrice;
    private final String billingPeriod;

    PricingPhase(long priceAmountMicros, String priceCurrencyCode, String formattedPrice,
        String billingPeriod) {
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
      this.formattedPrice = formattedPrice;
      this.billingPeriod = billingPeriod;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    @NonNull
    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }

    @NonNull
    public String getFormattedPrice() {
      return formattedPrice;
    }

    /** ISO 8601 period, e.g. P3D, P1W, P1M, P1Y. */
    @NonNull
    public String getBillingPeriod() {
      return billingPeriod;
    }
  }
}
