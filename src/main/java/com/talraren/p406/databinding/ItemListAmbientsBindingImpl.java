/*
 * Concrete binding that turns an AmbientsListItemViewModel into three view updates: a background
 * on the image container, a drawable on the image view, and the name in an untagged TextView. The
 * constructor maps four views from binding tags, clears the tags and calls invalidateAll.
 * setViewModel and invalidateAll only record dirty bits and request a rebind. executeBindings then
 * snapshots and zeroes the bits, reads name, children flag and item type from the model, and
 * resolves both drawables through the Utils helpers using the root view's Context.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListAmbientsBindingImpl extends ItemListAmbientsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four slots in the bindings array are filled from binding tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListAmbientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root ConstraintLayout 0, container 1, image 2, name text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListAmbientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.containerImage.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves the 0x2 flag set so the first executeBindings fills the views even with no model.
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
        // Only variable id 9, the viewModel, is accepted.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, then schedules a rebind; the views change later in
        // executeBindings.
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
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getName()
        java.lang.String viewModelName = null;
        // viewModel.isHasChildren()
        boolean viewModelHasChildren = false;
        // Utils.getItemTypeImageBackground(getRoot().getContext(), viewModel.getItemType())
        android.graphics.drawable.Drawable utilsGetItemTypeImageBackgroundGetRootGetContextViewModelGetItemType = null;
        // getRoot()
        android.view.View getRoot = null;
        // getRoot().getContext()
        android.content.Context getRootGetContext = null;
        // Utils.getAmbientImage(getRoot().getContext(), viewModel.getItemType(),viewModel.isHasChildren())
        android.graphics.drawable.Drawable utilsGetAmbientImageGetRootGetContextViewModelGetItemTypeViewModelIsHasChildren = null;
        // viewModel.getItemType()
        com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;

        // Any of the bits 0x1 (model) or 0x2 (invalidate) recomputes every value, because all
        // three view updates depend only on the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model, viewModelName stays null and viewModelHasChildren stays false, so
            // the text is cleared.
            if (viewModelJavaLangObjectNull) {


                    // viewModel.getName()
                    viewModelName = viewModel.getName();
                    // viewModel.isHasChildren()
                    viewModelHasChildren = viewModel.isHasChildren();
            }


                // getRoot()
                getRoot = getRoot();
                // getRoot().getContext()
                getRootGetContext = getRoot.getContext();
            // With a null model, the item type passed to both Utils helpers is null. Both helpers
            // are still called with the root context.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.getItemType()
                viewModelItemType = viewModel.getItemType();
            }


                // Utils.getItemTypeImageBackground(getRoot().getContext(), viewModel.getItemType())
                utilsGetItemTypeImageBackgroundGetRootGetContextViewModelGetItemType = com.talraren.p406.utils.Utils.getItemTypeImageBackground(getRootGetContext, viewModelItemType);
                // Utils.getAmbientImage(getRoot().getContext(), viewModel.getItemType(),viewModel.isHasChildren())
                utilsGetAmbientImageGetRootGetContextViewModelGetItemTypeViewModelIsHasChildren = com.talraren.p406.utils.Utils.getAmbientImage(getRootGetContext, viewModelItemType,viewModelHasChildren);
        }
        // Same mask as above, so the views are written only when the values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, utilsGetItemTypeImageBackgroundGetRootGetContextViewModelGetItemType);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, utilsGetAmbientImageGetRootGetContextViewModelGetItemTypeViewModelIsHasChildren);
            // A null name sets empty text through the TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
