/*
 * Connects the wireless node screen's views to a VerifyWirelessNodeViewModel whose values are read
 * through plain getters, with no LiveData observed here. Changes arrive as a replaced view model
 * (bit 0x4), a full invalidation (0x8) or a toolbar or progress include change (0x1, 0x2).
 * executeBindings snapshots these bits. Only the 0xc bits make it reread the message, drawable and
 * animation flag and pass the view model to both includes. The included bindings are invalidated,
 * queried and executed along with this one.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class VerifyWirelessNodeFragmentBindingImpl extends VerifyWirelessNodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, message at 1, animation view at 2, toolbar include at 3 and
        // progress include at 4. messageStatus at 5 is found by its id and never updated in
        // executeBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageStatus, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VerifyWirelessNodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VerifyWirelessNodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, ids 0 and 1, which onFieldChange maps to the progress bar and
        // the toolbar.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.animationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8, which lies inside mask 0xc, so the next pass
                // rebinds every view from the current view model.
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
        boolean variableSet = true;
        // Only variable id 9 is taken. Another id returns false and leaves the view model as it
        // is.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so the next pass rereads all three getters and hands the
            // view model to both includes.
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
        // Local field 0 sets bit 0x1 and field 1 sets 0x2. Neither bit is in mask 0xc, so such a
        // change only leads to a pass that re-executes the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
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
        com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean viewModelStartAnimation = false;

        // Because the getters are not observed, a value changed inside the same view model object
        // shows only after setViewModel or invalidateAll. For example, dirtyFlags 0x1 skips this
        // block entirely.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the defaults stay: a null drawable, null text, and false
                // passed to the animation adapter.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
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
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The includes execute on every pass, even when only their own bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressBar
        0x2L: toolbar
        0x4L: viewModel
        0x8L: invalidate all
    */
}
