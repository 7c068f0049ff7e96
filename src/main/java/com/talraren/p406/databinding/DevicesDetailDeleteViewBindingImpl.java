/*
 * Binds a delete-confirmation layout to a DevicesDetailViewModel. The root ConstraintLayout is
 * shown or hidden from the view model's visDeleteDialog LiveData, and the close and delete buttons
 * forward clicks to closeDeleteDialog and onDeleteDeviceClick. Each change is recorded as a bit in
 * mDirtyFlags by setViewModel, invalidateAll, or onFieldChange when the observed LiveData fires.
 * requestRebind then schedules executeBindings, which reads and clears those bits under the object
 * lock and applies only the affected view updates. Click listeners are built once in the
 * constructor and attached on the full-rebind pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesDetailDeleteViewBindingImpl extends DevicesDetailDeleteViewBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression get slots 3 to 5 in the bindings array;
        // slots 0 to 2 hold the root and the two buttons, whose tags the constructor clears.
        sViewsWithIds.put(R.id.blur_view, 3);
        sViewsWithIds.put(R.id.delete_title, 4);
        sViewsWithIds.put(R.id.delete_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public DevicesDetailDeleteViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, matching slots 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesDetailDeleteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; only the visDeleteDialog LiveData is
        // registered, under field id 0.
        super(bindingComponent, root, 1
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // mapBindings has already located these views, so their tags are cleared and left free for
        // other use.
        this.btnClose.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2, here and in mCallback50 above, are the keys _internalCallbackOnClick
        // switches on: 1 for the close button, 2 for the delete button.
        mCallback51 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        // The full-rebind bit is set here, so the first executeBindings attaches the listeners and
        // sets visibility even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because every update branch in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; it contains no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, leaving the binding unchanged; a value of another type for
        // id 9 fails the cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 9 that setVariable accepts, so listeners on the bindable view model
        // property are told of the change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeViewModelVisDeleteDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisDeleteDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisDeleteDialog, int fieldId) {
        // Field id 0 means the observed LiveData itself changed, such as a new value. It sets bit
        // 0x1, and returning true lets the base class request a rebind.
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
            // The flags are copied and zeroed under the lock, so any change flagged while views
            // are updating stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisDeleteDialogJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisDeleteDialog = null;
        int viewModelVisDeleteDialogViewVISIBLEViewGONE = 0;
        com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisDeleteDialogJavaLangBoolean = null;

        // Mask 0x7 covers a LiveData change, a new view model and a full rebind, so any of them
        // re-reads the dialog visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visDeleteDialog
                    viewModelVisDeleteDialog = viewModel.visDeleteDialog;
                }
                // This is called even with null, so replacing or clearing the view model stops
                // observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelVisDeleteDialog);


                // A null view model, a null LiveData or a null value all unbox to false and give
                // GONE; for example, visDeleteDialog holding true gives VISIBLE.
                if (viewModelVisDeleteDialog != null) {
                    // read viewModel.visDeleteDialog.getValue()
                    viewModelVisDeleteDialogJavaLangBoolean = viewModelVisDeleteDialog.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visDeleteDialog.getValue())
                viewModelVisDeleteDialogJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisDeleteDialogJavaLangBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisDeleteDialogJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visDeleteDialog.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisDeleteDialogViewVISIBLEViewGONE = ((viewModelVisDeleteDialogJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind because the two callback objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback50);
            this.deleteButton.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelVisDeleteDialogViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.closeDeleteDialog();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteDeviceClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel.visDeleteDialog, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
