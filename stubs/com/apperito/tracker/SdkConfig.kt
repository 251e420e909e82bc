// Stand-in for com.apperito.tracker.SdkConfig (Apperito attribution SDK, not served here).
package com.apperito.tracker

class SdkConfig(
    var appGuid: String,
    var prodDomain: String,
    var backendType: BackendType,
)
