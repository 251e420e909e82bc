package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked

import android.widget.CheckBox
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.localBroadcasts
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Native graphics: the legacy Paint shadow loses text metrics, so the app rows' precomputed labels would be refused.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppsBlockedFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private val refresh = "com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications"

    private fun stored() = runBlocking { koin<BlockedApplicationsRepository>().getAll().first().toSet() }

    @Test
    fun listsUserAppsSearchesAndSavesTickedAndUntickedApps() {
        installApp("com.example.alpha", "Alpha")
        installApp("com.example.beta", "Beta")
        installApp("com.example.gamma", "Gamma")
        installApp("com.example.system", "System", system = true)
        // Listed by the use case but dropped by the screen (no icon): saving must still pair by package.
        installApp("com.example.aaa", "Aaa", icon = false)
        runBlocking { koin<AddUserApplicationToBlockedUseCase>()("com.example.gamma") }

        val (_, fragment) = open<AppsBlockedFragment>(Screens.appsBlocked(fromHistory = false))
        val binding = fragment.viewBinding
        val viewModel = fragment.viewModel
        waitUntil("apps") { viewModel.data.value?.size == 3 }
        // Blocked apps first, then by label; system apps are not offered.
        assertEquals(
            listOf("Gamma" to true, "Alpha" to false, "Beta" to false),
            viewModel.data.value!!.map { it.label.toString() to it.blocked }
        )

        binding.etSearch.setText("alp")
        assertEquals(listOf("com.example.alpha"), viewModel.data.value!!.map { it.pkg })
        binding.etSearch.setText("")
        waitUntil("rows") { binding.rvList.childCount == 3 }

        // Tick Alpha and Beta, untick Gamma, in the rows as the user does.
        for (i in 0 until 3) binding.rvList.findViewHolderForAdapterPosition(i)!!
            .itemView.findViewById<CheckBox>(R.id.cb_blocked).performClick()
        // Registered only now: MainActivity.onCreate sends a refresh of its own, which must not count.
        val broadcasts = localBroadcasts(refresh)
        binding.btConfirm.performClick()

        waitUntil("saved") { stored() == setOf("com.example.alpha", "com.example.beta") }
        waitUntil("refresh broadcast") { broadcasts.size == 1 }
    }
}
