/*
 * Ties one view tree to a thermoregulation programming view model, showing start and end times,
 * three T values and a message detail text in its text views and buttons. The constructor maps 21
 * views into slots, fills the superclass fields, clears view tags and calls invalidateAll to force
 * a first full bind. Setting the view model, or a change in one of its observed LiveData values
 * (routed through onFieldChange), sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, re-reads only what they cover, re-registers the LiveData
 * observers, writes the text and finally runs the included toolbar binding.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ThermoregulationProgrammingDetailFragmentBindingLandImpl extends ThermoregulationProgrammingDetailFragmentBinding {

    /**
     * One included layout, the toolbar, hangs off the root (slot 0) and fills slot 7; 21 is the
     * total number of slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {7},
            new int[] {R.layout.new_step_toolbar});
        // Maps plain view IDs, which carry no bound expressions, to slots 8 to 20 so mapBindings
        // can place them in the array the superclass constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 8);
        sViewsWithIds.put(R.id.daily_program, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.assign_layout, 11);
        sViewsWithIds.put(R.id.assign_t3, 12);
        sViewsWithIds.put(R.id.assign_t2, 13);
        sViewsWithIds.put(R.id.assign_t1, 14);
        sViewsWithIds.put(R.id.linearLayout7, 15);
        sViewsWithIds.put(R.id.layout_start, 16);
        sViewsWithIds.put(R.id.start_label, 17);
        sViewsWithIds.put(R.id.imageView6, 18);
        sViewsWithIds.put(R.id.layout_end, 19);
        sViewsWithIds.put(R.id.end_label, 20);
    }

    public ThermoregulationProgrammingDetailFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 21-slot array; the private constructor
        // casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ThermoregulationProgrammingDetailFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, 0 to 5, that onFieldChange switches on. Each array
        // index below must match the slot given in sIncludes, sViewsWithIds or the layout, or the
        // cast fails or the wrong view ends up in a field.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingDetailCircle) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[7]
            );
        // Clears the tags of every view that has a bound expression, once the view has been
        // mapped.
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        this.t1Btn.setTag(null);
        this.t2Btn.setTag(null);
        this.t3Btn.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets flag 0x80, which every mask in executeBindings includes, so the first pass reads
        // and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take this object's lock, because flags can be set
        // from observer callbacks while a bind is running.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated on its own.
        toolbar.invalidateAll();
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
        return false;
    }

    @Override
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

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0x1; any other fieldId
     * returns false and triggers no rebind. The other handlers below follow the same pattern with
     * their own bits.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime = null;
        android.text.SpannableString viewModelMessageDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelStartTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT3 = null;
        java.lang.String viewModelValueT2GetValue = null;
        java.lang.String viewModelEndTimeGetValue = null;
        java.lang.String viewModelValueT1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueT2 = null;
        com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel viewModel = mViewModel;
        java.lang.String viewModelValueT3GetValue = null;

        // 0xfd covers every bit except 0x2, so a toolbar-only change skips all view model reads
        // here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Example: a startTime change sets 0x1; 0x1 & 0xc1 is non-zero, so this block runs,
            // while 0x1 & 0xc0 is zero, so messageDetail is not re-read.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                }
                // Runs even when the value is null, so the observer in slot 0 moves to the current
                // LiveData, or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelStartTime);


                if (viewModelStartTime != null) {
                    // read viewModel.startTime.getValue()
                    viewModelStartTimeGetValue = viewModelStartTime.getValue();
                }
            }
            // messageDetail is a plain SpannableString, not LiveData, so it is read again only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageDetail
                        viewModelMessageDetail = viewModel.getMessageDetail();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                updateLiveDataRegistration(2, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewModel.endTime.getValue()
                    viewModelEndTimeGetValue = viewModelEndTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valueT1
                    viewModelValueT1 = viewModel.getValueT1();
                }
                updateLiveDataRegistration(3, viewModelValueT1);


                if (viewModelValueT1 != null) {
                    // read viewModel.valueT1.getValue()
                    viewModelValueT1GetValue = viewModelValueT1.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valueT3
                    viewModelValueT3 = viewModel.getValueT3();
                }
                updateLiveDataRegistration(4, viewModelValueT3);


                if (viewModelValueT3 != null) {
                    // read viewModel.valueT3.getValue()
                    viewModelValueT3GetValue = viewModelValueT3.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valueT2
                    viewModelValueT2 = viewModel.getValueT2();
                }
                updateLiveDataRegistration(5, viewModelValueT2);


                if (viewModelValueT2 != null) {
                    // read viewModel.valueT2.getValue()
                    viewModelValueT2GetValue = viewModelValueT2.getValue();
                }
            }
        }

        // Each write is guarded by the same mask as its read, so a view is touched only when its
        // source changed; here, message changes only on 0x40 or 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.message.setText(viewModelMessageDetail);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // valueT1 (bit 0x8) feeds t1Btn; note that T2 uses bit 0x20 and T3 uses bit 0x10,
            // which do not follow the name order.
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
        // The toolbar's own pending bindings run after this binding's views have been updated.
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
