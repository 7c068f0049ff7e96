/*
 * Shows DevicesDetailItemViewModel rows in a RecyclerView. It inflates item_device_detail through
 * data binding and sets each item as the layout's viewModel variable. DIFF_CALLBACK keys rows by
 * name and compares their contents with equals, so an item whose name is unchanged but whose
 * contents differ is reported as changed rather than removed and re-added.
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
 * <h1>DevicesDetailAdapter Class</h1>
 * <p>RecyclerView adapter class for the device detail list</p>
 */

public class DevicesDetailAdapter extends DataBoundListAdapter<DevicesDetailItemViewModel, ViewDataBinding> {

    public DevicesDetailAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_device_detail, parent, false);
    }

    @Override
    protected void bind(ViewDataBinding binding, DevicesDetailItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        // executePendingBindings applies the new item at once, so a recycled view does not briefly
        // show the previous row.
        binding.executePendingBindings();
    }

    @Override
    protected DevicesDetailItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * A single static callback shared by every instance and passed to DataBoundListAdapter through
     * the constructor.
     */
    private static final DiffUtil.ItemCallback<DevicesDetailItemViewModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<DevicesDetailItemViewModel>() {
                @Override
                public boolean areItemsTheSame(DevicesDetailItemViewModel oldItem, DevicesDetailItemViewModel newItem) {
                    // Null items or names never match. Rows match by name only. Example: "A" enabled
                    // and "B" enabled are different rows.
                    return oldItem != null && newItem != null && oldItem.getName() != null && newItem.getName() != null &&
                            oldItem.getName().equals(newItem.getName());
                }

                @Override
                public boolean areContentsTheSame(DevicesDetailItemViewModel oldItem, DevicesDetailItemViewModel newItem) {
                    // There is no null check here because DiffUtil calls this only for pairs that
                    // areItemsTheSame already matched, and that check rejects nulls.
                    return oldItem.equals(newItem);
                }
            };
}
