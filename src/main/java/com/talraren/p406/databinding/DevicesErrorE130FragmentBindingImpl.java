/*
 * Implements the DevicesErrorE130 binding with one included toolbar. Five mapped slots feed the
 * base fields, and a set of dirty bits records pending work: 0x1 for a toolbar change, 0x2 for a
 * new view model and 0x4 for full invalidation. Setting the view model or invalidating requests a
 * rebind. executeBindings passes the view model to the toolbar and runs the toolbar's bindings,
 * and sets no attribute on any of its own views.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevicesErrorE130FragmentBindingImpl extends DevicesErrorE130FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the toolbar include, and slots 2 to 4 are the text view,
        // the container and the image, all found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {1},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Every view besides the root and the include is located by id. None of them is written to
        // by executeBindings.
        sViewsWithIds.put(com.talraren.p406.R.id.txt_e130_top, 2);
        sViewsWithIds.put(com.talraren.p406.R.id.ll_h130_top, 3);
        sViewsWithIds.put(com.talraren.p406.R.id.img1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesErrorE130FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all five slots in one walk of root, and the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DevicesErrorE130FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is a single observed local field, field 0, which is the toolbar. This matches the
        // only case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (StepToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since no other view of this layout carries a binding
        // expression.
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding routes its change notices to
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the fields are assigned, because it calls toolbar.invalidateAll. It replaces
        // the all-ones starting value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidation bit. Assigning it discards any partial bits,
                // since a full pass covers them.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set, and otherwise if the toolbar does.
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
        // Only id 9 is used, and it is cast to the view model. Other ids return false, and a value
        // of the wrong type makes the cast throw.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.err.DevicesErrorE130ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.err.DevicesErrorE130ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask tested in executeBindings, so the next pass hands the
            // new view model to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the view model property before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar include observes lifecycle-aware data with the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 & 0x6 is 0, so a toolbar change skips setViewModel and only reruns the
                    // toolbar through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running during this pass
            // leaves fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.err.DevicesErrorE130ViewModel viewModel = mViewModel;
        // Mask 0x6 covers a new view model (0x2) and a full invalidation (0x4). For example, right
        // after construction the bits are 0x4, and 0x4 & 0x6 is nonzero. A null view model is
        // passed through as null.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's pending bindings run on every pass, including passes triggered only by bit
        // 0x1.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
