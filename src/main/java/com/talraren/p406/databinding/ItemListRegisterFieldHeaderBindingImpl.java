/*
 * Fills the register-field header row and keeps references to the root and the plant name label.
 * The plant name is read from the view model and written into the label whenever the view model is
 * set or a full rebind is requested. The register-product listener is kept for callers of the
 * getter but is never read during binding. setViewModel marks a dirty bit and requests a rebind,
 * and executeBindings consumes the bits under the lock.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListRegisterFieldHeaderBindingImpl extends ItemListRegisterFieldHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The description and title views are looked up by their ids and placed at slots 2 and 3
        // of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parameters_product_description, 2);
        sViewsWithIds.put(R.id.plant_name_title, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemListRegisterFieldHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 for the root, 1 for the plant name label, and 2 and 3 for
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListRegisterFieldHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor argument order differs from slot order: the description is slot 2, the label
        // slot 1 and the title slot 3, so swapping these casts would bind the wrong text view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the label have their tags cleared; the other two were found by id.
        this.plantNameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces the all-ones start value, so the first pass
                // writes the label.
                mDirtyFlags = 0x4L;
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
        // Id 7 selects the listener and id 9 the view model; any other id returns false.
        if (7 == variableId) {
            setRegisterProductListener((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterProductListener(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener RegisterProductListener) {
        // The listener is stored only, with no dirty bit and no rebind.
        this.mRegisterProductListener = RegisterProductListener;
    }
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so bits set during the pass trigger a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlantName = null;
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel viewModel = mViewModel;

        // 0x6 is viewModel 0x2 plus full rebind 0x4. Example: setViewModel leaves 0x2, and 0x2 &
        // 0x6 is nonzero, so the label is rewritten; with a null view model, the label gets null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.plantName
                    viewModelPlantName = viewModel.getPlantName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plantNameLabel, viewModelPlantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: registerProductListener
        0x2L: viewModel
        0x4L: full rebind
    flag mapping end*/
}
