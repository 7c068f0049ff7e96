/*
 * Binds the plant-devices screen, whose only data flow is handing the view model to the included
 * step toolbar. The constructor maps the two-slot view array, registers the toolbar as a child
 * binding and forces a first full pass. setViewModel or a full invalidation sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and, when
 * the model bit or the all bit is set, passes the model to the toolbar before running the
 * toolbar's own bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class VerifyPlantDevicesFragmentBindingImpl extends VerifyPlantDevicesFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 1 the included step_toolbar; no view is
        // looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {1},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyPlantDevicesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VerifyPlantDevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the toolbar, at id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
            );
        // The root is kept in a private field because the base class exposes none for it; its
        // binding tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the all bit 0x4 so the first pass gives the toolbar its model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either this binding or the toolbar has changes not yet applied.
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
        // Only variable id 9 maps to setViewModel; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesViewModel_A117) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesViewModel_A117 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x6 of executeBindings, so the next pass forwards the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar observing with the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the toolbar bit, which keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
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
            // Taking and clearing under the lock keeps a change made during the pass for a later
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesViewModel_A117 viewModel = mViewModel;

        // 0x6 means model bit 0x2 or all bit 0x4. The toolbar bit alone skips the hand-off, but
        // the toolbar's bindings still run below.
        if ((dirtyFlags & 0x6L) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
