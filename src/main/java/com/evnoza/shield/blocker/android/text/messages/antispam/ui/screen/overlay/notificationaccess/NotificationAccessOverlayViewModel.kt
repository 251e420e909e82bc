/*
 * Runs a notification-access overlay that closes itself: creating the view model starts a
 * coroutine that waits 2500 ms and then fires a one-shot dismiss event. A tap fires the same event
 * sooner, and the view observes `dismiss` to close.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.overlay.notificationaccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationAccessOverlayViewModel(router: AppRouter) : BaseViewModel(router) {
    private val _dismissActionLiveEvent = ActionLiveEvent<Unit>()
    val dismiss: LiveData<Unit> get() = _dismissActionLiveEvent

    /**
     * Calling onLoad from init starts the timer as soon as the view model is constructed.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        // Dismiss the overlay automatically after a short delay
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(2500)
            }
            // viewModelScope cancels this coroutine if the view model is cleared during the delay,
            // so no event fires then.
            _dismissActionLiveEvent.call()
        }
    }

    fun onDismissClicked() {
        // Fires the same event as the timed path, so a tap need not wait out the 2500 ms delay.
        _dismissActionLiveEvent.call()
    }
}
