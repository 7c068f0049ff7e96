/*
 * Shows a RecyclerView list that mixes section headers and thermoregulation device rows, each
 * backed by a DevicesListItemViewModel. An item whose header is null is a device row; any other
 * item is a header. getItemViewType makes that choice, createBinding inflates the matching layout,
 * and bind sets the view model on whichever binding type arrives. The DiffUtil callback treats
 * entries as the same row when they are equal or share an id.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListDevicesHeaderBinding
import com.talraren.p406.databinding.ItemListDevicesThermoregulationBinding
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class ThermoregulationDevicesListAdapter : DataBoundListAdapter<DevicesListItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<DevicesListItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: DevicesListItemViewModel,
            newItem: DevicesListItemViewModel
        ): Boolean {
            // Matching on id as well lets an updated model with the same id be diffed as a content
            // change of one row, not as a removal plus an insertion.
            return oldItem == newItem || oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldDevicesListItemViewModel: DevicesListItemViewModel,
            newDevicesListItemViewModel: DevicesListItemViewModel
        ): Boolean {
            return oldDevicesListItemViewModel == newDevicesListItemViewModel
        }
    }) {

    private val viewTypeHeader = 0
    private val viewTypeItem = 1

    override fun getItemViewType(position: Int): Int {
        // An empty list falls back to the base view type.
        if (super.getItemCount() == 0) return super.getItemViewType(position)
        // Only positions inside the list are inspected; for example, with 3 items, position 3
        // takes the base view type.
        return if (position < super.getItemCount()) {
            if (getItem(position).header == null) viewTypeItem else viewTypeHeader
        } else super.getItemViewType(position)
    }

    fun getDeviceItem(position: Int): DevicesListItemViewModel {
        return getItem(position)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        // A position past the end of the list leaves the holder unbound.
        if (position < super.getItemCount()) {
            val item = getItem(position)
            bind(holder.binding, item!!)
            // Applies the new view model during this bind, so the row shows this item's data
            // instead of the previously bound item's data until the next frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Only viewTypeHeader (0) gets the header layout; every other type, including any base
        // fallback type, gets the device row layout.
        val layoutId = if (viewType == viewTypeHeader) R.layout.item_list_devices_header else R.layout.item_list_devices_thermoregulation
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    }

    override fun bind(binding: ViewDataBinding, item: DevicesListItemViewModel) {
        // A binding of neither type is left as it is.
        if (binding is ItemListDevicesThermoregulationBinding) binding.setViewModel(item) else if (binding is ItemListDevicesHeaderBinding) binding.setViewModel(item)
    }

}
