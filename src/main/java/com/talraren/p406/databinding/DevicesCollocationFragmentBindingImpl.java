/*
 * Binds the collocation screen: it maps the inflated views into slots, then pushes
 * DevicesCollocationViewModel values into the message text view and into the three included
 * bindings. That work is batched through a dirty-flag word. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and the include-change handlers also set bits.
 * executeBindings later snapshots and clears those bits, rereads the view model when the
 * view-model or full-invalidate bit is set, and then runs each include's pending work. The
 * constructor ends with invalidateAll so the first pass binds everything.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevicesCollocationFragmentBindingImpl extends DevicesCollocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root layout, 1 the message view, 2 to 4 the toolbar,
        // progress and dialog includes placed under slot 0, and 5 the list found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout", "devices_update_position_choose_view"},
            new int[] {2, 3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout, com.talraren.p406.R.layout.devices_update_position_choose_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // executeBindings never touches the list, so it is located by id rather than by a binding
        // tag and gets no setTag(null) below.
        sViewsWithIds.put(com.talraren.p406.R.id.devices_list, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesCollocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and returns the slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesCollocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three includes, which onFieldChange numbers 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        // Marks the include as owned by this binding, so rebind requests from the include are
        // passed up here instead of being scheduled on their own.
        setContainedBinding(this.dialog);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on bound views only served to locate them during mapping, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to bind every expression, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 lies outside the mapped bits but, together
                // with 0x8, makes up the 0x18 mask that executeBindings tests. A full invalidation
                // therefore rereads the view model just as setViewModel does.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, because executeBindingsOn only runs work they already
        // have pending.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        dialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since executeBindings finishes by running it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (dialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the id setViewModel reports through notifyPropertyChanged. Any other id returns
        // false and the value is ignored.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesCollocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesCollocationViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: starting from 0, this gives 0x8, and 0x8 & 0x18 = 0x8. The next pass
            // therefore rereads the message, the hint color and the dialog model.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the @Bindable viewModel property are notified before the views themselves
        // are refreshed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to every include so their expressions observe with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
        this.dialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 name progressBar, toolbar and dialog. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeDialog((com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 marks the include dirty. The bit set here (0x1, 0x2 or 0x4 in the three
        // handlers) is outside the 0x18 mask, so it keeps hasPendingBindings true without
        // rereading the view model.
        if (fieldId == 0) {
            synchronized(this) {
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
    private boolean onChangeDialog(com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A change that arrives while the views are
            // being updated raises fresh bits and another rebind instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.text.SpannableString viewModelMessage = null;
        com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModelDialogViewModel = null;
        com.talraren.p406.wizard.devices.DevicesCollocationViewModel viewModel = mViewModel;

        // With viewModel null every read is skipped, and the views receive null text, a null
        // background and null child models.
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.hintColor
            android.graphics.drawable.Drawable viewModelHintColorGet = null;
            // read viewModel.message
            android.text.SpannableString viewModelMessageGet = null;
            // read viewModel.dialogViewModel
            com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModelDialogViewModelGet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // These values are read once per pass and nothing here observes them. A later
                // change on the model therefore appears only after another setViewModel or
                // invalidateAll.
                viewModelHintColorGet = viewModel.getHintColor();
                viewModelMessageGet = viewModel.message;
                viewModelDialogViewModelGet = viewModel.dialogViewModel;
            }

                viewModelHintColor = viewModelHintColorGet;
                viewModelMessage = viewModelMessageGet;
                viewModelDialogViewModel = viewModelDialogViewModelGet;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The dialog include gets the nested dialog model, while the progress and toolbar
            // includes are handed the whole screen model.
            this.dialog.setViewModel(viewModelDialogViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // This runs after the child models were set above, so each include binds its new model in
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
        executeBindingsOn(dialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): dialog
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
