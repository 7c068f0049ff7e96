/*
 * Connects the views of a step-based verification layout to a VerifyPlantViewModel and keeps them
 * in step with its LiveData values. Each observed LiveData, and each of the two included layouts,
 * owns one slot number and one bit in a long dirty mask. Change callbacks only set bits.
 * executeBindings later reads the mask, recomputes just the affected values, and writes them to
 * the views. The view model itself sets bit 0x10000 and a full invalidation sets bit 0x20000.
 * Every recompute mask includes both bits, so either one refreshes every expression and every
 * LiveData registration.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.Utils;

/**
 * Holds the view model reference inherited from VerifyPlantFragmentBinding and drives the two
 * included child bindings, toolbar and progressBar. It forwards invalidation, pending-binding
 * checks, lifecycle owner and the view model to both children.
 */
public class VerifyPlantFragmentBindingImpl extends VerifyPlantFragmentBinding  {

    /**
     * Describes the two included layouts, step_toolbar and step_progress_layout, nested under the
     * root view at index 0, so mapBindings can create their child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression, so mapBindings can still find them for the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 34 to match the bindings array length passed to mapBindings: indexes 0 to 18 are
        // tagged views, 19 and 20 are the includes, and 21 to 33 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The toolbar include lands in bindings[19] and the progress include in bindings[20]; the
        // constructor casts those entries to StepToolbarBinding and StepProgressLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {19, 20},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // Ids 21 to 33 continue right after the two include slots, so each view in the layout gets
        // a distinct array index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_verify_node, 21);
        sViewsWithIds.put(R.id.tv_verify_node, 22);
        sViewsWithIds.put(R.id.tv_verify_command, 23);
        sViewsWithIds.put(R.id.tv_verify_cloud, 24);
        sViewsWithIds.put(R.id.tv_verify_card_coherence_title, 25);
        sViewsWithIds.put(R.id.iv_verify_global_log, 26);
        sViewsWithIds.put(R.id.tv_verify_global_log, 27);
        sViewsWithIds.put(R.id.tv_verify_global_log_subtitle, 28);
        sViewsWithIds.put(R.id.iv_verify_device_log, 29);
        sViewsWithIds.put(R.id.tv_verify_device_log, 30);
        sViewsWithIds.put(R.id.tv_verify_device_log_subtitle, 31);
        sViewsWithIds.put(R.id.tv_identify_card, 32);
        sViewsWithIds.put(R.id.tv_identify_card_subtitle, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Only the root layout and this LinearLayout are kept here; every other view is exposed
     * through the superclass fields set by the super call.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Inflation entry point: mapBindings walks the view tree under root and returns a 34-entry
     * array indexed as sIncludes and sViewsWithIds describe, which the private constructor then
     * unpacks.
     */
    public VerifyPlantFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by mapBindings, so the positions used in the casts below must match
     * the indexes in the static tables and the layout tags.
     */
    private VerifyPlantFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 tells the base class how many observable slots this binding uses, matching local
        // field ids 0 to 15 handled in onFieldChange. The cast order must match the superclass
        // constructor's parameter order exactly.
        super(bindingComponent, root, 16
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag once its view has been mapped leaves the tag free for app code, since
        // the lookup through mapBindings is already done.
        this.btnGenerateReport.setTag(null);
        this.ivIdentifyCard.setTag(null);
        this.ivVerifyCardCoherenceIcon.setTag(null);
        this.ivVerifyCloud.setTag(null);
        this.ivVerifyCommand.setTag(null);
        this.ivVerifyNode.setTag(null);
        // The root ConstraintLayout is bindings[0], the same index that sIncludes uses as the
        // parent of both included layouts.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        // Registers the included progress binding as a child of this binding, so its pending work
        // is tied to this one.
        setContainedBinding(this.progressBar);
        this.rlIdentifyCard.setTag(null);
        this.rlVerifyCardCoherence.setTag(null);
        this.rlVerifyCloud.setTag(null);
        this.rlVerifyCommand.setTag(null);
        this.rlVerifyDeviceLog.setTag(null);
        this.rlVerifyGlobalLog.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvVerifyCardCoherenceSubtitle.setTag(null);
        this.tvVerifyCloudSubtitle.setTag(null);
        this.tvVerifyCommandSubtitle.setTag(null);
        this.tvVerifyNodeSubtitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first binding pass, so every view gets its
        // initial state even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces the whole dirty mask with bit 0x20000 rather than OR-ing it in. Every mask tested
     * in executeBindings contains 0x20000, so nothing is lost when earlier bits are overwritten.
     * The field starts as all ones until the constructor calls this method.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write from racing with the snapshot-and-clear at the
                // top of executeBindings.
                mDirtyFlags = 0x20000L;
        }
        // Children keep their own dirty state, so they must be invalidated separately. Their new
        // values are applied by executeBindingsOn at the end of executeBindings.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        // Requests a rebind, which the base class runs later, instead of binding synchronously
        // here.
        requestRebind();
    }

    /**
     * Returns true if this binding or either child still has unapplied changes. The local mask is
     * checked first under the lock, then each child in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be dirty while this binding's mask is zero, for example when only the
        // toolbar binding changed on its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the variable id. It returns whether the id
     * belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this layout declares, so it is the only one routed to
        // setViewModel. The same id is passed to notifyPropertyChanged in setViewModel.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched, and false tells the caller the variable
            // was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, possibly null, and marks bit 0x10000. That bit is in every
     * recompute mask, so the next pass re-reads every LiveData from the new model and re-registers
     * all observer slots.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null view model is accepted. executeBindings then registers null in each slot, and
            // unboxed booleans fall back to false, hiding the toggled rows.
            mDirtyFlags |= 0x10000L;
        }
        // Lets anyone observing this binding as an Observable hear that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Without a lifecycle owner, LiveData registrations cannot observe. Forwarding the owner keeps
     * the included bindings' own LiveData observation in step with this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Base-class callback for a change in one of the observed slots. localFieldId picks the slot
     * and fieldId is the changed property inside it. A true result means a dirty bit was set and a
     * rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. For example, slot 4 (meshVerified) sets 0x10 and slot 12
        // (plantVerified) sets 0x1000. The slot numbers must match the first argument of each
        // updateLiveDataRegistration call in executeBindings.
        switch (localFieldId) {
            // Slots 0 and 11 belong to the included bindings, not to view model fields. Their bits
            // are left out of the 0x3f7fe gate, so their changes recompute nothing here.
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGlobalLogVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReportEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCoherenceVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMeshVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRadioVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceLogVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCloudEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelMeshEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIdentifyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelRadioEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 12 :
                return onChangeViewModelPlantVerified((androidx.lifecycle.MutableLiveData<com.talraren.p406.cloud.jsonmodel.Step>) object, fieldId);
            case 13 :
                return onChangeViewModelHeaderMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelCoerenceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelCardIdentified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. Any other field id returns false, leaving the mask
     * unchanged and requesting no rebind.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 so that only the global-log row's visibility is recomputed on the next pass.
     */
    private boolean onChangeViewModelGlobalLogVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGlobalLogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the enabled state of the report button, and nothing else.
     */
    private boolean onChangeViewModelReportEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReportEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the coherence icon background and its subtitle text, since both come
     * from the same Boolean.
     */
    private boolean onChangeViewModelCoherenceVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoherenceVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the node icon background and its subtitle.
     */
    private boolean onChangeViewModelMeshVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMeshVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the command icon background and its subtitle.
     */
    private boolean onChangeViewModelRadioVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRadioVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the device-log row visibility.
     */
    private boolean onChangeViewModelDeviceLogVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeviceLogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the alpha of the cloud row. It does not affect that row's visibility.
     */
    private boolean onChangeViewModelCloudEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCloudEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of the LinearLayout at bindings[2].
     */
    private boolean onChangeViewModelMeshEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMeshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the identify-card row visibility.
     */
    private boolean onChangeViewModelIdentifyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIdentifyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the command row visibility. This is separate from bit 0x20, which drives
     * the same row's icon.
     */
    private boolean onChangeViewModelRadioEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRadioEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses slot 11, which is why the view model slots skip from 10 to 12.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 covers a LiveData of Step rather than Boolean, and it feeds both the cloud icon
     * background and the cloud subtitle text.
     */
    private boolean onChangeViewModelPlantVerified(androidx.lifecycle.MutableLiveData<com.talraren.p406.cloud.jsonmodel.Step> ViewModelPlantVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes only the header message text. The message background comes from a plain
     * getter instead.
     */
    private boolean onChangeViewModelHeaderMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the coherence row visibility.
     */
    private boolean onChangeViewModelCoerenceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoerenceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the identify-card icon background.
     */
    private boolean onChangeViewModelCardIdentified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCardIdentified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it computes every affected value from the view
     * model, then it writes them to the views, and finally it runs the child bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it in one locked step. A change that arrives
        // while binding sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass sees a single model even if
        // setViewModel runs concurrently.
        com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel viewModel = mViewModel;
        int globalLogVisibility = 0;
        boolean viewModelReportEnabled = false;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.graphics.drawable.Drawable coherenceCardBackground = null;
        java.lang.Boolean viewModelMeshVerifiedGetValue = null;
        java.lang.Boolean viewModelCoherenceVerifiedGetValue = null;
        android.graphics.drawable.Drawable meshVerifiedBackground = null;
        java.lang.Boolean viewModelRadioVerifiedGetValue = null;
        android.graphics.drawable.Drawable radioVerifiedBackground = null;
        int deviceLogVisibility = 0;
        float rlVerifyCloudAlpha = 0;
        int meshEnabledVisibility = 0;
        int identifyVisibility = 0;
        int radioEnabledVisibility = 0;
        android.graphics.drawable.Drawable plantVerifiedBackground = null;
        java.lang.String cloudText = null;
        java.lang.String viewModelHeaderMessageGetValue = null;
        int coerenceVisibility = 0;
        android.graphics.drawable.Drawable identifyCardBackground = null;

        // 0x3f7fe covers view model slot bits 1 to 10 and 12 to 15, plus 0x10000 and 0x20000. A
        // pass triggered only by the toolbar (0x800) or the progress bar (0x1) skips all
        // recomputation and goes straight to the child bindings.
        if ((dirtyFlags & 0x3f7feL) != 0) {

            // Worked example: if only globalLogVisible changed, dirtyFlags is 0x2. Then 0x2 &
            // 0x30002 is non-zero and this block runs, while every other 0x3xxxx test fails and
            // its view is left as it was.
            if ((dirtyFlags & 0x30002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGlobalLogVisible = null;
                if (viewModel != null) {
                    // read viewModel.globalLogVisible
                    viewModelGlobalLogVisible = viewModel.getGlobalLogVisible();
                }
                // Points slot 1 at the current LiveData, or at null. When the view model changes,
                // the observer moves to the new object and stops following the old one.
                updateLiveDataRegistration(1, viewModelGlobalLogVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.globalLogVisible.getValue)
                boolean globalLogVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGlobalLogVisible != null ? viewModelGlobalLogVisible.getValue() : null);
                if((dirtyFlags & 0x30002L) != 0) {
                    if(globalLogVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // safeUnbox above turned a null LiveData or a null value into false, so a missing
                // value gives GONE, not VISIBLE.
                globalLogVisibility = ((globalLogVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReportEnabledLiveData = null;
                if (viewModel != null) {
                    // read viewModel.reportEnabled
                    viewModelReportEnabledLiveData = viewModel.getReportEnabled();
                }
                updateLiveDataRegistration(2, viewModelReportEnabledLiveData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reportEnabled.getValue)
                viewModelReportEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReportEnabledLiveData != null ? viewModelReportEnabledLiveData.getValue() : null);
            }
            // hintColor is a plain getter and not LiveData, so it is re-read only when the view
            // model is set or everything is invalidated. A later change inside the model is not
            // picked up.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCoherenceVerified = null;
                if (viewModel != null) {
                    // read viewModel.coherenceVerified
                    viewModelCoherenceVerified = viewModel.getCoherenceVerified();
                }
                updateLiveDataRegistration(3, viewModelCoherenceVerified);

                // read viewModel.coherenceVerified.getValue
                viewModelCoherenceVerifiedGetValue = viewModelCoherenceVerified != null ? viewModelCoherenceVerified.getValue() : null;
                // Unlike the visibility flags, the raw Boolean is passed through without unboxing,
                // so Utils may receive null when there is no model or no value yet.
                coherenceCardBackground = Utils.getVerifyCoherenceCardBackground(getRoot().getContext(), viewModelCoherenceVerifiedGetValue);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMeshVerified = null;
                if (viewModel != null) {
                    // read viewModel.meshVerified
                    viewModelMeshVerified = viewModel.getMeshVerified();
                }
                updateLiveDataRegistration(4, viewModelMeshVerified);

                // When the LiveData is absent, the value stays null and getVerifyPlantBackground
                // is still called with null.
                if (viewModelMeshVerified != null) {
                    // read viewModel.meshVerified.getValue
                    viewModelMeshVerifiedGetValue = viewModelMeshVerified.getValue();
                }
                // Radio and plant state below reuse getVerifyPlantBackground, while coherence and
                // identify use their own Utils helpers.
                meshVerifiedBackground = Utils.getVerifyPlantBackground(getRoot().getContext(), viewModelMeshVerifiedGetValue);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRadioVerified = null;
                if (viewModel != null) {
                    // read viewModel.radioVerified
                    viewModelRadioVerified = viewModel.getRadioVerified();
                }
                updateLiveDataRegistration(5, viewModelRadioVerified);

                if (viewModelRadioVerified != null) {
                    // read viewModel.radioVerified.getValue
                    viewModelRadioVerifiedGetValue = viewModelRadioVerified.getValue();
                }
                radioVerifiedBackground = Utils.getVerifyPlantBackground(getRoot().getContext(), viewModelRadioVerifiedGetValue);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeviceLogVisible = null;
                if (viewModel != null) {
                    // read viewModel.deviceLogVisible
                    viewModelDeviceLogVisible = viewModel.getDeviceLogVisible();
                }
                updateLiveDataRegistration(6, viewModelDeviceLogVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceLogVisible.getValue)
                boolean deviceLogVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceLogVisible != null ? viewModelDeviceLogVisible.getValue() : null);
                if((dirtyFlags & 0x30040L) != 0) {
                    if(deviceLogVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // The device-log row follows the same rule as the global log: true shows it, and
                // false or null removes it from layout with GONE.
                deviceLogVisibility = ((deviceLogVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCloudEnabled = null;
                if (viewModel != null) {
                    // read viewModel.cloudEnabled
                    viewModelCloudEnabled = viewModel.getCloudEnabled();
                }
                updateLiveDataRegistration(7, viewModelCloudEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cloudEnabled.getValue)
                boolean cloudEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCloudEnabled != null ? viewModelCloudEnabled.getValue() : null);
                if((dirtyFlags & 0x30080L) != 0) {
                    if(cloudEnabled) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cloudEnabled.getValue) ? 1.0f : 0.4f
                rlVerifyCloudAlpha = ((cloudEnabled) ? (1.0f) : (0.4f));
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMeshEnabled = null;
                if (viewModel != null) {
                    // read viewModel.meshEnabled
                    viewModelMeshEnabled = viewModel.getMeshEnabled();
                }
                updateLiveDataRegistration(8, viewModelMeshEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.meshEnabled.getValue)
                boolean meshEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMeshEnabled != null ? viewModelMeshEnabled.getValue() : null);
                if((dirtyFlags & 0x30100L) != 0) {
                    if(meshEnabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // meshEnabled toggles the whole LinearLayout at bindings[2], not a single row.
                meshEnabledVisibility = ((meshEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIdentifyVisible = null;
                if (viewModel != null) {
                    // read viewModel.identifyVisible
                    viewModelIdentifyVisible = viewModel.getIdentifyVisible();
                }
                updateLiveDataRegistration(9, viewModelIdentifyVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.identifyVisible.getValue)
                boolean identifyVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIdentifyVisible != null ? viewModelIdentifyVisible.getValue() : null);
                if((dirtyFlags & 0x30200L) != 0) {
                    if(identifyVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                identifyVisibility = ((identifyVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRadioEnabled = null;
                if (viewModel != null) {
                    // read viewModel.radioEnabled
                    viewModelRadioEnabled = viewModel.getRadioEnabled();
                }
                updateLiveDataRegistration(10, viewModelRadioEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.radioEnabled.getValue)
                boolean radioEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRadioEnabled != null ? viewModelRadioEnabled.getValue() : null);
                if((dirtyFlags & 0x30400L) != 0) {
                    if(radioEnabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // This governs the visibility of the command row, while radioVerified governs its
                // icon and subtitle.
                radioEnabledVisibility = ((radioEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                androidx.lifecycle.MutableLiveData<com.talraren.p406.cloud.jsonmodel.Step> viewModelPlantVerified = null;
                if (viewModel != null) {
                    // read viewModel.plantVerified
                    viewModelPlantVerified = viewModel.getPlantVerified();
                }
                updateLiveDataRegistration(12, viewModelPlantVerified);

                com.talraren.p406.cloud.jsonmodel.Step viewModelPlantVerifiedGetValue = null;
                if (viewModelPlantVerified != null) {
                    // read viewModel.plantVerified.getValue
                    viewModelPlantVerifiedGetValue = viewModelPlantVerified.getValue();
                }
                // One Step value feeds two outputs, the cloud icon background here and the cloud
                // subtitle string on the next line, so both always reflect the same step.
                plantVerifiedBackground = Utils.getVerifyPlantBackground(getRoot().getContext(), viewModelPlantVerifiedGetValue);
                cloudText = Utils.getVerifyCloudText(getRoot().getContext(), viewModelPlantVerifiedGetValue);
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderMessage = null;
                if (viewModel != null) {
                    // read viewModel.headerMessage
                    viewModelHeaderMessage = viewModel.getHeaderMessage();
                }
                updateLiveDataRegistration(13, viewModelHeaderMessage);

                // A null header LiveData leaves the text null, and setText then receives null.
                if (viewModelHeaderMessage != null) {
                    // read viewModel.headerMessage.getValue
                    viewModelHeaderMessageGetValue = viewModelHeaderMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCoerenceVisible = null;
                if (viewModel != null) {
                    // read viewModel.coerenceVisible
                    viewModelCoerenceVisible = viewModel.getCoerenceVisible();
                }
                updateLiveDataRegistration(14, viewModelCoerenceVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.coerenceVisible.getValue)
                boolean coerenceVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoerenceVisible != null ? viewModelCoerenceVisible.getValue() : null);
                if((dirtyFlags & 0x34000L) != 0) {
                    if(coerenceVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // coerenceVisibility starts at 0, which equals View.VISIBLE. So true leaves the
                // row visible, while false or null sets GONE.
                if (!coerenceVisible) {
                    coerenceVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCardIdentified = null;
                if (viewModel != null) {
                    // read viewModel.cardIdentified
                    viewModelCardIdentified = viewModel.getCardIdentified();
                }
                updateLiveDataRegistration(15, viewModelCardIdentified);

                // read viewModel.cardIdentified.getValue
                java.lang.Boolean viewModelCardIdentifiedGetValue = viewModelCardIdentified != null ? viewModelCardIdentified.getValue() : null;
                // The identify icon uses getIdentifyCardBackground with the raw, possibly null,
                // Boolean.
                identifyCardBackground = Utils.getIdentifyCardBackground(getRoot().getContext(), viewModelCardIdentifiedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30004L) != 0) {
            // Each write is guarded by the same mask as the value computed for it, so an
            // uncomputed default such as false is never written over a live view.
            this.btnGenerateReport.setEnabled(viewModelReportEnabled);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivIdentifyCard, identifyCardBackground);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivVerifyCardCoherenceIcon, coherenceCardBackground);
            com.talraren.p406.utils.DataBindingAdapters.verifyText(this.tvVerifyCardCoherenceSubtitle, viewModelCoherenceVerifiedGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivVerifyCloud, plantVerifiedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyCloudSubtitle, cloudText);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivVerifyCommand, radioVerifiedBackground);
            com.talraren.p406.utils.DataBindingAdapters.verifyText(this.tvVerifyCommandSubtitle, viewModelRadioVerifiedGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivVerifyNode, meshVerifiedBackground);
            com.talraren.p406.utils.DataBindingAdapters.verifyText(this.tvVerifyNodeSubtitle, viewModelMeshVerifiedGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // The mask 0x30100 matches the computation of meshEnabledVisibility above, so this
            // line runs whenever meshEnabled or the whole model changes.
            this.mboundView2.setVisibility(meshEnabledVisibility);
        }
        // Runs only when the view model was replaced or everything was invalidated. It refreshes
        // the hint background and hands the same model, possibly null, to both included bindings.
        if ((dirtyFlags & 0x30000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Passing the model to the children here sets their own dirty state. executeBindingsOn
            // below then applies it in this same pass.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelHeaderMessageGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.rlIdentifyCard.setVisibility(identifyVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            this.rlVerifyCardCoherence.setVisibility(coerenceVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
                // View.setAlpha exists only from API level 11, so on older builds the cloud row
                // keeps its current alpha.
                if (getBuildSdkInt() >= 11) {

                    // Worked example: cloudEnabled of false or null gives 0.4f, so the row is
                    // drawn at 40 percent opacity but stays visible and laid out.
                    this.rlVerifyCloud.setAlpha(rlVerifyCloudAlpha);
                }
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.rlVerifyCommand.setVisibility(radioEnabledVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.rlVerifyDeviceLog.setVisibility(deviceLogVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.rlVerifyGlobalLog.setVisibility(globalLogVisibility);
        }
        // Children are bound after this binding's own views, so the view models set on them above
        // are already applied when they run.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
