/*
 * Binds the timezone list step screen to a GatewayTimeZoneListViewModel. Construction maps the
 * view tree into six slots, attaches the toolbar and progress layouts as child bindings, and
 * queues a full bind. Setting the model, a change in its message or loading LiveData, or a change
 * in either child sets bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, reads the matching values, updates the views and then runs the children's bindings. The
 * loading flag switches the screen: while true the animation is VISIBLE and the message and list
 * are GONE, and the reverse holds otherwise.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.BR;

public class GatewayTimezoneFragmentBindingImpl extends GatewayTimezoneFragmentBinding  {

    /**
     * The includes occupy slots 4 and 5 under root slot 0. No view is looked up by id, so
     * sViewsWithIds is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Six slots: 0 is the root, 1 the message, 2 the list, 3 the animation, and 4 and 5 the
     * includes.
     */
    public GatewayTimezoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatewayTimezoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super matches local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        this.timezoneList.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 (invalidate all) appears in every mask tested in executeBindings (0x3a, 0x30, 0x32,
     * 0x38), so a full pass follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is also part of every mask, so a new or null model refreshes the message, the
     * loading state, the hint colour and both children.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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

    /**
     * Local ids here are numbered independently of other screens. They must match the
     * updateLiveDataRegistration calls in executeBindings: 1 for message, 3 for isLoading; 0 and 2
     * are the children.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 appear in no mask in executeBindings. They only mark this binding as
     * pending, while each child rebinds itself through executeBindingsOn.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding progressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and cleared under the lock, so a change during the bind sets a bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0x3a is the union of the three masks below. A change coming only from a child skips
        // every model read.
        if ((dirtyFlags & 0x3aL) != 0) {


            // The hint colour is refetched only for a new model or a full invalidate, never for a
            // LiveData change.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.getHintColor()
                    if (viewModel != null) {
                        // read viewModel.getHintColor()
                        viewModelHintColor = viewModel.getHintColor();
                    }
                }
            // Re-registers the message LiveData at local id 1 and reads its current
            // SpannableString, which is null if the model or field is null.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.getMessage()
                    if (viewModel != null) {
                        // read viewModel.getMessage()
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read ViewModelMessage.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
                }
            // A null model, null LiveData or null value unboxes to false. That gives animation
            // GONE and message plus list VISIBLE. Example: isLoading true gives VISIBLE, GONE,
            // GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.isLoading()
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read ViewModelIsLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLoading.getValue())
                    viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLoading.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLoading.getValue()) ? View.GONE : View.VISIBLE
                        viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // Gated by 0x38, so a message change alone (0x2) leaves all three visibilities untouched.
        if ((dirtyFlags & 0x38L) != 0) {

            this.animationView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.message.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.timezoneList.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // message takes its background here and its text under mask 0x32, so each updates without
        // the other.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Children run their pending bindings after receiving the model above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.isLoading is false
        flag 7 (0x80L): viewModel.isLoading is true
        flag 8 (0x100L): viewModel.isLoading is false
        flag 9 (0x200L): viewModel.isLoading is true
    flag mapping end*/
}
