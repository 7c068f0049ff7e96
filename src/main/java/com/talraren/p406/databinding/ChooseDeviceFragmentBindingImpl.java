/*
 * Binds a ChooseDeviceViewModel to the choose-device screen. It sets the message text and
 * background from plain getters and hands the same view model to the included toolbar and progress
 * bindings. Setting the view model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads the view model only when bit 0x4 (new view model) or 0x8 (full refresh) is
 * set. The getters are not observed, so a change inside the view model reaches the screen only
 * after another setViewModel or invalidateAll.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ChooseDeviceFragmentBindingImpl extends ChooseDeviceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root (slot 0) includes step_toolbar into slot 2 and step_progress_layout
        // into slot 3; the list container, which has no expressions, takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listContainer, 4);
    }
    private long mDirtyFlags = -1L;

    public ChooseDeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseDeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, both included bindings: 0 progressBar and 1 toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Both includes become contained bindings and are rebound through executeBindingsOn at the
        // end of each pass.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask, so the next pass re-reads the view model; both
                // includes are invalidated as well.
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
        // Pending work in either include counts, but it is checked only after this binding's own
        // flags are clear.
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
        // Only variable id 9, the view model, is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.generic.ChooseDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.generic.ChooseDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the other half of the 0xc mask, so the next pass reads the new view model's
            // values.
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
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only a whole-object change (fieldId 0) of the progress include sets 0x1 and returns
        // true, which leads to a rebind request.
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
            // Copying and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.generic.ChooseDeviceViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelGetHintColor = null;
        java.lang.String viewModelGetMessage = null;

        if ((dirtyFlags & 0xcL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // Both values are read in the same pass, so the background and text always
                    // come from the same view model.
                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelGetHintColor = viewModel.getHintColor();
                        // read viewModel.message
                        viewModelGetMessage = viewModel.getMessage();
                    }
            }

        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model, the background and text adapters receive null, and both
            // includes receive null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelGetHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelGetMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's, then the progress bar's, pending bindings run after this binding's own
        // views are set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
