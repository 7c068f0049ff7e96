/*
 * Binds the single-key configuration screen to its view model. The constructor keeps the views
 * that mapBindings located. Changes from the view model, from its visBlur LiveData or from the two
 * included layouts are recorded as bits in mDirtyFlags, and requestRebind then schedules
 * executeBindings. That method takes and clears the bits under the lock and reads only the
 * view-model values those bits call for. It applies them to the animation, the overlay, the
 * message and the child bindings, then runs the children's own pending bindings. Both included
 * bindings also receive this binding's view model and lifecycle owner.
 */
package com.talraren.p406.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.utils.DataBindingAdapters;

public class ConfigureSingleKeyFragmentBindingImpl extends ConfigureSingleKeyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The layout in slot 1 includes step_toolbar into slot 6, and
        // the layout in slot 3 includes configure_key_box_separate into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"configure_key_box_separate"},
            new int[] {7},
            new int[] {com.talraren.p406.R.layout.configure_key_box_separate});
        sViewsWithIds = new android.util.SparseIntArray();
        // The blur view has no binding expression, so it is found by its id and stored in slot 8.
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView4;

    public ConfigureSingleKeyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfigureSingleKeyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the toolbar binding, 1 is the visBlur LiveData and
        // 2 is the key-box binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.talraren.p406.databinding.ConfigureKeyBoxSeparateBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        this.animationView.setTag(null);
        // Registers the included binding as a child so that its changes and pending work are
        // tracked with this one.
        setContainedBinding(this.configureKeyBoxSeparateLayout);
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings applies every value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and falls inside both masks, 0x32 and 0x30, in
                // executeBindings, so every expression is re-read. The children are invalidated
                // separately because these bits do not cover their state.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        configureKeyBoxSeparateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (configureKeyBoxSeparateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 5 stores an id and variable 9 the view model, and any other id returns false.
        // The int cast unboxes, so a null value for id 5 throws.
        if (5 == variableId) {
            setId((int) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setId(int Id) {
        // The id is only stored: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mId = Id;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read visBlur, the hint color and the message from
            // the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        configureKeyBoxSeparateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its field's dirty bit and returns true only for fieldId 0, which is
        // what leads to a rebind; other field ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfigureKeyBoxSeparateLayout((com.talraren.p406.databinding.ConfigureKeyBoxSeparateBinding) object, fieldId);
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
    private boolean onChangeConfigureKeyBoxSeparateLayout(com.talraren.p406.databinding.ConfigureKeyBoxSeparateBinding ConfigureKeyBoxSeparateLayout, int fieldId) {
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
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean safeUnboxViewModelVisBlurGetValue = false;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelMessage = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;

        // Mask 0x32 covers the visBlur LiveData (0x2), the view model (0x10) and full invalidation
        // (0x20). Example: if only visBlur posts a new value, dirtyFlags is 0x2, so this block and
        // the animation update run while both 0x30 blocks are skipped.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                // Observes the LiveData as local field 1 so later value changes come back through
                // onFieldChange. With no view model, null is passed and nothing is observed.
                updateLiveDataRegistration(1, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // a missing value counts as false
                safeUnboxViewModelVisBlurGetValue = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if ((dirtyFlags & 0x32L) != 0) {
                if (safeUnboxViewModelVisBlurGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.visBlur.value ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVISIBLEViewGONE = ((safeUnboxViewModelVisBlurGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x30 leaves out the visBlur bit, so the hint color and the message are read only
        // for a new view model or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((0x32L & dirtyFlags) != 0) {

            // The animation receives the boxed value, which may be null. The overlay visibility
            // uses the unboxed value instead, where null counts as false and gives GONE.
            DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The view model is passed down even when null, so both included layouts follow the
            // same model as this screen.
            this.configureKeyBoxSeparateLayout.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.toolbar.setViewModel(viewModel);
        }
        // These run after the parent's values are set, so the children bind with the view model
        // just handed to them. A change only inside a child (bit 0x1 or 0x4) matches neither mask,
        // so only these two calls do work.
        executeBindingsOn(toolbar);
        executeBindingsOn(configureKeyBoxSeparateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): configureKeyBoxSeparateLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.value ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
