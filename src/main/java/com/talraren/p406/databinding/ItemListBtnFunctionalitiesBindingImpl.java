/*
 * Concrete binding that drives a functionality button from its view model. It uses two LiveData
 * values, isSelected and isEnabled, plus the plain label and mode. Each LiveData is registered in
 * its own local-field slot; when one changes, onFieldChange sets only that value's dirty bit.
 * executeBindings then snapshots and zeroes the bits and recomputes only the outputs whose mask
 * overlaps them: the icon background and selected state depend on isSelected, the root alpha on
 * isEnabled, and the label on the model alone. setViewModel and invalidateAll set broader bits
 * that reach every output.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListBtnFunctionalitiesBindingImpl extends ItemListBtnFunctionalitiesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemListBtnFunctionalitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListBtnFunctionalitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes isSelected, slot 1 observes isEnabled. From the bindings
        // array, slot 1 is rlBtn, slot 3 is tvName and slot 2 is the icon.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBtn.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and it is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id; other ids return false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks the
        // binding dirty; unknown slots return false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the whole LiveData value changed. Only bit 0x1 is set,
                        // so for example dirtyFlags 0x1 refreshes the icon and selection but
                        // leaves the alpha and label untouched.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel viewModel = mViewModel;
        // android.graphics.drawable.Drawable
        android.graphics.drawable.Drawable viewModelGetBtnFunctionalityItemTypeImageMboundView2GetContextViewModelGetModeViewModelIsSelectedValue = null;
        // viewModel.getLabel()
        java.lang.String viewModelLabel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getMode()
        com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE viewModelMode = null;
        float viewModelIsEnabledBooleanFloat10Point5f = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabled = null;
        java.lang.Boolean viewModelIsEnabledGetValue = null;
        boolean safeUnboxViewModelIsEnabledGetValue = false;
        java.lang.Boolean viewModelIsSelectedValue = null;
        boolean safeUnboxViewModelIsSelectedValue = false;

        // 0xf is the union of all inputs, so the null check is done whenever any output will be
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
        }
        // 0xd means isSelected, model or invalidate changed. The icon depends on both mode and the
        // selected value, so it is rebuilt on any of them.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                }

                // Re-points slot 0 at the current model's LiveData. A null here drops the
                // observation, and the unboxed selected value then becomes false.
                updateLiveDataRegistration(0, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected().getValue()
                    viewModelIsSelectedValue = viewModelIsSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected().getValue())
                safeUnboxViewModelIsSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedValue);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.getMode()
                viewModelMode = viewModel.getMode();
            }
            // The icon is requested only with a model; otherwise the background is set to null.
            if (viewModelJavaLangObjectNull) {
                viewModelGetBtnFunctionalityItemTypeImageMboundView2GetContextViewModelGetModeViewModelIsSelectedValue = viewModel.getBtnFunctionalityItemTypeImage(getRoot().getContext(), viewModelMode, safeUnboxViewModelIsSelectedValue);
            }
        }
        // 0xc means model or invalidate, because the label is not observable and only changes when
        // a new model is set.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getLabel()
                    viewModelLabel = viewModel.getLabel();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isEnabled()
                    viewModelIsEnabled = viewModel.isEnabled();
                }

                // Re-points slot 1 so later isEnabled changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelIsEnabled);


                if (viewModelIsEnabled != null) {
                    // read viewModel.isEnabled().getValue()
                    viewModelIsEnabledGetValue = viewModelIsEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabled().getValue())
                safeUnboxViewModelIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                // Records which branch of the alpha ternary was taken in the local copy of the
                // flags.
                if(safeUnboxViewModelIsEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.isEnabled().getValue()) ? 1.0f : 0.5f
                viewModelIsEnabledBooleanFloat10Point5f = ((safeUnboxViewModelIsEnabledGetValue) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the dimming.
            if(getBuildSdkInt() >= 11) {

                // Disabled gives 0.5f and enabled gives 1.0f. A null model or a null LiveData
                // value unboxes to false, so it also dims to 0.5f.
                this.mboundView0.setAlpha(viewModelIsEnabledBooleanFloat10Point5f);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelGetBtnFunctionalityItemTypeImageMboundView2GetContextViewModelGetModeViewModelIsSelectedValue);
            // funcSelected receives the boxed Boolean as read, so it may be null when the model or
            // the value is missing.
            com.talraren.p406.utils.DataBindingAdapters.funcSelected(this.rlBtn, viewModelIsSelectedValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The label is written only on model or invalidate changes, matching the 0xc mask
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected()
        flag 1 (0x2L): viewModel.isEnabled()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.isEnabled().getValue()) ? 1.0f : 0.5f
        flag 5 (0x20L): safeUnbox(viewModel.isEnabled().getValue()) ? 1.0f : 0.5f
    flag mapping end*/
}
