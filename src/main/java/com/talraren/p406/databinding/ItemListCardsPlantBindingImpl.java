/*
 * Binds a CardsListItemViewModel to the plant card row. setViewModel records bit 0x1 and requests
 * a rebind, invalidateAll records bit 0x4, and executeBindings reacts to either by writing the
 * name, the card type icon and a selection background. No click handlers are attached here, and
 * setCardListener only stores the listener without requesting a rebind. The RecyclerView is
 * captured by id, but the binding leaves it untouched.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.wizard.devices.adapters.CardListener;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

public class ItemListCardsPlantBindingImpl extends ItemListCardsPlantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expression, so this table places it in slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.devices_mesh_list, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemListCardsPlantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views: the root in slot 0, the card type image in 1, the name in 2, the
        // selection container in 3 and the list in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListCardsPlantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.cardName.setTag(null);
        this.cardTypeImage.setTag(null);
        this.containerCardSelect.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs one full pass so the views get their defaults even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, turning the initial all-ones value into 0x4, which
                // the 0x5 check in executeBindings accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 maps to the view model and id 2 to the card listener; any other id returns false.
        if (9 == variableId) {
            setViewModel((CardsListItemViewModel) variable);
        }
        else if (2 == variableId) {
            setCardListener((CardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCardListener(@Nullable CardListener CardListener) {
        // The listener is only stored: there is no dirty bit, no property notification and no
        // rebind, because no view in this row reads it.
        this.mCardListener = CardListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardsListItemViewModel viewModel = mViewModel;
        Boolean viewModelIsSelected = null;
        boolean viewModelSync = false;
        String viewModelName = null;
        Drawable viewModelIsSelectedContainerCardSelectAndroidAppcompatContentResAppCompatResourcesGetDr = null;
        boolean viewModelTimed = false;
        boolean viewModelIsSelectedUnbox = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves the name null and timed, sync and selected false.
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.timed
                    viewModelTimed = viewModel.getTimed();
                    // read viewModel.sync
                    viewModelSync = viewModel.getSync();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected())
                viewModelIsSelectedUnbox = ViewDataBinding.safeUnbox(viewModelIsSelected);
            // isSelected returns a boxed Boolean; safeUnbox maps null to false, so an unknown
            // selection is drawn as not selected.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsSelectedUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected()) ? @drawable/circle_container_pressed : @drawable/circle_container_color_selected
                viewModelIsSelectedContainerCardSelectAndroidAppcompatContentResAppCompatResourcesGetDr = viewModelIsSelectedUnbox ? (AppCompatResources.getDrawable(containerCardSelect.getContext(), R.drawable.circle_container_pressed)) : (AppCompatResources.getDrawable(containerCardSelect.getContext(), R.drawable.circle_container_color_selected));
        }
        // For example, selected true yields circle_container_pressed and false yields
        // circle_container_color_selected; both are loaded with the selection container's context.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.cardName, viewModelName);
            // DataBindingAdapters.cardIcon picks the card type image from the timed and sync flags
            // together.
            DataBindingAdapters.cardIcon(this.cardTypeImage, viewModelTimed, viewModelSync);
            ViewBindingAdapter.setBackground(this.containerCardSelect, viewModelIsSelectedContainerCardSelectAndroidAppcompatContentResAppCompatResourcesGetDr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
