/*
 * Keeps the user-interaction step screen in step with its view model. hintColor becomes the
 * message background, message and messageStatus take their text from the view model, and the same
 * model is handed to the included toolbar and progress bindings. setViewModel and invalidateAll
 * set bits in mDirtyFlags, and changes in the two included bindings set their own bits through
 * onFieldChange. executeBindings clears the flags and writes values only when the view-model bit
 * or the full-invalidate bit is present. The animation view is only located, never written.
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

public class VerifyRadioCommandUserInteractionBindingImpl extends VerifyRadioCommandUserInteractionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds the root, with its includes at 3 and 4. The tagged text views take slots 1 and
    // 2, and the animation view is found by id into slot 5, for six slots in all.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"step_toolbar", "step_progress_layout"},
        new int[] {3, 4},
        new int[] {R.layout.step_toolbar,R.layout.step_progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_view, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public VerifyRadioCommandUserInteractionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VerifyRadioCommandUserInteractionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments must follow the superclass constructor order, so the animation view from slot
    // 5 comes first. The 2 is the count of observed child fields.
    super(bindingComponent, root, 2
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
        , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tagged views have their tags cleared; the animation view was matched by id.
    this.message.setTag(null);
    this.messageStatus.setTag(null);
    setContainedBinding(this.progressBar);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x8 so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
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
    // Pending work in either child counts, even when this binding's own flags are zero.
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
    // Id 9 is the view model. A non-null value of another type fails at the cast with a
    // ClassCastException.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks that the view model reference changed. The notifyPropertyChanged(9) call
      // that follows lets observers of this binding see the swap.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 maps to progressBar and id 1 to toolbar, matching the two observed fields given to the
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
    // Bit 0x2 alone does not pass the 0xc check, so a toolbar change is applied only through
    // executeBindingsOn.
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
    // The read and the reset happen as one locked step, so a setViewModel call between them cannot
    // be lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionViewModel viewModel = mViewModel;
    java.lang.String viewModelMessageStatus = null;
    java.lang.String viewModelMessage = null;
    android.graphics.drawable.Drawable viewModelHintColor = null;

    // For example, after setViewModel the flags are 0x4, and 0x4 & 0xc is non-zero. The three
    // getters then run once, and their results feed the writes below.
    if ((dirtyFlags & 0xcL) != 0) {



      // When the view model is null, message and messageStatus get null text and the background
      // gets a null drawable.
      if (viewModel != null) {
        // read viewModel.hintColor
        viewModelHintColor = viewModel.getHintColor();
        // read viewModel.messageStatus
        viewModelMessageStatus = viewModel.getMessageStatus();
        // read viewModel.message
        viewModelMessage = viewModel.getMessage();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageStatus, viewModelMessageStatus);
      this.progressBar.setViewModel(viewModel);
      this.toolbar.setViewModel(viewModel);
    }
    // The children rebind on every pass after receiving the view model, so they see a new model in
    // the same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(progressBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
