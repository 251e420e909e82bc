/*
 * Lets a debug menu read and change the app's backend environment. On creation it loads the stored
 * environment into observable data. Saving a chosen position stores the matching environment,
 * clears the tracker's shared preferences, reinitializes the tracker and then signals the screen
 * to restart the app. Loading and saving each run in a viewModelScope coroutine.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.environment

import android.app.Application
import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetEnvironmentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuViewModel

import kotlinx.coroutines.launch

class EnvironmentDebugMenuViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val application: Application,
    private val getEnvironmentUseCase: GetEnvironmentUseCase,
    private val setEnvironmentUseCase: SetEnvironmentUseCase
) : BaseDebugMenuViewModel(router) {

    private val _environment = MutableLiveData<Environment>()
    val environment: LiveData<Environment>
        get() = _environment

    /**
     * Loads the current environment as soon as the view model is built, so the screen has a value
     * without calling onLoad itself.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        viewModelScope.launch {
            // If the use case result does not hold an environment, getOrElse supplies Production
            // as the shown value.
            _environment.value = getEnvironmentUseCase(NoParams).getOrElse(Environment.Production)
        }
    }

    fun onSaveClicked(position: Int) {
        // A position of -1 means nothing is selected, so nothing is saved and no restart is
        // requested.
        if (position == -1) {
            return
        }

        viewModelScope.launch {
            // The position indexes Environment.values() in declaration order, so the list the user
            // picks from must use that same order; a position past the end throws.
            val environment = Environment.values()[position]
            setEnvironmentUseCase(environment)

            // Wipe stored tracker data before the tracker is initialized again
            application.getSharedPreferences(
                "com.apperito.tracker",
                Context.MODE_PRIVATE,
            ).edit(commit = true) { clear() }
            // commit = true writes the cleared preferences synchronously, so the tracker starts
            // again from empty storage.
            tracker.initialize(application)

            // Sent only after the environment is saved and the tracker is reinitialized.
            _restartAppActionLiveEvent.call()
        }
    }
}
