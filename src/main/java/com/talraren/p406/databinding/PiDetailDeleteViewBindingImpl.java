/*
 * Connects the delete-confirmation layout to a PIDetailViewModel. Its visDeleteDialog LiveData
 * shows or hides the whole root layout, and taps on the close and delete buttons are forwarded to
 * closeDeleteDialog and onDeleteDeviceClick. setViewModel and LiveData updates only set bits in
 * mDirtyFlags. executeBindings takes those bits under the lock and applies the visibility, while
 * the click listeners are set only on full invalidation. Both listeners call back into
 * _internalCallbackOnClick, each with its own source id.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class PiDetailDeleteViewBindingImpl extends PiDetailDeleteViewBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4, so the first pass
     * still sets both the listeners and the visibility.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // There are no included layouts. Slots 1 and 2 are found by tag and slots 3 to 5 by the
        // ids below, for six slots with the root at 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur_view, 3);
        sViewsWithIds.put(R.id.delete_title, 4);
        sViewsWithIds.put(R.id.delete_message, 5);
    }

    public PiDetailDeleteViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PiDetailDeleteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only visDeleteDialog, registered as id 0, is observed.
        super(bindingComponent, root, 1
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnClose.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener is created once and carries the source id that _internalCallbackOnClick
        // switches on. Both exist before invalidateAll schedules the pass that installs them.
        mCallback1 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not ORed. 0x4 falls inside every mask in executeBindings and is the only
                // bit that installs the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 matches the id passed to notifyPropertyChanged in setViewModel; any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model, including null, makes the next pass re-read and re-register
            // visDeleteDialog. The listeners stay as they are because they read mViewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only registered observable; any other localFieldId returns false and
                // causes no rebind.
                return onChangeViewModelVisDeleteDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisDeleteDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisDeleteDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any value update of visDeleteDialog arrives with fieldId 0 and lands in the
                    // 0x7 mask below.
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
        com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel viewModel = mViewModel;
        int viewModelVisDeleteDialogViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelVisDeleteDialogGetValue = null;
        boolean viewModelVisDeleteDialogSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisDeleteDialog = null;

        // 0x7 covers every input, so any change re-reads the LiveData. With a null model the
        // registration at id 0 is dropped and the dialog is hidden, because safeUnbox(null) is
        // false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visDeleteDialog
                    viewModelVisDeleteDialog = viewModel.visDeleteDialog;
                }
                updateLiveDataRegistration(0, viewModelVisDeleteDialog);


                if (viewModelVisDeleteDialog != null) {
                    // read viewModel.visDeleteDialog.getValue()
                    viewModelVisDeleteDialogGetValue = viewModelVisDeleteDialog.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visDeleteDialog.getValue())
                viewModelVisDeleteDialogSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisDeleteDialogGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisDeleteDialogSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visDeleteDialog.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelVisDeleteDialogViewVISIBLEViewGONE = viewModelVisDeleteDialogSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only the full-invalidation bit reaches this block, so the listeners are set after
        // construction or after an explicit invalidateAll, never on a model or LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The visibility is applied to the root, so the whole dialog, blur view included,
            // appears or disappears. Example: true gives VISIBLE, while false or null gives GONE.
            this.mboundView0.setVisibility(viewModelVisDeleteDialogViewVISIBLEViewGONE);
        }
    }

    // sourceId 1 is the close button, sourceId 2 the delete button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The model is read when the tap happens, so the current one is used; with no
                // model the tap is ignored.
                com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.closeDeleteDialog();
                }
                break;
            }
            case 2: {
                // Same null check as the close button: without a model the delete tap does
                // nothing.
                com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteDeviceClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visDeleteDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.visDeleteDialog.getValue()) is false
        flag 4 (0x10L): safeUnbox(viewModel.visDeleteDialog.getValue()) is true
    flag mapping end*/
}
