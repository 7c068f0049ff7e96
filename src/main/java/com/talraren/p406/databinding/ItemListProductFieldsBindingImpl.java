/*
 * Fills a product-field row from a RegisterProductFieldsItemViewModel and sends clicks on the edit
 * container to a RegisterProductFieldsListener. The two setters set dirty bits 0x1 and 0x2,
 * invalidateAll sets 0x4, and each of them requests a rebind. executeBindings updates the title,
 * value and required marker when 0x2 or 0x4 is set, and installs the click callback only when 0x4
 * is set. On each click, _internalCallbackOnClick reads the current listener and view model, so a
 * listener set later needs no rebind to start receiving clicks.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListProductFieldsBindingImpl extends ItemListProductFieldsBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The edit icon has an id but no binding expression, so mapBindings finds it by that id
        // and puts it in slot 5. That is why its tag is never cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ItemListProductFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title, required and value texts, the edit container, and the
        // edit icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListProductFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to the constructor arguments: 4 is the container, 5 the icon, 2
        // required, 1 title and 3 value.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.containerEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parametersRequired.setTag(null);
        this.parametersTitle.setTag(null);
        this.parametersValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // The click callback is created just above, before the first rebind is requested, so the
        // first pass installs a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the invalidate bit is 0x4, because the two variables already use 0x1 and
                // 0x2.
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
        // Id 7 selects the listener and id 9 the view model; any other id returns false. The
        // values are cast without a check.
        if (7 == variableId) {
            setRegisterProductListener((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterProductListener(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener RegisterProductListener) {
        this.mRegisterProductListener = RegisterProductListener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings has no branch for that bit alone, so
            // changing just the listener changes no view. Clicks pick up the new listener anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the name, value and required flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter that runs during the
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener registerProductListener = mRegisterProductListener;
        java.lang.String viewModelValue = null;
        boolean viewModelRequired = false;
        java.lang.String viewModelName = null;
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel viewModel = mViewModel;
        int viewModelRequiredViewVISIBLEViewGONE = 0;

        // The 0x6 mask covers the view-model bit and the invalidate bit. For example, flags 0x1
        // alone skip this block entirely.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, required stays false and the texts stay null, so the
                // required marker is GONE and both texts are empty.
                if (viewModel != null) {
                    // read viewModel.required
                    viewModelRequired = viewModel.getRequired();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
            // These bits go only into the local copy of the flags and do not affect what is
            // applied below.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelRequired) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.required ? View.VISIBLE : View.GONE
                viewModelRequiredViewVISIBLEViewGONE = ((viewModelRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidate installs the listener. The callback object never changes and
        // reads the fields at click time, so one installation is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerEdit.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE also removes the required marker from layout, so it takes up no space when the
            // field is optional.
            this.parametersRequired.setVisibility(viewModelRequiredViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parametersTitle, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parametersValue, viewModelValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // registerProductListener != null
        boolean registerProductListenerJavaLangObjectNull = false;
        // viewModel
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel viewModel = mViewModel;
        // registerProductListener
        com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener registerProductListener = mRegisterProductListener;



        // The listener and view model are read into locals when the click happens. With no
        // listener the click is ignored; a null view model is still passed on as it is.
        registerProductListenerJavaLangObjectNull = (registerProductListener) != (null);
        if (registerProductListenerJavaLangObjectNull) {




            registerProductListener.onClickEditField(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerProductListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.required ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.required ? View.VISIBLE : View.GONE
    flag mapping end*/
}
