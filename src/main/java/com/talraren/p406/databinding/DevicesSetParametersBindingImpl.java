/*
 * Keeps a ConstraintLayout-rooted screen in step with a DevicesSetParametersViewModel. A Lottie
 * progress animation follows the progress LiveData and a text view follows txtProgress. A message
 * view takes the message text and hint background, and the included toolbar and step-progress
 * bindings receive the same view model. All pending work is tracked in one long of dirty bits
 * guarded by synchronized(this): setViewModel, invalidateAll and the LiveData callbacks only set
 * bits and request a rebind. executeBindings then takes and clears the bits in one locked step,
 * rewrites only the views whose masks match, and finally runs the included bindings.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesSetParametersBindingImpl extends DevicesSetParametersBinding {

    /**
     * Slot 0, the root, hosts step_toolbar in bindings slot 4 and step_progress_layout in slot 5.
     * The size 7 equals the slot count handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"step_toolbar", "step_progress_layout"},
                new int[] {4, 5},
                new int[] {R.layout.step_toolbar,
                        R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // txtMessage has an id but no expression, so it gets slot 6 only so the constructor can
        // pass it to the superclass.
        sViewsWithIds.put(R.id.txtMessage, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesSetParametersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-slot array, laid out by sIncludes
        // and sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DevicesSetParametersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3 in onFieldChange. The slots
        // passed are 2 animation, 1 message, 5 progress binding, 4 toolbar, 6 txtMessage and 3
        // txtProgress.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Views carrying expressions have their tag reset once mapped; the root gets its tag from
        // setRootTag instead.
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules the first
        // executeBindings over all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests (0x31, 0x30, 0x38), so
                // this single bit rewrites all views, and plain assignment is enough.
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
        // 9 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, and a value of another type fails at
        // the cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesSetParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesSetParametersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three masks, so a new view model, or null, refreshes every derived
            // view and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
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
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit; other property ids are
        // ignored. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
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
        // Copying and clearing in one locked step means a change arriving mid-pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelTxtProgressGetValue = null;
        com.talraren.p406.wizard.devices.DevicesSetParametersViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        java.lang.String viewModelMessage = null;

        // 0x31 covers progress (0x1), viewModel (0x10) and full refresh (0x20). If only the
        // progress LiveData emits, dirtyFlags is 0x1: this block runs and the 0x30 and 0x38 blocks
        // are skipped.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Points observer slot 0 at the current LiveData, or clears it when the view model
                // is null, so a replaced view model's LiveData stops driving the animation.
                updateLiveDataRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
        }
        // hintColor and message come from plain getters that are not observed, so they change on
        // screen only on setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.txtProgress
                    viewModelTxtProgress = viewModel.getTxtProgress();
                }
                updateLiveDataRegistration(3, viewModelTxtProgress);


                if (viewModelTxtProgress != null) {
                    // read viewModel.txtProgress.getValue()
                    viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // The included bindings get the view model only under the 0x30 mask, not on LiveData
            // emissions.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // Included bindings run after this pass so they bind with the view model pushed just
        // above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.txtProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
