/*
 * Binds the devices-type fragment's ConstraintLayout root to a DevicesTypeViewModel and to two
 * included layouts, the toolbar and the progress bar. The constructor maps the view tree into an
 * 8-slot array, hands slots 1–7 to the superclass, registers both includes as child bindings and
 * marks everything dirty. setViewModel and change callbacks from the children only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then reads and clears those bits under the
 * lock, pushes the view model into both children when needed and runs their pending bindings in
 * the same pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesTypeFragmentBindingImpl extends DevicesTypeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 slots must equal the count later passed to mapBindings, since each mapped view or
        // include gets one index.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Under the root at index 0, the two include tags become bindings[1] (toolbar) and
        // bindings[2] (progress bar); the three arrays line up position by position.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {1, 2},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // Views that have ids but no expressions get indices 3–7, and the constructor casts them
        // in that order, so an index changed here must change in the cast list too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_bluetooth, 3);
        sViewsWithIds.put(R.id.btn_enocean, 4);
        sViewsWithIds.put(R.id.btn_filare, 5);
        sViewsWithIds.put(R.id.linear_do_not_show_anymore, 6);
        sViewsWithIds.put(R.id.radio_button_environments_tutorial, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesTypeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object[8] indexed as laid out in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DevicesTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is progressBar and field 1 is toolbar, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view, so the root no longer carries the
        // mapping marker.
        this.mboundView0.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so only the 0x8 bit remains; it lies
                // inside the 0xc mask, so the next pass pushes the view model even if none was
                // ever set.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so executeBindingsOn re-runs all of their
        // expressions.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x1 and 0x2 set by child change callbacks, before the
            // children are asked.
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
        // Only variable id 9 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit falls in the 0xc mask, so the next pass hands the new view model to both
            // children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe LiveData as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId returns false, which reports that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // fieldId 0 is the whole-object change id; changes to any other field are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0xc mask, so a child change alone does not re-push the
                    // view model; the child is still executed by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.DevicesTypeViewModel viewModel = mViewModel;
        // 0xc is 0x8 | 0x4. After invalidateAll, 0x8 & 0xc = 0x8, so both children get the view
        // model. After a toolbar change alone, 0x2 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs each child's own pending bindings now, so the whole screen updates in a single
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
