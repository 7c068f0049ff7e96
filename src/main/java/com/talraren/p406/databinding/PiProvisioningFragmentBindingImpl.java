/*
 * Binds the Pi provisioning screen to a PiAssociationViewModel. The constructor maps the inflated
 * layout's views into a ten-slot array, hands them to the base class and marks everything dirty.
 * Setters and change callbacks OR bits into mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later copies and clears those bits and pushes only the affected values
 * to the views. The model's visBlur LiveData drives the Lottie animation and one container's
 * visibility, hintColor and message drive the message text view, and the included toolbar and
 * progress-bar bindings receive the same model, lifecycle owner and invalidation.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class PiProvisioningFragmentBindingImpl extends PiProvisioningFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover every view the binding tracks; the layout at slot 1 hosts the two
        // included layouts, whose bindings land in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Views found by id go to slots 7, 8 and 9, which the constructor passes on as an
        // AppCompatImageView, a LottieAnimationView and a RealtimeBlurView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_device, 7);
        sViewsWithIds.put(R.id.circularProgressbar, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public PiProvisioningFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PiProvisioningFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: progressBar (0), toolbar (1) and
        // viewModel.visBlur (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // Once stored, views located through binding tags have those tags cleared; animationView
        // and message are the base-class fields taken from slots 4 and 2.
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        // Registering the included bindings as children lets this binding drive them through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with every value dirty so the first pass binds all views; this replaces the
        // all-ones initial flag value with the single 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1e, 0x1c, 0x18), so one
                // pass refreshes all bound values.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either included binding has unapplied changes.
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
        // Only variable id 9 is accepted, the same id notified by setViewModel; any other id
        // returns false without changing state.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside all three masks in executeBindings, so a new model refreshes the
            // blur state, hint background, message text and the child bindings.
            mDirtyFlags |= 0x8L;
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

    /**
     * Routes a change in an observed local field to the handler that sets its dirty bit; returning
     * true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags as
     * they are.
     */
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
    /**
     * Bit 0x4 lies only in masks 0x1e and 0x1c, so a visBlur change reruns the animation and
     * container visibility but leaves the message untouched.
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        int viewModelGetVisAnimation = 0;
        java.lang.String viewModelMessage = null;
        boolean viewModelVisBlurGetValue = false;
        java.lang.Boolean viewModelVisBlurValue = null;

        // 0x1e covers the toolbar, visBlur, view model and full-refresh bits; with only 0x1 or 0x2
        // set, neither inner block runs and the pass reduces to rebinding the children.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Registering on every pass keeps field 2 pointed at the current model's
                    // LiveData; with a null model, null is registered and no LiveData drives the
                    // field.
                    updateLiveDataRegistration(2, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurValue = viewModelVisBlur.getValue();
                    }


                    // read safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelVisBlurGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelGetVisAnimation = viewModelVisBlurGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x18 excludes the visBlur bit, so hint colour and message are reread only for a new
            // model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                    }


                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
            }
        }
        // A null model or null LiveData value unboxes to false, so the container at slot 3 becomes
        // GONE, while true makes it VISIBLE; the Lottie adapter receives the boxed value, which
        // may be null.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurValue);
            this.mboundView3.setVisibility(viewModelGetVisAnimation);
        }
        // The child bindings get the model only in this block, so they see a new model only after
        // a model change or full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children run their own pending bindings after this binding's views on every pass,
        // whatever flags were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
