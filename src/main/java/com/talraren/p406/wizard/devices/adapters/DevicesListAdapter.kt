/*
 * Shows device view models in a RecyclerView list where any item carrying a header string is drawn
 * as a section header and every other item as a device row. The row layout is chosen per adapter
 * from the constructor flags, the view type from each item's header, and bind then sets the view
 * model on whichever generated binding was inflated. Diffing matches items by object equality and
 * their contents by id.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListDevices436Binding
import com.talraren.p406.databinding.ItemListDevicesBinding
import com.talraren.p406.databinding.ItemListDevicesFromRegisterBinding
import com.talraren.p406.databinding.ItemListDevicesHeaderBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DevicesListAdapter(
    val is436: Boolean,
    val isRegister: Boolean
) :
    DataBoundListAdapter<DevicesListItemViewModel, ViewDataBinding>(
        diffCallback = object : DiffUtil.ItemCallback<DevicesListItemViewModel>() {
            /**
             * The view model declares no equals of its own, so this compares object references and
             * a new instance for the same device counts as a different item.
             */
            override fun areItemsTheSame(
                oldItem: DevicesListItemViewModel,
                newItem: DevicesListItemViewModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DevicesListItemViewModel,
                newItem: DevicesListItemViewModel
            ): Boolean {
                // Contents count as unchanged when ids match, even if name, header or selection
                // differ.
                return oldItem.id == newItem.id
            }
        }) {

    private var viewTypeHeader = 0

    private val viewTypeItem = 1

    fun isHeader(position: Int) = getItemViewType(position) == viewTypeHeader


    override fun getItemViewType(position: Int): Int {
        if (super.getItemCount() == 0) {
            return super.getItemViewType(position)
        }

        return if (position < super.getItemCount()) {
            // Any non-null header makes the row a header item.
            if (getItem(position).header == null) {
                viewTypeItem
            } else {
                viewTypeHeader
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<ViewDataBinding>, position: Int) {
        if (position < super.getItemCount()) {
            val item = getItem(position)
            bind(holder.binding, item)
            // Applies the binding now so the row shows the new item before it is laid out.
            holder.binding.executePendingBindings()
        }
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // The header type wins over both flags, and is436 wins over isRegister when both are set.
        val layout = if (viewType == viewTypeHeader) {
            R.layout.item_list_devices_header
        } else if (is436) {
            R.layout.item_list_devices_436
        } else if (isRegister) {
            R.layout.item_list_devices_from_register
        } else {
            R.layout.item_list_devices
        }

        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout, parent, false
        )
    }

    override fun bind(binding: ViewDataBinding, item: DevicesListItemViewModel) {
        // Bindings of any other class are left unbound.
        when (binding) {
            is ItemListDevicesBinding -> {
                binding.viewModel = item
            }
            is ItemListDevicesHeaderBinding -> {
                binding.viewModel = item
            }
            is ItemListDevices436Binding -> {
                binding.viewModel = item
            }
            is ItemListDevicesFromRegisterBinding -> {
                binding.viewModel = item
            }
        }
    }


}
