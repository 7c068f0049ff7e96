/*
 * Keeps the dialog layout's views in step with a DevicesFunctionalityViewModel. Every change
 * arrives as a bit in mDirtyFlags: setViewModel, invalidateAll and the LiveData callbacks routed
 * through onFieldChange each set a bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and recomputes only what those bits affect. It reads four Boolean
 * LiveData values, observing each only when its branch of the message choice needs it, and sets
 * the animation and container visibility, the message background and the message text. The
 * included toolbar and progress layouts get the same view model, lifecycle owner and invalidation.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel;

public class DevicesFunctionalityDialogFragmentBindingImpl extends DevicesFunctionalityDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots. Slot 0 is the root, whose includes step_toolbar and
        // step_progress_layout fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views found by id fill slots 6 to 13. Slots 1 to 3 have no entry here and are filled by
        // mapBindings from the inflated tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_btn, 6);
        sViewsWithIds.put(R.id.rv_btn_list, 7);
        sViewsWithIds.put(R.id.ll_functionalities, 8);
        sViewsWithIds.put(R.id.rv_functionality_list, 9);
        sViewsWithIds.put(R.id.ll_secondary_btn, 10);
        sViewsWithIds.put(R.id.rv_secondary_btn_list, 11);
        sViewsWithIds.put(R.id.ll_secondary_functionalities, 12);
        sViewsWithIds.put(R.id.rv_secondary_functionality_list, 13);
    }
    /**
     * The layout root from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesFunctionalityDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DevicesFunctionalityDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable sources and matches onFieldChange cases 0 to 5. Each
        // array slot is cast to the type of its base-class field.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // The root and the views from slots 1 to 3 have their tags reset to null once captured.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.paramsContainer.setTag(null);
        // Marks the included bindings as contained in this one before the first rebind.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full pass. With no view model set yet, every view-model read is
        // skipped on null and each Boolean falls back to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every non-branch mask tested in executeBindings, so the next
                // pass recomputes every value. The included bindings are invalidated as well so
                // they redraw in that pass too.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has dirty bits. The lock
        // guards only the read of this binding's own flags.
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
        // Only variable id 9, the same id that setViewModel passes to notifyPropertyChanged, is
        // accepted. Any other id returns false, so the caller knows nothing was set.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in each view-model mask (0xc0, 0xdc and 0xe0), so a new view model
            // re-reads every property, not only the ones that changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe their LiveData on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (2 to 5), or 0 and 1 for
        // the included bindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsThermoRegulationFuncs((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMagneticContact((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEnergyMeter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHideLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding progressBar, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and causes no
        // rebind. The five handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsThermoRegulationFuncs(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsThermoRegulationFuncs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMagneticContact(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMagneticContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnergyMeter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnergyMeter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A change that lands during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicesFunctionalityViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageEnergyMeter = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsThermoRegulationFuncs = null;
        java.lang.String viewModelMessageEnergyMeterJavaLangStringViewModelDeviceThermoRegulationHeaderTextAndroidStringDeviceThermoregolationHeaderText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnergyMeter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMagneticContact = null;
        boolean viewModelIsEnergyMeterJavaLangBooleanFalse = false;
        boolean viewModelHideLoadingJavaLangBooleanFalse = false;
        boolean viewModelIsThermoRegulationFuncsJavaLangBooleanFalse = false;
        int viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean viewModelIsMagneticContactJavaLangBooleanFalse = false;
        int viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewGONEViewGONEViewVISIBLE = 0;
        java.lang.String viewModelIsMagneticContactMessageJavaLangStringViewModelDeviceMagneticContactActivationTextAndroidStringDeviceFunctionalityTextViewModelIsMagneticContactTrueDeviceThermoregulationTextVersattronTextWhiteLabel = null;

        // 0xfc covers the four LiveData bits, the view model and the full rebind. A change flagged
        // only on the toolbar or progress bar skips every recomputation here and reaches only
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0xfcL) != 0) {


            if ((dirtyFlags & 0xc0L) != 0) {
                // hintColor is a plain property, re-read only when the view model is replaced or
                // everything is invalidated.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
            }


            // 0xdc adds the thermo-regulation and magnetic-contact bits to the energy-meter bit. A
            // change to either of those can alter the message only after the energy-meter value
            // has chosen its branch again.
            if (((dirtyFlags & 0xdcL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isEnergyMeter
                    viewModelIsEnergyMeter = viewModel.isEnergyMeter();
                }
                // Observes the current LiveData at slot 4, replacing any earlier registration
                // there, so its later changes come back through onFieldChange.
                updateLiveDataRegistration(4, viewModelIsEnergyMeter);


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData counts as false.
                if (viewModelIsEnergyMeter != null) {
                    // read viewModel.isEnergyMeter.getValue()
                    viewModelIsEnergyMeterJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsEnergyMeter.getValue());
                }
            if((dirtyFlags & 0xdcL) != 0) {
                // Records the chosen branch: 0x200 when the energy-meter flag is true, 0x100 when
                // it is false. Only the inputs of that branch are read below.
                if(viewModelIsEnergyMeterJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }


            if (((dirtyFlags & 0xe0L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.hideLoading
                    viewModelHideLoading = viewModel.getHideLoading();
                }
                updateLiveDataRegistration(5, viewModelHideLoading);


                if (viewModelHideLoading != null) {
                    // read viewModel.hideLoading.getValue()
                    viewModelHideLoadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelHideLoading.getValue());
                }
            if((dirtyFlags & 0xe0L) != 0) {
                // Example: an unset hideLoading unboxes to false, which makes the parameter
                // container GONE and the animation VISIBLE.
                if(viewModelHideLoadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.hideLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewVISIBLEViewVISIBLEViewGONE = ((viewModelHideLoadingJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.hideLoading.getValue() ? View.GONE : View.VISIBLE
                viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewGONEViewGONEViewVISIBLE = ((viewModelHideLoadingJavaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0x100 and 0x200 are set only inside the energy-meter block above, so this block runs
        // only on passes that re-evaluated that flag.
        if ((dirtyFlags & 0x300L) != 0) {


            if (((dirtyFlags & 0x100L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isThermoRegulationFuncs
                    viewModelIsThermoRegulationFuncs = viewModel.isThermoRegulationFuncs();
                }
                // isThermoRegulationFuncs is read and observed only when the energy-meter flag is
                // false, since only then can it affect the message.
                updateLiveDataRegistration(2, viewModelIsThermoRegulationFuncs);


                if (viewModelIsThermoRegulationFuncs != null) {
                    // read viewModel.isThermoRegulationFuncs.getValue()
                    viewModelIsThermoRegulationFuncsJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsThermoRegulationFuncs.getValue());
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(viewModelIsThermoRegulationFuncsJavaLangBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            }

            // messageEnergyMeter is read only when the energy-meter flag is true, because that is
            // the only case in which it is shown.
            if ((dirtyFlags & 0x200L) != 0) {



            if (viewModel != null) {
                // read viewModel.messageEnergyMeter
                viewModelMessageEnergyMeter = viewModel.getMessageEnergyMeter();
            }
            }
        }
        // 0x1000 is set only when the thermo-regulation flag is false, so magnetic contact is read
        // and observed only at the end of that chain.
        if ((dirtyFlags & 0x1000L) != 0) {

        if (((dirtyFlags & 0x1000L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isMagneticContact
                    viewModelIsMagneticContact = viewModel.isMagneticContact();
                }
                updateLiveDataRegistration(3, viewModelIsMagneticContact);


                if (viewModelIsMagneticContact != null) {
                    // read viewModel.isMagneticContact.getValue()
                    viewModelIsMagneticContactJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsMagneticContact.getValue());
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelIsMagneticContactJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.isMagneticContact.getValue() ? @string/configure_device_notifications : @string/devices_functionally_message
                viewModelIsMagneticContactMessageJavaLangStringViewModelDeviceMagneticContactActivationTextAndroidStringDeviceFunctionalityTextViewModelIsMagneticContactTrueDeviceThermoregulationTextVersattronTextWhiteLabel = ((viewModelIsMagneticContactJavaLangBooleanFalse) ? (message.getResources().getString(R.string.configure_device_notifications)) : (message.getResources().getString(R.string.devices_functionally_message)));
            }
        }
        // Example: with the energy meter false, thermo-regulation false and magnetic contact true,
        // the message is the configure_device_notifications string. With thermo-regulation true
        // the header text wins, and the magnetic-contact message is never computed.
        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.isThermoRegulationFuncs ? @string/device_thermoregolation_header_text : the magnetic contact message
                viewModelMessageEnergyMeterJavaLangStringViewModelDeviceThermoRegulationHeaderTextAndroidStringDeviceThermoregolationHeaderText = ((viewModelIsThermoRegulationFuncsJavaLangBooleanFalse) ? (message.getResources().getString(R.string.device_thermoregolation_header_text)) : (viewModelIsMagneticContactMessageJavaLangStringViewModelDeviceMagneticContactActivationTextAndroidStringDeviceFunctionalityTextViewModelIsMagneticContactTrueDeviceThermoregulationTextVersattronTextWhiteLabel));
        }



        if ((dirtyFlags & 0xe0L) != 0) {

            // Both values come from the same hideLoading value, so the animation and the parameter
            // container always have opposite visibility.
            this.animationView.setVisibility(viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewGONEViewGONEViewVISIBLE);
            this.paramsContainer.setVisibility(viewModelHideLoadingJavaLangBooleanFalseViewModelHideLoadingJavaLangBooleanTrueViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The included bindings receive the same view model object, so they re-bind whenever
            // it is replaced.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdcL) != 0) {

            // When the energy-meter flag is true, the view model's own message is shown. Otherwise
            // the text is the string chosen by the thermo-regulation and magnetic-contact chain.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, ((viewModelIsEnergyMeterJavaLangBooleanFalse) ? (viewModelMessageEnergyMeter) : (viewModelMessageEnergyMeterJavaLangStringViewModelDeviceThermoRegulationHeaderTextAndroidStringDeviceThermoregolationHeaderText)));
        }
        // Runs the pending bindings of the included layouts after this binding's own, in the same
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag bits: 0x1 progressBar, 0x2 toolbar, 0x4 viewModel.isThermoRegulationFuncs,
    // 0x8 viewModel.isMagneticContact, 0x10 viewModel.isEnergyMeter, 0x20 viewModel.hideLoading,
    // 0x40 viewModel, 0x80 full rebind; higher bits select branches of the conditional expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
