/*
 * Connects a VerifyTalrarenCloudViewModel to the views of its layout and passes the same view
 * model on to the included toolbar and progress-bar bindings. The constructor maps the inflated
 * views into six slots, registers the two included bindings and marks everything dirty.
 * setViewModel and the included bindings' change callbacks set bits in mDirtyFlags, and
 * executeBindings later takes and clears those bits under the object lock. Only a view-model
 * change or a full invalidation rereads hintColor, messageStatus and startAnimation, and every
 * pass lets both included bindings run their own pending work.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a VerifyTalrarenCloudViewModel to the root ConstraintLayout, three views and two included
 * step layouts. Binding slots: 0 root, 1 message, 2 messageStatus, 3 animationView, 4 toolbar, 5
 * progressBar.
 */
public class VerifyTalrarenCloudFragmentBindingImpl extends VerifyTalrarenCloudFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the binding array; the root in slot 0 holds the two included layouts, which
        // land in slots 4 and 5 in the same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Null means no view is found by id alone; every slot comes from the tags and includes
        // above.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyTalrarenCloudFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings; the 2 given to super is the number of observed
     * local fields, matching the two cases in onFieldChange.
     */
    private VerifyTalrarenCloudFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.messageStatus.setTag(null);
        // Registers each included binding as contained in this one before the first invalidation.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so the first pass sees the full-invalidation bit and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x8, which the 0xc mask in
                // executeBindings treats like a view-model change.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their views are rebound along with this
        // layout.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each included binding in turn.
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
        // Only variable id 9 is routed to setViewModel; any other id changes nothing and returns
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model dirty; with a null argument the next pass still runs
            // and clears the bound values.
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
        // localFieldId 0 is the progress-bar binding and 1 the toolbar; any other id returns
        // false, so no rebind follows.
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
        // Takes and clears the flags under the lock, so bits set by another thread during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelMessageStatus = null;
        boolean viewModelStartAnimation = false;

        // Mask 0xc covers bits 2 and 3: flags 0x2 from a toolbar change give 0x2 & 0xc = 0 and
        // skip the reads, while 0x4 or 0x8 pass.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the locals stay null, null and false, so the views get
                // those values and the included bindings receive null.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.messageStatus
                    viewModelMessageStatus = viewModel.getMessageStatus();
                    // read viewModel.startAnimation
                    viewModelStartAnimation = viewModel.getStartAnimation();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageStatus, viewModelMessageStatus);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, so changes inside the included bindings are applied even when the
        // 0xc check skipped the reads above.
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
