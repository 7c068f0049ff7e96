/*
 * Binds a device-name edit screen to its view model in both directions: LiveData for the message,
 * the modify-activators mode, the name and the maximum length drive the views, and text typed into
 * the name field is written back into the name LiveData. State flows through the bit set
 * mDirtyFlags. Setters and LiveData observers set bits, requestRebind schedules a pass, and
 * executeBindings clears the bits and refreshes only the views whose mask overlaps them. The
 * included toolbar binding is invalidated, checked, given the lifecycle owner and executed along
 * with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DeviceEditNameFragmentBindingImpl extends DeviceEditNameFragmentBinding {

    /**
     * Tells mapBindings that the root view, slot 0, holds one include, whose step_toolbar layout
     * is bound into slot 4 of the six-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        // Views listed here are found by id rather than by binding tag. et_error lands in slot 5
        // and goes to the base class as a plain TextView; executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_error, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Blur overlay whose visibility follows the modify-activators flag in executeBindings.
     */
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher, which is installed only on passes carrying flag 0x40,
        // each time the name field's text changes. It copies the field's text into the view
        // model's name LiveData and does nothing if the view model or that LiveData is null. While
        // observed, setting the LiveData fires its observer, which sets flag 0x8 and pushes the
        // value back into the field on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactSpinName()
            //         is viewModel.getContactSpinName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.devices.deviceActivators.DeviceActivatorEditNameViewModel viewModel = mViewModel;
            // viewModel.getContactSpinName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSpinName = null;
            // viewModel.getContactSpinName() != null
            boolean viewModelContactSpinNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContactSpinName = viewModel.getContactSpinName();

                viewModelContactSpinNameJavaLangObjectNull = (viewModelContactSpinName) != (null);
                if (viewModelContactSpinNameJavaLangObjectNull) {




                    viewModelContactSpinName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x40 at once.
     * That bit alone selects every refresh, because each mask in executeBindings includes 0x40.
     */
    private long mDirtyFlags = -1L;
    public DeviceEditNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array. Slot 4 comes from the
        // include and slot 5 from sViewsWithIds; the other slots come from the views' binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceEditNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 matches local field ids 0 to 4 handled in onFieldChange. Slot 3 is the
        // name field, 5 the error text, 2 the message and 4 the toolbar binding.
        super(bindingComponent, root, 5
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views.
        this.etDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        // Links the included toolbar binding to this one, so the toolbar's rebind requests are
        // handled through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views pick up the view model
        // once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x40 rather than OR-ing it, which discards pending bits. That is enough, since
        // every mask in executeBindings includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any own bit is set or if the toolbar has pending work of
            // its own.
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
        // Only variable id 9 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.deviceActivators.DeviceActivatorEditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.deviceActivators.DeviceActivatorEditNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every refresh mask except the watcher's 0x40. A new view model, or
            // null, therefore re-reads all its LiveData and re-registers the observers. With null,
            // every read yields null and the views get the empty or unboxed defaults.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar's LiveData observers follow the same lifecycle as this
        // binding's.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field has been handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the first arguments of updateLiveDataRegistration in executeBindings, with
        // 1 for the toolbar. Each case maps its id to one dirty bit, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsModifyActivators((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContactSpinName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        // Field id 0 is what a LiveData change reports. The bit set here selects which views the
        // next pass refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Flag 0x2 is in none of executeBindings' masks. A toolbar change only makes
        // hasPendingBindings true and leads to executeBindingsOn(toolbar) at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsModifyActivators(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyActivators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSpinName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactSpinName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactSpinNameGetValue = null;
        int viewModelCurrentLengthGetValue = 0;
        int boxVisibility = 0;
        android.text.SpannableString viewModelMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        android.graphics.drawable.Drawable bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1 = null;
        java.lang.Boolean viewModelIsModifyActivatorsGetValue = null;
        com.talraren.p406.wizard.devices.deviceActivators.DeviceActivatorEditNameViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSpinName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentLength = null;
        boolean autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyActivators = null;

        // 0x7d covers every flag except the toolbar's 0x2. Example: a name change sets 0x8 alone.
        // 0x8 & 0x68 is nonzero, so only the name is read and set, while 0x61, 0x64, 0x60 and 0x70
        // all miss it.
        if ((dirtyFlags & 0x7dL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getMessage()
                            viewModelMessage = viewModel.getMessage();
                        }
                        // Registering under local id 0 replaces any earlier observer for that id.
                        // Passing null when there is no view model drops the old registration.
                        updateLiveDataRegistration(0, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.getMessage().getValue()
                            viewModelMessageGetValue = viewModelMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isModifyActivators()
                            viewModelIsModifyActivators = viewModel.isModifyActivators();
                        }
                        updateLiveDataRegistration(2, viewModelIsModifyActivators);


                        if (viewModelIsModifyActivators != null) {
                            // read viewModel.isModifyActivators().getValue()
                            viewModelIsModifyActivatorsGetValue = viewModelIsModifyActivators.getValue();
                        }


                        // read Converters.convertColorToDrawable(safeUnbox(viewModel.isModifyActivators().getValue()) ? @android:color/transparent : @color/colorPrimary)
                        bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1 = androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivatorsGetValue) ? android.R.color.transparent : R.color.colorPrimary));
                        // read safeUnbox(viewModel.isModifyActivators().getValue()) ? View.VISIBLE : View.GONE
                        autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivatorsGetValue);
                        // safeUnbox turns a null Boolean into false. With no view model or no
                        // value, the root gets colorPrimary and the blur overlay is GONE; true
                        // gives a transparent root and a visible overlay.
                        boxVisibility = (autoBoxUnboxViewModelIsModifyActivatorsViewModelIsModifyActivatorsGetValue) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getContactSpinName()
                            viewModelContactSpinName = viewModel.getContactSpinName();
                        }
                        updateLiveDataRegistration(3, viewModelContactSpinName);


                        if (viewModelContactSpinName != null) {
                            // read viewModel.getContactSpinName().getValue()
                            contactSpinNameGetValue = viewModelContactSpinName.getValue();
                        }
                }
                // getHintColor is read as a plain Drawable with no LiveData registration. The
                // message background therefore changes only when the view model is replaced or
                // everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getCurrentLength()
                            viewModelCurrentLength = viewModel.getCurrentLength();
                        }
                        updateLiveDataRegistration(4, viewModelCurrentLength);


                        // A null Integer unboxes to 0, and that 0 is then passed as the field's
                        // maximum length.
                        if (viewModelCurrentLength != null) {
                            // read safeUnbox(viewModel.getCurrentLength().getValue())
                            viewModelCurrentLengthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentLength.getValue());
                        }
                }
        }
        // Writes follow all reads, each under the same mask as its read, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etDeviceName, viewModelCurrentLengthGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, contactSpinNameGetValue);
        }
        // Runs only on passes carrying 0x40, which only invalidateAll sets. Ordinary value changes
        // never reinstall the watcher.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bindingUtilsConvertColorToDrawableViewModelIsModifyActivatorsMboundView0BindingUtilsColorPrimaryViewModelIsModifyActivatorsInt0Int1);
            this.mboundView1.setVisibility(boxVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The toolbar receives this screen's view model whenever that view model is replaced
            // or everything is invalidated.
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isModifyActivators
        flag 3 (0x8L): viewModel.contactSpinName
        flag 4 (0x10L): viewModel.currentLength
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
