/*
 * Concrete binding for the helper layout. Its static tables tell mapBindings where each view sits
 * in an array of 5 slots, and the constructor casts those slots into the parent's fields.
 * executeBindings then runs the single binding expression. mDirtyFlags records pending work as
 * bits: 0x1 marks a toolbar change and 0x2 marks a full invalidation, and the Lottie animation is
 * started only when 0x2 is set. invalidateAll, setLifecycleOwner and the pending check are all
 * forwarded to the included toolbar binding so both stay in step.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class ThermoregulationHelperFragmentBindingImpl extends ThermoregulationHelperFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root container, 1 the animation view, 2 the included toolbar, 3 the
        // blur view and 4 the message. The include is registered as a child of slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {2},
            new int[] {com.talraren.p406.R.layout.new_step_toolbar});
        // These views carry only ids, so mapBindings finds them by id and puts them at the given
        // slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2
     * straight away.
     */
    private long mDirtyFlags = -1L;
    public ThermoregulationHelperFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThermoregulationHelperFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[2]
            );
        // Clears the marker tags that mapBindings used to locate these views, leaving the tags
        // null for other use.
        this.animationView.setTag(null);
        this.mainContainer.setTag(null);
        // Registers the toolbar as a child binding so it shares this binding's rebinding cycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first binding pass. Without it the animation would not start until
        // something else invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts, because executeBindings runs the toolbar's
        // bindings as part of this pass.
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
                // Local field 0 is the toolbar, the only observed field, which matches the count
                // of 1 passed to the parent.
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets bit 0x1. Any other property id is
        // ignored and reported as not handled.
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
            // Reading and clearing the flags under the lock takes a snapshot, so flags raised
            // during this pass are kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Example: after invalidateAll the snapshot is 0x2, so the animation plays. A
                // snapshot of 0x1 from a toolbar change skips it.
                com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, true);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so setting an unknown variable is never reported as a failure
        // even though the layout declares none.
        return true;
    }
}
