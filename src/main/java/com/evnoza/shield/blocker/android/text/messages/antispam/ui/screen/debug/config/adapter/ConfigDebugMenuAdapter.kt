/*
 * Shows a list of AppConfigItem entries as key/value text rows in a RecyclerView. Lists arrive
 * through ListAdapter's submitList, where the DIFF_UTIL callback decides which rows were added,
 * removed or changed; onCreateViewHolder then inflates a row and ViewHolder.bind fills its two
 * texts.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ItemConfigDebugMenuBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.AppConfigItem

class ConfigDebugMenuAdapter : ListAdapter<AppConfigItem, ConfigDebugMenuAdapter.ViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemConfigDebugMenuBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Holders are reused across positions, so bind sets both the key and the value text on every
     * call and leaves nothing from an earlier item.
     */
    inner class ViewHolder(private val binding: ItemConfigDebugMenuBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AppConfigItem) {
            with(binding) {
                tvKey.text = item.key
                tvValue.text = item.value
            }
        }
    }

    companion object {
        private val DIFF_UTIL =
            object : DiffUtil.ItemCallback<AppConfigItem>() {
                override fun areItemsTheSame(
                    oldItem: AppConfigItem,
                    newItem: AppConfigItem
                ): Boolean {
                    // The key alone is the row's identity: an entry whose value changed but whose
                    // key stayed the same is updated in place instead of being removed and
                    // re-added.
                    return oldItem.key == newItem.key
                }

                override fun areContentsTheSame(
                    oldItem: AppConfigItem,
                    newItem: AppConfigItem
                ): Boolean {
                    // Called only for pairs whose keys matched, and uses AppConfigItem's own
                    // equals; a false result rebinds that row.
                    return oldItem == newItem
                }
            }
    }
}
