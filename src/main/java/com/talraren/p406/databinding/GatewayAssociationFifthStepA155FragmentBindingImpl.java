/*
 * Binds the gateway-association fifth-step screen. The constructor maps the inflated view tree
 * into six slots, passes the typed views to the superclass and registers the included toolbar and
 * progress bindings as children. setViewModel and invalidateAll record pending work as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock;
 * when the model bit or the full-invalidate bit is set, it puts the model's hint drawable on the
 * message background and hands the same model to both included bindings. Each pass ends by
 * flushing the toolbar's and then the progress bar's pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

@SuppressWarnings("unchecked")
public class GatewayAssociationFifthStepA155FragmentBindingImpl extends GatewayAssociationFifthStepA155FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count later passed to mapBindings. The root (slot 0) includes
        // step_toolbar in slot 2 and step_progress_layout in slot 3, so those two come back as
        // child bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // Views located by id: circularProgressbar goes to slot 4 and bottom_message to slot 5.
        // Slot 1, the message view, is not listed here, yet the constructor still reads it from
        // slot 1 and clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circularProgressbar, 4);
        sViewsWithIds.put(R.id.bottom_message, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GatewayAssociationFifthStepA155FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatewayAssociationFifthStepA155FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, slots 0 and 1, which onFieldChange maps to the
        // progress bar and the toolbar. The casts follow the superclass parameter order, not slot
        // order; for example bindings[5] is the bottom message.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registering the includes as contained bindings lets this binding treat them as children;
        // lifecycle owner, invalidation and pending checks are forwarded to them by the methods
        // below.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starting fully invalidated makes the first pass write every bound value, even before any
        // view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. Assigning rather than OR-ing drops the
                // child-change bits 0x1 and 0x2, which executeBindings does not test anyway.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty bit or if either included
            // binding still has its own.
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
        // Only variable id 9 is accepted, the same id that setViewModel notifies. Any other id
        // returns false, telling the caller that the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.gwassociation.GatewayAssociationA155ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.gwassociation.GatewayAssociationA155ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. Together with 0x8 it forms the 0xc mask that
            // executeBindings tests, so even a null model triggers a pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer slot 0 is the progress bar and slot 1 is the toolbar, matching the field count
        // given to the superclass. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which lies outside the 0xc mask, so this only marks
        // the binding as pending; executeBindingsOn then handles the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Same pattern as the progress bar, with bit 0x2.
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
            // The snapshot and reset happen under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.gwassociation.GatewayAssociationA155ViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColorJavaLangObjectNullViewModelHintColor = null;

        // Example: after setViewModel alone the bits are 0x4, and 0x4 & 0xc is nonzero, so the
        // hint drawable is read. After only a toolbar change the bits are 0x2, the test fails, and
        // only the child flushes run.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColorJavaLangObjectNullViewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the drawable stays null, so the message background is cleared and
            // both children receive null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColorJavaLangObjectNullViewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children are flushed after their models are set, so they bind the new model in this
        // same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
