// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 5+, not
// served here). There is no store behind it, and it answers UNPAID: no purchases are owned and a
// purchase flow ends without a purchase (USER_CANCELED). Product details are listed for the
// subscription ids asked: a free-trial phase (P3D) then a recurring price (P1Y 29.99 USD for an id
// containing "year" or "annual", otherwise P1M 4.99 USD). Callbacks run at once on the calling
// thread. setPaidForTests() is a hook for TEST CODE ONLY: the app must never call it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class BillingClient {

  /** Response codes of the billing calls. */
  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
    int NETWORK_ERROR = 12;
  }

  /** Kinds of products. */
  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  private final PurchasesUpdatedListener listener;
  private volatile boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  @NonNull
  public static Builder newBuilder(@NonNull Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {
    }

    @NonNull
    public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    @NonNull
    public Builder enablePendingPurchases() {
      return this;
    }

    @NonNull
    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(@NonNull BillingClientStateListener listener) {
    ready = true;
    listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
  }

  public void endConnection() {
    ready = false;
  }

  public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
      @NonNull PurchasesResponseListener listener) {
    if (!ready) {
      listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
      return;
    }
    List<Purchase> purchases = ProductType.SUBS.equals(params.getProductType())
        ? ownedPurchases() : Collections.emptyList();
    listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
  }

  public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
      @NonNull ProductDetailsResponseListener listener) {
    if (!ready) {
      listener.onProductDetailsResponse(disconnected(), Collections.emptyList());
      return;
    }
    List<ProductDetails> details = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.getProductList()) {
      if (ProductType.SUBS.equals(product.getProductType())) {
        details.add(subscription(product.getProductId()));
      }
    }
    listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
  }

  /**
   * Shows no store UI: the flow is reported as launched (OK), then the purchases listener hears
   * USER_CANCELED with no purchase (or, only when a test set the store paid, OK with the purchase).
   */
  @NonNull
  public BillingResult launchBillingFlow(@NonNull Activity activity,
      @NonNull BillingFlowParams params) {
    if (!ready) {
      return disconnected();
    }
    if (isPaid()) {
      List<String> products = new ArrayList<>();
      for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
        products.add(item.getProductDetails().getProductId());
      }
      Purchase purchase = newPurchase(products);
      synchronized (BillingClient.class) {
        owned.add(purchase);
      }
      listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
          Collections.singletonList(purchase));
    } else {
      listener.onPurchasesUpdated(
          result(BillingResponseCode.USER_CANCELED, "No store here: the purchase was not made"),
          null);
    }
    return result(BillingResponseCode.OK, "");
  }

  public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
      @NonNull AcknowledgePurchaseResponseListener listener) {
    if (!ready) {
      listener.onAcknowledgePurchaseResponse(disconnected());
      return;
    }
    for (Purchase purchase : ownedPurchases()) {
      if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
        purchase.setAcknowledged();
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        return;
      }
    }
    listener.onAcknowledgePurchaseResponse(
        result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
  }

  private static BillingResult result(int code, String message) {
    return new BillingResult(code, message);
  }

  private static BillingResult disconnected() {
    return result(BillingResponseCode.SERVICE_DISCONNECTED, "Call startConnection first");
  }

  private static ProductDetails subscription(String productId) {
    String id = productId.toLowerCase(Locale.ROOT);
    boolean yearly = id.contains("year") || id.contains("annual");
    long micros = yearly ? 29_990_000L : 4_990_000L;
    List<ProductDetails.PricingPhase> phases = new ArrayList<>();
    phases.add(new ProductDetails.PricingPhase(0L, "USD", "Free", "P3D"));
    phases.add(new ProductDetails.PricingPhase(micros, "USD",
        String.format(Locale.US, "$%.2f", micros / 1_000_000.0), yearly ? "P1Y" : "P1M"));
    ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
        "offer-" + productId, new ProductDetails.PricingPhases(Collections.unmodifiableList(phases)));
    return new ProductDetails(productId, ProductType.SUBS, Collections.singletonList(offer));
  }

  private static Purchase newPurchase(List<String> products) {
    return new Purchase(Collections.unmodifiableList(new ArrayList<>(products)),
        System.currentTimeMillis(), "GPA.TEST-" + UUID.randomUUID(),
        Purchase.PurchaseState.PURCHASED, UUID.randomUUID().toString(), true);
  }

  // ---- Paid state, set only by tests ----

  /** The application during which a test made the store paid; a new application is unpaid again. */
  private static Object paidApplication;
  private static final List<Purchase> owned = new ArrayList<>();

  /**
   * FOR TESTS ONLY (the app must never call this). Makes the store paid for the application now
   * running: the given subscription ids are owned (purchased now, not yet acknowledged) and a
   * purchase flow completes with a purchase. The next application (the next Robolectric test)
   * starts unpaid again; setUnpaidForTests() ends it sooner.
   */
  public static synchronized void setPaidForTests(@NonNull String... ownedProductIds) {
    paidApplication = currentApplication();
    owned.clear();
    for (String id : ownedProductIds) {
      owned.add(newPurchase(Collections.singletonList(id)));
    }
  }

  /** FOR TESTS ONLY: back to the unpaid store. */
  public static synchronized void setUnpaidForTests() {
    paidApplication = null;
    owned.clear();
  }

  private static synchronized boolean isPaid() {
    if (paidApplication != null && paidApplication != currentApplication()) {
      setUnpaidForTests();
    }
    return paidApplication != null;
  }

  private static synchronized List<Purchase> ownedPurchases() {
    return isPaid() ? new ArrayList<>(owned) : Collections.emptyList();
  }

  private static Object currentApplication() {
    try {
      return Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          .invoke(null);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }
}
