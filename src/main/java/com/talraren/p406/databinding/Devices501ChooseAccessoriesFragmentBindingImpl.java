/*
 * Keeps the choose-accessories screen in sync with its view model through a dirty-flag bitmask.
 * Setters and change callbacks set bits, and executeBindings clears them and updates only the
 * affected views. The model's visBlur value both shows or hides the overlay container and drives
 * the Lottie animation. The model is also passed to the included toolbar binding, which is bound
 * after this one. No binding expression here writes to the buttons or the container; they are only
 * exposed as fields.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class Devices501ChooseAccessoriesFragmentBindingImpl extends Devices501ChooseAccessoriesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, 0 to 7, hold every resolved view, and the private constructor casts them by
        // position.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout is included in the root view at slot 0 and lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views located by id fill slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.btn_control_device, 5);
        sViewsWithIds.put(R.id.btn_rename_scenario, 6);
        sViewsWithIds.put(R.id.blur, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public Devices501ChooseAccessoriesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Devices501ChooseAccessoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the toolbar binding and slot 1 the visBlur live
        // data.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces a complete first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks executeBindings tests, 0xe and 0xc, so this one bit
                // refreshes the blur views and the toolbar's model.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the toolbar still has unapplied changes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501ChooseAccessoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501ChooseAccessoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new model, which re-reads visBlur, re-registers its observer and hands
            // the model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Forwarded so the toolbar's observed values follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                // Here visBlur is a MutableLiveData field read directly from the model, not
                // through a getter.
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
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
     * Sets 0x2, which runs only the blur branch; the toolbar is not given the model again.
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock leaves changes that arrive mid-pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501ChooseAccessoriesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        int visibilityViewModelVisBlurMboundView1AndroidViewViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelVisBlurGet = null;
        boolean viewModelVisBlurGetJavaLangBooleanSafeUnbox = false;

        // Example: the first pass after setViewModel sees 0xc, and 0xc & 0xe is nonzero, so
        // visBlur is read and observed on slot 1.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                // Points the slot-1 observer at the current live data, or stops observing when the
                // model is null.
                updateLiveDataRegistration(1, viewModelVisBlur);

                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGet = viewModelVisBlur.getValue();
                }


                // read safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurGetJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGet);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVisBlurGetJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
                visibilityViewModelVisBlurMboundView1AndroidViewViewGONEViewVISIBLE = ((viewModelVisBlurGetJavaLangBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null value unboxes to false, so the overlay is GONE, while the animation adapter
        // receives the raw Boolean, which may be null.
        if ((dirtyFlags & 0xeL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGet);
            this.mboundView1.setVisibility(visibilityViewModelVisBlurMboundView1AndroidViewViewGONEViewVISIBLE);
        }
        // A visBlur change alone (0x2) misses this mask, so the toolbar keeps its current model.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        // The toolbar then executes its own pending bindings, after this binding's views.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.visBlur ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.visBlur ? View.VISIBLE : View.GONE
    flag mapping end*/
}
