/*
 * Shows a list of plants in a RecyclerView, binding each PlantsListItemViewModel to the
 * item_list_plants layout as its viewModel variable. The diff callback lets the base list adapter
 * work out changes between submitted lists, matching rows by plant name.
 */
package com.talraren.p406.wizard.plant.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.talraren.p406.BR;
import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.DataBoundListAdapter;
import com.talraren.p406.wizard.generic.DataBoundViewHolder;

public class PlantsListAdapter extends DataBoundListAdapter<PlantsListItemViewModel, ViewDataBinding> {

    /**
     * Two items count as the same row when their names are equal, so two plants that share a name
     * are treated as one row by the diff. getName must not return null for the old item, or equals
     * throws.
     */
    public static final DiffUtil.ItemCallback<PlantsListItemViewModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<PlantsListItemViewModel>() {
        @Override
        public boolean areItemsTheSame(PlantsListItemViewModel oldItem, PlantsListItemViewModel newItem) {
            return oldItem.getName().equals(newItem.getName());
        }
        @Override
        public boolean areContentsTheSame(PlantsListItemViewModel oldItem, PlantsListItemViewModel newItem) {
            return oldItem.equals(newItem);
        }
    };

    public PlantsListAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * This override, like onCreateViewHolder and getItem below, only delegates to the base
     * adapter.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * executePendingBindings applies the new view model at once, so the row shows its values
     * before RecyclerView measures and draws it instead of on the next frame.
     */
    @Override
    protected void bind(ViewDataBinding binding, PlantsListItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        binding.executePendingBindings();
    }

    @Override
    protected PlantsListItemViewModel getItem(int index) {
        return super.getItem(index);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_plants, parent, false);  // Parametro che identifica il layout della lista
    }
}
