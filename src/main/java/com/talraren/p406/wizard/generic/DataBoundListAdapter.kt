/*
 * Base adapter for data-binding rows: subclasses inflate a binding in createBinding and fill it
 * from one item in bind, while ListAdapter diffs each submitted list with the given callback.
 */
package com.talraren.p406.wizard.generic

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBoundListAdapter<T, V : ViewDataBinding>
    constructor(
            diffCallback: DiffUtil.ItemCallback<T>
    ) : ListAdapter<T, DataBoundViewHolder<V>>(
        AsyncDifferConfig.Builder<T>(diffCallback).build()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent, viewType)

        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        // Positions at or past itemCount are skipped, so getItem is only called with an index
        // inside the current list.
        if(position > (itemCount - 1))
            return
        bind(holder.binding, getItem(position))
        // Applies the bound values now rather than on the next frame, so a recycled row shows the
        // new item straight away.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

    protected abstract fun bind(binding: V, item: T)
}
