/*
 * Shows a list of notification items as rows with a label, an icon, a package name and an eye icon
 * that reflects whether the item is hidden. Tapping the eye passes that row's item to the onHide
 * callback supplied by the owner. ListAdapter compares each newly submitted list with the old one
 * through DIFF_UTIL. Rows are inflated in onCreateViewHolder and filled in bind, and their click
 * listener is cleared in unbind once recycled.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ItemSnoozeNotificationBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.HiddenSnoozeNotificationItem

class SnoozeNotificationsAdapter(private val onHide: (HiddenSnoozeNotificationItem) -> Unit) :
    ListAdapter<HiddenSnoozeNotificationItem, SnoozeNotificationsAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Rows are matched by key, so an item whose hidden flag flips keeps its key and is redrawn
         * as a change to the same row. Contents are compared with ==, so redraws depend on how the
         * item type defines equality.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HiddenSnoozeNotificationItem>() {
            override fun areItemsTheSame(
                oldItem: HiddenSnoozeNotificationItem,
                newItem: HiddenSnoozeNotificationItem
            ): Boolean = oldItem.key == newItem.key

            override fun areContentsTheSame(
                oldItem: HiddenSnoozeNotificationItem,
                newItem: HiddenSnoozeNotificationItem
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemSnoozeNotificationBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the listener stops a recycled holder from calling onHide with the item it
        // showed before.
        holder.unbind()
    }

    inner class ViewHolder(private val viewBinding: ItemSnoozeNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(notification: HiddenSnoozeNotificationItem) {
            viewBinding.apply {
                tvLabel.text = notification.label
                ivIcon.setImageDrawable(notification.icon)
                tvPackage.text = notification.pkg
                // A hidden item shows ic_eye_cross, and a visible one shows ic_eye.
                ivHide.setImageResource(
                    if (notification.hidden) {
                        R.drawable.ic_eye_cross
                    } else {
                        R.drawable.ic_eye
                    }
                )

                // Each bind sets a new listener that captures this notification, replacing the
                // previous one, so a tap reports the item the row currently shows.
                ivHide.setOnSafeClickListener { onHide.invoke(notification) }

            }
        }

        fun unbind() {
            viewBinding.ivHide.setOnSafeClickListener(null)
        }
    }
}
