/*
 * Connects the gateway Wi-Fi verification views to their view model: the constructor maps the
 * inflated views into a nine-slot array, changes are tracked as bits in mDirtyFlags, and
 * executeBindings reads only the view model values whose bits are set and pushes them into the
 * views. The LiveData fields progress and txtProgress are observed as local fields 0 and 3, the
 * included progress-bar and toolbar bindings as fields 1 and 2, and each change ORs its bit in.
 * invalidateAll, setViewModel and those callbacks all request a rebind, after which the included
 * bindings are executed too.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionViewModel;

public class GatewayWifiVerifyConnectionFragmentBindingImpl extends GatewayWifiVerifyConnectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, as the constructor's casts show: 0 root FrameLayout, 1 inner
        // ConstraintLayout, 2 message, 3 animationView, 4 txtProgress, 5 messageStatus, 6 toolbar,
        // 7 progressBar, 8 layout_animation.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside the view at slot 1; step_toolbar is stored in slot 6 and
        // step_progress_layout in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // layout_animation is found by id and stored at slot 8; views without an entry here are
        // located through binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.layout_animation, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public GatewayWifiVerifyConnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GatewayWifiVerifyConnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the ids 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        this.messageStatus.setTag(null);
        // Registering the included bindings lets their changes reach onFieldChange through ids 1
        // and 2.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show view model values without the caller
        // invalidating anything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone suffices because every mask tested in
                // executeBindings (0x39, 0x30, 0x31, 0x38) contains it, so every branch runs.
                mDirtyFlags = 0x20L;
        }
        // Nested bindings are invalidated too, so a full refresh also covers the included layouts.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each included binding, so pending work in a
        // nested layout also counts.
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
        // Variable id 9 is the view model; any other id returns false so the caller knows nothing
        // was set.
        if (9 == variableId) {
            setViewModel((GatewayWifiVerifyConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GatewayWifiVerifyConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is present in every mask in executeBindings, so a new view model rereads
            // every value and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the included bindings so that their LiveData
        // observers follow the same owner as this one.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its dirty bit: 0 progress, 1 progress bar, 2 toolbar, 3
        // txtProgress; unknown ids return false.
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
        // Only fieldId 0, a change of the whole object, marks the bit and returns true; other
        // field ids return false and request no rebind.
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
        // Copies the flags and resets them under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageStatus = null;
        java.lang.String viewModelMessage = null;
        java.lang.Integer viewModelProgressGetValue = null;
        com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        java.lang.String viewModelTxtProgressGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;

        // 0x39 combines progress (0x1), txtProgress (0x8), view model (0x10) and full invalidate
        // (0x20); a toolbar or progress-bar change alone skips every read.
        if ((dirtyFlags & 0x39L) != 0) {


            // Hint color, message and messageStatus are plain getters with no observer, so they
            // are reread only when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.getMessageStatus()
                    viewModelMessageStatus = viewModel.getMessageStatus();
                }
            }


                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getProgress()
                            viewModelProgress = viewModel.getProgress();
                        }
                    // Moves the observer in slot 0 to the current LiveData, dropping the one held
                    // on the previous view model's; a null view model leaves slot 0 with nothing
                    // observed.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // With a null view model or LiveData the value stays null and is still passed
                    // to the animation adapter.
                    if (viewModelProgress != null) {
                        // read viewModel.getProgress().getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTxtProgress()
                            viewModelTxtProgress = viewModel.getTxtProgress();
                        }
                    // Slot 3 holds the observer for txtProgress, kept apart from slot 0 so the two
                    // LiveData fields mark different bits.
                    updateLiveDataRegistration(3, viewModelTxtProgress);


                    if (viewModelTxtProgress != null) {
                        // read viewModel.getTxtProgress().getValue()
                        viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                    }
                }
        }
        // Example: progress emits a new value, onChangeViewModelProgress sets 0x1, and this pass
        // updates only the animation plus the nested bindings; the text views are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.animationView, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageStatus, viewModelMessageStatus);
            // The included layouts receive the same view model, so replacing it here also rebinds
            // the toolbar and progress bar.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // Runs the included bindings after this one so their pending changes flush in the same
        // pass.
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
