/*
 * Fills one plant row from a PlantsListItemViewModel. The item type chooses both the image
 * drawable and the drawable behind the image, through Utils, and the name fills a TextView.
 * setViewModel and invalidateAll only set bits in mDirtyFlags while holding the object lock, then
 * request a rebind. executeBindings later takes the flags, resets them to zero, and recomputes and
 * applies all three values if bit 0x1 (view model) or bit 0x2 (full invalidate) was set. The
 * constructor maps the four views and ends with invalidateAll, so the first pass always runs.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListPlantsBindingImpl extends ItemListPlantsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListPlantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the views under root; this layout has no
        // includes and no id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListPlantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slot 0 is the root, slots 1 and 2 are the container and
        // image, and slot 3 is the name text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags carried the binding markers that mapBindings used, so they are cleared once the
        // view references are kept.
        this.containerImage.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits instead of adding to them, and nothing
                // is lost: executeBindings treats 0x1 and 0x2 the same way through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and every other id returns false. The object is cast
        // without a check, so a value of the wrong type for id 9 throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.plant.adapters.PlantsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.plant.adapters.PlantsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is added, not assigned. For example, flags 0x2 left by the constructor
            // become 0x3, and the next pass still runs once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, then schedules executeBindings instead of running it
        // right away.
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
            // The flags are taken and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.talraren.p406.wizard.plant.adapters.PlantsListItemViewModel viewModel = mViewModel;
        com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;
        android.graphics.drawable.Drawable drawableImageView = null;
        android.graphics.drawable.Drawable drawableContainerImage = null;

        // The 0x3 mask covers both the view-model bit and the invalidate bit. The constructor's
        // 0x2 enters here with whatever mViewModel holds at that moment, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the item type and the name stay null, and Utils is still
                // called with a null item type.
                if (viewModel != null) {
                    // read viewModel.itemType
                    viewModelItemType = viewModel.getItemType();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read @drawable / Utils.getItemTypeImage(getRoot().getContext(),viewModelItemType)
                drawableImageView = com.talraren.p406.utils.Utils.getItemTypeImage(getRoot().getContext(), viewModelItemType);
                // read @drawable / Utils.getItemTypeImageBackground(getRoot().getContext(),viewModelItemType)
                drawableContainerImage = com.talraren.p406.utils.Utils.getItemTypeImageBackground(getRoot().getContext(), viewModelItemType);
        }
        // The views are updated only in the same dirty case in which the values were computed, so
        // a pass with no relevant bits leaves the row as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, drawableContainerImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawableImageView);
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
