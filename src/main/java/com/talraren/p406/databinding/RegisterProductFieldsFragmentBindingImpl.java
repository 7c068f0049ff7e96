/*
 * Binds the fields-fragment layout to its view model, with a toolbar layout and a step progress
 * layout included as child bindings. One LiveData, visBlur, drives both the visibility of
 * mboundView1 and the Lottie animation, and the view model itself is handed down to the progress
 * layout. executeBindings consumes the dirty bits set by setViewModel and the change handlers,
 * then runs the pending bindings of both children. Invalidation, pending checks and the lifecycle
 * owner are forwarded to the children so they stay in step with this binding.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegisterProductFieldsFragmentBindingImpl extends RegisterProductFieldsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The root in slot 0 includes new_step_toolbar into slot 3 and
        // step_progress_layout into slot 4. The id table below puts message,
        // container_fields_list, fields_list and blur into slots 5 to 8, and the constructor reads
        // mboundView1 and the animation view from slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.new_step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.message, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.container_fields_list, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.fields_list, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public RegisterProductFieldsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegisterProductFieldsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for the progress layout binding, 1 for the toolbar binding and 2
        // for visBlur, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[3]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marking the includes as contained routes their rebind requests through this binding,
        // whose executeBindings runs them via executeBindingsOn.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 is in both view masks (0x1c and 0x18), so a full pass re-reads visBlur and
        // re-passes the model to progressBar. The children are invalidated too because their flags
        // are kept separately.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts here, because the children's bindings are run from
        // this binding's executeBindings.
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
        // Only id 9 is accepted, for the view model; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel ViewModel) {
        // Bit 0x8 falls in both view masks, so a new model re-reads visBlur and is passed to
        // progressBar on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so the LiveData they observe follow the same lifecycle
        // as this binding's own registration.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is registered by updateLiveDataRegistration in executeBindings, while slots 0 and
        // 1 belong to the included bindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind. The two handlers below
        // do the same with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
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
        // Flags are taken and zeroed under the lock, so changes arriving during the pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        int viewModelVisBlurBooleanValueGetValueViewVISIBLEViewGONE = 0;
        com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean viewModelVisBlurGetValueBoolean = false;

        // 0x1c covers visBlur, viewModel and the full-invalidate bit. A child change alone (0x1 or
        // 0x2) skips these reads and only runs the children at the end.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getVisBlur()
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                // With no view model, null is registered, so slot 2 follows the current model's
                // LiveData or none.
                updateLiveDataRegistration(2, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.getVisBlur().getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisBlur().getValue())
                viewModelVisBlurGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelVisBlurGetValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisBlur().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelVisBlurBooleanValueGetValueViewVISIBLEViewGONE = ((viewModelVisBlurGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView1.setVisibility(viewModelVisBlurBooleanValueGetValueViewVISIBLEViewGONE);
        }
        // 0x18 is viewModel or the full-invalidate bit, so a visBlur change alone does not re-pass
        // the model to progressBar.
        if ((dirtyFlags & 0x18L) != 0) {

            this.progressBar.setViewModel(viewModel);
        }
        // The children run after this binding's own updates, so a model passed to progressBar
        // above is bound in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.visBlur
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
