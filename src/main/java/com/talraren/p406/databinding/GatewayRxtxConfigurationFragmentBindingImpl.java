/*
 * Copies values from the view model into the gateway configuration views and keeps them current.
 * setViewModel, invalidateAll and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then tests the bits against masks to decide which of these to rewrite: the
 * progress animation, the blur visibility, the hint-colour background and the progress text. While
 * reading, it re-registers an observer on each LiveData it reads, under a fixed local field id.
 * onFieldChange maps those ids back to dirty bits, so a change to one LiveData rewrites only its
 * own views. The included toolbar and progress bindings get the same view model and are
 * invalidated, checked and executed with this binding.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationViewModel;

public class GatewayRxtxConfigurationFragmentBindingImpl extends GatewayRxtxConfigurationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in all. Slot 0 is the root, whose include tags put the toolbar
        // binding at slot 6 and the progress-layout binding at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views found by resource id go to slots 8 to 14. For example, R.id.blur lands in slot 14,
        // which the constructor passes as the blur argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_header, 8);
        sViewsWithIds.put(R.id.message_subheader, 9);
        sViewsWithIds.put(R.id.gw_fixed_image, 10);
        sViewsWithIds.put(R.id.messageStatus, 11);
        sViewsWithIds.put(R.id.messageSubStatus, 12);
        sViewsWithIds.put(R.id.btn_fw_update, 13);
        sViewsWithIds.put(R.id.blur, 14);
    }
    /**
     * These containers carry bound values but have no public field. executeBindings sets
     * mboundView1's background and mboundView4's visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    /**
     * mapBindings walks the inflated tree once and fills a 15-entry array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public GatewayRxtxConfigurationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GatewayRxtxConfigurationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local field ids. Ids 0, 3 and 4 are the progress, visBlur
        // and txtProgress LiveData registered in executeBindings, and ids 1 and 2 are the included
        // bindings handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (StepProgressLayoutBinding) bindings[7]
            , (StepToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        // Associates this binding with the root view so that it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so that the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x40 is enough for a full refresh, because every mask tested in
        // executeBindings (0x79, 0x61, 0x68, 0x60, 0x70) contains it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty state, so this binding invalidates them
        // separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has changes that have not
     * yet been executed. The check runs under the same lock that writers use.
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
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken, and its value is cast to the view model type. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((GatewayRxTxConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GatewayRxTxConfigurationViewModel ViewModel) {
        // The model is stored before bit 0x20 is set, so the rebind sees the new reference. 0x20
        // is in every mask, so a new model refreshes all views and re-registers every LiveData
        // observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so their LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; for example, id 4 means
        // txtProgress. Returning true means a dirty bit was set and a rebind follows, while
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1. Through mask 0x61, that bit
     * refreshes only the circular progress animation.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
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
    /**
     * Bits 0x2 and 0x4 match none of the masks in executeBindings. They only trigger a pass whose
     * last step executes the included bindings.
     */
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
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
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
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
    /**
     * Bit 0x8 falls in mask 0x68, so a visBlur change re-runs the Lottie playback adapter and
     * resets mboundView4's visibility.
     */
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
    /**
     * Bit 0x10 falls in mask 0x70, so a txtProgress change rewrites only the txtProgress text.
     */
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
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // being written then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxtProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        java.lang.Integer viewModelProgressGetValue = null;
        com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        boolean safeUnboxViewModelVisBlurGetValue = false;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // Values are read only if a value-carrying bit is set. A pass caused only by 0x2 or 0x4
        // skips straight to the included bindings.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // This registration also runs when viewModel is null, with a null LiveData,
                    // which removes the observer left on the previous model's progress.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    // A missing LiveData or a null value leaves the Boolean null, and safeUnbox
                    // turns that into false, so the container becomes GONE. For example, visBlur
                    // holding true gives VISIBLE.
                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    safeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(safeUnboxViewModelVisBlurGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((safeUnboxViewModelVisBlurGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hintColor is read through a plain getter with no observer. A new value therefore
            // appears only after setViewModel or invalidateAll, which are the only sources of 0x20
            // or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.txtProgress
                        viewModelTxtProgress = viewModel.txtProgress;
                    }
                    // txtProgress is a MediatorLiveData. It is observed under id 4, so its changes
                    // reach onChangeViewModelTxtProgress.
                    updateLiveDataRegistration(4, viewModelTxtProgress);


                    if (viewModelTxtProgress != null) {
                        // read viewModel.txtProgress.getValue()
                        viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The Lottie adapter receives the raw Boolean, which may be null. The container's
            // visibility uses the unboxed value instead.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model or no progress value, the adapter receives null.
            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelHintColor);
            // Both included bindings get the same view model object, and only when the model is
            // replaced or everything is invalidated.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // The included bindings run their own pending work at the end of every pass, whichever
        // bits were set.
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
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
