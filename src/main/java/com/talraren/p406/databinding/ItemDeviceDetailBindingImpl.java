/*
 * Binds a device-detail row: a viewModel supplies an enabled state, an item type and a name, and
 * executeBindings pushes these into an image container, an image and a text view. Setters only
 * store the value and set a dirty bit under the instance lock, then call requestRebind to schedule
 * executeBindings. executeBindings takes and clears those bits before touching any view. Bit 0x1
 * marks a new viewModel and bit 0x2 a full refresh, and either one makes every bound view be
 * rewritten.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDeviceDetailBindingImpl extends ItemDeviceDetailBinding {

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
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDeviceDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 matches indexes 0 to 3 read by the private constructor: root layout,
        // image container, image and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each captured view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.containerImage.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first full binding, so the views get view-model values before any variable
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: a pending 0x1 bit is dropped because 0x2 on its own
                // already makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit set by a setter or invalidateAll has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel ViewModel) {
        // The field write sits outside the lock; only the flag update is synchronized.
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
            // Reading and resetting the flags in one locked step means a setter that runs during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelImage = null;
        com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable viewModelImageBackground = null;

        // The 0x3 mask covers both bits. For example, after only setViewModel the flags are 0x1,
        // and 0x1 & 0x3 = 1, so all values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null viewModel the locals keep their defaults (enabled false, item type
                // null, name null), so the row is disabled with empty text, and both image helpers
                // are still called with a null item type.
                if (viewModel != null) {
                    // read viewModel.isEnabled()
                    viewModelEnabled = viewModel.isEnabled();
                    // read viewModel.getItemType()
                    viewModelItemType = viewModel.getItemType();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }


                // read Utils.getItemTypeImage(getRoot().getContext(),viewModel.getItemType())
                viewModelImage = com.talraren.p406.utils.Utils.getItemTypeImage(getRoot().getContext(), viewModelItemType);
                // read Utils.getItemTypeImageBackground(getRoot().getContext(),viewModel.getItemType())
                viewModelImageBackground = com.talraren.p406.utils.Utils.getItemTypeImageBackground(getRoot().getContext(), viewModelItemType);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same enabled value goes to the container and the image so that both change state
            // together.
            this.containerImage.setEnabled(viewModelEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, viewModelImageBackground);
            this.imageView.setEnabled(viewModelEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
