/*
 * Keeps the device-position list layout in step with a DevicesUpdatePositionListViewModel. The
 * visBlur LiveData drives a Lottie animation and shows or hides a RelativeLayout. The model's
 * message and hint color go to the message TextView. The model itself goes to the toolbar and
 * progress-bar includes, and its dialogViewModel goes to the dialog include. Setters and change
 * callbacks record what changed as bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits under the object lock, updates only the views whose mask bits are
 * set, then runs the pending bindings of the three included bindings.
 */
package com.talraren.p406.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talraren.p406.R;

public class DevicesUpdatePositionListFragmentBindingImpl extends DevicesUpdatePositionListFragmentBinding {

    /**
     * Describes a 10-slot view array in which the view at slot 1 hosts three included layouts,
     * placed at slots 5, 6 and 7 in the order of the name and layout arrays.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"step_toolbar", "step_progress_layout", "devices_update_position_choose_view"}, new int[]{5, 6, 7}, new int[]{R.layout.step_toolbar, R.layout.step_progress_layout, R.layout.devices_update_position_choose_view});
        // Views found by id alone rather than by a binding tag: devices_list fills slot 8 and blur
        // fills slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devices_list, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }

    private final FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then replaces it with
     * 0x20.
     */
    private long mDirtyFlags = -1;

    public DevicesUpdatePositionListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 10-element array, which the private
        // constructor reads by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DevicesUpdatePositionListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed objects: progressBar, toolbar, dialog and
        // visBlur, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (com.airbnb.lottie.LottieAnimationView) bindings[4], (com.github.mmin18.widget.RealtimeBlurView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[8], (com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding) bindings[7], (android.widget.TextView) bindings[2], (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6], (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]);
        // Binding tags are only needed to find views during mapping, so clearing them leaves each
        // view's tag free for other use.
        this.animationView.setTag(null);
        // Links the included binding so that its changes reach onFieldChange on this binding.
        setContainedBinding(this.dialog);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later lookup or bind on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 falls inside both the 0x38 and 0x30 masks, so the next
            // pass rebinds every view.
            mDirtyFlags = 32L;
        }
        // The includes keep their own dirty flags, which this mask does not cover, so each is
        // invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        dialog.invalidateAll();
        // Schedules a binding pass instead of binding at once, so several changes in a row are
        // applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set, or if any included binding still has work of
        // its own.
        synchronized (this) {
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
        if (dialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false so the caller learns the
        // variable does not belong to this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesUpdatePositionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesUpdatePositionListViewModel ViewModel) {
        // The field is stored before the bit is set, so the scheduled pass reads the new model.
        // Bit 0x10 lies in both masks, so every model-derived view rebinds and visBlur observation
        // moves to the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        // Tells listeners on this binding that its bindable view-model property changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation set up by updateLiveDataRegistration depends on a lifecycle owner,
        // so the owner is forwarded to every include as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        dialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under. Each handler returns true only
        // when fieldId is 0, meaning the whole object changed, and true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeDialog((com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1, 0x2 and 0x4 lie outside 0x38 and 0x30, so a change in an include rebinds none of
     * this layout's own views, but the pass still reaches executeBindingsOn for that include.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialog(com.talraren.p406.databinding.DevicesUpdatePositionChooseViewBinding Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies inside 0x38 but not 0x30. For example, if visBlur becomes true, the dirty value
     * is 0x8, so the animation and panel update while the message and the includes' models are
     * left alone.
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlurAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        com.talraren.p406.wizard.devices.DevicesUpdatePositionListViewModel viewModel = mViewModel;
        int viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelVisBlurGetValueJavaLangObjectNull = false;
        android.graphics.drawable.Drawable viewModelGetHintColor = null;
        SpannableString viewModelGetMessage = null;
        com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel viewModelDialogViewModel = null;
        java.lang.Boolean viewModelVisBlurGetValueJavaLangObjectBoolean = null;

        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlurAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.visBlur;
                }
                // Moves observation on slot 3 to the current visBlur object; with no view model
                // the argument is null and any earlier observation is dropped.
                updateLiveDataRegistration(3, viewModelVisBlurAndroidxLifecycleMutableLiveDataJavaLangBoolean);



                // With a null model or null LiveData the Boolean stays null, and safeUnbox turns
                // that into false.
                if (viewModelVisBlurAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValueJavaLangObjectBoolean = viewModelVisBlurAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValueJavaLangObjectBoolean);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelVisBlurGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE = ((viewModelVisBlurGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
        // These values are read with plain getters and are not observed, so a later change inside
        // the model shows up only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelGetHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelGetMessage = viewModel.getMessage();
                    // read viewModel.dialogViewModel
                    viewModelDialogViewModel = viewModel.dialogViewModel;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The animation helper receives the raw Boolean, which may be null, unlike the
            // visibility below, which uses the unboxed value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValueJavaLangObjectBoolean);
            // true gives VISIBLE; false or a null value gives GONE.
            this.mboundView3.setVisibility(viewModelVisBlurVisibleGoneBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model every value here is null, so the message and the includes are
            // cleared rather than left showing old data.
            this.dialog.setViewModel(viewModelDialogViewModel);
            ViewBindingAdapter.setBackground(this.message, viewModelGetHintColor);
            TextViewBindingAdapter.setText(this.message, viewModelGetMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs after the include models are set, so each include binds the new values in this same
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
        executeBindingsOn(dialog);
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): dialog
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue()? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue()? View.VISIBLE : View.GONE
    flag mapping end*/
}
