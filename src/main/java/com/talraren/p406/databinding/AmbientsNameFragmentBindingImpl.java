/*
 * Binds the ambients name layout to an AmbientsNameViewModel in both directions. The view model
 * exposes two LiveData values, visBlur and ambientName, which executeBindings registers as local
 * fields 2 and 3; the included progress and toolbar bindings are fields 0 and 1. Changes to any of
 * them reach onFieldChange and set dirty bits. executeBindings copies and clears mDirtyFlags,
 * reads only the values whose bits are set, and then drives the Lottie animation, the overlay
 * visibility, the name text and the child view models. Edits in the name field travel back through
 * an inverse listener that writes into ambientName.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AmbientsNameFragmentBindingImpl extends AmbientsNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots are mapped. The root frame is 0 and the constraint layout is 1; the constraint
        // layout holds the includes at 5 and 6. The name field is 2, the overlay is 3 and the
        // animation is 4. Slots 7 to 9 are views with ids only: the image, the error text and the
        // blur.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.image_view, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.et_error, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEnvironmentNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ambientName.getValue()
            //         is viewModel.ambientName.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEnvironmentName);
            // viewModel.ambientName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmbientName = null;
            // viewModel
            com.talraren.p406.wizard.ambients.AmbientsNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ambientName != null
            boolean viewModelAmbientNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAmbientName = viewModel.ambientName;

                viewModelAmbientNameJavaLangObjectNull = (viewModelAmbientName) != (null);
                if (viewModelAmbientNameJavaLangObjectNull) {




                    // LiveData.setValue requires the main thread, and text change callbacks arrive
                    // there.
                    viewModelAmbientName.setValue(((java.lang.String) textString));
                }
            }
        }
    };

    public AmbientsNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AmbientsNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are progressBar 0, toolbar 1, visBlur 2 and ambientName 3. These
        // are the ids that onFieldChange switches on and that updateLiveDataRegistration uses.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        this.animationView.setTag(null);
        this.etEnvironmentName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. It falls inside the 0x34, 0x38 and 0x30
                // masks, and on its own it also attaches the text watcher. So the first bind and
                // every invalidateAll refresh every view.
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.ambients.AmbientsNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass read both LiveData again and register against the new view
            // model's instances.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                // These unchecked casts are correct only because executeBindings registers visBlur
                // as id 2 and ambientName as id 3.
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAmbientName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmbientName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmbientName, int fieldId) {
        if (fieldId == 0) {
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
        com.talraren.p406.wizard.ambients.AmbientsNameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmbientName = null;
        java.lang.String viewModelAmbientNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        boolean viewModelVisBlurGetValueBoxedBoolean = false;

        // 0x3c covers bits 2 to 5: either LiveData changed, the view model changed, or everything
        // was invalidated. A change only in a child skips all of these reads.
        if ((dirtyFlags & 0x3cL) != 0) {


            // 0x34 is visBlur, viewModel or full invalidation. For example, if visBlur alone
            // changes, the flags are 0x4: 0x4 & 0x34 is nonzero, so the blur is read, but 0x4 &
            // 0x38 is zero, so the name is not touched.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    // With a null view model, null is registered, which stops observing whatever
                    // LiveData slot 2 held before.
                    updateLiveDataRegistration(2, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read ViewModel.visBlur.getValue().booleanValue()
                    viewModelVisBlurGetValueBoxedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelVisBlurGetValueBoxedBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read VISIBLE : GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlurGetValueBoxedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ambientName
                        viewModelAmbientName = viewModel.ambientName;
                    }
                    // Slot 3 is refreshed the same way for ambientName, so a new view model's name
                    // is observed and the old one is dropped.
                    updateLiveDataRegistration(3, viewModelAmbientName);


                    if (viewModelAmbientName != null) {
                        // read viewModel.ambientName.getValue()
                        viewModelAmbientNameGetValue = viewModelAmbientName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter receives the raw Boolean, which may be null, unlike the unboxed value
            // used for visibility.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView3.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs when the name LiveData, the view model or everything was invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnvironmentName, viewModelAmbientNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on a full invalidation. The three callback slots are
            // null because only the inverse change listener is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEnvironmentName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEnvironmentNameandroidTextAttrChanged);
        }
        // 0x30 means the children get the view model only when it is replaced or everything is
        // invalidated, not when a LiveData value changes.
        if ((dirtyFlags & 0x30L) != 0) {

            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The children flush their own pending bindings after the parent on every pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.visBlur
        flag 3 (0x8L): viewModel.ambientName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
