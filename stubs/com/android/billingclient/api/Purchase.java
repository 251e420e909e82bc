// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library 5+, not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/** A purchase owned by the user. */
public final class Purchase {
  private final List<String> products;
  private final long purchaseTime;
  private final String orderId;
  private final int purchaseState;
  private final String purchaseToken;
  private final boolean autoRenewing;
  private volatile boolean acknowledged;

  Purchase(List<String> products, long purchaseTime, String orderId, int purchaseState,
      String purchaseToken, boolean autoRenewing) {
    this.products = products;
    this.purchaseTime = purchaseTime;
    this.orderId = orderId;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
    this.autoRenewing = autoRenewing;
  }

  @NonNull
  public List<String> getProducts() {
    return products;
  }

  /** Milliseconds since the epoch. */
  public long getPurchaseTime() {
    return purchaseTime;
  }

  @Nullable
  public String getOrderId() {
    return orderId;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  @NonNull
  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  void setAcknowledged() {
    acknowledged = true;
  }

  public boolean isAutoRenewing() {
    return autoRenewing;
  }

  @NonNull
  @Override
  public String toString() {
    return "Purchase{products=" + products + ", orderId=" + orderId + ", purchaseState="
        + purchaseState + ", acknowledged=" + acknowledged + "}";
  }

  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }
}
