/*
 * Inflates one data-bound row layout per item and hands each HomePageItemModel to the binding's
 * viewModel variable. It also mirrors isEnabled onto the row's root view. The DiffUtil callback
 * lets the base list adapter decide which rows move and which are rebound.
 */
package com.talraren.p406.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.BR
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.DataBoundListAdapter

class HomePageAdapter : DataBoundListAdapter<HomePageItemModel, ViewDataBinding>(
    DIFF_CALLBACK
) {
    /**
     * Every view type inflates the same layout, and attachToParent is false because the
     * RecyclerView adds the view itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.talraren_home_item, parent, false
        )
        return binding
    }

    override fun bind(binding: ViewDataBinding, item: HomePageItemModel) {
        binding.setVariable(BR.viewModel, item)
        binding.root.isEnabled = item.isEnabled
        // Applies the binding immediately, so the row reflects this item before layout rather than
        // on a later frame.
        binding.executePendingBindings()
    }

    companion object {
        val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<HomePageItemModel>() {
            // items are identified by their title
            override fun areItemsTheSame(
                oldItem: HomePageItemModel, newItem: HomePageItemModel
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: HomePageItemModel, newItem: HomePageItemModel
            ): Boolean {
                // Only title, subtitle, itemType and isEnabled decide whether a row is rebound.
                return oldItem.title == newItem.title
                        && oldItem.subtitle == newItem.subtitle
                        && oldItem.itemType == newItem.itemType
                        && oldItem.isEnabled == newItem.isEnabled
            }
        }
    }
}
