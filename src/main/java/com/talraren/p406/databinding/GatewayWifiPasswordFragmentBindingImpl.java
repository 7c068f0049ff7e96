/*
 * Binds the Wi-Fi password screen in both directions. The view model's password LiveData fills the
 * edit text, and a text watcher writes each edit back into that LiveData. The view model's hint
 * background and message go to the message view. The same view model, lifecycle owner and
 * invalidation pass to the included toolbar and progress bindings. Change sources set bits in
 * mDirtyFlags, which executeBindings consumes to choose the views to refresh.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayWifiPasswordViewModel;

public class GatewayWifiPasswordFragmentBindingImpl extends GatewayWifiPasswordFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses six slots: root 0, message 1, edit text 2, included toolbar 3, included progress
        // layout 4, and the text input layout 5, which is found only by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"step_toolbar", "step_progress_layout"}, new int[]{3, 4}, new int[]{R.layout.step_toolbar, R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pswId, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Does nothing while there is no view model or no password LiveData, so text typed before
        // setViewModel is not recorded.
        @Override
        public void onChange() {
            // Writes the typed text back into viewModel.password
            String passwordText = TextViewBindingAdapter.getTextString(edtPassword);
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;
            // viewModel
            GatewayWifiPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                boolean viewModelPasswordJavaLangObjectNull = false;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Setting the value notifies the observer on local field 2, which sets 0x4 and
                    // triggers a rebind that writes the same text back. The adapter's setText
                    // leaves the field alone when the text is unchanged.
                    viewModelPassword.setValue(((String) (passwordText)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 progress bar, 0x2 toolbar, 0x4 password LiveData, 0x8 view model, 0x10 full
     * refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GatewayWifiPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatewayWifiPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: the two included bindings and the password LiveData.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (TextView) bindings[1]
                , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
        );
        this.edtPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that attaches the text watcher. The watcher is therefore set up
            // on the first bind and again on each later invalidateAll.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 9; other ids return false.
        if (9 == variableId) {
            setViewModel((GatewayWifiPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GatewayWifiPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 matches the 0x1c and 0x18 masks but not 0x10. A new view model refreshes the
            // password text, the message and the included bindings, but does not re-attach the
            // watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and returns true to request a rebind.
     */
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock makes changes during this pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        String viewModelPasswordGet = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.text.SpannableString viewModelMessage = null;
        MutableLiveData<String> viewModelPassword = null;
        GatewayWifiPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelHintColor = viewModel.getHintColor();
                    viewModelMessage = viewModel.getMessage();
                }
            }
            // The password LiveData is re-read and re-registered whenever 0x4, 0x8 or 0x10 is set,
            // not only when the view model changed.
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            // With a null view model or field, this stops observing local field 2 and the edit
            // text receives null text.
            updateLiveDataRegistration(2, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGet = viewModelPassword.getValue();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is passed, so edits reach the view model solely through
            // edtPasswordandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both the hint background and the message text go to the message view, refreshed only
            // for a new view model or a full refresh.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The included bindings run after receiving the view model above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
