/*
 * Implements the card sync dialog binding by watching the view model's message LiveData and its
 * canCheckAnimationAppear flag. It reflects them in the message text and in whether the main
 * container or the check animation is shown. Setting the view model, a LiveData change or a change
 * from the included toolbar sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and updates only the views whose inputs are marked. The toolbar binding gets
 * the same view model and lifecycle owner and is rebound at the end of every pass.
 */
package com.talraren.p406.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationViewModel;

public class CardSyncOperationDialogFragmentBindingImpl extends CardSyncOperationDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the view in slot 1, the main container, includes step_toolbar, whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views with ids but no bound expression fill slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurView, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.bluetoothAnimationView, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.checkAnimationContainer, 7);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardSyncOperationDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardSyncOperationDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching ids 0 to 2 in onFieldChange: message LiveData, toolbar
        // and canCheckAnimationAppear.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        this.checkAnimationView.setTag(null);
        this.mainContainer.setTag(null);
        // The root container in slot 0 has no public field, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 message, 0x2 toolbar, 0x4 canCheckAnimationAppear, 0x8 view model set and 0x10
     * full refresh. 0x10 is part of each mask checked in executeBindings (0x19, 0x1c, 0x18), so
     * setting it alone refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 9, the viewModel, is accepted; other ids return false without any
        // change.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model reruns all blocks and re-registers both
            // LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on so LiveData used by the toolbar binding is observed too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot: 0 is the message, 1 the toolbar and 2 the flag. Each handler acts only
        // on fieldId 0, a whole-object change, and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCanCheckAnimationAppear((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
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
    private boolean onChangeViewModelCanCheckAnimationAppear(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanCheckAnimationAppear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock so changes that arrive mid-pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewGone = 0;
        MutableLiveData<Boolean> viewModelCanCheckAnimationAppear = null;
        LiveData<SpannableString> viewModelMessage = null;
        SpannableString viewModelMessageGetValue = null;
        CardSyncOperationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppear = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewVisibleViewGone = 0;

        // Message work runs for a message change, a new view model or a full refresh (0x1, 0x8,
        // 0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registers or replaces the slot 0 observer; with no view model the text is set
                // from a null value below.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        // Visibility work runs for a flag change, a new view model or a full refresh (0x4, 0x8,
        // 0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.canCheckAnimationAppear
                    viewModelCanCheckAnimationAppear = viewModel.getCanCheckAnimationAppear();
                }
                updateLiveDataRegistration(2, viewModelCanCheckAnimationAppear);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canCheckAnimationAppear.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppear = ViewDataBinding.safeUnbox(viewModelCanCheckAnimationAppear != null ? viewModelCanCheckAnimationAppear.getValue() : null);
            // safeUnbox maps a missing view model or a null value to false, which keeps the main
            // container visible and hides the check animation.
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppear) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
            }

                // the main container hides while the check animation shows
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewGone = androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppear ? android.view.View.GONE : android.view.View.VISIBLE;
                // The check animation gets the opposite choice: true gives VISIBLE and false gives
                // GONE, so exactly one of the two views is shown.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppear ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.checkAnimationView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewVisibleViewGone);
            this.mainContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanCheckAnimationAppearViewGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // The toolbar gets a view model only when the view model itself is replaced or everything
        // is invalidated; its own changes (0x2) lead only to executeBindingsOn below.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar runs its pending bindings after this pass has handed it the view model.
        executeBindingsOn(toolbar);
    }
}
