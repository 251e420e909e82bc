/*
 * Walks every definition in Koin's instance registry and asks Koin to build it, so a definition
 * whose dependencies are missing or throw fails this test.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Every definition App starts Koin with (use cases, view models with their screen parameters,
     * data sources, network) resolves.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        // One definition can appear under more than one registry key, so `distinct()` keeps it to
        // one resolution per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { definition ->
            koin.get<Any>(definition.primaryType, definition.qualifier) {
                // Every definition receives the same three parameters. Those that take parameters
                // get a `String`, a `NotificationType` and a `Boolean`, in that order.
                parametersOf("dashboard", NotificationType.Web, false)
            }
        }
    }
}
