/*
 * Fills one nation row from a NationItemViewModel: the name goes to the title, and the selected
 * state picks the icon and the container background. Nothing on the model is observed.
 * setViewModel and invalidateAll set a dirty bit under the lock, and executeBindings then rewrites
 * all three views in one pass. A change inside an already-set model shows only after the model is
 * set again or the binding is invalidated.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListNationBindingImpl extends ItemListNationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All four slots come from the tags that mapBindings reads.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListNationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: slot 0 is the root, slot 1 the title, slot 2 the container and slot
        // 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListNationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observer slots. That is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.containerSelectNation.setTag(null);
        // Slot 0 is the ConstraintLayout root, which has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nationTitle.setTag(null);
        this.selectIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the only mask, 0x3, so the next pass redraws all three views.
            mDirtyFlags = 0x2L;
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
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.NationItemViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.NationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit alone triggers the same full redraw as invalidateAll, because there is no
            // finer split between the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen together under the lock, so a setViewModel that
            // arrives mid-pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelIsSelected = false;
        com.talraren.p406.wizard.devices.adapters.NationItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable containerSelectNationAndroidDra = null;
        android.graphics.drawable.Drawable selectIconAndroidDrawableDraba = null;

        // For example, a selected model gives ic_nation_selected and
        // circle_container_color_talraren. A null model leaves the name null and picks both
        // unselected drawables.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            // The branch bits are set in the local copy only and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


                // read viewModelIsSelected ? @drawable/ic_nation_selected : @drawable/ic_nation_unselected
                selectIconAndroidDrawableDraba = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.selectIcon.getContext(), viewModelIsSelected ? R.drawable.ic_nation_selected : R.drawable.ic_nation_unselected);
                // read viewModelIsSelected ? @drawable/circle_container_color_talraren : @drawable/circle_container_selector
                containerSelectNationAndroidDra = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerSelectNation.getContext(), viewModelIsSelected ? R.drawable.circle_container_color_talraren : R.drawable.circle_container_selector);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together from the values read above, so title, icon and
            // background always match the same model.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectNation, containerSelectNationAndroidDra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationTitle, viewModelName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectIconAndroidDrawableDraba);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
