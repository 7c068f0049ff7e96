/*
 * Binds the deletion-completed layout, whose only data work is passing the view model to the
 * included toolbar binding. Dirty bits in one long, guarded by synchronized(this), record what
 * changed: 0x1 is the toolbar, 0x2 the view model and 0x4 a full refresh. setViewModel,
 * invalidateAll and onChangeToolbar set them, and executeBindings takes and clears them before
 * acting.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class PlantsManagementDeletionCompletedFragmentBindingImpl extends PlantsManagementDeletionCompletedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Has three binding slots: the root (0), the included step_toolbar binding (1) and the
        // container found by id (2).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {1},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlantsManagementDeletionCompletedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlantsManagementDeletionCompletedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, index 0, which is the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests are routed here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full refresh, so the toolbar gets the view model on the first pass.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, which the 0x6 mask in executeBindings matches. The toolbar is
     * invalidated separately.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 9 and forwards it to setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is stored like any other, and the toolbar receives null on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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

    /**
     * Only local field 0 exists, so every other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit alone does not pass the view model again; it only
     * leads to executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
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
        // Flags are taken and zeroed under the lock, so changes made while binding wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel viewModel = mViewModel;
        // 0x6 matches a view model change (0x2) or a full refresh (0x4). For example, flags of 0x1
        // from a toolbar change skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
