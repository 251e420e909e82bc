// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing Library 5+, not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** The response code of a billing call, with a message for developers. */
public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  public BillingResult(int responseCode, @NonNull String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  @NonNull
  public String getDebugMessage() {
    return debugMessage;
  }

  @NonNull
  @Override
  public String toString() {
    return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
  }
}
