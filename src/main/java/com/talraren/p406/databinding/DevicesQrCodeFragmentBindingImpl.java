/*
 * Connects the QR-code fragment layout to DevicesQrCodeViewModel through a long of dirty bits.
 * Setting the view model, a full invalidate, or a change reported by either nested binding sets a
 * bit and requests a rebind. executeBindings later reads and clears the bits under a lock, passes
 * the model to the toolbar and progress bindings, sets the text view's background from
 * getHintColor, then runs both nested bindings. The nested bindings are also invalidated, given
 * the lifecycle owner and checked for pending work together with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesQrCodeFragmentBindingImpl extends DevicesQrCodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the 9 passed to mapBindings; slot 0 (the root) includes the toolbar
        // at slot 2 and the progress layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views that have ids but no expressions go to slots 4 to 8. textView at slot 1 carries an
        // expression and is located through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 4);
        sViewsWithIds.put(R.id.btn_flash, 5);
        sViewsWithIds.put(R.id.txt_qrCode, 6);
        sViewsWithIds.put(R.id.linear_do_not_show_anymore, 7);
        sViewsWithIds.put(R.id.radio_button_environments_tutorial, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesQrCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a nine-element array indexed by the slot
        // numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DevicesQrCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: the two nested bindings, reported to onFieldChange as ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.view.SurfaceView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so that its changes come back through onFieldChange with
        // local id 0.
        setContainedBinding(this.progressBar);
        this.textView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last because invalidateAll touches toolbar and progressBar, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 is the full-rebind bit, and the 0xc mask in
                // executeBindings includes it, so the first pass passes the model on even if none
                // was ever set.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each nested binding's pending state.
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
        // 9 is the id of the viewModel variable; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model; property 9 listeners are notified before the rebind is
            // requested.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is progressBar and 1 is toolbar, matching dirty bits 0x1 and 0x2.
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xc mask tested in executeBindings, so this bit alone
                    // leads to a pass in which only executeBindingsOn runs the nested bindings.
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
            // Copying and clearing under the lock means bits set by another thread during the pass
            // trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.DevicesQrCodeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xc is 0x4 (view model) plus 0x8 (full invalidate). With a null model the hint color
        // stays null, and the background is then set to null.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                viewModelHintColor = viewModel.getHintColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, viewModelHintColor);
            this.toolbar.setViewModel(viewModel);
        }
        // The nested bindings run after they have received the model, so they bind it in this same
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
