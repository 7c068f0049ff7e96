/*
 * Binds a DevicesListVerifyItemViewModel to item_verify_list_devices. Its image goes to the image
 * view and its name to a text view held as a private field. Its error flag chooses, through Utils,
 * a circle background for the image container. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings copies and clears the bits under a lock, then rebinds all three
 * views if either bit was set.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVerifyListDevicesBindingImpl extends ItemVerifyListDevicesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is found by id; all four slots come from the layout's binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemVerifyListDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root, 1 image container, 2 image view, 3 name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemVerifyListDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Each view found by tag has its tag cleared after mapping.
    this.containerImage.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass binds all views even without a view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; bit 0x2 alone still triggers every binding.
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
    // 9 is the same id setViewModel notifies. Other ids are rejected with false and nothing
    // changes.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only marks the view model bit; the views update in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so a field change never triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock lets a concurrent setViewModel set new bits and schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        android.graphics.drawable.Drawable viewModelApplicationTypeImage = null;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable utilsGetItemTypeImageCircleBackgroundViewModelErrorRootContext = null;
        com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel viewModel = mViewModel;
        boolean viewModelError = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, the name and image stay null and the error flag stays
                // false. Utils is still called with false, and its result still becomes the
                // background.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isError
                    viewModelError = viewModel.isError();
                    // read viewModel.applicationTypeImage
                    viewModelApplicationTypeImage = viewModel.getApplicationTypeImage();
                }

                // read Utils.getItemTypeImageCircleBackground(getRoot().getContext(), viewModel.isError)
                utilsGetItemTypeImageCircleBackgroundViewModelErrorRootContext = com.talraren.p406.utils.Utils.getItemTypeImageCircleBackground(getRoot().getContext(), viewModelError);
        }

        // All three views are written together, so any view model change rewrites each of them,
        // even if only one value differs.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, utilsGetItemTypeImageCircleBackgroundViewModelErrorRootContext);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelApplicationTypeImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
