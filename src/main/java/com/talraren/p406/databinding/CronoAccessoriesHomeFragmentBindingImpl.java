/*
 * Keeps the message view and the included step toolbar in line with the home view model, using a
 * mask of dirty bits. setViewModel sets bit 0x2, a whole-object change reported by the toolbar
 * sets 0x1, and invalidateAll resets the mask to 0x4. executeBindings takes and clears the mask
 * under the object lock. It then copies the model's hint colour drawable and message into the
 * message view, passes the model to the toolbar and runs the toolbar's own bindings.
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

public class CronoAccessoriesHomeFragmentBindingImpl extends CronoAccessoriesHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root layout, 1 the message view, 2 the step_toolbar
        // included under slot 0, and 3 the list view looked up by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.devices_crono_accessories, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CronoAccessoriesHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CronoAccessoriesHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved; the toolbar takes id 0 in it, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough to force the view-model block in
                // executeBindings to run.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, the same id setViewModel notifies; any other id changes nothing
        // and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesHomeViewModel ViewModel) {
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
        // Only BR._all marks the toolbar dirty; a change to any single toolbar field returns false
        // and sets no bit.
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
            // Reading and zeroing in one locked step means a change made during binding sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesHomeViewModel viewModel = mViewModel;
        Drawable viewModelHintColor = null;
        SpannableString viewModelMessage = null;
        // 0x6 tests the view-model and invalidate bits. After construction the mask is 0x4, and
        // 0x4 & 0x6 = 4, so the block runs; a toolbar-only mask of 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model both values stay null, so the message view gets no background
            // and no text, and the toolbar receives null.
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
        // This sits outside the check so the toolbar's own pending bindings still run when only
        // bit 0x1 was set.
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
