/*
 * Binds the magnetic-contact operations screen. Each pass reads the hint colour and message text
 * from the view model into the message view and hands the same view model to the toolbar and
 * progress includes. Bits in mDirtyFlags come from invalidateAll, setViewModel and change notices
 * from the two includes. executeBindings clears them and refreshes the message when a view-model
 * bit is set. The message and colour come from plain getters rather than LiveData, so they are
 * reread only when a view model is set or everything is invalidated.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MagneticContactOperationsFragmentBindingImpl extends MagneticContactOperationsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the two includes sit inside the root view in slot 0 and take slots 2 and 3,
        // and the views with ids fill slots 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.linearLayout4, 4);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_accesses, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_sensors, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_not_configure, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.txtMessage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagneticContactOperationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1, the root and the message view, come from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MagneticContactOperationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the two includes are observed, hence 2 local fields, matching cases 0 and 1 of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass is a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches the 0xc mask, so a full invalidation rebinds the message and hands
                // the view model to both includes.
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
        // Id 9 is the only variable this layout accepts; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MagneticContactOperationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactOperationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also matches 0xc, so setting even the same view model again rereads the message
            // and colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so they share this owner.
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
        // An include change marks only its own bit, which lies outside 0xc, so the message is not
        // updated; the include rebinds itself through executeBindingsOn.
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
        // Copy and clear under the lock so changes made during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactOperationsViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model both values stay null, so the message loses its
                // background and text.
                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Includes receive the view model before they are flushed below.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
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
