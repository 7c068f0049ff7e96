/*
 * Binds the device-list screen layout to a Devices436ListViewModel and keeps its views in step
 * with it. Changes are recorded as bits in mDirtyFlags: setViewModel sets 0x10, the observer
 * callbacks routed through onFieldChange set 0x1 to 0x8, and invalidateAll resets the flags to
 * 0x20. executeBindings then takes and clears the flags and recomputes only the values whose masks
 * those bits hit. It writes those values into the views and finally runs the two included child
 * bindings. The isSynchronize LiveData drives the blur view's visibility and the root background
 * colour, visBlur drives the animation and the RelativeLayout, and the message and hint colour
 * fill the text view.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;

public class Devices436ListFragmentBindingImpl extends Devices436ListFragmentBinding  {

    /**
     * Shared by every instance: records that slot 1 (the main ConstraintLayout) holds the two
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no expression written by this
     * class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 10 slots; the toolbar include lands in slot 6 and the progress
        // include in slot 7, both children of slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {6, 7},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // The list lands in slot 8 and the blur view in slot 9; neither is written in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devices436_list, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shown or hidden by the view model's visBlur value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public Devices436ListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills a 10-element array by slot index; the
        // private constructor then casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Devices436ListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Clearing each tag drops the marker that mapBindings used to locate the view.
        this.animationView.setTag(null);
        this.blurView.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        // Makes this binding the container of each included binding, so that a change inside a
        // child leads back here.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind; no view holds model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. That is enough because 0x20 is inside every mask that
            // executeBindings tests (0x39, 0x31, 0x30, 0x38), so every view value is recomputed.
            mDirtyFlags = 0x20L;
        }
        // Children keep their own flags, so they must be invalidated separately.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or either child still has unapplied changes.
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
        // Id 9 is the only variable accepted here, the same id that setViewModel notifies. Any
        // other id returns false so the caller knows it was not consumed.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.Devices436ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.Devices436ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask in executeBindings, so a new view model, including null,
            // refreshes all bound views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers only receive updates with a lifecycle owner, so the owner is
        // forwarded to both children as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or used for a contained
        // binding: 0 is isSynchronize, 3 is visBlur, and 1 and 2 are the children. Returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSynchronize((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSynchronize(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSynchronize, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 appears in no mask in executeBindings, so this only leads to a rebind pass in which the
     * children are executed.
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
    /**
     * Like the progress bar, 0x4 matches no value mask and only causes a rebind pass.
     */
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

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisBlurGetValue = null;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        boolean viewModelVisBlurGetValueViewDataBindingSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.text.SpannableString viewModelMessage = null;
        com.talraren.p406.wizard.devices.cards.Devices436ListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSynchronize = null;
        boolean viewModelIsSynchronizeGetValueViewDataBindingSafeUnbox = false;
        int colorResourceId = 0;
        int backgroundColor = 0;
        int blurViewVisibility = 0;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelIsSynchronizeGetValue = null;

        // 0x39 is the union of the three value groups below (0x31, 0x30, 0x38); a pass with only
        // bit 0x2 or 0x4 skips all reads.
        if ((dirtyFlags & 0x39L) != 0) {



                // Triggered by 0x1, 0x10 or 0x20. Example: with viewModel null, the LiveData is
                // null and the value unboxes to false, giving a colorPrimary background and a GONE
                // blur view.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSynchronize()
                            viewModelIsSynchronize = viewModel.isSynchronize();
                        }
                    // Re-subscribes slot 0 to whichever LiveData the current view model returns
                    // and drops the observer on the previous one; null leaves nothing observed.
                    updateLiveDataRegistration(0, viewModelIsSynchronize);


                    // A null LiveData leaves the value null, which safeUnbox turns into false.
                    if (viewModelIsSynchronize != null) {
                        // read viewModel.isSynchronize().getValue()
                        viewModelIsSynchronizeGetValue = viewModelIsSynchronize.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isSynchronize().getValue())
                    viewModelIsSynchronizeGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSynchronizeGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelIsSynchronizeGetValueViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewModel.isSynchronize().getValue()) ? @android:color/transparent : @color/colorPrimary
                        colorResourceId = (viewModelIsSynchronizeGetValueViewDataBindingSafeUnbox) ? android.R.color.transparent : R.color.colorPrimary;
                        // read getColorFromResource(mboundView0, ViewDataBinding.safeUnbox(viewModel.isSynchronize().getValue()) ? @android:color/transparent : @color/colorPrimary)
                        backgroundColor = getColorFromResource(mboundView0, colorResourceId);
                        // read ViewDataBinding.safeUnbox(viewModel.isSynchronize().getValue()) ? View.VISIBLE : View.GONE
                        blurViewVisibility = (viewModelIsSynchronizeGetValueViewDataBindingSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Message and hint colour are plain getters, not LiveData, so they are re-read
                // only when the view model is set or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getMessage()
                            viewModelMessage = viewModel.getMessage();
                            // read viewModel.getHintColor()
                            viewModelHintColor = viewModel.getHintColor();
                        }
                }
                // Triggered by 0x8, 0x10 or 0x20. A null or false visBlur hides the
                // RelativeLayout.
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getVisBlur()
                            viewModelVisBlur = viewModel.getVisBlur();
                        }
                    // Slot 3 must match case 3 in onFieldChange so that visBlur changes set bit
                    // 0x8.
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.getVisBlur().getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.getVisBlur().getValue())
                    viewModelVisBlurGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelVisBlurGetValueViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewModel.getVisBlur().getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisBlurViewVISIBLEViewGONE = (viewModelVisBlurGetValueViewDataBindingSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The write masks equal the read masks, so a view is written only in a pass that computed
        // its value. Example: only visBlur changed, flags 0x8, so only the animation and the
        // RelativeLayout are touched.
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives the raw Boolean, which may be null, rather than the unboxed value.
            DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.blurView.setVisibility(blurViewVisibility);
            // The resolved colour int is wrapped in a drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Both children bind to the same view model as this screen.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Children run on every pass after this binding's own writes, whether or not any value
        // mask matched.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
