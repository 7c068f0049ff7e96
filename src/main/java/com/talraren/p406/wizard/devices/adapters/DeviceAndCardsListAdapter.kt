/*
 * Shows a mixed list of header rows and card rows, where an item whose header is non-null is drawn
 * as a header. The view type is the layout resource id itself, so createBinding inflates whatever
 * getItemViewType returned and falls back to the card layout. onBindViewHolder sets the view model
 * and listener on the matching binding, then calls bind and executes pending bindings so the row
 * shows its data at once.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListCardsBinding
import com.talraren.p406.databinding.ItemListDevicesAndCardsHeaderBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DeviceAndCardsListAdapter(
    private val mListener: CardListener
) : DataBoundListAdapter<CardsListItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<CardsListItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: CardsListItemViewModel,
            newItem: CardsListItemViewModel
        ): Boolean {
            // Id is not compared, so two cards with equal name, flags, device-mesh id and sync
            // count as one item.
            return oldItem.name == newItem.name
                    && oldItem.isSelected == newItem.isSelected
                    && oldItem.showDevice == newItem.showDevice
                    && oldItem.deviceMesh?.id == newItem.deviceMesh?.id
                    && oldItem.sync == newItem.sync
        }

        override fun areContentsTheSame(
            oldItem: CardsListItemViewModel,
            newItem: CardsListItemViewModel
        ): Boolean {
            return oldItem.name == newItem.name
                    && oldItem.isSelected == newItem.isSelected
                    && oldItem.showDevice == newItem.showDevice
                    && oldItem.deviceMesh?.id == newItem.deviceMesh?.id
                    && oldItem.sync == newItem.sync
        }
    }
) {
    // Layout ids double as view types, so no separate mapping between them is kept.
    companion object {
        @JvmField
        val VIEW_TYPE_CARD_LIST = R.layout.item_list_cards
        @JvmField
        val VIEW_TYPE_HEADER = R.layout.item_list_devices_and_cards_header
    }

    override fun getItemId(position: Int): Long {
        // Throws a NullPointerException for any item whose id is null.
        return getItem(position).id!!
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list and positions past the end defer to the base class; with three items,
        // positions 0 to 2 are decided by header and position 3 goes to super.
        if (super.getItemCount() == 0) {
            return super.getItemViewType(position)
        } else if (position < super.getItemCount()) {
            return if (getItem(position).header == null)
                VIEW_TYPE_CARD_LIST
            else
                VIEW_TYPE_HEADER
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // The binding class follows the view type, so header rows take this branch and every other
        // row takes the card branch.
        if (holder.binding is ItemListDevicesAndCardsHeaderBinding) {
            val binding = DataBindingUtil.bind<ItemListDevicesAndCardsHeaderBinding>(holder.itemView)
            binding?.setViewModel(item)
            binding?.setCardListener(mListener)
        }
        else {
            val binding = DataBindingUtil.bind<ItemListCardsBinding>(holder.itemView)
            binding?.setViewModel(item)
            binding?.setCardListener(mListener)
        }

        // The !! throws if the item at this position is null; bind then sets the view model once
        // more.
        bind(holder.binding, item!!)
        // Applies the pending bindings now rather than on the next frame, so a recycled row never
        // briefly shows its old data.
        holder.binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            when (viewType){
                // Only the header layout id maps to itself; any other type, including one from the
                // base class, inflates the card layout.
                VIEW_TYPE_HEADER -> VIEW_TYPE_HEADER
                else -> VIEW_TYPE_CARD_LIST
            },
            parent,
            false
        )
    }

    override fun bind(
        binding: ViewDataBinding,
        item: CardsListItemViewModel
    ) {
        // Bindings of any other class are ignored.
        when (binding) {
            is ItemListDevicesAndCardsHeaderBinding -> binding.setViewModel(item)
            is ItemListCardsBinding -> binding.setViewModel(item)
        }
    }


}
