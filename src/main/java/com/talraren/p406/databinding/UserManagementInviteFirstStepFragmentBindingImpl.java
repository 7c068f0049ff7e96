/*
 * Keeps the invite first-step screen in sync with its view model. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags, and requestRebind schedules the work. executeBindings
 * takes and clears those bits, reads only the model values whose bits are set, then pushes them to
 * the views and the two included bindings. Each LiveData read is registered under local field id
 * 1, 3, 4 or 5, so a later change returns through onFieldChange and marks its own bit. Bits 0x80
 * and 0x40 reach every branch.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class UserManagementInviteFirstStepFragmentBindingImpl extends UserManagementInviteFirstStepFragmentBinding {

    /**
     * Describes the two included layouts and their slot indices in the bindings array that
     * mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 matches the array size given to mapBindings: slots 0 to 5 hold the root and the views
        // read by index, 6 and 7 hold the includes, and 8 to 10 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit directly under slot 0, the root, and land in slots 6 and 7, which the
        // constructor casts to the toolbar and progress bar bindings.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views that have ids but no expressions are located by id and stored in slots 8, 9 and
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_invite, 8);
        sViewsWithIds.put(R.id.btn_transfer, 9);
        sViewsWithIds.put(R.id.blur, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container whose visibility follows visBlur; it is held here because the base class
     * exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public UserManagementInviteFirstStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 11-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserManagementInviteFirstStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable slots, matching the localFieldIds 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Clears the tags on the views taken by index, registers the included bindings as children
        // of this one, and finally marks everything dirty so the first executeBindings pass fills
        // every view.
        this.animationView.setTag(null);
        this.btnAdmin.setTag(null);
        this.btnInstallerAccess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, which is part of every mask tested in executeBindings, so
                // all views are rewritten; the included bindings are invalidated separately
                // because this flag does not cover them.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if either included binding still has work
            // of its own.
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
        // Variable id 9 is the same id that setViewModel announces through notifyPropertyChanged;
        // any other id is ignored and reported with false, and a value of the wrong type fails the
        // cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepViewModel ViewModel) {
        // The model is stored before bit 0x40 is marked so the rebind reads the new one; 0x40 lies
        // in every branch mask. For example, setting null makes the blur container and installer
        // button GONE, disables btnAdmin and clears the message text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings so they observe with this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which observed object changed; ids 1, 3, 4 and 5 match the slots
        // passed to updateLiveDataRegistration in executeBindings, and any other id returns false,
        // meaning nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAdminEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsInstallerAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Bit 0x2 is tested only by the 0xc2 masks, so a change to message rewrites just the
        // message text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdminEnabled, int fieldId) {
        // Bit 0x8 reaches only the 0xc8 branches, so a change re-reads adminEnabled and updates
        // only btnAdmin's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        // Bit 0x10 reaches the 0xd0 branches, which drive both the lottie animation and the
        // container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstallerAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInstallerAllowed, int fieldId) {
        // Bit 0x20 reaches only the 0xe0 branches, which set the installer button's visibility.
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
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        int viewModelIsInstallerAllowedViewVISIBLEViewGONE = 0;
        boolean viewModelAdminEnabledSafeUnbox = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = false;
        boolean viewModelIsInstallerAllowedGetValueNotNull = false;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelIsInstallerAllowedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdminEnabled = null;
        java.lang.Boolean viewModelAdminEnabledGetValue = null;
        // The model is read once so every branch in this pass uses the same one, even if
        // setViewModel runs meanwhile.
        com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInstallerAllowed = null;

        // 0xfa is the union of the branch masks below; bits 0x1 and 0x4 from the included bindings
        // are left out because executeBindingsOn handles those at the end.
        if ((dirtyFlags & 0xfaL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Called even with a null LiveData, so whatever slot 1 observed before is
                    // replaced when the model or its field is gone.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adminEnabled
                        viewModelAdminEnabled = viewModel.getAdminEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelAdminEnabled);


                    // A null LiveData or a null value unboxes to false, which leaves btnAdmin
                    // disabled.
                    if (viewModelAdminEnabled != null) {
                        // read viewModel.adminEnabled.getValue()
                        viewModelAdminEnabledGetValue = viewModelAdminEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.adminEnabled.getValue())
                    viewModelAdminEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdminEnabledGetValue);
            }
            // For example, visBlur holding true gives VISIBLE for mboundView4, while false, null
            // or a missing LiveData gives GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    updateLiveDataRegistration(4, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hintColor comes from a plain getter, not LiveData, so it is re-read only when the
            // model changes (0x40) or everything is invalidated (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
            // The button is shown whenever the LiveData holds any value, true or false alike; only
            // a missing LiveData or a null value hides it.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInstallerAllowed
                        viewModelIsInstallerAllowed = viewModel.isInstallerAllowed();
                    }
                    updateLiveDataRegistration(5, viewModelIsInstallerAllowed);


                    if (viewModelIsInstallerAllowed != null) {
                        // read viewModel.isInstallerAllowed.getValue()
                        viewModelIsInstallerAllowedGetValue = viewModelIsInstallerAllowed.getValue();
                    }


                    // read viewModel.isInstallerAllowed.getValue() != null
                    viewModelIsInstallerAllowedGetValueNotNull = viewModelIsInstallerAllowedGetValue != null;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsInstallerAllowedGetValueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isInstallerAllowed.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelIsInstallerAllowedViewVISIBLEViewGONE = ((viewModelIsInstallerAllowedGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter receives the raw Boolean, which may be null, while the container
            // receives the unboxed VISIBLE or GONE value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnAdmin.setEnabled(viewModelAdminEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnInstallerAccess.setVisibility(viewModelIsInstallerAllowedViewVISIBLEViewGONE);
        }
        // The included bindings receive this model only when the model itself changes or
        // everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null message, from a missing model or an empty LiveData, is passed to the text
            // adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Runs any pending work in the included bindings within this same pass, after their view
        // models were set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.adminEnabled
        flag 4 (0x10L): viewModel.visBlur
        flag 5 (0x20L): viewModel.isInstallerAllowed
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isInstallerAllowed.getValue() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isInstallerAllowed.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
