/*
 * Shows user notification items in a RecyclerView list and updates it by diffing each submitted
 * list. A submitted list is diffed by DIFF_UTIL, which matches items by the hash code of their
 * key. getItemViewType then maps each item's type to a layout id. onCreateViewHolder inflates that
 * layout into a NotificationViewHolder, and onBindViewHolder fills its icon, label, time, title
 * and message. Stable ids come from the same key hash, so item identity stays consistent between
 * diffing and view reuse.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toHHMM
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ItemNotificationBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserNotificationItem

class NotificationsAdapter :
    ListAdapter<UserNotificationItem, NotificationsAdapter.BaseViewHolder>(DIFF_UTIL) {

    init {
        // RecyclerView rejects this call once an observer is registered, so it is made in init
        // before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = parent.layoutInflater
        // viewType is the layout resource id chosen in getItemViewType, so any id other than
        // item_notification throws.
        return when (viewType) {
            R.layout.item_notification -> {
                val binding: ItemNotificationBinding =
                    ItemNotificationBinding.inflate(layoutInflater, parent, false)
                NotificationViewHolder(binding)
            }
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemId(position: Int): Long {
        // Derived from the same key hash that areItemsTheSame compares, so an item keeps its id
        // across list updates.
        return getItem(position).key.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new NotificationType value will not compile until it
        // is mapped to a layout here.
        return when (getItem(position).type) {
            NotificationType.Application, NotificationType.Web -> R.layout.item_notification
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // NotificationViewHolder.unbind is empty, so this currently only gives holders a hook to
        // release state when reused.
        holder.unbind()
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: UserNotificationItem)
        abstract fun unbind()
    }

    inner class NotificationViewHolder(
        private val binding: ItemNotificationBinding,
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: UserNotificationItem) {
            binding.ivIcon.setImageDrawable(item.icon)
            binding.tvLabel.text = item.label
            binding.tvDate.text = item.createdAt.toHHMM()
            binding.tvTitle.text = item.title
            binding.tvMessage.text = item.text
        }

        override fun unbind() {
            // nothing
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserNotificationItem>() {
            override fun areItemsTheSame(
                oldItem: UserNotificationItem,
                newItem: UserNotificationItem,
            ): Boolean {
                // Items count as the same only when their key hash codes are equal, matching the
                // ids from getItemId.
                return oldItem.key.hashCode() == newItem.key.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: UserNotificationItem,
                newItem: UserNotificationItem,
            ): Boolean {
                // Whether a row is rebound depends entirely on UserNotificationItem's equals.
                return oldItem == newItem
            }
        }
    }
}
