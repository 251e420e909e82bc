/*
 * Builds the rows for the config debug screen. Each key in the remote_config_defaults XML is
 * paired with the string form of the value ConfigManager returns for it, and the list is published
 * through data. Keys that are not in that XML never appear.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.AppConfigItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuViewModel

class ConfigDebugMenuViewModel(
    router: AppRouter,
    private val context: Context,
    private val configManager: ConfigManager
) : BaseDebugMenuViewModel(router) {
    private val _data = MutableLiveData<List<AppConfigItem>>()
    val data: LiveData<List<AppConfigItem>>
        get() = _data

    /**
     * Loading in init means data already holds a list before any fragment observes it.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()

        // Lists every key from the defaults XML with its current remote config value
        _data.value = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults).map {
            // toString is applied to whatever getValue returns, so each row holds text rather than
            // a typed value.
            AppConfigItem(it.key, configManager.getValue(it.key).toString())
        }
    }
}
