/*
 * Binds the registration_summary_fragment layout to a RegisterProductViewModel. The only value it
 * drives is the first message's text, chosen from two string resources by the view model's
 * isRegistered event; the included toolbar binding is invalidated, given the lifecycle owner and
 * executed along with it. setViewModel, invalidateAll and the isRegistered observer each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * refreshes the text only when bit 0x2, 0x4 or 0x8 is set.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductViewModel;

public class RegistrationSummaryFragmentBindingImpl extends RegistrationSummaryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the toolbar included inside the root view (slot 0) keeps its binding at slot
        // 2, and the blur view at slot 3 has an id but no expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.new_step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 toolbar, 0x2
     * isRegistered, 0x4 view model, 0x8 full rebind. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    public RegistrationSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegistrationSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, toolbar 0 and isRegistered 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[2]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.registrationSummaryFirstMessage.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the single mask 0xe, so a full rebind recomputes the header
                // text.
                mDirtyFlags = 0x8L;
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
        // Variable id 9 is the one setViewModel reports; any other id is ignored and returns
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read isRegistered from the new view model. A null
            // view model unregisters slot 1 and yields the registration_confirmed_header_new
            // string.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations, including the isRegistered one, observe only while an owner is
        // set, so the toolbar gets the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is cast to SingleLiveEvent, the type passed to updateLiveDataRegistration(1,
        // ...); each handler only sets its bit when notified with BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsRegistered((com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRegistered(com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> ViewModelIsRegistered, int fieldId) {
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
            // Copying and clearing under the lock keeps any change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        RegisterProductViewModel viewModel = mViewModel;
        // viewModel.isRegistered.getValue()
        java.lang.Boolean viewModelIsRegisteredGetValue = null;
        // viewModel.isRegistered
        com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> viewModelIsRegistered = null;
        // viewModel.isRegistered.getValue() ? @string/registration_confirmed_header_update : @string/registration_confirmed_header_new
        java.lang.String viewModelIsRegisteredViewModelRegistrationConfirmedHeaderNewViewModelRegistrationConfirmedHeaderUpdate = null;
        // boolean viewModelIsRegistered
        boolean viewModelIsRegistered1 = false;

        // 0xe covers isRegistered, the view model and the full rebind; bit 0x1 alone skips to
        // executeBindingsOn(toolbar).
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.isRegistered
                viewModelIsRegistered = viewModel.isRegistered();
            }
            // Moves the slot 1 observer to the current event object, or drops it when that object
            // is null.
            updateLiveDataRegistration(1, viewModelIsRegistered);


            // A missing event and a null value both unbox to false, so the header uses
            // registration_confirmed_header_new; only true selects
            // registration_confirmed_header_update. Both strings are read from the text view's own
            // resources.
            if (viewModelIsRegistered != null) {
                // read viewModel.isRegistered.getValue()
                viewModelIsRegisteredGetValue = viewModelIsRegistered.getValue();
            }


                // read safeUnbox(viewModel.isRegistered.getValue())
                viewModelIsRegistered1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRegisteredGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsRegistered1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(viewModel.isRegistered.getValue()) ? @string/registration_confirmed_header_update : @string/registration_confirmed_header_new
                viewModelIsRegisteredViewModelRegistrationConfirmedHeaderNewViewModelRegistrationConfirmedHeaderUpdate = ((viewModelIsRegistered1) ? (registrationSummaryFirstMessage.getResources().getString(R.string.registration_confirmed_header_update)) : (registrationSummaryFirstMessage.getResources().getString(R.string.registration_confirmed_header_new)));
        }
        // Uses the same mask as the computation above, so the text is written only in a pass that
        // computed it.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationSummaryFirstMessage, viewModelIsRegisteredViewModelRegistrationConfirmedHeaderNewViewModelRegistrationConfirmedHeaderUpdate);
        }
        // The toolbar's bindings run after this layout's own.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isRegistered
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isRegistered.getValue() ? @string/registration_confirmed_header_update : @string/registration_confirmed_header_new
        flag 5 (0x20L): viewModel.isRegistered.getValue() ? @string/registration_confirmed_header_update : @string/registration_confirmed_header_new
    flag mapping end*/
}
