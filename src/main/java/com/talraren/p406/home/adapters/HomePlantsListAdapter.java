/*
 * Shows the home plant list as data-bound rows. createBinding inflates item_list_home_plants for
 * each row, and bind puts the row's view model into the layout's viewModel variable. DIFF_CALLBACK
 * goes to the base class constructor and decides which items match between old and new lists. The
 * getItemCount, onCreateViewHolder and getItem overrides only delegate to the base class.
 */
package com.talraren.p406.home.adapters;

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
 * Adapter for the list of plants.
 */
public class HomePlantsListAdapter extends DataBoundListAdapter<HomePlantListItemViewModel, ViewDataBinding> {

    public HomePlantsListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected HomePlantListItemViewModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches each row view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_list_home_plants, parent, false);
    }

    @Override
    protected void bind(ViewDataBinding binding, HomePlantListItemViewModel item) {
        binding.setVariable(BR.viewModel, item);
        // Applies the new bindings at once instead of on the next frame, so a recycled row does
        // not briefly show the previous plant.
        binding.executePendingBindings();
    }

    /**
     * Items are the same plant by idPlant alone; contents also compare the name (equals). The old
     * item's id must be non-null or areItemsTheSame throws NullPointerException.
     */
    public static final DiffUtil.ItemCallback<HomePlantListItemViewModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<HomePlantListItemViewModel>() {
                @Override
                public boolean areItemsTheSame(HomePlantListItemViewModel oldProject,
                                               HomePlantListItemViewModel newProject) {
                    return oldProject.getIdPlant().equals(newProject.getIdPlant());
                }

                @Override
                public boolean areContentsTheSame(HomePlantListItemViewModel oldProject,
                                                  HomePlantListItemViewModel newProject) {
                    // With the same id, a rename from "Basil" to "Mint" counts as changed contents
                    // and the row rebinds. A change to only the timezone or a flag is not seen
                    // here.
                    return oldProject.equals(newProject);
                }
    };
}
