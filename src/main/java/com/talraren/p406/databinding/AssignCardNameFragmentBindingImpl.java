/*
 * Implements the assign-card-name binding. executeBindings pushes four LiveData values of
 * AssignCardNameViewModel into the views: visBlur drives the Lottie animation and the
 * RelativeLayout's visibility, mNewCardValue sets the edit text's hint, mNewCardName its text, and
 * mShowMessage the message's visibility. It also hands the view model to the included toolbar. A
 * text watcher writes edits of etDeviceName back into mNewCardName. setViewModel, invalidateAll
 * and onFieldChange set bits in mDirtyFlags, and each pass updates only the view groups whose
 * masks those bits hit.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class AssignCardNameFragmentBindingImpl extends AssignCardNameFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 message, 3
        // etDeviceName, 4 the RelativeLayout, 5 animationView, 6 the toolbar included inside slot
        // 1, and 7 and 8 the two blur views mapped by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] { com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurview, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private InverseBindingListener etDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every text change of etDeviceName through the watcher installed in
        // executeBindings. The text is stored in mNewCardName only when the view model and that
        // LiveData both exist; otherwise the edit never reaches the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNewCardName.getValue()
            //         is viewModel.mNewCardName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // localize variables for thread safety
            // viewModel.mNewCardName != null
            boolean viewModelMNewCardNameJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.devices.cards.AssignCardNameViewModel viewModel = mViewModel;
            // viewModel.mNewCardName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMNewCardName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMNewCardName = viewModel.getMNewCardName();

                viewModelMNewCardNameJavaLangObjectNull = (viewModelMNewCardName) != (null);
                if (viewModelMNewCardNameJavaLangObjectNull) {




                    // This notifies the observer on local field 3, which marks 0x8 and rebinds;
                    // TextViewBindingAdapter.setText skips text equal to what the view already
                    // shows, so the write does not feed back into the watcher.
                    viewModelMNewCardName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-update bits as listed in the flag mapping at the end, accessed only under the lock
     * on this. The field starts all-ones, and invalidateAll in the constructor then sets it to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public AssignCardNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssignCardNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields: 0 toolbar, 1 visBlur, 2 mNewCardValue, 3 mNewCardName and 4
        // mShowMessage, in the order onFieldChange switches on.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Clears the tags used to find these views during mapping, now that the views are held in
        // fields.
        this.animationView.setTag(null);
        this.etDeviceName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Makes the included toolbar a child binding so it follows this binding's rebinds.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x40 is set. Every mask in executeBindings contains 0x40,
                // so a full invalidate still reaches every view and reinstalls the text watcher.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or the toolbar still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 9 is the only one handled; other IDs return false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.AssignCardNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.AssignCardNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data mask (0x62, 0x64, 0x68, 0x70, 0x60), so a new view model
            // re-reads all four LiveData fields, re-registers their observers and updates the
            // toolbar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed source to its bit: 0 → 0x1, 1 → 0x2, 2 → 0x4, 3 → 0x8, 4 → 0x10.
        // Returning true schedules a rebind; an unknown ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMNewCardValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMNewCardName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMShowMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper below sets its bit only for fieldId 0 and returns false for any other field ID.
     * Bit 0x1 appears in no mask of executeBindings, but the toolbar is executed on every pass
     * regardless.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelMNewCardValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMNewCardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelMNewCardName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMNewCardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelMShowMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMShowMessage, int fieldId) {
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
        long dirtyFlags = 0;
        // The pending bits are taken and cleared together under the lock, so updates arriving
        // during this pass set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        // viewModel.mNewCardValue
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMNewCardValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mShowMessage.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMShowMessage = false;
        // viewModel.visBlur
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        // viewModel.visBlur.getValue()
        java.lang.Boolean viewModelVisBlurGetValue1 = null;
        // viewModel
        com.talraren.p406.wizard.devices.cards.AssignCardNameViewModel viewModel = mViewModel;
        // viewModel.mNewCardValue.getValue()
        java.lang.String viewModelMNewCardValueGetValue1 = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur1 = false;
        int viewModelShowMessageViewGONEViewVISIBLE = 0;
        // viewModel.mNewCardName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMNewCardName = null;
        // viewModel.mShowMessage
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMShowMessage = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mNewCardName.getValue()
        java.lang.String viewModelMNewCardNameGetValue1 = null;
        // viewModel.mShowMessage.getValue()
        java.lang.Boolean viewModelMShowMessageGetValue1 = null;


        // 0x62 = visBlur (0x2) | viewModel (0x20) | initial (0x40).
        if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }

            // Observes the current visBlur under local field 1, replacing any LiveData observed
            // there before; passing null stops observing.
            updateLiveDataRegistration(1, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue1 = viewModelVisBlur.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue1);
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x64 = mNewCardValue (0x4) | viewModel | initial. The value stays a raw String, null
        // when absent, and becomes the hint.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mNewCardValue
                    viewModelMNewCardValue = viewModel.getMNewCardValue();
                }

            updateLiveDataRegistration(2, viewModelMNewCardValue);


                if (viewModelMNewCardValue != null) {
                    // read viewModel.mNewCardValue.getValue()
                    viewModelMNewCardValueGetValue1 = viewModelMNewCardValue.getValue();
                }
        }
        // 0x68 = mNewCardName (0x8) | viewModel | initial; the value becomes the edit text's
        // content.
        if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mNewCardName
                    viewModelMNewCardName = viewModel.getMNewCardName();
                }

            updateLiveDataRegistration(3, viewModelMNewCardName);


                if (viewModelMNewCardName != null) {
                    // read viewModel.mNewCardName.getValue()
                    viewModelMNewCardNameGetValue1 = viewModelMNewCardName.getValue();
                }
        }
        // 0x70 = mShowMessage (0x10) | viewModel | initial. safeUnbox maps null to false, so a
        // missing value hides the message with View.GONE.
        if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mShowMessage
                    viewModelMShowMessage = viewModel.getMShowMessage();
                }

            updateLiveDataRegistration(4, viewModelMShowMessage);


                if (viewModelMShowMessage != null) {
                    // read viewModel.mShowMessage.getValue()
                    viewModelMShowMessageGetValue1 = viewModelMShowMessage.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mShowMessage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMShowMessage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMShowMessageGetValue1);
            if((dirtyFlags & 0x70L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMShowMessage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mShowMessage.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowMessageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The Lottie adapter receives the raw Boolean, which may be null, while the RelativeLayout
        // uses the unboxed value. For example, visBlur = true gives View.VISIBLE, and false or
        // null gives View.GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue1);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.etDeviceName.setHint(viewModelMNewCardValueGetValue1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // setText leaves the view untouched when its text already matches, so echoing the
            // model's value does not re-enter the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelMNewCardNameGetValue1);
        }
        // The text watcher is installed only on the initial pass (0x40); its three null callbacks
        // leave the inverse listener as the only reaction to edits.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        // Example: mShowMessage posts true, so onFieldChange(4, …, 0) sets 0x10. On the next pass
        // 0x10 & 0x70 != 0 while it misses 0x62, 0x64, 0x68 and 0x60, so only the message changes,
        // to VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {

            this.message.setVisibility(viewModelShowMessageViewGONEViewVISIBLE);
        }
        // 0x60 = viewModel | initial: the toolbar gets the view model only when it is replaced or
        // on a full invalidate.
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar binding runs its own pending work on every pass, after this binding's views.
        executeBindingsOn(toolbar);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel.mNewCardValue
        flag 3 (0x8L): viewModel.mNewCardName
        flag 4 (0x10L): viewModel.mShowMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.visBlur.getValue()?View.GONE:View.VISIBLE
        flag 8 (0x100L): viewModel.visBlur.getValue()?View.VISIBLE:View.GONE
        flag 9 (0x200L): viewModel.mShowMessage.getValue()?View.GONE:View.VISIBLE
        flag 10 (0x400L): viewModel.mShowMessage.getValue()?View.VISIBLE:View.GONE
    flag mapping end*/
}
