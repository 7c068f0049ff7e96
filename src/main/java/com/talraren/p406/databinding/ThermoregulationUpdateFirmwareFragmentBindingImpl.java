/*
 * Binds the firmware update screen, whose only dynamic part is the included new_step_toolbar; the
 * button, the blur view and the message are only located and stored. The constructor maps the
 * tree, links the toolbar as a contained binding and schedules a first pass. executeBindings then
 * clears the flags and rebinds the toolbar, and the lifecycle owner and pending state are shared
 * with the toolbar as well.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ThermoregulationUpdateFirmwareFragmentBindingImpl extends ThermoregulationUpdateFirmwareFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the toolbar is included under the root container at slot 0, its binding goes
        // to slot 1, and slots 2 to 4 hold views that carry only an id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {1},
            new int[] {R.layout.new_step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.btn_updt_fw, 4);
    }

    public ThermoregulationUpdateFirmwareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThermoregulationUpdateFirmwareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar at id 0, matching the single case in onFieldChange;
        // bindings[0] serves both as the root and as mainContainer.
        super(bindingComponent, root, 1
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
            );
        this.mainContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2; nothing here tests individual bits, so any nonzero value only keeps
     * hasPendingBindings true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has dirty bits or the toolbar still has work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 when the toolbar reports a whole-object change (fieldId 0); any other id returns
     * false, and no rebind follows.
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

    /**
     * With no expressions of its own, each pass only resets the flags and forwards to the toolbar.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
