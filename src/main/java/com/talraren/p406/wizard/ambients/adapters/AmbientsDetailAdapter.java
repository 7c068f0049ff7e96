/*
 * Shows AmbientsDetailItemViewModel rows in a RecyclerView list, each inflated from
 * item_ambient_detail and bound through data binding. The DiffUtil callback decides which rows of
 * a newly submitted list match old ones. The overridden public methods pass straight through to
 * DataBoundListAdapter, and bind pushes each item into its row's binding.
 */
package com.talraren.p406.wizard.ambients.adapters;

import android.annotation.SuppressLint;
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

public class AmbientsDetailAdapter extends DataBoundListAdapter<AmbientsDetailItemViewModel, ViewDataBinding> {

    /**
     * Matching is by value, not identity. Two distinct view-model objects with equal name, enabled
     * and children flags count as one item, so a toggled enabled state shows up as a removal plus
     * an insertion rather than an in-place change.
     */
    private static final DiffUtil.ItemCallback<AmbientsDetailItemViewModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<AmbientsDetailItemViewModel>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull AmbientsDetailItemViewModel oldItem, @NonNull AmbientsDetailItemViewModel newItem) {
            // Items count as the same only when name, enabled state and children flag all match.
            return oldItem.getName().equals(newItem.getName())
                    && (oldItem.isEnabled() == newItem.isEnabled())
                    && (oldItem.isHasChildren() == newItem.isHasChildren());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(
                @NonNull AmbientsDetailItemViewModel oldItem, @NonNull AmbientsDetailItemViewModel newItem) {
            // Always false, so every row DiffUtil matches is reported as changed and rebound on
            // each list submission.
            return false;
        }
    };

    public AmbientsDetailAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bind(ViewDataBinding binding, AmbientsDetailItemViewModel item) {
        // Sets the layout's viewModel variable. executePendingBindings then applies it at once, so
        // a recycled row does not show the previous item's values for a frame.
        binding.setVariable(BR.viewModel, item);
        binding.executePendingBindings();
    }

    @Override
    public AmbientsDetailItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected ViewDataBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ambient_detail, parent, false);
    }
}
