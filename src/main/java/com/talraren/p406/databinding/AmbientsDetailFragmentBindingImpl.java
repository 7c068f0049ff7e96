/*
 * Keeps the ambients detail screen's views in step with an AmbientsDetailViewModel. A long bitmask
 * of dirty flags records which inputs have changed. executeBindings reads and clears that mask,
 * re-reads only the view-model values behind the set bits, and then pushes them into the views.
 * The LiveData fields message, visBlur and visDeleteDialog are observed as local fields 1, 3 and
 * 4, and the included progress bar and toolbar as fields 0 and 2, so their changes arrive through
 * onFieldChange as new dirty bits. The close button routes clicks back into this binding, which
 * calls closeDeleteDialog on the current view model.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that mCallback1 can hand clicks back to
 * _internalCallbackOnClick with source id 1.
 */
public class AmbientsDetailFragmentBindingImpl extends AmbientsDetailFragmentBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 slots that mapBindings fills, so slot indexes 0 to 14 are valid here and
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 (bgrLayout) hosts two includes: step_toolbar lands in slot 7 and
        // step_progress_layout in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {7, 8},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Views that have ids but no binding expressions get slots 9 to 14 so that mapBindings can
        // find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.ambient_detail_recycler, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.blur_view, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.delete_title, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.delete_message, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.delete_button, 13);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 14);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bgrLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout deleteDialogLayout;
    @NonNull
    private final android.widget.RelativeLayout blurLayout;
    /**
     * Created once in the constructor and attached to btnClose only when the invalidateAll bit
     * 0x40 is dirty.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AmbientsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot; the
        // private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AmbientsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, ids 0 to 4 as handled in onFieldChange.
        // The arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[14]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            );
        // mapBindings has already used the view tags to locate these views, so they are cleared to
        // leave the tags free for other uses.
        this.animationView.setTag(null);
        this.btnClose.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bgrLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bgrLayout.setTag(null);
        this.deleteDialogLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.deleteDialogLayout.setTag(null);
        this.blurLayout = (android.widget.RelativeLayout) bindings[5];
        this.blurLayout.setTag(null);
        this.message.setTag(null);
        // Ties the included bindings to this one so that their rebinds run from this binding's
        // executeBindings.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // This runs last so that every field, including mCallback1, is set before the first bind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than OR-ing into them. 0x40 lies inside every
                // mask that executeBindings tests, so the next pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, because their state is not covered by
        // this binding's flags.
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
        // 9 is the variable id for viewModel. Any other id returns false, which tells the caller
        // that the variable did not belong to this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.AmbientsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsDetailViewModel ViewModel) {
        // The field is set before the flag is raised, so the rebind that follows reads the new
        // model. 0x20 is included in every view-model mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of the @Bindable viewModel property on this binding see the swap.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit: 0 is the progress bar (0x1), 1 is message
        // (0x2), 2 is the toolbar (0x4), 3 is visBlur (0x8) and 4 is visDeleteDialog (0x10). A
        // true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisDeleteDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 is treated as a change. Any other property id returns false and marks
        // nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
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
    private boolean onChangeViewModelVisDeleteDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisDeleteDialog, int fieldId) {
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
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisDeleteDialogGetValueViewVISIBLEViewGONE = 0;
        int viewModelVisBlurGetValueViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelMessageGetValue = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        com.talraren.p406.wizard.ambients.AmbientsDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.graphics.drawable.Drawable viewModelBgrLevelColor = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisDeleteDialog = null;

        // 0x7a is 0x40 | 0x20 | 0x10 | 0x08 | 0x02, that is invalidateAll, viewModel,
        // visDeleteDialog, visBlur and message. Changes from the included bindings alone (0x1,
        // 0x4) skip all of these reads.
        if ((dirtyFlags & 0x7aL) != 0) {


            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.message
            viewModelMessage = null;
            // read viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // read viewModel.getBgrLevelColor()
            viewModelBgrLevelColor = null;
            // read viewModel.getHintColor()
            viewModelHintColor = null;
            // read viewModel.visBlur
            viewModelVisBlur = null;
            // read ViewModelVisBlur.getValue()
            viewModelVisBlurGetValue = null;
            // read ViewModel.visBlur.getValue()
            boolean viewModelVisBlurGetValueBooleanFalseViewModelVisBlurGetValueBooleanBoolean = false;
            // read viewModel.visDeleteDialog
            viewModelVisDeleteDialog = null;
            // read ViewModelVisDeleteDialog.getValue()
            boolean viewModelVisDeleteDialogGetValueBooleanFalseViewModelVisDeleteDialogGetValueBooleanBoolean = false;
            // read ViewModel.visDeleteDialog.getValue()
            java.lang.Boolean viewModelVisDeleteDialogGetValue = null;

            // 0x62 is invalidateAll | viewModel | message.
            if ((dirtyFlags & 0x62L) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Runs even when viewModel is null. Passing null drops the observation of the
                // previous model's message LiveData, so it no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelMessage);


                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.message != null
                            viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                        if (viewModelMessageJavaLangObjectNull) {




                            viewModelMessageGetValue = viewModelMessage.getValue();
                        }
                    }
                }
            }
            // 0x60 is invalidateAll | viewModel only. The two colour drawables come from plain
            // getters that are not observed, so they refresh only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.getBgrLevelColor()
                    viewModelBgrLevelColor = viewModel.getBgrLevelColor();
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.visBlur;
                }
                // Slot 3 follows the current visBlur LiveData, or none when there is no model.
                updateLiveDataRegistration(3, viewModelVisBlur);


                if ((dirtyFlags & 0x68L) != 0) {
                    if ((viewModelVisBlur) != (null)) {




                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }
                }


                // read ViewModel.visBlur.getValue()
                viewModelVisBlurGetValueBooleanFalseViewModelVisBlurGetValueBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                // safeUnbox turns a missing LiveData or a null value into false. For example, a
                // null visBlur gives View.GONE for blurLayout.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelVisBlurGetValueBooleanFalseViewModelVisBlurGetValueBooleanBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModelVisBlur.getValue()   ?   View.VISIBLE   :   View.GONE
                    viewModelVisBlurGetValueViewVISIBLEViewGONE = ((viewModelVisBlurGetValueBooleanFalseViewModelVisBlurGetValueBooleanBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is invalidateAll | viewModel | visDeleteDialog. A null value hides the dialog
            // layout, in the same way as the blur block above.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.visDeleteDialog
                    viewModelVisDeleteDialog = viewModel.visDeleteDialog;
                }
                updateLiveDataRegistration(4, viewModelVisDeleteDialog);


                if ((dirtyFlags & 0x70L) != 0) {
                    if ((viewModelVisDeleteDialog) != (null)) {




                        viewModelVisDeleteDialogGetValue = viewModelVisDeleteDialog.getValue();
                    }
                }


                // read ViewModelVisDeleteDialog.getValue()
                viewModelVisDeleteDialogGetValueBooleanFalseViewModelVisDeleteDialogGetValueBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisDeleteDialogGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelVisDeleteDialogGetValueBooleanFalseViewModelVisDeleteDialogGetValueBooleanBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModelVisDeleteDialog.getValue()   ?   View.VISIBLE   :   View.GONE
                    viewModelVisDeleteDialogGetValueViewVISIBLEViewGONE = ((viewModelVisDeleteDialogGetValueBooleanFalseViewModelVisDeleteDialogGetValueBooleanBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on, each view is written only when one of the inputs it depends on is dirty,
        // using the values computed above.
        if ((dirtyFlags & 0x70L) != 0) {

            this.deleteDialogLayout.setVisibility(viewModelVisDeleteDialogGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The Lottie adapter receives the boxed value, which may be null, while blurLayout
            // gets the already unboxed visibility.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.blurLayout.setVisibility(viewModelVisBlurGetValueViewVISIBLEViewGONE);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgrLayout, viewModelBgrLevelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // Both included bindings receive the same detail view model, so their own expressions
            // read from it.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // The included bindings execute after this pass, so they see the view model set just
        // above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.ambients.AmbientsDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.closeDeleteDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.visBlur
        flag 4 (0x10L): viewModel.visDeleteDialog
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): ViewModelVisBlur.getValue()   ?   View.VISIBLE   :   View.GONE
        flag 8 (0x100L): ViewModelVisBlur.getValue()   ?   View.VISIBLE   :   View.GONE
        flag 9 (0x200L): ViewModelVisDeleteDialog.getValue()   ?   View.VISIBLE   :   View.GONE
        flag 10 (0x400L): ViewModelVisDeleteDialog.getValue()   ?   View.VISIBLE   :   View.GONE
    flag mapping end*/
}
