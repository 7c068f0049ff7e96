/*
 * Binds the enabling-activators screen to its view model. isModifyActivators switches the root
 * background between transparent and the primary color and shows or hides a full-screen blur view.
 * visBlur drives a Lottie animation and the visibility of a relative layout. The message text and
 * hint background come from plain getters, not LiveData, so they refresh only when the view model
 * is replaced or everything is invalidated. The bit-mask flow matches the other binding classes:
 * setters and observers set bits, executeBindings takes and clears them and updates only the
 * affected views, and the nested toolbar and progress bindings follow.
 */
package com.talraren.p406.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.BR;
import com.talraren.p406.R;

public class MagneticContactEnablingActivatorsFragmentBindingImpl extends MagneticContactEnablingActivatorsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 blur overlay, 2 message, 3 relative layout, 4 animation, 5
        // toolbar, 6 progress, 7 list, 8 blur.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root includes two layouts, placed in slots 5 and 6.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The list and the slot-8 blur view have no bound expressions, so they are found by id.
        sViewsWithIds.put(R.id.enablingActivatorsList, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This blur view sits in slot 1 and is separate from the public blur field in slot 8; only
     * this one has its visibility bound.
     */
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public MagneticContactEnablingActivatorsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private MagneticContactEnablingActivatorsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching localFieldIds 0 to 3 below.
        super(bindingComponent, root, 4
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
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        // Both nested bindings are registered, so their changes arrive under localFieldIds 0 and
        // 1.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in masks 0x3c, 0x30, 0x34 and 0x38, so a single bit forces
                // every branch of executeBindings to run.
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
        // The binding is pending if its own mask is non-zero or if either nested binding is still
        // pending.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // As in the other bindings, id 9 is the only variable accepted.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 re-triggers every branch, including the plain-getter reads of message and
            // hintColor.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings follow the same lifecycle as their LiveData observers.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 progressBar, 1 toolbar, 2 isModifyActivators, 3 visBlur, matching the
        // updateLiveDataRegistration indexes.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsModifyActivators((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 and 0x2 are not part of any mask tested in executeBindings; the nested
                    // bindings' own work runs through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsModifyActivators(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyActivators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelMessageGetValue = null;
        int viewModelIsModifyActivatorsBackgroundColor = 0;
        int viewModelIsModifyActivatorsViewVisibleViewGone = 0;
        java.lang.Boolean viewModelIsModifyActivatorsGetValue = null;
        boolean viewModelIsModifyActivatorsSafeUnbox = false;
        com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel viewModel = mViewModel;
        int viewModelVisBlurViewVisibleViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyActivators = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean viewModelVisBlurSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.graphics.drawable.Drawable viewModelHintColorGetValue = null;

        // 0x3c lacks 0x1 and 0x2, so a change that only comes from a nested binding does no reads
        // here.
        if ((dirtyFlags & 0x3cL) != 0) {


            // message and hintColor have no observer; a change to them inside the view model shows
            // up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessageGetValue = viewModel.getMessage();
                        // read viewModel.hintColor
                        viewModelHintColorGetValue = viewModel.getHintColor();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isModifyActivators
                        viewModelIsModifyActivators = viewModel.isModifyActivators();
                    }
                    // Moves slot 2's observer to the current isModifyActivators LiveData, or
                    // leaves the slot without a source when it is null.
                    updateLiveDataRegistration(2, viewModelIsModifyActivators);


                    if (viewModelIsModifyActivators != null) {
                        // read viewModel.isModifyActivators.getValue()
                        viewModelIsModifyActivatorsGetValue = viewModelIsModifyActivators.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue())
                    viewModelIsModifyActivatorsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyActivatorsGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsModifyActivatorsSafeUnbox) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? @android:color/transparent : @color/colorPrimary
                viewModelIsModifyActivatorsBackgroundColor = ((viewModelIsModifyActivatorsSafeUnbox) ? (getColorFromResource(mboundView0, android.R.color.transparent)) : (getColorFromResource(mboundView0, R.color.colorPrimary)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsModifyActivatorsViewVisibleViewGone = ((viewModelIsModifyActivatorsSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Moves slot 3's observer to visBlur in the same way as slot 2 above.
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelVisBlurSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVisibleViewGone = ((viewModelVisBlurSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter receives the boxed value as read, so it can be null when visBlur is
            // missing or unset.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            // The relative layout is visible only while visBlur is true.
            this.mboundView3.setVisibility(viewModelVisBlurViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The color int is wrapped in a ColorDrawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsModifyActivatorsBackgroundColor));
            this.mboundView1.setVisibility(viewModelIsModifyActivatorsViewVisibleViewGone);
        }
        // Runs only for a new view model or a full invalidation, because these values have no
        // LiveData bit of their own.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColorGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
            // Both nested bindings receive this screen's view model, so they must accept this view
            // model type.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Nested bindings run after the outer updates, toolbar first and then the progress bar.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isModifyActivators
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel
        flag 7 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? @android:color/transparent : @color/colorPrimary
        flag 8 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? @android:color/transparent : @color/colorPrimary
        flag 9 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyActivators.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
