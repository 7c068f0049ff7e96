/*
 * Shows a list of button-function options, one row per DeviceBtnFunctionalityItemViewModel, each
 * inflated from item_list_btn_functionalities and given its item view model through data binding.
 * The diff callback matches rows by mode and treats a row as changed only when its selection value
 * differs. getItem is made public so callers can read the option at a clicked position.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListBtnFunctionalitiesBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class DeviceBtnFunctionalityAdapter :
    DataBoundListAdapter<DeviceBtnFunctionalityItemViewModel, ViewDataBinding>(
        diffCallback = object : DiffUtil.ItemCallback<DeviceBtnFunctionalityItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: DeviceBtnFunctionalityItemViewModel,
                newItem: DeviceBtnFunctionalityItemViewModel
            ): Boolean {
                // Rows are identified by mode alone, so two entries with the same mode count as
                // the same row.
                return oldItem.mode == newItem.mode
            }

            override fun areContentsTheSame(
                oldItem: DeviceBtnFunctionalityItemViewModel,
                newItem: DeviceBtnFunctionalityItemViewModel
            ): Boolean {
                // Only the current isSelected values are compared; changes to isEnabled or
                // deviceType do not count as a content change.
                return oldItem.isSelected.value == newItem.isSelected.value
            }
        }
    ) {

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        // A position at or past itemCount binds nothing and leaves the row as it was.
        if (position < itemCount) {
            val item = getItem(position)
            bind(holder.binding, item)
            // Applies the new view model to the views at once rather than on the next frame, so a
            // recycled row never shows its previous option.
            holder.binding.executePendingBindings()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_list_btn_functionalities, parent, false)
    }

    override fun bind(binding: ViewDataBinding, item: DeviceBtnFunctionalityItemViewModel) {
        // Any other binding type is left untouched and shows no item.
        if (binding is ItemListBtnFunctionalitiesBinding) {
            binding.viewModel = item
        }
    }

    // Widens the inherited protected getItem to public without changing its result.
    public override fun getItem(position: Int): DeviceBtnFunctionalityItemViewModel {
        return super.getItem(position)
    }
}
