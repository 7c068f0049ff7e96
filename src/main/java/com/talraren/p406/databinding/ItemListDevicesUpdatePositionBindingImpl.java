/*
 * Binds a DevicesUpdatePositionItemViewModel to a row: an image chosen from the view model's item
 * type fills imageView, and the name fills a TextView. setViewModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * lock, works out the drawable through Utils using the root view's context, and writes both views.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionItemViewModel;

public class ItemListDevicesUpdatePositionBindingImpl extends ItemListDevicesUpdatePositionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image container has no bound expression, so it is found by id into slot 3. The image
        // view itself is bound and sits in slot 1.
        sViewsWithIds.put(R.id.container_image, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListDevicesUpdatePositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root ConstraintLayout, 1 is imageView, 2 is the name TextView and 3 is
        // the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListDevicesUpdatePositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Drops the binding tags that were used to find the bound views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the image and text are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either this bit (0x2) or the view-model bit (0x1) sends executeBindings through
                // its whole 0x3 branch.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((DevicesUpdatePositionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DevicesUpdatePositionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the view only updates through setViewModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock means a change made during this pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;
        com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable itemTypeImage = null;
        java.lang.String viewModelName = null;

        // The drawable lookup sits outside the null check, so with no view model
        // Utils.getItemTypeImage is still called, with a null item type.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemType
                    viewModelItemType = viewModel.getItemType();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }

                // read com.talraren.p406.utils.Utils.getItemTypeImage(getRoot().getContext(),viewModelItemType)
                itemTypeImage = com.talraren.p406.utils.Utils.getItemTypeImage(getRoot().getContext(), viewModelItemType);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten together because one dirty bit covers every expression in
            // this layout.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, itemTypeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
