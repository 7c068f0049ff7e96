/*
 * Lists DevicesDiverterTypeItemViewModel rows, one per application type. It inflates
 * item_list_diverter_type through data binding and sets each item as the layout's viewModel
 * variable. Rows are matched by application type and compared with the item's hasSameContent.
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

public class DevicesDiverterTypeAdapter extends DataBoundListAdapter<DevicesDiverterTypeItemViewModel, ViewDataBinding> {

    public DevicesDiverterTypeAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_diverter_type, parent, false);
    }

    @Override
    protected void bind(ViewDataBinding binding, DevicesDiverterTypeItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        // executePendingBindings applies the item immediately, so a recycled row shows its new
        // values in the same frame.
        binding.executePendingBindings();
    }

    /**
     * getItem is public here, unlike in the other device adapters, so code outside the adapter can
     * read the item at a position.
     */
    @Override
    public DevicesDiverterTypeItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private static final DiffUtil.ItemCallback<DevicesDiverterTypeItemViewModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<DevicesDiverterTypeItemViewModel>() {
                @Override
                public boolean areItemsTheSame(DevicesDiverterTypeItemViewModel oldItem, DevicesDiverterTypeItemViewModel newItem) {
                    // Application type is the row identity: equal types count as the same row even
                    // when other fields differ. A null type on the old item makes this call throw.
                    return oldItem.getApplicationType().equals(newItem.getApplicationType());
                }

                @Override
                public boolean areContentsTheSame(DevicesDiverterTypeItemViewModel oldItem, DevicesDiverterTypeItemViewModel newItem) {
                    // hasSameContent, defined on the item, decides whether a matched row needs
                    // rebinding; equals is not used here.
                    return oldItem.hasSameContent(newItem);
                }
    };

}
