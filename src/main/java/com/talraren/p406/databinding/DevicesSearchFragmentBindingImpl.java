/*
 * Binds the devices search screen to a DevicesSearchViewModel and redraws only the views affected
 * by each change. Each change sets a bit in a dirty-flag mask: a new view model, a change to its
 * isModify LiveData, or a change in the included toolbar or progress bar binding. executeBindings
 * takes a copy of the mask and clears it under the instance lock. It reads the view model once and
 * writes the results to the Lottie animation, both text views, the root background and the blur
 * overlay. The included toolbar and progress bar bindings receive the same view model and
 * lifecycle owner, and they are invalidated and executed together with this binding.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesSearchFragmentBindingImpl extends DevicesSearchFragmentBinding {

    /**
     * Seven binding slots. The root view in slot 0 includes step_toolbar and step_progress_layout,
     * and their nested bindings are placed in slots 5 and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {5, 6},
            new int[] {R.layout.step_toolbar, R.layout.step_progress_layout});
        // No views are looked up by id, so every view used here must come from a tagged slot in
        // the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Blur overlay that is VISIBLE only while isModify holds true, and GONE otherwise.
     */
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView1;

    public DevicesSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a seven-element array by tag. The
        // private constructor then casts each slot to its view or nested binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DevicesSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields: progressBar is 0, toolbar is 1 and
        // the isModify LiveData is 2. These are the same ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // Clears the tags that were used to find views during mapping, so the views carry no
        // binding markers.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.mmin18.widget.RealtimeBlurView) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        // Registering the nested binding routes its change notifications to onFieldChange as local
        // field 0. Without this, onChangeProgressBar would never run.
        setContainedBinding(this.progressBar);
        this.subMessage.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit is contained in both 0x1c and 0x18, so one bit makes every block in
                // executeBindings run. It also replaces the initial all-ones value.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this mask is nonzero or if either nested binding still has work
        // to do.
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
        // Variable id 9 is the view model, and setViewModel notifies with the same id. Any other
        // id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x8 bit lies in both 0x1c and 0x18, so a new view model recomputes every derived
            // value and moves the isModify observer to the new LiveData.
            mDirtyFlags |= 0x8L;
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
        // The local field ids match the registration order. Returning true tells the framework
        // that a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsModify((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the progress bar dirty.
        // Property-specific ids are ignored.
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
    /**
     * A change in the isModify value sets only 0x4. Because 0x4 & 0x18 is 0, the text, hint
     * background and animation are not reread, and only the root color and blur visibility are
     * recomputed.
     */
    private boolean onChangeViewModelIsModify(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsModify, int fieldId) {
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
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.CharSequence viewModelMessage = null;
        boolean viewModelStartAnimation = false;
        com.talraren.p406.wizard.devices.DevicesSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsModify = null;
        boolean viewModelIsModifyGetValue = false;
        int viewModelIsModifyMboundView0AndroidColorColorPrimaryMboundView1AndroidColorTransparent = 0;
        int viewModelIsModifyViewVISIBLEViewGONE = 0;

        // 0x1c combines the isModify bit 0x4, the view model bit 0x8 and the invalidate-all bit
        // 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {



            if (viewModel != null) {
                // read viewModel.isModify()
                viewModelIsModify = viewModel.isModify();
            }
            // This observes the current LiveData in slot 2 and drops the old observation; a null
            // LiveData only drops it. Later value changes then reach onFieldChange case 2.
            updateLiveDataRegistration(2, viewModelIsModify);


            // If the view model or its LiveData is null, or the value is null, safeUnbox gives
            // false. The result is a colorPrimary background and a GONE blur overlay.
            if (viewModelIsModify != null) {
                // read viewModel.isModify().getValue()
                viewModelIsModifyGetValue = ViewDataBinding.safeUnbox(viewModelIsModify.getValue());
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsModifyGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.isModify().getValue() ? @android:color/transparent : @color/colorPrimary
            viewModelIsModifyMboundView0AndroidColorColorPrimaryMboundView1AndroidColorTransparent = ((viewModelIsModifyGetValue) ? (getColorFromResource(mboundView0, android.R.color.transparent)) : (getColorFromResource(mboundView0, R.color.colorPrimary)));
            // read viewModel.isModify().getValue() ? View.VISIBLE : View.GONE
            viewModelIsModifyViewVISIBLEViewGONE = ((viewModelIsModifyGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x18 combines the view model bit and the invalidate-all bit. hintColor, message and
        // startAnimation are not observed, so setting them alone does not redraw the views.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.startAnimation
                    viewModelStartAnimation = viewModel.getStartAnimation();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model, the animation receives false and the message background and
            // subMessage text receive null.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelStartAnimation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subMessage, viewModelMessage);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The resolved color int is wrapped in a drawable because setBackground takes a
            // Drawable rather than a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsModifyMboundView0AndroidColorColorPrimaryMboundView1AndroidColorTransparent));
            this.mboundView1.setVisibility(viewModelIsModifyViewVISIBLEViewGONE);
        }
        // Nested bindings run after this one, so they see the view model that was just passed to
        // them above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isModify()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isModify().getValue() ? @android:color/transparent : @color/colorPrimary
        flag 6 (0x40L): viewModel.isModify().getValue() ? @android:color/transparent : @color/colorPrimary
        flag 7 (0x80L): viewModel.isModify().getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isModify().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
