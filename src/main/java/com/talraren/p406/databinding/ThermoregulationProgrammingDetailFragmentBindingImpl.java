/*
 * Connects the detail layout's views to a ThermoregulationProgrammingViewModel through a
 * dirty-flag bitmask. setViewModel, invalidateAll and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes the bits, re-reads just the view
 * model values whose bits are set, writes them into the text views and then rebinds the included
 * toolbar. Five LiveData values (start time, end time and three T values) are observed through
 * numbered slots that onFieldChange maps back to their flags, while the message detail is read
 * once per view model. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ThermoregulationProgrammingDetailFragmentBindingImpl extends ThermoregulationProgrammingDetailFragmentBinding  {

    /**
     * Describes the single include: under the root at slot 0, the new_step_toolbar layout lands in
     * slot 7 of the 20-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {7},
            new int[] {R.layout.new_step_toolbar});
        // Maps view ids to slots 8 to 19 so mapBindings can place views found by id; slots 1 to 6
        // hold the bound views, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 8);
        sViewsWithIds.put(R.id.daily_program, 9);
        sViewsWithIds.put(R.id.assign_layout, 10);
        sViewsWithIds.put(R.id.assign_t3, 11);
        sViewsWithIds.put(R.id.assign_t2, 12);
        sViewsWithIds.put(R.id.assign_t1, 13);
        sViewsWithIds.put(R.id.linearLayout7, 14);
        sViewsWithIds.put(R.id.layout_start, 15);
        sViewsWithIds.put(R.id.start_label, 16);
        sViewsWithIds.put(R.id.imageView6, 17);
        sViewsWithIds.put(R.id.layout_end, 18);
        sViewsWithIds.put(R.id.end_label, 19);
    }

    /**
     * Walks the inflated tree once, filling a 20-element array that matches the sIncludes size and
     * that the private constructor unpacks by slot number.
     */
    public ThermoregulationProgrammingDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ThermoregulationProgrammingDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 6 is the number of observable slots, matching localFieldIds 0 to 5 handled
        // in onFieldChange; the guideline has no slot and is passed as null.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingDetailCircle) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[7]
            );
        // Clears the binding tags mapBindings used to find these views, leaving the views' tags
        // free for other use.
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        this.t1Btn.setTag(null);
        this.t2Btn.setTag(null);
        this.t3Btn.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        // Registers the toolbar as a child binding; onFieldChange receives its changes under
        // localFieldId 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every text even before any LiveData
        // emits.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80, a bit that every mask in executeBindings includes, so the next
     * pass re-reads all view model values; the toolbar is invalidated separately because its flags
     * live in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's flags or the toolbar's are set; the lock
     * keeps the read consistent with writers on other threads.
     */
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
        return false;
    }

    /**
     * Accepts only variable id 9, the id setViewModel announces; any other id leaves state
     * untouched and returns false so the caller knows this layout has no such variable, and an
     * object of another type under id 9 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x40, which every view-model mask below includes (0xc8 for valueT1, for example), so
     * swapping the view model re-reads all six values, the unobserved messageDetail included.
     */
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the owner on so LiveData used by the toolbar's layout is observed under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by the slot it was registered under: slots 0 and 2 to 5 are those given to
     * updateLiveDataRegistration, slot 1 is the toolbar, and an unknown slot returns false.
     * Returning true asks the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValueT1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValueT3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValueT2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with field id 0; any other id is ignored and returns false. The
     * methods below follow the same pattern, each setting its own bit from the flag mapping.
     */
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of the 0xfd mask in executeBindings, so a toolbar-only change skips
     * every view model read and just rebinds the toolbar.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueT1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValueT1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueT3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValueT3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueT2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValueT2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets
        // fresh bits and is handled in a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartTimeGetValue = null;
        android.text.SpannableString viewModelMessageDetailGetValue = null;
        java.lang.String viewModelEndTimeGetValue = null;
        java.lang.String viewModelValueT1GetValue = null;
        java.lang.String viewModelValueT3GetValue = null;
        java.lang.String viewModelValueT2GetValue = null;
        com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT2 = null;

        // 0xfd covers every flag but the toolbar's. Example: flags 0x8 from a valueT1 change pass
        // 0xfd and 0xc8 but not 0xc1, 0xc4, 0xd0 or 0xe0, so only valueT1 is re-read and only
        // t1Btn is set.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    // Registers the current startTime LiveData, or null when there is no view
                    // model, in slot 0; re-registering replaces the observer on the previous
                    // object so only the current one reports changes.
                    updateLiveDataRegistration(0, viewModelStartTime);
                    if (viewModelStartTime != null) {
                        viewModelStartTimeGetValue = viewModelStartTime.getValue();
                    }
            }
            // messageDetail is a plain value and is not observed, so it refreshes only when the
            // view model is replaced or everything is invalidated, the two bits in 0xc0.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        viewModelMessageDetailGetValue = viewModel.getMessageDetail();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateLiveDataRegistration(2, viewModelEndTime);
                    if (viewModelEndTime != null) {
                        viewModelEndTimeGetValue = viewModelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelValueT1 = viewModel.getValueT1();
                    }
                    updateLiveDataRegistration(3, viewModelValueT1);
                    if (viewModelValueT1 != null) {
                        viewModelValueT1GetValue = viewModelValueT1.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        viewModelValueT3 = viewModel.getValueT3();
                    }
                    updateLiveDataRegistration(4, viewModelValueT3);
                    if (viewModelValueT3 != null) {
                        viewModelValueT3GetValue = viewModelValueT3.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        viewModelValueT2 = viewModel.getValueT2();
                    }
                    updateLiveDataRegistration(5, viewModelValueT2);
                    if (viewModelValueT2 != null) {
                        viewModelValueT2GetValue = viewModelValueT2.getValue();
                    }
            }
        }

        // Each write uses the same mask as its read above; with no view model every value stays
        // null, so the matching texts are cleared rather than left stale.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.message.setText(viewModelMessageDetailGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t1Btn, viewModelValueT1GetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2Btn, viewModelValueT2GetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t3Btn, viewModelValueT3GetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, viewModelEndTimeGetValue);
        }
        // Runs the toolbar's pending bindings in this same pass, after this layout's own views are
        // updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.endTime
        flag 3 (0x8L): viewModel.valueT1
        flag 4 (0x10L): viewModel.valueT3
        flag 5 (0x20L): viewModel.valueT2
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
