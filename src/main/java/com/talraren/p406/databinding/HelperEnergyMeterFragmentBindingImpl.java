/*
 * Binds the energy-meter helper layout, which keeps no variables, so its job is to find views,
 * take ownership of the included toolbar binding and mirror each rebind step onto it. The
 * constructor maps nine slots, passes them to the superclass in the order it expects, then
 * invalidates everything to schedule the first pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to toolbar, and executeBindings only clears its own flags and runs the
 * toolbar's pending work.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class HelperEnergyMeterFragmentBindingImpl extends HelperEnergyMeterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root ConstraintLayout, 1 the included new_step_toolbar, and 2 to 8
        // the id-mapped views below; the casts in the private constructor depend on these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {1},
            new int[] {R.layout.new_step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_h032_top, 2);
        sViewsWithIds.put(R.id.without_prod_label, 3);
        sViewsWithIds.put(R.id.without_prod_container, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.with_prod_label, 6);
        sViewsWithIds.put(R.id.with_prod_container, 7);
        sViewsWithIds.put(R.id.inner_separator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: included toolbar changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;

    public HelperEnergyMeterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HelperEnergyMeterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that onFieldChange handles as the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is
        // scheduled through this binding instead of on its own.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with bit 1, which on its own keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // Without this the included toolbar would not be rebound when the parent is fully
        // invalidated.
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
        // Reports the child's pending work too, so a caller that checks hasPendingBindings sees
        // the toolbar's state as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so LiveData inside the toolbar is observed on the same
        // lifecycle as this layout.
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
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the toolbar as a whole changed; bit 0 is set and true is returned so
            // a rebind follows.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; every id returns true without effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run in this same pass, after the local flags are cleared.
        executeBindingsOn(toolbar);
    }
}
