/*
 * Binds a verify-radio-command view model to a constraint layout that holds a Lottie animation
 * view, a message text view, and included toolbar and progress layouts. setViewModel,
 * invalidateAll and the child-change callbacks record work as bits in mDirtyFlags. executeBindings
 * later consumes those bits, reads hintColor and startAnimation, applies them to the views, and
 * passes the same view model to both child bindings. The child bindings are rebound at the end of
 * every pass, so their pending work runs together with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class VerifyRadioCommandFragmentBindingImpl extends VerifyRadioCommandFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: the root, two views reached by tag, the two includes, and one
        // view found by id. Slot 0 is the root, and the table places its included layouts in slots
        // 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // messageStatus is located by its id into slot 5, and executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageStatus, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyRadioCommandFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VerifyRadioCommandFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 (progressBar) and 1
        // (toolbar) in onFieldChange. Each cast must read the same slot index the static block
        // assigned.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        // Views that were matched by tag during mapping have that tag cleared once they sit in
        // their slots.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registering both included bindings as contained makes them children of this binding,
        // which is how their changes reach onFieldChange here.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x8 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. 0x8 alone already
                // passes the check in executeBindings, since 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so hasPendingBindings stays true until their own
        // passes have run.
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
        boolean variableSet = true;
        // Only id 9 is accepted. Any other id leaves the view model untouched and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyRadioCommandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyRadioCommandViewModel ViewModel) {
        // The field is written before bit 0x4 is set, so the rebind that follows reads the new
        // model. Null is allowed and clears the bound values on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings so they observe on the same lifecycle
        // as this binding.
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
        // Only fieldId 0 marks the progress bar dirty, with bit 0x1; any other field id returns
        // false.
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
        // The flags are copied and reset under the lock. A change that arrives during the pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelStartAnimation = false;
        com.talraren.p406.wizard.verifyplant.VerifyRadioCommandViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean viewModelStartAnimationGetValue = false;

        // 0xc combines bit 0x4 (view model set) and bit 0x8 (invalidate all). A toolbar-only
        // change leaves flags at 0x2, and 0x2 & 0xc = 0, so no getters run and only the children
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the drawable stays null and the animation flag stays
                // false, and those defaults are still applied below.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.startAnimation
                    viewModelStartAnimation = viewModel.getStartAnimation();
                }


                viewModelStartAnimationGetValue = viewModelStartAnimation;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The Lottie view gets the animation flag through the project's own adapter in
            // DataBindingAdapters.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimationGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // This runs whatever the flags were, so child changes marked by 0x1 or 0x2 still reach the
        // included layouts.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
