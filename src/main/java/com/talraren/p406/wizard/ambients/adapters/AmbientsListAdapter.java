/*
 * Shows AmbientsListItemViewModel rows in a RecyclerView list inflated from item_list_ambients,
 * with the same shape as the detail adapter but a looser match rule. DiffUtil matches old and new
 * rows by name alone, the public overrides delegate unchanged to DataBoundListAdapter, and bind
 * hands each item to its row binding.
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

public class AmbientsListAdapter extends DataBoundListAdapter<AmbientsListItemViewModel, ViewDataBinding> {

    private static final DiffUtil.ItemCallback<AmbientsListItemViewModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<AmbientsListItemViewModel>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull AmbientsListItemViewModel oldItem, @NonNull AmbientsListItemViewModel newItem) {
            // Name is the only key, so two rows with equal names are treated as the same item even
            // if their other fields differ. getName must not return null here, or equals throws.
            return oldItem.getName().equals(newItem.getName());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(
                @NonNull AmbientsListItemViewModel oldItem, @NonNull AmbientsListItemViewModel newItem) {
            // Always false, so each matched row is rebound after every submitted list.
            return false;
        }
    };

    public AmbientsListAdapter() {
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
    protected void bind(ViewDataBinding binding, AmbientsListItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        binding.executePendingBindings();
    }

    @Override
    public AmbientsListItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected ViewDataBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve against it.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_ambients, parent, false);
    }
}
