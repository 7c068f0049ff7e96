/*
 * Binds the magnetic-contact menu layout to a MenuMagneticContactViewModel: message shows the
 * model's getMessage, and the included step toolbar receives the same model. The accesses and
 * sensors buttons are only located by id. Setters and toolbar changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, applies the model
 * when its bit or invalidateAll is set, and then runs the toolbar's bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuMagneticContactFragmentBindingImpl extends MenuMagneticContactFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, message at 1, the toolbar include at 2 under the root, and
        // the two buttons at 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.btn_accesses, 3);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_sensors, 4);
    }

    public MenuMagneticContactFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-entry array the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuMagneticContactFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the toolbar. The root LinearLayout itself becomes the public
        // mainContainer field instead of a private view.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Makes this binding the toolbar's parent, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidateAll bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so one bit refreshes both the message and the
                // toolbar.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own pass, run from executeBindingsOn, also
        // refreshes everything.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 matches the id setViewModel notifies. Any other id returns false without storing
        // anything.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x6, so the next pass re-reads the message and passes the model on
            // to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar. BR._all sets 0x1; other property ids return false.
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a concurrent change leaves its
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelMessage = null;
        // 0x6 is the viewModel bit plus invalidateAll. A toolbar change alone (0x1 & 0x6 is 0)
        // leaves the message untouched, and a null model clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the same model, possibly null, to the toolbar.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs after the toolbar has its model, so the toolbar's pass sees it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
