/*
 * Binds a DeviceColorItemViewModel to the color swatch. setViewModel marks bit 0x1 and requests a
 * rebind, and invalidateAll marks bit 0x2. executeBindings then passes the background color string
 * to the circle view and picks a selected or unselected drawable for the surrounding LinearLayout.
 * There is a single variable and no click handling.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.CustomCircleView;
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel;

public class ItemListColorDeviceBindingImpl extends ItemListColorDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are captured, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ItemListColorDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root ConstraintLayout in slot 0, the LinearLayout whose
        // background shows selection in slot 1, and the circle view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListColorDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomCircleView) bindings[2]
            );
        this.containerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x2, one above the single variable bit, so
                // executeBindings tests the mask 0x3.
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
        // Only id 9, the view model, is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((DeviceColorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceColorItemViewModel ViewModel) {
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
            // Copying and clearing the flags under the lock lets a setter that runs mid-pass
            // schedule its own later pass.
            mDirtyFlags = 0;
        }
        DeviceColorItemViewModel viewModel = mViewModel;
        boolean viewModelIsSelected = false;
        Drawable viewModelIsSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorUnselected = null;
        String viewModelBgrColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model gives a null color string and the unselected background.
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.bgrColor
                    viewModelBgrColor = viewModel.getBgrColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isSelected() ? @drawable/circle_container_color_selected : @drawable/circle_container_color_unselected
                viewModelIsSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorUnselected = viewModelIsSelected ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.circle_container_color_selected)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.circle_container_color_unselected));
        }
        // For example, isSelected true gives circle_container_color_selected and false gives
        // circle_container_color_unselected, each loaded with the LinearLayout's context.
        if ((dirtyFlags & 0x3L) != 0) {

            // The color is passed on as a string; CustomCircleView.setBgrColor decides how to
            // interpret it.
            this.containerImage.setBgrColor(viewModelBgrColor);
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorSelectedMboundView1AndroidAppcompatContentResAppCompatResourcesGetDrawableViewCircleContainerColorUnselected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
