/*
 * Connects the tutorial fragment layout to DevicesQrCodeTutorialViewModel, with a two-way link
 * between the CheckBox and the model's showTutorial LiveData. Setters, nested-binding changes and
 * LiveData updates set dirty bits and request a rebind. executeBindings reads and clears the bits,
 * watches the current showTutorial LiveData, checks or unchecks the box, passes the model to the
 * toolbar and progress bindings, and attaches the inverse listener on a full invalidate. When the
 * user toggles the box, the listener writes back to showTutorial, and that change returns through
 * the LiveData observer.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesQrCodeTutorialFragmentBindingImpl extends DevicesQrCodeTutorialFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching mapBindings; slot 0 includes the toolbar at 3 and progress at 4,
        // and the LinearLayout at slot 1 includes configure_key_box_unique at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {3, 4},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sIncludes.setIncludes(1, 
            new String[] {"configure_key_box_unique"},
            new int[] {5},
            new int[] {R.layout.configure_key_box_unique});
        // Only tutorialMessage and the do-not-show row are mapped by id; the CheckBox at slot 2
        // has an expression and is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_message, 6);
        sViewsWithIds.put(R.id.linear_do_not_show_anymore, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener radioButtonEnvironmentsTutorialandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the box's checked state into showTutorial. If either the model or showTutorial is
        // null, the user's change is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.showTutorial
            boolean radioButtonEnvironmentsTutorialIsChecked = radioButtonEnvironmentsTutorial.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showTutorial
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTutorial = null;
            // viewModel.showTutorial != null
            boolean viewModelShowTutorialJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.devices.DevicesQrCodeTutorialViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShowTutorial = viewModel.showTutorial;

                viewModelShowTutorialJavaLangObjectNull = (viewModelShowTutorial) != (null);
                if (viewModelShowTutorialJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. The new value comes
                    // back through the observer on local field 2. setChecked then sees the box
                    // already matches and leaves it alone, so the update does not loop.
                    viewModelShowTutorial.setValue(((boolean) (radioButtonEnvironmentsTutorialIsChecked)));
                }
            }
        }
    };

    public DevicesQrCodeTutorialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DevicesQrCodeTutorialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: toolbar 0, progress 1, showTutorial 2, configureKeyBoxUniqueLayout 3,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.configureKeyBoxUniqueLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progress);
        this.radioButtonEnvironmentsTutorial.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after every field is assigned because invalidateAll reaches all three nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it falls inside every mask tested in
                // executeBindings, so the first pass sets the checked state, passes the model and
                // installs the listener.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progress.invalidateAll();
        configureKeyBoxUniqueLayout.invalidateAll();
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
        if (configureKeyBoxUniqueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id; other ids return false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesQrCodeTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesQrCodeTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new model, which makes executeBindings fetch its showTutorial again
            // and re-register the observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
        configureKeyBoxUniqueLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                // Case 2 is the showTutorial LiveData registered in executeBindings; its bit 0x4
                // re-reads the value without passing the model to the nested bindings again.
                return onChangeViewModelShowTutorial((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeConfigureKeyBoxUniqueLayout((com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding) object, fieldId);
        }
        return false;
    }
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
        // Only fieldId 0 counts as a change; other ids return false and leave the bits as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigureKeyBoxUniqueLayout(com.talraren.p406.databinding.ConfigureKeyBoxUniqueBinding ConfigureKeyBoxUniqueLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in none of the masks in executeBindings, so it only leads to a
                    // pass in which executeBindingsOn runs the nested bindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowTutorialGetValue = false;
        java.lang.Boolean viewModelShowTutorialGetValueJavaLangObjectNull = null;
        com.talraren.p406.wizard.devices.DevicesQrCodeTutorialViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTutorial = null;

        // 0x34 is 0x4 (showTutorial changed) plus 0x10 (new model) plus 0x20 (full invalidate).
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showTutorial
                    viewModelShowTutorial = viewModel.showTutorial;
                }
                // Moves the observer for local field 2 onto the current LiveData. A null value
                // drops the previous observer, so an old model's LiveData no longer triggers
                // passes. LiveData is only observed once a lifecycle owner is set.
                updateLiveDataRegistration(2, viewModelShowTutorial);


                if (viewModelShowTutorial != null) {
                    // read viewModel.showTutorial.getValue()
                    viewModelShowTutorialGetValueJavaLangObjectNull = viewModelShowTutorial.getValue();
                }


                // read safeUnbox(viewModel.showTutorial.getValue())
                viewModelShowTutorialGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTutorialGetValueJavaLangObjectNull);
        }
        // 0x30 is a new model or a full invalidate; a showTutorial change alone does not pass the
        // model on again.
        if ((dirtyFlags & 0x30L) != 0) {

            this.progress.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButtonEnvironmentsTutorial, viewModelShowTutorialGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate, so the inverse listener is attached once and not on
            // every value change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButtonEnvironmentsTutorial, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonEnvironmentsTutorialandroidCheckedAttrChanged);
        }
        // Nested bindings run after they have received the model, in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progress);
        executeBindingsOn(configureKeyBoxUniqueLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progress
        flag 2 (0x4L): viewModel.showTutorial
        flag 3 (0x8L): configureKeyBoxUniqueLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
