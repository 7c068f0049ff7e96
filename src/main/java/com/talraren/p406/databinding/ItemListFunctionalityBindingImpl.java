/*
 * Keeps one functionality row's views in step with a DeviceFunctionalityItemViewModel.
 * setViewModel, invalidateAll and the four LiveData callbacks only set bits in mDirtyFlags while
 * holding the object lock, and then ask for a rebind. executeBindings later takes and clears those
 * bits. It reads only the model parts whose bits are set, re-registers their LiveData observers,
 * and then writes the value text, the sub label and three alpha levels to the views.
 */
package com.talraren.p406.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.functionalities.DeviceFunctionalityItemViewModel;

public class ItemListFunctionalityBindingImpl extends ItemListFunctionalityBinding{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views are found by id rather than by tag. img_down fills binding slot 5 and img_up
        // fills slot 6, and the private constructor hands both slots to the base class.
        sViewsWithIds.put(R.id.img_down, 5);
        sViewsWithIds.put(R.id.img_up, 6);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x20. Every read and write of this field happens while holding this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * These bound TextViews have no public field. Slot 2 shows the formatted value and slot 3
     * shows the sub label.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemListFunctionalityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the seven views, slots 0 to 6, from the inflated root before the private
        // constructor stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemListFunctionalityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves LiveData observer slots 0 to 3, the same ids onFieldChange switches on.
        // Slots 5 and 6 hold the two arrow images, and slots 0, 1 and 4 hold the container, down
        // and up layouts.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.mboundView2 = (TextView) bindings[2];
        // Each tag that mapBindings used to locate a view is cleared once that view is held in a
        // field.
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlContainer.setTag(null);
        this.rlDown.setTag(null);
        this.rlUp.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial state from whatever model is
        // set by then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them. 0x20 lies inside every mask
            // executeBindings tests, so this bit alone forces every read and every view write.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 9 is accepted and cast to the model type. Any other id returns false, and a value of
     * another type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((DeviceFunctionalityItemViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DeviceFunctionalityItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every section mask, so setting a new model, or null, re-reads and
            // re-registers all four LiveData and rewrites every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes, with localFieldId naming its slot. Each case
        // marks only that slot's own bit, so the next pass redoes only the views that depend on
        // it. Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinAlphaVisibility((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxAlphaVisibility((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the min-alpha LiveData changes. Only fieldId 0, a change of the whole
     * value, counts, and returning true asks the base class for a rebind.
     */
    private boolean onChangeViewModelMinAlphaVisibility(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelMinAlphaVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way as the min-alpha handler, for the max-alpha LiveData and bit 0x2.
     */
    private boolean onChangeViewModelMaxAlphaVisibility(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelMaxAlphaVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way, for the isEnabled LiveData and bit 0x4.
     */
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way, for the value LiveData and bit 0x8.
     */
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelValue, int fieldId) {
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
        // The flags are copied and cleared together under the lock. A change that lands during
        // this pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueViewModelSubLabel = null;
        float viewModelMinAlphaVisibilityGetValueFloat = 0f;
        boolean viewModelIsEnabledGetValueBoolean = false;
        float viewModelIsEnabledAlpha = 0f;
        float viewModelMaxAlphaVisibilityGetValueFloat = 0f;
        com.talraren.p406.wizard.devices.functionalities.DeviceFunctionalityItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelValue = null;
        java.lang.Double viewModelValueGetValueDouble = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelMaxAlphaVisibility = null;
        com.talraren.p406.utils.TalrarenMeasureUnit viewModelMeasureUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelMinAlphaVisibility = null;

        // With none of bits 0x1 to 0x20 set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is bit 0x1 plus the model and invalidate bits. For example, if only the
            // max-alpha LiveData fired, dirtyFlags is 0x2. Every section except the 0x32 ones is
            // skipped, and only rlUp's alpha changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minAlphaVisibility
                        viewModelMinAlphaVisibility = viewModel.getMinAlphaVisibility();
                    }
                    // Points observer slot 0 at the current LiveData, which is null when the model
                    // is null. Later changes then arrive through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelMinAlphaVisibility);


                    // safeUnbox turns a null value into 0f, and a null LiveData leaves the default
                    // 0f. In both cases rlDown ends up fully transparent.
                    if (viewModelMinAlphaVisibility != null) {
                        // read viewModel.minAlphaVisibility.getValue()
                        viewModelMinAlphaVisibilityGetValueFloat = ViewDataBinding.safeUnbox(viewModelMinAlphaVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxAlphaVisibility
                        viewModelMaxAlphaVisibility = viewModel.getMaxAlphaVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelMaxAlphaVisibility);


                    if (viewModelMaxAlphaVisibility != null) {
                        // read viewModel.maxAlphaVisibility.getValue()
                        viewModelMaxAlphaVisibilityGetValueFloat = ViewDataBinding.safeUnbox(viewModelMaxAlphaVisibility.getValue());
                    }
            }
            // isEnabled drives the container's alpha. True gives 1.0f, while false, a null value
            // or a null model gives 0.5f.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        // read viewModel.isEnabled.getValue()
                        viewModelIsEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsEnabled.getValue());
                    }
                // Notes the chosen alpha branch in the local copy only. Bits 0x40 and 0x80 are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsEnabledGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelIsEnabledGetValueBoolean ? 1.0f : 0.5f
                    viewModelIsEnabledAlpha = viewModelIsEnabledGetValueBoolean ? 1.0f : 0.5f;
            }
            // The sub label is a plain value with no observer slot. It is refreshed only when the
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subLabel
                        valueViewModelSubLabel = viewModel.getSubLabel();
                    }
            }
            // Value and measure unit are read together because funcValue takes both. The Double is
            // passed without unboxing, so it may be null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                        // read viewModel.measureUnit
                        viewModelMeasureUnit = viewModel.getMeasureUnit();
                    }
                    // Only the value LiveData gets observer slot 3. A change to the measure unit
                    // alone does not start a pass.
                    updateLiveDataRegistration(3, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.getValue()
                        viewModelValueGetValueDouble = viewModelValue.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Formatting the number together with its unit is left to
            // DataBindingAdapters.funcValue.
            com.talraren.p406.utils.DataBindingAdapters.funcValue(this.mboundView2, viewModelValueGetValueDouble, viewModelMeasureUnit);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueViewModelSubLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each setAlpha call runs only when getBuildSdkInt() reports 11 or higher; otherwise
            // the layout's alpha is left as it was.
            if (getBuildSdkInt() >= 11) {
                this.rlContainer.setAlpha(viewModelIsEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.rlDown.setAlpha(viewModelMinAlphaVisibilityGetValueFloat);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.rlUp.setAlpha(viewModelMaxAlphaVisibilityGetValueFloat);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.minAlphaVisibility
        flag 1 (0x2L): viewModel.maxAlphaVisibility
        flag 2 (0x4L): viewModel.isEnabled
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEnabled.getValue() ? 1.0f : 0.5f
        flag 7 (0x80L): viewModel.isEnabled.getValue() ? 1.0f : 0.5f
    flag mapping end*/
}
