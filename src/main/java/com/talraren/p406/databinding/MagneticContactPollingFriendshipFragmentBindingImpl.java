/*
 * Binds the polling-friendship layout to a MagneticContactPollingFriendshipViewModel. The message
 * view shows the value of the model's verifiedMessage LiveData and takes getHintColor as its
 * background, subMessage shows getMessage, and the included step toolbar receives the same model.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, updates only the views whose masks
 * match, and then runs the toolbar's own bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MagneticContactPollingFriendshipFragmentBindingImpl extends MagneticContactPollingFriendshipFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots: root at 0, message and subMessage at 1 and 2, the
        // toolbar include at 3, and the animation and blur views at 4 and 5. The include entry
        // ties slot 3 to the step_toolbar layout placed under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {3},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Views that have ids but no bound expressions are found by id and stored in the listed
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.animation_view, 4);
        sViewsWithIds.put(com.talraren.p406.R.id.blur_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagneticContactPollingFriendshipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the six-entry array the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MagneticContactPollingFriendshipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable slots, matching onFieldChange: 0 for the toolbar binding
        // and 1 for the verifiedMessage LiveData.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.subMessage.setTag(null);
        // Makes this binding the toolbar binding's parent, so the toolbar's rebind requests run
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidateAll bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because both masks in executeBindings, 0xe and 0xc,
                // include it.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so its own pass, run from executeBindingsOn, also
        // refreshes everything.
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
        // Pending work in the included toolbar counts here too, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id setViewModel passes to notifyPropertyChanged. Any other id returns false,
        // and a value of the wrong type fails the cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both 0xe and 0xc, so every view that depends on the model is refreshed
            // on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar. Only a BR._all change marks it dirty; other property ids
                // return false.
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                // Slot 1 is the LiveData registered in executeBindings. A change sets 0x2, which
                // only the 0xe mask contains, so only the message text is refreshed and the
                // LiveData re-registered.
                return onChangeViewModelVerifiedMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifiedMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelVerifiedMessage, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelVerifiedMessage = null;
        // 0xe covers the verifiedMessage, viewModel and invalidateAll bits. For example, after
        // setViewModel the flags are 0x4, and 0x4 & 0xe is nonzero, so the LiveData is fetched and
        // registered again.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelVerifiedMessage = viewModel.getVerifiedMessage();
            }
            // Registering in slot 1 routes later LiveData changes to
            // onChangeViewModelVerifiedMessage. With a null model, null is registered in that
            // slot.
            updateLiveDataRegistration(1, viewModelVerifiedMessage);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no LiveData the text is set from null. The LiveData's value can
            // also be null until something is posted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelVerifiedMessage != null ? viewModelVerifiedMessage.getValue() : null);
        }
        // 0xc matches a new model or invalidateAll but not a verifiedMessage change alone (0x2 &
        // 0xc is 0). The hint colour and subMessage are therefore not re-read on every LiveData
        // update.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModel != null ? viewModel.getHintColor() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subMessage, viewModel != null ? viewModel.getMessage() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The toolbar gets the same model, including null.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs after the toolbar's model is set, so the toolbar's pass sees the new model.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.verifiedMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
