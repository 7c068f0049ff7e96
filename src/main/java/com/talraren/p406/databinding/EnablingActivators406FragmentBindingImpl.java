/*
 * Binds the enabling-activators 406 fragment layout to its view model. The constructor resolves
 * the views from the inflated tree. invalidateAll and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then pushes the view model's blur
 * flag and message into the views. Changes to the vis_blur LiveData and to the two included
 * bindings come back through onFieldChange as local fields 0 to 2, each setting its own bit. The
 * included toolbar and progress bar bindings get the same view model and lifecycle owner, and they
 * run their own bindings at the end of every executeBindings pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EnablingActivators406FragmentBindingImpl extends EnablingActivators406FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table of 8 entries: the root at 0, bound views at 1 to 3, the two includes at 4 and
        // 5, and the id-only views at 6 and 7; these indexes must match the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included directly under the root (index 0), so mapBindings puts their
        // bindings at slots 4 and 5.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Views that carry only an id and no expression are found by id and stored at slots 6 and
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.enablingActivatorsList, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * Bits: 0x1 progress bar, 0x2 toolbar, 0x4 vis_blur, 0x8 view model, 0x10 full invalidation;
     * the -1 start value is overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public EnablingActivators406FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EnablingActivators406FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves ids 0 to 2 for the progress bar, the toolbar and the
        // vis_blur LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Resets the view tags now that the views have been located.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone lies inside both masks 0x1c and 0x18, so
                // every branch of executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, because none of this binding's bits cover their
        // views.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it belongs to this binding or to either include.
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
        // 9 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // ignored and reported with false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x1c and 0x18, so a new view model re-reads vis_blur and the
            // message and is passed on to the includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes receive the same owner; LiveData expressions update only while a lifecycle
        // owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the source; a true result means a dirty bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 and 0x2 fall outside every mask in executeBindings; the includes catch
                    // up through executeBindingsOn at its end.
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        boolean viewModelVisBlurGetValueSafeUnbox = false;
        android.text.SpannableString viewModelMessage = null;

        // 0x1c means vis_blur (0x4), view model (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.vis_blur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                // Registers the LiveData as local field 2 so its updates reach
                // onChangeViewModelVisBlur; when the view model is null, null is passed here.
                updateLiveDataRegistration(2, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.vis_blur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // read safeUnbox(viewModel.vis_blur.getValue())
                viewModelVisBlurGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            // Bits 0x20 and 0x40 only record the chosen branch in the local copy and are never
            // tested afterward.
            if((dirtyFlags & 0x1cL) != 0) {
                // Example: a null view model or a null LiveData value unboxes to false, which
                // gives View.GONE for mboundView2; true gives View.VISIBLE.
                if(viewModelVisBlurGetValueSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(viewModel.vis_blur.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlurGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means view model or full invalidation; the message is not observed, so it is
        // re-read only in those cases.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter gets the boxed value, which may be null, while the visibility uses the
            // unboxed one.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView2.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // The includes receive the view model only under 0x18, so a vis_blur change alone does
            // not reassign it.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The includes get their own pass each time, whether or not this binding's bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
