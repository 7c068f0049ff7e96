/*
 * Binds each green-list device item to a single radio-style row layout with one view type. getItem
 * is made public so code holding the adapter can read the item at a position. onBindViewHolder
 * binds only positions inside the list and then flushes the bindings at once. DiffUtil redraws a
 * row when its item's name changes.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemVerifyListRadioDevicesBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DevicesListVerifyGreenAdapter :
    DataBoundListAdapter<DevicesListGreenItemViewModel, ViewDataBinding>(
        object : DiffUtil.ItemCallback<DevicesListGreenItemViewModel>() {
            override fun areContentsTheSame(
                oldItem: DevicesListGreenItemViewModel,
                newItem: DevicesListGreenItemViewModel
            ): Boolean = oldItem.name == newItem.name

            override fun areItemsTheSame(
                oldItem: DevicesListGreenItemViewModel,
                newItem: DevicesListGreenItemViewModel
            ): Boolean = true
        }
    ) {
    // Widens the inherited protected getItem to public without changing what it returns.
    public override fun getItem(position: Int): DevicesListGreenItemViewModel {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        if (position < super.getItemCount()) {
            val item = getItem(position)
            bind(holder.binding, item)
            holder.binding.executePendingBindings()
        }
    }

    // The viewType is ignored because every row uses the same radio layout.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_verify_list_radio_devices,
            parent,
            false
        )
    }

    // A binding of any other class is left untouched.
    override fun bind(binding: ViewDataBinding, item: DevicesListGreenItemViewModel) {
        if (binding is ItemVerifyListRadioDevicesBinding) {
            binding.viewModel = item
        }
    }
}
