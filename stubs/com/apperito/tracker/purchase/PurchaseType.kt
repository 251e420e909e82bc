// Stand-in for com.apperito.tracker.purchase.PurchaseType (Apperito attribution SDK, not served here).
package com.apperito.tracker.purchase

enum class PurchaseType { SUBSCRIPTION, ONETIME }
