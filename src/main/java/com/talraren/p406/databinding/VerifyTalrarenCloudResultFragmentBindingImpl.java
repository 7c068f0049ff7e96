/*
 * Binds the cloud result screen's views to a view model that exposes a result message LiveData, a
 * connectivity LiveData and a drawable, and passes the same view model on to the included toolbar
 * and progress layouts. The constructor resolves views from mapBindings, and then invalidateAll
 * marks everything dirty and schedules a rebind. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the instance lock. executeBindings later takes and clears those bits in one
 * step and reapplies just the affected views. The toolbar and progress bindings are invalidated,
 * checked for pending work and executed along with this one.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

/**
 * Binds the cloud-verification result layout to a VerifyTalrarenCloudResultViewModel. Each change
 * sets a bit in mDirtyFlags, and executeBindings applies only the views whose bits are set.
 */
public class VerifyTalrarenCloudResultFragmentBindingImpl extends VerifyTalrarenCloudResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, which declares both includes, placing the toolbar in
        // slot 4 and the progress layout in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The animation view is not touched by executeBindings. It is found by its id and stored
        // in slot 6 so the base class can expose it.
        sViewsWithIds.put(R.id.animation_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;

    public VerifyTalrarenCloudResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerifyTalrarenCloudResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Each
        // bindings index cast here must match the slot mapBindings filled for that view.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // mapBindings located these views by their tags, and the tags are cleared once the
        // references are held.
        this.message.setTag(null);
        this.relativeLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        // Registering the includes as contained bindings ties them to this binding, which then
        // drives their invalidation, pending checks and execution in the methods below.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so the first rebind sees every field and child already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are replaced by the
                // invalidate-all bit 0x20. That bit is in every mask in executeBindings (0x38,
                // 0x32, 0x30), so the next pass rereads all view model values.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has unapplied changes.
        // The binding's own flags are read under the same lock the writers use.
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
        // Only variable id 9 is accepted, and the object is cast to the view model type. Any other
        // id returns false so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudResultViewModel ViewModel) {
        // Storing the reference first means the rebind requested below reads the new view model.
        // Bit 0x10 falls in all three masks, so message, visibility and background are all
        // recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id to its dirty bit: 0 progress bar (0x1), 1 connectivity (0x2), 2
        // toolbar (0x4), 3 result message (0x8). Returning true asks the base class for a rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsConnectivity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelResultMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectivity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConnectivity, int fieldId) {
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
    private boolean onChangeViewModelResultMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelResultMessage, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResultMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelResultMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectivityGetValue = false;
        java.lang.Boolean viewModelIsConnectivityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsConnectivity = null;
        com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudResultViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        int iconViewAndroidViewViewVISIBLERelativeLayoutAndroidViewViewGONE = 0;
        int iconViewAndroidViewViewGONERelativeLayoutAndroidViewViewVISIBLE = 0;

        // Mask 0x38 covers the result message, a new view model and invalidate-all. For example,
        // dirtyFlags 0x8 enters only this block and the final setText, leaving visibility and
        // background alone.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.resultMessage
                    viewModelResultMessage = viewModel.getResultMessage();
                }
                // Re-registering under local id 3 on each pass ties the observer to the current
                // view model's LiveData, so a later value change comes back through onFieldChange
                // case 3.
                updateLiveDataRegistration(3, viewModelResultMessage);


                if (viewModelResultMessage != null) {
                    // read viewModel.resultMessage.getValue()
                    viewModelResultMessageGetValue = viewModelResultMessage.getValue();
                }
        }
        // Mask 0x32 fires when connectivity changed, the view model was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isConnectivity
                    viewModelIsConnectivity = viewModel.isConnectivity();
                }
                updateLiveDataRegistration(1, viewModelIsConnectivity);


                if (viewModelIsConnectivity != null) {
                    // read viewModel.isConnectivity.getValue()
                    viewModelIsConnectivityGetValue = viewModelIsConnectivity.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnectivity.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectivityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectivityGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectivityGetValue) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnectivity.getValue()) ? View.VISIBLE : View.GONE
            iconViewAndroidViewViewVISIBLERelativeLayoutAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectivityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnectivity.getValue()) ? View.GONE : View.VISIBLE
            iconViewAndroidViewViewGONERelativeLayoutAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectivityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The drawable comes from a plain getter with no LiveData registration, so only a new view
        // model or invalidate-all (mask 0x30) refreshes it and the includes' view models.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iconView.setVisibility(iconViewAndroidViewViewVISIBLERelativeLayoutAndroidViewViewGONE);
            this.relativeLayout.setVisibility(iconViewAndroidViewViewGONERelativeLayoutAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Both includes receive this screen's view model, so a replaced view model reaches
            // them in the same pass.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null message, from a missing view model or an empty LiveData, is passed to setText
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelResultMessageGetValue);
        }
        // The children execute after this binding's views, so they see the view models set above
        // in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressBar
        0x2L: viewModel.isConnectivity
        0x4L: toolbar
        0x8L: viewModel.resultMessage
        0x10L: viewModel
        0x20L: invalidate all
    */
}
