/*
 * Binds the devices-functionality screen's layout to a DevicesFunctionalityViewModel. The
 * constructor maps the inflated views into fields, and executeBindings later pushes view-model
 * state into them. Observed LiveData values and the two included bindings report changes through
 * onFieldChange, which sets bits in mDirtyFlags; setViewModel and invalidateAll also set bits and
 * request a rebind. executeBindings snapshots and clears those bits and reads only the view-model
 * values the bits call for. It then sets loading visibility, the message background and the
 * message text, and runs the toolbar and progress-bar includes. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DevicesFunctionalityFragmentBindingImpl extends DevicesFunctionalityFragmentBinding {

    /**
     * Layout index 0, the root, holds two includes: the toolbar bound at slot 4 and the progress
     * layout at slot 5. The size 14 matches the number of binding slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Maps view ids to binding slots 6 to 13 so mapBindings can place views that carry an id
        // but no binding expression. Slots 1 to 3 are not listed here; the constructor clears
        // their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.ll_btn, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.rv_btn_list, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.ll_functionalities, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.rv_functionality_list, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.ll_secondary_btn, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.rv_secondary_btn_list, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.ll_secondary_functionalities, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.rv_secondary_functionality_list, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * mapBindings walks the root and fills a 14-slot array: 0 for the root, 1 to 3 for bound
     * views, 4 and 5 for the includes and 6 to 13 for id views. The private constructor then casts
     * those slots into fields.
     */
    public DevicesFunctionalityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DevicesFunctionalityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed as local field count gives one observer slot for each localFieldId handled
        // in onFieldChange (0 to 6). The slot order in this argument list must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 7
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
        // Tags on the bound views and the root are cleared after mapping. setRootTag then
        // associates this binding with the root view so it can be looked up from that view.
        this.animationView.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.message.setTag(null);
        this.paramsContainer.setTag(null);
        // Makes this binding the container of both includes, so their rebind requests are
        // forwarded here and they run from executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full rebind so the first frame reflects the view model, or the false
        // defaults when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 instead of OR-ing also replaces the field's all-ones start value. This
        // is enough because 0x100 is in every mask executeBindings tests for its own views (0x1fc,
        // 0x180, 0x1a0, 0x1dc). Bits 0x1 and 0x2 are not set here, so the includes are invalidated
        // separately just below.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include is dirty. Its own flags are read
        // under the same lock that the writers use.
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
        // Only variable id 9 is accepted, the same id that setViewModel notifies. Any other id
        // returns false so the caller can tell the variable was not set here, and a value of the
        // wrong type fails the cast with ClassCastException.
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
        // Bit 0x80 is in the masks 0x1fc, 0x180, 0x1a0 and 0x1dc, so a new view model recomputes
        // every value and re-registers each LiveData that gets read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // A null view model is accepted; executeBindings then treats every LiveData as absent and
        // unboxes each one to false.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner to both includes ties their LiveData observation to the same
        // lifecycle as this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under: 0 and 1 for the includes, and 2
        // to 6 for the LiveData fields passed to updateLiveDataRegistration with those same
        // numbers. Unknown slots return false and mark nothing.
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
            case 6 :
                return onChangeViewModelIsSmartVoiceSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the flag bit and returns true; other ids are ignored. Each of the seven
     * handlers follows this pattern, with its own bit from 0x1 up to 0x40.
     */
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
    /**
     * Bit 0x20 is in masks 0x1fc and 0x1a0 but not in 0x1dc. A change to the loading flag
     * therefore updates visibility and never recomputes the message text.
     */
    private boolean onChangeViewModelHideLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x1dc, so a change to this flag re-evaluates the whole message chain
     * from its first step.
     */
    private boolean onChangeViewModelIsSmartVoiceSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSmartVoiceSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another rebind instead of being wiped. Bits above 0x100 are only
        // ever set on this local copy, never on the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColorGet = null;
        int viewModelHideLoadingViewVISIBLEViewGONE = 0;
        int viewModelHideLoadingViewVISIBLEViewGONE1 = 0;
        boolean viewModelIsSmartVoiceSwitchGet = false;
        android.text.SpannableString viewModelMessage501 = null;
        boolean viewModelIsEnergyMeterGet = false;
        boolean viewModelIsThermoRegulationFuncsGet = false;
        java.lang.String viewModelMessageEnergyMeter = null;
        java.lang.String viewModelMessage = null;
        java.lang.CharSequence messageText = null;

        // Derived bits above 0x100 record which side of each boolean was taken, so later blocks
        // read only the LiveData their branch needs. The pairs are 0x2000/0x4000 for the smart
        // voice switch, 0x200/0x400 for the energy meter and 0x8000/0x10000 for thermoregulation.
        if ((dirtyFlags & 0x1fcL) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColorGet = viewModel.getHintColor();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideLoading = null;
                if (viewModel != null) {
                    // read viewModel.getHideLoading()
                    viewModelHideLoading = viewModel.getHideLoading();
                }
                // The registration is refreshed on every pass of this block, so the binding
                // follows a replaced LiveData instance. safeUnbox turns a null LiveData or a null
                // value into false.
                updateLiveDataRegistration(5, viewModelHideLoading);

                boolean viewModelHideLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideLoading != null ? viewModelHideLoading.getValue() : null);
                if(viewModelHideLoadingGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                // while loading is hidden the parameters are shown and the animation is gone
                viewModelHideLoadingViewVISIBLEViewGONE = ((viewModelHideLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelHideLoadingViewVISIBLEViewGONE1 = ((viewModelHideLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The message chain starts here. The smart voice flag is read when any flag in the
            // chain, the view model or invalidateAll changed, and its value decides whether the
            // energy meter flag is needed at all.
            if ((dirtyFlags & 0x1dcL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSmartVoiceSwitch = null;
                if (viewModel != null) {
                    // read viewModel.isSmartVoiceSwitch()
                    viewModelIsSmartVoiceSwitch = viewModel.isSmartVoiceSwitch();
                }
                updateLiveDataRegistration(6, viewModelIsSmartVoiceSwitch);

                viewModelIsSmartVoiceSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSmartVoiceSwitch != null ? viewModelIsSmartVoiceSwitch.getValue() : null);
                if(viewModelIsSmartVoiceSwitchGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // The energy meter is read only when the smart voice switch is false (0x2000). When the
        // switch is true (0x4000), only the 501 message is fetched, and the energy-meter LiveData
        // keeps whatever registration it already had.
        if ((dirtyFlags & 0x6000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage501()
                    viewModelMessage501 = viewModel.getMessage501();
                }
            }

            if ((dirtyFlags & 0x2000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnergyMeter = null;
                if (viewModel != null) {
                    // read viewModel.isEnergyMeter()
                    viewModelIsEnergyMeter = viewModel.isEnergyMeter();
                }
                updateLiveDataRegistration(4, viewModelIsEnergyMeter);

                viewModelIsEnergyMeterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnergyMeter != null ? viewModelIsEnergyMeter.getValue() : null);
                if(viewModelIsEnergyMeterGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Thermoregulation is read only when the energy meter is false (0x200). When the energy
        // meter is true (0x400), its own message is taken from the view model instead.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsThermoRegulationFuncs = null;
                if (viewModel != null) {
                    // read viewModel.isThermoRegulationFuncs()
                    viewModelIsThermoRegulationFuncs = viewModel.isThermoRegulationFuncs();
                }
                updateLiveDataRegistration(2, viewModelIsThermoRegulationFuncs);

                viewModelIsThermoRegulationFuncsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThermoRegulationFuncs != null ? viewModelIsThermoRegulationFuncs.getValue() : null);
                if(viewModelIsThermoRegulationFuncsGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
                // read viewModel.getMessageEnergyMeter()
                viewModelMessageEnergyMeter = viewModel.getMessageEnergyMeter();
            }
        }

        // Magnetic contact is read only when thermoregulation is false. It chooses between the
        // notification-configuration string and the general functionality string.
        if ((dirtyFlags & 0x8000L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMagneticContact = null;
            if (viewModel != null) {
                // read viewModel.isMagneticContact()
                viewModelIsMagneticContact = viewModel.isMagneticContact();
            }
            updateLiveDataRegistration(3, viewModelIsMagneticContact);

            boolean viewModelIsMagneticContactGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMagneticContact != null ? viewModelIsMagneticContact.getValue() : null);
            if(viewModelIsMagneticContactGet) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            viewModelMessage = this.message.getResources().getString(viewModelIsMagneticContactGet ? R.string.configure_device_notifications : R.string.devices_functionally_message);
        }

        // thermoregulation functions override the magnetic contact text
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModelIsThermoRegulationFuncsGet) {
                viewModelMessage = this.message.getResources().getString(R.string.device_thermoregolation_header_text);
            }
        }
        else {
            // Without 0x200, the energy meter was true or never read, so no fallback text is
            // needed.
            viewModelMessage = null;
        }

        // without an energy meter the fallback text is used
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!viewModelIsEnergyMeterGet) {
                viewModelMessageEnergyMeter = viewModelMessage;
            }
        }
        else {
            // This happens only when the energy meter was never read, which means the smart voice
            // switch is true and its 501 message wins.
            viewModelMessageEnergyMeter = null;
        }

        // Example: smart voice false, energy meter false, thermoregulation false and magnetic
        // contact true set bits 0x2000, 0x200, 0x8000 and 0x100000, so the text becomes
        // configure_device_notifications. A null view model reads every flag as false and ends at
        // devices_functionally_message.
        if ((dirtyFlags & 0x1dcL) != 0) {
            // read viewModel.isSmartVoiceSwitch().getValue() ? viewModel.message501 : viewModelMessageEnergyMeter
            messageText = ((viewModelIsSmartVoiceSwitchGet) ? (viewModelMessage501) : (viewModelMessageEnergyMeter));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Visibility depends only on hideLoading (mask 0x1a0), so it is applied separately
            // from the text.
            this.animationView.setVisibility(viewModelHideLoadingViewVISIBLEViewGONE1);
            this.paramsContainer.setVisibility(viewModelHideLoadingViewVISIBLEViewGONE);
        }
        // The background and the includes' view model are reset only when the view model or
        // invalidateAll changed, because the hint color is read as a plain value and is not
        // observed.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColorGet);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1dcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageText);
        }
        // The includes run their own pending bindings last, after they received the view model
        // above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
