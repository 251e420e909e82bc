/*
 * Wraps one BillingClient so subscription queries, purchases and acknowledgements can be called as
 * suspending functions. Each public call first runs connect, which returns at once when the client
 * is ready and otherwise suspends until setup finishes. The library's callbacks resume the waiting
 * coroutine through resumeWithResult, which turns a non-OK response into a thrown BillingError.
 * purchase works differently: it only launches the store flow, and the outcome comes back later
 * through onPurchasesUpdated to the single listener. Purchases are acknowledged in two places:
 * right after a successful update, and in bulk by handlePurchases.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Google Play Billing for the app's subscriptions. Every call connects first when the client is
 * not ready; a response other than OK is thrown as [BillingError].
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener {

    /**
     * Result of a purchase flow started by [purchase].
     */
    interface OnPurchaseListener {
        fun onPurchaseSuccess(purchase: Purchase?)
        /**
         * Gets connection failures, a rejected launch and every non-OK purchase update, including
         * the user cancelling.
         */
        fun onPurchaseFailure(error: BillingError)
    }

    /**
     * Only one listener is held at a time: setting another replaces it, and null stops the
     * purchase callbacks.
     */
    private var listener: OnPurchaseListener? = null

    /**
     * The wrapper is its own PurchasesUpdatedListener, so purchase flow results arrive at
     * onPurchasesUpdated. Pending purchases are enabled, which is why getPurchases and
     * onPurchasesUpdated check the purchase state.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun setListener(listener: OnPurchaseListener?) {
        this.listener = listener
    }

    /**
     * The subscriptions the user owns and has paid for; pending ones are left out.
     */
    suspend fun getPurchases(): List<Purchase> {
        connect()
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Resumes with the list on OK and otherwise throws BillingError, so a failed query never
        // looks like an empty list.
        val purchases = suspendCancellableCoroutine<List<Purchase>> { continuation ->
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                continuation.resumeWithResult(result) { purchases }
            }
        }
        return purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    suspend fun getProducts(vararg products: String, type: String): List<ProductDetails> {
        // An empty id list returns at once, without connecting or querying.
        if (products.isEmpty()) return emptyList()
        connect()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                products.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(type)
                        .build()
                }
            )
            .build()
        // Resumes with the store's details on OK; any other response throws BillingError to the
        // caller.
        return suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
            billingClient.queryProductDetailsAsync(params) { result, details ->
                continuation.resumeWithResult(result) { details }
            }
        }
    }

    /**
     * Starts the store's purchase flow for the first offer of [product]. The outcome reaches the
     * listener set with [setListener].
     */
    suspend fun purchase(activity: Activity, product: ProductDetails) {
        // Unlike the other calls, a connection failure is not thrown here but handed to the
        // listener, so all purchase errors arrive the same way.
        try {
            connect()
        } catch (error: BillingError) {
            listener?.onPurchaseFailure(error)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
        // A product with no subscription offers gets no offer token; with several offers, only the
        // first one's token is used.
        product.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let(productParams::setOfferToken)
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .build()
        // OK only means the flow was shown, not that anything was bought; the result comes later
        // through onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.onPurchaseFailure(result.toBillingError())
        }
    }

    /**
     * Acknowledges every owned purchase not acknowledged yet, as the store requires, or it refunds
     * them.
     */
    suspend fun handlePurchases() {
        // The first acknowledgement that fails throws BillingError, and the rest of the list stays
        // unacknowledged.
        getPurchases().filterNot { it.isAcknowledged }.forEach { acknowledge(it) }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.onPurchaseFailure(result.toBillingError())
            return
        }
        // A pending purchase is not paid yet: the listener hears null.
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // The acknowledgement here is fire-and-forget. The listener hears of success before it
        // completes, and a failure is only logged, which leaves the purchase for handlePurchases
        // to acknowledge later.
        if (purchase != null && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(acknowledgeParams(purchase)) {
                if (it.responseCode != BillingClient.BillingResponseCode.OK) Timber.e("Acknowledge failed: $it")
            }
        }
        listener?.onPurchaseSuccess(purchase)
    }

    /**
     * Suspends until the store answers; a non-OK answer throws BillingError.
     */
    private suspend fun acknowledge(purchase: Purchase) {
        suspendCancellableCoroutine<Unit> { continuation ->
            billingClient.acknowledgePurchase(acknowledgeParams(purchase)) { result ->
                continuation.resumeWithResult(result) { }
            }
        }
    }

    private fun acknowledgeParams(purchase: Purchase) = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    private suspend fun connect() {
        if (billingClient.isReady) return
        suspendCancellableCoroutine<Unit> { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The isActive check drops a result that arrives after the waiting call was
                    // cancelled or already resumed, since resuming twice would throw.
                    if (continuation.isActive) continuation.resumeWithResult(billingResult) { }
                }

                // The next call connects again.
                override fun onBillingServiceDisconnected() = Unit
            })
        }
    }

    /**
     * Shared by every callback. On OK it resumes with value, which is evaluated only then; any
     * other code resumes with the BillingError built from the result.
     */
    private inline fun <T> CancellableContinuation<T>.resumeWithResult(
        result: BillingResult,
        value: () -> T,
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            resume(value())
        } else {
            resumeWithException(result.toBillingError())
        }
    }
}
