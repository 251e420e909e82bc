/*
 * Shows `LanguageItem` rows in a `RecyclerView`. `ListAdapter` diffs each submitted list through
 * `DIFF_UTIL`, and `onCreateViewHolder` inflates the platform's one-line row as a `TextView`. Each
 * bind then sets the title and a safe click listener that passes the bound item to `onClick`, so
 * the adapter holds no selection state of its own.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.LanguageItem

/**
 * Lists the languages by title in the platform's one-line row; a tap hands the item to onClick.
 */
class LocalDebugMenuAdapter(private val onClick: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LocalDebugMenuAdapter.ViewHolder>(DIFF_UTIL) {

    /**
     * The cast holds because the root of `simple_list_item_1` is a `TextView`; switching to a
     * layout with another root would throw `ClassCastException` here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        parent.layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {

        fun bind(item: LanguageItem) {
            view.text = item.title
            // The listener is replaced on every bind, so a recycled row only ever reports the item
            // it currently shows.
            view.setOnSafeClickListener { onClick(item) }
        }
    }

    companion object {
        // Language and country together identify a row (Portuguese appears with and without BR).
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
                oldItem.language == newItem.language && oldItem.country == newItem.country

            // Contents are compared as whole items with `==`. A row with the same language and
            // country but other changed fields is rebound in place rather than removed and
            // re-added.
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
                oldItem == newItem
        }
    }
}
