/*
 * Concrete binding for view_lottie_animation that writes no views itself and mainly keeps its two
 * included bindings in step. The constructor maps five slots: the root at 0, the toolbar and
 * progress includes at 1 and 2, and the blur and Compose views at 3 and 4 located by id.
 * Invalidation, pending checks, the lifecycle owner and binding execution are forwarded to both
 * includes, while changes reported by them only set bits in mDirtyFlags.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class ViewLottieAnimationBindingImpl extends ViewLottieAnimationBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all; the includes inside the root go to slots 1 and 2 with their layout ids.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"new_step_toolbar", "step_progress_layout"},
        new int[] {1, 2},
        new int[] {R.layout.new_step_toolbar, R.layout.step_progress_layout});
    // Views that have ids but no binding expressions get fixed slots 3 and 4 so the constructor
    // can pick them up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_blur, 3);
    sViewsWithIds.put(R.id.compose_view, 4);
  }

  /**
   * Starts all ones; the constructor's invalidateAll sets it to 0x8, the invalidate-all bit.
   */
  private long mDirtyFlags = -1L;

  public ViewLottieAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewLottieAnimationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields are the two includes, matching cases 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[2]
        , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
        );
    this.animation.setTag(null);
    // Registers each include as a child so the calls forwarded in the methods below reach it.
    setContainedBinding(this.progressBar);
    setContainedBinding(this.toolbar);
    setRootTag(root);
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (progressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the variable id for fileName in this layout; any other id returns false.
    if (4 == variableId) {
      setFileName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFileName(@Nullable String FileName) {
    this.mFileName = FileName;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgressBar(
      com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Sets a bit only; with nothing of its own to write, the effect is that
          // hasPendingBindings reports work until the next pass clears it.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar,
      int fieldId) {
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
    // Only clears the mask, since no view here depends on a variable; the pass consists of running
    // both includes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Toolbar runs before the progress bar, the same order used in invalidateAll and
    // hasPendingBindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(progressBar);
  }
}
