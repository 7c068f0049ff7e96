/*
 * Binds a VerifyWirelessNodeProgressViewModel to a progress screen with a Lottie animation, two
 * text views and two included layouts, a step toolbar and a step progress bar, each with its own
 * binding. The includes are observed as local fields 0 and 1; their changes, a new model or a full
 * invalidation set bits in mDirtyFlags. executeBindings reads the model's message, status, hint
 * background and animation flag, writes them to the views, passes the same model to both includes
 * and then runs their pending bindings at once. Invalidation, pending checks and the lifecycle
 * owner are forwarded to both includes so they move in step with this binding.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class VerifyWirelessNodeProgressFragmentBindingImpl extends VerifyWirelessNodeProgressFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the root at slot 0 holds two includes, placed at slots 4 and 5 with
        // their layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyWirelessNodeProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VerifyWirelessNodeProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are the included progress bar and toolbar bindings, observed so
        // onFieldChange hears from them.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.messageStatus.setTag(null);
        // Registering each include lets this binding watch it and drive its bindings from its own
        // pass.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation also invalidates both includes below, so every level rewrites
                // its views on the next pass.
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
        // Pending work in either include counts, so a caller waiting for settled views also waits
        // for them.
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
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the model bit; with the 0x8 invalidate bit it forms the 0xc mask in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets lifecycle-aware values in the includes be observed under the
        // same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 from the include sets its bit; other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        boolean viewModelStartAnimation = false;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeProgressViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageStatus = null;

        // A change only in an include, such as mask 0x1, gives 0x1 & 0xc = 0, so these reads and
        // view writes are skipped while the includes still run at the end.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves all four values null or false, and null is then passed on to
                // both includes.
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
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageStatus, viewModelMessageStatus);
            // Both includes accept this model type, so all three bindings read one shared model.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Run after the model is handed down so the includes apply it in this same pass rather
        // than waiting for a separate rebind.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /**
     * The initializer runs before the constructor body, whose invalidateAll then replaces it with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
