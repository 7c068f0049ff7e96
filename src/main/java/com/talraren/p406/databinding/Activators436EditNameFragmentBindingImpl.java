/*
 * Connects an edit-name layout to its view model in both directions. The view model's name
 * LiveData fills the device-name edit text, and what the user types flows back into that same
 * LiveData. A message LiveData fills a text view, and the view model is handed on to an included
 * toolbar binding. Changes arrive through setViewModel, the observed-field callbacks or
 * invalidateAll; each ORs a bit into mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step, refreshes only the views
 * whose bits are set, then runs the toolbar's own pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class Activators436EditNameFragmentBindingImpl extends Activators436EditNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array built by mapBindings; slot 3 under the root view
        // (index 0) is filled by the included toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {R.layout.step_toolbar});
        // The error text view is mapped to bindings slot 4 through its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_error, 4);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activatorName.getValue()
            //         is viewModel.activatorName.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // viewModel.activatorName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivatorName = null;
            // viewModel
            com.talraren.p406.wizard.devices.activators436.Activators436EditNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activatorName != null
            boolean viewModelActivatorNameJavaLangObjectNull = false;



            // With no view model, or a view model whose activatorName is null, the typed text is
            // dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivatorName = viewModel.getActivatorName();

                viewModelActivatorNameJavaLangObjectNull = (viewModelActivatorName) != (null);
                if (viewModelActivatorNameJavaLangObjectNull) {




                    // Writing the LiveData fires its observer, which sets dirty bit 0x1 and
                    // schedules the edit text to be rebound from this value.
                    viewModelActivatorName.setValue(((java.lang.String) text));
                }
            }
        }
    };

    /**
     * Bits are 0x1 name LiveData, 0x2 message LiveData, 0x4 toolbar, 0x8 view model and 0x10 full
     * refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll sets
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Activators436EditNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 covers bindings indices 0 to 4 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Activators436EditNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, ids 0 to 2, which onFieldChange dispatches.
        super(bindingComponent, root, 3
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.etDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registering the toolbar as a contained binding lets its changes report back here as
        // field 2.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first full bind, so the text watcher is attached and every view is filled
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask tested in executeBindings,
                // so the other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, because its bindings run only through executeBindingsOn
        // at the end of executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // bits are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.activators436.Activators436EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.activators436.Activators436EditNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, executeBindings re-reads both LiveData values (0x8 is in
            // both 0x19 and 0x1a) and passes the view model to the toolbar (0x18). It skips
            // reattaching the text watcher, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings observe with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateLiveDataRegistration slots, and 2 matches the toolbar's
        // contained-binding slot; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivatorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivatorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivatorName, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; other ids return false and set
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the bind set fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActivatorNameGetValue = null;
        android.text.SpannableString viewModelMessageGetValue = null;
        com.talraren.p406.wizard.devices.activators436.Activators436EditNameViewModel viewModel = mViewModel;

        // 0x1b joins the name, message, view-model and full-refresh bits, so a toolbar-only change
        // (0x4) skips every LiveData read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.activatorName
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivatorName = null;
                    if (viewModel != null) {
                        viewModelActivatorName = viewModel.getActivatorName();
                    }
                    // Moves observer slot 0 onto the current LiveData, so after a view model swap
                    // the old one stops triggering rebinds; passing null leaves the slot
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelActivatorName);


                    // A null LiveData leaves the text null, and that null is still written into
                    // the edit text below.
                    if (viewModelActivatorName != null) {
                        // read viewModel.activatorName.getValue()
                        viewModelActivatorNameGetValue = viewModelActivatorName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.message
                    androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
                    if (viewModel != null) {
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Same re-registration for slot 1, which tracks the message LiveData.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelActivatorNameGetValue);
        }
        // Runs only on a full refresh, so the inverse listener is registered once per
        // invalidateAll rather than on every name change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Example: a name change alone (0x1) skips this block, since 0x1 & 0x18 is 0.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs after the view model has been passed, so the toolbar binds with the current one.
        executeBindingsOn(toolbar);
    }
}
