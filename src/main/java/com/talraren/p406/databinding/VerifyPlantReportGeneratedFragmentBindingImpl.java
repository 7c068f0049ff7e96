/*
 * Binds the report-generated screen: its one dynamic step hands the view model to the included
 * toolbar, and the label stays as the layout defines it. Flags mark a toolbar change (0x1), a new
 * view model (0x2) and full invalidation (0x4). Setting the model or invalidating schedules a
 * rebind, and executeBindings then updates the toolbar and runs its pending work.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyPlantReportGeneratedViewModel_A122;

public class VerifyPlantReportGeneratedFragmentBindingImpl extends VerifyPlantReportGeneratedFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, whose step_toolbar include fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {1},
            new int[] {R.layout.step_toolbar});
        // The label has no expression and sits in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyPlantReportGeneratedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VerifyPlantReportGeneratedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1: the toolbar binding is the only observed object.
        super(bindingComponent, root, 1
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Swaps the all-ones starting mask for the invalidate bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing still guarantees a toolbar rebind, because 0x4
                // is inside the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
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
        // Id 9 is handled as the view model; other ids report false.
        if (9 == variableId) {
            setViewModel((VerifyPlantReportGeneratedViewModel_A122) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyPlantReportGeneratedViewModel_A122 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x6 mask, so the toolbar receives the new model, null included, on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included toolbar observe its own LiveData with the same
        // lifecycle.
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
        // Only fieldId 0, a change of the whole toolbar binding, sets bit 0x1 and asks for a
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit that is set during the pass for the following
            // pass.
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.VerifyPlantReportGeneratedViewModel_A122 viewModel = mViewModel;

        // For example, flags 0x1 from a toolbar change give 0x1 & 0x6 = 0, so only the call below
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after its view model may have changed above.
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
