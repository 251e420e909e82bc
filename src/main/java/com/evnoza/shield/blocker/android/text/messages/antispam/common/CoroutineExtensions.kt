package com.evnoza.shield.blocker.android.text.messages.antispam.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs action now and then every repeatMillis until the scope is cancelled. A failure ends the
 * loop and goes to the scope's exception handler like any launched coroutine's.
 */
fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: suspend CoroutineScope.() -> Unit): Job =
    launch {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

/**
 * The first value goes out at once; every later one waits timeoutMillis and is dropped when a
 * newer value comes in meanwhile.
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceNonFirst(timeoutMillis: Long): Flow<T> = flow {
    var isFirst = true
    emitAll(debounce {
        if (isFirst) {
            isFirst = false
            0L
        } else {
            timeoutMillis
        }
    })
}
