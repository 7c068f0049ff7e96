/*
 * Binds one time zone row by writing the view model's name into the text view and a selected or
 * unselected drawable into the image view. setViewModel marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates both views whenever the
 * view model bit or the full-rebind bit is set.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListTimezoneBindingImpl extends ItemListTimezoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemListTimezoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root, 1 for the name text view and 2 for the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListTimezoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image view is slot 2 and the name slot 1; the order here must match the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass sets
        // both views.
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
        // Only id 9 is accepted; every other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListItemViewModel ViewModel) {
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
        // The snapshot and reset share the setter's lock, so a concurrent setViewModel schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelSelected = false;
        com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelSelectedViewImageView5ContextGetDrawableImageView5AndroidDrawableBtnPressedImageView5AndroidDrawableBtnBase = null;

        // 0x3 is viewModel 0x1 plus full rebind 0x2, so either bit refreshes both the drawable and
        // the name.
        if ((dirtyFlags & 0x3L) != 0) {





                // With a null view model, selected stays false, so the row gets the btn_base
                // drawable and a null name.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
            // The selected branch bits go only into the local copy. Each pass then loads
            // btn_pressed when selected is true and btn_base otherwise, using the image view's
            // context.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.selected ? @drawable/btn_pressed : @drawable/btn_base
            viewModelSelectedViewImageView5ContextGetDrawableImageView5AndroidDrawableBtnPressedImageView5AndroidDrawableBtnBase = ((viewModelSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.btn_pressed)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.btn_base)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView5, viewModelSelectedViewImageView5ContextGetDrawableImageView5AndroidDrawableBtnPressedImageView5AndroidDrawableBtnBase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: full rebind
        0x4L: viewModel.selected is false
        0x8L: viewModel.selected is true
    flag mapping end*/
}
