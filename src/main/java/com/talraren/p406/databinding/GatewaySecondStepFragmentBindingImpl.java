/*
 * Writes the view model's hint colour and message into the message view and passes the same model
 * to the included toolbar and progress bindings. setViewModel and invalidateAll set dirty bits and
 * request a rebind, and executeBindings then reads both values through plain getters. No LiveData
 * is observed here, so new values appear only when the model is set again or everything is
 * invalidated. Change callbacks from the included bindings set their own bits, which only cause a
 * pass that executes those bindings.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel;

public class GatewaySecondStepFragmentBindingImpl extends GatewaySecondStepFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all. Slot 0 is the root, with the toolbar at slot 2 and the
        // progress layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // The fixed image and the animation view are found by id, in slots 4 and 5. The message
        // view, at slot 1, is the one with bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gw_fixed_image, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GatewaySecondStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatewaySecondStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches onFieldChange, where id 0 is the progress-layout binding and id 1 is the
        // toolbar binding.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (StepProgressLayoutBinding) bindings[3]
            , (StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of mask 0xc, so an invalidation rewrites the message view and
                // re-passes the model.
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
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is accepted, and it is cast to the view model type. Any other id
        // returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((GatewaySecondStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GatewaySecondStepViewModel ViewModel) {
        // The model is stored before bit 0x4 is set. Because 0x4 is in mask 0xc, the next pass
        // reads both getters from the new model.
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

    /**
     * Returns true only for the two known ids, which tells the library that a rebind should
     * follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 match no mask in executeBindings. They only trigger a pass that ends by
     * executing the included bindings.
     */
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With no model, both values stay null, and the message view's background and text
                // are set to null.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The hint-colour drawable becomes the message view's own background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the included bindings' pending work on every pass, even when no bit of this binding
        // was set.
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
