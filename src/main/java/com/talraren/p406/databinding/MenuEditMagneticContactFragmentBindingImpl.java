/*
 * Binds the edit-magnetic-contact menu: the message text and its background come from the view
 * model's message and hintColor, and the same view model is handed to the included toolbar
 * binding. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them under the lock, updates the message only when bit 0x2 or
 * 0x4 is set, and always runs the toolbar binding afterwards. Toolbar changes arrive through
 * onFieldChange as local field 0.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class MenuEditMagneticContactFragmentBindingImpl extends MenuEditMagneticContactFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root ConstraintLayout at 0 hosts the step_toolbar include in slot 2, the
        // message is tagged at 1, and slots 3 to 5 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 3);
        sViewsWithIds.put(R.id.btn_rename, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Estado
    private long mDirtyFlags = -1L;

    public MenuEditMagneticContactFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuEditMagneticContactFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar, matching the single case in onFieldChange; bindings[5] is
        // btn_delete and bindings[4] btn_rename, as mapped in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // mDirtyFlags starts at -1 (every bit); invalidateAll narrows it to 0x4 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh and is covered by the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 9 is the viewModel variable; any other id is refused with false and nothing
            // changes.
            if (9 == variableId) {
                setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also matches 0x6, so a new or null view model rewrites the message and
            // reaches the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a toolbar change leaves message alone;
                    // the toolbar rebinds itself through executeBindingsOn.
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
            // Snapshot and clear under the lock so changes arriving mid-bind are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.message
        android.text.SpannableString viewModelMessage = null;
        // viewModel.hintColor
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // With no view model both values stay null, so the message is set to null text
                    // with a null background.
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // The toolbar receives the same view model, null included.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, whether or not this layout's own bits were set.
        executeBindingsOn(toolbar);
    }
}
