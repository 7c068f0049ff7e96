/*
 * Binds a DeviceAssociationNameViewModel to the name-entry layout, in both directions for the
 * device name. The view model's visBlur and deviceName LiveData are registered as observed fields
 * 2 and 3 during executeBindings; when either emits, onFieldChange sets its dirty bit and a rebind
 * follows. executeBindings snapshots the bits and uses visBlur to drive a Lottie animation and the
 * visibility of an overlay RelativeLayout. It also reads hintColor for a background and writes
 * deviceName into the edit text. Text the user types flows back through the inverse listener into
 * deviceName. Both included child bindings receive the view model and are executed last.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;

public class DeviceAssociationNameFragmentBindingImpl extends DeviceAssociationNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 7 come from tags and includes (toolbar 6 and progress 7, inside slot
        // 1), and 8 to 14 from the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_name, 9);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.et_error, 10);
        sViewsWithIds.put(R.id.layout_error, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.blur, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName
            //         is viewModel.deviceName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // localize variables for thread safety
            com.talraren.p406.wizard.devices.DeviceAssociationNameViewModel viewModel = mViewModel;
            // viewModel.deviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;



            // If the view model or its deviceName is null, the typed text is dropped and nothing
            // is created to hold it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceName = viewModel.deviceName;

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {
                    // setValue notifies this binding, which rewrites the edit text;
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so the
                    // round trip does not loop.
                    viewModelDeviceName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DeviceAssociationNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeviceAssociationNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: progress layout 0, toolbar 1, visBlur 2 and deviceName 3.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        this.animationView.setTag(null);
        this.etDeviceName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.progressBar);
        this.rlImgView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. It lies inside every mask in executeBindings
                // (0x3c, 0x34, 0x30, 0x38 and 0x20), so all values are rebound and the text
                // watcher is installed.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DeviceAssociationNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DeviceAssociationNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 dirties everything read from the view model, since the masks 0x34, 0x30 and
            // 0x38 all contain it.
            mDirtyFlags |= 0x10L;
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
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                // The cast relies on slot 2 having been registered with visBlur in
                // executeBindings.
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new visBlur value sets 0x4, which only the 0x34 mask contains, so just the
                    // animation and the overlay visibility are refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new deviceName value sets 0x8, which only the 0x38 mask contains, so just
                    // the edit text is rewritten.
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
            // Snapshot and clear under the lock, so changes during binding set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        com.talraren.p406.wizard.devices.DeviceAssociationNameViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        boolean viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        int viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x3cL) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }


                // Registering on each pass moves the observer to whatever visBlur object the
                // current view model holds; passing null drops the old observation.
                updateLiveDataRegistration(2, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }

                // read safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                // Example: visBlur holding true gives 0x0 (View.VISIBLE), while false or null
                // gives 0x8 (View.GONE), because safeUnbox turns null into false.
                if(viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE) {
                        // Bits 0x80 and 0x40 record the visible or gone branch on the local copy
                        // only; mDirtyFlags is untouched.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read ViewModel.visBlur.getValue() == true ? View.VISIBLE : View.GONE
            viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE1 = ((viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE) ? (0x0) : (0x8));
            }
            // hintColor comes from a plain getter, not LiveData, so it refreshes only on a view
            // model change or full invalidation (mask 0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.deviceName;
                }


                // Same registration as for visBlur, in slot 3, so later deviceName values set bit
                // 0x8.
                updateLiveDataRegistration(3, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.getValue()
                    viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the raw Boolean, which may be null, rather than the unboxed value.
            DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);

            this.mboundView4.setVisibility(viewModelVisBlurGetValueJavaLangBooleanTrueViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Children receive the view model only when it changes or on full invalidation.
            this.progressBar.setViewModel(viewModel);
            ViewBindingAdapter.setBackground(this.rlImgView, viewModelHintColor);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null value, from a missing view model or an empty LiveData, is passed through to
            // the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change inverse listener is supplied; the three text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        // Children run after they have received the view model above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.visBlur
        flag 3 (0x8L): viewModel.deviceName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue() == true ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue() == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
