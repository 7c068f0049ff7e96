/*
 * Connects a VerifyWirelessNodeResultViewModel to the verify_result_wireless_node_fragment views.
 * setViewModel marks a dirty bit and requests a rebind. executeBindings later reads the model's
 * hint colour and message into the message view and passes the model on to the included toolbar
 * and progress bindings. The setters, the change callbacks and executeBindings share the dirty
 * bits in mDirtyFlags, and they read and write them under the binding's own lock. Each
 * executeBindings pass ends by flushing the pending work of both included layouts together with
 * this binding's.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultViewModel;

public class VerifyResultWirelessNodeFragmentBindingImpl extends VerifyResultWirelessNodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all: the root at slot 0 includes step_toolbar into slot 2 and
        // step_progress_layout into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // These views are found by id rather than by binding tag; they carry no expressions and
        // are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devices_list, 4);
        sViewsWithIds.put(R.id.fl_retry, 5);
        sViewsWithIds.put(R.id.btn_retry, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public VerifyResultWirelessNodeFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a seven-slot array, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerifyResultWirelessNodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the progress bar binding and slot 1
        // the toolbar binding, matching onFieldChange.
        super(bindingComponent, root, 2
            , (TalrarenButton) bindings[6]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[1]
            , (StepProgressLayoutBinding) bindings[3]
            , (StepToolbarBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Links the included bindings to this one so that their changes are reported back here.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already set every bit by the time this runs; invalidateAll
        // narrows mDirtyFlags to 0x8 so the first executeBindings reads the whole model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping earlier bits, since 0x8 alone already makes
                // executeBindings refresh every expression.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has bits set.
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
        // Only id 9, the same id that setViewModel announces, is recognised; any other id leaves
        // the binding untouched and returns false.
        if (9 == variableId) {
            setViewModel((VerifyWirelessNodeResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyWirelessNodeResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone makes executeBindings reread the model, because its test mask 0xc
            // covers both 0x4 and 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id tells which child reported; any id other than 0 or 1 is
                // ignored and returns false.
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a dirty bit; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString viewModelMessageGetValue = null;
        Drawable viewModelHintColorGetValue = null;
        VerifyWirelessNodeResultViewModel viewModel = mViewModel;

        // Example: after only setViewModel, dirtyFlags is 0x4 and 0x4 & 0xc is 0x4, so the model
        // is read. After only a toolbar change it is 0x2, the test gives 0, and only the child
        // bindings below run.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null model leaves both values null, so a null background and null text are
                // applied and null is passed to the children.
                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColorGetValue = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessageGetValue = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.message, viewModelHintColorGetValue);
            TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs toolbar first, then progress bar, so both included layouts pick up the model set
        // just above within this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressBar
        0x2L: toolbar
        0x4L: viewModel
        0x8L: invalidate all
    */
}
