/*
 * Binds a DevicesListGreenItemViewModel to item_verify_list_radio_devices. The header goes to
 * headerLabel and the name to textView7, and the signal level picks a circle background for the
 * image container through Utils. The image view is exposed but gets no bound value. Dirty bits
 * follow the pattern of the sibling bindings: 0x1 from setViewModel and 0x2 from invalidateAll.
 * executeBindings copies and clears them under a lock, then writes all three values if either bit
 * was set.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ItemVerifyListRadioDevicesBindingImpl extends ItemVerifyListRadioDevicesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the image view is found by id, in slot 4. The other four views fill slots 0 to 3
    // through their binding tags.
    sViewsWithIds.put(R.id.image_view, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemVerifyListRadioDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, 0 to 4, as read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemVerifyListRadioDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Tags are cleared only on the views found by tag; the image view, found by id, keeps its tag
    // untouched.
    this.containerImage.setTag(null);
    this.headerLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView7.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass binds the header, name and background even without a model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than ORing drops a pending 0x1, but 0x2 still passes every check.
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
    // 9 matches the id setViewModel notifies; any other id returns false and changes nothing.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only the model bit is set here; the views change in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so this always reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed together, so updates made during the pass are kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.talraren.p406.wizard.generic.DeviceSignalLevel viewModelLevel = null;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable utilsGetSignalTypeImageCircleBackgroundViewModelLevelRootContext = null;
        java.lang.String viewModelHeader = null;
        com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, a null level is passed to Utils and its result still
                // becomes the background. The header and name texts become null.
                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }

                // read Utils.getSignalTypeImageCircleBackground(getRoot().getContext(), viewModel.level)
                utilsGetSignalTypeImageCircleBackgroundViewModelLevelRootContext = com.talraren.p406.utils.Utils.getSignalTypeImageCircleBackground(getRoot().getContext(), viewModelLevel);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // All three values are written together whenever bit 0x1 or 0x2 is set.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, utilsGetSignalTypeImageCircleBackgroundViewModelLevelRootContext);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, viewModelHeader);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, viewModelName);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
