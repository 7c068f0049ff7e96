/*
 * Drives a configuration progress screen from a CronoAccessoriesConfigurationViewModel through
 * dirty bits. The view model's progress, visBlur and txtProgress LiveData are observed in local
 * slots 0, 3 and 4. Their changes, a new view model from setViewModel, or invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads only the
 * values whose masks match, and updates the Lottie views, blur overlay, message and progress text.
 * The step toolbar and step progress layout includes get the same view model, lifecycle owner and
 * invalidation, and both are flushed at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesConfigurationViewModel;

public class CronoAccessoriesConfigurationFragmentBindingImpl extends CronoAccessoriesConfigurationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: the root includes step_toolbar at slot 6 and step_progress_layout
        // at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // img_dfu, message_subheader and blur have ids but no expressions. They get slots 8 to 10
        // only so they can be passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_dfu, 8);
        sViewsWithIds.put(R.id.message_subheader, 9);
        sViewsWithIds.put(R.id.blur, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The RelativeLayout in slot 4 has no public field, but its visibility follows visBlur.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    /**
     * mapBindings fills the 11-slot array in one walk of the tree, using the two tables above.
     */
    public CronoAccessoriesConfigurationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CronoAccessoriesConfigurationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields. Slot order: 1 message, 2 circularProgressbar, 3
        // txtProgress, 4 the overlay, 5 animationView, 6 toolbar, 7 progressBar, and 8 to 10 the
        // id-only views.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Both includes are registered as children, so their rebind requests run through this
        // binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 is the constant bit present in every mask executeBindings tests (0x79,
                // 0x61, 0x60, 0x68, 0x70), so it alone forces every value to be reread.
                mDirtyFlags = 0x40L;
        }
        // Each include keeps its own dirty bits and is invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set here counts as pending before the two includes are asked.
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
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((CronoAccessoriesConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesConfigurationViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 (viewModel) is also in every mask. A new view model therefore moves all
            // three LiveData observers and refreshes the message, the hint color and the view
            // model in both includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes need the owner, or their LiveData bindings would not observe.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the five local slots to bits: 0 progress to 0x1, 1 progressBar to 0x2, 2 toolbar to
        // 0x4, 3 visBlur to 0x8 and 4 txtProgress to 0x10. These slot numbers must match the ones
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData and contained bindings report; any
        // other id is ignored.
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getTxtProgress()
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        // viewModel
        com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesConfigurationViewModel viewModel = mViewModel;
        // viewModel.visBlur
        java.lang.Boolean viewModelVisBlurBoolean = null;
        // viewModel.getProgress()
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        // viewModel.txtProgress
        java.lang.String viewModelTxtProgressGet = null;
        // viewModel.getVisBlur()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        // viewModel.visBlur ? View.VISIBLE : View.GONE
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        // viewModel.progress
        java.lang.Integer viewModelProgressJavaLangInteger = null;
        // viewModel.getMessage()
        android.text.SpannableString viewModelMessage = null;
        // safe unboxed viewModel.visBlur
        boolean viewModelVisBlur1 = false;
        // viewModel.getHintColor()
        android.graphics.drawable.Drawable viewModelHintColor = null;
        // viewModel.message
        android.text.SpannableString viewModelMessageGet = null;
        // viewModel.hintColor
        android.graphics.drawable.Drawable viewModelHintColor1 = null;

        // 0x79 joins every bit that needs a read from the view model. The include bits 0x2 and 0x4
        // on their own skip all reads and only reach executeBindingsOn.
        if ((dirtyFlags & 0x79L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getProgress()
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Observes progress in slot 0 and drops any earlier LiveData; a null LiveData
                    // only removes the observer.
                    updateLiveDataRegistration(0, viewModelProgress);

                    // read viewModel.progress
                    viewModelProgressJavaLangInteger = viewModelProgress != null ? viewModelProgress.getValue() : null;
                }
                if ((dirtyFlags & 0x60L) != 0) {

                    // getMessage and getHintColor are plain getters and are not observed. The
                    // message and its background refresh only on a new view model or
                    // invalidateAll, and both stay null when the view model is null.
                    if(viewModel != null) {
                        // read viewModel.getMessage()
                        viewModelMessage = viewModel.getMessage();

                            // read viewModel.message
                            viewModelMessageGet = viewModelMessage;
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                            // read viewModel.hintColor
                            viewModelHintColor1 = viewModelHintColor;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getVisBlur()
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Slot 3 watches visBlur.
                    updateLiveDataRegistration(3, viewModelVisBlur);

                    // read viewModel.visBlur
                    viewModelVisBlurBoolean = viewModelVisBlur != null ? viewModelVisBlur.getValue() : null;
                    // safeUnbox turns a null Boolean into false. A missing LiveData or value
                    // therefore hides the overlay: null or false gives GONE, and true gives
                    // VISIBLE.
                    viewModelVisBlur1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurBoolean);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelVisBlur1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read viewModel.visBlur ? View.VISIBLE : View.GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlur1) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getTxtProgress()
                        viewModelTxtProgress = viewModel.getTxtProgress();
                    }
                    // Slot 4 watches the MediatorLiveData txtProgress.
                    updateLiveDataRegistration(4, viewModelTxtProgress);

                    // read viewModel.txtProgress
                    viewModelTxtProgressGet = viewModelTxtProgress != null ? viewModelTxtProgress.getValue() : null;
                }
        }

        // playAnimationLottie gets the boxed Boolean, which may be null, while the slot 4 overlay
        // uses the unboxed visibility.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurBoolean);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        // The Integer may be null when the view model or its progress LiveData is missing.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressJavaLangInteger);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGet);
            // Both includes receive the view model only when bit 0x20 or 0x40 is set, not on
            // LiveData changes.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGet);
        }
        // The includes run their pending bindings last, after receiving the view model in this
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
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel.txtProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.visBlur ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visBlur ? View.VISIBLE : View.GONE
    flag mapping end*/
}
