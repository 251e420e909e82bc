/*
 * Shows a notification history screen with two tabs, one for blocked application notifications and
 * one for web spam. The starting tab type goes into the fragment's arguments and is passed to the
 * Koin-built view model. The fragment then only sends clicks to that view model and copies its
 * LiveData values into views. Window insets are handled in onViewCreated, so the base class inset
 * hook is left empty.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.doOnApplyWindowInsets
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentNotificationHistoryBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.adapter.NotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationHistoryFragment :
    BaseFragment<FragmentNotificationHistoryBinding, NotificationHistoryViewModel>(
        R.layout.fragment_notification_history
    ) {

    /**
     * The view model is created lazily on first use, by which time arguments are set. A missing
     * key falls back to Web, while a stored name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    override val viewModel by viewModel<NotificationHistoryViewModel> {
        parametersOf(
            NotificationType.valueOf(requireArguments().getString(ARGS_TYPE, NotificationType.Web.name))
        )
    }

    override val viewBinding: FragmentNotificationHistoryBinding by viewBinding(
        FragmentNotificationHistoryBinding::bind
    )

    private lateinit var adapter: NotificationsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding adds the system-bar top inset to the initial padding, not to the current
        // padding, so repeated inset passes do not stack.
        root.doOnApplyWindowInsets { _, windowInsets, initialPadding ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(
                top = initialPadding.top + insets.top,
            )
            // The list's bottom padding is 90.toPx plus the bottom system-bar inset, which keeps
            // the last rows reachable above whatever overlays the bottom edge.
            rvList.updatePadding(bottom = 90.toPx + insets.bottom)

            // The returned insets keep only the left and right system-bar values, because top and
            // bottom were already used as padding above.
            WindowInsetsCompat.Builder().setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(insets.left, 0, insets.right, 0)
            ).build()
        }

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }
        btnFilter.setOnSafeClickListener {
            viewModel.onAppsBlockedClicked()
        }
        // The Blocked card selects Application and the Spam card selects Web, and the view model
        // decides which card shows as checked.
        cvBlocked.setOnSafeClickListener {
            viewModel.onTabClicked(NotificationType.Application)
        }
        cvSpam.setOnSafeClickListener {
            viewModel.onTabClicked(NotificationType.Web)
        }
        btnCleanAll.setOnSafeClickListener {
            viewModel.onCleanAllClicked()
        }

        // The adapter must exist before the data observer below is registered, because LiveData
        // can deliver a stored list as soon as observe is called.
        adapter = NotificationsAdapter()
        // Removing the item animator means list updates from submitList show without change
        // animations.
        rvList.itemAnimator = null
        rvList.adapter = adapter

        viewModel.showProgress.observe(viewLifecycleOwner) { showProgress ->
            pbProgress.isVisible = showProgress
        }
        viewModel.blockedActive.observe(viewLifecycleOwner) { active ->
            cvBlocked.setChecked(active)
        }
        viewModel.blockedCount.observe(viewLifecycleOwner) { count ->
            cvBlocked.counter = count
        }
        viewModel.spamActive.observe(viewLifecycleOwner) { active ->
            cvSpam.setChecked(active)
        }
        viewModel.spamCount.observe(viewLifecycleOwner) { count ->
            cvSpam.counter = count
        }
        // Application gets the blocked-notifications placeholder text, and every other type gets
        // the spam text.
        viewModel.type.observe(viewLifecycleOwner) { type ->
            tvEmptyPlaceholder.setText(
                if (type == NotificationType.Application) {
                    R.string.blocked_notifications_displayed_here
                } else {
                    R.string.spam_notifications_displayed_here
                }
            )
        }
        viewModel.showEmptyPlaceholder.observe(viewLifecycleOwner) { show ->
            vgEmptyPlaceholder.isVisible = show
        }
        viewModel.showList.observe(viewLifecycleOwner) { show ->
            rvList.isVisible = show
        }
        viewModel.data.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    /**
     * Left empty because insets are already handled in onViewCreated.
     */
    override fun onApplyInsets() = Unit

    companion object {
        private const val ARGS_TYPE = "type"

        /**
         * The enum is stored by name so that the viewModel block can rebuild it with valueOf.
         */
        fun newInstance(type: NotificationType = NotificationType.Web) = NotificationHistoryFragment().apply {
            arguments = bundleOf(ARGS_TYPE to type.name)
        }
    }
}
