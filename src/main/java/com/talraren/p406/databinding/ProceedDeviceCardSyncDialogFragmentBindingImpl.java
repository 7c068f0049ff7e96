/*
 * Concrete binding for the proceed-device-card-sync dialog that only passes its view model on to
 * the included step toolbar. Views are located once in the constructor. After that, setViewModel
 * or invalidateAll sets dirty bits, and executeBindings hands the view model to the toolbar and
 * then runs the toolbar's own bindings. The only observed local field is the toolbar binding. The
 * blur view, message and list are located but not bound to any value here.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

 public class ProceedDeviceCardSyncDialogFragmentBindingImpl extends ProceedDeviceCardSyncDialogFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
 static {
  // Five slots: root at 0 and the toolbar binding at 1, included directly in the root, then
  // blurView, message and listContainer at 2 to 4.
  sIncludes = new ViewDataBinding.IncludedLayouts(5);
  sIncludes.setIncludes(0, 
  new String[] {"step_toolbar"},
  new int[] {1},
  new int[] {com.talraren.p406.R.layout.step_toolbar});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(com.talraren.p406.R.id.blurView, 2);
  sViewsWithIds.put(com.talraren.p406.R.id.message, 3);
  sViewsWithIds.put(com.talraren.p406.R.id.listContainer, 4);
 }

  /**
   * Bits: 0x1 means the toolbar changed, 0x2 the view model was replaced and 0x4 a full refresh.
   */
  private long mDirtyFlags = -1;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

 public ProceedDeviceCardSyncDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
 this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));}
 private ProceedDeviceCardSyncDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] bindings) {
  super(bindingComponent, root, 1
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
        );
  this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
 this.mboundView0.setTag(null);
 setContainedBinding(this.toolbar);
 setRootTag(root);
 invalidateAll();
 }

 @Override
 public void invalidateAll() {
 synchronized(this) {
  // 0x4 passes the 0x6 check in executeBindings, so the toolbar receives the current view model
  // even if none was ever set.
  mDirtyFlags = 0x4L;
 }
 toolbar.invalidateAll();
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
 return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
 boolean variableSet = true;
    // Id 9 is the same id used for the view-model property notification. Other ids return false.
    if (9 == variableId) {
 setViewModel((com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncViewModel) variable);
 }
 else {
 variableSet = false;
 }
    return variableSet;
 }

 @Override
 public void setViewModel(com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncViewModel ViewModel) {
 this.mViewModel = ViewModel;
 synchronized(this) {
  mDirtyFlags |= 0x2L;
 }
 notifyPropertyChanged(9);
 super.requestRebind();
 }
 @Override
 public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
 super.setLifecycleOwner(lifecycleOwner);
 toolbar.setLifecycleOwner(lifecycleOwner);
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 switch (localFieldId) {
 case 0 :
 return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
 }
 return false;
 }
 private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x1L;
 }
 return true;
 }
 return false;
 }

 @Override
 protected void executeBindings() {
 long dirtyFlags = 0;
 synchronized(this) {
  dirtyFlags = mDirtyFlags;
  mDirtyFlags = 0;
 }
 com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncViewModel viewModel = mViewModel;
 // A new view model (0x2) or a full refresh (0x4) pushes the view model to the toolbar. A
 // toolbar-only change (0x1) just reruns the toolbar below.
 if ((dirtyFlags & 0x6L) != 0) {

 this.toolbar.setViewModel(viewModel);
 }
 // The toolbar's own bindings run on every pass, after it has received the view model.
 executeBindingsOn(toolbar);
 }
 /* flag mapping
   flag 0 (0x1L): toolbar
   flag 1 (0x2L): viewModel
   flag 2 (0x4L): null
 flag mapping end*/
 }
