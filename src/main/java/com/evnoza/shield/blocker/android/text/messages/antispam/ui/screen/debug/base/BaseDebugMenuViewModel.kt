/*
 * Shared view model base for debug screens, exposing a restart event that the fragment base turns
 * into restart() calls.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base

import androidx.lifecycle.LiveData
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter

abstract class BaseDebugMenuViewModel(router: AppRouter) : BaseViewModel(router) {
    /**
     * Subclasses post to this to trigger a restart; it stays public while restartApp offers the
     * read-only LiveData view.
     */
    val _restartAppActionLiveEvent = ActionLiveEvent<Unit>()
    val restartApp: LiveData<Unit>
        get() = _restartAppActionLiveEvent
}
