/*
 * Concrete binding for configure_keys_device_fragment. It drives the message text and background,
 * and the visibility of a RelativeLayout plus a Lottie animation from the view model's visBlur
 * LiveData. It also wires a click handler and forwards the view model to the toolbar, progress and
 * key-box child bindings. Setters, onFieldChange callbacks and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes the bits,
 * applies only the groups they select, and ends by running each child's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are also passed on to the three children.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfigureKeysDeviceFragmentBindingImpl extends ConfigureKeysDeviceFragmentBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots in all. Slot 1, the ConstraintLayout, hosts the step_toolbar and
        // step_progress_layout includes at slots 7 and 8; slot 3, a FrameLayout, hosts
        // configure_key_box_unique at slot 9. mapBindings stores the child binding rather than its
        // root view in those slots, which is why the constructor casts them to binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"step_toolbar", "step_progress_layout"}
            , new int[] {7, 8}
            , new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sIncludes.setIncludes(3
            , new String[] {"configure_key_box_unique"}
            , new int[] {9}
            , new int[] {com.talraren.p406.R.layout.configure_key_box_unique});
        // These id-only views have no expressions: blurview, linear_do_not_show_anymore and blur
        // sit at slots 10, 11 and 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurview, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.linear_do_not_show_anymore, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Bits: 0x1 progressBar, 0x2 toolbar, 0x4 key box, 0x8 visBlur value, 0x10 view model
     * replaced, 0x20 full refresh. The value -1 marks everything dirty until invalidateAll sets
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public ConfigureKeysDeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConfigureKeysDeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching the cases of onFieldChange: 0 progressBar, 1
        // toolbar, 2 key box, 3 visBlur.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            );
        this.animationView.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed to this
        // binding and handled in its pass.
        setContainedBinding(this.configureKeyBoxUniqueLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        this.radioButtonPlantTutorial.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback34 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback34 exists, so the full-refresh pass it schedules can attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every group in executeBindings, including the click listener,
                // which no other bit sets.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so the next pass redraws them through
        // executeBindingsOn even if the view model is unchanged.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        configureKeyBoxUniqueLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any child still has unconsumed work.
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
        if (configureKeyBoxUniqueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "viewModel" variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.ConfigureKeysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.ConfigureKeysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 selects the message, the child view models and the visBlur registration, but
            // not the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child. LiveData registrations here and in the children
        // are observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        configureKeyBoxUniqueLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the registration was made under, so each case casts to the type
        // registered in that slot. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeConfigureKeyBoxUniqueLayout((com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only the catch-all BR._all id marks this dirty; a change to any specific property
        // returns false.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigureKeyBoxUniqueLayout(com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding ConfigureKeyBoxUniqueLayout, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        // Sets 0x8, which lies inside the 0x38 mask but outside 0x30. A new visBlur value
        // therefore reruns the visibility and animation bindings but not the message or the
        // children.
        if (fieldId == com.talraren.p406.BR._all) {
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
        // Defaults for a null view model: GONE, null drawable and text, and no LiveData.
        int viewModelVisBlurViewVISIBLEViewModelVisBlurViewViewGONE = 0;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.devices.ConfigureKeysViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurViewModelGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewModelGetValue = false;

        // 0x38 covers visBlur (0x8), view model (0x10) and full refresh (0x20). 0x30 drops the
        // visBlur bit, so a change in the LiveData value alone skips the message and the children.
        if ((dirtyFlags & 0x38L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visBlur
                            viewModelVisBlur = viewModel.getVisBlur();
                        }
                        // Moves the observer for field slot 3 to the current LiveData, or drops
                        // the old registration when viewModel or its visBlur is null. Doing this
                        // on every pass in this group lets a replaced view model's LiveData take
                        // over slot 3.
                        updateLiveDataRegistration(3, viewModelVisBlur);


                        if (viewModelVisBlur != null) {
                            // read viewModel.visBlur.getValue()
                            viewModelVisBlurViewModelGetValue = viewModelVisBlur.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurViewModelGetValue);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewModelGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurViewModelGetValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisBlurViewVISIBLEViewModelVisBlurViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Example: visBlur holding true makes mboundView5 VISIBLE and passes Boolean.TRUE to
        // playAnimationLottie. A null LiveData or a null value gives GONE and passes null, because
        // the adapter receives the unconverted Boolean.
        if ((dirtyFlags & 0x38L) != 0) {
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurViewModelGetValue);
            this.mboundView5.setVisibility(viewModelVisBlurViewVISIBLEViewModelVisBlurViewViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The children receive the same view model; their own passes run through
            // executeBindingsOn below.
            this.configureKeyBoxUniqueLayout.setViewModel(viewModel);
            // getHintColor supplies a Drawable that becomes the message background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.radioButtonPlantTutorial.setOnClickListener(mCallback34);
        }
        // Runs each child's pending bindings now, in this order, so the children are updated in
        // the same pass as the parent.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
        executeBindingsOn(configureKeyBoxUniqueLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.devices.ConfigureKeysViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not read, because mCallback34 with id 1 is the only callback routed here.
        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTellMeHowClick();
        }
    }
}
