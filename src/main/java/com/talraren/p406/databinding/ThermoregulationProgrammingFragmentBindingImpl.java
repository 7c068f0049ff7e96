/*
 * Connects a ThermoregulationProgrammingViewModel to a screen's views. It drives a loading
 * animation, a blur animation, the drawables of a group button, a message text, and which of two
 * containers is shown. Setters and LiveData change callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the same lock, reads only the
 * inputs whose bits are set, and writes the results to the views. Bits 0x1, 0x4 and 0x8 track the
 * isGrouped, visBlur and isLoading LiveData, 0x10 a new view model and 0x20 a full refresh. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel;

public class ThermoregulationProgrammingFragmentBindingImpl extends ThermoregulationProgrammingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include under the root at slot 0, the toolbar layout, whose binding is
        // stored at bindings[7]. The 13 matches the size of the array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {7},
            new int[] {R.layout.new_step_toolbar});
        // Views with no binding expressions are found by id and placed in slots 8 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.rv_programming, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.blur_loading, 12);
    }
    /**
     * Container shown when the screen is neither loading nor blurred; it is hidden while
     * relativeLayout is shown.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Container shown while the screen is busy, always with the opposite visibility of
     * contentLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public ThermoregulationProgrammingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated root once, filling a 13-slot array with views and the toolbar
        // binding, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ThermoregulationProgrammingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching slots 0 to 3 in onFieldChange.
        // One base view slot receives null; bindings[2] is kept here as contentLayout instead.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[7]
            );
        // Clears the tags that were used to locate bound views, once the views have been captured.
        this.animationView.setTag(null);
        this.animationViewBlur.setTag(null);
        this.button.setTag(null);
        this.mainContainer.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayout.setTag(null);
        this.message.setTag(null);
        // Links the toolbar binding to this one so that it is rebound as part of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first pass; because the pass runs later, a view model set just after
        // construction is still picked up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones initial value and any pending bits with 0x20.
                // Every view mask in executeBindings contains 0x20, so all views are recomputed.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check shares the lock with the setters, so it sees bits OR-ed in on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and the object is cast, so a value of another type
        // throws ClassCastException. Any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel ViewModel) {
        // Null is accepted; the next pass then reads every input as null, and safeUnbox turns
        // those into false.
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view mask, so a new model refreshes every view, not just the
            // ones whose LiveData changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so that the toolbar's LiveData observation follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable changes. Slots 0, 2 and 3 are the
        // LiveData registered in executeBindings, and slot 1 is the toolbar. Returning true
        // requests a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGrouped((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGrouped(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsGrouped, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks bit 0x1; masks 0x3d and 0x31 then
        // redraw the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x2. The toolbar itself is executed at the end of every pass by
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds the blur animation (mask 0x34) and the container choice (mask
                    // 0x3c).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds the loading animation (mask 0x38) and the container choice
                    // (mask 0x3c).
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
            // Taking and zeroing the flags inside one lock means a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        ThermoregulationProgrammingViewModel viewModel = mViewModel;
        Boolean viewModelIsLoadingGetValue = null;
        MutableLiveData<Boolean> viewModelVisBlur = null;
        Drawable buttonBackground;
        Drawable buttonImage;
        SpannableString viewModelMessage;
        Boolean viewModelVisBlurGetValue;
        boolean viewModelIsLoadingGetValueBoolean;
        int animationViewVisibility;
        int animationViewBlurVisibility;

        // 0x3d covers every input except the toolbar. When none of them is set, the last else
        // supplies placeholders, and every view write below is skipped because each of its masks
        // lies inside 0x3d.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> viewModelIsGrouped = null;
                if (viewModel != null) {
                    viewModelIsGrouped = viewModel.isGrouped();
                }
                // Observes whichever LiveData the model returns now in slot 0, replacing any
                // earlier one, so its changes reach onChangeViewModelIsGrouped.
                updateLiveDataRegistration(0, viewModelIsGrouped);

                final boolean viewModelIsGroupedValueBoolean = ViewDataBinding.safeUnbox(viewModelIsGrouped != null ? viewModelIsGrouped.getValue() : null);
                if (viewModelIsGroupedValueBoolean) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                }

                // For example, isGrouped true gives ic_selected_dot with ic_group_selected. False,
                // null or no model gives circle_container_selector with ic_group.
                buttonBackground = AppCompatResources.getDrawable(button.getContext(),
                        viewModelIsGroupedValueBoolean ? R.drawable.ic_selected_dot : R.drawable.circle_container_selector);
                buttonImage = AppCompatResources.getDrawable(button.getContext(),
                        viewModelIsGroupedValueBoolean ? R.drawable.ic_group_selected : R.drawable.ic_group);
            }
            else {
                buttonBackground = null;
                buttonImage = null;
            }

            // The message is not observed, so a change to it inside the model only shows after
            // setViewModel or invalidateAll sets bit 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            else {
                viewModelMessage = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                updateLiveDataRegistration(2, viewModelVisBlur);

                if (viewModelVisBlur != null) {
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }
                else {
                    viewModelVisBlurGetValue = null;
                }

                final boolean viewModelVisBlurGetValueBoolean = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if (viewModelVisBlurGetValueBoolean) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so the blur animation shows only while
                // visBlur holds true.
                animationViewBlurVisibility = viewModelVisBlurGetValueBoolean ? 0 : 8;
            }
            else {
                viewModelVisBlur = null;
                viewModelVisBlurGetValue = null;
                animationViewBlurVisibility = 0;
            }

            // The loading value is read for a blur-only change too, because the container choice
            // under mask 0x3c depends on both values.
            if ((dirtyFlags & 0x3cL) != 0) {
                MutableLiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                viewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if (viewModelIsLoadingGetValueBoolean) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    // Bit 0x4000 means not loading, which makes the block after this one read
                    // visBlur for the busy check.
                    dirtyFlags |= 0x4000L;
                }

                // A blur-only change skips this, leaving 0 as a placeholder that is never applied,
                // since the animationView write uses the same 0x38 mask.
                if ((dirtyFlags & 0x38L) != 0) {
                    final boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if (isLoading) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                    animationViewVisibility = isLoading ? 0 : 8;
                }
                else {
                    animationViewVisibility = 0;
                }
            }
            else {
                viewModelIsLoadingGetValueBoolean = false;
                animationViewVisibility = 0;
            }
        }
        else {
            buttonBackground = null;
            buttonImage = null;
            viewModelMessage = null;
            viewModelVisBlurGetValue = null;
            animationViewBlurVisibility = 0;
            viewModelIsLoadingGetValueBoolean = false;
            animationViewVisibility = 0;
        }

        // the blur state is only needed when nothing is loading
        boolean viewModelVisBlurGetValueBoolean;
        // Covers a loading-only change (bit 0x8), where the blur block above was skipped and left
        // the value null. The LiveData is taken from the model again, or from the local when the
        // model is null, and slot 2 is registered with it.
        if ((dirtyFlags & 0x4000L) != 0) {
            MutableLiveData<Boolean> viewModelVisBlurFallback = viewModel != null ? viewModel.getVisBlur() : viewModelVisBlur;
            updateLiveDataRegistration(2, viewModelVisBlurFallback);
            if (viewModelVisBlurFallback != null) {
                viewModelVisBlurGetValue = viewModelVisBlurFallback.getValue();
            }
            viewModelVisBlurGetValueBoolean = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
        }
        else {
            viewModelVisBlurGetValueBoolean = false;
        }

        int relativeLayoutVisibility;
        int contentLayoutVisibility;
        if ((dirtyFlags & 0x3cL) != 0) {
            // isBusy is loading OR blur. For example, with loading false and blur true,
            // relativeLayout gets 0 (VISIBLE) and contentLayout gets 8 (GONE). With both false,
            // the result is reversed.
            final boolean isBusy = viewModelIsLoadingGetValueBoolean ? true : viewModelVisBlurGetValueBoolean;
            if (isBusy) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x40000L;
            }
            relativeLayoutVisibility = isBusy ? 0 : 8;
            contentLayoutVisibility = isBusy ? 8 : 0;
        }
        else {
            contentLayoutVisibility = 0;
            relativeLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // Each view is written only when its own group of bits is dirty, so unrelated views
            // keep their state.
            this.animationView.setVisibility(animationViewVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The adapter receives the raw Boolean, which may be null when no model is set.
            DataBindingAdapters.playAnimationLottie(this.animationViewBlur, viewModelVisBlurGetValue);
            this.animationViewBlur.setVisibility(animationViewBlurVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both library adapters take the drawables chosen from isGrouped, or null when no
            // model is set.
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            ImageViewBindingAdapter.setImageDrawable(this.button, buttonImage);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.relativeLayout.setVisibility(relativeLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null message clears the text, since TextView treats null as empty.
            this.message.setText(viewModelMessage);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
