/*
 * Shows or hides four TextViews from four Boolean LiveData values of the view model, and passes
 * the view model on to the included step toolbar. Construction maps six slots (the root, four
 * TextViews, and the toolbar binding at 5) and calls invalidateAll. Changes arrive through
 * setViewModel, invalidateAll, and callbacks from observed fields routed by onFieldChange; each
 * sets a bit in mDirtyFlags and leads to a rebind. executeBindings then reads and clears the bits
 * and recomputes only the views whose mask matches. It re-registers each LiveData it reads, so
 * later changes come back through onFieldChange.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelperDeviceFunctionsFragmentBindingImpl extends HelperDeviceFunctionsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the step_toolbar include under the view at index 0 lands in slot 5, after the
        // TextViews in slots 1 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {5},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HelperDeviceFunctionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelperDeviceFunctionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 is the toolbar, and 1 to 4 are the isRadar, isDeviatore,
        // hasAccesses and hasEnergy LiveData, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidateAll bit, and it sits inside all five masks in
                // executeBindings (0x62, 0x64, 0x68, 0x70, 0x60), so a full pass rebinds every
                // view.
                mDirtyFlags = 0x40L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows it was not consumed.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.helper.HelperDeviceFunctionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.helper.HelperDeviceFunctionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model re-reads all four LiveData and
            // updates the toolbar.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that property 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner; LiveData registered in executeBindings is only observed
        // while a lifecycle owner is set.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to its own dirty bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10; an
        // unknown id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsRadar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDeviatore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasAccesses((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasEnergy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRadar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRadar, int fieldId) {
        // Only a BR._all notification sets bit 0x2 and returns true, which asks for a rebind; any
        // other field id is ignored.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviatore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviatore, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAccesses(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasAccesses, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEnergy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasEnergy, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel replaces
        // it meanwhile.
        com.talraren.p406.wizard.devices.helper.HelperDeviceFunctionsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRadar = null;
        // Mask 0x62 = isRadar (0x2) | view model (0x20) | invalidateAll (0x40), so the LiveData is
        // re-fetched when any of these changed.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelIsRadar = viewModel.isRadar();
            }
            // Re-registers local field 1 on the current LiveData, replacing any earlier one; with
            // no view model it passes null, so nothing stays observed.
            updateLiveDataRegistration(1, viewModelIsRadar);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviatore = null;
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelIsDeviatore = viewModel.isDeviatore();
            }
            updateLiveDataRegistration(2, viewModelIsDeviatore);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasAccesses = null;
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                viewModelHasAccesses = viewModel.getHasAccesses();
            }
            updateLiveDataRegistration(3, viewModelHasAccesses);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasEnergy = null;
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                viewModelHasEnergy = viewModel.getHasEnergy();
            }
            updateLiveDataRegistration(4, viewModelHasEnergy);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // safeUnbox maps a null Boolean to false, so a missing view model or unset value hides
            // the TextView with GONE, which takes no layout space.
            boolean isRadarValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRadar != null ? viewModelIsRadar.getValue() : null);
            this.mboundView1.setVisibility(isRadarValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            boolean isDeviatoreValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeviatore != null ? viewModelIsDeviatore.getValue() : null);
            this.mboundView2.setVisibility(isDeviatoreValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            boolean hasAccessesValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAccesses != null ? viewModelHasAccesses.getValue() : null);
            this.mboundView3.setVisibility(hasAccessesValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: a hasEnergy change sets only 0x10, which matches 0x70 but not 0x62, 0x64, 0x68
        // or 0x60, so only mboundView4 is updated.
        if ((dirtyFlags & 0x70L) != 0) {
            boolean hasEnergyValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEnergy != null ? viewModelHasEnergy.getValue() : null);
            this.mboundView4.setVisibility(hasEnergyValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only a view model change or full refresh (0x20 | 0x40) re-sends the view model to the
        // toolbar.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending pass after its view model is set, so it binds against the new
        // value.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isRadar
        flag 2 (0x4L): viewModel.isDeviatore
        flag 3 (0x8L): viewModel.hasAccesses
        flag 4 (0x10L): viewModel.hasEnergy
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
