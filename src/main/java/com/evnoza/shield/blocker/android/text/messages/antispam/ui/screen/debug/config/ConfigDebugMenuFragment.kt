/*
 * Debug screen that lists config entries in a vertical list with dividers. When the view is
 * created, the base class first subscribes to the restart event. This class then wires the back
 * button to the view model, builds a new adapter, and hands each list from the view model's data
 * to it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentConfigDebugMenuBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.adapter.ConfigDebugMenuAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigDebugMenuFragment :
    BaseDebugMenuFragment<FragmentConfigDebugMenuBinding, ConfigDebugMenuViewModel>(R.layout.fragment_config_debug_menu) {

    override val viewModel: ConfigDebugMenuViewModel by viewModel()
    override val viewBinding by viewBinding(FragmentConfigDebugMenuBinding::bind)

    private lateinit var adapter: ConfigDebugMenuAdapter

    /**
     * super must run first so the base restart observer is in place; run makes the binding views
     * such as btnBack and rvList directly reachable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding.run {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

        // A new adapter is made each time the view is created, and it is lateinit, so reading it
        // before this line throws.
        adapter = ConfigDebugMenuAdapter()

        rvList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        rvList.adapter = adapter

        // The view model already set its list in init, so this observer gets the current list as
        // soon as it subscribes.
        viewModel.data.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
    }
}
