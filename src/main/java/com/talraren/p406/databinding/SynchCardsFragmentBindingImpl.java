/*
 * Concrete binding for the sync-cards screen that turns the view model's visBlur LiveData into
 * visibility and animation changes. The constructor maps the layout into a nine-slot array and
 * registers the included toolbar binding. Setters and observers record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and reads
 * visBlur. It swaps visibility between the main container and the RelativeLayout, drives the
 * Lottie view, passes the view model to the toolbar and finally runs the toolbar's pending
 * bindings.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class SynchCardsFragmentBindingImpl extends SynchCardsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The step_toolbar include goes to slot 4 inside the view at slot 1, the main container.
        // Views with ids take slots 5 to 8. Slots 0, 2 and 3 are tagged views found without an id
        // entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.image_synch_card, 6);
        sViewsWithIds.put(R.id.animation_loading, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The -1 start marks every bit dirty until the constructor's invalidateAll sets 0x8, the
     * full-refresh bit in the flag map below.
     */
    private long mDirtyFlags = -1L;
    
    public SynchCardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }private SynchCardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 watches the toolbar binding and 1 the visBlur LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        this.animationView.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, because executeBindings runs it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.SynchCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.SynchCardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Sets bit 0x4 first, then notifies listeners of property 9 and schedules executeBindings.
        // Several calls before the rebind runs collapse into one pass that reads the latest model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData read during binding is only observed while a lifecycle owner is set. The same
        // owner is forwarded so the toolbar's LiveData is observed too.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged while this method runs
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        int viewModelVisBlurMainContainerBlurVisibleViewGONEViewVISIBLE = 0;
        int viewModelVisBlurMainContainerNotBlurVisibleViewGONEViewVISIBLE = 0;
        com.talraren.p406.wizard.devices.cards.SynchCardsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        boolean viewModelVisBlurGet = false;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                // Moves the observation of local field 1 to the current LiveData and drops the
                // previous one. With a null view model, nothing stays observed.
                updateLiveDataRegistration(1, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // read safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVisBlurGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(viewModel.visBlur.getValue()) ? View.GONE : View.VISIBLE
                viewModelVisBlurMainContainerBlurVisibleViewGONEViewVISIBLE = ((viewModelVisBlurGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read !safeUnbox(viewModel.visBlur.getValue()) ? View.GONE : View.VISIBLE
                viewModelVisBlurMainContainerNotBlurVisibleViewGONEViewVISIBLE = ((!viewModelVisBlurGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: visBlur holding true hides mainContainer with GONE and shows the
        // RelativeLayout. False, or a null value that safeUnbox turns into false, does the
        // reverse. The Lottie adapter still receives the raw, possibly null Boolean.
        if ((dirtyFlags & 0xeL) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mainContainer.setVisibility(viewModelVisBlurMainContainerBlurVisibleViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelVisBlurMainContainerNotBlurVisibleViewGONEViewVISIBLE);
        }
        // Mask 0xc means the view model was replaced or a full refresh is pending. A visBlur
        // change alone does not resend the model to the toolbar.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        // Runs after the toolbar's view model is set above, so the toolbar draws with the new
        // model in this same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
