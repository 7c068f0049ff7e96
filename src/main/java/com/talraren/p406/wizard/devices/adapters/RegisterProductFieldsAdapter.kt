/*
 * Lists the fields of a product registration form in a RecyclerView as header, field and bottom
 * rows. getItemViewType picks the row kind from each item's header and bottom values, and
 * createBinding inflates the matching layout. onBindViewHolder sets the item and the listeners on
 * the binding, then bind sets the item again and the pending bindings run. Every row kind gets the
 * edit-field listener, and only the bottom row also gets the send-data listener.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListProductFieldsBinding
import com.talraren.p406.databinding.ItemListRegisterFieldBottomBinding
import com.talraren.p406.databinding.ItemListRegisterFieldHeaderBinding
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

/**
 * Adapter used to show [RegisterProductFieldsItemViewModel]
 */
class RegisterProductFieldsAdapter(
    private val registerListener: RegisterProductFieldsListener,
    private val sendDataProductListener: SendDataProductListener
): DataBoundListAdapter<RegisterProductFieldsItemViewModel, ViewDataBinding>(
    diffCallback = object : DiffUtil.ItemCallback<RegisterProductFieldsItemViewModel>() {
        override fun areItemsTheSame(oldItem: RegisterProductFieldsItemViewModel, newItem: RegisterProductFieldsItemViewModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RegisterProductFieldsItemViewModel, newItem: RegisterProductFieldsItemViewModel): Boolean {
            // RegisterProductFieldsItemViewModel declares no equals, so == compares references: a
            // fresh instance with equal fields counts as changed and its row is rebound.
            return oldItem == newItem
        }
    }
) {
    // View type codes shared by getItemViewType and createBinding, so both must use the same
    // values.
    private val viewTypeHeader = 0
    private val viewTypeItem = 1
    private val viewTypeBottom = 2

    /**
     * Through the [getItemViewType] method our Adapter knows what kind of ViewHolder to create
     */
    override fun getItemViewType(position: Int): Int {
        // With an empty list, or a position past the last item, the superclass decides the type.
        return if (super.getItemCount() == 0) {
            super.getItemViewType(position)
        } else {
            if (position < super.getItemCount()) {
                val item = getItem(position)
                // A non-null header wins: header = "Plant" with bottom = true still gives
                // viewTypeHeader (0). With a null header, bottom = false gives viewTypeItem (1)
                // and bottom = true gives viewTypeBottom (2).
                if (item.header == null && !item.bottom) {
                    viewTypeItem
                }
                else if (item.header == null && item.bottom) {
                    viewTypeBottom
                } else {
                    viewTypeHeader
                }
            } else {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)

        // The branch is chosen by the binding's class, which createBinding fixed from the view
        // type, and a binding of any other class gets no listeners here.
        when (holder.binding) {
            is ItemListRegisterFieldHeaderBinding -> {
                DataBindingUtil.bind<ItemListRegisterFieldHeaderBinding>(holder.itemView)?.let {
                    it.viewModel = item
                    it.registerProductListener = registerListener
                }
            }
            is ItemListProductFieldsBinding -> {
                DataBindingUtil.bind<ItemListProductFieldsBinding>(holder.itemView)?.let {
                    it.viewModel = item
                    it.registerProductListener = registerListener
                }
            }
            is ItemListRegisterFieldBottomBinding -> {
                DataBindingUtil.bind<ItemListRegisterFieldBottomBinding>(holder.itemView)?.let {
                    it.viewModel = item
                    it.registerProductListener = registerListener
                    // Only the bottom binding receives the send-data listener.
                    it.sendProductDataListener = sendDataProductListener
                }
            }
        }

        bind(holder.binding, item)
        // Applies the view model and listeners immediately instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    /**
     * Inflates the layout matching the given view type
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Any view type other than 0 or 1, including a value returned by the superclass, inflates
        // the bottom layout.
        val layout = if (viewType == viewTypeHeader) {
            R.layout.item_list_register_field_header
        } else if (viewType == viewTypeItem) {
            R.layout.item_list_product_fields
        } else {
            R.layout.item_list_register_field_bottom
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout, parent, false
        )
    }

    /**
     * Binds the item if the adapter is used also with
     * [ItemListProductFieldsBinding] or [ItemListRegisterFieldHeaderBinding] or [ItemListRegisterFieldBottomBinding]
     */
    override fun bind(binding: ViewDataBinding, item: RegisterProductFieldsItemViewModel) {
        when (binding) {
            is ItemListProductFieldsBinding -> {
                binding.viewModel = item
            }
            is ItemListRegisterFieldHeaderBinding -> {
                binding.viewModel = item
            }
            is ItemListRegisterFieldBottomBinding -> {
                binding.viewModel = item
            }
        }
    }
}
