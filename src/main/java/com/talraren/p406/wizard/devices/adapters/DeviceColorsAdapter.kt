/*
 * Shows LED colour options, lets the user pick exactly one of them by clicking, and shows the
 * choice through data binding. Until itemClicked is first called, each item's own isSelected flag
 * is displayed as supplied. After that, binding overwrites the flag of every bound item so that
 * only the row at selectedIndex is selected. A click stores the index and rebinds all rows.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListColorDeviceBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DeviceColorsAdapter : DataBoundListAdapter<DeviceColorItemViewModel, ViewDataBinding>(diffCallback = object : DiffUtil.ItemCallback<DeviceColorItemViewModel>() {
    override fun areItemsTheSame(oldItem: DeviceColorItemViewModel, newItem: DeviceColorItemViewModel): Boolean {
        // Rows are matched by their LedColor id.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DeviceColorItemViewModel, newItem: DeviceColorItemViewModel): Boolean {
        // Only the selection flag counts as content; a changed bgrColor alone is not treated as a
        // change.
        return oldItem.isSelected == newItem.isSelected
    }

}) {
    // Stays true until the first click; while it is true, items keep the isSelected values given
    // in the list.
    var firstInit = true
    // Starts at 0 but has no effect until firstInit becomes false.
    var selectedIndex = 0

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        if (position < itemCount) {
            val item = getItem(position)
            if (!firstInit) {
                // The item is changed in place, so the flag stays in the list object. For example,
                // after a click on position 2, binding position 0 sets it false and binding
                // position 2 sets it true.
                item.isSelected = position == selectedIndex
            }
            bind(holder.binding, item)
            holder.binding.executePendingBindings()
        }
    }

    override fun bind(binding: ViewDataBinding, item: DeviceColorItemViewModel) {
        if (binding is ItemListColorDeviceBinding) {
            binding.viewModel = item
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_list_color_device, parent, false)
    }

    // The position is not range-checked; an index outside the list leaves every row unselected
    // after the rebind.
    fun itemClicked(position: Int) {
        firstInit = false
        selectedIndex = position
        // Rebinds every row, which clears the previously selected row and marks the new one.
        this.notifyDataSetChanged()
    }
}
