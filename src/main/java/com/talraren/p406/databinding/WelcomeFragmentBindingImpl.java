/*
 * Builds the welcome binding from slot tables and keeps textView8 and the included toolbar in step
 * with the view model. It reserves two observable local fields: slot 0 is the toolbar binding and
 * slot 1 is the view model's appVersion LiveData. Setting the view model, a change in appVersion,
 * a toolbar change or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits and uses masks to decide which updates to run,
 * and it always finishes by running the toolbar's pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the include entry puts the step_toolbar layout in slot 2 under the
        // root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id; slot 1, textView8, has no id entry and is found through
        // its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.textView9, 3);
        sViewsWithIds.put(R.id.menu_container, 4);
        sViewsWithIds.put(R.id.btn_create, 5);
        sViewsWithIds.put(R.id.btn_associate, 6);
        sViewsWithIds.put(R.id.btn_manage_plant, 7);
        sViewsWithIds.put(R.id.btn_update_device, 8);
        sViewsWithIds.put(R.id.btn_logout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WelcomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array; an included layout's slot holds its binding object
        // rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WelcomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the toolbar (field 0) and viewModel.appVersion (field
        // 1).
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView8.setTag(null);
        // Registers the toolbar as a child binding so that its changes report back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is covered by both masks in executeBindings (0xe and 0xc), so every update
                // runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh reaches its views.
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
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id that setViewModel announces; any other id is reported as not handled
        // by returning false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.welcome.WelcomeFragmentViewModel_A001) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.welcome.WelcomeFragmentViewModel_A001 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit matches both masks, so the next pass re-reads appVersion and also passes
            // the model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included toolbar observes its LiveData under the same
        // lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the contained toolbar binding registered in the constructor.
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                // Field 1 is the LiveData registered through updateLiveDataRegistration(1, ...) in
                // executeBindings.
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the toolbar dirty (0x1) and returns true; other ids leave the
            // flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; the 0x2 bit makes the next pass re-read the text without
            // pushing the model to the toolbar, since 0x2 & 0xc is 0.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so changes that arrive during this pass set
        // fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
        java.lang.String viewModelAppVersionGetValue = null;
        com.talraren.p406.welcome.WelcomeFragmentViewModel_A001 viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: a changed appVersion, a new view model or a full invalidate. A
        // flags value of 0x1 alone skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.appVersion;
                }
                // Registering null when there is no view model stops observing the previously held
                // LiveData, and textView8 then gets null text.
                updateLiveDataRegistration(1, viewModelAppVersion);

                if (viewModelAppVersion != null) {
                    // read viewModel.appVersion.getValue()
                    viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelAppVersionGetValue);
        }
        // 0xc is 0x4 | 0x8, so the toolbar only receives the model when the model itself changed
        // or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, including the case where only the toolbar bit 0x1 was set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.appVersion
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
