/*
 * Implements the DevicesDiverterType binding. It maps the inflated tree into five slots and tracks
 * pending changes in a set of bits. The bits are 0x1 for a progress bar change, 0x2 for a toolbar
 * change, 0x4 for a new view model and 0x8 for full invalidation. Setters and include callbacks
 * set bits and request a rebind. executeBindings then applies the view model's hint color and
 * message to the message view, passes the view model to both includes, and runs their pending
 * bindings.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevicesDiverterTypeFragmentBindingImpl extends DevicesDiverterTypeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the message view found without an id, slots 2 and 3 are
        // the toolbar and progress bar includes, and slot 4 is the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is located by id, and executeBindings never writes to it.
        sViewsWithIds.put(com.talraren.p406.R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesDiverterTypeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-slot array in a single walk of root. The private constructor
        // then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DevicesDiverterTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are field 0, the progress bar, and field 1, the toolbar,
        // which matches the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (StepProgressLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the message view's tag after mapping. This is the view that executeBindings
        // updates.
        this.message.setTag(null);
        // Registering the includes as contained bindings routes their change notices into
        // onFieldChange.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must run after the fields are assigned, because it calls invalidateAll on both includes.
        // It replaces the all-ones starting value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, since a full invalidation makes every partial bit
                // redundant.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if own bits are set, or else if either include reports pending
            // work.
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
        // Only id 9 is taken, and it is cast to the view model. Other ids return false, and a
        // value of the wrong type makes the cast throw.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesDiverterTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesDiverterTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 & 0xc is nonzero, so the next executeBindings pass reads the hint color and the
            // message again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the view model property itself, separately from the rebind
        // scheduled next.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner, so their lifecycle-aware observations
        // follow this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 returns false, so no dirty bit is set and no rebind
        // follows.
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
                    // Bit 0x1 is outside the 0xc mask. A progress bar change therefore reruns only
                    // that include, through executeBindingsOn, and leaves the message untouched.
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
                    // Bit 0x2 is likewise outside 0xc, so a toolbar change reruns only the toolbar
                    // include.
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
            // The bits are read and reset together under the lock, so changes that arrive later
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.DevicesDiverterTypeViewModel viewModel = mViewModel;
        Drawable viewModelHintColor = null;
        SpannableString viewModelMessage = null;

        // Both values are read only when bit 0x4 or 0x8 is set. If the view model is null, both
        // stay null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelHintColor = viewModel.getHintColor();
                viewModelMessage = viewModel.getMessage();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The background is set before the text. A null view model clears the background, and
            // the text is set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
                // Both includes receive this view model, which may be null. Their own
                // executeBindings applies it when executeBindingsOn runs below.
                this.progressBar.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        // The includes are run on every pass, even when this binding's own mask test failed.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
