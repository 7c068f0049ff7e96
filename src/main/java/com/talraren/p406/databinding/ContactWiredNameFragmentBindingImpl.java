/*
 * Binds the contact-wired-name layout to a ContactWiredNameViewModel. The name field is two-way
 * bound to the contactWiredName LiveData. The image shows one of two drawables depending on
 * whether mMagneticContactType holds SENSOR. The menu icon background comes from getHintColor, and
 * the model is passed to the included toolbar. Setters and LiveData callbacks mark bits in
 * mDirtyFlags. executeBindings clears those bits and refreshes only the matching views, while an
 * inverse listener writes typed text back into the LiveData.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel;

public class ContactWiredNameFragmentBindingImpl extends ContactWiredNameFragmentBinding {

    /**
     * The root view in slot 0 includes step_toolbar, whose binding goes in slot 4 of the 6-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * et_error has only an id, so this mapping is the only way it lands in slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_error, 5);
    }


    public ContactWiredNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6-element array that the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactWiredNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the toolbar, 1 for mMagneticContactType and 2 for
        // contactWiredName.
        super(bindingComponent, root, 3
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Removes the tags that mapBindings used to find the bound views.
        this.etDeviceName.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuIcon.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // A full invalidation here makes the first pass set every view and install the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit. It is contained in masks 0x1e, 0x18, 0x1a and
                // 0x1c, and it is tested alone before the text watcher is installed.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the toolbar still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the id notified by setViewModel, is accepted. Other ids return false.
        if (9 == variableId) {
            setViewModel((ContactWiredNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactWiredNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is contained in 0x18, 0x1a and 0x1c, so a new model re-reads the hint color,
            // the contact type and the name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings: 1 for the
        // contact type and 2 for the name.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMMagneticContactType((androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType>) object, fieldId);
            case 2 :
                return onChangeViewModelContactWiredName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1. This bit only marks the binding as
                    // pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMagneticContactType(androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> ViewModelMMagneticContactType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x1a, so a contact type change updates just the
                    // image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactWiredName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactWiredName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0x1c, so a name change reruns only setText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelContactWiredNameGet = null;
        androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> viewModelMMagneticContactType = null;
        com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel viewModel = mViewModel;
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType viewModelMMagneticContactTypeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactWiredName = null;
        android.content.Context viewModelMMagneticContactTypeViewContext = null;
        boolean viewModelMMagneticContactTypeMagneticContactTypeSENSOR = false;
        android.graphics.drawable.Drawable imageViewAndroidDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewModelMMagneticContactTypeMagneticContactTypeSENSORViewImageViewAndroidContextDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewViewViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewImageViewAndroidContextDrawableIcDrawableRes = null;
        android.content.Context viewModelMMagneticContactTypeViewContext1 = null;

        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x1e covers every bit that feeds a view: 0x2, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x1eL) != 0) {



                // getHintColor is a plain getter and is not observed. It is re-read only after
                // setViewModel or invalidateAll, so a changed hint color inside the same model
                // does not show until then.
                if ((dirtyFlags & 0x18L) != 0) {




                            if (viewModel != null) {
                                // read viewModel.hintColor
                                viewModelHintColor = viewModel.getHintColor();
                            }
                }


                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.mMagneticContactType
                                viewModelMMagneticContactType = viewModel.getMMagneticContactType();
                            }
                    // Moves slot 1's observation to the current LiveData, or to null when there is
                    // no model.
                    updateLiveDataRegistration(1, viewModelMMagneticContactType);


                            if (viewModelMMagneticContactType != null) {
                                // read viewModel.mMagneticContactType.getValue()
                                viewModelMMagneticContactTypeGet = viewModelMMagneticContactType.getValue();
                            }


                            // read viewModel.mMagneticContactType.getValue() == MagneticContactType.SENSOR
                            viewModelMMagneticContactTypeMagneticContactTypeSENSOR = (viewModelMMagneticContactTypeGet) == (com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType.SENSOR);
                        // A null model, a null LiveData or a null value all compare unequal to
                        // SENSOR. For example, a fresh model with no type set shows
                        // ic_magnetic_contact.
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelMMagneticContactTypeMagneticContactTypeSENSOR) {
                                    // Bits 0x40 and 0x20 are set only in the local copy, and
                                    // nothing reads them afterward.
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // Both branches take the same imageView context. Only the variable
                            // that receives it differs.
                            if (viewModelMMagneticContactTypeMagneticContactTypeSENSOR) {
                                    viewModelMMagneticContactTypeViewContext1 = imageView.getContext();
                            }
                            else {
                                    viewModelMMagneticContactTypeViewContext = imageView.getContext();
                            }


                            if (viewModelMMagneticContactTypeMagneticContactTypeSENSOR) {
                                // read AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_crono_accessories_wired)
                                imageViewAndroidDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewModelMMagneticContactTypeMagneticContactTypeSENSORViewImageViewAndroidContextDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewViewViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewImageViewAndroidContextDrawableIcDrawableRes = AppCompatResources.getDrawable(viewModelMMagneticContactTypeViewContext1, R.drawable.ic_crono_accessories_wired);
                            }
                            else {
                                // read AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_magnetic_contact)
                                imageViewAndroidDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewModelMMagneticContactTypeMagneticContactTypeSENSORViewImageViewAndroidContextDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewViewViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewImageViewAndroidContextDrawableIcDrawableRes = AppCompatResources.getDrawable(viewModelMMagneticContactTypeViewContext, R.drawable.ic_magnetic_contact);
                            }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.contactWiredName
                                viewModelContactWiredName = viewModel.getContactWiredName();
                            }
                    // Observes contactWiredName in slot 2, so edits made elsewhere reach the
                    // field.
                    updateLiveDataRegistration(2, viewModelContactWiredName);


                            // If there is no model or no LiveData, the text stays null.
                            if (viewModelContactWiredName != null) {
                                // read viewModel.contactWiredName.getValue()
                                viewModelContactWiredNameGet = viewModelContactWiredName.getValue();
                            }
                    }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips text that equals what the view already shows.
            // That keeps the write-back loop from the inverse listener from resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelContactWiredNameGet);
        }
        // Runs only on a full refresh (the constructor or invalidateAll), so setViewModel alone
        // does not install the watcher again.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change listener is passed. It forwards each edit to
            // etDeviceNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewModelMMagneticContactTypeMagneticContactTypeSENSORViewImageViewAndroidContextDrawableIcDrawableResViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewViewViewModelMMagneticContactTypeViewModelMMagneticContactTypeMagneticContactTypeSENSORViewViewImageViewAndroidContextDrawableIcDrawableRes);
        }
        // Mask 0x18 matches a model change or a full refresh only.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuIcon, viewModelHintColor);
            // The toolbar receives the model only on these two events, not on LiveData changes.
            this.toolbar.setViewModel(viewModel);
        }
        // Executes the toolbar's pending bindings after it has received the model.
        executeBindingsOn(toolbar);
    }
    /**
     * Writes typed text into contactWiredName with setValue. That fires slot 2, sets 0x4 and
     * triggers a rebind, where setText then sees the same text and does nothing. For example,
     * typing "A" stores "A" and the rebind leaves the field unchanged.
     */
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactWiredName.getValue()
            //         is viewModel.contactWiredName.setValue((java.lang.String) enteredText)
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // viewModel != null
            boolean viewModelContactWiredNameJavaLangObjectNull = false;
            // viewModel.contactWiredName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactWiredName = null;
            // viewModel
            com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel viewModel = mViewModel;



            // With no model, the edit is dropped and nothing is stored.
            viewModelContactWiredNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelContactWiredNameJavaLangObjectNull) {




                    // read viewModel.contactWiredName
                    viewModelContactWiredName = viewModel.getContactWiredName();





                // A model whose LiveData is null also drops the edit.
                if (viewModelContactWiredName != null) {
                    viewModelContactWiredName.setValue(((java.lang.String) enteredText));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.mMagneticContactType
        flag 2 (0x4L): viewModel.contactWiredName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.mMagneticContactType.getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
        flag 6 (0x40L): viewModel.mMagneticContactType.getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
    flag mapping end*/
}
