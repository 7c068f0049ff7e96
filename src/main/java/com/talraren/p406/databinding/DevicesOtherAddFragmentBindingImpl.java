/*
 * Pushes a DevicesOtherAddViewModel into the add-device screen. isFromDetail is observed as
 * LiveData and chooses the root background colour and whether the blur overlay shows. The message
 * text and its background are read only for a new view model or a full refresh. Dirty bits in
 * mDirtyFlags record what changed; executeBindings snapshots them, updates only the affected
 * views, then passes the view model to the included toolbar and progress bindings and rebinds
 * them.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevicesOtherAddFragmentBindingImpl extends DevicesOtherAddFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots are reserved; the root ConstraintLayout (slot 0) hosts the toolbar and
        // progress includes at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Slots 5 to 13 hold the button frames and buttons, which become fields though no values
        // are bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.layout_command_radio, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_command_radio, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.layout_command_wired, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_command_wired, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.layout_magnetic_contact, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_magnetic_contact, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.layout_spin_contact, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_spin_contact, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_command_end, 13);
    }
    // views
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;
    /**
     * 0x1 progress include, 0x2 toolbar include, 0x4 isFromDetail, 0x8 the viewModel variable,
     * 0x10 full refresh; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public DevicesOtherAddFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DevicesOtherAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        // Clears the layout's tags on bound views before setRootTag ties the root to this binding.
        this.mainContainer.setTag(null);
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in both masks that executeBindings tests, so setting it alone
                // redoes every value.
                mDirtyFlags = 0x10L;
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
        // 9 is the only variable id accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesOtherAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesOtherAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 triggers both the isFromDetail section and the message and hint section on the
            // next pass.
            mDirtyFlags |= 0x8L;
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
        // Index 2 is the LiveData registered in executeBindings; indexes 0 and 1 are the includes.
        // Only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsFromDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
    private boolean onChangeViewModelIsFromDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFromDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsFromDetailViewColorColorTransparentViewColorColorPrimary = 0;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFromDetail = null;
        com.talraren.p406.wizard.devices.DevicesOtherAddViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsFromDetailGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromDetailGetValue = false;
        int viewModelIsFromDetailViewVISIBLEViewGONE = 0;

        // 0x1c = 0x04|0x08|0x10: isFromDetail changed, a new view model arrived, or a full refresh
        // was requested.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFromDetail
                    viewModelIsFromDetail = viewModel.isFromDetail;
                }
                // Observes the current isFromDetail as local field 2, replacing any registration
                // on a previous view model's LiveData.
                updateLiveDataRegistration(2, viewModelIsFromDetail);

                if (viewModelIsFromDetail != null) {
                    // read viewModel.isFromDetail.getValue()
                    viewModelIsFromDetailGetValue = viewModelIsFromDetail.getValue();
                }

                // null counts as false
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromDetailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFromDetailGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromDetailGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: isFromDetail true gives a transparent background and a visible blur
                // view; false or null gives colorPrimary and View.GONE. Colours are resolved
                // through mainContainer's resources.
                viewModelIsFromDetailViewColorColorTransparentViewColorColorPrimary = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromDetailGetValue) ? (getColorFromResource(mainContainer, android.R.color.transparent)) : (getColorFromResource(mainContainer, com.talraren.p406.R.color.colorPrimary)));
                viewModelIsFromDetailViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromDetailGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Message and hint have no LiveData, so they refresh only on a new view model or a full
        // refresh (0x18).
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The colour int is converted into a drawable because the background adapter takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsFromDetailViewColorColorTransparentViewColorColorPrimary));
            this.mboundView1.setVisibility(viewModelIsFromDetailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The hint drawable becomes the message's background, and the spannable message
            // becomes its text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, (android.graphics.drawable.Drawable) viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Includes are rebound last, so they see the view model just set on them.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
