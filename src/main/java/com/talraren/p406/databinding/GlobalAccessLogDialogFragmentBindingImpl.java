/*
 * Binds the global access-log dialog layout, whose loading animation, log list and empty-log text
 * are shown or hidden from three Boolean LiveData on the view model; the toolbar include receives
 * the same model. The six dirty bits cover the toolbar (0x1), the three LiveData (0x2, 0x4, 0x8),
 * the model (0x10) and a full invalidate (0x20). When the model changes, executeBindings
 * re-fetches each LiveData from it and moves its observer registration to local slots 1 to 3. A
 * later value change from one LiveData sets just its own bit through onFieldChange, so only the
 * visibility of that one view is recomputed.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GlobalAccessLogDialogFragmentBindingImpl extends GlobalAccessLogDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root container, 1 to 3 the text, list and animation views with bound
        // visibility, 4 the toolbar include, and 5 and 6 the id-only message and blur views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"access_log_toolbar"},
            new int[] {4},
            new int[] {com.talraren.p406.R.layout.access_log_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.message, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.blur_view, 6);
    }

    public GlobalAccessLogDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GlobalAccessLogDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slot 0 for the toolbar and slots 1 to 3 for the LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.AccessLogToolbarBinding) bindings[4]
            );
        // Clears the marker tags on the four views that carry bindings; the message and blur views
        // have no bound values and are left alone.
        this.mainContainer.setTag(null);
        this.emptyLogText.setTag(null);
        this.logListRecView.setTag(null);
        this.loadingAnimation.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x20 is set, and every mask in executeBindings
                // contains it, so the first pass fetches all LiveData and sets every visibility.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the id setViewModel announces; any other id stores nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks for all three LiveData and for the toolbar, so a new
            // model re-fetches and re-registers all of them on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData values reach this binding only while a lifecycle owner is set, so the toolbar
        // gets the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.AccessLogToolbarBinding) object, fieldId);
            case 1 :
                // Slot 1 holds whichever LiveData updateLiveDataRegistration last attached; a
                // value change from it arrives here with the whole-object field id.
                return onChangeViewModelCanLogListAppear((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanNoDataMessageAppear((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                // Slot 3 holds the load-complete LiveData, which this binding only reads.
                return onChangeViewModelIsInitLogListLoadComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.AccessLogToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanLogListAppear(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanLogListAppear, int fieldId) {
        // A change from this LiveData sets only 0x2, which is in the list mask 0x32 and in no
        // other, so only the list visibility is recomputed.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanNoDataMessageAppear(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanNoDataMessageAppear, int fieldId) {
        // Sets 0x4, which only the empty-text mask 0x34 includes.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInitLogListLoadComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInitLogListLoadComplete, int fieldId) {
        // Sets 0x8, which only the loading-animation mask 0x38 includes.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a LiveData change that arrives during the pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanLogListAppear = null;
        // 0x32 is 0x20 invalidateAll plus 0x10 model plus 0x2 list LiveData. A change from the
        // list LiveData alone (0x2) also enters here, so the same LiveData is fetched and
        // registered again; with a null model the slot is registered with null.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelCanLogListAppear = viewModel.getCanLogListAppear();
            }
            updateLiveDataRegistration(1, viewModelCanLogListAppear);
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanNoDataMessageAppear = null;
        // 0x34 adds the no-data LiveData bit 0x4 to the model and invalidate-all bits.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelCanNoDataMessageAppear = viewModel.getCanNoDataMessageAppear();
            }
            updateLiveDataRegistration(2, viewModelCanNoDataMessageAppear);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInitLogListLoadComplete = null;
        // 0x38 adds the load-complete bit 0x8; this getter on the model is named
        // isInitLogListLoadComplete rather than get-prefixed.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelIsInitLogListLoadComplete = viewModel.isInitLogListLoadComplete();
            }
            updateLiveDataRegistration(3, viewModelIsInitLogListLoadComplete);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // safeUnbox turns a null LiveData or a null value into false. With no model, for
            // example, the list is GONE.
            boolean canLogListAppearValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanLogListAppear != null ? viewModelCanLogListAppear.getValue() : null);
            this.logListRecView.setVisibility(canLogListAppearValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // As with the list, a missing model or value gives false, so the empty-log text is
            // GONE.
            boolean canNoDataMessageAppearValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanNoDataMessageAppear != null ? viewModelCanNoDataMessageAppear.getValue() : null);
            this.emptyLogText.setVisibility(canNoDataMessageAppearValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The check is inverted: the animation is VISIBLE until the value is true. A null
            // model or value therefore keeps it showing.
            boolean isInitLogListLoadCompleteValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInitLogListLoadComplete != null ? viewModelIsInitLogListLoadComplete.getValue() : null);
            this.loadingAnimation.setVisibility(isInitLogListLoadCompleteValue ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0x30 is only model plus invalidate-all, so LiveData bit changes (0x2 to 0x8) never
        // re-push the toolbar's model.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs last so the toolbar binds the model it was just given.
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
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
