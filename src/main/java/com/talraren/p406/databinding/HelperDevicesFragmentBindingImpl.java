/*
 * Concrete binding for the devices helper screen: it keeps no variables of its own, so its work is
 * to locate views, adopt the included toolbar binding as a child and keep the child's rebind cycle
 * in step with its own. Construction maps the tagged and id-bearing views into an array, hands
 * them to the superclass, then calls invalidateAll to schedule the first bind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to toolbar, so callers
 * can treat parent and included layout as one unit.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class HelperDevicesFragmentBindingImpl extends HelperDevicesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: index 0 is the root, 1 the included new_step_toolbar, and 2 to 5 the
        // views listed by id below; these indices must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {1},
            new int[] {R.layout.new_step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_h012_top, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.viewPagerIndicatorIconsLayout, 4);
        sViewsWithIds.put(R.id.submessage, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: included toolbar changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;

    public HelperDevicesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelperDevicesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // mboundView0 is kept only so its tag can be cleared; no value is ever bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of toolbar, so a rebind requested by toolbar is
        // scheduled through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a full rebind supersedes any pending partial change,
                // and bit 1 alone is enough to make hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its views would keep stale values after a full
        // rebind of the parent.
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
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole child object changed; it sets bit 0, and returning true
            // asks the framework to rebind.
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
        // Stores nothing: every variable id is reported as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during that run sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, so the included layout is never
        // left a frame behind the parent.
        executeBindingsOn(toolbar);
    }
}
