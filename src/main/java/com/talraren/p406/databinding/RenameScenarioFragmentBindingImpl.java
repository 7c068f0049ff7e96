/*
 * Connects the rename-scenario layout to a RenameScenarioViewModel, using two-way binding for the
 * name field. A pass reads the hint drawable into the message background, scenarioName into the
 * edit text, and visBlur into a Lottie call and a RelativeLayout's visibility, then hands the view
 * model to the toolbar and progress children. Edits typed into the field flow back through the
 * inverse listener into scenarioName. Setters, observed LiveData and children set bits in
 * mDirtyFlags, and each UI update in executeBindings runs only when its own mask of bits is dirty.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class RenameScenarioFragmentBindingImpl extends RenameScenarioFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. The include at root index 1 (the ConstraintLayout kept as
        // mboundView1) puts the toolbar binding in slot 6 and the progress binding in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Views found by id take slots 8 to 10. Slots 0 to 5 are tagged views, whose tags the
        // constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 8);
        sViewsWithIds.put(R.id.et_error, 9);
        sViewsWithIds.put(R.id.blur, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etScenarioDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text's content changes, once executeBindings has installed the text
        // watcher. It writes the current text into scenarioName. If the view model or scenarioName
        // is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.scenarioName.getValue()
            //         is viewModel.scenarioName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etScenarioDeviceName);
            // localize variables for thread safety
            // viewModel
            com.talraren.p406.wizard.devices.RenameScenarioViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.scenarioName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScenarioName = null;
            // viewModel.scenarioName != null
            boolean viewModelScenarioNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelScenarioName = viewModel.scenarioName;

                viewModelScenarioNameJavaLangObjectNull = (viewModelScenarioName) != (null);
                if (viewModelScenarioNameJavaLangObjectNull) {

                    // This feeds the observer registered for slot 2, which leads to
                    // onChangeViewModelScenarioName setting bit 0x4.
                    viewModelScenarioName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public RenameScenarioFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RenameScenarioFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are progressBar (0), toolbar (1), viewModel.scenarioName (2) and
        // viewModel.visBlur (3).
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        this.animationView.setTag(null);
        this.etScenarioDeviceName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Registers the children so their changes reach onFieldChange cases 0 and 1.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It falls in every mask tested in executeBindings
                // (0x30, 0x34, 0x38 and 0x20); for example, 0x20 & 0x38 = 0x20. It is also the
                // only bit that installs the text watcher.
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
        // Id 9 is the only variable accepted; any other id returns false with no effect.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.RenameScenarioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.RenameScenarioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside 0x30, 0x34 and 0x38, so a new view model re-reads the hint,
            // scenarioName and visBlur, and re-registers both LiveData slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                // Slots 2 and 3 are LiveData objects that executeBindings registers through
                // updateLiveDataRegistration. When their value changes, they arrive here.
                return onChangeViewModelScenarioName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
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
    private boolean onChangeViewModelScenarioName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScenarioName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is inside the 0x34 mask only, so a name change re-reads and sets the
                    // text but leaves the hint and the blur untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is inside the 0x38 mask only, so a visBlur change updates just the
                    // animation and the visibility.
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
            // The snapshot is cleared under the lock, so changes made during this pass mark the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        int viewModelVisBlurViewVisibleViewGone = 0;
        java.lang.String viewModelScenarioNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScenarioName = null;
        com.talraren.p406.wizard.devices.RenameScenarioViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = false;

        // 0x30 combines the view-model bit 0x10 with the full-refresh bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scenarioName
                    viewModelScenarioName = viewModel.scenarioName;
                }
                // Re-points slot 2 at the current LiveData, or clears it when that is null.
                // Changes then reach onFieldChange case 2, and a replaced view model's old
                // LiveData stops driving this binding.
                updateLiveDataRegistration(2, viewModelScenarioName);

                if (viewModelScenarioName != null) {
                    // read viewModel.scenarioName.getValue()
                    viewModelScenarioNameGetValue = viewModelScenarioName.getValue();
                }
        }
        // 0x38 combines visBlur 0x8, view model 0x10 and full refresh 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                updateLiveDataRegistration(3, viewModelVisBlur);

                // If visBlur or its value is null, safeUnbox yields false, so the visibility below
                // becomes GONE.
                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x38L) != 0) {

                // This call receives the raw Boolean, which may be null, while the visibility line
                // uses the unboxed value.
                com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScenarioDeviceName, viewModelScenarioNameGetValue);
        }
        // Only a full refresh (0x20) installs the watcher, so it is set up on the first pass after
        // construction and not again on every name change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The before, on and after callbacks are null, so typing only calls the inverse
            // listener's onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etScenarioDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etScenarioDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Both included layouts receive the same view model whenever the view model or a full
            // refresh is dirty.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children run last, after their variables were set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.scenarioName
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE == false
        flag 7 (0x80L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
