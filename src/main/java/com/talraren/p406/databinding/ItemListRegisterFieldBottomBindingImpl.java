/*
 * Binds a list footer row that holds one TalrarenButton to a RegisterProductFieldsItemViewModel
 * and a SendDataProductListener. The view model and send-data setters store their value, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. The button shows the view model's
 * name and is enabled only when the field is not required. Clicks go through mCallback3 to
 * _internalCallbackOnClick, which passes them on to the send-data listener.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemListRegisterFieldBottomBindingImpl extends ItemListRegisterFieldBottomBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final com.talraren.p406.utils.customviews.TalrarenButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemListRegisterFieldBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, index 0 for the root ConstraintLayout and index 1
        // for the button; sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListRegisterFieldBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each mapped view has its tag cleared with setTag(null), and setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talraren.p406.utils.customviews.TalrarenButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value of mDirtyFlags with only the full-rebind bit 0x8,
        // so the first pass sets the text, the enabled state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 9 and 8 select the three variables; any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not accepted.
        if (7 == variableId) {
            setRegisterProductListener((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel) variable);
        }
        else if (8 == variableId) {
            setSendProductDataListener((com.talraren.p406.wizard.devices.adapters.SendDataProductListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterProductListener(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener RegisterProductListener) {
        // The listener is only stored: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mRegisterProductListener = RegisterProductListener;
    }
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSendProductDataListener(@Nullable com.talraren.p406.wizard.devices.adapters.SendDataProductListener SendProductDataListener) {
        this.mSendProductDataListener = SendProductDataListener;
        synchronized(this) {
            // Bit 0x4 lies outside both the 0xa and 0x8 masks, so the pass it schedules changes no
            // view; a new listener still takes effect because the click callback reads the field
            // at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use, so a setter that runs
        // during the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRequired = false;
        java.lang.String viewModelName = null;
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel viewModel = mViewModel;
        com.talraren.p406.wizard.devices.adapters.SendDataProductListener sendProductDataListener = mSendProductDataListener;
        boolean viewModelNotRequired = false;

        // 0xa is viewModel 0x2 plus full rebind 0x8. Example: after setViewModel alone, dirtyFlags
        // is 0x2, and 0x2 & 0xa = 0x2, so the text and enabled state refresh, while 0x2 & 0x8 = 0
        // leaves the click listener as it was.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null view model, name stays null and required stays false, so the button
                // shows no text and stays enabled.
                if (viewModel != null) {
                    // read viewModel.required
                    viewModelRequired = viewModel.getRequired();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            // The required branch bits 0x10 and 0x20 go only into the local copy, never back into
            // mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelRequired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !viewModel.required
                viewModelNotRequired = !viewModelRequired;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setEnabled(viewModelNotRequired);
        }
        // Only a full rebind reattaches the listener, because mCallback3 is fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talraren.p406.wizard.devices.adapters.SendDataProductListener sendProductDataListener = mSendProductDataListener;
        // sendProductDataListener != null
        boolean sendProductDataListenerJavaLangObjectNull = false;



        // Reading the field once into a local means the null check and the call use the same
        // object even if the setter runs on another thread; a click with no listener does nothing.
        sendProductDataListenerJavaLangObjectNull = (sendProductDataListener) != (null);
        if (sendProductDataListenerJavaLangObjectNull) {

            sendProductDataListener.onClickSendData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: registerProductListener
        0x2L: viewModel
        0x4L: sendProductDataListener
        0x8L: full rebind
        0x10L: viewModel.required is false
        0x20L: viewModel.required is true
    flag mapping end*/
}
