/*
 * Binds the firmware-check screen layout to its view model. It finds the views and the included
 * toolbar binding, observes two LiveData strings on the view model, copies their values into two
 * text views and hands the view model on to the toolbar. setViewModel, onFieldChange and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views that the set bits touch. The toolbar
 * binding is invalidated, given the lifecycle owner, checked for pending work and executed
 * together with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class EnergyLoadCheckFwFragmentBindingImpl extends EnergyLoadCheckFwFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are reserved, and the root in slot 0 includes the step_toolbar layout,
        // whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {R.layout.step_toolbar});
        // Views with ids go into slots 4 to 9, while slots 1 and 2 hold the two version text
        // views, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.btn_update_container, 7);
        sViewsWithIds.put(R.id.btn_update_fw, 8);
        sViewsWithIds.put(R.id.btn_update_later, 9);
    }

    private long mDirtyFlags = -1L;

    public EnergyLoadCheckFwFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EnergyLoadCheckFwFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observed local fields: the fwVersion LiveData (0), the toolbar
        // binding (1) and the fwRecentVersion LiveData (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.fwRecentVersion.setTag(null);
        this.fwVersion.setTag(null);
        this.mainContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit and appears in all three masks of
                // executeBindings, so every text view and the toolbar's view model are rebound.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately and flushed by
        // executeBindingsOn at the end of executeBindings.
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
        // Only variable id 9 is accepted, and any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model re-reads both LiveData fields and
            // is passed to the toolbar again.
            mDirtyFlags |= 0x8L;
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
        // localFieldId matches the slots passed to updateLiveDataRegistration (0 and 2) and the
        // toolbar slot (1), and an unknown id returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelFwRecentVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFwVersion, int fieldId) {
        // Only a change reported as BR._all sets the dirty bit; any other field id is ignored and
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
    private boolean onChangeViewModelFwRecentVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFwRecentVersion, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets bits again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFwRecentVersionGetValue = null;
        java.lang.String viewModelFwVersionGetValue = null;
        com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFwRecentVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFwVersion = null;

        // 0x1c is 0x4 | 0x8 | 0x10, meaning the recent-version LiveData changed, the view model
        // was replaced or everything was invalidated. A new value posted to fwVersion sets only
        // 0x1, so this block is skipped and only the fwVersion block runs.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.fwRecentVersion
                    viewModelFwRecentVersion = viewModel.getFwRecentVersion();
                }
                // Moves the slot-2 observer to the current LiveData, or clears it when the view
                // model is null, in which case the text below becomes null.
                updateLiveDataRegistration(2, viewModelFwRecentVersion);


                if (viewModelFwRecentVersion != null) {
                    // read viewModel.fwRecentVersion.getValue()
                    viewModelFwRecentVersionGetValue = viewModelFwRecentVersion.getValue();
                }
        }
        // 0x19 is 0x1 | 0x8 | 0x10, the same test for the current-version LiveData in slot 0.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fwVersion
                    viewModelFwVersion = viewModel.getFwVersion();
                }
                updateLiveDataRegistration(0, viewModelFwVersion);


                if (viewModelFwVersion != null) {
                    // read viewModel.fwVersion.getValue()
                    viewModelFwVersionGetValue = viewModelFwVersion.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fwRecentVersion, viewModelFwRecentVersionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fwVersion, viewModelFwVersionGetValue);
        }
        // 0x18 is 0x8 | 0x10, so the toolbar bit 0x2 never causes the view model to be passed
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, whatever bits were set, so pending toolbar work is always flushed.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fwVersion
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.fwRecentVersion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
