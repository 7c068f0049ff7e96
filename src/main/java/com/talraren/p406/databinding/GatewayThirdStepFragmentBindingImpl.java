/*
 * Binds a wizard step screen to a GatewayThirdStepViewModel. The public constructor maps the
 * inflated view tree into an eleven-slot array, hands the typed views to the superclass and queues
 * a full bind. Three things set a bit in mDirtyFlags and ask for a rebind: setting the view model,
 * a change in one of its five observed LiveData fields, and a change in the included toolbar or
 * progress layout. executeBindings takes and clears those bits under the object lock, reads the
 * values whose bits are set and re-registers LiveData observers. It then pushes text, visibility,
 * background, Lottie animation state and the model itself into the views and the two child
 * bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.BR;

public class GatewayThirdStepFragmentBindingImpl extends GatewayThirdStepFragmentBinding  {

    /**
     * Two included layouts sit under root slot 0: step_toolbar fills binding slot 7 and
     * step_progress_layout fills slot 8. mapBindings therefore builds them as nested bindings
     * rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag: blur lands in slot 9 and textView
     * in slot 10. This is why those two get no setTag(null) in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 must equal the slot count passed to mapBindings. Slots 0 to 6 are tagged
        // views, 7 and 8 are the includes, and 9 and 10 are the id-found views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {7, 8},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.textView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container in slot 4 whose visibility executeBindings switches with visBlur; like the
     * root in slot 0, it has no public field in the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    /**
     * Walks the view tree once to fill the eleven-slot array, then delegates to the private
     * constructor, which casts each slot to its view type.
     */
    public GatewayThirdStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 given to super is the number of local observable fields, matching ids 0 to 6 in
     * onFieldChange. The slot indexes in the casts must match those assigned in sIncludes and
     * sViewsWithIds.
     */
    private GatewayThirdStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to find these views during mapping are cleared once each view is held in a
        // field.
        this.animationView.setTag(null);
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Included bindings are registered as children of this one; executeBindingsOn at the end
        // of executeBindings runs their pending work.
        setContainedBinding(this.progressBar);
        this.subTxt.setTag(null);
        setContainedBinding(this.toolbar);
        this.txtProgress.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues the first full bind, so every view gets its initial value from the model.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100 (invalidate all). Every mask tested in executeBindings includes
     * 0x100, so the next pass recomputes each value. Both included bindings are invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if either child binding reports pending
     * work. The children are asked only after this object's lock has been released.
     */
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

    /**
     * Accepts only variable id 9, the same id later announced by notifyPropertyChanged. Any other
     * id changes nothing and returns false, telling the caller the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.GatewayThirdStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80 (viewModel), which every mask in executeBindings includes. A new model, or
     * null, therefore rereads all five LiveData fields, re-registers observers on them and passes
     * the model to both child bindings.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.GatewayThirdStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings, so their LiveData observers also follow
     * that lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Fires when an observable registered at a local id reports a change; the id selects which
     * dirty bit to set. Ids 0 and 3 to 6 are the LiveData fields registered in executeBindings,
     * while 1 and 2 are the included bindings. A true result leads to a rebind, and unknown ids
     * return false.
     */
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
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSubTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisSubtxt((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id carried by whole-object changes such as a new
     * LiveData value; any other property id is ignored. Example: a visBlur update arrives at local
     * id 3, sets 0x8, and so matches masks 0x188 and 0x1f9 in executeBindings.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, but no mask in executeBindings tests 0x2 or 0x4. This bit only marks this binding
     * as pending, and the child redraws itself through executeBindingsOn.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding progressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding toolbar, int fieldId) {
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
    private boolean onChangeViewModelSubTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisSubtxt(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelVisSubtxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking a snapshot and clearing it under the lock means a change that arrives mid-bind sets a
     * fresh bit for the next pass rather than being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.String viewModelSubTxtGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelVisSubtxt = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisSubtxtGetValue = false;
        java.lang.Boolean viewModelVisSubtxtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        com.talraren.p406.wizard.gateway.GatewayThirdStepViewModel viewModel = mViewModel;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Integer viewModelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTxt = null;
        int viewModelVisSubtxtViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTxtProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = false;

        // 0x1f9 is the union of every mask below: bits 0 and 3 to 8. If only the child bits 0x2 or
        // 0x4 are set, no model value is read.
        if ((dirtyFlags & 0x1f9L) != 0) {


            // First pass: fetch each LiveData field and re-register it at its local id. With a
            // null model the field stays null, and registering null drops the observer on the
            // previous model's field.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateLiveDataRegistration(0, viewModelProgress);
                }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    updateLiveDataRegistration(3, viewModelVisBlur);
                }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTxt
                        viewModelSubTxt = viewModel.subTxt;
                    }
                    updateLiveDataRegistration(4, viewModelSubTxt);
                }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.txtProgress
                        viewModelTxtProgress = viewModel.txtProgress;
                    }
                    updateLiveDataRegistration(5, viewModelTxtProgress);
                }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visSubtxt
                        viewModelVisSubtxt = viewModel.visSubtxt;
                    }
                    updateLiveDataRegistration(6, viewModelVisSubtxt);
                }

                // Second pass: read current values. A null model or a null LiveData leaves the
                // value null.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelProgress != null) {
                            // read ViewModelProgress.getValue()
                            viewModelProgressGetValue = viewModelProgress.getValue();
                        }
                    }
                // safeUnbox turns a null Boolean into false. Until visBlur holds true, the slot 4
                // container is GONE and the animation adapter receives the raw, possibly null,
                // value.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelVisBlur != null) {
                            // read ViewModelVisBlur.getValue()
                            viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisBlur.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisBlur.getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelSubTxt != null) {
                            // read ViewModelSubTxt.getValue()
                            viewModelSubTxtGetValue = viewModelSubTxt.getValue();
                        }
                    }
                // The hint colour depends only on the model itself (0x80) or a full invalidate
                // (0x100), so a LiveData change alone never refetches it.
                if ((dirtyFlags & 0x180L) != 0) {

                        // read viewModel.getHintColor()
                        if (viewModel != null) {
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                    }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModelTxtProgress != null) {
                            // read ViewModelTxtProgress.getValue()
                            viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                        }
                    }
                // Same unboxing as visBlur: a null or false visSubtxt makes subTxt GONE.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModelVisSubtxt != null) {
                            // read ViewModelVisSubtxt.getValue()
                            viewModelVisSubtxtGetValue = viewModelVisSubtxt.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisSubtxt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisSubtxtGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisSubtxtGetValue);
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisSubtxtGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisSubtxt.getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisSubtxtViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisSubtxtGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
        }
        // Third pass: write to the views, each gated by the mask used to compute its value.
        // Example: a visBlur change sets 0x8, which matches 0x188 but not 0x181, 0x180, 0x190,
        // 0x1c0 or 0x1a0. So only animationView and the slot 4 container are touched.
        if ((dirtyFlags & 0x188L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setAnimationLottieProgress(this.circularProgressbar, viewModelProgressGetValue);
        }
        // The included layouts get the same model object through their own setViewModel, under the
        // same model-or-invalidate mask as the hint colour.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Text and visibility of subTxt sit under separate masks (0x190 and 0x1c0), so a text
        // change does not reapply visibility.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTxt, viewModelSubTxtGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.subTxt.setVisibility(viewModelVisSubtxtViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
        // Child bindings run last, after they have received the model above.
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
        flag 4 (0x10L): viewModel.subTxt
        flag 5 (0x20L): viewModel.txtProgress
        flag 6 (0x40L): viewModel.visSubtxt
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.visSubtxt is false
        flag 10 (0x400L): viewModel.visSubtxt is true
        flag 11 (0x800L): viewModel.visBlur is false
        flag 12 (0x1000L): viewModel.visBlur is true
    flag mapping end*/
}
