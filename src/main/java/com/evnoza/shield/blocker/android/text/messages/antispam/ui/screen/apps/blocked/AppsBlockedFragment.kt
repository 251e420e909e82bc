/*
 * Shows a searchable list of applications with checkboxes for marking them blocked, and passes
 * each user action to AppsBlockedViewModel. The fragment is built through newInstance, whose
 * boolean argument is read back to create the view model. onViewCreated connects the adapter,
 * search field, select-all checkbox and confirm button to view model calls. It then observes the
 * view model's LiveData to set visibility, checked state and list contents. Each list emitted by
 * data first adds its blocked items to the adapter's checked set, then is submitted.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemBottomPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemTopPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentAppsBlockedBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserApplicationItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.adapter.ApplicationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AppsBlockedFragment : BaseFragment<FragmentAppsBlockedBinding, AppsBlockedViewModel>(R.layout.fragment_apps_blocked) {

    companion object {
        private const val ARGS_FROM_HISTORY = "from_history"

        /**
         * The flag lives in the arguments bundle, so it survives the system recreating the
         * fragment, and the viewModel factory reads it back from there.
         */
        fun newInstance(fromHistory: Boolean): AppsBlockedFragment {
            return AppsBlockedFragment().apply {
                arguments = bundleOf(ARGS_FROM_HISTORY to fromHistory)
            }
        }
    }

    override val viewModel: AppsBlockedViewModel by viewModel {
        // Falls back to false if the key is absent, but requireArguments throws when no arguments
        // were set, so the fragment must come from newInstance.
        parametersOf(requireArguments().getBoolean(ARGS_FROM_HISTORY, false ))
    }

    override val viewBinding: FragmentAppsBlockedBinding by viewBinding(FragmentAppsBlockedBinding::bind)

    /**
     * Assigned only in onViewCreated before the data observer that reads it is registered; that
     * order must be kept.
     */
    private lateinit var adapter: ApplicationsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {

            root.addSystemTopPadding(isConsumed = true)
            rvList.addSystemBottomPadding(isConsumed = true)

            // Checkbox toggles on rows go straight to the view model with the item and its new
            // state.
            adapter = ApplicationsAdapter { appItem, checked ->
                viewModel.onStateChanged(appItem, checked)
            }

            rvList.itemAnimator = null
            rvList.setHasFixedSize(true)
            rvList.adapter = adapter

            btnBack.setOnSafeClickListener {
                viewModel.onBackPressed()
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    /* no-op */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /* no-op */
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, including clearing the field, which sends an empty
                    // query.
                    viewModel.onQueryChanged(s.toString())
                }
            })

            cbSelectAll.setOnClickListener {
                // isChecked is read after the click has already toggled it, so the view model gets
                // the new state.
                viewModel.onSelectAllClicked(cbSelectAll.isChecked)
            }

            btConfirm.setOnClickListener {
                viewModel.onConfirmClicked()
            }

            viewModel.showSelectAllViewLiveData.observe(viewLifecycleOwner) {
                clSelectAll.visibility = if (it) View.VISIBLE else View.GONE
            }

            viewModel.selectAllViewCheckedLiveData.observe(viewLifecycleOwner) {
                cbSelectAll.isChecked = it
            }

            viewModel.data.observe(viewLifecycleOwner) {
                // This is the adapter's own set, changed in place; entries are only added here.
                // For example, a list of three apps with two blocked adds those two before
                // submitList.
                val checked: HashSet<UserApplicationItem> = adapter.checked
                for (application in it) {
                    if (application.blocked) {
                        checked.add(application)
                    }
                }
                adapter.submitList(it)
            }

            viewModel.showProgress.observe(viewLifecycleOwner) {
                rbProgress.visibility = if (it) View.VISIBLE else View.GONE
            }

            viewModel.showConfirmButtonLiveData.observe(viewLifecycleOwner) {
                btConfirm.visibility = if (it) View.VISIBLE else View.GONE
            }

        }

    }

    /**
     * Left empty; the padding calls at the start of onViewCreated apply the system insets instead.
     */
    override fun onApplyInsets() {}

}
