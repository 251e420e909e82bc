// Stand-in for com.apperito.tracker.BackendType (Apperito attribution SDK, not served here).
package com.apperito.tracker

enum class BackendType { MODE_PROD, MODE_DEV }
