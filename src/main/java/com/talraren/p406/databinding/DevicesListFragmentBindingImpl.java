/*
 * Implements the devices list binding. It maps the inflated views, watches the two included
 * layouts, and on each binding pass copies the view model's message, hint background and level
 * background onto the views, then hands the model to the toolbar and progress includes. Setters OR
 * bits into mDirtyFlags under the object's lock and request a rebind, and executeBindings takes
 * and clears those bits before it writes the views. Nothing inside the view model is observed, so
 * its values are reread only when the model is set or everything is invalidated.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DevicesListFragmentBindingImpl extends DevicesListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the message, 2 and 3 the includes placed inside the root,
        // and 4 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id rather than a binding tag, which is why the
        // constructor clears no tag on it.
        sViewsWithIds.put(R.id.devices_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DevicesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, ids 0 and 1, which are the included progress and toolbar bindings
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field and include is set, to schedule the first full bind.
        invalidateAll();
    }

    /**
     * 0x8 falls inside the 0xc mask, so the next pass rebinds every view; the includes are
     * invalidated as well, and the plain assignment drops other pending bits that the full pass
     * covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 9 and returns false for any other id; a value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 triggers the whole view model block in executeBindings; a null model clears both
     * backgrounds and the text and is passed to the includes as null.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesListViewModel ViewModel) {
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the includes are watched: their fieldId 0 change sets 0x1 or 0x2, which rebinds none of
     * this layout's views but still leads executeBindings to run the includes.
     */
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
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelBgrLevelColor = null;
        com.talraren.p406.wizard.devices.DevicesListViewModel viewModel = mViewModel;

        // 0xc = 0x8 | 0x4, meaning full invalidation or a new model; for example, with flags 0x2
        // from a toolbar change, 0x2 & 0xc is 0, so no getter is called and only the includes
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelHintColor = viewModel.getHintColor();
                    viewModelMessage = viewModel.getMessage();
                    viewModelBgrLevelColor = viewModel.getBgrLevelColor();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The root background follows the level colour drawable, and the message background
            // follows the hint drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBgrLevelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The includes run after this binding's views on every pass and flush their own pending
        // bits.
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
