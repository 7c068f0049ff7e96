/*
 * Connects the devices_cross_rele_operations_list_fragment views to a
 * DevicesCrossReleOperationsListViewModel. Two observed LiveData values, removeEnabled and
 * coloredMessage, along with the view model itself, drive the remove button's enabled state and
 * the message's text and background. A change sets a bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings then snapshots and clears the bits, rereads and applies
 * only the affected values, and finally runs the included toolbar and progress bindings. The
 * constructor marks everything dirty so that the first pass fills every view.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevicesCrossReleOperationsListFragmentBindingImpl extends DevicesCrossReleOperationsListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root in slot 0 hosts step_toolbar in slot 3 and
        // step_progress_layout in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // blurView has no binding expression and is captured by its id into slot 5.
        sViewsWithIds.put(com.talraren.p406.R.id.blurView, 5);
    }
    // state
    private long mDirtyFlags = -1L;

    public DevicesCrossReleOperationsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesCrossReleOperationsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, ids 0 to 3: the two includes and the two LiveData
        // values.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , bindings[0] != null ? (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] : null
            , (android.widget.TextView) bindings[1]
            , bindings[4] != null ? (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4] : null
            , bindings[3] != null ? (com.talraren.p406.databinding.StepToolbarBinding) bindings[3] : null
            );
        this.btnRemove.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRemoveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelColoredMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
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
    private boolean onChangeViewModelRemoveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRemoveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColoredMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelColoredMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelColoredMessageValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean viewModelRemoveEnabledValue = false;

        // 0x3a covers bits 1, 3, 4 and 5. The include bits 0x1 and 0x4 need no reads here because
        // the includes apply their own changes.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRemoveEnabled = null;
                if (viewModel != null) {
                    // read viewModel.removeEnabled
                    viewModelRemoveEnabled = viewModel.getRemoveEnabled();
                }
                // Registration id 1 must match case 1 in onFieldChange, and passing null drops the
                // previous observer.
                updateLiveDataRegistration(1, viewModelRemoveEnabled);
                // read viewModel.removeEnabled.getValue()
                viewModelRemoveEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoveEnabled != null ? viewModelRemoveEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelColoredMessage = null;
                if (viewModel != null) {
                    // read viewModel.coloredMessage
                    viewModelColoredMessage = viewModel.getColoredMessage();
                }
                // Registration id 3 must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewModelColoredMessage);
                // read viewModel.coloredMessage.getValue()
                viewModelColoredMessageValue = viewModelColoredMessage != null ? viewModelColoredMessage.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.btnRemove.setEnabled(viewModelRemoveEnabledValue);
        }
        // hintColor comes from a getter and is not observed, so it changes only when the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // setText takes a CharSequence, so the spans of the SpannableString are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelColoredMessageValue);
        }
        // The included bindings execute last, after this layout's own views are updated.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.removeEnabled
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.coloredMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
