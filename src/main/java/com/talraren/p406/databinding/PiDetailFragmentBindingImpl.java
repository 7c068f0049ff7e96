/*
 * Binds a PIDetailViewModel to the detail screen's views: the message text, two background
 * drawables, a blur-driven animation and container visibility, and three included sub-bindings
 * that receive the same view model. The constructor maps the inflated tree into a ten-slot array,
 * stores the view references, then calls invalidateAll so the first executeBindings pass writes
 * everything. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits in one locked step, uses
 * masks to decide which reads and view writes to repeat, and finishes by flushing the included
 * bindings.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talraren.p406.R;

public class PiDetailFragmentBindingImpl extends PiDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 to 4 are tagged views in the layout, 5 to 7 are the included bindings
        // placed under slot 1, and 8 and 9 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout", "pi_detail_delete_view"},
            new int[] {5, 6, 7},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout,
                com.talraren.p406.R.layout.pi_detail_delete_view});
        // Views reached only by id: the recycler goes to slot 8 and the blur view to slot 9, and
        // the constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_detail_recycler, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    /**
     * Slot 0, the root of the layout.
     */
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Slot 1; it hosts the included layouts and gets the level background drawable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    /**
     * Slot 3; shown or hidden from the view model's visBlur value.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;

    /**
     * mapBindings walks the root once and fills the slot array that the private constructor
     * unpacks.
     */
    public PiDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PiDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots, matching onFieldChange cases 0 to 4; each
        // cast index must agree with the slot numbers set in the static block.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.talraren.p406.databinding.PiDetailDeleteViewBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // The tags on bound views only served mapBindings, so they are cleared once the views are
        // in the array.
        this.animationView.setTag(null);
        // Registers the included binding as a child of this one; the same is done for all three
        // includes.
        setContainedBinding(this.deleteView);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintContainer.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[3];
        this.relativeContainer.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it touches the included bindings
        // and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, which every mask in executeBindings includes, so the
     * next pass redoes every read and write; the included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        deleteView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three included bindings still has dirty bits; its own
     * flags are read under the lock, then each child is asked in turn.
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
        if (deleteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 9 is the viewModel variable; any other id is ignored and reported with false. A
     * value of another type passed for id 9 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies in every executeBindings mask, so a new view model, even null, refreshes all
     * views and points the message and visBlur observers at the new model's LiveData on the next
     * pass.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passed down so the included bindings observe their LiveData with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        deleteView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change on local slot 0 to 4 to the handler that sets that slot's bit; the return
     * value tells the caller whether a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeDeleteView((com.talraren.p406.databinding.PiDetailDeleteViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, the whole-object change; any other field id
     * leaves the flags alone and returns false. Bit 0x1 is in no executeBindings mask, so it only
     * wakes a pass, and the included binding then updates through executeBindingsOn.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0x72 and 0x62 masks, so a new message value reruns the message
     * read and setText but leaves backgrounds, blur and child view models alone.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteView(com.talraren.p406.databinding.PiDetailDeleteViewBinding DeleteView, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the 0x70 branch: the blur value is reread, then the animation and
     * container visibility are rewritten.
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setViewModel the flags are 0x20, and 0x20 AND 0x72, 0x60, 0x62 and 0x70 are
     * all nonzero, so every read and write below runs. After only a visBlur change the flags are
     * 0x10, so only the 0x70 blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.text.SpannableString viewModelMessageGetValue = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        android.graphics.drawable.Drawable viewModelBgrLevelColor = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        boolean viewModelVisBlurGetValue = false;
        java.lang.Boolean viewModelVisBlurGetValueJavaLangObjectNull = null;

        // Outer guard for all view-model reads; 0x72 is the union of the three inner masks.
        if ((dirtyFlags & 0x72L) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model the drawables stay null and the backgrounds are
                    // written as null.
                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getHintColor();
                        // read viewModel.bgrLevelColor
                        viewModelBgrLevelColor = viewModel.getBgrLevelColor();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Points local slot 1 at the current message LiveData, or at nothing when it
                    // is null, so later value changes arrive through onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                    // Points local slot 4 at the current visBlur LiveData so its changes arrive
                    // through onFieldChange case 4.
                    updateLiveDataRegistration(4, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValueJavaLangObjectNull = viewModelVisBlur.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelVisBlurGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlurGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: visBlur holding true gives VISIBLE, while false, a null value or no view model
        // gives GONE, because safeUnbox turns null into false. The animation adapter receives the
        // raw Boolean, which may be null.
        if ((dirtyFlags & 0x70L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValueJavaLangObjectNull);
            this.relativeContainer.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        // All three included bindings get the same view model object; their own passes run in the
        // executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x60L) != 0) {

            this.deleteView.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintContainer, viewModelBgrLevelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Kept apart from the 0x60 block so a message-only change (0x2) updates the text without
        // touching the other views.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Runs the included bindings' pending work after this binding's writes, including the view
        // models just handed to them; this happens on every pass whatever the bits.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
        executeBindingsOn(deleteView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): deleteView
        flag 4 (0x10L): viewModel.visBlur
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
