// Stand-in for com.apperito.tracker.purchase.PurchaseInfo (Apperito attribution SDK, not served here).
package com.apperito.tracker.purchase

data class PurchaseInfo(
    val type: PurchaseType,
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
)
