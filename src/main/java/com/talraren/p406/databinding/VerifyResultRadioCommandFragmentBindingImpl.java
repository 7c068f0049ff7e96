/*
 * Binds the result-step view model to its layout. hintColor becomes the message background and
 * message, a SpannableString, becomes its text, while the same view model goes to the included
 * toolbar and progress bindings. The retry button, retry frame and devices list are located by id
 * and never written. executeBindings consumes the flag bits set by setViewModel, invalidateAll and
 * the child callbacks, and it rebinds both children on every pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class VerifyResultRadioCommandFragmentBindingImpl extends VerifyResultRadioCommandFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the root at 0, message by tag at 1, the includes at 2 and 3, and the three
    // id-located views at 4 through 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"step_toolbar", "step_progress_layout"},
        new int[] {2, 3},
        new int[] {R.layout.step_toolbar,R.layout.step_progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.devices_list, 4);
    sViewsWithIds.put(R.id.fl_retry, 5);
    sViewsWithIds.put(R.id.btn_retry, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public VerifyResultRadioCommandFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VerifyResultRadioCommandFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast must match its slot. For example, the toolbar is slot 2 here because the includes
    // table lists step_toolbar at index 2.
    super(bindingComponent, root, 2
        , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
        , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only message was found by tag, so only it and the root have their tags cleared.
    this.message.setTag(null);
    setContainedBinding(this.progressBar);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Forces a full first pass by replacing the initial all-ones flag value with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The children are invalidated before the rebind request, so the scheduled pass covers them as
    // well.
    toolbar.invalidateAll();
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (progressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than 9, so callers can tell this layout has no such variable.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps any child bits already pending. For example, a pending 0x2 becomes 0x6, which
      // passes the 0xc check.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child is given the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
    // Field 0 of the progress binding marks bit 0x1; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // A local copy is taken and the flags zeroed under the lock, so new changes start a fresh set
    // of bits while this pass runs.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel viewModel = mViewModel;
    android.text.SpannableString viewModelMessage = null;
    android.graphics.drawable.Drawable viewModelHintColor = null;

    // A progress-only change gives 0x1 & 0xc = 0, which skips the getters and the view writes, so
    // only executeBindingsOn below runs.
    if ((dirtyFlags & 0xcL) != 0) {



      // A null view model leaves the message text and background null.
      if (viewModel != null) {
        // read viewModel.hintColor
        viewModelHintColor = viewModel.getHintColor();
        // read viewModel.message
        viewModelMessage = viewModel.getMessage();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
      // The SpannableString is passed to the text adapter as a CharSequence.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
      this.progressBar.setViewModel(viewModel);
      this.toolbar.setViewModel(viewModel);
    }
    // Runs on every pass, so toolbar and progress changes are applied even when the 0xc check
    // fails.
    executeBindingsOn(toolbar);
    executeBindingsOn(progressBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
