/*
 * Fills one ambient row from AmbientsDetailItemViewModel: the background and icon come from Utils
 * helpers keyed on the item type, the name goes into a text view, and the enabled state goes to
 * the container and the image. Nothing inside the view model is observed, so the row refreshes
 * only when setViewModel replaces the model or invalidateAll runs. Both set a dirty bit and
 * request a rebind, and executeBindings then applies every value at once.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAmbientDetailBindingImpl extends ItemAmbientDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this binding needs is found by tag, in slots 0 to 3 of the array
     * from mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;

    /**
     * 0x1 marks a new view model and 0x2 a full refresh; the -1 start value is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemAmbientDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAmbientDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: with no LiveData or observable field registered, onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.containerImage.setTag(null);
        this.imageView.setTag(null);
        // The root ConstraintLayout sits in slot 0; it is only stored and untagged, with no values
        // bound to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 9 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.adapters.AmbientsDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.adapters.AmbientsDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelHasChildren = false;
        com.talraren.p406.wizard.ambients.adapters.AmbientsDetailItemViewModel viewModel = mViewModel;
        boolean viewModelEnabled = false;
        com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;
        android.graphics.drawable.Drawable viewModelItemTypeImageBackgroundRootViewModelItemType = null;
        android.graphics.drawable.Drawable viewModelAmbientImageRootViewModelItemTypeViewModelHasChildren = null;

        // Both bits lead to the same full refresh, because every view here depends on the view
        // model alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the defaults stand: null name and item type, disabled views
                // and no children; the Utils helpers are still called, with a null item type and
                // false.
                if (viewModel != null) {
                    // read viewModel.isEnabled()
                    viewModelEnabled = viewModel.isEnabled();
                    // read viewModel.getItemType()
                    viewModelItemType = viewModel.getItemType();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                    // read viewModel.isHasChildren()
                    viewModelHasChildren = viewModel.isHasChildren();
                }


                // read com.talraren.p406.utils.Utils.getItemTypeImageBackground(getRoot().getContext(),viewModelItemType)
                viewModelItemTypeImageBackgroundRootViewModelItemType = com.talraren.p406.utils.Utils.getItemTypeImageBackground(getRoot().getContext(), viewModelItemType);
                // read com.talraren.p406.utils.Utils.getAmbientImage(getRoot().getContext(),viewModelItemType,viewModelHasChildren)
                viewModelAmbientImageRootViewModelItemTypeViewModelHasChildren = com.talraren.p406.utils.Utils.getAmbientImage(getRoot().getContext(), viewModelItemType, viewModelHasChildren);
        }
        // All five view updates share one mask, so a row is never partly refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, viewModelItemTypeImageBackgroundRootViewModelItemType);
            this.containerImage.setEnabled(viewModelEnabled);
            this.imageView.setEnabled(viewModelEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelAmbientImageRootViewModelItemTypeViewModelHasChildren);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
    }
}
