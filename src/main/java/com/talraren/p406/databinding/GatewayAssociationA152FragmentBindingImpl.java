/*
 * Binds the gateway_association_a152_fragment layout to a GatewayAssociationA152ViewModel. A new
 * view model sets a dirty bit and schedules a rebind. executeBindings then clears the bits and,
 * when the view model changed or everything was invalidated, applies the hint color as the message
 * background and hands the same view model to the included toolbar and progress bar bindings.
 * Invalidation, pending-update checks and the lifecycle owner are forwarded to those includes,
 * which track their own state.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class GatewayAssociationA152FragmentBindingImpl extends GatewayAssociationA152FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots. The root at 0 includes step_toolbar at slot 2 and
        // step_progress_layout at slot 3, and the message at slot 1 carries the only bound
        // expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // The Lottie view is found by id only, at slot 4, and executeBindings never updates it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circularProgressbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GatewayAssociationA152FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views and include bindings in an array indexed by those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GatewayAssociationA152FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, 0 for the progress bar and 1 for the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag removes the marker mapBindings used to find the message view.
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Starts fully dirty, so the first pass sets every bound value even when no view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 means everything and falls inside mask 0xc, so every bound view is
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include still has an update waiting.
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
        // Variable id 9 is the only one handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.gwassociation.GatewayAssociationA152ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.gwassociation.GatewayAssociationA152ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks the view model as changed. requestRebind only schedules the pass, so
            // several changes before it runs are applied together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set; other local field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 is a change. Bits 0x1 and 0x2 lie outside mask 0xc, so include changes
        // update no views here directly.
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
        // Take and clear the flags under the lock, so a change arriving mid-pass starts another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.gwassociation.GatewayAssociationA152ViewModel viewModel = mViewModel;

        // Mask 0xc is the view model (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
    


            // With a null view model hintColor stays null, and the message background is cleared.
            if (viewModel != null) {
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Called on every pass, whatever the flags, so each include applies its own pending
        // updates, including the view model just passed to it.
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
