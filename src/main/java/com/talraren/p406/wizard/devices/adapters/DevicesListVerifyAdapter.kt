/*
 * Shows verify-step device rows where each item is either a header label or a device row, chosen
 * by whether its header text is null. getItemViewType maps each position to one of two view types,
 * createBinding inflates the layout for that type, and bind hands the item to whichever binding
 * class was inflated. DiffUtil pairs rows by deviceId and redraws a row only when its name
 * changes.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemLabelVerifyHeaderBinding
import com.talraren.p406.databinding.ItemVerifyListDevicesBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DevicesListVerifyAdapter : DataBoundListAdapter<DevicesListVerifyItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<DevicesListVerifyItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: DevicesListVerifyItemViewModel,
            newItem: DevicesListVerifyItemViewModel
        ): Boolean = oldItem.deviceId == newItem.deviceId

        override fun areContentsTheSame(
            oldItem: DevicesListVerifyItemViewModel,
            newItem: DevicesListVerifyItemViewModel
        ): Boolean = oldItem.name == newItem.name
    }
) {

    private var viewTypeHeader = 0
    private val viewTypeItem = 1

    // Header items give 0 and device items give 1. On an empty list, or at a position past the
    // list's end, the base adapter's type is returned instead, and createBinding treats that as a
    // device row unless it equals 0.
    override fun getItemViewType(position: Int): Int {
        if (super.getItemCount() == 0) {
            return super.getItemViewType(position)
        }
        return if (position < super.getItemCount()) {
            if (getItem(position).header == null) {
                viewTypeItem
            } else {
                viewTypeHeader
            }
        } else {
            super.getItemViewType(position)
        }
    }

    // Positions past the list's end stay unbound; executePendingBindings applies the new item at
    // once instead of on the next frame.
    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        if (position < super.getItemCount()) {
            val item = getItem(position)
            bind(holder.binding, item)
            holder.binding.executePendingBindings()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = if (viewType == viewTypeHeader) {
            R.layout.item_label_verify_header
        } else {
            R.layout.item_verify_list_devices
        }
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), binding, parent, false)
    }

    // A binding of any other class is left untouched.
    override fun bind(binding: ViewDataBinding, item: DevicesListVerifyItemViewModel) {
        if (binding is ItemVerifyListDevicesBinding) {
            binding.viewModel = item
        } else if (binding is ItemLabelVerifyHeaderBinding) {
            binding.viewModel = item
        }
    }
}
