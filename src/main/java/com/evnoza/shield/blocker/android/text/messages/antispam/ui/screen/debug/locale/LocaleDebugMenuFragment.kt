/*
 * Shows a debug list of languages and applies the one the user picks. The fragment builds a list
 * adapter whose item clicks go to the view model, and it fills the adapter from the view model's
 * data. When changeAppLanguage emits, it builds a Locale from the language and optional country
 * and passes it to LocaleHelper.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentLocaleDebugMenuBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.helper.language.LocaleHelper
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.base.BaseDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale.adapter.LocalDebugMenuAdapter

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class LocaleDebugMenuFragment : BaseDebugMenuFragment<FragmentLocaleDebugMenuBinding, LocaleDebugMenuViewModel>(R.layout.fragment_locale_debug_menu) {

    override val viewModel: LocaleDebugMenuViewModel by viewModel()
    override val viewBinding: FragmentLocaleDebugMenuBinding by viewBinding(FragmentLocaleDebugMenuBinding::bind)

    private lateinit var adapter: LocalDebugMenuAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

            // Assigned here, before the observers below, because they call the lateinit adapter.
            adapter = LocalDebugMenuAdapter { item -> viewModel.onLanguageClicked(item) }
            rvList.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                )
            )
            rvList.adapter = adapter

            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed even if the fragment itself stays.
            viewModel.data.observe(viewLifecycleOwner) { data -> adapter.submitList(data) }
            // A null country gives a language-only locale, such as Locale("en"); otherwise both
            // parts are used, such as Locale("en", "US").
            viewModel.changeAppLanguage.observe(viewLifecycleOwner) { data ->
                LocaleHelper.setLanguage(
                    requireContext(),
                    if (data.country == null) Locale(data.language)
                    else Locale(data.language, data.country)
                )
            }

        }
    }
}
