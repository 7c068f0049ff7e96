/*
 * Binds the firmware device-info screen's views to a DevicesFwOptionsDeviceInfoViewModel and to
 * two included layouts, a toolbar and a step progress bar. The constructor finds every view once
 * with mapBindings. After that, LiveData callbacks and setViewModel only OR bits into mDirtyFlags
 * and request a rebind. Later, executeBindings takes and clears those bits under the lock,
 * re-reads only the values whose masks match, re-registers observers, and writes text, visibility,
 * enabled state and backgrounds. Bits 0–9 track single fields, bit 10 a new view model and bit 11
 * a full invalidation, so either of the last two refreshes every expression. The included bindings
 * are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DevicesFwoptionsDeviceinfoFragmentBindingImpl extends DevicesFwoptionsDeviceinfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 19 slots. The view at slot 0, the root, holds the two includes,
        // which are stored at slots 12 and 13 and inflated from the listed layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {12, 13},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // Views that have an id but no binding expression are found by id and stored at slots
        // 14–18 of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur_view, 14);
        sViewsWithIds.put(R.id.menu_container, 15);
        sViewsWithIds.put(R.id.btn_verify, 16);
        sViewsWithIds.put(R.id.btn_verify_friendship, 17);
        sViewsWithIds.put(R.id.blur, 18);
    }
    /**
     * These views receive expression results in executeBindings but are not passed to the base
     * class, so only this class holds them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout loadingContainer;
    @NonNull
    private final android.widget.LinearLayout rowContainer;
    @NonNull
    private final android.widget.TextView tvDeviceName;
    @NonNull
    private final android.widget.TextView tvEnvironment;
    @NonNull
    private final android.widget.TextView tvGroupName;

    public DevicesFwoptionsDeviceinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 19-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DevicesFwoptionsDeviceinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable fields and matches ids 0–9 in onFieldChange.
        // Slots 12 and 13 hold the include bindings, not raw views.
        super(bindingComponent, root, 10
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[18]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[16]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[13]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[12]
            );
        // Each bound view's tag is cleared once it has been located.
        this.animationView.setTag(null);
        this.btnUpdateFw.setTag(null);
        this.headerContainer.setTag(null);
        this.llGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.RelativeLayout) bindings[10];
        this.loadingContainer.setTag(null);
        this.rowContainer = (android.widget.LinearLayout) bindings[4];
        this.rowContainer.setTag(null);
        this.tvDeviceName = (android.widget.TextView) bindings[5];
        this.tvDeviceName.setTag(null);
        this.tvEnvironment = (android.widget.TextView) bindings[6];
        this.tvEnvironment.setTag(null);
        this.tvGroupName = (android.widget.TextView) bindings[8];
        this.tvGroupName.setTag(null);
        this.message.setTag(null);
        this.messageSubheader.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass. This call overwrites the all-ones initial value of
        // mDirtyFlags with flag 11 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 11 is enough by itself: every mask that guards a view model read includes
                // 0x800. The fwVersion read is guarded by a branch flag, and that flag is set
                // under 0xd01, which also includes 0x800.
                mDirtyFlags = 0x800L;
        }
        // The includes keep their own dirty flags, so each must be invalidated on its own.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use. The result is true if this
        // binding or either include has unprocessed changes.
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
        // 9 is the id that setViewModel passes to notifyPropertyChanged. Any other id is ignored
        // and reported as not set.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel ViewModel) {
        // The field is assigned before flag 10 is raised, so the next pass reads every field from
        // the new object and moves the LiveData observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so that their LiveData observation uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0
        // fwVersion, 3 fwVersionSubheader, and 4–9 the other LiveData fields. Ids 1 and 2 belong
        // to the included bindings. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelFwVersionSubheader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowGroup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAmbientName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelGroupsName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelFwUpdateEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFwVersion, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and no rebind follows.
        // Every handler below works the same way, each setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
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
    private boolean onChangeViewModelFwVersionSubheader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFwVersionSubheader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGroup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmbientName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmbientName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupsName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFwUpdateEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFwUpdateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null. Text becomes null and
        // booleans become false, so the group row is hidden and the update button is disabled.
        java.lang.String viewModelFwVersionSubheaderGetValue = null;
        boolean viewModelShowGroupGetValueBoolean = false;
        int viewModelShowGroupGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAmbientNameGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFwVersionGetValue = null;
        boolean isLoading = false;
        java.lang.String viewModelGroupsNameGetValue = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelFwUpdateEnabledGetValueBoolean = false;
        java.lang.String messageStringVerifyUpgrade = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFwVersionSubheader = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowGroup = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmbientName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFwVersion = null;
        // mViewModel is read once, so the whole pass works on a single view model even if
        // setViewModel runs meanwhile.
        com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupsName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFwUpdateEnabled = null;

        // 0xc08 is flag 3 (fwVersionSubheader), flag 10 (new view model) and flag 11
        // (invalidateAll) combined. Each later block follows the same pattern with its own bit.
        if ((dirtyFlags & 0xc08L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fwVersionSubheader
                    viewModelFwVersionSubheader = viewModel.getFwVersionSubheader();
                }
                // Re-registering under id 3 each pass links later changes of the current LiveData
                // back to onChangeViewModelFwVersionSubheader.
                updateLiveDataRegistration(3, viewModelFwVersionSubheader);


                if (viewModelFwVersionSubheader != null) {
                    // read viewModel.fwVersionSubheader.getValue()
                    viewModelFwVersionSubheaderGetValue = viewModelFwVersionSubheader.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showGroup
                    viewModelShowGroup = viewModel.getShowGroup();
                }
                updateLiveDataRegistration(4, viewModelShowGroup);


                // safeUnbox turns a null Boolean into false, so a missing value results in
                // View.GONE for llGroup.
                if (viewModelShowGroup != null) {
                    // read viewModel.showGroup.getValue()
                    viewModelShowGroupGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGroup.getValue());
                }
            // Flags 16 and 17 record which branch was taken. They are set only on the local copy.
            if((dirtyFlags & 0xc10L) != 0) {
                if(viewModelShowGroupGetValueBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.showGroup.getValue() ? View.VISIBLE:View.GONE
                viewModelShowGroupGetValueViewVISIBLEViewGONE = ((viewModelShowGroupGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc20L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ambientName
                    viewModelAmbientName = viewModel.getAmbientName();
                }
                updateLiveDataRegistration(5, viewModelAmbientName);


                if (viewModelAmbientName != null) {
                    // read viewModel.ambientName.getValue()
                    viewModelAmbientNameGetValue = viewModelAmbientName.getValue();
                }
        }
        // hintColor comes from a plain getter, not from LiveData. It is re-read only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                updateLiveDataRegistration(6, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.getValue()
                    viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                }
        }
        // 0xd01 adds flag 0 (fwVersion) to the isLoading mask because the message text depends on
        // both values, so a fwVersion change re-evaluates isLoading too.
        if ((dirtyFlags & 0xd01L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(8, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read viewModel.isLoading.getValue()
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Flags 12–15 record the visibility branches. Flags 12 and 14 mean not loading;
                // flags 13 and 15 mean loading.
                if((dirtyFlags & 0xd00L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            // Flag 18 (0x40000) is set only when not loading, and it gates the fwVersion read
            // below. When isLoading is false, fwVersion is read and registered under id 0 and
            // message shows it. When isLoading is true, fwVersion is not read.
            if((dirtyFlags & 0xd01L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                // read viewModel.isLoading.getValue() ? View.VISIBLE:View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isLoading.getValue() ? View.GONE:View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupsName
                    viewModelGroupsName = viewModel.getGroupsName();
                }
                updateLiveDataRegistration(7, viewModelGroupsName);


                if (viewModelGroupsName != null) {
                    // read viewModel.groupsName.getValue()
                    viewModelGroupsNameGetValue = viewModelGroupsName.getValue();
                }
        }
        // 0xe00 is fwUpdateEnabled (flag 9) plus flags 10 and 11. A null value unboxes to false,
        // which disables btnUpdateFw.
        if ((dirtyFlags & 0xe00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fwUpdateEnabled
                    viewModelFwUpdateEnabled = viewModel.getFwUpdateEnabled();
                }
                updateLiveDataRegistration(9, viewModelFwUpdateEnabled);


                if (viewModelFwUpdateEnabled != null) {
                    // read viewModel.fwUpdateEnabled.getValue()
                    viewModelFwUpdateEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFwUpdateEnabled.getValue());
                }
        }
        // Tests the branch flag set just above rather than a field flag, so fwVersion is read only
        // when the message will show it.
        if ((dirtyFlags & 0x40000L) != 0) {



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

        if ((dirtyFlags & 0xd01L) != 0) {

            // While loading, the message_verify_upgrade string replaces the version. When not
            // loading, the value read above stays, which is null if the view model or its LiveData
            // is null.
            if (isLoading) {
                // read @string/message_verify_upgrade
                messageStringVerifyUpgrade = message.getResources().getString(R.string.message_verify_upgrade);
                viewModelFwVersionGetValue = messageStringVerifyUpgrade;
            }
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // Passes the boxed value, which may be null, rather than the unboxed isLoading.
                com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelIsLoadingGetValue);
            // Loading shows loadingContainer and hides rowContainer and messageSubheader; not
            // loading reverses all three.
            this.loadingContainer.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.rowContainer.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.messageSubheader.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.btnUpdateFw.setEnabled(viewModelFwUpdateEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The header and the subheader get the same hintColor drawable, and both includes
            // receive this same view model object.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerContainer, viewModelHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageSubheader, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.llGroup.setVisibility(viewModelShowGroupGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnvironment, viewModelAmbientNameGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, viewModelGroupsNameGetValue);
        }
        if ((dirtyFlags & 0xd01L) != 0) {

            // Uses the 0xd01 mask, the same one under which the loading or version text was
            // chosen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelFwVersionGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageSubheader, viewModelFwVersionSubheaderGetValue);
        }
        // The includes are flushed after this binding's views are written, which applies the view
        // model just handed to them.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fwVersion
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.fwVersionSubheader
        flag 4 (0x10L): viewModel.showGroup
        flag 5 (0x20L): viewModel.ambientName
        flag 6 (0x40L): viewModel.deviceName
        flag 7 (0x80L): viewModel.groupsName
        flag 8 (0x100L): viewModel.isLoading
        flag 9 (0x200L): viewModel.fwUpdateEnabled
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGroup.getValue()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGroup.getValue()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? @string/message_verify_upgrade : viewModel.fwVersion.getValue()
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? @string/message_verify_upgrade : viewModel.fwVersion.getValue()
    flag mapping end*/
}
