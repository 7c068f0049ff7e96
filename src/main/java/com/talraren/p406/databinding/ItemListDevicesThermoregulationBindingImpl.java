/*
 * Binds a DevicesListItemViewModel to one list row: the view model's ambient name goes into
 * ambientName and its name into a second TextView. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. A later executeBindings pass reads and clears those bits under
 * the same lock, then reads both strings and writes them to the views. mDirtyFlags is the only
 * state shared between the setters and the binding pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;

public class ItemListDevicesThermoregulationBindingImpl extends ItemListDevicesThermoregulationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no bound expression, so it is found by its id and stored in slot 3 of
        // the bindings array.
        sViewsWithIds.put(R.id.image_view, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListDevicesThermoregulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 is ambientName, 2 is the name
        // TextView and 3 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListDevicesThermoregulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other code.
        this.ambientName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs once in the constructor so the first binding pass writes both texts; with no
        // view model set, both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, but executeBindings tests the mask 0x3, so any
                // set bit causes the same full refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (9 == variableId) {
            setViewModel((DevicesListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DevicesListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked; changes inside the view model
        // show only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel call during this pass sets
            // the bit again and leads to another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelAmbientName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both strings stay null, which clears both TextViews.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.ambientName
                    viewModelAmbientName = viewModel.getAmbientName();
                }
        }
        // After setViewModel alone, the flags are 0x1 and 0x1 & 0x3 = 0x1, so the texts are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ambientName, viewModelAmbientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
