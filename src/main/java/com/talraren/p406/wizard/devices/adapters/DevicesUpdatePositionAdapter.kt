/*
 * Lists devices for the update-position step in one row layout. bind sets the row's view model,
 * flushes the bindings, then disables the image container and image for items that are ambient
 * parents. DiffUtil counts two items as the same only when id, name and item type all match, and
 * it compares their contents through equals.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.BR
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListDevicesUpdatePositionBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter

class DevicesUpdatePositionAdapter :
    DataBoundListAdapter<DevicesUpdatePositionItemViewModel, ViewDataBinding>(
        object : DiffUtil.ItemCallback<DevicesUpdatePositionItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: DevicesUpdatePositionItemViewModel,
                newItem: DevicesUpdatePositionItemViewModel
            ): Boolean {
                // Because name is part of identity, renaming an item makes DiffUtil remove the old
                // row and insert a new one instead of updating it in place.
                return oldItem.id == newItem.id
                        && oldItem.name == newItem.name
                        && oldItem.itemType == newItem.itemType
            }

            override fun areContentsTheSame(
                oldItem: DevicesUpdatePositionItemViewModel,
                newItem: DevicesUpdatePositionItemViewModel
            ): Boolean {
                // Relies on equals, which this view model hands on to ComparableAmbientViewModel.
                return oldItem == newItem
            }
        }
    ) {

    override fun bind(binding: ViewDataBinding, item: DevicesUpdatePositionItemViewModel) {
        if (binding is ItemListDevicesUpdatePositionBinding) {
            binding.setVariable(BR.viewModel, item)
            // Flushing first means the isEnabled values set below are applied after the layout's
            // own bound values.
            binding.executePendingBindings()
            binding.containerImage.isEnabled = !item.isAmbientParent
            binding.imageView.isEnabled = !item.isAmbientParent
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_list_devices_update_position,
            parent,
            false
        )
    }
}
