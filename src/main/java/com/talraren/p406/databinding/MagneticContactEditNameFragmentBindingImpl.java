/*
 * Binds a device-name editing screen to its view model. The view model's message, currentLength
 * and contactSpinName LiveData feed a message TextView and an edit text's text and maximum length.
 * An inverse listener writes what the user types back into contactSpinName. A bit mask records
 * which inputs changed: setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings takes and clears the mask, re-reads only the affected values, re-registers
 * observers and pushes the values into the views. The included toolbar binding receives the same
 * view model, lifecycle owner and invalidation, and its bindings run after the outer ones.
 */
package com.talraren.p406.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.BR;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEditNameViewModel;

public class MagneticContactEditNameFragmentBindingImpl extends MagneticContactEditNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots passed to mapBindings: 0 root, 1 message, 2
        // etDeviceName, 3 toolbar, 4 et_error.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes the step_toolbar layout, whose binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        // et_error has no bound expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.et_error, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.contactSpinName
            String textString = TextViewBindingAdapter.getTextString(etDeviceName);
            // If there is no view model or no contactSpinName LiveData, the edit is dropped and
            // nothing is stored. Otherwise setValue fires the LiveData observer, which sets bit
            // 0x8 and schedules a rebind that writes the same string back to the field.
            MagneticContactEditNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelContactSpinName = viewModel.getContactSpinName();
                if (viewModelContactSpinName != null) {
                    viewModelContactSpinName.setValue(textString);
                }
            }
        }
    };

    /**
     * Maps the inflated view tree into a five-element array, indexed by the slot numbers the
     * private constructor casts from.
     */
    public MagneticContactEditNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private MagneticContactEditNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots; it matches localFieldIds 0 to 3 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        // Tags used during mapping are cleared on the views this class binds directly.
        this.etDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registers the toolbar binding so that its change notifications arrive here under
        // localFieldId 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Queues the first full bind, so every view is filled before it is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet it is part of every mask tested in executeBindings: for
                // example, 0x20 & 0x31 = 0x20 is non-zero, so every branch runs. 0x20 on its own
                // also gates installing the text watcher.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own mask is non-zero or the nested toolbar still
        // has work.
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
        // Only variable id 9 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEditNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every value mask (0x31, 0x34, 0x38, 0x30), so a new view model re-reads
            // all three LiveData and moves the observers to them. 0x20 is not set here, so the
            // text watcher is not reinstalled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observers inside the toolbar binding follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldIds match the registration slots: 0 message, 1 toolbar, 2 currentLength, 3
        // contactSpinName. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelContactSpinName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests. The toolbar's own pending work runs
     * through executeBindingsOn instead.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSpinName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactSpinName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactSpinNameGetValue = null;
        java.lang.Integer viewModelCurrentLengthGetValue = null;
        android.text.SpannableString viewModelMessageGetValue = null;
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEditNameViewModel viewModel = mViewModel;
        java.lang.String viewModelContactSpinName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentLength = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSpinName1 = null;
        int viewModelCurrentLengthGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage1 = null;

        // 0x3d combines the message, currentLength, contactSpinName, view-model and invalidate-all
        // bits. It leaves out 0x2, so a toolbar-only change skips every read.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage1 = viewModel.getMessage();
                    }
                    // Moves slot 0's observer to the current message LiveData; when the view model
                    // or LiveData is null, the slot is left without a source.
                    updateLiveDataRegistration(0, viewModelMessage1);


                    if (viewModelMessage1 != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage1.getValue();
                    }
            }
            // Runs when currentLength changed (0x4), the view model changed (0x10) or everything
            // was invalidated (0x20).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLength
                        viewModelCurrentLength = viewModel.getCurrentLength();
                    }
                    // If the LiveData or its value is null, safeUnbox below yields 0 for the
                    // length.
                    updateLiveDataRegistration(2, viewModelCurrentLength);


                    if (viewModelCurrentLength != null) {
                        // read viewModel.currentLength.getValue()
                        viewModelCurrentLengthGetValue = viewModelCurrentLength.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentLength.getValue())
                    viewModelCurrentLengthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentLengthGetValue);
            }
            // Runs for a contactSpinName change (0x8), a new view model or a full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactSpinName
                        viewModelContactSpinName1 = viewModel.getContactSpinName();
                    }
                    updateLiveDataRegistration(3, viewModelContactSpinName1);


                    if (viewModelContactSpinName1 != null) {
                        // read viewModel.contactSpinName.getValue()
                        viewModelContactSpinName = viewModelContactSpinName1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives 0 whenever currentLength is missing or holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etDeviceName, viewModelCurrentLengthGetValueInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null view model or null LiveData passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelContactSpinName);
        }
        // The watcher is attached only on a 0x20 pass, which comes from invalidateAll. One watcher
        // therefore survives later view-model swaps, and each swap is read through mViewModel when
        // it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // The toolbar is handed the view model only when the view model was replaced or everything
        // was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after this binding's own, so the view model set
        // above is applied in the same frame.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.currentLength
        flag 3 (0x8L): viewModel.contactSpinName
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
