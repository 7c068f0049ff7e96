/*
 * Shows nation items in a RecyclerView, each row inflated from the nation item layout and bound to
 * its NationItemViewModel. createBinding builds a row, the diff callback tells DiffUtil which rows
 * match when the list changes, and onBindViewHolder sets the view model and runs the pending
 * bindings.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListNationBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

/**
 * Adapter used to show [NationItemViewModel]
 */
class NationListAdapter : DataBoundListAdapter<NationItemViewModel, ViewDataBinding>(
    diffCallback = object : DiffUtil.ItemCallback<NationItemViewModel>() {
        override fun areItemsTheSame(oldItem: NationItemViewModel, newItem: NationItemViewModel): Boolean {
            // Two nations are the same row when their ids are equal.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NationItemViewModel, newItem: NationItemViewModel): Boolean {
            // Contents are compared by id alone, the same test as areItemsTheSame.
            return oldItem.id == newItem.id
        }
    }
) {
    /**
     * Sets the view model on the nation item layout, then runs the generic [bind]
     * and executes the pending bindings
     */
    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)

        if (holder.binding is ItemListNationBinding) {
            // For a nation row, the view model is set on the binding fetched from the item view,
            // and bind below then sets it again on holder.binding.
            DataBindingUtil.bind<ItemListNationBinding>(holder.itemView)
                ?.viewModel = item
        }

        bind(holder.binding, item)
        // Applies the view model now, so the row shows the item's data before it is drawn instead
        // of on the next frame.
        holder.binding.executePendingBindings()
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Every row uses the same layout, so viewType is not read.
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_list_nation, parent, false
        )
    }

    override fun bind(binding: ViewDataBinding, item: NationItemViewModel) {
        if(binding is ItemListNationBinding) {
            binding.viewModel = item
        }
    }
}
