/*
 * Binds the activator-enabling screen to DeviceEnablingActivatorsViewModel in one direction. The
 * modify-activators LiveData sets the root background and a blur overlay, the visBlur LiveData
 * drives a Lottie animation and a container's visibility, and the hint color styles the message.
 * Setters and LiveData observers set bits in mDirtyFlags, and executeBindings clears them and
 * refreshes only the views whose mask overlaps. The included toolbar and progress-bar bindings
 * share this screen's view model and lifecycle owner and are invalidated, checked and executed
 * with it, toolbar first.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DeviceEnablingActivatorsFragmentBindingImpl extends DeviceEnablingActivatorsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The root, slot 0, holds two includes: step_toolbar bound into slot 5
        // and step_progress_layout into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // The list and the blur view are found by id into slots 7 and 8. executeBindings never
        // writes to either, so they are only handed to the caller through the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enablingActivatorsList, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A different view from the blur field in slot 8; this one follows the modify-activators flag.
     */
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;
    /**
     * Container whose visibility follows visBlur.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * The constructor's invalidateAll narrows this to 0x20, and every refresh mask in
     * executeBindings includes 0x20.
     */
    private long mDirtyFlags = -1L;
    public DeviceEnablingActivatorsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeviceEnablingActivatorsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches local field ids 0 to 3 in onFieldChange. Slot 4 is the animation,
        // 8 the blur view, 7 the list, 2 the message, 6 the progress bar and 5 the toolbar.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        // Both includes are linked so that their rebind requests are handled through this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone re-reads both LiveData and sets every view,
                // because each mask includes it.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any own bit is set or if either include has pending work.
            // The toolbar is checked first, and the method returns on the first hit.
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
        // Only variable id 9 is accepted. Other ids return false, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask. A new view model, or null, re-reads both LiveData,
            // re-registers their observers and re-sends the view model to both includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the LiveData observers of both includes follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field has been handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 match the updateLiveDataRegistration calls in executeBindings; 0 and 1 are
        // the progress bar and the toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsModifyActivators((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Flag 0x1, like the toolbar's 0x2, appears in no mask. A change in either include only
        // leads to its executeBindingsOn call at the end of the pass.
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
    private boolean onChangeViewModelIsModifyActivators(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyActivators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        // Field id 0 is what a LiveData change reports. Flag 0x8 selects the refresh of the
        // animation and the container.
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving mid-pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.graphics.drawable.Drawable bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1 = null;
        int viewModelIsModifyActivatorsBoxVisbile8Int0 = 0;
        java.lang.Boolean viewModelIsModifyActivatorsGetValue = null;
        com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyActivators = null;
        boolean autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue = false;
        boolean boxVisbileAutoBoxUnboxViewModelVisBlurViewModelVisBlurGetValue = false;
        int viewModelVisBlurBoxVisbile8Int0 = 0;

        // 0x3c covers every flag but the includes' 0x1 and 0x2. Example: visBlur turning true sets
        // 0x8, and 0x8 & 0x38 is nonzero. visBlur is read, the animation gets true and the
        // container becomes VISIBLE, while 0x30 and 0x34 miss, so the root and the message are
        // left alone.
        if ((dirtyFlags & 0x3cL) != 0) {



                if ((dirtyFlags & 0x30L) != 0) {



                        // Read as a plain Drawable with no observer, so the message background
                        // changes only on a new view model or on full invalidation.
                        if (viewModel != null) {
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isModifyActivators()
                            viewModelIsModifyActivators = viewModel.isModifyActivators();
                        }
                        updateLiveDataRegistration(2, viewModelIsModifyActivators);


                        if (viewModelIsModifyActivators != null) {
                            // read viewModel.isModifyActivators().getValue()
                            viewModelIsModifyActivatorsGetValue = viewModelIsModifyActivators.getValue();
                        }


                        // read Converters.convertColorToDrawable(safeUnbox(viewModel.isModifyActivators().getValue()) ? @android:color/transparent : @color/colorPrimary)
                        bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1 = androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivatorsGetValue) ? android.R.color.transparent : R.color.colorPrimary));
                        // A null Boolean unboxes to false. Without a view model or a value, the
                        // root gets colorPrimary and mboundView1 is GONE.
                        autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivatorsGetValue);
                        // read safeUnbox(viewModel.isModifyActivators().getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsModifyActivatorsBoxVisbile8Int0 = ((boolean) (autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue)) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getVisBlur()
                            viewModelVisBlur = viewModel.getVisBlur();
                        }
                        // Registering under id 3 replaces the earlier observer, and passing null
                        // drops it when the view model is absent.
                        updateLiveDataRegistration(3, viewModelVisBlur);


                        if (viewModelVisBlur != null) {
                            // read viewModel.getVisBlur().getValue()
                            viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                        }


                        // read safeUnbox(viewModel.getVisBlur().getValue())
                        boxVisbileAutoBoxUnboxViewModelVisBlurViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                        // read safeUnbox(viewModel.getVisBlur().getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisBlurBoxVisbile8Int0 = ((boolean) (boxVisbileAutoBoxUnboxViewModelVisBlurViewModelVisBlurGetValue)) ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The animation adapter receives the raw Boolean, which is null when the view model or
            // its value is missing. The container uses the unboxed value, so null hides it.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView3.setVisibility(viewModelVisBlurBoxVisbile8Int0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1);
            this.mboundView1.setVisibility(viewModelIsModifyActivatorsBoxVisbile8Int0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Both includes get the same view model, refreshed only when it is replaced or
            // everything is invalidated.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The included bindings run after this binding's views are set, toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isModifyActivators
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
