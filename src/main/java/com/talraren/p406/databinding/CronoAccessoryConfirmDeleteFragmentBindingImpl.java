/*
 * Keeps the message view and the included step toolbar in line with the confirm-delete view model
 * through a mask of dirty bits. A new view model sets 0x2, a whole-object toolbar change sets 0x1,
 * and invalidateAll resets the mask to 0x4. executeBindings snapshots and clears the mask under
 * the lock. When the model or invalidate bit is set, it writes the hint colour drawable and
 * message into the message view and gives the model to the toolbar; in every pass it then runs the
 * toolbar's bindings.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CronoAccessoryConfirmDeleteFragmentBindingImpl extends CronoAccessoryConfirmDeleteFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, 1 the message view, 2 the step_toolbar included under slot 0,
        // and 3 the confirm button found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.btn_confirm_delete_accessory, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CronoAccessoryConfirmDeleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CronoAccessoryConfirmDeleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves one observed local field, which the toolbar occupies as id 0.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Everything starts dirty, so the first pass fills the views even with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to make executeBindings run its view-model block, so the
                // mask is assigned rather than ORed.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the toolbar also counts as pending, since its bindings run from this
        // binding's executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only id taken, matching the id notified in setViewModel; other ids return false
        // and leave state alone.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryConfirmDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryConfirmDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base call sets the owner only on this binding, so the included toolbar is given the
        // same owner here.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object toolbar change (BR._all) sets bit 0x1; any single-field change
        // returns false.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together under the lock lets a change that lands
            // mid-binding set a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryConfirmDeleteViewModel viewModel = mViewModel;
        Drawable viewModelHintColor = null;
        SpannableString viewModelMessage = null;
        // For example, a mask of 0x2 after setViewModel gives 0x2 & 0x6 = 2, so the block runs,
        // while 0x1 from the toolbar alone gives 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves both values null, clearing the message view's background
            // and text and handing the toolbar null.
            if (viewModel != null) {
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
            }

            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.toolbar.setViewModel(viewModel);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
