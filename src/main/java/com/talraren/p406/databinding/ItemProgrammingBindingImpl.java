/*
 * Shows a ProgrammingItemViewModel's grouped name in the day text, falling back to its day of week
 * when the grouped name is null. setViewModel and invalidateAll set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and rewrites the
 * text only when bit 0x1 or 0x2 was set. Bits 0x4 and 0x8 live only in the local copy during one
 * pass; they record which side of the fallback was chosen, so the day of week is read only when it
 * is needed.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ItemProgrammingBindingImpl extends ItemProgrammingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 4 are filled by view id. Slots 0 and 1, for rl and day, are filled from the
    // views' tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.rippleAnimation, 2);
    sViewsWithIds.put(R.id.circle, 3);
    sViewsWithIds.put(R.id.animationLayout, 4);
  }

  public ItemProgrammingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, 0 to 4, match the indexes that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProgrammingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingCustomCircle) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the marker tags used to find these views, so the tags keep no layout values.
    this.day.setTag(null);
    this.rl.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so that the first pass binds the text even if no view model is ever set; this
    // replaces the field's all-ones starting value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone still passes every
        // 0x3 check below.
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
    // 9 is the id setViewModel also passes to notifyPropertyChanged. For any other id, nothing
    // changes and false tells the caller that the variable does not belong to this layout.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks only the view model bit; the text changes later, in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setViewModel call during this pass sets
    // fresh bits and schedules another rebind, so the update is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String viewModelGroupedName = null;
        boolean viewModelGroupedNameNotNull = false;
        java.lang.String viewModelDayOfWeek = null;
        com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGroupedNameNotNullViewModelGroupedNameViewModelDayOfWeek = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves groupedName null. The fallback side then runs,
                // dayOfWeek also stays null, and the text is set to null.
                if (viewModel != null) {
                    // read viewModel.groupedName
                    viewModelGroupedName = viewModel.getGroupedName();
                }

                // read viewModel.groupedName != null
                viewModelGroupedNameNotNull = (viewModelGroupedName) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGroupedNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
            // Example: a null groupedName sets 0x4, so getDayOfWeek is called and its value is
            // shown. A non-null groupedName sets 0x8 instead, and getDayOfWeek is never called.
            if ((dirtyFlags & 0x4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayOfWeek
                        viewModelDayOfWeek = viewModel.getDayOfWeek();
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.groupedName != null ? viewModel.groupedName : viewModel.dayOfWeek
                viewModelGroupedNameNotNullViewModelGroupedNameViewModelDayOfWeek = ((viewModelGroupedNameNotNull) ? (viewModelGroupedName) : (viewModelDayOfWeek));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, viewModelGroupedNameNotNullViewModelGroupedNameViewModelDayOfWeek);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
