/*
 * Binds the gateway confirm-substitution screen. A root frame (slot 0) holds a constraint layout
 * (slot 1) that includes step_toolbar as slot 2, and six views found by id fill slots 3 to 8. The
 * only binding pushed from here is the view model, which executeBindings passes to the toolbar
 * when the model bit or the full-invalidate bit is set. Nothing here writes to the message, step
 * or proceed views. Toolbar changes set their own bit, and every pass ends by flushing the
 * toolbar's pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

@SuppressWarnings("unchecked")
public class GatewayConfirmSubstitutionFragmentBindingImpl extends GatewayConfirmSubstitutionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings. The include sits under slot 1, the
        // constraint layout, rather than under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.step_one, 4);
        sViewsWithIds.put(R.id.step_two, 5);
        sViewsWithIds.put(R.id.step_three, 6);
        sViewsWithIds.put(R.id.step_four, 7);
        sViewsWithIds.put(R.id.btn_proceed, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public GatewayConfirmSubstitutionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GatewayConfirmSubstitutionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 watches the toolbar binding. The casts follow the superclass
        // parameter order; for example bindings[8] is the proceed button and bindings[3] is the
        // message.
        super(bindingComponent, root, 1
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both containers have their tags cleared after mapping, and the toolbar is registered as
        // a contained child binding.
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used here: 0x4 is full invalidate, 0x2 is the view model and 0x1 is a
                // toolbar change. Only 0x2 and 0x4 make executeBindings pass the model on.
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
        // Reports pending work if this binding has any dirty bit or the toolbar still has its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, matching the id setViewModel notifies; any other id
        // returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.GatewayConfirmUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.GatewayConfirmUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting null also sets 0x2, so the next pass hands null to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Bit 0x1 is outside the 0x6 mask, so a toolbar change only makes this binding pending;
        // executeBindingsOn then handles it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.gateway.GatewayConfirmUpdateViewModel viewModel = mViewModel;
        // Example: after setViewModel the bits are 0x2, and 0x2 & 0x6 = 0x2, so the toolbar gets
        // the model. A lone toolbar change gives 0x1 & 0x6 = 0, so the model is not passed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, so toolbar changes are applied even when the model is unchanged.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
