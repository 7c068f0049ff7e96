/*
 * Binds the add-accessories layout to a Devices501AddAccessoriesViewModel and keeps its views in
 * step with it. Changes become bits in mDirtyFlags: setViewModel sets 0x10, the callbacks routed
 * through onFieldChange set 0x1 to 0x8, and invalidateAll resets the flags to 0x20.
 * executeBindings takes and clears the flags and recomputes only the groups those bits reach.
 * isModify shows the blur view, makes the container background transparent and hides the command
 * FrameLayout, while hasCommandWired disables the wired-command button. The message, the hint
 * colour and the view model for both included child bindings are refreshed only when the view
 * model is replaced or everything is invalidated.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talraren.p406.R;

public class Devices501AddAccessoriesFragmentBindingImpl extends Devices501AddAccessoriesFragmentBinding  {

    /**
     * Shared by every instance: records that the root container in slot 0 holds the toolbar and
     * progress includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id-only views, the wired-command layout and the end button, to slots 7 and 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 9 slots; the toolbar include lands in slot 5 and the progress
        // include in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_command_wired, 7);
        sViewsWithIds.put(R.id.btn_command_end, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public Devices501AddAccessoriesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array from root's view tree, and the private constructor
        // casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Devices501AddAccessoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[1]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // Clearing each tag drops the marker that mapBindings used to find the view; views in
        // slots 7 and 8 are not written by this class.
        this.blurview.setTag(null);
        this.btnCommandWired.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Makes this binding the container of each included binding, so that a child change leads
        // back here.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x20 lies inside every mask in executeBindings
            // (0x3c, 0x30, 0x38, 0x34), so the next pass writes every bound view.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; the children are asked only if this binding
        // itself is clean.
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
        // Id 9 is the only variable accepted here, the one setViewModel notifies. Any other id
        // returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask in executeBindings, so setting a view model, even null,
            // refreshes all bound views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the children's LiveData observers also become active.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The numbering differs from the list screen: the children take slots 0 and 1 and the
        // LiveData fields take slots 2 and 3. These must match the updateLiveDataRegistration
        // calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsModify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasCommandWired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // 0x1 and 0x2, from the children, match no value mask; they only lead to a pass in which
        // the children are executed.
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
    private boolean onChangeViewModelIsModify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModify, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCommandWired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasCommandWired, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so changes that arrive while binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesViewModel viewModel = mViewModel;
        int blurviewVisibility = 0;
        int commandLayoutVisibility = 0;
        android.text.SpannableString viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        boolean commandWiredEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasCommandWired = null;
        boolean viewModelHasCommandWiredGetValueViewDataBindingSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModify = null;
        int backgroundColor = 0;
        java.lang.Boolean viewModelHasCommandWiredGetValue = null;
        java.lang.Boolean viewModelIsModifyGetValue = null;
        boolean viewModelIsModifyGetValueViewDataBindingSafeUnbox = false;

        // 0x3c is the union of the value groups below; a pass with only child bits (0x1 or 0x2)
        // skips every read.
        if ((dirtyFlags & 0x3cL) != 0) {



                // Plain getters, not LiveData: later changes to message or hint colour inside the
                // view model reach the views only when setViewModel or invalidateAll is called
                // again.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMessage()
                            viewModelMessage = viewModel.getMessage();
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                }
                // Triggered by 0x8, 0x10 or 0x20. Example: a null view model gives null, which
                // unboxes to false, so the wired button is enabled.
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getHasCommandWired()
                            viewModelHasCommandWired = viewModel.getHasCommandWired();
                        }
                    // Slot 3 must match case 3 in onFieldChange so that hasCommandWired changes
                    // set 0x8.
                    updateLiveDataRegistration(3, viewModelHasCommandWired);


                    if (viewModelHasCommandWired != null) {
                        // read viewModel.getHasCommandWired().getValue()
                        viewModelHasCommandWiredGetValue = viewModelHasCommandWired.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.getHasCommandWired().getValue())
                    viewModelHasCommandWiredGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCommandWiredGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelHasCommandWiredGetValueViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read !ViewDataBinding.safeUnbox(viewModel.getHasCommandWired().getValue())
                        commandWiredEnabled = (viewModelHasCommandWiredGetValueViewDataBindingSafeUnbox) ? false : true;
                }
                // Triggered by 0x4, 0x10 or 0x20. With isModify true, the blur view is VISIBLE,
                // the background is transparent and the command layout is GONE. False or null
                // gives the reverse with colorPrimary.
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isModify()
                            viewModelIsModify = viewModel.isModify();
                        }
                    // Re-subscribes slot 2 to the current isModify LiveData; with no view model
                    // nothing is observed.
                    updateLiveDataRegistration(2, viewModelIsModify);


                    if (viewModelIsModify != null) {
                        // read viewModel.isModify().getValue()
                        viewModelIsModifyGetValue = viewModelIsModify.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isModify().getValue())
                    viewModelIsModifyGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyGetValue);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsModifyGetValueViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewModel.isModify().getValue()) ? View.VISIBLE : View.GONE
                        blurviewVisibility = (viewModelIsModifyGetValueViewDataBindingSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read getColorFromResource(mainContainer, ViewDataBinding.safeUnbox(viewModel.isModify().getValue()) ? @android:color/transparent : @color/colorPrimary)
                        backgroundColor = getColorFromResource(mainContainer, ((viewModelIsModifyGetValueViewDataBindingSafeUnbox) ? (android.R.color.transparent) : (R.color.colorPrimary)));
                        // read ViewDataBinding.safeUnbox(viewModel.isModify().getValue()) ? View.GONE : View.VISIBLE
                        commandLayoutVisibility = (viewModelIsModifyGetValueViewDataBindingSafeUnbox) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // The write masks equal the read masks, so each view is written only with a value computed
        // in the same pass. Example: flags 0x4 update only the blur view, the background and the
        // command layout.
        if ((dirtyFlags & 0x34L) != 0) {

            this.blurview.setVisibility(blurviewVisibility);
            ViewBindingAdapter.setBackground(this.mainContainer, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView4.setVisibility(commandLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Inverted flag: the button is enabled only while hasCommandWired is false or null.
            this.btnCommandWired.setEnabled(commandWiredEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Both children bind to the same view model as this screen.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Children run on every pass after this binding's own writes.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
