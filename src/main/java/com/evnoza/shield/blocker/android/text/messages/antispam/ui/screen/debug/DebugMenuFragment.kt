/*
 * Debug menu screen that binds its layout and forwards each button tap to the matching view model
 * action, keeping no logic of its own. Navigation, showing the debugger and clearing app data all
 * happen in the view model, and the shared base class takes both the binding and the view model as
 * type arguments.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentDebugMenuBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugMenuFragment :
    BaseDebugMenuFragment<FragmentDebugMenuBinding, DebugMenuViewModel>(R.layout.fragment_debug_menu) {

    /**
     * Resolved through Koin and scoped to this fragment's lifetime.
     */
    override val viewModel: DebugMenuViewModel by viewModel()
    override val viewBinding by viewBinding(FragmentDebugMenuBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // Base setup runs before any click listener is attached.
            super.onViewCreated(view, savedInstanceState)

            btnBack.setOnSafeClickListener {
                viewModel.onBackPressed()
            }
            btnEnvironment.setOnSafeClickListener {
                viewModel.onEnvironmentClicked()
            }
            btnLocale.setOnSafeClickListener {
                viewModel.onLocaleClicked()
            }
            btnApperitoDebugger.setOnSafeClickListener {
                // The debugger call needs an Activity, so the host one is passed; requireActivity
                // throws if the fragment is detached.
                viewModel.onApperitoDebuggerClicked(requireActivity())
            }
            btnConfig.setOnSafeClickListener {
                viewModel.onConfigClicked()
            }
            btnClearData.setOnSafeClickListener {
                viewModel.onClearDataClicked()
            }
        }
    }
}
