/*
 * Binds the card-name edit layout to an EditCardNameViewModel in both directions. newCardName
 * fills the edit text, newCardValue becomes its hint, and visBlur runs a Lottie animation and
 * shows or hides a RelativeLayout. A text watcher sends each edit back into newCardName. Changes
 * are recorded as bits in mDirtyFlags, and executeBindings later applies only the views whose bits
 * are set, then runs the toolbar include's pending bindings.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.EditCardNameViewModel;

public class EditCardNameFragmentBindingImpl extends EditCardNameFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes a 9-slot view array in which slot 1 hosts the step_toolbar include at slot 5;
        // blurview, message and blur are found by id at slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"step_toolbar"}, new int[]{5}, new int[]{R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }

    // Two-way binding: copies the edited text back into viewModel.newCardName
    private InverseBindingListener etDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the model or its newCardName LiveData is null, the typed text is not stored
            // anywhere beyond the view.
            String etDeviceNameText = TextViewBindingAdapter.getTextString(etDeviceName);
            EditCardNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewCardName = viewModel.getNewCardName();
                if (viewModelNewCardName != null) {
                    // Setting the value fires onFieldChange for slot 3, which sets bit 0x8. The
                    // next pass writes the same text back, and TextViewBindingAdapter.setText
                    // skips text whose content is unchanged, so the cursor is not reset and no
                    // loop forms.
                    viewModelNewCardName.setValue(etDeviceNameText);
                }
            }
        }
    };

    private final FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Starts at -1 so every bit is set; invalidateAll in the constructor then replaces it with
     * 0x20.
     */
    private long mDirtyFlags = -1;

    public EditCardNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditCardNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the observed objects toolbar, visBlur, newCardValue and newCardName, which
        // are ids 0 to 3 in onFieldChange. message is found by id here, so it gets no bound value.
        super(bindingComponent, root, 4, (com.airbnb.lottie.LottieAnimationView) bindings[4], (com.github.mmin18.widget.RealtimeBlurView) bindings[8], (com.github.mmin18.widget.RealtimeBlurView) bindings[6], (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[2], (android.widget.TextView) bindings[7], (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]);
        this.animationView.setTag(null);
        this.etDeviceName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links the included toolbar binding so that its changes arrive at onFieldChange as id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit in the 0x20 mask that installs the text watcher, so a full
            // invalidation is what attaches it; it also lies in every other mask.
            mDirtyFlags = 32L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.EditCardNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.EditCardNameViewModel ViewModel) {
        // Bit 0x10 lies in the 0x32, 0x34, 0x38 and 0x30 masks but not in the 0x20 mask. A new
        // model therefore rebinds text, hint, panel and toolbar and moves all three LiveData
        // registrations, without installing the watcher again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded because LiveData observation, both here and in the toolbar
        // include, depends on it.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its own bit and returns true only for fieldId 0, which makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewCardValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewCardName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in 0x32 among the apply masks, so a visBlur change updates just the
     * animation and the panel.
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in 0x34, so a newCardValue change rebinds just the hint.
     */
    private boolean onChangeViewModelNewCardValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewCardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies only in 0x38, so a newCardName change rebinds just the edit text.
     */
    private boolean onChangeViewModelNewCardName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewCardName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewCardValueAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewCardNameAndroidxLifecycleMutableLiveDataJavaLangString = null;
        java.lang.String viewModelNewCardValueGetValueJavaLangObjectTextViewGetTextString = null;
        java.lang.Boolean viewModelVisBlurGetValueJavaLangObjectBoolean = null;
        java.lang.String viewModelNewCardNameGetValueJavaLangObjectTextViewGetTextString = null;
        boolean viewModelVisBlurGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        com.talraren.p406.wizard.devices.cards.EditCardNameViewModel viewModel = mViewModel;
        // 0x3e covers every bit except the toolbar's 0x1, so a pass caused only by the toolbar
        // skips all model reads.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Moves observation on slot 1 to the current visBlur; a null model passes null
                    // and drops the earlier observation.
                    updateLiveDataRegistration(1, viewModelVisBlur);

                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValueJavaLangObjectBoolean = viewModelVisBlur.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValueJavaLangObjectBoolean);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelVisBlurGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE = ((viewModelVisBlurGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newCardValue
                        viewModelNewCardValueAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getNewCardValue();
                    }
                    // Observes newCardValue on slot 2 so later changes to its value set bit 0x4.
                    updateLiveDataRegistration(2, viewModelNewCardValueAndroidxLifecycleMutableLiveDataJavaLangString);

                    if (viewModelNewCardValueAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.newCardValue.getValue()
                        viewModelNewCardValueGetValueJavaLangObjectTextViewGetTextString = viewModelNewCardValueAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newCardName
                        viewModelNewCardNameAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getNewCardName();
                    }
                    // Observes newCardName on slot 3; this is also the LiveData that the inverse
                    // listener writes into.
                    updateLiveDataRegistration(3, viewModelNewCardNameAndroidxLifecycleMutableLiveDataJavaLangString);

                    if (viewModelNewCardNameAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.newCardName.getValue()
                        viewModelNewCardNameGetValueJavaLangObjectTextViewGetTextString = viewModelNewCardNameAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the raw Boolean, which may be null, while the visibility uses safeUnbox,
            // which turns null into false and so GONE.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValueJavaLangObjectBoolean);
            this.mboundView3.setVisibility(viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The hint is null when the model, the LiveData or its value is null.
            this.etDeviceName.setHint(viewModelNewCardValueGetValueJavaLangObjectTextViewGetTextString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // For example, typing "Hall" stores "Hall" through the watcher, and this line then
            // receives "Hall" again and leaves the text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelNewCardNameGetValueJavaLangObjectTextViewGetTextString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change listener is given; it calls etDeviceNameandroidTextAttrChanged
            // after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The toolbar include gets the same model object, and gets null when none is set.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after its model is set in this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel.newCardValue
        flag 3 (0x8L): viewModel.newCardName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue()? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue()? View.VISIBLE : View.GONE
    flag mapping end*/
}
