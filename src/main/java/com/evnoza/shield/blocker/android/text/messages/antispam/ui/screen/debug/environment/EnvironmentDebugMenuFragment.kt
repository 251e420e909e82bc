/*
 * Debug screen that shows the current environment and lets the user choose another from a spinner.
 * It observes the view model's environment to fill the name, app GUID and host fields and to move
 * the spinner to that environment. Save sends the spinner's selected position to the view model,
 * and Back is also handled by the view model.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.environment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentEnvironmentDebugMenuBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentDebugMenuFragment :
    BaseDebugMenuFragment<FragmentEnvironmentDebugMenuBinding, EnvironmentDebugMenuViewModel>(
        R.layout.fragment_environment_debug_menu
    ) {
    override val viewModel: EnvironmentDebugMenuViewModel by viewModel()
    override val viewBinding: FragmentEnvironmentDebugMenuBinding by viewBinding(FragmentEnvironmentDebugMenuBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(viewBinding) {
            // Runs the base fragment's view setup before any observer or click listener below is
            // attached.
            super.onViewCreated(view, savedInstanceState)
            viewModel.environment.observe(viewLifecycleOwner) { environment ->
                tvEnvironmentValue.text = environment.name
                tvAppGuidValue.text = environment.appGuid
                tvHostValue.text = environment.host
                // Works because the spinner's entries and this lookup both come from
                // Environment.values() in the same order, so the third constant selects position
                // 2.
                spEnvironments.setSelection(Environment.values().indexOf(environment))
            }
            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }
            // Entries are the enum constant names in declaration order, so each spinner position
            // is the index of that constant in Environment.values().
            val environmentsAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    Environment.values().map { it.name }
                )
            environmentsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spEnvironments.adapter = environmentsAdapter
            btnSave.setOnSafeClickListener {
                // The position is an index into Environment.values(); if nothing is selected it is
                // AdapterView.INVALID_POSITION (-1), and that value is passed on unchanged.
                viewModel.onSaveClicked(spEnvironments.selectedItemPosition)
            }
        }
    }
}
