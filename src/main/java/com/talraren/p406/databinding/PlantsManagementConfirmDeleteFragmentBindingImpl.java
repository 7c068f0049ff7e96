/*
 * Binds the delete-confirmation layout to its view model. It shows the view model's message, shows
 * or hides a loading overlay from an isLoading LiveData, and passes the same view model to an
 * included toolbar binding. State is one long of dirty bits guarded by synchronized(this): 0x1 is
 * the toolbar, 0x2 is isLoading, 0x4 is the view model and 0x8 is a full refresh. setViewModel,
 * invalidateAll and the change callbacks set these bits. executeBindings then takes and clears
 * them in one step and updates only the views those bits cover.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class PlantsManagementConfirmDeleteFragmentBindingImpl extends PlantsManagementConfirmDeleteFragmentBinding {

    /**
     * Slot 0, the root, includes one step_toolbar layout, whose binding lands at index 3 of the
     * eight-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {R.layout.step_toolbar});
        // Views located by id take indexes 4 to 7. With the root (0), message (1), loading layout
        // (2) and toolbar (3), they fill all eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.blur, 6);
        sViewsWithIds.put(R.id.loading_animation_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout loadingLayout;

    /**
     * Scans root once with mapBindings to fill the eight-slot array, then hands that array to the
     * private constructor.
     */
    public PlantsManagementConfirmDeleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlantsManagementConfirmDeleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the toolbar binding and 1 is the view
        // model's isLoading LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag served mapBindings to find this view and is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.loadingLayout = (android.widget.RelativeLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.message.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests are routed to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ends construction with a full refresh, so the first executeBindings fills every bound
        // view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, setting 0x8. Both masks in executeBindings (0xe
     * and 0xc) contain that bit, so every bound view is refreshed. The toolbar is invalidated
     * separately because its own binding owns its views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's dirty bits is set, or if the included toolbar
     * still has unbound changes.
     */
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
     * Only variable id 9 is accepted, and it is routed to setViewModel. Any other id returns false
     * and changes nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings reread both the message and isLoading, and
            // pass the new view model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar too, so LiveData in the included binding is observed under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observed local field changes, and a true result leads the base class to request
     * a rebind. Unknown local field ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the toolbar dirty (bit 0x1). Any other id is ignored and returns
     * false.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for isLoading, setting bit 0x2. That bit alone refreshes the loading
     * overlay but not the message.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.String viewModelMessage = null;
        com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean safeUnboxViewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // 0xe covers isLoading (0x2), the view model (0x4) and a full refresh (0x8). A
        // toolbar-only change (0x1) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {

            // The message is reread only for a new view model or a full refresh (0xc). With flags
            // 0x2 alone, viewModelMessage stays null, but setText below is skipped as well.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Points local field 1 at the current LiveData and drops any earlier one. With a
                // null view model this passes null, and nothing is observed.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                safeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if ((dirtyFlags & 0xeL) != 0) {
                if(safeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            // safeUnbox turns a null view model, null LiveData or null value into false, so the
            // overlay stays GONE unless isLoading holds true.
            if(safeUnboxViewModelIsLoadingGetValue) {
                viewModelIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                viewModelIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // Uses the same 0xe mask as the read block above, so the visibility written here is always
        // the value just computed.
        if ((dirtyFlags & 0xeL) != 0) {
            this.loadingLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Both the text and the toolbar's view model depend only on mViewModel, so both share the
        // 0xc mask.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after this layout's, including the view model
        // just passed to it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
