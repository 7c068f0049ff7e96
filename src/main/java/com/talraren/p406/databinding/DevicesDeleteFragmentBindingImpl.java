/*
 * Shows a DevicesDeleteViewModel's progress and message strings in two TextViews. Setting the view
 * model, or an emission from either LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits and uses the masks 0xd and 0xe to refresh only the
 * affected text. On each relevant pass, local field 0 (txtProgress) and local field 1 (txtMessage)
 * are pointed at the current view model's LiveData.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesDeleteFragmentBindingImpl extends DevicesDeleteFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 3 to 5 are found by id, slot 0 is the root, and
        // slots 1 and 2 are the progress and message text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur, 3);
        sViewsWithIds.put(R.id.textView6, 4);
        sViewsWithIds.put(R.id.circularProgressbar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DevicesDeleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesDeleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout is held only in this class, since the base class has no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views.
        this.mboundView0.setTag(null);
        this.txtMessage.setTag(null);
        this.txtProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xd and 0xe, so the first pass and any full invalidation set
                // both texts.
                mDirtyFlags = 0x8L;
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
        // Any id other than the view model's returns false, signalling that this layout does not
        // use that variable.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.delete.DevicesDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.delete.DevicesDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so replacing the view model, even with null, refreshes
            // both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the txtProgress MediatorLiveData and local field 1 is the txtMessage
        // MutableLiveData, matching the registrations in executeBindings. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTxtMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        // Only fieldId 0 marks the text dirty. Other ids leave the flags alone and return false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTxtMessage, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means an emission during this pass sets
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxtProgressGetValue = null;
        java.lang.String viewModelTxtMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxtMessage = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        com.talraren.p406.wizard.devices.delete.DevicesDeleteViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a txtProgress emission sets 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe is
            // zero, so only the progress text is reread and set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.txtProgress
                    viewModelTxtProgress = viewModel.getTxtProgress();
                }
                // Points local field 0 at the current LiveData, so the LiveData of a replaced view
                // model stops causing rebinds. With a null view model the registration is cleared
                // and the text is set to null.
                updateLiveDataRegistration(0, viewModelTxtProgress);


                if (viewModelTxtProgress != null) {
                    // read viewModel.txtProgress.getValue()
                    viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.txtMessage
                    viewModelTxtMessage = viewModel.getTxtMessage();
                }
                updateLiveDataRegistration(1, viewModelTxtMessage);


                if (viewModelTxtMessage != null) {
                    // read viewModel.txtMessage.getValue()
                    viewModelTxtMessageGetValue = viewModelTxtMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null string, from a missing view model or an unset LiveData value, is passed
            // straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, viewModelTxtMessageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.txtProgress
        flag 1 (0x2L): viewModel.txtMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
