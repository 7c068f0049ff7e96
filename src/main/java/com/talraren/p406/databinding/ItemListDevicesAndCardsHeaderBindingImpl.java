/*
 * Binds the header string of a CardsListItemViewModel into headerName. setViewModel marks bit 0
 * dirty and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags
 * under the lock and, when either bit is set, reads getHeader and writes the result to the
 * TextView. The card listener is only stored, and no view here uses it.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListDevicesAndCardsHeaderBindingImpl extends ItemListDevicesAndCardsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ItemListDevicesAndCardsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 yields the root ConstraintLayout at index 0 and the header TextView at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListDevicesAndCardsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.headerName.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes the 0x5 test in executeBindings just as a
                // model change does.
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
        // Id 9 routes to setViewModel and id 2 to setCardListener, and any other id returns false.
        // A non-null value of the wrong type fails the cast, while null passes.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel) variable);
        }
        else if (2 == variableId) {
            setCardListener((com.talraren.p406.wizard.devices.adapters.CardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCardListener(@Nullable com.talraren.p406.wizard.devices.adapters.CardListener CardListener) {
        // Only stores the listener: it sets no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, so setting it alone never runs executeBindings.
        this.mCardListener = CardListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a model set mid-pass re-marks
        // bit 0 and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelHeader = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // Example: a null model leaves viewModelHeader null, and setText still runs, with
                // null, for the header.
                if (viewModel != null) {
                    // read viewModel.getHeader()
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerName, viewModelHeader);
        }
    }
    // dirty flag: bit 0 viewModel, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
