/*
 * Binds a ForceUpdateViewModel's status LiveData to the force-update screen. The current
 * ForceUpdateStatus decides which of four FrameLayouts are visible and supplies the message text,
 * and the view model is handed on to the included step toolbar. Change sources set bits in
 * mDirtyFlags: 0x1 toolbar, 0x2 status value, 0x4 new view model, 0x8 full invalidation.
 * executeBindings takes and clears the bits, re-registers the LiveData in slot 1 and computes
 * visibilities, then runs the toolbar's own pending bindings. setLifecycleOwner is forwarded so
 * the toolbar follows the same owner.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.forceupdate.ForceUpdateStatus;
import com.talraren.p406.forceupdate.ForceUpdateViewModel;

public class ForceUpdateFragmentBindingImpl extends ForceUpdateFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, includes step_toolbar; its binding lands in slot 6 of the 12 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views with ids but no bound expressions take slots 7 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 7);
        sViewsWithIds.put(R.id.btn_retry, 8);
        sViewsWithIds.put(R.id.btn_check_updates, 9);
        sViewsWithIds.put(R.id.btn_not_now, 10);
        sViewsWithIds.put(R.id.btn_update, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Frames 2 to 5 have their visibility driven by the status: error, verify button, mandatory
     * hint and warning, in that order.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public ForceUpdateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ForceUpdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is the toolbar binding and 1 is the status LiveData, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.message.setTag(null);
        // Registers the included toolbar so its changes reach onFieldChange through slot 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xe and 0xc, so the next pass updates every frame,
                // the message and the toolbar's model; the toolbar is also invalidated itself.
                mDirtyFlags = 0x8L;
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
        // A pending change inside the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 matches the id used in notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.forceupdate.ForceUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.forceupdate.ForceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xe and 0xc, so a new model refreshes both the visibilities and the
            // toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is what LiveData observation follows; passing it to the toolbar
        // keeps the included binding in step.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatusLiveData((androidx.lifecycle.MutableLiveData<com.talraren.p406.forceupdate.ForceUpdateStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change, is handled; other field ids return false
            // and set no bit.
            case 0: {
                synchronized(this) {
                        // 0x1 is outside 0xe and 0xc, so a toolbar change skips every block below
                        // and only executeBindingsOn(toolbar) does work.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusLiveData(androidx.lifecycle.MutableLiveData<com.talraren.p406.forceupdate.ForceUpdateStatus> ViewModelStatusLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 lies inside 0xe, so visibilities and message are recomputed, but it
                        // is outside 0xc, so the toolbar is not handed the model again.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceUpdateViewModel viewModel = mViewModel;
        // These defaults hold when the model, its LiveData or its value is null: every flag false,
        // message null, so all four frames end up GONE.
        ForceUpdateStatus viewModelStatusLiveDataValue = null;
        boolean viewModelShowWarning = false;
        boolean viewModelMandatory = false;
        int viewModelErrorViewVisibleViewGone = 0;
        int viewModelShowVerifyBtnViewVisibleViewGone = 0;
        int viewModelShowWarningViewVisibleViewGone = 0;
        int viewModelMandatoryViewVisibleViewGone = 0;
        java.lang.String viewModelMessage = null;

        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<ForceUpdateStatus> viewModelStatusLiveData = null;
            boolean viewModelError = false;
            boolean viewModelWarning = false;
            boolean viewModelShowVerifyBtn = false;

            if (viewModel != null) {
                // read viewModel.statusLiveData
                viewModelStatusLiveData = viewModel.getStatusLiveData();
            }
            // Registers the current status LiveData in slot 1 so its value changes call
            // onChangeViewModelStatusLiveData; a different object or null replaces the earlier
            // registration.
            updateLiveDataRegistration(1, viewModelStatusLiveData);


            if (viewModelStatusLiveData != null) {
                // read viewModel.statusLiveData.getValue()
                viewModelStatusLiveDataValue = viewModelStatusLiveData.getValue();
            }


            if (viewModelStatusLiveDataValue != null) {
                // read viewModel.statusLiveData.getValue().isError()
                viewModelError = viewModelStatusLiveDataValue.isError();
                // read viewModel.statusLiveData.getValue().isWarning()
                viewModelWarning = viewModelStatusLiveDataValue.isWarning();
                // read viewModel.statusLiveData.getValue().getShowVerifyBtn()
                viewModelShowVerifyBtn = viewModelStatusLiveDataValue.getShowVerifyBtn();
                // read viewModel.statusLiveData.getValue().getMessage()
                viewModelMessage = viewModelStatusLiveDataValue.getMessage();
            }
            boolean viewModelErrorUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelError));
            viewModelShowWarning = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelWarning));
            boolean viewModelShowVerifyBtnUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelShowVerifyBtn));

            // Branch bits such as 0x100/0x200 are set only in the local copy, so they steer this
            // pass and never reach mDirtyFlags.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelErrorUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                // A true warning sets 0x20, which is the gate for reading isMandatory below.
                if(viewModelShowWarning) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowVerifyBtnUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read viewModel.statusLiveData.getValue().isError() ? View.VISIBLE : View.GONE
            viewModelErrorViewVisibleViewGone = ((viewModelErrorUnboxed) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.statusLiveData.getValue().getShowVerifyBtn() ? View.VISIBLE : View.GONE
            viewModelShowVerifyBtnViewVisibleViewGone = ((viewModelShowVerifyBtnUnboxed) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.statusLiveData.getValue().isWarning() ? View.VISIBLE : View.GONE
            viewModelShowWarningViewVisibleViewGone = ((viewModelShowWarning) ? (View.VISIBLE) : (View.GONE));
        }
        // isMandatory is read only when 0x20 was set in this pass, that is when the warning is
        // true; otherwise mandatory stays false.
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewModel.statusLiveData.getValue().isMandatory()
            viewModelMandatory = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelStatusLiveDataValue != null ? viewModelStatusLiveDataValue.isMandatory() : false));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the mandatory hint is only shown together with the warning
            if (!viewModelShowWarning) {
                viewModelMandatory = false;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelMandatory) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read isWarning() && isMandatory() ? View.VISIBLE : View.GONE
            viewModelMandatoryViewVisibleViewGone = ((viewModelMandatory) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: error false, verify false, warning true, mandatory true gives frames 2 and
            // 3 GONE and frames 4 and 5 VISIBLE.
            this.mboundView2.setVisibility(viewModelErrorViewVisibleViewGone);
            this.mboundView3.setVisibility(viewModelShowVerifyBtnViewVisibleViewGone);
            this.mboundView4.setVisibility(viewModelMandatoryViewVisibleViewGone);
            this.mboundView5.setVisibility(viewModelShowWarningViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.message, viewModelMessage);
        }
        // Mask 0xc means the toolbar receives the model only on a new model or a full
        // invalidation, not on status changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own views are
        // set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
