/*
 * Binds a wizard screen's views to a DevicesCrossReleConfigViewModel. The constructor maps the
 * inflated tree, including a step toolbar layout and a step progress layout, into a 13-slot array,
 * stores those views and marks everything dirty. Setting the view model, or a change in one of its
 * observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, rereads only the view model values the bits cover, and writes them
 * to this layout's views and to the two included bindings. Every read and write of mDirtyFlags is
 * synchronized on the binding itself.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class DevicesCrossReleConfigFragmentBindingImpl extends DevicesCrossReleConfigFragmentBinding {

    /**
     * Included layouts, passed to mapBindings so that their child bindings land in fixed slots of
     * the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to a slot of the binding array, so that
     * mapBindings still captures those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 is the size of the binding array and matches the 13 passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1, the ConstraintLayout, hosts both includes, and their bindings go to
        // slots 9 and 10.
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {9, 10},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // img_dfu and blur take slots 11 and 12, which the private constructor passes on as the
        // image view and the blur view.
        sViewsWithIds.put(com.talraren.p406.R.id.img_dfu, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 12);
    }
    /**
     * These views are kept only here because the bindings below update them: the background of
     * slot 1 and the visibility of slots 2 and 7.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once to fill the 13-slot binding array, then hands the array to
     * the private constructor.
     */
    public DevicesCrossReleConfigFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DevicesCrossReleConfigFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, which are ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , bindings[8] != null ? (com.airbnb.lottie.LottieAnimationView) bindings[8] : null
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , bindings[6] != null ? (android.widget.TextView) bindings[6] : null
            , bindings[10] != null ? (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[10] : null
            , bindings[9] != null ? (com.talraren.p406.databinding.StepToolbarBinding) bindings[9] : null
            , bindings[5] != null ? (android.widget.TextView) bindings[5] : null
            );
        // The tags that located the bound views during mapBindings are cleared once the views are
        // captured.
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.mmin18.widget.RealtimeBlurView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.message.setTag(null);
        this.messageSubheader.setTag(null);
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so no view receives values before
        // that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so that their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsModify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, sets the bit and returns true; any other
     * field id is ignored. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests this bit, so it only keeps hasPendingBindings true until
     * the next pass. The include applies its own changes through executeBindingsOn.
     */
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
    private boolean onChangeViewModelIsModify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Integer viewModelProgressValue = null;
        java.lang.Boolean viewModelVisBlurValue = null;
        java.lang.String viewModelTxtProgressValue = null;
        int mboundView1BackgroundColor = 0;
        int mboundView2Visibility = 0;
        int messageSubheaderVisibility = 0;
        int mboundView7Visibility = 0;

        // 0xf9 is every bit except the include bits 0x2 and 0x4. Each inner mask is 0xc0 (full
        // rebind plus view model) plus one LiveData bit, except the 0xc0 block itself.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Registering again under id 0 replaces the previous observer, so a swapped or
                // null view model stops the old updates. A null LiveData gives a null value.
                updateLiveDataRegistration(0, viewModelProgress);
                // read viewModel.progress.getValue()
                viewModelProgressValue = viewModelProgress != null ? viewModelProgress.getValue() : null;
            }
            // message and hintColor come from getters and are not observed, so they refresh only
            // when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModify = null;
                if (viewModel != null) {
                    // read viewModel.isModify()
                    viewModelIsModify = viewModel.isModify();
                }
                updateLiveDataRegistration(3, viewModelIsModify);
                // read viewModel.isModify().getValue()
                boolean viewModelIsModifyValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModify != null ? viewModelIsModify.getValue() : null);
                if(viewModelIsModifyValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                // read viewModel.isModify().getValue() ? @android:color/transparent : @color/colorPrimary
                mboundView1BackgroundColor = viewModelIsModifyValue ? getColorFromResource(mboundView1, android.R.color.transparent) : getColorFromResource(mboundView1, R.color.colorPrimary);
                mboundView2Visibility = viewModelIsModifyValue ? View.VISIBLE : View.GONE;
                messageSubheaderVisibility = viewModelIsModifyValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                updateLiveDataRegistration(4, viewModelVisBlur);
                // read viewModel.visBlur.getValue()
                viewModelVisBlurValue = viewModelVisBlur != null ? viewModelVisBlur.getValue() : null;
                // The boxed value is kept for the Lottie adapter, which can therefore receive
                // null. The unboxed value, with null read as false, decides whether slot 7 is
                // VISIBLE or GONE.
                boolean viewModelVisBlurUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurValue);
                if(viewModelVisBlurUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                mboundView7Visibility = viewModelVisBlurUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
                if (viewModel != null) {
                    // read viewModel.txtProgress
                    viewModelTxtProgress = viewModel.txtProgress;
                }
                updateLiveDataRegistration(5, viewModelTxtProgress);
                // read viewModel.txtProgress.getValue()
                viewModelTxtProgressValue = viewModelTxtProgress != null ? viewModelTxtProgress.getValue() : null;
            }
        }
        // Each apply block uses the same mask as its read block above, so it writes only values
        // computed in this pass and leaves unchanged views untouched.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurValue);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The int color is converted to a drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.messageSubheader.setVisibility(messageSubheaderVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Both includes receive this screen's view model object whenever it is set or
            // everything is invalidated.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressValue);
        }
        // The included bindings run their pending work after this layout's own values are applied.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.isModify()
        flag 4 (0x10L): viewModel.visBlur
        flag 5 (0x20L): viewModel.txtProgress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flags 10, 12, 14 (0x400L, 0x1000L, 0x4000L): viewModel.isModify().getValue() is false
        flags 11, 13, 15 (0x800L, 0x2000L, 0x8000L): viewModel.isModify().getValue() is true
    flag mapping end*/
}
