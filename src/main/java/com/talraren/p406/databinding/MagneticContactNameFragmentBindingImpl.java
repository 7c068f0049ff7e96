/*
 * Binds the magnetic-contact naming screen to its view model. The edit text shows and edits the
 * view model's contact name LiveData, the image comes from the contact type LiveData, the image's
 * container gets the hint colour as background, and two included layouts receive the same view
 * model. Changes arrive as bits in mDirtyFlags, set by setViewModel, invalidateAll and the
 * handlers reached through onFieldChange. Each executeBindings pass reads and clears those bits
 * and refreshes only the views whose masks match. User edits flow the other way through the
 * inverse listener, which writes the typed text into the same LiveData.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class MagneticContactNameFragmentBindingImpl extends MagneticContactNameFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the binding array built by mapBindings; the call below puts the toolbar
        // include in slot 5 and the progress include in slot 6, both nested in the view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The error text view has an id but no binding expression, so it is found by id and stored
        // in slot 7, the last slot of the array.
        sViewsWithIds.put(com.talraren.p406.R.id.et_error, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse binding: writes the edited text back to viewModel.getContactSpinName()
    private androidx.databinding.InverseBindingListener etDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Fired by the text watcher installed in executeBindings; the text is copied into the
            // view model only when both the view model and its LiveData are non-null, otherwise
            // the edit stays only in the view.
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // localize variables for thread safety
            // viewModel
            com.talraren.p406.wizard.devices.magneticcontact.MagneticContactNameViewModel viewModel = mViewModel;
            // viewModel.getContactSpinName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSpinName = null;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.getContactSpinName() != null
            boolean viewModelContactSpinNameNotNull = false;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModelContactSpinName = viewModel.getContactSpinName();

                viewModelContactSpinNameNotNull = (viewModelContactSpinName) != (null);
                if (viewModelContactSpinNameNotNull) {

                    // setValue must run on the main thread, which holds because the text watcher
                    // fires there; while this LiveData is observed, the new value comes back
                    // through onChangeViewModelContactSpinName as bit 0x8.
                    viewModelContactSpinName.setValue(((java.lang.String) newText));
                }
            }
        }
    };

    public MagneticContactNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 8 slots: 0 to 4 from the layout's
        // tagged views, 5 and 6 from sIncludes and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MagneticContactNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange;
        // each cast takes a view from its slot.
        super(bindingComponent, root, 4
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // Binding tags are cleared once the views are mapped, and setContainedBinding makes each
        // include's change notices reach onFieldChange.
        this.etDeviceName.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBar);
        this.rlImgView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20, so the first pass binds
        // every view, including the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that installs the text watcher, and it also matches every
                // other mask in executeBindings, so this forces a full rebind; the includes are
                // invalidated too so they rebind on the same request.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either include still has dirty bits.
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
        // Only id 9 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MagneticContactNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in the 0x30, 0x34 and 0x38 masks, so a new view model refreshes the
            // background, image, text and includes, but not the text watcher, which stays
            // installed from the last full pass.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under the same id 9 that setVariable handles.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their LiveData bindings share this owner; without an
        // owner, LiveData registrations do not observe changes.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow registration order: 0 and 1 for the includes, 2 for the contact type
        // LiveData and 3 for the contact name LiveData, both registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMMagneticContactType((androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType>) object, fieldId);
            case 3 :
                return onChangeViewModelContactSpinName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only a whole-object notice (field id 0) marks the include dirty; other field ids are
        // ignored and return false.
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
    private boolean onChangeViewModelMMagneticContactType(androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> ViewModelMMagneticContactType, int fieldId) {
        // A new contact type value sets 0x4, which matches only the 0x3c and 0x34 masks, so the
        // next pass recomputes the image drawable and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSpinName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactSpinName, int fieldId) {
        // A new contact name value sets 0x8, which matches only 0x3c and 0x38, so the next pass
        // rereads the name and sets the edit text.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactSpinNameGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactNameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType> viewModelMMagneticContactType = null;
        boolean viewModelMMagneticContactTypeIsSensor = false;
        android.graphics.drawable.Drawable imageViewDrawable = null;
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType viewModelMMagneticContactTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSpinName = null;

        // 0x3c covers every bit that needs the view model read: 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3cL) != 0) {


            // The hint colour has no LiveData, so it is reread only on a new view model or full
            // invalidation (0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHintColor()
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMMagneticContactType()
                        viewModelMMagneticContactType = viewModel.getMMagneticContactType();
                    }
                    // Points local field 2 at the LiveData the current view model returns, so
                    // after a view model swap the old LiveData is no longer observed.
                    updateLiveDataRegistration(2, viewModelMMagneticContactType);


                    // A null view model, LiveData or value all leave the value null, which is not
                    // SENSOR, so the image falls back to ic_magnetic_contact.
                    if (viewModelMMagneticContactType != null) {
                        // read viewModel.getMMagneticContactType().getValue()
                        viewModelMMagneticContactTypeGetValue = viewModelMMagneticContactType.getValue();
                    }


                    // read viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR
                    viewModelMMagneticContactTypeIsSensor = (viewModelMMagneticContactTypeGetValue) == (com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType.SENSOR);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelMMagneticContactTypeIsSensor) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.getMMagneticContactType().getValue() == MagneticContactType.SENSOR ? @drawable/ic_crono_accessories_wired : @drawable/ic_magnetic_contact
                    imageViewDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), ((viewModelMMagneticContactTypeIsSensor) ? (R.drawable.ic_crono_accessories_wired) : (R.drawable.ic_magnetic_contact))));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContactSpinName()
                        viewModelContactSpinName = viewModel.getContactSpinName();
                    }
                    // Same registration for local field 3; with a null view model, null is
                    // registered and the edit text is later set to null.
                    updateLiveDataRegistration(3, viewModelContactSpinName);


                    if (viewModelContactSpinName != null) {
                        // read viewModel.getContactSpinName().getValue()
                        viewModelContactSpinNameGetValue = viewModelContactSpinName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on 0x8, 0x10 or 0x20; a name change alone (0x8) reaches this line but skips the
            // image, background and include updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelContactSpinNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on full invalidation; the last argument is the inverse listener that
            // copies typed text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both includes get this same view model; with a null view model the background is
            // cleared as well.
            this.progressBar.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlImgView, viewModelHintColor);
            this.toolbar.setViewModel(viewModel);
        }
        // Includes are flushed last, after receiving the view model above, so they bind with it in
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.mMagneticContactType
        flag 3 (0x8L): viewModel.contactSpinName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.mMagneticContactType.getValue() != MagneticContactType.SENSOR
        flag 7 (0x80L): viewModel.mMagneticContactType.getValue() == MagneticContactType.SENSOR
    flag mapping end*/
}
