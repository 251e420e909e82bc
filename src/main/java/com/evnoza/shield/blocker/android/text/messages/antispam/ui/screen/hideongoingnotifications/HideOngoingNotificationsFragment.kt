/*
 * Shows a list of ongoing notifications that can be hidden or shown again, and renders what its
 * view model emits. A tap on a row goes to the view model, which answers with one of two
 * confirmation dialog events. The positive button of that dialog calls back into the view model to
 * apply the change. The list, the empty-state flag and both dialog events are all observed with
 * the view lifecycle owner.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemBottomPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemTopPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentHideOngoingNotificationsBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications.adapter.SnoozeNotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class HideOngoingNotificationsFragment :
    BaseFragment<FragmentHideOngoingNotificationsBinding, HideOngoingNotificationsViewModel>(R.layout.fragment_hide_ongoing_notifications) {

    /**
     * Assigned in onViewCreated before the data observer is registered, because that observer
     * reads it.
     */
    private lateinit var adapter: SnoozeNotificationsAdapter

    override val viewModel: HideOngoingNotificationsViewModel by viewModel<HideOngoingNotificationsViewModel>()
    override val viewBinding: FragmentHideOngoingNotificationsBinding by viewBinding(
        FragmentHideOngoingNotificationsBinding::bind
    )

    /**
     * Left empty; this screen applies its insets through the padding calls in onViewCreated
     * instead.
     */
    override fun onApplyInsets() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // The top system padding goes on the root, while the bottom padding goes on the list
        // alone.
        root.addSystemTopPadding()
        rvList.addSystemBottomPadding()

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }

        // The row callback changes nothing by itself; the view model decides which confirmation to
        // request.
        adapter = SnoozeNotificationsAdapter { notification ->
            viewModel.onHideToggle(notification)
        }

        rvList.adapter = adapter

        // Each emission builds and shows a new dialog, and Cancel passes a null listener, so it
        // only dismisses without calling the view model.
        viewModel.showHideConfirmationDialog.observe(viewLifecycleOwner) { item ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.attention)
                .setMessage(R.string.hide_ongoing_notification_confirmation)
                .setPositiveButton(R.string.hide) { _, _ ->
                    viewModel.onHideConfirmClicked(item)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        viewModel.showShowConfirmationDialog.observe(viewLifecycleOwner) { item ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.attention)
                .setMessage(R.string.show_ongoing_notification_confirmation)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.onShowConfirmClicked(item)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        viewModel.showEmptyPlaceholder.observe(viewLifecycleOwner) { show ->
            vgEmptyPlaceholder.isVisible = show
        }

        // The adapter is attached above, so every list emitted here, the first included, is
        // rendered.
        viewModel.data.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }
}
