/*
 * Shows DevicesCollocationItemViewModel rows in a RecyclerView. It inflates
 * item_list_devices_collocation through data binding and sets each row's item as the layout's
 * viewModel variable. DIFF_CALLBACK, given to DataBoundListAdapter, treats rows with equal names
 * as the same row and uses the item's equals to decide whether the row must be rebound.
 */
package com.talraren.p406.wizard.devices.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.talraren.p406.BR;
import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.DataBoundListAdapter;
import com.talraren.p406.wizard.generic.DataBoundViewHolder;

/**
 * <h1>DevicesCollocationAdapter Class</h1>
 * <p>RecyclerView adapter class for the devices collocation list</p>
 */
public class DevicesCollocationAdapter extends DataBoundListAdapter<DevicesCollocationItemViewModel, ViewDataBinding> {

    public DevicesCollocationAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_devices_collocation, parent, false);
    }

    @Override
    protected void bind(ViewDataBinding binding, DevicesCollocationItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        // executePendingBindings applies the new item immediately, so a recycled view does not
        // keep showing the previous row's values until the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected DevicesCollocationItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private static final DiffUtil.ItemCallback<DevicesCollocationItemViewModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<DevicesCollocationItemViewModel>() {
                @Override
                public boolean areItemsTheSame(DevicesCollocationItemViewModel oldItem, DevicesCollocationItemViewModel newItem) {
                    // Names identify rows, so two items with the same name count as one row. A
                    // null name on the old item makes this call throw.
                    return oldItem.getName().equals(newItem.getName());
                }

                @Override
                public boolean areContentsTheSame(DevicesCollocationItemViewModel oldItem, DevicesCollocationItemViewModel newItem) {
                    // DevicesCollocationItemViewModel.equals defers to its superclass, so id and
                    // idPlant are not compared by that class itself.
                    return oldItem.equals(newItem);
                }
            };
}
