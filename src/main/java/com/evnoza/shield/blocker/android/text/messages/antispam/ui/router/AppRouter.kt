/*
 * Routes navigation commands to Cicerone routers kept per FlowTag in a companion-level map, so
 * every AppRouter instance shares the same registrations. The constructor stores its cicerone
 * under AppFlow, replacing any earlier one, and each navigation method finds its router through
 * getCicerone, which uses AppFlow for a null or unregistered key.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.router

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppRouter(cicerone: Cicerone<Router>) {

    companion object {
        private const val APP_KEY = "app"
        val AppFlow = FlowTag(APP_KEY)
        private val ciceroneMap = mutableMapOf<FlowTag, Cicerone<Router>>()
    }

    init {
        ciceroneMap[AppFlow] = cicerone
    }

    fun getAppRouter(): Cicerone<Router> {
        // Non-null here because init registers AppFlow before any method can be called.
        return ciceroneMap[AppFlow]!!
    }

    fun newRootScreen(screen: FragmentScreen, key: FlowTag? = AppFlow) {
        getCicerone(key).router.newRootScreen(screen)
    }

    fun newRootChain(key: FlowTag = AppFlow, vararg screens: FragmentScreen) {
        getCicerone(key).router.newRootChain(*screens)
    }

    fun back(key: FlowTag? = AppFlow) {
        getCicerone(key).router.exit()
    }

    fun backTo(key: FlowTag? = AppFlow) {
        // Cicerone treats a null target as the root, so this returns to the first screen of the
        // chain.
        getCicerone(key).router.backTo(null)
    }

    fun navigateTo(nextScreen: FragmentScreen, key: FlowTag = AppFlow) {
        getCicerone(key).router.navigateTo(nextScreen)
    }

    /**
     * Activity screens always go through the AppFlow router, because this overload takes no key.
     */
    fun navigateTo(nextScreen: ActivityScreen) {
        getCicerone(AppFlow).router.navigateTo(nextScreen)
    }

    fun replaceScreen(screen: FragmentScreen, key: FlowTag? = AppFlow) {
        getCicerone(key).router.replaceScreen(screen)
    }

    // Falls back to the app flow when no cicerone is registered for the key.
    private fun getCicerone(key: FlowTag?): Cicerone<Router> {
        return if (ciceroneMap[key] != null) {
            ciceroneMap[key]!!
        } else {
            ciceroneMap[AppFlow]!!
        }
    }
}
