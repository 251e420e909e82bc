/*
 * Keeps one chosen locale for the process and applies it to contexts: setLanguage stores it, and
 * wrap returns the given context unchanged while none is set.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.helper.language

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {
    private var locale: Locale? = null

    fun setLanguage(context: Context, newLocale: Locale) {
        locale = newLocale
        wrap(context)
    }

    fun wrap(context: Context): Context {
        val newLocale = locale ?: return context
        val resources: Resources = context.resources
        val config = resources.configuration
        // API 24 and later get a new configuration context; older versions change the resources in
        // place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(newLocale)
            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            return context.createConfigurationContext(config)
        } else {
            config.locale = newLocale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return context
    }
}
