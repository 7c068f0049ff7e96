/*
 * Binds the assign_function_fragment views to an AssignFunctionViewModel. Two Boolean LiveData
 * fields of the model drive the visibility of the control button and of a wrapper layout and feed
 * a Lottie adapter, and the model itself is forwarded to the included toolbar binding. All state
 * passes through one long of dirty bits: setViewModel and the LiveData callbacks OR bits in under
 * the object lock, and executeBindings takes and clears them, then touches only the views whose
 * bits are set. Changes only schedule a rebind; the views update when the base class later runs
 * pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AssignFunctionFragmentBindingImpl extends AssignFunctionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all. The single include sits under the root at slot 0,
        // and its step_toolbar binding is stored at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views with an id but no expression get slots 5 to 7, so mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.container, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_rename_scenario, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public AssignFunctionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the eight slots, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AssignFunctionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: slot 0 is the toolbar, slot 1 is visCheckDevice and
        // slot 2 is visBlur, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[1]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // These tags only marked views for mapBindings, so clearing them after mapping leaves each
        // tag free for other use.
        this.animationView.setTag(null);
        this.btnControlDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces a complete first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is needed, because every mask tested in executeBindings (0x1e,
                // 0x1a, 0x1c, 0x18) includes it, so all expressions are evaluated again. The field
                // starts as all ones, and the call in the constructor replaces that value with
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so a full refresh also covers the include.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any local bit is set or the toolbar still has work pending.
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
        // 9 is the id this binding uses for viewModel. Any other id returns false, so the caller
        // knows the value was not taken.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.AssignFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.AssignFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four masks, so a new model re-reads both LiveData fields and is
            // passed on to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding under the same id 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so that its own LiveData is observed.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration or set up for the
        // toolbar. A slot with no case returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisCheckDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the whole-object change id; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisCheckDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisCheckDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested only by mask 0x1a, so only the control button's visibility
                    // is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested by mask 0x1c, which covers the Lottie animation and
                    // mboundView2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while bindings run sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        com.talraren.p406.wizard.devices.AssignFunctionViewModel viewModel = mViewModel;
        int viewModelVisCheckDeviceViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisCheckDevice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelVisCheckDeviceGetValue = null;
        boolean viewModelVisCheckDeviceGetValueViewModelVisCheckDeviceGetValueViewGONEViewVISIBLE = false;
        boolean viewModelVisBlurGetValueViewModelVisBlurGetValueViewGONEViewVISIBLE = false;

        // 0x1e is the union of the two branch masks below, so when only the toolbar bit is set,
        // all model reads are skipped.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visCheckDevice
                        viewModelVisCheckDevice = viewModel.visCheckDevice;
                    }
                    // Moves the slot 1 observer to the current LiveData, or drops it when the
                    // model or its field is null.
                    updateLiveDataRegistration(1, viewModelVisCheckDevice);


                    if (viewModelVisCheckDevice != null) {
                        // read viewModel.visCheckDevice.getValue()
                        viewModelVisCheckDeviceGetValue = viewModelVisCheckDevice.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. For example, with a null model
                    // the value stays null, becomes false, and then yields View.GONE.
                    viewModelVisCheckDeviceGetValueViewModelVisCheckDeviceGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisCheckDeviceGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelVisCheckDeviceGetValueViewModelVisCheckDeviceGetValueViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // False gives GONE rather than INVISIBLE, so the hidden button takes no space.
                    viewModelVisCheckDeviceViewVISIBLEViewGONE = viewModelVisCheckDeviceGetValueViewModelVisCheckDeviceGetValueViewGONEViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    // Follows the same pattern as visCheckDevice, on observer slot 2.
                    updateLiveDataRegistration(2, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }

                    viewModelVisBlurGetValueViewModelVisBlurGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelVisBlurGetValueViewModelVisBlurGetValueViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelVisBlurViewVISIBLEViewGONE = viewModelVisBlurGetValueViewModelVisBlurGetValueViewGONEViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The animation adapter receives the raw Boolean, which may be null, while the wrapper
            // layout receives the unboxed result. A null value therefore hides mboundView2 and
            // passes null to the adapter.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView2.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.btnControlDevice.setVisibility(viewModelVisCheckDeviceViewVISIBLEViewGONE);
        }
        // Mask 0x18 only matches a new model or a full invalidation, so LiveData changes do not
        // re-send the model to the toolbar.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, so the include updates in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visCheckDevice
        flag 2 (0x4L): viewModel.visBlur
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.visCheckDevice.getValue()?View.VISIBLE:View.GONE
        flag 6 (0x40L): viewModel.visCheckDevice.getValue()?View.VISIBLE:View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue()?View.VISIBLE:View.GONE
        flag 8 (0x100L): viewModel.visBlur.getValue()?View.VISIBLE:View.GONE
    flag mapping end*/
}
