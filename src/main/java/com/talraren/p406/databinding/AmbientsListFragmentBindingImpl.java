/*
 * Binds an ambients list screen to an AmbientsListViewModel and keeps the views in step with it.
 * The constructor maps the inflated view tree into an array holding the views and two included
 * sub-bindings (toolbar and progress), then marks everything dirty. Changes are kept as bits in
 * mDirtyFlags, which setViewModel, invalidateAll and the child-change callbacks set.
 * executeBindings takes and clears those bits under the object lock, then pushes the view model's
 * background, hint color and message onto the views. Both included bindings get the same view
 * model and lifecycle owner, and they are flushed after the parent's own views.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AmbientsListFragmentBindingImpl extends AmbientsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped: the root at 0, the message text at 1, the toolbar include at 2,
        // the progress include at 3 and the RecyclerView at 4. These match the bindings[] indices
        // that the private constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding expression, so it is only looked up and stored in slot
        // 4.
        sViewsWithIds.put(com.talraren.p406.R.id.ambients_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmbientsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AmbientsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields: the progress and toolbar bindings, handled
        // as fields 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tags on bound views are cleared once the views have been captured.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by the single full-invalidation
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it replaces any earlier bits. Because 0x8 lies
                // inside the 0xc mask in executeBindings, a full invalidation still redraws every
                // view that depends on the view model.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either child still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.AmbientsListViewModel) variable);
        }
        else {
            // Any id other than 9 returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the viewModel bit. Together with 0x8 it forms the 0xc mask that
            // executeBindings tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they observe follows the same lifecycle
        // as the parent.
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
        // Only fieldId 0 marks the progress bit and asks for a rebind. Any other id is ignored.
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
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.ambients.AmbientsListViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelBgrLevelColor = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xc is viewModel (0x4) or full invalidation (0x8). For example, after setViewModel the
        // flags are 0x4, and 0x4 & 0xc is nonzero, so the getters run. A change only in a child
        // (0x1 or 0x2) skips these reads.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model all three values stay null, and those nulls are what get
            // written to the backgrounds and the text.
            if (viewModel != null) {
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
                // read viewModel.bgrLevelColor
                viewModelBgrLevelColor = viewModel.getBgrLevelColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBgrLevelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children run their own pending bindings after the parent on every pass, whatever
        // bits were set here.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
