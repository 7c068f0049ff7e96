/*
 * Binds the invite form layout to its view model. The email field shows the view model's email
 * LiveData, and an inverse listener writes each edit back into it. The included step toolbar gets
 * the same view model. Setters and observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, applies just the affected bindings, then runs
 * the toolbar's pending bindings. The email LiveData updates the view only while a lifecycle owner
 * is set, and setLifecycleOwner passes that owner to the toolbar too.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class UserManagmentInviteFragmentBindingImpl extends UserManagmentInviteFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots: 0 the root layout, 1 the email field, 2 the included toolbar, 3 the
        // message and 4 et_error.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The step toolbar layout is included under the root view (index 0), and its binding fills
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {R.layout.step_toolbar});
        // message and et_error carry no binding expression, so mapBindings finds them by id and
        // puts them in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.et_error, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse binding: writes the edited text back into viewModel.email
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the text watcher reports an edit. If there is no view model, or its email
            // LiveData is null, the edit is dropped instead of stored.
            java.lang.String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(emailText);
                }
            }
        }
    };

    public UserManagmentInviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree and the two static tables before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserManagmentInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the email LiveData and slot 1 the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views.
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's parent, so a rebind the toolbar requests is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves only bit 0x8, so the first pass reads everything and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. Bit 0x8 alone enters every branch of
                // executeBindings, since it is inside 0xd, 0xc and 0x8.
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
        // Pending work in the included toolbar also counts, because executeBindings runs it too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, cast to the invite view model. A value of another type
        // throws ClassCastException, and any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the email again and give the toolbar the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its own LiveData bindings also update.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and reports no change.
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
                    // Bit 0x2 is set, but no branch in executeBindings tests it alone; the
                    // toolbar's own work runs through executeBindingsOn at the end.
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
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

        // 0xd is 0x1 (email), 0x4 (view model) and 0x8 (invalidate). For example, setViewModel
        // leaves 0x4, and 0x4 & 0xd is 4, so the email is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves observer slot 0 to the current email LiveData and drops any old one; with
                // a null view model nothing stays observed.
                updateLiveDataRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no value, the text is set to null. The adapter skips the write
            // when the text already matches, so the value the inverse listener wrote back does not
            // start an edit loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        // The watcher is installed only on a full invalidation and stays attached between passes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
        // 0xc is view model or invalidate. An email-only change gives 0x1 & 0xc of 0, so the
        // toolbar is not touched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after this binding's on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
