/*
 * Binds the screen for associating cards during a device search to a
 * DevicesSearchToAssociateCardsViewModel. A dirty-flag mask records whether the view model was
 * replaced, whether an included toolbar or progress binding changed, or whether everything was
 * invalidated. executeBindings copies and clears the mask under the instance lock and writes the
 * view model's animation flag, hint background and message text. It passes the view model to both
 * nested bindings and then executes them. No LiveData is observed here, so the views refresh only
 * when setViewModel or invalidateAll is called.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesSearchToAssociateCardsFragmentBindingImpl extends DevicesSearchToAssociateCardsFragmentBinding {

    /**
     * Five binding slots. The root in slot 0 includes step_toolbar in slot 3 and
     * step_progress_layout in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // No separate id lookups are made; every view used is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesSearchToAssociateCardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from root, and the private constructor casts the
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DevicesSearchToAssociateCardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 counts the local fields: progressBar is 0 and toolbar is 1, the ids handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starting fully dirty makes the first binding pass write every view, even before a view
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit lies inside the mask 0xc, so invalidation reruns the view model
                // block.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask is nonzero or either nested binding still needs to execute.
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
        // Id 9 is the view model variable; any other id is rejected with false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit 0x4 is also inside 0xc, so the next pass rereads hintColor,
            // startAnimation and message.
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
        // Only the two nested bindings are observed. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // fieldId 0 signals a whole-object change; other property ids leave the mask unchanged.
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
        // Copying and clearing the mask under the lock keeps bits set by concurrent changes for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean viewModelStartAnimation = false;
        java.lang.CharSequence viewModelMessage = null;
        com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model, the animation gets false and the message gets a null
                // background and null text.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.startAnimation
                    viewModelStartAnimation = viewModel.getStartAnimation();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The same TextView gets both the hint background and the message text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Nested bindings execute after receiving the current view model.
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
