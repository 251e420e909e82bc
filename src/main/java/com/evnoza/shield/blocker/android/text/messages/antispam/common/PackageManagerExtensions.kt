package com.evnoza.shield.blocker.android.text.messages.antispam.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Apps a user can pick for blocking: launchable, not system apps, not this app. The listener blocks
 * only apps that pass isUserApp, so both use the same rule.
 */
fun PackageManager.getInstalledAppsByUser(context: Context): List<ApplicationInfo> =
    getInstalledApplications(0).filter { info ->
        info.isUserApp() &&
            info.packageName != context.packageName &&
            getLaunchIntentForPackage(info.packageName) != null
    }

/**
 * False for system apps, updated ones included (they keep FLAG_SYSTEM).
 */
fun ApplicationInfo.isUserApp(): Boolean = (flags and ApplicationInfo.FLAG_SYSTEM) == 0

/**
 * Throws PackageManager.NameNotFoundException when the package is not installed.
 */
fun PackageManager.getApplicationInfo(pkg: String): ApplicationInfo = getApplicationInfo(pkg, 0)
