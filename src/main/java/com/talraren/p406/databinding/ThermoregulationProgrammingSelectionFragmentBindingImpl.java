/*
 * Concrete binding for the programming selection layout. A static table maps the included toolbar
 * and four views with ids to slots in a six-element array, and the constructor moves the views
 * from that array into the base class fields. Its only observed field is the nested toolbar
 * binding. All change tracking goes through the mDirtyFlags bitmask, which is read and written
 * under the instance lock. invalidateAll, onFieldChange and hasPendingBindings set or inspect
 * those bits, while executeBindings clears them and forwards the binding work to the toolbar.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.BR;
import com.talraren.p406.R;

public class ThermoregulationProgrammingSelectionFragmentBindingImpl extends ThermoregulationProgrammingSelectionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root container, 1 is the included toolbar, and 2 to 5 are the views
        // with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {1},
            new int[] {R.layout.new_step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 2);
        sViewsWithIds.put(R.id.sub_btn, 3);
        sViewsWithIds.put(R.id.hour_label, 4);
        sViewsWithIds.put(R.id.add_btn, 5);
    }

    public ThermoregulationProgrammingSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object array indexed by the slot
        // numbers from sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThermoregulationProgrammingSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the toolbar as local field 0. Each cast reads one slot,
        // for example slot 5 (add_btn) becomes addBtn and slot 3 (sub_btn) becomes subBtn, so the
        // slots must match the tables above or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
            );
        // Clears the root container's view tag after the views have been mapped.
        this.mainContainer.setTag(null);
        // Marks the toolbar binding as contained in this one so the library treats it as a child
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves the binding dirty right after construction, so a rebind is requested before
        // anything has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4 rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so both bindings have pending work on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if any bit is set here or in the toolbar. After invalidateAll,
            // for example, this returns true until executeBindings clears the bits.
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
        // Only variable id 9 is accepted, and its value is cast to the view model type. A
        // different object type under that id throws ClassCastException. Any other id returns
        // false and changes nothing.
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
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, matching the field count of 1 passed to the
            // constructor.
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared under the lock before the work starts, so a change that arrives
            // during execution sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // All work goes to the toolbar binding; no view of this layout is given a value here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
