/*
 * Binds the detail layout's three action buttons to the view model. Each button's enabled state
 * follows a Boolean LiveData (renameEnabled, timezoneEnabled, deleteEnabled), and the view model
 * is also passed to the included toolbar. Changes are tracked as bits in one long guarded by
 * synchronized(this): 0x1 timezone, 0x2 toolbar, 0x4 rename, 0x8 delete, 0x10 view model and 0x20
 * full refresh. LiveData callbacks, setViewModel and invalidateAll set these bits. executeBindings
 * takes and clears them, rereads only the LiveData whose own bit or a shared bit is set, and
 * updates just those buttons.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class PlantsManagementDetailFragmentBindingImpl extends PlantsManagementDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Has seven slots: root 0, rename 1, timezone 2, delete 3, the included step_toolbar
        // binding 4, and, found by id, the menu container 5 and message 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 5);
        sViewsWithIds.put(R.id.message, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlantsManagementDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlantsManagementDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed local fields, matching onFieldChange: 0 timezoneEnabled, 1
        // toolbar, 2 renameEnabled and 3 deleteEnabled. btnDelete comes from index 3, not 1.
        super(bindingComponent, root, 4
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[1]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // These tags let mapBindings find the three buttons, and they are cleared once the buttons
        // are held in fields.
        this.btnDelete.setTag(null);
        this.btnRename.setTag(null);
        this.btnTimezone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // A full refresh on construction sets each button's enabled state on the first pass.
        invalidateAll();
    }

    /**
     * 0x20 is in every button mask (0x31, 0x34, 0x38) and in 0x30, so a full refresh rereads all
     * three LiveData and rebinds the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 9 is handled, through setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-button mask, so a new view model makes the next pass reread all
            // three LiveData and re-register observers on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each index maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Unknown indexes
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimezoneEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRenameEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDeleteEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers, reacts only to fieldId 0 and otherwise returns false without
     * setting a bit.
     */
    private boolean onChangeViewModelTimezoneEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTimezoneEnabled, int fieldId) {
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
    private boolean onChangeViewModelRenameEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRenameEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeleteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step lets changes made during this pass
        // queue up for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimezoneEnabled = null;
        java.lang.Boolean viewModelTimezoneEnabledGetValue = null;
        boolean safeUnboxViewModelTimezoneEnabledGetValue = false;
        com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelRenameEnabledGetValue = null;
        boolean safeUnboxViewModelRenameEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeleteEnabled = null;
        java.lang.Boolean viewModelDeleteEnabledGetValue = null;
        boolean safeUnboxViewModelDeleteEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRenameEnabled = null;

        // 0x3d is every bit except the toolbar's 0x2, so a toolbar-only change reads no LiveData
        // and only runs executeBindingsOn.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: timezoneEnabled posts a value and onFieldChange(0, ..., 0) sets 0x1. Here
            // 0x1 & 0x31 is nonzero while 0x1 & 0x34 and 0x1 & 0x38 are zero, so only the timezone
            // button is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timezoneEnabled
                        viewModelTimezoneEnabled = viewModel.getTimezoneEnabled();
                    }
                    // Points local field 0 at the current LiveData. When the view model is null
                    // this passes null, and the earlier observer is dropped.
                    updateLiveDataRegistration(0, viewModelTimezoneEnabled);


                    if (viewModelTimezoneEnabled != null) {
                        // read viewModel.timezoneEnabled.getValue()
                        viewModelTimezoneEnabledGetValue = viewModelTimezoneEnabled.getValue();
                    }
                    // safeUnbox maps a null view model, LiveData or value to false, which leaves
                    // the button disabled.
                    safeUnboxViewModelTimezoneEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimezoneEnabledGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.renameEnabled
                        viewModelRenameEnabled = viewModel.getRenameEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelRenameEnabled);


                    if (viewModelRenameEnabled != null) {
                        // read viewModel.renameEnabled.getValue()
                        viewModelRenameEnabledGetValue = viewModelRenameEnabled.getValue();
                    }
                    safeUnboxViewModelRenameEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRenameEnabledGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteEnabled
                        viewModelDeleteEnabled = viewModel.getDeleteEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelDeleteEnabled);


                    if (viewModelDeleteEnabled != null) {
                        // read viewModel.deleteEnabled.getValue()
                        viewModelDeleteEnabledGetValue = viewModelDeleteEnabled.getValue();
                    }
                    safeUnboxViewModelDeleteEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteEnabledGetValue);
            }
        }
        // Each setter uses the same mask as its read block, so a button is written only when its
        // value was freshly computed.
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnDelete.setEnabled(safeUnboxViewModelDeleteEnabledGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.btnRename.setEnabled(safeUnboxViewModelRenameEnabledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.btnTimezone.setEnabled(safeUnboxViewModelTimezoneEnabledGetValue);
        }
        // 0x30 holds only the view model and full-refresh bits, so LiveData changes never pass the
        // view model to the toolbar again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's own pending bindings run last, after it has received any new view model
        // above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
