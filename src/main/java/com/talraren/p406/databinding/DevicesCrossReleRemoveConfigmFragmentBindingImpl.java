/*
 * Keeps the views of this confirmation screen in step with a
 * DevicesCrossReleRemoveConfirmViewModel and its two LiveData values. Setting the view model, a
 * LiveData emission or a change in an included binding each sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits and uses masks to redo only the work they
 * affect. That work covers the confirm button's enabled state, the message text and background,
 * and the view models of the included toolbar and progress layouts. After that, the included
 * bindings run their own pending work.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesCrossReleRemoveConfigmFragmentBindingImpl extends DevicesCrossReleRemoveConfigmFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 0 is the root ConstraintLayout, which includes
        // step_toolbar at slot 3 and step_progress_layout at slot 4. Slot 5 is found by the
        // blurView id, and slots 1 and 2 hold the message and the confirm button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 5);
    }

    public DevicesCrossReleRemoveConfigmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevicesCrossReleRemoveConfigmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: 0 and 1 are the included bindings, and 2 and 3 are the
        // coloredMessage and confirmEnabled LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.btnConfirm.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Marks each included binding as contained in this one, so a rebind it requests is passed
        // up to this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first full pass: invalidateAll overwrites the all-ones initial value of
        // mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask in executeBindings (0x3c, 0x30, 0x34 and 0x38), so all
                // values are reread. The included bindings are invalidated as well, so they
                // refresh in the same pass.
                mDirtyFlags = 0x20L;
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
        // Pending work in either included layout also counts as pending here, because their
        // bindings are executed from this one.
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
        // Only the view model's variable id is accepted. Any other id returns false, telling the
        // caller this layout does not use that variable.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside all three read masks. A new view model, even null, therefore
            // rereads the hint color and both LiveData and sets the included view models again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both included bindings, so they follow the same lifecycle as this
        // one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change dirtied this binding and a rebind is wanted. Unknown
        // local field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelColoredMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 sets a flag. Any other field id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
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
    private boolean onChangeViewModelColoredMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelColoredMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelConfirmEnabledGetValue = null;
        android.text.SpannableString viewModelColoredMessageGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmEnabled = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelColoredMessage = null;
        com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmViewModel viewModel = mViewModel;

        // 0x3c leaves out the included-binding bits 0x1 and 0x2. If only 0x1 is set, for example,
        // no view model values are read and only executeBindingsOn at the end runs.
        if ((dirtyFlags & 0x3cL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coloredMessage
                    viewModelColoredMessage = viewModel.getColoredMessage();
                }
                // Points local field 2 at the current LiveData, so the LiveData of a replaced view
                // model stops causing rebinds. With a null view model the registration is cleared
                // and the text becomes null.
                updateLiveDataRegistration(2, viewModelColoredMessage);


                if (viewModelColoredMessage != null) {
                    // read viewModel.coloredMessage.getValue()
                    viewModelColoredMessageGetValue = viewModelColoredMessage.getValue();
                }
            }


            // Example: a confirmEnabled emission sets 0x8. 0x8 & 0x38 is nonzero while 0x8 & 0x30
            // and 0x8 & 0x34 are zero, so only this block and the button update run.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmEnabled
                        viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                    }
                updateLiveDataRegistration(3, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        // read viewModel.confirmEnabled.getValue()
                        viewModelConfirmEnabledGetValue = viewModelConfirmEnabled.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null Boolean into false, so the button stays disabled while the
            // view model, its LiveData or the LiveData's value is null.
            this.btnConfirm.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmEnabledGetValue));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The included bindings get the same view model whenever it changes or a full
            // invalidation runs.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelColoredMessageGetValue);
        }
        // Runs the included bindings last, after their view models were set above, so they use the
        // new values in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.coloredMessage
        flag 3 (0x8L): viewModel.confirmEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
