/*
 * Keeps a device-name edit screen in step with a ContactWiredNameViewModel in both directions.
 * Model changes reach the views through dirty bits. setViewModel, invalidateAll and the LiveData
 * callbacks in onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks match. User edits flow the
 * other way through etDeviceNameandroidTextAttrChanged, which writes the field's text into the
 * contactWiredName LiveData. The included step toolbar binding gets the same view model, lifecycle
 * owner and invalidation from here, and it is flushed at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel;

public class ContactWiredUpdateNameFragmentBindingImpl extends ContactWiredUpdateNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: the root at slot 0 includes the step_toolbar layout, and that
        // layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        // et_error has an id but no expression, so it gets slot 5 only so the constructor can hand
        // it to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_error, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etDeviceName once executeBindings has installed the watcher.
        // It copies the text into viewModel.getContactWiredName() and drops it silently when
        // either the view model or that LiveData is null. Setting the LiveData marks flag 0x4
        // through onChangeViewModelContactWiredName, so the next pass writes the same text back.
        // The adapter's setText leaves the view untouched when the text already matches, which
        // keeps the edit from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactWiredName
            String contactWiredUpdateName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // viewModel
            ContactWiredNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContactWiredName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactWiredName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactWiredName = viewModel.getContactWiredName();

                viewModelJavaLangObjectNull = (viewModelContactWiredName) != (null);
                if (viewModelJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, and text watchers are called
                    // on the UI thread.
                    viewModelContactWiredName.setValue(((java.lang.String) (contactWiredUpdateName)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 6-slot array using the view tags, the
     * include table and the id table above.
     */
    public ContactWiredUpdateNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map to fields as 1 menuIcon, 2 imageView, 3 etDeviceName, 4 toolbar and 5 the error
     * text. The 3 is the number of observable local fields handled in onFieldChange: the toolbar,
     * the contact type and the name.
     */
    private ContactWiredUpdateNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Clears the placeholder tags that mapBindings matched on.
        this.etDeviceName.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuIcon.setTag(null);
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later bind of the same root returns it.
        setRootTag(root);
        // Marks everything dirty, so the first pass does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 stands for the constant-only bindings. It sits inside every mask
                // executeBindings tests (0x1e, 0x18, 0x1a, 0x1c), so this one bit forces every
                // value to be reread and reinstalls the text watcher. Plain assignment replaces
                // the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending; otherwise the
            // answer comes from the toolbar.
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
        // Variable id 9 is the only one this layout binds. Any other id returns false, so the
        // caller knows the value was not taken.
        if (9 == variableId) {
            setViewModel((ContactWiredNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 (viewModel) is in every mask, so a new view model rereads all values and
            // moves the LiveData observers to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's LiveData bindings also observe under the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the contained toolbar.
        // Each case maps one slot to one dirty bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4. Returning
        // true lets the base class schedule a rebind.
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
        // fieldId 0 means the whole object changed, which is what a contained binding or a
        // LiveData reports; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMagneticContactType(androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> ViewModelMMagneticContactType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactWiredName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactWiredName, int fieldId) {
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
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getContactWiredName()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactWiredName = null;
        // viewModel.getHintColor()
        android.graphics.drawable.Drawable viewModelHintColor = null;
        // viewModel
        com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel viewModel = mViewModel;
        // viewModel.contactWiredName
        java.lang.String viewModelContactWiredNameGet = null;
        // viewModel.getMMagneticContactType()
        androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> viewModelMMagneticContactType = null;
        // viewModel.getMMagneticContactType().getValue()
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType viewModelMMagneticContactTypeGetValue = null;
        // viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR
        boolean viewModelMMagneticContactTypeGetValueSENSOR = false;
        // viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
        android.graphics.drawable.Drawable imageViewDrawable = null;

        // 0x1e covers the contact type, name, view model and full-refresh bits. The toolbar bit
        // 0x1 on its own reads nothing and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                // getHintColor is a plain getter and is not observed, so the menu icon background
                // refreshes only on a new view model or after invalidateAll.
                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMMagneticContactType()
                    viewModelMMagneticContactType = viewModel.getMMagneticContactType();
                }
                // Observes the current LiveData in slot 1 and drops any earlier one. A null
                // LiveData just removes the observer.
                updateLiveDataRegistration(1, viewModelMMagneticContactType);

                // read viewModel.getMMagneticContactType().getValue()
                if (viewModelMMagneticContactType != null) {
                    viewModelMMagneticContactTypeGetValue = viewModelMMagneticContactType.getValue();
                }
                // read viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR
                viewModelMMagneticContactTypeGetValueSENSOR = (viewModelMMagneticContactTypeGetValue) == (com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType.SENSOR);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMMagneticContactTypeGetValueSENSOR) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
                imageViewDrawable = (viewModelMMagneticContactTypeGetValueSENSOR) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_crono_accessories_wired)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_magnetic_contact));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getContactWiredName()
                    viewModelContactWiredName = viewModel.getContactWiredName();
                }
                // Slot 2 watches the name, so model-side changes reach the text field.
                updateLiveDataRegistration(2, viewModelContactWiredName);

                // read viewModel.contactWiredName
                if (viewModelContactWiredName != null) {
                    viewModelContactWiredNameGet = viewModelContactWiredName.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelContactWiredNameGet);
        }
        // Only the full-refresh bit installs the text watcher, so it is attached on the first pass
        // and after each invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuIcon, viewModelHintColor);
            // The toolbar receives the view model only when the viewModel bit or the full-refresh
            // bit is set, not on LiveData changes.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after it has received the view model in this same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.mMagneticContactType
        flag 2 (0x4L): viewModel.contactWiredName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
        flag 6 (0x40L): viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
    flag mapping end*/
}
