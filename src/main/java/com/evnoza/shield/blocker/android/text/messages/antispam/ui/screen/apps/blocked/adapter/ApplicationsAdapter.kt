/*
 * Shows a list of user applications, each row with an icon, a label and a blocked checkbox, and
 * passes checkbox clicks to the onStateChanged callback. Lists submitted to the ListAdapter are
 * diffed with DIFF_UTIL. onBindViewHolder then hands each item to ViewHolder.bind, which fills the
 * row and attaches the listener.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.adapter

import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ItemApplicationBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserApplicationItem

class ApplicationsAdapter(
        private val onStateChanged: (UserApplicationItem, Boolean) -> Unit
) : ListAdapter<UserApplicationItem, ApplicationsAdapter.ViewHolder>(DIFF_UTIL) {

    var checked: HashSet<UserApplicationItem> = hashSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemApplicationBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
                getItem(position)
        )
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserApplicationItem>() {
            override fun areItemsTheSame(oldItem: UserApplicationItem, newItem: UserApplicationItem): Boolean {
                // Rows are matched by pkg, so a package whose label or blocked flag changes is
                // rebound in place.
                return oldItem.pkg == newItem.pkg
            }

            override fun areContentsTheSame(oldItem: UserApplicationItem, newItem: UserApplicationItem): Boolean {
                // The icon is not compared, so a new icon alone with the same label and blocked
                // flag won't trigger a rebind.
                return oldItem.label == newItem.label &&
                        oldItem.blocked == newItem.blocked
            }
        }
    }

    inner class ViewHolder(private val binding: ItemApplicationBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // Holders are kept out of the recycled view pool, so rows scrolling in get new holders
            // from onCreateViewHolder.
            setIsRecyclable(false)
        }

        fun bind(application: UserApplicationItem) {
            binding.ivIcon.setImageBitmap(application.icon)
            // The text is precomputed with the TextView's own metrics params, because
            // setPrecomputedText rejects text whose params don't match the view.
            TextViewCompat.setPrecomputedText(binding.tvLabel, PrecomputedTextCompat.create(
                    application.label,
                    TextViewCompat.getTextMetricsParams(binding.tvLabel)
            ))
            binding.cbBlocked.isChecked = application.blocked
            // A click listener is used so that setting isChecked above fires nothing. By the time
            // it runs, the box has toggled, so the Boolean is the new state, while application
            // still holds the old blocked value.
            binding.cbBlocked.setOnClickListener {
                onStateChanged.invoke(
                        application,
                        binding.cbBlocked.isChecked
                )
            }
        }
    }
}
