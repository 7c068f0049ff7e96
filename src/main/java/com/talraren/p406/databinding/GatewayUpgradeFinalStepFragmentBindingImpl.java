/*
 * Pushes a GatewayFirstStepViewModel into the upgrade-final-step layout: it sets the message
 * view's background and text, and passes the model on to the nested toolbar and progress bindings.
 * mDirtyFlags records pending work. setViewModel, invalidateAll and the nested bindings' change
 * callbacks set bits and request a rebind; executeBindings takes and clears the bits under the
 * lock and applies only the parts they cover. The image, sub-message and close button are looked
 * up but not driven from the model here.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel;

public class GatewayUpgradeFinalStepFragmentBindingImpl extends GatewayUpgradeFinalStepFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Seven slots: 0 root, 1 message, 2 toolbar include, 3 progress include, 4 image, 5
        // sub-message, 6 close button.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"step_toolbar", "step_progress_layout"}, new int[]{2, 3}, new int[]{R.layout.step_toolbar, R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // These three are found by id only; executeBindings never sets anything on them.
        sViewsWithIds.put(R.id.gw_image_view, 4);
        sViewsWithIds.put(R.id.sub_message, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
    }

    public GatewayUpgradeFinalStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GatewayUpgradeFinalStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, progressBar as 0 and toolbar as 1, matching onFieldChange.
        super(bindingComponent, root, 2, (TalrarenButton) bindings[6], (AppCompatImageView) bindings[4], (TextView) bindings[1], (StepProgressLayoutBinding) bindings[3], (TextView) bindings[5], (StepToolbarBinding) bindings[2]);
        // Every bit is set until invalidateAll, at the end of this constructor, replaces the value
        // with 8.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit. It lies in the 12 mask, so the next pass updates the
            // message and both nested bindings even with no view model.
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts pending work in either nested binding, because executeBindings runs them too.
        if (this.toolbar.hasPendingBindings() || this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is mapped, to setViewModel; other ids are rejected with false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((GatewayFirstStepViewModel) variable);
        return true;
    }

    @Override // com.talraren.p406.databinding.GatewayUpgradeFinalStepFragmentBinding
    public void setViewModel(GatewayFirstStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in the 12 mask, so the new model is read on the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1:
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 makes the whole binding dirty; other property ids leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String viewModelMessage;
        Drawable viewModelHintColor;
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during the pass schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GatewayFirstStepViewModel viewModel = this.mViewModel;
        // Getters are skipped if neither bit 4 nor bit 8 is set, or if the model is null. For
        // example, flags 1 & 12 = 0, so nothing is read.
        if ((dirtyFlags & 12) == 0 || viewModel == null) {
            viewModelMessage = null;
            viewModelHintColor = null;
        } else {
            viewModelHintColor = viewModel.getHintColor();
            viewModelMessage = viewModel.getMessage();
        }
        // When bit 4 or 8 is set, the views are written even if the values are null, which clears
        // the message background and text.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The nested bindings execute after receiving the model, so their views update in the same
        // pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.progressBar);
    }
}
