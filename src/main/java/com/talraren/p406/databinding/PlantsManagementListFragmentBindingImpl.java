/*
 * Binds a plants list view model to the list screen: the plant list's visibility follows the
 * model's isEmpty LiveData, the loading container's visibility follows its isLoading LiveData, and
 * the model itself is forwarded to the included toolbar binding. Each change source sets one bit
 * in mDirtyFlags and requests a rebind; the sources are setViewModel, invalidateAll and LiveData
 * callbacks arriving in onFieldChange. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose bits are set, applies them to the views, and then runs
 * the toolbar's pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlantsManagementListFragmentBindingImpl extends PlantsManagementListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots; the root is slot 0, and the step_toolbar layout included
        // in it fills slot 3, so the constructor receives that slot as a nested binding rather
        // than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views found by id go to slots 4 to 6; slots 0 to 2 are located through their layout tags
        // instead, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.menu_container, 4);
        sViewsWithIds.put(com.talraren.p406.R.id.message, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.loading_animation_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public PlantsManagementListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the nested binding in
        // the slot order that the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlantsManagementListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the toolbar binding, 1 is isEmpty and 2 is
        // isLoading, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.plantList.setTag(null);
        // Links the toolbar binding to this one, so that the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with every bound value marked stale, so the first executeBindings applies both
        // visibilities and the toolbar model even before a model is set. With no model, both
        // LiveData values read as null and unbox to false, which gives a visible list and a gone
        // loading container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so it forces a full recompute; the toolbar is invalidated
                // separately because its flags live in its own binding.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included toolbar counts too, since executeBindings also runs the
        // toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.plantsmanagement.PlantsManagementListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementListViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind that follows always reads the
        // new model; bit 0x8 makes the next pass re-read both LiveData getters and forward the
        // model to the toolbar again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so its LiveData bindings are observed under the same
        // lifecycle; without an owner, LiveData changes do not reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true only for the three registered local fields tells the caller that a rebind
        // is needed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar bit; other property ids reported by the toolbar return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // The pending bits are copied and cleared in one locked step, so a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        com.talraren.p406.plantsmanagement.PlantsManagementListViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        java.lang.Boolean viewModelIsLoadingValue = null;
        int plantListVISIBILITY = 0;
        int viewModelIsLoadingViewVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // 0x1e covers isEmpty, isLoading, the view model and invalidate-all; a toolbar change
        // alone (0x1) skips all recomputation here and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty()
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // Re-registers slot 1 on the current isEmpty LiveData, so later value changes
                    // call onChangeViewModelIsEmpty; when there is no model, null is passed here.
                    updateLiveDataRegistration(1, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty().getValue()
                        viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // safeUnbox turns a null Boolean into false.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue())
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
                if ((dirtyFlags & 0x1aL) != 0) {

                    // Example: if isEmpty holds true, the list is hidden with INVISIBLE, which
                    // keeps its layout space; false or null shows it.
                    plantListVISIBILITY = ((viewModelIsLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 2 is re-registered in the same way on the isLoading LiveData, so its
                    // value changes reach onChangeViewModelIsLoading.
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingValue = viewModelIsLoading.getValue();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                if ((dirtyFlags & 0x1cL) != 0) {

                    // Example: if isLoading holds true, the loading container is shown; false or
                    // null removes it with GONE.
                    viewModelIsLoadingViewVISIBLEViewVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // A view is touched only when a bit feeding its value is set, so a change to isLoading
        // alone leaves the list's visibility untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.plantList.setVisibility(plantListVISIBILITY);
        }
        // 0x18 fires only for a new model or for invalidate-all, since the toolbar takes the model
        // object itself, not its LiveData values.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, after this binding's values have been
        // applied.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isEmpty()
        flag 2 (0x4L): viewModel.isLoading()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE (true)
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue()) ? View.INVISIBLE : View.VISIBLE (false)
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue()) ? View.INVISIBLE : View.VISIBLE (true)
    flag mapping end*/
}
