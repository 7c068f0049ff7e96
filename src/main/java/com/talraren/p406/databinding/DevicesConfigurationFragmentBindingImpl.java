/*
 * Binds a wizard screen's views to a devices configuration view model, including a toolbar and a
 * step progress bar laid out inside the content container. Setting the view model, a watched
 * LiveData changing, or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, reads only the view model values whose masks match, and
 * pushes them to the animations, texts, blur container and included bindings. The dirty bits are
 * shared between the notifying callers and the binding pass, so every access to mDirtyFlags is
 * synchronized on the instance.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DevicesConfigurationFragmentBindingImpl extends DevicesConfigurationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover every view the binding tracks; slot 1, the ConstraintLayout, hosts
        // the two included layouts, which land in slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {7, 8},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // These three views carry ids but no binding tags, so they are found by id and placed in
        // slots 9 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_dfu, 9);
        sViewsWithIds.put(R.id.message_subheader, 10);
        sViewsWithIds.put(R.id.blur, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public DevicesConfigurationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DevicesConfigurationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4 in onFieldChange. Each array
        // index matches a slot filled by mapBindings.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing tags lets the views be used normally once the bound views have been found.
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.message.setTag(null);
        // Registering the included bindings lets changes in them reach onFieldChange as local
        // fields 1 and 2.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views show the view model state before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so the next pass
                // refreshes all values; assigning rather than OR-ing drops bits already pending.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding or either included binding still has dirty bits.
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
        // Variable id 9 is the view model; any other id is rejected by returning false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every value mask, so a new view model, or null, makes the next pass
            // re-read and re-register all its LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding see that the view model property changed before the
        // rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed field slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8,
        // 4 to 0x10. Unknown slots return false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Field id 0 means the whole observed value changed; other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means changes made while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.DevicesConfigurationViewModel viewModel = mViewModel;
        int viewModelVisBlurBooleanValueSafeUnboxViewVISIBLEViewGONE = 0;
        boolean viewModelVisBlurBooleanValueSafeUnbox = false;

        android.graphics.drawable.Drawable viewModelHintColorValue = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        java.lang.String viewModelTxtProgressGetValue = null;
        java.lang.String viewModelMessage = null;

        // 0x79 combines every bit that feeds a view model read here; the toolbar and progress bar
        // bits 0x2 and 0x4 only lead to the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x79L) != 0) {


            // For example, a progress change alone sets 0x1, which matches 0x61 but none of 0x60,
            // 0x68 or 0x70, so only the circular progress animation is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Re-registering in slot 0 switches observation to the current LiveData; with
                    // a null view model it is null and no longer observed.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
            }
            // Message and hint colour are plain getters, not observed, so they refresh only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.getHintColor()
                    viewModelHintColorValue = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    // Slot 3 observes visBlur so later value changes set bit 0x8.
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurBooleanValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelVisBlurBooleanValueSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurBooleanValueSafeUnboxViewVISIBLEViewGONE = ((viewModelVisBlurBooleanValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.txtProgress
                        viewModelTxtProgress = viewModel.txtProgress;
                    }
                    // Slot 4 observes txtProgress; a null view model leaves the progress text set
                    // to null.
                    updateLiveDataRegistration(4, viewModelTxtProgress);


                    if (viewModelTxtProgress != null) {
                        // read viewModel.txtProgress.getValue()
                        viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // The Lottie adapter receives the raw Boolean, which may be null, while the
                // container visibility uses the unboxed value.
                com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
                this.mboundView5.setVisibility(viewModelVisBlurBooleanValueSafeUnboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Both included layouts get the same view model, so their own bindings read from the
            // object shown here.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // Included bindings run their pending work after this binding has applied its values, on
        // every pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel.txtProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
