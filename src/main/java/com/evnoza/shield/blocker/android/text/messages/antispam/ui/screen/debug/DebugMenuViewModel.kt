/*
 * Handles debug menu actions: three push debug screens through the router, one hands the activity
 * to the tracker to show its debugger, and one clears app data and then asks for an app restart.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ClearAppDataUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuViewModel
import kotlinx.coroutines.launch

class DebugMenuViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val clearAppDataUseCase: ClearAppDataUseCase
) : BaseDebugMenuViewModel(router) {

    fun onEnvironmentClicked() {
        router.navigateTo(Screens.Debug.environment())
    }

    fun onLocaleClicked() {
        router.navigateTo(Screens.Debug.locale())
    }

    fun onApperitoDebuggerClicked(activity: Activity) {
        tracker.showDebugger(activity)
    }

    fun onConfigClicked() {
        router.navigateTo(Screens.Debug.config())
    }

    fun onClearDataClicked() {
        // Runs in viewModelScope, so clearing is cancelled if the view model is cleared; the
        // restart event fires only after the use case returns, and not at all if it throws.
        viewModelScope.launch {
            clearAppDataUseCase.invoke(Unit)
            _restartAppActionLiveEvent.call()
        }
    }
}
