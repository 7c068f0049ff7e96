/*
 * Binds the enabling-activators 436 fragment layout to its view model. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * them to refresh only the views whose inputs changed. Five local fields feed onFieldChange: the
 * two included bindings, the vis_blur LiveData, and the isModifyActivators436 LiveData registered
 * twice. One of those two registrations drives the root background and the other drives the
 * visibility of mboundView1. The view model's hint color and message are plain reads, refreshed
 * only when the view model changes or everything is invalidated. The toolbar and progress bar
 * includes share the view model and lifecycle owner and run their own bindings at the end of every
 * pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class EnablingActivators436FragmentBindingImpl extends EnablingActivators436FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, bound views at 1 to 4, includes at 5 and 6, and id-only views
        // at 7 and 8; the indexes must match the constructor's casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes sit directly under the root (index 0).
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.enablingActivatorsList, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * Bits: 0x1 progress bar, 0x2 isModifyActivators436 as field 1, 0x4 toolbar, 0x8
     * isModifyActivators436 as field 3, 0x10 vis_blur, 0x20 view model, 0x40 full invalidation; -1
     * is replaced by 0x40 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EnablingActivators436FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnablingActivators436FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 progress bar, 1 and 3 isModifyActivators436, 2 toolbar, 4 vis_blur.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view is separate from the blur field at slot 8: this one is bound to
        // isModifyActivators436, while the other is only looked up by id.
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone lies inside every mask in executeBindings (0x7a, 0x62, 0x68, 0x70,
                // 0x60), so all views refresh.
                mDirtyFlags = 0x40L;
        }
        // The includes need their own invalidation, because this binding's bits never cover their
        // views.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or either include still has work.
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
        // Accepts only id 9, the id that setViewModel notifies; returns false for anything else.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model re-reads all its values and re-registers
            // the LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData-driven views here update only once an owner is set, and the includes need
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 1 and 3 observe the result of the same getter but map to separate bits, so each
        // dependent view is refreshed on its own.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsModifyActivators436((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsModifyActivators4361((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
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
    private boolean onChangeViewModelIsModifyActivators436(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyActivators436, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the background branch (mask 0x62).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The toolbar and progress bar bits (0x4 and 0x1) fall outside every mask;
                    // executeBindingsOn at the end covers them.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsModifyActivators4361(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyActivators4361, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the mboundView1 visibility branch (mask 0x68).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the animation and mboundView3 branch (mask 0x70).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes during the pass set bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        int viewModelIsModifyActivators436View8View0 = 0;
        com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyActivators436 = null;
        java.lang.Boolean viewModelIsModifyActivators436GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        boolean viewModelIsModifyActivators436GetValueSafeUnbox = false;
        int viewModelIsModifyActivators436GetValueViewColorPrimaryViewTra = 0;
        boolean viewModelIsModifyActivators4361GetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyActivators4361 = null;
        java.lang.Boolean viewModelIsModifyActivators4361GetValue = null;
        int viewModelIsModifyActivators4361ViewVISIBLEViewGONE = 0;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelMessageActivators436 = null;
        boolean viewModelVisBlurGetValueSafeUnbox = false;

        // 0x7a gathers every bit that leads to a view-model read; a pass with only include bits
        // skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x7aL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isModifyActivators436
                        viewModelIsModifyActivators436 = viewModel.isModifyActivators436();
                    }
                    // Registration for field 1; when the view model is null, null is passed here.
                    updateLiveDataRegistration(1, viewModelIsModifyActivators436);


                    if (viewModelIsModifyActivators436 != null) {
                        // read viewModel.isModifyActivators436.getValue()
                        viewModelIsModifyActivators436GetValue = viewModelIsModifyActivators436.getValue();
                    }


                    // read safeUnbox(viewModel.isModifyActivators436.getValue())
                    viewModelIsModifyActivators436GetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivators436GetValue);
                // Bits 0x200 and 0x400 record the chosen color in the local copy only and are not
                // read again.
                if((dirtyFlags & 0x62L) != 0) {
                    // Example: true gives android's transparent color, and false or null gives
                    // colorPrimary; either is resolved as an int color from mboundView0's
                    // resources.
                    if(viewModelIsModifyActivators436GetValueSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.isModifyActivators436.getValue()) ? @android:color/transparent : @color/colorPrimary
                    viewModelIsModifyActivators436GetValueViewColorPrimaryViewTra = ((viewModelIsModifyActivators436GetValueSafeUnbox) ? (getColorFromResource(mboundView0, android.R.color.transparent)) : (getColorFromResource(mboundView0, R.color.colorPrimary)));
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isModifyActivators436
                        viewModelIsModifyActivators4361 = viewModel.isModifyActivators436();
                    }
                    // The same LiveData is registered again under field 3, so a value change marks
                    // 0x2 and 0x8 through separate observers.
                    updateLiveDataRegistration(3, viewModelIsModifyActivators4361);


                    if (viewModelIsModifyActivators4361 != null) {
                        // read viewModel.isModifyActivators436.getValue()
                        viewModelIsModifyActivators4361GetValue = viewModelIsModifyActivators4361.getValue();
                    }


                    // read safeUnbox(viewModel.isModifyActivators436.getValue())
                    viewModelIsModifyActivators4361GetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivators4361GetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    // Example: true gives View.VISIBLE for mboundView1, and false or null gives
                    // View.GONE.
                    if(viewModelIsModifyActivators4361GetValueSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.isModifyActivators436.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsModifyActivators4361ViewVISIBLEViewGONE = ((viewModelIsModifyActivators4361GetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.vis_blur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Registration for field 4, the vis_blur LiveData.
                    updateLiveDataRegistration(4, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.vis_blur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read safeUnbox(viewModel.vis_blur.getValue())
                    viewModelVisBlurGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                // Example: true shows mboundView3, and null or false hides it with View.GONE.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelVisBlurGetValueSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(viewModel.vis_blur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlurGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x60 means view model or full invalidation; hintColor and the message are not
            // observed, so they are re-read only in those cases.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                        // read viewModel.messageActivators436
                        viewModelMessageActivators436 = viewModel.getMessageActivators436();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the boxed vis_blur value, which may be null.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView3.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Converts the chosen color int into a drawable for the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsModifyActivators436GetValueViewColorPrimaryViewTra));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setVisibility(viewModelIsModifyActivators4361ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // hintColor is already a Drawable and is set as the message background as it is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageActivators436);
            // The includes receive the view model only under 0x60.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The includes run their own pending bindings on every pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
