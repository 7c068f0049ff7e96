/*
 * Concrete binding for the A153 layout. The constructor maps the views, registers both includes as
 * contained bindings and marks everything dirty. mDirtyFlags is a bitmask: 0x1 means the progress
 * include changed, 0x2 the toolbar include, 0x4 the view model, and 0x8 a full invalidation.
 * setViewModel and the include callbacks set bits and request a rebind, and executeBindings later
 * consumes the mask. Only 0x4 or 0x8 makes it re-read hintColor, paint the message background and
 * pass the model to both includes, after which the includes run their own bindings.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class GatewayAssociationA153FragmentBindingImpl extends GatewayAssociationA153FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five mapping slots: 0 is the root, 1 the message, 2 and 3 the toolbar and
        // progress includes, and 4 the animation view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the animation view is resolved by id here; the message at slot 1 is not in this
        // table.
        sViewsWithIds.put(R.id.circularProgressbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public GatewayAssociationA153FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GatewayAssociationA153FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the progress include and 1 the toolbar
        // include, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registers each include so that the changes it reports reach onFieldChange.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules a first pass so the views are bound even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, so earlier bits are dropped; 0x8 alone still passes
                // the 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that the setters use; after that, pending work in
        // either include also counts.
        synchronized(this) {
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
        // Only id 9 is accepted. Any other id returns false and changes nothing, and a wrong
        // object type for id 9 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 9 is the binding id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.gwassociation.GatewayAssociationA153ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.gwassociation.GatewayAssociationA153ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Example: after construction the mask is 0x8, and setting a model makes it 0xc;
            // either bit passes the 0xc test.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0xc mask, so it refreshes none of this binding's views;
                    // it only keeps hasPendingBindings true until the next pass clears it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step keeps any bits set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.talraren.p406.gwassociation.GatewayAssociationA153ViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xc combines 0x4 (view model) and 0x8 (full invalidation). With a null model the color
        // stays null, so the background is cleared and both includes receive null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // This runs on every pass, whatever the mask, so include changes flagged as 0x1 or 0x2 are
        // still applied inside the includes.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
