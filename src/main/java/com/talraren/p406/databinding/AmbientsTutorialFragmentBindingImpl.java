/*
 * Binds the ambients tutorial layout to an AmbientsTutorialViewModel in both directions.
 * executeBindings copies viewModel.showTutorial into the check state of
 * radioButtonEnvironmentsTutorial and passes the view model to the included toolbar and progress
 * bindings. An inverse listener writes the user's check changes back into showTutorial.
 * setViewModel, invalidateAll and LiveData notifications routed through onFieldChange each set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * the object lock and refreshes only the views whose masks they hit.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class AmbientsTutorialFragmentBindingImpl extends AmbientsTutorialFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: index 0 is the root ConstraintLayout, 1 the checkbox, 2 and 3 the
        // included toolbar and progress layouts declared on the root, and 4 and 5 the views mapped
        // by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {2, 3},
            new int[] { com.talraren.p406.R.layout.step_toolbar,
                            com.talraren.p406.R.layout.step_progress_layout});
        // Maps the tutorial message and the do-not-show-anymore row by resource ID to slots 4 and
        // 5, so mapBindings places them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.tutorial_message, 4);
        sViewsWithIds.put(com.talraren.p406.R.id.linear_do_not_show_anymore, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener radioButtonEnvironmentsTutorialandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires through the listener installed in executeBindings whenever the checkbox's checked
        // state changes. The new state is written to showTutorial only when both the view model
        // and that LiveData are non-null; otherwise the change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.showTutorial.getValue()
            //         is viewModel.showTutorial.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = radioButtonEnvironmentsTutorial.isChecked();
            // localize variables for thread safety
            // viewModel.showTutorial.setValue((radioButtonEnvironmentsTutorialisChecked)
            com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel viewModel = mViewModel;
            // viewModel.showTutorial
            androidx.lifecycle.MutableLiveData<Boolean> viewModelShowTutorial = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showTutorial != null
            boolean viewModelShowTutorialJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShowTutorial = viewModel.showTutorial;

                viewModelShowTutorialJavaLangObjectNull = (viewModelShowTutorial) != (null);
                if (viewModelShowTutorialJavaLangObjectNull) {




                    // This notifies the observer registered under local field 2, which marks 0x4
                    // and rebinds; CompoundButtonBindingAdapter.setChecked then finds the state
                    // unchanged, so the write does not loop.
                    viewModelShowTutorial.setValue((callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending-update bits, laid out in the flag mapping at the end of the class. The field starts
     * with every bit set and is reset to 0x10 by invalidateAll in the constructor. It is read and
     * written only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public AmbientsTutorialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AmbientsTutorialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the toolbar binding, 1 the progress binding and 2
        // viewModel.showTutorial, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags that were used to locate the views during mapBindings.
        this.mboundView0.setTag(null);
        // Registers the included bindings as children, so this binding's rebinds and lifecycle
        // reach them.
        setContainedBinding(this.progress);
        this.radioButtonEnvironmentsTutorial.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind, which sets flag 0x10 and so installs the checkbox
        // listener once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial bit set. Because both masks
                // 0x1c and 0x18 contain 0x10, a full invalidate still refreshes every view.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own flags, so each one must be invalidated separately.
        toolbar.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 9 is handled; any other ID returns false and changes nothing. The cast
        // throws if the object is not an AmbientsTutorialViewModel.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 makes the next pass re-read showTutorial, move its observer, and hand the
            // new view model to both included bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers registered through updateLiveDataRegistration follow this owner, and
        // the includes get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed source reports a change. Each known ID sets its bit and returns
        // true, which schedules a rebind; an unknown ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowTutorial((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper marks its bit only for fieldId 0 and otherwise reports no change. Bits 0x1 and
     * 0x2 are tested by no mask in executeBindings, which runs both includes on every pass anyway.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeProgress(com.talraren.p406.databinding.StepProgressLayoutBinding Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelShowTutorial(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are snapshotted and cleared under the lock, so changes arriving while
        // the views update set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowTutorialGetValue = false;
        // localize variables for thread safety
        // viewModel.showTutorial
        androidx.lifecycle.MutableLiveData<Boolean> viewModelShowTutorial = null;
        // viewModel
        com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel viewModel = mViewModel;
        // viewModel.showTutorial.getValue()
        java.lang.Boolean viewModelShowTutorialGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // 0x1c = showTutorial (0x4) | viewModel (0x8) | initial (0x10). For example, a new view
        // model sets 0x8; 0x8 & 0x1c != 0, so showTutorial is read again.
        if ((dirtyFlags & 0x1cL) != 0) {

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.showTutorial
                viewModelShowTutorial = viewModel.showTutorial;
            }

            // Moves the observer for local field 2 to the current LiveData; with a null view model
            // this passes null and stops observing the previous one.
            updateLiveDataRegistration(2, viewModelShowTutorial);


            if (viewModelShowTutorial != null) {
                // read viewModel.showTutorial.getValue()
                viewModelShowTutorialGetValue = viewModelShowTutorial.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTutorial.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowTutorialGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTutorialGetValue);
        }
        // 0x18 = viewModel | initial. The includes get the view model only when it is replaced or
        // on a full invalidate; a showTutorial change alone (0x4) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

            this.progress.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButtonEnvironmentsTutorial, androidxDatabindingViewDataBindingSafeUnboxViewModelShowTutorialGetValue);
        }
        // The inverse listener is attached only on the initial pass (0x10), not on later rebinds.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButtonEnvironmentsTutorial, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonEnvironmentsTutorialandroidCheckedAttrChanged);
        }
        // Included bindings run their own pending work after this binding's views on every pass,
        // whatever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progress);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progress
        flag 2 (0x4L): viewModel.showTutorial
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag mapping end*/
}
