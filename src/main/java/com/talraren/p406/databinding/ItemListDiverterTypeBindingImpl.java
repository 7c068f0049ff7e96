/*
 * Binds a DevicesDiverterTypeItemViewModel to a button row: the view model's application type is
 * turned into a display name by Utils and set as the button text. Setters mark dirty bits and
 * request a rebind; executeBindings reads and clears the bits under the lock, looks up the name
 * using the root view's context, and writes it.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeItemViewModel;

/**
 * Row showing one application type as the text of a TalrarenButton inside a FrameLayout root.
 */
public class ItemListDiverterTypeBindingImpl extends ItemListDiverterTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both slots are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.talraren.p406.utils.customviews.TalrarenButton mboundView1;

    public ItemListDiverterTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: the FrameLayout root at 0 and the TalrarenButton at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListDiverterTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observables are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used to find the views so they are free after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talraren.p406.utils.customviews.TalrarenButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the button text is set even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Together with 0x1, this bit makes up the 0x3 mask tested in executeBindings.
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
        // Only id 9 is accepted; a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((DevicesDiverterTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DevicesDiverterTypeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a setViewModel call during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeItemViewModel viewModel = mViewModel;
        com.talraren.p406.data.model.ApplicationType viewModelApplicationType = null;
        java.lang.String applicationTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, getNameFromApplicationType still runs, with a null
                // application type.
                if (viewModel != null) {
                    // read viewModel.applicationType
                    viewModelApplicationType = viewModel.getApplicationType();
                }

                // read com.talraren.p406.utils.Utils.getNameFromApplicationType(getRoot().getContext(),viewModelApplicationType)
                applicationTypeName = com.talraren.p406.utils.Utils.getNameFromApplicationType(getRoot().getContext(), viewModelApplicationType);
        }
        // Example: invalidateAll sets 0x2, and 0x2 & 0x3 = 0x2, so the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button's text goes through TextViewBindingAdapter, which relies on TalrarenButton
            // being a TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, applicationTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
