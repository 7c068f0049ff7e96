/*
 * Connects a firmware-update screen's views to its view model so that three LiveData values drive
 * what is shown: the progress number drives a Lottie progress animation, the progress string fills
 * a text view, and the blur flag drives an animation and an overlay's visibility. Setters and
 * change callbacks record pending work as bits in one dirty-flag word, always under the object
 * lock. executeBindings takes and clears that word, refreshes only the views whose bits are set,
 * and then runs the two included bindings. The constructor maps every view before it calls
 * invalidateAll, so the first pass can reach all of them.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class EnergyLoadUpdateFwFragmentBindingImpl extends EnergyLoadUpdateFwFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots. The two included layouts on the root (slot 0) are placed
        // in slots 6 and 7, which the constructor casts to the toolbar binding and the progress
        // layout binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The blur view has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 8.
        sViewsWithIds.put(R.id.blur, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public EnergyLoadUpdateFwFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 entries, one for each slot index cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnergyLoadUpdateFwFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching localFieldIds 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Registering the included bindings as children routes their change callbacks into
        // onFieldChange as slots 1 and 2.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass pushes every value rather than only the ones that
        // change later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 6 (0x40) is part of every mask tested in
                // executeBindings (0x79, 0x60, 0x61, 0x68, 0x70), so a full invalidation reruns
                // every section.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child binding still has dirty bits.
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
        // Id 9 is the view model. Any other id returns false, so the caller can tell that this
        // binding did not accept the variable.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.energyload.EnergyLoadUpdateFwViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.energyload.EnergyLoadUpdateFwViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in masks 0x60, 0x61, 0x68 and 0x70, so a new model causes all of its
            // LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so LiveData bound inside the toolbar and progress
        // layouts is observed as well.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 3 and 4 come from updateLiveDataRegistration, and slots 1 and 2 come from the
        // contained bindings. It returns true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only fieldId 0 (a change to the whole object) marks the bit. Any other id is ignored and
        // returns false.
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
                    // No mask in executeBindings tests 0x2 or 0x4, so a child change refreshes
                    // none of this layout's views. The pass still ends by running both child
                    // bindings.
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
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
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
        // Copying and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxtProgressGetValue = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelProgressGetValue = null;
        com.talraren.p406.wizard.devices.energyload.EnergyLoadUpdateFwViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelVisBlur = null;

        // 0x79 is the union of the bits that require reading model values: 0x01, 0x08, 0x10, 0x20
        // and 0x40.
        if ((dirtyFlags & 0x79L) != 0) {


            // hintColor is not observed, so it is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Re-registers slot 0 with the current LiveData. When there is no model, null
                    // is passed, so an old LiveData no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.txtProgress
                        viewModelTxtProgress = viewModel.txtProgress;
                    }
                    // Slot 3 matches case 3 in onFieldChange, which sets bit 0x8 and so brings
                    // this section back.
                    updateLiveDataRegistration(3, viewModelTxtProgress);


                    if (viewModelTxtProgress != null) {
                        // read viewModel.txtProgress.getValue()
                        viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Slot 4 matches case 4 in onFieldChange, which sets bit 0x10 and so reruns
                    // the blur section.
                    updateLiveDataRegistration(4, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // safeUnbox turns null into false. A missing model or an unset value therefore
                    // gives GONE, and only TRUE gives VISIBLE.
                    viewModelVisBlurViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The raw Boolean, which can be null, is passed to the animation adapter unchanged.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressGetValue);
        }
        // The children receive the same view model only when the model is replaced or everything
        // is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // Runs on every pass, whatever bits were set, so pending work in the children is flushed
        // after this layout's own views.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.txtProgress
        flag 4 (0x10L): viewModel.visBlur
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
