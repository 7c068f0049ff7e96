/*
 * Binds the card-coherence fragment layout to its view model. The constructor finds the views by
 * slot index and registers the included toolbar and progress layouts as child bindings. It then
 * marks everything dirty. Setting the view model raises a dirty bit and schedules a rebind.
 * executeBindings takes the bits, sets the message background from the view model's hint drawable,
 * hands the same view model to both children and runs their pending bindings. Invalidation, the
 * pending check and the lifecycle owner are forwarded to both children so they move with this
 * binding.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.BR;

public class VerifyCardsCoherenceFragmentBindingImpl extends VerifyCardsCoherenceFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 (main container) and 1 (message) are tagged views, 2 and 3 hold the
        // toolbar and progress layouts included under slot 0, and 4 is the list container found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list container takes no expression, so it is located by its id instead of a binding
        // tag and never updated here.
        sViewsWithIds.put(com.talraren.p406.R.id.listContainer, 4);
    }

    public VerifyCardsCoherenceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a five-element array by the indexes
        // set up above; the private constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerifyCardsCoherenceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching ids 0 (progress bar) and 1 (toolbar)
        // in onFieldChange; the view arguments must follow the parent constructor's order.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        // Binding tags are cleared from the views that were found by tag once they are mapped.
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Each child reports whole-object changes back to this binding, where they arrive in
        // onFieldChange.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every expression check in executeBindings
                // tests 0xc, which includes 0x8.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are tested under the lock first, then each child, so a child with pending
            // work also counts as pending.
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
        // Only variable id 9 is accepted; any other id returns false so the caller knows the
        // layout has no such variable, and a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceViewModel ViewModel) {
        // The field is written before the bit is raised, and executeBindings reads mViewModel
        // after taking the bits, so the next pass sees this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children so lifecycle-aware values they observe follow
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the setContainedBinding order; an unknown id returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only a whole-object change (BR._all) of the child marks this binding dirty; any
        // single-property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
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
        // Bits are copied and cleared in one locked step, so a change that arrives during the pass
        // raises new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xc is the view model bit 0x4 plus the full bit 0x8; a child-only change such as 0x2
        // gives 0x2 & 0xc = 0 and skips the reread, while 0x4 after setViewModel gives 0x4 and
        // reads the hint drawable.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no view model the drawable stays null, so the message background is set to
                // null.
                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Children run after receiving the view model so they bind the new value in this same
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
