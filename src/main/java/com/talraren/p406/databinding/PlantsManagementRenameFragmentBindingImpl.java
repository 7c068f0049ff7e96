/*
 * Keeps a plant-rename screen in step with its view model. An edit text shows the plantNameLabel
 * LiveData and writes edits back to it, an error text shows errorMessage, and the visibility of a
 * loading animation and a container follows isLoading and visBlur. Observer callbacks and setters
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads only the LiveData whose bits are set, re-registers observers in slots 1 to 4 and
 * pushes the values to the views. The included toolbar binding shares the lifecycle owner,
 * receives the same view model and is rebound at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talraren.p406.R;
import com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel;

/**
 * There are five observable slots, matching the 5 passed to super: slot 0 is the toolbar binding
 * and slots 1 to 4 hold the visBlur, plantNameLabel, errorMessage and isLoading LiveData.
 */
public class PlantsManagementRenameFragmentBindingImpl extends PlantsManagementRenameFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 matches the size of the bindings array, indices 0 to 9; setIncludes records that
        // the root at index 0 includes the step_toolbar layout, whose binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] {R.layout.step_toolbar});
        // Views with ids but no expressions get fixed slots 7, 8 and 9, so mapBindings can place
        // them in the bindings array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private InverseBindingListener etEnvironmentNameAttrChanged = new InverseBindingListener() {
        // Runs when etEnvironmentName's text changes, through the text watcher installed in
        // executeBindings, and copies the text into plantNameLabel. It does nothing while the view
        // model or its LiveData is null. Setting the LiveData triggers the slot 2 observer, so the
        // next pass hands the same string back to setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPlantNameLabel().getValue()
            //         is viewModel.getPlantNameLabel().setValue((String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEnvironmentName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPlantNameLabel()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlantNameLabel = null;
            // viewModel
            PlantsManagementRenameViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlantNameLabel = viewModel.getPlantNameLabel();

                if (viewModelPlantNameLabel != null) {
                    viewModelPlantNameLabel.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    public PlantsManagementRenameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-element array with views found by tag, by id
        // and by include, following sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlantsManagementRenameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count together with the typed views taken from the slots
        // that mapBindings filled.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views means they are not matched
        // again as binding targets.
        this.animationView.setTag(null);
        this.etEnvironmentName.setTag(null);
        this.etError.setTag(null);
        this.loadingAnimationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar in slot 0, so its changes arrive through onFieldChange as
        // onChangeToolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 alone is enough, because every mask tested in executeBindings (0x7e,
                // 0x72, 0x64, 0x68, 0x70, 0x62, 0x60, 0x40) contains 0x40, so each block runs.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or if the toolbar reports pending
            // bindings of its own.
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
        // 9 is the viewModel variable id, the same id given to notifyPropertyChanged in
        // setViewModel. Any other id returns false to show the variable was not accepted.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel ViewModel) {
        // Flag 0x20 is part of every view-model mask (0x72, 0x64, 0x68, 0x70, 0x62, 0x60). A new
        // view model therefore makes the next pass re-read and re-register all four LiveData and
        // hand the model to the toolbar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding. A
        // true result means a dirty bit was set and the base class should schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlantNameLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the toolbar dirty; changes reported
        // with other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        // Sets flag 1 for visBlur; the other handlers below do the same for plantNameLabel (0x4),
        // errorMessage (0x8) and isLoading (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantNameLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlantNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisBlurSafeUnboxViewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlantNameLabel = null;
        java.lang.String viewModelPlantNameLabelGetValue = null;
        com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel viewModel = mViewModel;
        boolean viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull = false;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModel_isLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        boolean viewModelIsLoadingSafeUnboxViewModelVisBlurGetValueJavaLangObjectNull = false;
        boolean viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        boolean viewModelVisBlurOrIsLoading = false;
        int viewModelVisBlurViewVISIBLEViewGONE1 = 0;

        // 0x7e covers flags 1 to 6, so a pass caused by the toolbar alone (0x1) reads no
        // view-model values and only rebinds the toolbar.
        if ((dirtyFlags & 0x7eL) != 0) {



                // read viewModel != null
                viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull = (viewModel) != (null);
            // The mask 0x72 includes isLoading (0x10), so visBlur is re-read whenever either input
            // to the combined container visibility changes.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull) {
                            // read viewModel.getVisBlur()
                            viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Points slot 1 at the current visBlur LiveData, so later changes reach
                    // onChangeViewModelVisBlur.
                    updateLiveDataRegistration(1, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                            // read viewModel.getVisBlur().getValue()
                            viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisBlur().getValue())
                    viewModelVisBlurSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                // The unboxed visBlur value is recorded as flag 10 (true) or flag 9 (false);
                // safeUnbox turns null into false. Flag 9 decides whether isLoading must be read
                // in the block further down.
                if((dirtyFlags & 0x72L) != 0) {
                    if(viewModelVisBlurSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // plantNameLabel is read and observed only when its own bit, the view model or
            // invalidate-all is set.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull) {
                            // read viewModel.getPlantNameLabel()
                            viewModelPlantNameLabel = viewModel.getPlantNameLabel();
                    }
                    updateLiveDataRegistration(2, viewModelPlantNameLabel);


                    if (viewModelPlantNameLabel != null) {
                            // read viewModel.getPlantNameLabel().getValue()
                            viewModelPlantNameLabelGetValue = viewModelPlantNameLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // errorMessage is read as a field of the view model, not through a getter.
                    if (viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // isLoading is read here only for masks that include 0x10, 0x20 or 0x40.
                    if (viewModelVisBlurSafeUnboxViewModelIsLoadingGetValueJavaLangObjectNull) {
                            // read viewModel.isLoading()
                            viewModel_isLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModel_isLoading);


                    if (viewModel_isLoading != null) {
                            // read viewModel.isLoading().getValue()
                            viewModelIsLoadingGetValue = viewModel_isLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isLoading is only needed for the blur container when visBlur is false
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel != null
                viewModelIsLoadingSafeUnboxViewModelVisBlurGetValueJavaLangObjectNull = (viewModel) != (null);
                // This runs when visBlur is false. It makes sure isLoading is known even when only
                // visBlur changed: with bits 0x2 and visBlur false, the 0x70 block above is
                // skipped, but this block reads isLoading, so the container still follows it.
                if (viewModelIsLoadingSafeUnboxViewModelVisBlurGetValueJavaLangObjectNull) {
                        // read viewModel.isLoading()
                        viewModel_isLoading = viewModel.isLoading();
                }
                // Re-registers slot 4 so that later isLoading changes are still observed.
                updateLiveDataRegistration(4, viewModel_isLoading);


                if (viewModel_isLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModel_isLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // read visBlur ? true : isLoading
                viewModelVisBlurOrIsLoading = ((viewModelVisBlurSafeUnboxViewModelIsLoadingGetValue) ? (true) : (viewModelIsLoadingSafeUnboxViewModelVisBlurGetValue));
            if((dirtyFlags & 0x72L) != 0) {
                if(viewModelVisBlurOrIsLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (visBlur ? true : isLoading) ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVISIBLEViewGONE1 = ((viewModelVisBlurOrIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter receives the raw Boolean, which can be null, rather than the unboxed
            // value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnvironmentName, viewModelPlantNameLabelGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The text watcher carrying the inverse listener is installed only when 0x40 is set,
            // so later passes do not add it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEnvironmentName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEnvironmentNameAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Shown while isLoading is true; GONE for false or null.
            this.loadingAnimationView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // The container at slot 3 uses the combined visBlur-or-isLoading visibility.
            this.mboundView3.setVisibility(viewModelVisBlurViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The toolbar receives the view model only when the model itself changed or everything
            // was invalidated.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, after it has received the current
        // view model.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel.plantNameLabel
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) is false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) is true
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) is false
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) is true
        flag 11 (0x800L): visBlur ? true : isLoading is false
        flag 12 (0x1000L): visBlur ? true : isLoading is true
    flag mapping end*/
}
