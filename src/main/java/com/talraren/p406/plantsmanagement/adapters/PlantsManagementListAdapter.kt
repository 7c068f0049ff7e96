/*
 * Shows plant-management rows in a RecyclerView through data binding: createBinding inflates the
 * item layout, bind sets each PlantsManagementListItemModel as that layout's model, and
 * onBindViewHolder runs the binding at once.
 */
package com.talraren.p406.plantsmanagement.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListPlantsManagementBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class PlantsManagementListAdapter : DataBoundListAdapter<PlantsManagementListItemModel, ViewDataBinding>(object : DiffUtil.ItemCallback<PlantsManagementListItemModel>() {
    override fun areItemsTheSame(oldItem: PlantsManagementListItemModel, newItem: PlantsManagementListItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Rows with the same id count as unchanged when their names match, so only a name change
     * rebinds a row.
     */
    override fun areContentsTheSame(oldItem: PlantsManagementListItemModel, newItem: PlantsManagementListItemModel): Boolean {
        return oldItem.name == newItem.name
    }
}) {

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        // Positions at or past the current item count are left unbound.
        if (position < super.getItemCount()) {
            val item = getItem(position)
            bind(holder.binding, item!!)
            // Applies the model now rather than on the next frame, so the row is measured with
            // current data.
            holder.binding.executePendingBindings()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_list_plants_management, parent, false)
    }

    override fun bind(binding: ViewDataBinding, item: PlantsManagementListItemModel) {
        if (binding is ItemListPlantsManagementBinding) {
            binding.model = item
        }
    }
}
