/*
 * Binds the update-position choose dialog: its root is shown or hidden from the view model's
 * visDialog LiveData, and three clickable views call back into the view model. The constructor
 * maps 6 slots, creates one callback object per clickable view carrying a source id from 1 to 3,
 * and invalidates everything. executeBindings reads and clears the dirty flags, re-registers the
 * LiveData observer, computes VISIBLE or GONE, and attaches the click listeners only after a full
 * invalidation. Each click lands in _internalCallbackOnClick, which reads the current view model
 * at that moment and ignores the click when none is set.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesUpdatePositionChooseViewBindingImpl extends DevicesUpdatePositionChooseViewBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // Only the title and the message are id-only views at 4 and 5; indices 0–3 carry
        // expressions (root visibility and three click listeners).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accessory_update_title, 4);
        sViewsWithIds.put(R.id.accessory_update_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public DevicesUpdatePositionChooseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesUpdatePositionChooseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the visDialog LiveData at field 0. Note the order:
        // bindings[3] is the configuration button and bindings[2] is the name button.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.accessoryConfigurationButton.setTag(null);
        this.accessoryNameButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.talraren.p406.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here, and it is the bit that gates attaching the listeners.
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
        // As in the other bindings, only variable id 9 is accepted.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in the 0x7 mask, so the next pass re-reads visDialog from the new model and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the LiveData registered at slot 0 in executeBindings, hence the
                // unchecked cast.
                return onChangeViewModelVisDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in the 0x7 mask, so a new Boolean value recomputes the root
                    // visibility.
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
        // mViewModel is read once into a local, so one pass uses a single model throughout.
        com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisDialog = null;
        int viewModelVisDialogViewVISIBLEViewGONE = 0;
        boolean viewModelVisDialogGetValue = false;
        java.lang.Boolean viewModelVisDialogValue = null;

        // 0x7 covers a visDialog value change, a new view model and a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visDialog
                    viewModelVisDialog = viewModel.getVisDialog();
                }
                // Passing null drops the observer from the previous LiveData; LiveData changes
                // only arrive once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelVisDialog);


                // With no view model, viewModelVisDialog stays null and the value stays null;
                // safeUnbox then gives false, so the root is GONE.
                if (viewModelVisDialog != null) {
                    // read viewModel.visDialog.getValue()
                    viewModelVisDialogValue = viewModelVisDialog.getValue();
                }


                // read viewModel.visDialog.getValue()
                viewModelVisDialogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisDialogValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisDialogGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visDialog.getValue() ? View.VISIBLE : View.GONE
                viewModelVisDialogViewVISIBLEViewGONE = ((viewModelVisDialogGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on invalidation; setViewModel need not re-attach them,
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.accessoryConfigurationButton.setOnClickListener(mCallback14);
            this.accessoryNameButton.setOnClickListener(mCallback13);
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is applied to the whole dialog root, so hiding it hides all four child
            // views.
            this.mboundView0.setVisibility(viewModelVisDialogViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback object in the constructor; an unmatched id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThisAmbientClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubAmbientClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.visDialog.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.visDialog.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
