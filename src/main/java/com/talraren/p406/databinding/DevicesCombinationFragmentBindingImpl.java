/*
 * Binds the combination screen: after mapping five layout slots, it pushes the
 * DevicesCombinationViewModel's animation flag into the Lottie view, its hint color into the
 * message background, and the model itself into the toolbar and progress includes. setViewModel
 * and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, applies the model when a bit in the 0xc mask is set, and then runs the two
 * includes' pending work. Only the message's background is bound here, not its text.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevicesCombinationFragmentBindingImpl extends DevicesCombinationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 root, 1 message, 2 animation view, and 3 and 4 the toolbar and
        // progress includes under slot 0. No view is located by id alone, so sViewsWithIds stays
        // null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesCombinationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DevicesCombinationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are one per include, numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        // Bound views have their mapping tags cleared once they are located.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // The includes are owned by this binding, so their rebind requests go through it.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ensures the first pass binds all expressions before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is outside the mapped bits but part of the 0xc mask, so a full invalidation
                // reapplies the model exactly as setViewModel's 0x4 does.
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
        // Pending work in an include counts, because executeBindings ends by running it.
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
        // Any id other than 9, the id setViewModel reports, returns false without storing the
        // value.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesCombinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesCombinationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this gives 0x4, and 0x4 & 0xc = 0x4, so the next pass reapplies the
            // animation flag, the background and the include models.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes share this owner so their expressions observe on the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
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
        // Sets 0x1 here, or 0x2 in onChangeToolbar; both lie outside the 0xc mask. The bit keeps
        // hasPendingBindings true but does not reapply the model.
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
            // Snapshot and clear happen under the lock, so bits raised during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean viewModelStartAnimation = false;
        com.talraren.p406.wizard.devices.DevicesCombinationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.hintColor
            android.graphics.drawable.Drawable viewModelHintColorGet = null;
            // read viewModel.startAnimation
            boolean viewModelStartAnimationGet = false;



            // A null model leaves startAnimation false and hintColor null, and both values are
            // still applied below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHintColorGet = viewModel.getHintColor();
                // Read once per pass without observing, so a later change on the model shows only
                // after setViewModel or invalidateAll.
                viewModelStartAnimationGet = viewModel.getStartAnimation();
            }

                viewModelHintColor = viewModelHintColorGet;
                viewModelStartAnimation = viewModelStartAnimationGet;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The flag goes through the app's own adapter, and the includes receive the whole
            // model before their pending work runs below.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // This runs after the includes got the model above, so they bind it in this same pass.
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
