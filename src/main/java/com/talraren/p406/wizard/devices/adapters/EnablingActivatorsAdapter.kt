/*
 * Shows enabling-activator rows in one layout and wires each row to a listener for edit and select
 * clicks. After the base adapter's own binding step, onBindViewHolder gets the row's
 * ItemEnablingActivatorsBinding from its view and sets both the item and the listener on it.
 * DiffUtil matches items by name together with selection state.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemEnablingActivatorsBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class EnablingActivatorsAdapter(
    private val listener: EnablingActivatorsListener
) : DataBoundListAdapter<EnablingActivatorsItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<EnablingActivatorsItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: EnablingActivatorsItemViewModel,
            newItem: EnablingActivatorsItemViewModel
        ): Boolean = (oldItem.name == newItem.name && oldItem.isSelected == newItem.isSelected)

        override fun areContentsTheSame(
            oldItem: EnablingActivatorsItemViewModel,
            newItem: EnablingActivatorsItemViewModel
        ): Boolean = (oldItem.name == newItem.name || (oldItem.isSelected && newItem.isSelected))
    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_enabling_activators,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: EnablingActivatorsItemViewModel) {
        if (binding is ItemEnablingActivatorsBinding) {
            binding.viewModel = item
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // DataBindingUtil.bind returns the binding already attached to this row view, and the safe
        // call below skips a view that has no binding.
        val bindingAdapter = holder.itemView.run { DataBindingUtil.bind<ItemEnablingActivatorsBinding>(this) }
        bindingAdapter?.run {
            // bind sets only the view model; the listener is attached here, on each bind of a
            // position.
            viewModel = getItem(position)
            enablingActivatorListener = listener
        }
    }
}
