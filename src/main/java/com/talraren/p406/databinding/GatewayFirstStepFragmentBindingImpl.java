/*
 * Binds the gateway first-step screen. The constructor maps eight slots, registers the included
 * toolbar and progress bindings as children, and starts fully invalidated. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. When executeBindings finds the model
 * bit or the full-invalidate bit set, it reads the hint drawable and the message from the model,
 * applies them to the message view, and hands the model to both includes. Child changes only set
 * their own bits, and every pass ends by flushing the toolbar's and then the progress bar's
 * pending bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

@SuppressWarnings("unchecked")
public class GatewayFirstStepFragmentBindingImpl extends GatewayFirstStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the mapBindings count. The root includes step_toolbar as slot 2 and
        // step_progress_layout as slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // The image, subheader and two buttons are found by id in slots 4 to 7. The message view
        // in slot 1 is not listed here but is still read from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_gateway, 4);
        sViewsWithIds.put(R.id.message_subheader, 5);
        sViewsWithIds.put(R.id.btn_start_configuration, 6);
        sViewsWithIds.put(R.id.btn_configure_wifi, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GatewayFirstStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GatewayFirstStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, progress bar and toolbar. The casts follow the superclass parameter
        // order; for example bindings[7] is the Wi-Fi button and bindings[6] is the start button.
        super(bindingComponent, root, 2
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starting fully invalidated makes the first pass apply the message text and background
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x8 full-invalidate bit and drops child bits 0x1 and 0x2, which
                // executeBindings does not test.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either include has its own.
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
        boolean variableSet = true;
        // Only variable id 9 is accepted, the id setViewModel notifies; any other id returns
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new model; with 0x8 it forms the 0xc mask tested in executeBindings.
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
        // Slot 0 is the progress bar and slot 1 is the toolbar; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which is outside 0xc, so it only marks this binding
        // pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Same pattern for the toolbar, with bit 0x2.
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
            // The snapshot and reset happen under the lock, so changes arriving mid-pass set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageJavaLangObjectNullViewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColorJavaLangObjectNullViewModelHintColor = null;

        // Example: bits 0x4 after setViewModel give 0x4 & 0xc = 0x4, so hint and message are read.
        // Bits 0x1 from a progress change give 0, so the model values are not rewritten.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColorJavaLangObjectNullViewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessageJavaLangObjectNullViewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model both locals stay null, so the message background and text are both
            // set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColorJavaLangObjectNullViewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageJavaLangObjectNullViewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children are flushed after receiving the model, so they bind it in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
