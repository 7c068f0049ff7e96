/*
 * Connects a VerifyTalrarenCloudProgressViewModel to the views of its layout and passes the same
 * view model on to the included toolbar and progress-bar bindings. The constructor maps the
 * inflated views into six slots, registers both included bindings and marks everything dirty.
 * setViewModel and the included bindings' change callbacks set bits in mDirtyFlags, which
 * executeBindings takes and clears under the object lock. A view-model change or full invalidation
 * rereads hintColor, messageStatus, message and startAnimation, and every pass lets both included
 * bindings apply their own pending work.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a VerifyTalrarenCloudProgressViewModel to the root ConstraintLayout, three views and two
 * included step layouts. Binding slots: 0 root, 1 message, 2 messageStatus, 3 animationView, 4
 * toolbar, 5 progressBar.
 */
public class VerifyTalrarenCloudProgressFragmentBindingImpl extends VerifyTalrarenCloudProgressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the root in slot 0 holds the two included layouts, which go to slots 4 and 5
        // in the order of the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Null means no view is located by id alone; all slots come from tags and includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyTalrarenCloudProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array built by mapBindings; the 2 given to super is the count of observed
     * local fields, one per included binding in onFieldChange.
     */
    private VerifyTalrarenCloudProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Removes the tags that mapBindings used to find each view.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.messageStatus.setTag(null);
        // Registers both included bindings as contained in this one before the first invalidation.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last so the first pass sees the full-invalidation bit and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing, dropping other pending bits; the 0xc mask in
                // executeBindings treats 0x8 like a view-model change.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well so their views are rebound too.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock before each included binding is asked.
        synchronized(this) {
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
        // Only variable id 9 reaches setViewModel; every other id leaves state unchanged and
        // returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model dirty; a null argument still triggers a pass that
            // clears the bound values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the progress-bar binding and 1 the toolbar; other ids return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false.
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
        // Snapshots and clears the flags under the lock so bits set by another thread during this
        // pass survive for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelMessageStatus = null;
        boolean viewModelStartAnimation = false;
        java.lang.String viewModelMessage = null;

        // Mask 0xc is bits 2 and 3: flags 0x1 from a progress-bar change give 0x1 & 0xc = 0 and
        // skip the reads, while 0x4 or 0x8 pass.
        if ((dirtyFlags & 0xcL) != 0) {



                // When the view model is null the locals stay null, null, null and false, and
                // those values are pushed to the views and included bindings.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.messageStatus
                    viewModelMessageStatus = viewModel.getMessageStatus();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.startAnimation
                    viewModelStartAnimation = viewModel.getStartAnimation();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimation);
            // The message view receives both a background from hintColor and its text from
            // message.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageStatus, viewModelMessageStatus);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, so work pending inside the included bindings is applied even when
        // the reads above were skipped.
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
