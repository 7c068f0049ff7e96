/*
 * Binds a card list item: each pass writes the view model's getCoherenceLocation() and getName()
 * into the two text views. It observes no LiveData or observable fields, so the texts change only
 * when setViewModel or invalidateAll sets a dirty bit and a rebind runs. The sync icon is never
 * written here.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class VerifyCardsCoherenceCardListItemBindingImpl extends VerifyCardsCoherenceCardListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included. Four slots: 0 the container (root), 1 the card name, 2 the
        // location, and 3 the sync icon, which has no expression and is found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.syncIcon, 3);
    }

    public VerifyCardsCoherenceCardListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerifyCardsCoherenceCardListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // syncIcon was found by id, not by tag, so only the three tagged views have their tags
        // cleared.
        this.cardCoherenceLocation.setTag(null);
        this.cardName.setTag(null);
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, which passes the 0x3 test, so the first pass fills both
                // texts.
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 is accepted. A value of another type throws ClassCastException, and
        // any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel) variable);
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
            // Bit 0x1 also passes the 0x3 test, so the next pass rewrites both texts from the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notice returns false and sets no bits.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change during the pass is kept
            // for another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCoherenceLocation = null;
        com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGetName = null;

        // 0x3 is view model (0x1) or invalidate (0x2). Both getters are read together, so either
        // bit refreshes both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCoherenceLocation()
                    viewModelGetCoherenceLocation = viewModel.getCoherenceLocation();
                    // read viewModel.getName()
                    viewModelGetName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model both texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCoherenceLocation, viewModelGetCoherenceLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, viewModelGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
