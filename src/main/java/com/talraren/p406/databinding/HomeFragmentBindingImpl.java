/*
 * Keeps the home screen's views in sync with HomeViewModel by recording which inputs changed in
 * one bit mask and updating only the views those inputs feed. setViewModel and the four LiveData
 * change handlers set bits in mDirtyFlags and ask for a rebind; executeBindings then snapshots and
 * clears the mask, re-reads the affected LiveData, re-registers their observers and writes text or
 * backgrounds. The plants text view is two-way: its watcher, installed on a full refresh, writes
 * edits back into viewModel.title. Apart from its initial value, mDirtyFlags is read and changed
 * only under the instance lock.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 5 to 8 of the array from
     * mapBindings; slots 0 to 4 hold the views with expressions, which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.appCompatImageButton, 7);
        sViewsWithIds.put(R.id.home_recycler, 8);
    }
    /**
     * Slot 4 of the bindings array; kept only in this class, so text is bound to it but the base
     * class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView appVersionView;
    /**
     * Runs when the plants text changes and copies the text into viewModel.title; if the view
     * model or its title is null, the edit is dropped. Setting title can mark bit 0x2, so the new
     * value may flow back into plants on the next executeBindings.
     */
    private androidx.databinding.InverseBindingListener plantsTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(plants);
            // viewModel
            com.talraren.p406.home.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 message, 0x2 title, 0x4 debug permissions, 0x8 app version, 0x10 view model
     * replaced, 0x20 full refresh. Starts at -1, with every bit set, until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array, filling slots 0 to 4 by tag and
        // slots 5 to 8 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching the registration indices 0 to 3 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.drawerView.setTag(null);
        this.appVersionView = (android.widget.TextView) bindings[4];
        this.appVersionView.setTag(null);
        this.permissionDebugView.setTag(null);
        this.plants.setTag(null);
        this.textView2.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every mask in
                // executeBindings includes it, and it is the only bit that reinstalls the plants
                // text watcher.
                mDirtyFlags = 0x20L;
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
        // 9 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes executeBindings re-read every LiveData and hintColor from the new view
            // model, but it does not reinstall the text watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; a handler sets its bit
        // and returns true only when fieldId is 0, meaning the LiveData value itself changed, and
        // a true result leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDebugPermissions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugPermissions(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDebugPermissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are being
            // updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDebugPermissionsGet = null;
        java.lang.String viewModelAppVersionGet = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
        com.talraren.p406.home.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDebugPermissions = null;

        // 0x3f covers all six bits, and each inner mask pairs one LiveData bit with 0x10 and 0x20.
        // Example: the title LiveData changes and the mask becomes 0x2; 0x2 & 0x32 is nonzero, so
        // title is re-read, while 0x2 & 0x31 is zero, so message and textView2 are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {

            // hintColor is a plain field with no observer, so it is refreshed only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.hintColor;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    // Called even when viewModelMessage is null, so the registration in slot 0
                    // from an earlier view model is dropped; slot 0 matches case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGet = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDebugPermissions()
                        viewModelDebugPermissions = viewModel.getDebugPermissions();
                    }
                    // The LiveData returned by getDebugPermissions() on this pass replaces the one
                    // observed in slot 2.
                    updateLiveDataRegistration(2, viewModelDebugPermissions);

                    if (viewModelDebugPermissions != null) {
                        // read viewModel.getDebugPermissions().getValue()
                        viewModelDebugPermissionsGet = viewModelDebugPermissions.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.appVersion;
                    }
                    updateLiveDataRegistration(3, viewModelAppVersion);

                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.getValue()
                        viewModelAppVersionGet = viewModelAppVersion.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no view model or a null LiveData, the Get variables stay null, so the text
            // views receive null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionView, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionDebugView, viewModelDebugPermissionsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plants, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full refresh, bit 0x20, so the listener is attached once rather
            // than on every data change; the three null callbacks leave only the inverse-binding
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plants, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plantsTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView2, viewModelHintColor);
        }
    }
}
