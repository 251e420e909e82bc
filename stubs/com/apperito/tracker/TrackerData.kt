// Stand-in for com.apperito.tracker.TrackerData (Apperito attribution SDK, not served here).
package com.apperito.tracker

data class TrackerData(
    val audience: String?,
    val campaignId: Int?,
    val sourceId: Int?,
    val installGuid: String?,
)
