/*
 * Builds the helper menu binding from a 19-slot array that mapBindings fills using two static
 * tables. Slot 0 is the root, slot 1 the included toolbar binding, and slots 2 to 18 the views
 * found by id. The private constructor casts those slots into the parent's final fields, registers
 * the toolbar as a contained binding and schedules a first pass. The layout has no expressions or
 * variables of its own. The dirty-flag methods therefore only track the toolbar or a full
 * invalidation, and a rebind just clears mDirtyFlags and runs the toolbar's bindings. Every read
 * and write of the flags happens under the instance lock.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class HelperMenuFragmentBindingImpl extends HelperMenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The root ConstraintLayout in slot 0 includes new_step_toolbar once, and that include's
        // binding is stored in slot 1, which is why toolbar is cast from bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {1},
            new int[] {R.layout.new_step_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot. For example, txt_h012_top goes to slot 2 and becomes
        // txtH012Top.
        sViewsWithIds.put(R.id.txt_h012_top, 2);
        sViewsWithIds.put(R.id.button_diverter, 3);
        sViewsWithIds.put(R.id.button_shutter, 4);
        sViewsWithIds.put(R.id.button_loaded, 5);
        sViewsWithIds.put(R.id.button_enery_meter, 6);
        sViewsWithIds.put(R.id.button_ragnetto_rele, 7);
        sViewsWithIds.put(R.id.button_ragnetto_tapparella, 8);
        sViewsWithIds.put(R.id.button_card_reader, 9);
        sViewsWithIds.put(R.id.button_pocket, 10);
        sViewsWithIds.put(R.id.button_chronothermostat, 11);
        sViewsWithIds.put(R.id.button_magnetic_contact, 12);
        sViewsWithIds.put(R.id.button_smart_voice_switch, 13);
        sViewsWithIds.put(R.id.button_radar_wall, 14);
        sViewsWithIds.put(R.id.button_radar_ceiling, 15);
        sViewsWithIds.put(R.id.button_dimmer_switch, 16);
        sViewsWithIds.put(R.id.button_remote_control, 17);
        sViewsWithIds.put(R.id.button_intercom, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HelperMenuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[] of 19 entries, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HelperMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order.
        // buttonCardReader comes from slot 9 because button_card_reader was put at 9. A wrong
        // index hands a field the wrong button, or throws ClassCastException where types differ.
        // The leading 1 is the local field count, covering the toolbar.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[11]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[16]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[18]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[12]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[15]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[17]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to place it in slot 0.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through here.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Leaves flags at 0x2 and asks for the first rebind, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any toolbar bit is replaced, since a full pass
                // covers the toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only the read of this binding's own flags is locked, and the toolbar answers for itself.
     * Once executeBindings zeroes the flags, this returns false unless the toolbar still has work.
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar layout gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the toolbar, is the only observed field, and any other id returns false
        // without requesting a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the toolbar dirty. OR keeps bits already set, so flags of 0x2 become
     * 0x3. Returning true lets the base class request a rebind, and any other field id returns
     * false.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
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
        synchronized(this) {
            // Clearing before the toolbar runs means a bit set during that run is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables. Every id is answered true and the value is dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
