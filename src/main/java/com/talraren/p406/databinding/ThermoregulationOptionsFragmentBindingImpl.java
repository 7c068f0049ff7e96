/*
 * Concrete binding for the options layout. Static tables let mapBindings place 11 views into
 * slots, the constructor casts each slot into the parent's fields, and executeBindings pushes view
 * model values into the message view and the toolbar. mDirtyFlags holds three bits: 0x1 for a
 * toolbar change, 0x2 for a new view model and 0x4 for a full invalidation. Setting the view
 * model, either directly or through setVariable with id 9, raises 0x2 and requests a rebind. The
 * next pass then reads the hint color and message from whichever object is current.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ThermoregulationOptionsFragmentBindingImpl extends ThermoregulationOptionsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root container, 1 the message, 2 the included step toolbar, and 3
        // to 10 hold the blur view and buttons found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 3);
        sViewsWithIds.put(R.id.btn_season, 4);
        sViewsWithIds.put(R.id.btn_way_on, 5);
        sViewsWithIds.put(R.id.btn_way_off, 6);
        sViewsWithIds.put(R.id.btn_automatic_temperatures, 7);
        sViewsWithIds.put(R.id.btn_other_temperatures, 8);
        sViewsWithIds.put(R.id.btn_programming, 9);
        sViewsWithIds.put(R.id.btn_synchronize_time, 10);
    }

    private long mDirtyFlags = -1L;
    public ThermoregulationOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ThermoregulationOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by index, not by listing order. For example, btnAutomaticTemperatures
        // takes slot 7 and btnSeason takes slot 4, matching the id table above.
        super(bindingComponent, root, 1
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mainContainer.setTag(null);
        // Only the root and the message have marker tags to clear. The buttons and blur view were
        // found by id.
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which falls inside the 0x6 mask checked in executeBindings,
                // so a full invalidation always re-reads the view model.
                mDirtyFlags = 0x4L;
        }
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
        // Only variable id 9 is accepted, and any other id returns false. Passing an object of the
        // wrong type for id 9 throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass triggered by the flag reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 9, the same id that setVariable accepts.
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
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets 0x1. Because 0x1 lies outside the 0x6 mask, a toolbar change on its
        // own only reruns the toolbar's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so flags set while this pass runs
            // survive into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.text.SpannableString viewModelMessage = null;
        com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsViewModel viewModel = mViewModel;

        // The 0x6 mask combines the new view model bit and the invalidation bit. With a snapshot
        // of 0x1, nothing in this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both locals stay null, so the message loses its
                // background and shows empty text.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The hint value is applied as a background drawable, not as a text color. The adapter
            // chooses the platform background call that suits the device's API level.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.message.setText(viewModelMessage);
                // The same view model, possibly null, is handed to the toolbar binding so both
                // parts read one object.
                this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings straight away, so its view model update takes effect
        // in this same pass.
        executeBindingsOn(toolbar);
    }
}
