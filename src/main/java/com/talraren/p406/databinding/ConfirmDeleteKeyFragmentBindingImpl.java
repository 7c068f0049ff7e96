/*
 * Binds the confirm-delete-key layout to a ConfirmDeleteKeyViewModel. The model's visBlur LiveData
 * drives a Lottie animation call and the visibility of a RelativeLayout, and the model itself is
 * handed on to an included step toolbar binding. setViewModel, invalidateAll and the field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and applies only the updates they select. The nested toolbar is invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.ConfirmDeleteKeyViewModel;

public class ConfirmDeleteKeyFragmentBindingImpl extends ConfirmDeleteKeyFragmentBinding {

    /**
     * Include table for the layout: the view in slot 1 contains step_toolbar, whose binding is
     * stored in slot 4 of the 9-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These ids let mapBindings fill slots 5 to 8 for views that have ids but no binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    // State
    private long mDirtyFlags = -1L;
    static {
        // The 9 slots are 0 to 3 for the tagged views, 4 for the toolbar binding and 5 to 8 for
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {4},
            new int[] {R.layout.step_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }


    public ConfirmDeleteKeyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns the filled 9-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmDeleteKeyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed slots that onFieldChange handles: 0
        // for the toolbar and 1 for visBlur.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate these views.
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, and both masks tested in executeBindings (0xe
                // and 0xc) contain it, so every branch runs. The field starts at -1, so
                // hasPendingBindings reports true before the first pass.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding still has unflushed bits or if the toolbar does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id returns false, so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setViewModel((ConfirmDeleteKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfirmDeleteKeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xe and 0xc, so a new model causes visBlur to be re-read
            // and the toolbar to be given the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar, and slot 1 is the visBlur LiveData that executeBindings registers
        // through updateLiveDataRegistration(1, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 is acted on. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1. The bit only marks this binding as
                    // pending, and the toolbar still runs through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is part of 0xe but not 0xc, so a visBlur change reruns the animation
                    // and visibility updates without handing the model to the toolbar again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so any change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisBlurViewVisibilityInt = 0;
        com.talraren.p406.wizard.devices.ConfirmDeleteKeyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurJavaLangObjectNull = null;
        boolean viewModelVisBlurGet = false;

        // Mask 0xe matches a visBlur change (0x2), a new model (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                // Moves the observation in slot 1 to the current LiveData, or to null when there
                // is no model. This keeps a replaced model's LiveData from driving this layout.
                updateLiveDataRegistration(1, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurJavaLangObjectNull = viewModelVisBlur.getValue();
                }


                // safeUnbox turns null into false. A null model, a null LiveData or a null value
                // therefore all give GONE.
                viewModelVisBlurGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurJavaLangObjectNull);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVisBlurGet) {
                        // Bits 0x20 and 0x10 record the branch only in the local copy, and nothing
                        // later reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVisibilityInt = ((viewModelVisBlurGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the raw Boolean, which may be null, rather than the unboxed
            // value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurJavaLangObjectNull);
            this.mboundView2.setVisibility(viewModelVisBlurViewVisibilityInt);
        }
        // Mask 0xc matches only a model change or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings immediately after it has been given the model.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.visBlurView.GONE
        flag 5 (0x20L): viewModel.visBlurView.VISIBLE
    flag mapping end*/
}
