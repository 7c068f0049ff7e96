/*
 * Binds a DevicesDetailViewModel to the accessory update dialog: three LiveData<Boolean> fields
 * decide whether the dialog root and two FrameLayouts are shown and which message text appears,
 * and four buttons call back into the view model. Setters and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock, recomputes only the value groups whose bits are set, and then applies them to views. All
 * four click listeners share one callback interface and carry an id from 1 to 4 that
 * _internalCallbackOnClick switches on.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

/**
 * Implements the callback listener so each wrapped OnClickListener can report its source id back
 * into this binding.
 */
public class DevicesDetailUpdateAccessoryViewBindingImpl extends DevicesDetailUpdateAccessoryViewBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by their id rather than by a binding tag, each mapped to its slot
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 holds the title view, which is passed last to the super constructor and has no
        // bound expression.
        sViewsWithIds.put(R.id.accessory_update_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DevicesDetailUpdateAccessoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 slots, indexes 0 to 8, which the
        // private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DevicesDetailUpdateAccessoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the ids 0, 1 and 2 that
        // onFieldChange switches on and that updateLiveDataRegistration uses.
        super(bindingComponent, root, 3
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view, so they do not stay on
        // the views.
        this.accessoryConfigurationButton.setTag(null);
        this.accessoryDeleteButton.setTag(null);
        this.accessoryNameButton.setTag(null);
        this.accessoryUpdateMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so the binding can be recovered from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.talraren.p406.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.talraren.p406.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and computes
        // every visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones start value with just bit 0x10;
                // because 0x19, 0x1a and 0x1c all contain 0x10, this one bit still forces every
                // group to recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left; this binding has no child bindings
            // to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the viewModel; any other id returns false so the caller knows the
        // variable was not taken.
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
            // Bit 0x8 is part of all three group masks, so a new view model recomputes every group
            // and moves each LiveData observer to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners on this binding that variable 9 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for
        // visUpdateAccessoryDialog, 1 for hideRename, 2 for hideReconfigure; returning true makes
        // ViewDataBinding request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisUpdateAccessoryDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHideRename((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHideReconfigure((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisUpdateAccessoryDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisUpdateAccessoryDialog, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, dirties the group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideRename(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideRename, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideReconfigure(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideReconfigure, int fieldId) {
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
        // Snapshots and zeroes the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideRename = false;
        int viewModelHideAccessoryNameViewGONEViewVISIBLE = 0;
        com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialog = false;
        int viewModelHideReconfigureViewGONEViewVISIBLE = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisUpdateAccessoryDialog = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialogGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigureGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideRename = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideReconfigure = null;
        int viewModelVisUpdateAccessoryDialogViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigure = false;

        // 0x1f covers flags 0 to 4; when none of them is set, every value keeps its default and
        // none of the group writes below run.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, so the dialog visibility is recomputed when its LiveData,
            // the view model or the whole binding changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.visUpdateAccessoryDialog
                    viewModelVisUpdateAccessoryDialog = null;
                if (viewModel != null) {
                    // read viewModel.visUpdateAccessoryDialog
                    viewModelVisUpdateAccessoryDialog = viewModel.visUpdateAccessoryDialog;
                }
                // Moves the observer for id 0 from the previous LiveData to this one, or drops it
                // when the view model or its field is null.
                updateLiveDataRegistration(0, viewModelVisUpdateAccessoryDialog);


                if (viewModelVisUpdateAccessoryDialog != null) {
                    // read viewModel.visUpdateAccessoryDialog.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialogGetValue = viewModelVisUpdateAccessoryDialog.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visUpdateAccessoryDialog.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialog = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialogGetValue);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value leaves the dialog root GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialog) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visUpdateAccessoryDialog.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisUpdateAccessoryDialogViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisUpdateAccessoryDialog) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x2 | 0x8 | 0x10; one hideRename value drives both the name frame visibility
            // and the message text.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.hideRename
                    viewModelHideRename = null;
                if (viewModel != null) {
                    // read viewModel.hideRename
                    viewModelHideRename = viewModel.hideRename;
                }
                updateLiveDataRegistration(1, viewModelHideRename);


                if (viewModelHideRename != null) {
                    // read viewModel.hideRename.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue1 = viewModelHideRename.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideRename.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideRename = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue1);
                if((dirtyFlags & 0x1aL) != 0) {
                    // Example: hideRename true gives mboundView3 GONE and the update-and-delete
                    // message; false or null gives VISIBLE and the plain update message.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHideRename) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideRename.getValue()) ? View.GONE : View.VISIBLE
                    viewModelHideAccessoryNameViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHideRename) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideRename.getValue()) ? @string/devices_update_and_delete_accessory_message : @string/devices_update_accessory_message
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHideRename) ? (accessoryUpdateMessage.getResources().getString(R.string.devices_update_and_delete_accessory_message)) : (accessoryUpdateMessage.getResources().getString(R.string.devices_update_accessory_message)));
            }
            // 0x1c is 0x4 | 0x8 | 0x10; hideReconfigure true hides mboundView5 and false or null
            // shows it.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.hideReconfigure
                    viewModelHideReconfigure = null;
                if (viewModel != null) {
                    // read viewModel.hideReconfigure
                    viewModelHideReconfigure = viewModel.hideReconfigure;
                }
                updateLiveDataRegistration(2, viewModelHideReconfigure);


                if (viewModelHideReconfigure != null) {
                    // read viewModel.hideReconfigure.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigureGetValue1 = viewModelHideReconfigure.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideReconfigure.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigure = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigureGetValue1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigure) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideReconfigure.getValue()) ? View.GONE : View.VISIBLE
                    viewModelHideReconfigureViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHideReconfigure) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation; the listeners read mViewModel when clicked, so
            // swapping the view model needs no re-attachment.
            this.accessoryConfigurationButton.setOnClickListener(mCallback5);
            this.accessoryDeleteButton.setOnClickListener(mCallback6);
            this.accessoryNameButton.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
        }
        // Writes are guarded by the same masks as their computations, because otherwise the
        // defaults, null text and 0 which equals View.VISIBLE, would overwrite views. Example: a
        // hideRename change alone gives flags 0x2, and 0x2 & 0x1a is nonzero while 0x2 & 0x19 and
        // 0x2 & 0x1c are 0, so only the message and mboundView3 change.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessoryUpdateMessage, androidxDatabindingViewDataBindingSafeUnboxViewModelHideRenameGetValue);
            this.mboundView3.setVisibility(viewModelHideAccessoryNameViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(viewModelVisUpdateAccessoryDialogViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility(viewModelHideReconfigureViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case reads mViewModel once into a local and does nothing when it is null, so a
        // click before a view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeUpdateAccessoryDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReconfiguresAccessoryClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteAccessoryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateAccessoryNameClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visUpdateAccessoryDialog
        flag 1 (0x2L): viewModel.hideRename
        flag 2 (0x4L): viewModel.hideReconfigure
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
