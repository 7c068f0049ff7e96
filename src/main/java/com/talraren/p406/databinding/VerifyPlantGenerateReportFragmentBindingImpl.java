/*
 * Ties the report-generation layout to a view model. Two included layouts, a toolbar and a
 * progress bar, are each registered as child bindings and observed in their own slot. Setting the
 * view model or a change in either child raises bits in mDirtyFlags under the object's lock.
 * executeBindings clears those bits and hands the view model to both children when the view-model
 * or full-invalidate bit is set. It then always runs the children's own bindings. Invalidation,
 * pending checks and the lifecycle owner are passed through to both children.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class VerifyPlantGenerateReportFragmentBindingImpl extends VerifyPlantGenerateReportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 and 2 are the included toolbar and progress
        // layouts, and 3 and 4 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {1, 2},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSubTitle, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyPlantGenerateReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerifyPlantGenerateReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observer slot 0 to progressBar and slot 1 to toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering both children lets their changes reach onFieldChange; progressBar is
        // registered first and takes slot 0.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to 0x8 and the
        // first pass still hands the view model to both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, above the three mapped bits and inside the 0xc
                // mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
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
        // Pending work in either child also counts, because executeBindings runs their bindings
        // too.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, and a value that is not this
        // view model type fails in the cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Field id 0 means the child binding changed as a whole. Only that id sets this child's
        // bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change made while binding raises
        // them again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel viewModel = mViewModel;
        // 0xc is the viewModel bit 0x4 plus the invalidate bit 0x8. Example: a progress-bar change
        // alone leaves 0x1, and 0x1 & 0xc is 0, so neither child is handed the view model again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Both children are flushed on every pass, toolbar first, whether or not the view model
        // was re-sent.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag mapping end*/
}
