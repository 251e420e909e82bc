/*
 * Backs the locale debug menu. `data` exposes the fixed list of supported languages, and a click
 * becomes two one-shot events: the chosen language on `changeAppLanguage`, then a restart through
 * the restart event inherited from the base view model. Both are `ActionLiveEvent`s, so each one
 * reaches a single observer once and is not replayed when the screen subscribes again after the
 * restart.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.LanguageItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuViewModel

class LocaleDebugMenuViewModel(router: AppRouter) : BaseDebugMenuViewModel(router) {

    /**
     * `Constants.SUPPORTED_LANGUAGES` is set once at construction and is never replaced in this
     * class.
     */
    private val _data = MutableLiveData(Constants.SUPPORTED_LANGUAGES)
    val data: LiveData<List<LanguageItem>>
        get() = _data

    private val _changeAppLanguageActionLiveEvent = ActionLiveEvent<LanguageItem>()
    val changeAppLanguage: LiveData<LanguageItem>
        get() = _changeAppLanguageActionLiveEvent

    /**
     * The fragment applies the language through LocaleHelper when it sees the event, before the
     * restart that follows rebuilds the screens in it.
     */
    fun onLanguageClicked(item: LanguageItem) {
        _changeAppLanguageActionLiveEvent.value = item
        _restartAppActionLiveEvent.call()
    }
}
