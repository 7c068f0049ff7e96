/*
 * Keeps the assign-name scene screen in sync with its view model. A bitmask of dirty flags records
 * which inputs changed, and executeBindings writes only the views those flags touch. The scene
 * name flows both ways: from the model's observable into the edit text, and back through an
 * inverse listener on each edit. A blur value shows or hides an overlay and drives the Lottie
 * animation, and a hint drawable becomes the message background. The two included step bindings
 * receive the same view model and are bound after this one; the lifecycle owner is passed on to
 * them as well.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class Devices501AssignNameSceneFragmentBindingImpl extends Devices501AssignNameSceneFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, 0 through 10, hold every view that mapBindings resolves, and the private
        // constructor casts them by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the view at slot 1, the two included layouts land in slots 6 and 7 and become the
        // toolbar and progressBar child bindings.
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Views located by id rather than by binding tag take slots 8 to 10, matching the
        // blurview, etError and blur fields.
        sViewsWithIds = new SparseIntArray();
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
    private InverseBindingListener etScenarioDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit to etScenarioDeviceName once executeBindings has attached it as a text
        // watcher, and copies the current text into the model's scene name observable.
        @Override
        public void onChange() {
            // Inverse of viewModel.sceneName
            String viewModelSceneNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etScenarioDeviceName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSceneName()
            com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelSceneName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            // viewModel != null ? viewModel.getSceneName() : null
            viewModelSceneName = ((viewModelJavaLangObjectNull) ? (mViewModel.getSceneName()) : (null));



            // If the view model or its scene name observable is null, the typed text is dropped
            // and nothing is stored.
            if (viewModelSceneName != null) {
                // read viewModel.getSceneName() != null ? viewModel.getSceneName().setValue(((java.lang.String) callbackArg_0)) : null
                viewModelSceneName.setValue(((java.lang.String)viewModelSceneNameGet));
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Each bit marks
     * one input as stale, per the flag map at the end of the class. Setters and change callbacks
     * write it under this object's lock, and executeBindings reads and clears it under the same
     * lock.
     */
    private long mDirtyFlags = -1L;

    public Devices501AssignNameSceneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Devices501AssignNameSceneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: slot 0 is progressBar, 1 the scene name observable, 2
        // toolbar and 3 the blur observable, matching the cases in onFieldChange.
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
        // The layout tags were only needed to locate these views, so they are cleared once the
        // views are captured.
        this.animationView.setTag(null);
        this.etScenarioDeviceName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Registers the included bindings as children, so a rebind requested by either child goes
        // through this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything stale, so the first pass after construction refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough, because every mask executeBindings tests (0x3a, 0x32,
                // 0x38, 0x20, 0x30) contains it. A full invalidation therefore refreshes all views
                // and reattaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding or either included binding still has unapplied
     * changes.
     */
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
        // Only id 9 is accepted; any other id returns false, so the caller knows this layout has
        // no such variable.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AssignNameSceneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AssignNameSceneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as replaced, which makes executeBindings re-read every
            // property and re-register both observables against the new model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Passed on to both included bindings, so their observed values follow the same owner.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source changes. localFieldId is the slot given to
     * updateLiveDataRegistration or a contained binding, and a true result means a dirty bit was
     * set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSceneName((com.talraren.p406.utils.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 sets the bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so the next pass re-reads the scene name and rewrites the edit text without
     * touching the blur or hint views.
     */
    private boolean onChangeViewModelSceneName(com.talraren.p406.utils.SingleLiveEvent<java.lang.String> ViewModelSceneName, int fieldId) {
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
    /**
     * Sets 0x8, which only the blur branch of executeBindings tests.
     */
    private boolean onChangeViewModelVisBlur(com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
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
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and get a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AssignNameSceneViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisBlurGet = null;
        com.talraren.p406.utils.SingleLiveEvent<java.lang.String> viewModelSceneName = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        int visibilityViewModelVisBlurMboundView4AndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSceneNameGet = null;
        com.talraren.p406.utils.SingleLiveEvent<java.lang.Boolean> viewModelVisBlur = null;
        boolean viewModelVisBlurGetJavaLangBooleanSafeUnbox = false;

        // The outer mask also covers the scene name and blur bits, but the hint drawable is read
        // only when the model changed or everything was invalidated (0x30).
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
        }
        // Example: a scene name change leaves only 0x2 set. 0x2 & 0x32 is nonzero, so this branch
        // runs, while 0x2 & 0x30 and 0x2 & 0x38 are zero and skip the hint and blur work.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSceneName()
                    viewModelSceneName = viewModel.getSceneName();
                }
                // Points the slot-1 observer at the current observable; with null it stops
                // observing.
                updateLiveDataRegistration(1, viewModelSceneName);

                if (viewModelSceneName != null) {
                    // read viewModel.getSceneName().getValue()
                    viewModelSceneNameGet = viewModelSceneName.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getVisBlur()
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                updateLiveDataRegistration(3, viewModelVisBlur);

                if (viewModelVisBlur != null) {
                    // read viewModel.getVisBlur().getValue()
                    viewModelVisBlurGet = viewModelVisBlur.getValue();
                }


                // read safeUnbox(viewModel.getVisBlur().getValue())
                viewModelVisBlurGetJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGet);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelVisBlurGetJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.getVisBlur().getValue() ? View.VISIBLE : View.GONE
                visibilityViewModelVisBlurMboundView4AndroidViewViewGONEViewVISIBLE = ((viewModelVisBlurGetJavaLangBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null or false blur value unboxes to false and hides the overlay with GONE, while the
        // animation adapter receives the raw Boolean, which may be null.
        if ((dirtyFlags & 0x38L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGet);
            this.mboundView4.setVisibility(visibilityViewModelVisBlurMboundView4AndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for a scene name change or a new model, and passes null through when there is
            // no model or observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScenarioDeviceName, viewModelSceneNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, since the listener instance never changes; it
            // sends each edit back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etScenarioDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etScenarioDeviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
                // The included bindings get the model only when it is replaced or everything is
                // invalidated.
                this.progressBar.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        // The children are bound after this binding's own views, in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.sceneName
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur ? View.VISIBLE : View.GONE
    flag mapping end*/
}
