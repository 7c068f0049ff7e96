/*
 * Concrete binding for device_options_cross_rele_fragment that keeps its views in step with a
 * DeviceOptionsCrossReleViewModel. Changes are recorded as bits in mDirtyFlags: setViewModel, the
 * included bindings' change callbacks and invalidateAll each set bits under the object's lock and
 * then request a rebind. executeBindings takes and clears the flags in one locked step, copies the
 * view model's hint drawable and message into the message view, forwards the view model to the
 * toolbar and progress-bar bindings, and runs their pending bindings. The two included bindings
 * share this binding's lifecycle owner and invalidation.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.crossrele.entry_point.DeviceOptionsCrossReleViewModel;

public class DeviceOptionsCrossReleFragmentBindingImpl extends DeviceOptionsCrossReleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots: 0 is the root container and 1 is the message. Slots 2 and 3
        // are the toolbar and progress-bar includes declared under slot 0, and slots 4 and 5 are
        // the two buttons, mapped by view id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_associate, 4);
        sViewsWithIds.put(R.id.btn_ignore, 5);
    }

    public DeviceOptionsCrossReleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 6 entries indexed by those
        // slots, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceOptionsCrossReleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is the progress-bar include and field 1 the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TalrarenButton) bindings[4]
            , (TalrarenButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (StepProgressLayoutBinding) bindings[3]
            , (StepToolbarBinding) bindings[2]
            );
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Registering the includes as contained bindings lets their changes arrive here through
        // onFieldChange.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts from a full-rebind state, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone is enough: executeBindings tests
                // the mask 0xc, which contains 0x8. The includes are invalidated separately on the
                // next lines.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings also runs
        // theirs.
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
        // 9 is the generated id of the viewModel variable
        if (9 == variableId) {
            setViewModel((DeviceOptionsCrossReleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceOptionsCrossReleViewModel ViewModel) {
        // The field is written first and the dirty bit is set under the lock. executeBindings
        // reads mViewModel only after taking the flags, so a pass triggered by this bit sees the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers that the view model changed, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so everything bound on this screen observes within one
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        // Unknown local field ids are ignored and report no change.
        return false;
    }
    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 fall outside the 0xc mask. A change inside an include
                    // therefore only schedules a pass that reruns the includes' bindings, without
                    // re-reading the view model.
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
            // Reading and zeroing the flags in one locked step means a setViewModel that lands
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceOptionsCrossReleViewModel viewModel = mViewModel;
        SpannableString viewModelMessage = null;
        Drawable viewModelHintColor = null;

        // The mask 0xc covers the viewModel bit 0x4 and the full-rebind bit 0x8. For example,
        // after invalidateAll the flags are 0x8, 0x8 & 0xc is non-zero, and both getters run.
        // After only a toolbar change the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null view model leaves both values null, which clears the background and text
                // below.
                if (viewModel != null) {
                    viewModelHintColor = viewModel.getHintColor();
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // The includes receive the same view model, possibly null, and their own bindings read
            // from it.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // These run after the setViewModel calls, so the includes bind with the value just passed.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // bits: 0x1 progressBar, 0x2 toolbar, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
