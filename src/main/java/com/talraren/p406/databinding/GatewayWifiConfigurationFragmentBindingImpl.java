/*
 * Binds the Wi-Fi configuration screen's views to a GatewayWifiConfigurationViewModel and to two
 * included layouts, a step toolbar and a step progress layout. Setting the view model, or a change
 * in one of its four observed LiveData fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. The included bindings receive the same view model, lifecycle owner and
 * invalidation, and they run after this binding's own views.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GatewayWifiConfigurationFragmentBindingImpl extends GatewayWifiConfigurationFragmentBinding {

    /**
     * Places the two included layouts inside the root view at slot 0, with the toolbar binding
     * going to slot 7 and the progress layout binding to slot 8 of the 14-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 9 to 13 to views that have an id but no binding expression, so mapBindings can
     * still collect them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"step_toolbar", "step_progress_layout"}, new int[]{7, 8}, new int[]{com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.msg_instruction, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.rl_wifi_item_container, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_proceed_with_wifi, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.frame_without_wifi, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_proceed_without_wifi, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds one bit per source of change: 0x1 progress bar, 0x2 toolbar, 0x4 password flag, 0x8
     * signal level, 0x10 network info, 0x20 network name, 0x40 view model and 0x80 full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the inflated layout's 14 views and included bindings into one array and passes it
     * to the private constructor.
     */
    public GatewayWifiConfigurationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GatewayWifiConfigurationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed local fields, which are ids 0 to 5 in onFieldChange. Each
        // array index here must match the slot assigned in sIncludes or sViewsWithIds.
        super(bindingComponent, root, 6
                , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[11]
                , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.ivWifiLockedSignal.setTag(null);
        this.ivWifiSignal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.msgQuestion.setTag(null);
        // Registers the included bindings as children of this binding, so their rebind requests go
        // through the parent.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.tvNetworkInfo.setTag(null);
        this.tvNetworkName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone falls inside every mask that executeBindings
            // tests, so one full pass refreshes everything except the child-binding bits 0x1 and
            // 0x2.
            mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits. The
     * lock guards only this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 lies inside every view-model mask (0xc0, 0xc4, 0xc8, 0xd0, 0xe0). A new view
            // model therefore refreshes every text, icon and LiveData registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1:
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelIsWifiWithPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelWifiRssiLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelNetworkInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelNetworkName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 counts as a change. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsWifiWithPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWifiWithPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWifiRssiLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWifiRssiLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNetworkInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNetworkName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsWifiWithPasswordGet = false;
        java.lang.String tvNetworkInfoNetworkName = null;
        int dataViewRssiGetOror0 = 0;
        int viewModelIsWifiWithPasswordGetViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWifiWithPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWifiRssiLevel = null;
        int viewModelIsWifiWithPasswordGetViewINVISIBLEViewVISIBLE = 0;
        com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel viewModel = mViewModel;
        java.lang.String tvNetworkInfoNetworkNameJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkName = null;
        boolean viewModelIsWifiWithPasswordGet1 = false;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xfc covers every bit except the two included bindings. If only those are dirty, no view
        // model value is read and just the child bindings run at the end.
        if ((dirtyFlags & 0xfcL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelIsWifiWithPassword = viewModel.isWifiWithPassword;
                }
                // Re-registers local field 2 on the current LiveData, or stops observing when the
                // view model or its field is null. Later value changes then arrive in
                // onFieldChange.
                updateLiveDataRegistration(2, viewModelIsWifiWithPassword);
                if (viewModelIsWifiWithPassword != null) {
                    viewModelIsWifiWithPasswordGet = viewModelIsWifiWithPassword.getValue();
                }
                // safeUnbox turns a null Boolean into false. With no view model or no value, the
                // locked icon is invisible and the plain signal icon is visible.
                viewModelIsWifiWithPasswordGet1 = ViewDataBinding.safeUnbox(viewModelIsWifiWithPasswordGet);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelIsWifiWithPasswordGet1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // The locked icon is shown only for networks that need a password
                viewModelIsWifiWithPasswordGetViewVISIBLEViewINVISIBLE = viewModelIsWifiWithPasswordGet1 ? View.VISIBLE : View.INVISIBLE;
                // Gives the plain icon the opposite visibility, so exactly one of the two icons
                // shows. INVISIBLE keeps the hidden icon's space in the layout.
                viewModelIsWifiWithPasswordGetViewINVISIBLEViewVISIBLE = viewModelIsWifiWithPasswordGet1 ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelWifiRssiLevel = viewModel.wifiRssiLevel;
                }
                updateLiveDataRegistration(3, viewModelWifiRssiLevel);
                // A missing LiveData or a null value becomes level 0.
                dataViewRssiGetOror0 = ViewDataBinding.safeUnbox(viewModelWifiRssiLevel != null ? viewModelWifiRssiLevel.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelNetworkInfo = viewModel.networkInfo;
                }
                updateLiveDataRegistration(4, viewModelNetworkInfo);
                if (viewModelNetworkInfo != null) {
                    tvNetworkInfoNetworkName = viewModelNetworkInfo.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelNetworkName = viewModel.networkName;
                }
                updateLiveDataRegistration(5, viewModelNetworkName);
                if (viewModelNetworkName != null) {
                    tvNetworkInfoNetworkNameJavaLangObjectNull = viewModelNetworkName.getValue();
                }
            }
        }

        // Each block below writes only the views tied to its bits. For example, a networkName
        // change sets 0x20, which matches 0xe0 but not 0xc4, 0xc8, 0xd0 or 0xc0, so only
        // tvNetworkName gets new text.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.ivWifiLockedSignal.setVisibility(viewModelIsWifiWithPasswordGetViewVISIBLEViewINVISIBLE);
            this.ivWifiSignal.setVisibility(viewModelIsWifiWithPasswordGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both icons receive the same level, so whichever one is visible already shows the
            // current signal.
            com.talraren.p406.utils.DataBindingAdapters.wifiLockedRssiImage(this.ivWifiLockedSignal, dataViewRssiGetOror0);
            com.talraren.p406.utils.DataBindingAdapters.wifiRssiImage(this.ivWifiSignal, dataViewRssiGetOror0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // message gets only the hint background, while msgQuestion gets the message text.
            // These views and the included bindings change only for a new view model or a full
            // refresh.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgQuestion, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkInfo, tvNetworkInfoNetworkName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkName, tvNetworkInfoNetworkNameJavaLangObjectNull);
        }
        // Runs the included bindings last, so they see the view model just passed to them above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
