/*
 * Maps the access log dialog's views into the base fields and keeps them in step with
 * DeviceAccessLogViewModel. Setting the model, or a change to one of its observed LiveData values,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits and re-reads only the model properties they cover. It re-registers LiveData observers in
 * slots 1 to 3 and writes visibility and text. The nested toolbar binding is invalidated with this
 * one, receives the same lifecycle owner and view model, and runs its bindings at the end of every
 * pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceAccessLogDialogFragmentBindingImpl extends DeviceAccessLogDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 7 matches the bindings array, indices 0 to 6. The include entry places the
        // access_log_toolbar layout's binding at index 5 under the root container at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"access_log_toolbar"},
            new int[] {5},
            new int[] {com.talraren.p406.R.layout.access_log_toolbar});
        // blurView is found by its id and placed at index 6. The views at indices 0 to 4 are
        // located through tags, which the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurView, 6);
    }

    public DeviceAccessLogDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[7] using the include and id tables
        // above. The private constructor then picks views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceAccessLogDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches observer slots 0 to 3 handled in onFieldChange. Array
        // order: 6 blur, 2 empty text, 4 loading animation, 3 list, 0 main container, 1 message, 5
        // toolbar.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.AccessLogToolbarBinding) bindings[5]
            );
        // These tags only served to locate views during mapBindings, so they are reset. blurView
        // is skipped because it was found by id.
        this.emptyLogText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.logListRecView.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Registers the toolbar as a binding contained in this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask executeBindings tests
                // (0x3e, 0x30, 0x32, 0x34, 0x38), so all properties are re-read on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The nested toolbar is invalidated too, or its own views would keep stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding counts as pending if its own flags are nonzero or if the toolbar still
            // has work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewModel, the same value passed to notifyPropertyChanged. Any
        // other id returns false and the value is ignored.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.p436.DeviceAccessLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.p436.DeviceAccessLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every property mask, so a new model, or null, causes message, all
            // three LiveData values and the toolbar model to be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the toolbar binding also follows this
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Returning
        // true tells the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.AccessLogToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCanLogListAppear((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanNoDataMessageAppear((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsInitLogListLoadComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.AccessLogToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Any other field id is ignored and
        // returns false.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanLogListAppear(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanLogListAppear, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanNoDataMessageAppear(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanNoDataMessageAppear, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInitLogListLoadComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInitLogListLoadComplete, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanLogListAppear = null;
        int viewModelCanLogListAppearViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelMessage = null;
        int viewModelCanNoDataMessageAppearViewVISIBLEViewGONE = 0;
        com.talraren.p406.wizard.verifyplant.p436.DeviceAccessLogViewModel viewModel = mViewModel;
        int viewModelIsInitLogListLoadCompleteViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInitLogListLoadComplete = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanNoDataMessageAppear = null;

        // 0x3e covers bits 1 to 5. When only the toolbar bit 0x1 is set, all reads are skipped and
        // only executeBindingsOn runs.
        if ((dirtyFlags & 0x3eL) != 0) {


            // message is read only when the model is replaced or everything is invalidated. It is
            // not LiveData, so no observer is registered for it.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canLogListAppear
                        viewModelCanLogListAppear = viewModel.getCanLogListAppear();
                    }
                    // Points observer slot 1 at the current LiveData, or clears it when the model
                    // or its LiveData is null.
                    updateLiveDataRegistration(1, viewModelCanLogListAppear);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canLogListAppear.getValue())
                    boolean viewModelCanLogListAppearGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanLogListAppear != null ? viewModelCanLogListAppear.getValue() : null);
                // The 0x80 and 0x40 bits only record the branch taken in this local copy. They are
                // never stored back into mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCanLogListAppearGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canLogListAppear.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanLogListAppearViewVISIBLEViewGONE = ((viewModelCanLogListAppearGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canNoDataMessageAppear
                        viewModelCanNoDataMessageAppear = viewModel.getCanNoDataMessageAppear();
                    }
                    updateLiveDataRegistration(2, viewModelCanNoDataMessageAppear);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canNoDataMessageAppear.getValue())
                    boolean viewModelCanNoDataMessageAppearGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanNoDataMessageAppear != null ? viewModelCanNoDataMessageAppear.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCanNoDataMessageAppearGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canNoDataMessageAppear.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanNoDataMessageAppearViewVISIBLEViewGONE = ((viewModelCanNoDataMessageAppearGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInitLogListLoadComplete
                        viewModelIsInitLogListLoadComplete = viewModel.isInitLogListLoadComplete();
                    }
                    updateLiveDataRegistration(3, viewModelIsInitLogListLoadComplete);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInitLogListLoadComplete.getValue())
                    boolean viewModelIsInitLogListLoadCompleteGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInitLogListLoadComplete != null ? viewModelIsInitLogListLoadComplete.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsInitLogListLoadCompleteGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInitLogListLoadComplete.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsInitLogListLoadCompleteViewGONEViewVISIBLE = ((viewModelIsInitLogListLoadCompleteGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each setter uses the same mask as its computation, so a view is touched only when its
        // source changed and the local value was really computed. Views whose sources did not
        // change keep their current state.
        if ((dirtyFlags & 0x34L) != 0) {

            this.emptyLogText.setVisibility(viewModelCanNoDataMessageAppearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingAnimation.setVisibility(viewModelIsInitLogListLoadCompleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.logListRecView.setVisibility(viewModelCanLogListAppearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Text and toolbar model share mask 0x30, so the toolbar receives a model only on
            // model replacement or invalidateAll, not on LiveData changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, even when none of this binding's own
        // views were updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.canLogListAppear
        flag 2 (0x4L): viewModel.canNoDataMessageAppear
        flag 3 (0x8L): viewModel.isInitLogListLoadComplete
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.canLogListAppear.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.canLogListAppear.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isInitLogListLoadComplete.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isInitLogListLoadComplete.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.canNoDataMessageAppear.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.canNoDataMessageAppear.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
