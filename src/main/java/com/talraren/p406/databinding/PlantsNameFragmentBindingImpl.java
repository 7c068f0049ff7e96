/*
 * Keeps the plant-name screen's views in step with a PlantsNameViewModel and with an included
 * toolbar binding. Setting the view model, or a change in one of its four LiveData fields or in
 * the toolbar, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected values and pushes them into the views. Text typed
 * into etPlantName flows back into viewModel.plantName through an inverse listener, so the name
 * field works both ways. The toolbar receives the same view model and lifecycle owner, and its own
 * bindings run at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

 public class PlantsNameFragmentBindingImpl extends PlantsNameFragmentBinding  {

  /**
   * Records that the step_toolbar layout is included inside the view at slot 1 and that its
   * binding goes into slot 7 of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids that carry no binding expression to their slots, here message to 8 and blur to
   * 9, so mapBindings can still find them.
   */
  private static final SparseIntArray sViewsWithIds;
 static {
  sIncludes = new ViewDataBinding.IncludedLayouts(10);
  sIncludes.setIncludes(1, 
  new String[] {"step_toolbar"},
  new int[] {7},
  new int[] {com.talraren.p406.R.layout.step_toolbar});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(com.talraren.p406.R.id.message, 8);
  sViewsWithIds.put(com.talraren.p406.R.id.blur, 9);
 }

  /**
   * One bit per tracked source: bits 0 to 4 follow local fields 0 to 4, 0x20 is the view model
   * itself and 0x40 a full refresh. Higher bits are set only on the local copy inside
   * executeBindings. Starting at -1 marks everything dirty until the constructor's invalidateAll
   * replaces it with 0x40.
   */
  private long mDirtyFlags = -1;
  private final android.widget.FrameLayout mboundView0;
  private final android.widget.RelativeLayout mboundView4;

 public PlantsNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
 // mapBindings walks the inflated tree and returns a 10-slot array of the views and the included
 // toolbar binding, which the private constructor casts into typed fields.
 this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));}
 private PlantsNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] bindings) {
  // The 5 is the number of observable local fields, ids 0 to 4 as dispatched in onFieldChange.
  super(bindingComponent, root, 5
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
        );
 this.animationView.setTag(null);
 this.animationViewLoading.setTag(null);
 this.etError.setTag(null);
 this.etPlantName.setTag(null);
 this.layoutAddPlant.setTag(null);
  this.mboundView0 = (android.widget.FrameLayout) bindings[0];
 this.mboundView0.setTag(null);
  this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
 this.mboundView4.setTag(null);
 // Registers the toolbar as a child binding so it rebinds together with this one.
 setContainedBinding(this.toolbar);
 setRootTag(root);
 // Forces a first full bind so every view gets its initial value.
 invalidateAll();
 }

 @Override
 public void invalidateAll() {
 synchronized(this) {
  // 0x40 alone is enough for a full pass, because every group mask in executeBindings (0x7e, 0x6a,
  // 0x64, 0x68, 0x70, 0x60) includes it, so all values are read and the text watcher is installed.
  mDirtyFlags = 0x40L;
 }
 // The included toolbar is invalidated too, since its dirty state is kept separately.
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
 // Pending work in the included toolbar also counts, so a caller sees both bindings as settled
 // only together.
 if (toolbar.hasPendingBindings()) {
 return true;
 }
 return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
 boolean variableSet = true;
    // Id 9 is the same id passed to notifyPropertyChanged for the view model. Any other id is
    // rejected with false.
    if (9 == variableId) {
 setViewModel((com.talraren.p406.wizard.plant.PlantsNameViewModel) variable);
 }
 else {
 variableSet = false;
 }
    return variableSet;
 }

 @Override
 public void setViewModel(com.talraren.p406.wizard.plant.PlantsNameViewModel ViewModel) {
 this.mViewModel = ViewModel;
 synchronized(this) {
  // Bit 0x20 is in every view-model group mask, so replacing the view model re-reads all four
  // LiveData fields and re-registers observers on the new instances.
  mDirtyFlags |= 0x20L;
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
 // Local field ids match the slots given to updateLiveDataRegistration in executeBindings: 1
 // visBlur, 2 errorMessage, 3 isLoading and 4 plantName, while 0 is the toolbar. Each handler
 // below sets bit 1 shifted by its id.
 switch (localFieldId) {
 case 0 :
 return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
 case 1 :
 return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
 case 2 :
 return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
 case 3 :
 return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
 case 4 :
 return onChangeViewModelPlantName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
 }
 return false;
 }
 private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
 // Only field id 0 sets the bit. Other ids return false, so no rebind is requested.
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x1L;
 }
 return true;
 }
 return false;
 }
 private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x2L;
 }
 return true;
 }
 return false;
 }
 private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x4L;
 }
 return true;
 }
 return false;
 }
 private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x8L;
 }
 return true;
 }
 return false;
 }
 private boolean onChangeViewModelPlantName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlantName, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x10L;
 }
 return true;
 }
 return false;
 }

 @Override
 protected void executeBindings() {
 // Flags are copied and cleared under the lock, so a change that arrives while the views are being
 // updated sets a fresh bit and schedules another pass rather than being lost.
 long dirtyFlags = 0;
 synchronized(this) {
  dirtyFlags = mDirtyFlags;
  mDirtyFlags = 0;
 }
 com.talraren.p406.wizard.plant.PlantsNameViewModel viewModel = mViewModel;
 androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
 java.lang.Boolean viewModelVisBlurValue = null;
 boolean viewModelVisBlurUnboxed = false;
 androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
 java.lang.String viewModelErrorMessageValue = null;
 androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
 java.lang.Boolean viewModelIsLoadingValue = null;
 boolean viewModelIsLoadingUnboxed = false;
 int animationViewLoadingVisibility = 0;
 androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlantName = null;
 java.lang.String viewModelPlantNameValue = null;
 boolean visBlurOrIsLoading = false;
 int mboundView4Visibility = 0;

 // 0x7e covers bits 1 to 6, meaning any view-model input, a new view model or a full refresh. A
 // toolbar-only change (0x1) skips all of these reads.
 if ((dirtyFlags & 0x7eL) != 0) {



 // Mask 0x6a combines visBlur, isLoading, the view model and a full refresh, because the blur
 // layer depends on both values.
 if ((dirtyFlags & 0x6aL) != 0) {

 if (viewModel != null) {
 // read viewModel.visBlur
 viewModelVisBlur = viewModel.visBlur;
 }
 // Ties local field 1 to the current visBlur LiveData so its later changes come back through
 // onFieldChange as bit 0x2.
 updateLiveDataRegistration(1, viewModelVisBlur);

 if (viewModelVisBlur != null) {
 // read viewModel.visBlur.getValue()
 viewModelVisBlurValue = viewModelVisBlur.getValue();
 }


 // safeUnbox turns a null Boolean into false, so a missing view model or an unset value leaves the
 // blur layer hidden unless isLoading is true.
 viewModelVisBlurUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurValue);
 if((dirtyFlags & 0x6aL) != 0) {
 if(viewModelVisBlurUnboxed) {
  dirtyFlags |= 0x400L;
 }
 else {
  dirtyFlags |= 0x200L;
 }
 }
 }
 if ((dirtyFlags & 0x64L) != 0) {

 if (viewModel != null) {
 // read viewModel.errorMessage
 viewModelErrorMessage = viewModel.errorMessage;
 }
 updateLiveDataRegistration(2, viewModelErrorMessage);

 if (viewModelErrorMessage != null) {
 // read viewModel.errorMessage.getValue()
 viewModelErrorMessageValue = viewModelErrorMessage.getValue();
 }
 }
 if ((dirtyFlags & 0x68L) != 0) {

 if (viewModel != null) {
 // read viewModel.isLoading
 viewModelIsLoading = viewModel.isLoading;
 }
 updateLiveDataRegistration(3, viewModelIsLoading);

 if (viewModelIsLoading != null) {
 // read viewModel.isLoading.getValue()
 viewModelIsLoadingValue = viewModelIsLoading.getValue();
 }


 // Example: isLoading holding true makes animationViewLoading VISIBLE, while false or null makes
 // it GONE.
 viewModelIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
 if((dirtyFlags & 0x68L) != 0) {
 if(viewModelIsLoadingUnboxed) {
  dirtyFlags |= 0x100L;
 }
 else {
  dirtyFlags |= 0x80L;
 }
 }
 // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
 animationViewLoadingVisibility = ((viewModelIsLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
 }
 // plantName is re-read on its own bit 0x10, on a new view model or on a full refresh.
 if ((dirtyFlags & 0x70L) != 0) {

 if (viewModel != null) {
 // read viewModel.plantName
 viewModelPlantName = viewModel.plantName;
 }
 updateLiveDataRegistration(4, viewModelPlantName);

 if (viewModelPlantName != null) {
 // read viewModel.plantName.getValue()
 viewModelPlantNameValue = viewModelPlantName.getValue();
 }
 }
 }

 // isLoading is only needed for the blur layer when visBlur is false
 if ((dirtyFlags & 0x200L) != 0) {

 // Bit 0x200 is set above when visBlur unboxes to false. In that case isLoading is read again,
 // even when its own bit is clear, to feed the OR below.
 if (viewModel != null) {
 // read viewModel.isLoading
 viewModelIsLoading = viewModel.isLoading;
 }
 updateLiveDataRegistration(3, viewModelIsLoading);

 if (viewModelIsLoading != null) {
 // read viewModel.isLoading.getValue()
 viewModelIsLoadingValue = viewModelIsLoading.getValue();
 }


 viewModelIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
 if((dirtyFlags & 0x68L) != 0) {
 if(viewModelIsLoadingUnboxed) {
  dirtyFlags |= 0x100L;
 }
 else {
  dirtyFlags |= 0x80L;
 }
 }
 }

 // Example: visBlur false and isLoading true give true, so the RelativeLayout at slot 4 becomes
 // VISIBLE. Both false give GONE.
 if ((dirtyFlags & 0x6aL) != 0) {

 // read visBlur ? true : isLoading
 visBlurOrIsLoading = ((viewModelVisBlurUnboxed) ? (true) : (viewModelIsLoadingUnboxed));
 if((dirtyFlags & 0x6aL) != 0) {
 if(visBlurOrIsLoading) {
  dirtyFlags |= 0x1000L;
 }
 else {
  dirtyFlags |= 0x800L;
 }
 }
 mboundView4Visibility = ((visBlurOrIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
 }
 // The raw visBlur Boolean, possibly null, goes to the app's adapter. Only visBlur, view-model or
 // full-refresh bits reach this call.
 if ((dirtyFlags & 0x62L) != 0) {

 com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurValue);
 }
 if ((dirtyFlags & 0x68L) != 0) {

 this.animationViewLoading.setVisibility(animationViewLoadingVisibility);
 }
 if ((dirtyFlags & 0x64L) != 0) {

 androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etError, viewModelErrorMessageValue);
 }
 if ((dirtyFlags & 0x70L) != 0) {

 androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPlantName, viewModelPlantNameValue);
 }
 // The text watcher is attached only on a full refresh (0x40), not on every value change.
 if ((dirtyFlags & 0x40L) != 0) {

 androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPlantName, null, null, null, etPlantNameandroidTextAttrChanged);
 }
 if ((dirtyFlags & 0x6aL) != 0) {

 this.mboundView4.setVisibility(mboundView4Visibility);
 }
 // The toolbar gets the same view model whenever the view model is replaced or everything is
 // invalidated.
 if ((dirtyFlags & 0x60L) != 0) {

 this.toolbar.setViewModel(viewModel);
 }
 // Runs the toolbar's pending bindings after this binding's own, so both finish in one pass.
 executeBindingsOn(toolbar);
 }
 /**
  * Fires when etPlantName's text changes and carries the edit back to the view model.
  */
 private androidx.databinding.InverseBindingListener etPlantNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
  @Override
  public void onChange() {
  // Inverse of viewModel.plantName.getValue(): writes the edited text back to viewModel.plantName
  java.lang.String plantNameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPlantName);
  // localize variables for thread safety
  com.talraren.p406.wizard.plant.PlantsNameViewModel viewModel = mViewModel;

  // Typed text is dropped when there is no view model or no plantName LiveData. Setting the value
  // raises bit 0x10, which writes the same text back into etPlantName on the next pass.
  if (viewModel != null) {
   androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlantName = viewModel.plantName;
   if (viewModelPlantName != null) {
    viewModelPlantName.setValue(plantNameText);
   }
  }
  }
 };
 /* flag mapping
   flag 0 (0x1L): toolbar
   flag 1 (0x2L): viewModel.visBlur
   flag 2 (0x4L): viewModel.errorMessage
   flag 3 (0x8L): viewModel.isLoading
   flag 4 (0x10L): viewModel.plantName
   flag 5 (0x20L): viewModel
   flag 6 (0x40L): null
   flag 7 (0x80L): safeUnbox(viewModel.isLoading.getValue()) is false
   flag 8 (0x100L): safeUnbox(viewModel.isLoading.getValue()) is true
   flag 9 (0x200L): safeUnbox(viewModel.visBlur.getValue()) is false
   flag 10 (0x400L): safeUnbox(viewModel.visBlur.getValue()) is true
   flag 11 (0x800L): visBlur ? true : isLoading is false
   flag 12 (0x1000L): visBlur ? true : isLoading is true
 flag mapping end*/
 }
