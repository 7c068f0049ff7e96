/*
 * Implements the DevicesDiverterDfu binding. It maps the inflated tree into ten slots, passes them
 * to the abstract base, and keeps a set of pending-change bits. setViewModel, invalidateAll and
 * change callbacks from the two included bindings set bits and request a rebind. executeBindings
 * later takes those bits, applies the view model's hint color as the background of the header
 * container and subheader, hands the view model to both includes, and runs their bindings. The
 * bits are 0x1 for a progress bar change, 0x2 for a toolbar change, 0x4 for a new view model and
 * 0x8 for full invalidation.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevicesDiverterDfuFragmentBindingImpl extends DevicesDiverterDfuFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the count given to mapBindings. Slot 0 is the root, slots 1 and 2
        // hold bound views without ids, slots 3 and 4 hold the includes, and slots 5 to 9 hold the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit under slot 0, the root, and land in slots 3 and 4. The constructor
        // casts those to the toolbar and progress bar bindings.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Maps view ids to slots for views that are only referenced. executeBindings never writes
        // to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.message, 5);
        sViewsWithIds.put(com.talraren.p406.R.id.linearLayout, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.btn_update_fw, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.btnConvert, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.message_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesDiverterDfuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DevicesDiverterDfuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the progress bar and field 1 is
        // the toolbar, which matches the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (StepProgressLayoutBinding) bindings[4]
            , (StepToolbarBinding) bindings[3]
            );
        // Clears the tags on the root and on the two views that executeBindings writes to, once
        // mapping has located them.
        this.headerContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageSubheader.setTag(null);
        // Registers each include as a contained binding, so that its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This call must come after the fields above are set, because it calls into both includes.
        // It replaces the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A full invalidation discards the other bits,
                // because 0x8 alone makes executeBindings redo every expression.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set or if either include has work. The
            // includes are checked only after the lock has been released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it is taken as the view model. Any other id returns
        // false, so the caller knows the value was not used. A value of the wrong type makes the
        // cast throw.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.devicemanagement.DevicesDiverterDfuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.devicemanagement.DevicesDiverterDfuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask that executeBindings tests, so the next pass reads
            // the hint color again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's own bindable view model property about the change,
        // before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included layouts observe lifecycle-aware data with the same owner
        // as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the field order described in the constructor. An unknown id returns
        // false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 marks pending work but lies outside the 0xc mask, so only the
                    // include is rerun. For example, 0x1 & 0xc is 0, so the backgrounds are left
                    // untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Works like the progress bar case but with bit 0x2, which is also outside the
                    // 0xc mask: 0x2 & 0xc is 0.
                    mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.devicemanagement.DevicesDiverterDfuViewModel viewModel = mViewModel;
        Drawable viewModelHintColor = null;

        // Mask 0xc covers a new view model (0x4) and a full invalidation (0x8). For example, after
        // setViewModel the bits are 0x4, and 0x4 & 0xc is nonzero. If the view model is null, the
        // color stays null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelHintColor = viewModel.getHintColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the same mask, so a null view model clears both backgrounds and hands null to
            // the includes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerContainer, viewModelHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageSubheader, viewModelHintColor);
                // Both includes receive the same view model object. Their setViewModel marks them
                // dirty, and executeBindingsOn below applies the change.
                this.progressBar.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        // The includes' pending bindings run on every pass, whether or not any of this binding's
        // own bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
