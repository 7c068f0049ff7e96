/*
 * Keeps a serial-number screen in two-way sync with its view model: serialNumber and
 * firmwareVersion flow from LiveData into two text fields and back through text watchers, while
 * isSelected picks the icon and container background drawables. Changes reach the object through
 * setViewModel, invalidateAll or LiveData callbacks routed via onFieldChange, and each one ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, refreshes only the views whose masks match, then runs the included
 * toolbar binding. The toolbar binding also follows this object's invalidateAll, pending check and
 * lifecycle owner.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

/**
 * Besides the parent's view fields, holds the two outer layout views and the dirty-bit state that
 * drives every rebind.
 */
public class ManagementSerialNumberFragmentBindingImpl extends ManagementSerialNumberFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the same count passed to mapBindings; slot 1, the ConstraintLayout, hosts the
        // new_step_toolbar include, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"new_step_toolbar"},
            new int[] {6},
            new int[] {R.layout.new_step_toolbar});
        // Views located only by id go to slots 7 to 9; slots 0 to 5 are the tagged views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firmware_version_title, 7);
        sViewsWithIds.put(R.id.serial_number_title, 8);
        sViewsWithIds.put(R.id.registered_title, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private InverseBindingListener etSerialNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the serial-number field's text changes and writes that text back into
        // viewModel.serialNumber.
        @Override
        public void onChange() {
            // Inverse of viewModel.serialNumber.getValue()
            //         is viewModel.serialNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSerialNumber);
            // localize variables for thread safety
            // viewModel.serialNumber != null
            boolean viewModelSerialNumberJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel viewModel = mViewModel;
            // viewModel.serialNumber
            com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelSerialNumber = null;



            // The text is dropped when no view model is bound or its serialNumber event is null,
            // so typing before setViewModel changes nothing in the model.
            viewModelSerialNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSerialNumberJavaLangObjectNull) {




                viewModelSerialNumber = viewModel.getSerialNumber();

                viewModelSerialNumberJavaLangObjectNull = (viewModelSerialNumber) != (null);
                if (viewModelSerialNumberJavaLangObjectNull) {




                    // This binding also observes this event as local field 0, so the write can
                    // come back as bit 0x1 and a refresh of etSerialNumber.
                    viewModelSerialNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for the firmwareVersion text field into viewModel.firmwareVersion, again
     * skipped when the view model or that event is null.
     */
    private InverseBindingListener firmwareVersionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firmwareVersion.getValue()
            //         is viewModel.firmwareVersion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firmwareVersion);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firmwareVersion != null
            boolean viewModelFirmwareVersionJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel viewModel = mViewModel;
            // viewModel.firmwareVersion
            com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelFirmwareVersion = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirmwareVersion = viewModel.getFirmwareVersion();

                viewModelFirmwareVersionJavaLangObjectNull = (viewModelFirmwareVersion) != (null);
                if (viewModelFirmwareVersionJavaLangObjectNull) {




                    // Observed as local field 3, so this write can come back as bit 0x8.
                    viewModelFirmwareVersion.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Estado
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 10-element array, indexed as set up in
     * the static block, which the private constructor unpacks.
     */
    public ManagementSerialNumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ManagementSerialNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields, matching the four cases in onFieldChange;
        // array slots are handed to the parent in the order of its view parameters.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[6]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.containerSelectRegistration.setTag(null);
        this.etSerialNumber.setTag(null);
        this.firmwareVersion.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectIcon.setTag(null);
        // Registers the include as a child binding so it is rebound along with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // mDirtyFlags already starts at -1 (every bit); invalidateAll narrows it to 0x20 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 is in every mask of executeBindings, so a
                // full invalidation refreshes all views, and it is the only bit that attaches the
                // text watchers.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or the toolbar binding has its own pending work.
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
            // 9 is the viewModel variable id, the same id setViewModel passes to
            // notifyPropertyChanged; any other id is refused with false and nothing changes.
            if (9 == variableId) {
                setViewModel((com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel ViewModel) {
        // Stored before the bit is set so the next executeBindings reads the new object; 0x10 is
        // in all four masks, so every view-model-derived view is recomputed, while the watchers
        // stay attached since they read mViewModel on each change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner so its LiveData observation follows the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 serialNumber, 2 isSelected, 3
        // firmwareVersion, with 1 for the toolbar; unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNumber((com.talraren.p406.utils.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelected((com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirmwareVersion((com.talraren.p406.utils.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSerialNumber(com.talraren.p406.utils.SingleLiveEvent<java.lang.String> ViewModelSerialNumber, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which the 0x31 mask picks up to
        // reset etSerialNumber.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        // Bit 0x2 is not tested by any mask in executeBindings; the toolbar's own views are
        // refreshed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Bit 0x4 feeds only the 0x34 mask, the icon and background drawables.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(com.talraren.p406.utils.SingleLiveEvent<java.lang.String> ViewModelFirmwareVersion, int fieldId) {
        // Bit 0x8 feeds only the 0x38 mask, the firmware text.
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
        // Snapshot and clear under the lock: a change that lands while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.firmwareVersion.getValue()
        java.lang.String viewModelFirmwareVersionGetValue = null;
        // viewModel.isSelected.getValue()
        java.lang.Boolean viewModelIsSelectedGetValue = null;
        // viewModel.isSelected != null
        boolean viewModelIsSelectedJavaLangObjectNull = false;
        // viewModel.serialNumber.getValue()
        java.lang.String viewModelSerialNumberGetValue = null;
        // selectIcon, src drawable
        android.graphics.drawable.Drawable selectIconAndroidAttrSrcViewModelSelectedTrueConstDrawableDrawableIcNationSelectedConstDrawableIcNationUnselected = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // safeUnbox(viewModel.isSelected.getValue())
        boolean viewModelIsSelectedGetValueSafeUnbox = false;
        com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel viewModel = mViewModel;
        // containerSelectRegistration, background drawable
        android.graphics.drawable.Drawable containerSelectRegistrationAndroidAttrBackgroundViewModelSelectedTrueConstDrawableCircleContainerColorTalrarenConstDrawableCircleContainerSelector = null;
        // viewModel.firmwareVersion
        com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelFirmwareVersion = null;
        // viewModel.isSelected
        com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> viewModelIsSelected = null;
        // viewModel.serialNumber
        com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelSerialNumber = null;

        // 0x3d is the union of 0x31, 0x34 and 0x38. Example: if only isSelected changed,
        // dirtyFlags is 0x4, which matches 0x34 but neither 0x31 nor 0x38, so only the icon and
        // background are recomputed.
        if ((dirtyFlags & 0x3dL) != 0) {



                // The serial text depends on bits 0x1 (event changed), 0x10 (view model replaced)
                // and 0x20 (full refresh).
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.serialNumber
                        viewModelSerialNumber = viewModel.getSerialNumber();
                    }
                    // Observation of the current serialNumber event is kept under local id 0; with
                    // no view model the event stays null and the field later gets null text.
                    updateLiveDataRegistration(0, viewModelSerialNumber);


                    if ((viewModelSerialNumber) != (null)) {
                        // read viewModel.serialNumber.getValue()
                        viewModelSerialNumberGetValue = viewModelSerialNumber.getValue();


                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // The isSelected event is tracked under local id 2, so its changes arrive as
                    // bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsSelected);


                    // read viewModel.isSelected != null
                    viewModelIsSelectedJavaLangObjectNull = (viewModelIsSelected) != (null);


                    // A null event leaves the value null, which safeUnbox below turns into false.
                    if (viewModelIsSelectedJavaLangObjectNull) {


                        // read viewModel.isSelected.getValue()
                        viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                    }


                    // read safeUnbox(viewModel.isSelected.getValue())
                    viewModelIsSelectedGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
                    // These extra bits are set on the local copy only and are not written back to
                    // mDirtyFlags.
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (viewModelIsSelectedGetValueSafeUnbox) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                    }


                    // True picks ic_nation_selected and false, including a missing view model,
                    // event or value, picks ic_nation_unselected; the drawable is loaded from the
                    // icon's own context.
                    if(viewModelIsSelectedGetValueSafeUnbox) {
                            selectIconAndroidAttrSrcViewModelSelectedTrueConstDrawableDrawableIcNationSelectedConstDrawableIcNationUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectIcon.getContext(), R.drawable.ic_nation_selected);
                    }
                    else {
                            selectIconAndroidAttrSrcViewModelSelectedTrueConstDrawableDrawableIcNationSelectedConstDrawableIcNationUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectIcon.getContext(), R.drawable.ic_nation_unselected);
                    }




                    // The background follows the same flag: the filled circle drawable when
                    // selected, the selector drawable otherwise.
                    if(viewModelIsSelectedGetValueSafeUnbox) {
                            containerSelectRegistrationAndroidAttrBackgroundViewModelSelectedTrueConstDrawableCircleContainerColorTalrarenConstDrawableCircleContainerSelector = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerSelectRegistration.getContext(), R.drawable.circle_container_color_talraren);
                    }
                    else {
                            containerSelectRegistrationAndroidAttrBackgroundViewModelSelectedTrueConstDrawableCircleContainerColorTalrarenConstDrawableCircleContainerSelector = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerSelectRegistration.getContext(), R.drawable.circle_container_selector);
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }
                    // The firmware event is tracked under local id 3, so its changes arrive as bit
                    // 0x8.
                    updateLiveDataRegistration(3, viewModelFirmwareVersion);


                    if ((viewModelFirmwareVersion) != (null)) {
                        // read viewModel.firmwareVersion.getValue()
                        viewModelFirmwareVersionGetValue = viewModelFirmwareVersion.getValue();


                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Views are touched only after every value is read, and each block uses the same mask
            // as the read that filled its value, so a skipped read never pushes its null default
            // into a view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectRegistration, containerSelectRegistrationAndroidAttrBackgroundViewModelSelectedTrueConstDrawableCircleContainerColorTalrarenConstDrawableCircleContainerSelector);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectIconAndroidAttrSrcViewModelSelectedTrueConstDrawableDrawableIcNationSelectedConstDrawableIcNationUnselected);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when there is no view model or no serialNumber event.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSerialNumber, viewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh (0x20), that is from the constructor or
            // invalidateAll; only the after-change inverse listener is supplied, the other three
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSerialNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSerialNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firmwareVersion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firmwareVersionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareVersion, viewModelFirmwareVersionGetValue);
        }
        // The included toolbar binding runs on every pass, after this layout's views.
        executeBindingsOn(toolbar);
    }
}
