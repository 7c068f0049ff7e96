/*
 * Binds a list of IdentifyCardDevicesListViewModel items into rows inflated from
 * item_list_verify_card_devices through data binding. The DiffUtil callback passed to
 * DataBoundListAdapter compares items only by text. So two items with equal text count as the same
 * row with unchanged content. createBinding inflates each row. onBindViewHolder fetches the item
 * and hands it to bind, which sets the layout's viewModel variable.
 */
package com.talraren.p406.wizard.verifyplant

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListVerifyCardDevicesBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder
import com.talraren.p406.wizard.verifyplant.IdentifyCardDevicesListViewModel

class IdentifyCardDeviceListAdapter() :
    DataBoundListAdapter<IdentifyCardDevicesListViewModel, ViewDataBinding>(
        object : DiffUtil.ItemCallback<IdentifyCardDevicesListViewModel>() {
            /**
             * Identity and content both rest on text alone, so a change in any other field never
             * makes diffing rebind the row.
             */
            override fun areItemsTheSame(oldItem: IdentifyCardDevicesListViewModel, newItem: IdentifyCardDevicesListViewModel): Boolean {
                return oldItem.text == newItem.text // TODO To refine if you have more text
            }

            override fun areContentsTheSame(oldItem: IdentifyCardDevicesListViewModel, newItem: IdentifyCardDevicesListViewModel): Boolean {
                return oldItem.text == newItem.text
            }
        }) {
    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        // A position at or past the base item count is skipped silently instead of throwing.
        if (position < super.getItemCount()) {
            val item = getItem(position)

            bind(holder.binding, item)
            // Applies the new viewModel at once, so a recycled row does not show the previous
            // item's data until the next frame.
            holder.binding.executePendingBindings()
        }
    }

    // attachToParent is false because RecyclerView attaches the row itself.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_list_verify_card_devices,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: IdentifyCardDevicesListViewModel) {

        // Any other binding type is left without a viewModel.
        if (binding is ItemListVerifyCardDevicesBinding) {
            binding.viewModel = item
        }
    }
}
