/*
 * Connects the options screen layout to an OptionsViewModel. The user name and app version
 * LiveData fill two text views, the isSwitching LiveData shows or hides a RelativeLayout, and the
 * view model is passed on to the included toolbar binding. Changes arrive through setViewModel,
 * setVariable or onFieldChange, and each of these only ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. The toolbar is a child binding that shares this binding's lifecycle
 * owner, invalidation and pending-binding checks.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class OptionsFragmentBindingImpl extends OptionsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * One bit per source of change, as in the flag mapping at the end. It starts as all ones, but
     * the constructor's invalidateAll replaces that with 0x20 before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Slot 4 of the 15-slot array, placed inside the root at slot 0, is inflated from
        // step_toolbar and becomes the toolbar child binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[]{"step_toolbar"},
            new int[]{4},
            new int[]{R.layout.step_toolbar});
        // Views found by resource id rather than by tag. The values 5 to 14 are the array slots
        // the constructor reads, so each id must map to the slot whose cast there matches its view
        // type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.btn_new_plant, 7);
        sViewsWithIds.put(R.id.btn_associate_plant, 8);
        sViewsWithIds.put(R.id.btn_manage_plant, 9);
        sViewsWithIds.put(R.id.btn_update_device, 10);
        sViewsWithIds.put(R.id.btn_logout, 11);
        sViewsWithIds.put(R.id.linearLayout5, 12);
        sViewsWithIds.put(R.id.privacy_policy, 13);
        sViewsWithIds.put(R.id.animation_view, 14);
    }

    public OptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array, so the private
        // constructor may read only indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields: the toolbar at id 0 and the three
        // LiveData values at ids 1 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[11]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views located by tag during mapping have that tag cleared here; views found only through
        // sViewsWithIds are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textView11.setTag(null);
        // Marks the toolbar binding as contained in this one; its bindings are then run from this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-invalidation bit, so every view gets a starting
        // value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask in executeBindings includes 0x20, so any
                // individual bits still pending add nothing.
                mDirtyFlags = 0x20L;
        }
        // The toolbar's views are not covered by this binding's flags, so it must be invalidated
        // on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a bit waits here or in the toolbar; the toolbar is asked only
            // when this binding's own flags are clear.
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
        // 9 is the same property id that setViewModel announces. A value of another type for id 9
        // fails the cast with a ClassCastException; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.home.OptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.home.OptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x10 bit re-reads and re-registers all three LiveData values and hands the model
            // to the toolbar. A null model clears both texts and hides mboundView3, because
            // safeUnbox(null) is false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's LiveData observers follow the same lifecycle as this
        // binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under. fieldId 0 means the whole
        // object changed, which for LiveData is every value update. Returning true makes the
        // caller schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSwitching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1 by itself. The bit only makes a pass
                    // run, and the toolbar is refreshed by executeBindingsOn in any case.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSwitching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSwitching, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A bit set by another thread after this point
            // lands in the cleared field and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGetValue = null;
        int viewModelIsSwitchingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwitching = null;
        com.talraren.p406.home.OptionsViewModel viewModel = mViewModel;
        java.lang.String viewModelAppVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.Boolean viewModelIsSwitchingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
        boolean viewModelIsSwitchingSafeUnbox = false;

        // 0x3e is every bit except the toolbar's. When only the toolbar changed, nothing is read
        // from the view model.
        if ((dirtyFlags & 0x3eL) != 0) {


                // 0x32 combines userName (0x2), viewModel (0x10) and all (0x20). Example: a new
                // user name sets 0x2; 0x2 & 0x32 passes while 0x2 & 0x34 and 0x2 & 0x38 are zero,
                // so only the user name text is refreshed.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                        // Registering under id 1 ties this LiveData to case 1 of onFieldChange.
                        // Passing null, when there is no model, drops any earlier registration
                        // under that id.
                        updateLiveDataRegistration(1, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.userName.getValue()
                            viewModelUserNameGetValue = viewModelUserName.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.appVersion
                            viewModelAppVersion = viewModel.getAppVersion();
                        }
                        // Same pattern under id 2, so appVersion updates arrive as case 2 and set
                        // 0x4.
                        updateLiveDataRegistration(2, viewModelAppVersion);


                        if (viewModelAppVersion != null) {
                            // read viewModel.appVersion.getValue()
                            viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSwitching
                            viewModelIsSwitching = viewModel.isSwitching();
                        }
                        // Registered under id 3; updates set 0x8, which selects only this block
                        // and the visibility call below.
                        updateLiveDataRegistration(3, viewModelIsSwitching);


                        if (viewModelIsSwitching != null) {
                            // read viewModel.isSwitching.getValue()
                            viewModelIsSwitchingGetValue = viewModelIsSwitching.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSwitching.getValue())
                        viewModelIsSwitchingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSwitchingGetValue);
                        if ((dirtyFlags & 0x38L) != 0) {
                            if (viewModelIsSwitchingSafeUnbox) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // A missing model, a missing LiveData or a null value all unbox to false,
                        // which gives GONE.
                        viewModelIsSwitchingViewVISIBLEViewGONE = viewModelIsSwitchingSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView3.setVisibility(viewModelIsSwitchingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, viewModelAppVersionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only on a new model or full invalidation. The toolbar receives the same model
            // object, which may be null.
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
        }
        // Runs the toolbar's pending bindings now, after it has received the model above, so both
        // layouts update in the same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.appVersion
        flag 3 (0x8L): viewModel.isSwitching
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
