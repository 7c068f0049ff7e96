/*
 * Binds the device-name screen's views to a DevicesNameViewModel. Setters and LiveData callbacks
 * set bits in mDirtyFlags, and executeBindings later takes a snapshot of those bits and pushes
 * only the affected values into the views. The name field is two-way: text typed into etDeviceName
 * flows back through an inverse listener into viewModel.deviceName, whose change re-renders the
 * field. visBlur and isEdit switch the visibility of overlay views and of the included progress
 * layout. The view model is also handed to the included toolbar and progress bindings, which are
 * rebound at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevicesNameFragmentBindingImpl extends DevicesNameFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots are reserved; slot 1 (the ConstraintLayout) hosts the two included
        // layouts, which land in slots 7 and 8 of the array the constructor unpacks.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {7, 8},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Views with an id but no bound value still get fixed slots (9 to 11), so the base-class
        // constructor can receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.image_view, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.et_error, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.getValue()
            //         is viewModel.deviceName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
            // viewModel
            com.talraren.p406.wizard.devices.DevicesNameViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDeviceName = viewModel.deviceName;

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {

                    viewModelDeviceName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 progress include, 0x2 toolbar include, 0x4 visBlur, 0x8 isEdit, 0x10
     * deviceName, 0x20 the viewModel variable, 0x40 full refresh. Starting at -1 sets every bit,
     * so the first pass does everything.
     */
    private long mDirtyFlags = -1L;

    public DevicesNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-entry array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DevicesNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observed local fields, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[11]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            );
        // Clears the tags the layout placed on bound views; setRootTag then ties the root view to
        // this binding.
        this.animationView.setTag(null);
        this.etDeviceName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.mmin18.widget.RealtimeBlurView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setContainedBinding makes each include treat this binding as its parent.
        setContainedBinding(this.progressBar);
        this.rlImgView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // requestRebind schedules the first bind rather than running it inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 is part of every mask that
                // executeBindings tests, so this bit alone forces a full rebind. The includes hold
                // their own flags, so they are invalidated separately.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the includes are asked only when this
            // binding is clean.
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
        // 9 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask that reads from the view model, so all values derived from it
            // are re-read on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so that LiveData inside the included layouts is observed on the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one observed source to one dirty bit. Only fieldId 0 counts as a change;
        // other ids return false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also fires after the user types, via the inverse listener writing deviceName.
     */
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. Changes arriving during this pass therefore
        // set fresh bits and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        int viewModelIsEditGetValueViewGONEViewVISIBLE = 0;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        com.talraren.p406.wizard.devices.DevicesNameViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelIsEditGetValue = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = false;
        int viewModelIsEditGetValueViewVISIBLEViewGONE = 0;

        // 0x7c = 0x04|0x08|0x10|0x20|0x40: any LiveData change, a new view model or a full refresh
        // needs values read. Changes flagged only in the includes (0x1, 0x2) go straight to
        // rebinding those includes.
        if ((dirtyFlags & 0x7cL) != 0) {

                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visBlur
                            viewModelVisBlur = viewModel.visBlur;
                        }
                        // Observes the current visBlur LiveData as local field 2, replacing any
                        // earlier registration; null is passed when there is no view model.
                        updateLiveDataRegistration(2, viewModelVisBlur);

                        if (viewModelVisBlur != null) {
                            // read viewModel.visBlur.getValue()
                            viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                        }

                        // null counts as false
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // Example: visBlur holding null unboxes to false, giving View.GONE for
                        // mboundView5.
                        viewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEdit
                            viewModelIsEdit = viewModel.isEdit;
                        }
                        updateLiveDataRegistration(3, viewModelIsEdit);

                        if (viewModelIsEdit != null) {
                            // read viewModel.isEdit.getValue()
                            viewModelIsEditGetValue = viewModelIsEdit.getValue();
                        }

                        // null counts as false
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // isEdit drives two opposite visibilities. True shows mboundView2 and
                        // hides the progress include; false does the reverse.
                        viewModelIsEditGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelIsEditGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The hint drawable has no LiveData, so it refreshes only on a new view model or a
                // full refresh (0x60).
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceName
                            viewModelDeviceName = viewModel.deviceName;
                        }
                        updateLiveDataRegistration(4, viewModelDeviceName);

                        if (viewModelDeviceName != null) {
                            // read viewModel.deviceName.getValue()
                            viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter receives the raw Boolean, which may be null, not the unboxed value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView5.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Example: when only deviceName changes, the flags are 0x10. The masks 0x64, 0x68,
            // 0x60 and 0x40 all miss, so this text update is the only view write besides rebinding
            // the includes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher that feeds the inverse listener is installed only on a full refresh
            // (0x40). It is therefore attached once at start-up rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setVisibility(viewModelIsEditGetValueViewVISIBLEViewGONE);
            this.progressBar.getRoot().setVisibility(viewModelIsEditGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same view model object goes to both includes; their own passes run just below.
            this.progressBar.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlImgView, (android.graphics.drawable.Drawable) viewModelHintColor);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs pending bindings of the includes synchronously, after the parent has set their
        // variables in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
