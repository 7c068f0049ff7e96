/*
 * Shows time zone list items in a RecyclerView through DataBoundListAdapter. Each row is inflated
 * from item_list_timezone, and its item is set as the binding's viewModel. The diff callback tells
 * the adapter which rows to keep, move or rebind when a new list is submitted.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListTimezoneBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter

class GatewayTimeZoneAdapter: DataBoundListAdapter<GatewayTimeZoneListItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<GatewayTimeZoneListItemViewModel>() {
        override fun areItemsTheSame(oldItem: GatewayTimeZoneListItemViewModel,
                                     newItem: GatewayTimeZoneListItemViewModel): Boolean {
            // DiffUtil calls areContentsTheSame only for pairs that pass this check.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GatewayTimeZoneListItemViewModel,
                                        newItem: GatewayTimeZoneListItemViewModel): Boolean {
            // Returning false for a matched pair makes the adapter rebind that row.
            return oldItem.name == newItem.name
        }

    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_list_timezone,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: GatewayTimeZoneListItemViewModel) {
        (binding as? ItemListTimezoneBinding)?.run {
            viewModel = item
        }
    }
}
