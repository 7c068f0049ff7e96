/*
 * Connects the gateway appearance screen layout to a GatewayAppearanceViewModel. Each change to
 * the view model or to its hideLoading LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * The loading animation and the parameter container swap visibility on hideLoading. The message
 * background, both seek bar maximums and the view model of the two included step layouts follow
 * the view model itself. The toolbar and progress bar includes share the view model and lifecycle
 * owner, and get a chance to rebind at the end of every pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class GatewayAppearanceFragmentBindingImpl extends GatewayAppearanceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The root at slot 0 includes step_toolbar at slot 6 and
        // step_progress_layout at slot 7, and each include gets its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views found only by id, with no bound expression, go to slots 8 to 11. Slots 1 to 5 hold
        // the views that are updated in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_color, 8);
        sViewsWithIds.put(R.id.rv_color, 9);
        sViewsWithIds.put(R.id.tv_standby, 10);
        sViewsWithIds.put(R.id.tv_active, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GatewayAppearanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views and include bindings
        // in an array indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GatewayAppearanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the progress bar, 1 the toolbar and 2
        // the hideLoading LiveData, matching the cases in onFieldChange. Each cast must match the
        // view type at its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.paramsContainer.setTag(null);
        setContainedBinding(this.progressBar);
        this.sbActive.setTag(null);
        this.sbStandby.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds it.
        setRootTag(root);
        // Starts fully dirty, so the first pass fills every bound view even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 means everything. Both masks in executeBindings (0x1c and 0x18)
                // contain it, so one plain assignment forces every bound view to refresh.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or either include still has an update waiting.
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
        // Only variable id 9 is accepted, and it goes to setViewModel. Any other id returns false,
        // so the caller knows the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 marks the view model as changed. requestRebind schedules executeBindings
            // instead of running it now, so several setters in a row are applied in one pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes observe their LiveData too. Without an owner,
        // hideLoading changes are not observed and the visibilities stay at their last values.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set for the changed field. Unknown local field ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHideLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags unchanged and returns
        // false.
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
    private boolean onChangeViewModelHideLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideLoading, int fieldId) {
        // A new hideLoading value sets flag 0x4. That bit lies in mask 0x1c but not 0x18, so only
        // the two visibilities are recomputed, not the hint color or step count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewVISIBLEViewGONE = 0;
        boolean viewModelHideLoadingValue = false;
        java.lang.Boolean viewModelHideLoadingGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideLoading = null;
        int  viewModelMaxSteps = 0;

        // Mask 0x1c covers hideLoading (0x4), the view model (0x8) and invalidate-all (0x10). Any
        // of them means visibility must be recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.hideLoading
                    viewModelHideLoading = viewModel.getHideLoading();
                }
            // Points observation slot 2 at the current LiveData and drops any earlier one. With a
            // null view model it passes null and stops observing.
            updateLiveDataRegistration(2, viewModelHideLoading);


            // With no view model, or no value posted yet, the Boolean stays null and safeUnbox
            // turns it into false.
            if (viewModelHideLoading != null) {
                // read viewModel.hideLoading.getValue()
                viewModelHideLoadingGetValue = viewModelHideLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideLoading.getValue())
            viewModelHideLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideLoadingGetValue);
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelHideLoadingValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideLoading.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewGONEViewVISIBLE = ((viewModelHideLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideLoading.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewVISIBLEViewGONE = ((viewModelHideLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x18 is the view model or invalidate-all; a hideLoading change alone does not reach
        // these reads.
        if ((dirtyFlags & 0x18L) != 0) {
    


            // A null view model leaves hintColor null and maxSteps 0, so the message background is
            // cleared and both seek bars get a maximum of 0.
            if (viewModel != null) {
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
                // read viewModel.maxSteps
                viewModelMaxSteps = viewModel.getMaxSteps();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: hideLoading true gives animationView GONE and paramsContainer VISIBLE,
            // while false or null gives the reverse. Exactly one of the two is shown.
            this.animationView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewGONEViewVISIBLE);
            this.paramsContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHideLoadingValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Both includes receive the same view model instance as this binding.
            this.progressBar.setViewModel(viewModel);
            this.sbActive.setMax(viewModelMaxSteps);
            this.sbStandby.setMax(viewModelMaxSteps);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the flags, so each include applies its own pending updates,
        // including the view model just handed to it.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.hideLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
