/*
 * Shows the permissions screen with two toggles, notification shield and auto start, both backed
 * by the view model. Toggle changes go from the listeners to the view model. The view model's
 * LiveData pushes its state back into the same toggles. Each resume asks the view model to
 * refresh, so the toggles are brought up to date whenever the screen is shown again.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.permissions

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentPermissionsBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionsFragment :
    BaseFragment<FragmentPermissionsBinding, PermissionsViewModel>(R.layout.fragment_permissions) {

    override val viewModel: PermissionsViewModel by viewModel()
    override val viewBinding: FragmentPermissionsBinding by viewBinding(
        FragmentPermissionsBinding::bind
    )

    /**
     * with(viewBinding) lets the body name the bound views directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }

        poNotificationShield.setCheckedChangeListener { isChecked ->
            viewModel.onNotificationShieldEnabled(isChecked)
        }
        poAutoStart.setCheckedChangeListener { isChecked ->
            viewModel.setAutoStartEnabled(isChecked)
        }

        // Observing with viewLifecycleOwner ties each observer to the fragment's view, so the
        // toggles are only updated while that view exists.
        viewModel.isNotificationShieldEnabled.observe(viewLifecycleOwner) { isEnabled ->
            poNotificationShield.setChecked(isEnabled)
        }
        viewModel.isAutoStartEnabled.observe(viewLifecycleOwner) { isEnabled ->
            poAutoStart.setChecked(isEnabled)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the observers above receive the refreshed
        // values.
        viewModel.onRefresh()
    }
}
