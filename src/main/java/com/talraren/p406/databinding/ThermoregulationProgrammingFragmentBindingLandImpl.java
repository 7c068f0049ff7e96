/*
 * Connects a ThermoregulationProgrammingViewModel to its screen. It shows a loading animation and
 * a blur animation, swaps the group button's drawables, sets a message, and picks which of two
 * containers is visible. Change sources (setViewModel, invalidateAll and three observed LiveData)
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings then swaps the bits
 * out, recomputes only the values whose bits are set, and applies them to the views. Bits 0x1,
 * 0x4, 0x8, 0x10 and 0x20 stand for isGrouped, visBlur, isLoading, a new model and a full refresh.
 * The included toolbar binding follows this one for invalidation, lifecycle owner and execution.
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

public class ThermoregulationProgrammingFragmentBindingLandImpl extends ThermoregulationProgrammingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include sits under the root at slot 0: the toolbar layout, whose binding goes to
        // bindings[7] in a 13-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"new_step_toolbar"},
            new int[] {7},
            new int[] {R.layout.new_step_toolbar});
        // Views without expressions are looked up by id into slots 8 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.rv_programming, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.blur_loading, 12);
    }
    /**
     * Container made visible while loading or blurred, and always the opposite of
     * constraintLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public ThermoregulationProgrammingFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 13 views and bindings that the
        // private constructor distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ThermoregulationProgrammingFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 equals the observable local fields, slots 0 to 3, handled in onFieldChange. Here
        // bindings[2] is passed to the base class as constraintLayout.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[7]
            );
        // Removes the tags that located the bound views, now that each one is held in a field.
        this.animationView.setTag(null);
        this.animationViewBlur.setTag(null);
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.mainContainer.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayout.setTag(null);
        this.message.setTag(null);
        // Makes the toolbar binding a child of this one, so that it is rebound within this
        // binding's passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Requests the first pass; since it runs later, a view model set right after construction
        // is still used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value with 0x20. That
                // bit appears in every view mask, so all views are recomputed.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like every writer of mDirtyFlags, so bits set on another thread are seen.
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
        // Id 9 is the only variable handled, and a value of another type fails the cast. Other ids
        // change nothing and return false.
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
        // A null model is allowed; the next pass reads null inputs, which safeUnbox turns into
        // false.
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every view mask, so replacing the model refreshes every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes its LiveData with the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached from the base class when something registered changes. Slots 0, 2 and 3 come
        // from updateLiveDataRegistration in executeBindings, and slot 1 is the toolbar. True
        // requests a rebind, and any other slot returns false.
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
        // Only fieldId 0, a whole-value change, sets bit 0x1, which masks 0x3d and 0x31 turn into
        // a button redraw.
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
                    // Sets bit 0x2; the toolbar is executed at the end of each pass by
                    // executeBindingsOn whatever the bits are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches the blur animation through mask 0x34 and the container
                    // choice through mask 0x3c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches the loading animation through mask 0x38 and the container
                    // choice through mask 0x3c.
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
            // Swapping the flags to a local and zeroing them in one lock keeps changes that arrive
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel makes the whole pass use the same model.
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

        // Covers every input except the toolbar. If none of these bits is set, the final else
        // fills placeholders, and every view write is skipped because each write mask lies inside
        // 0x3d.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> viewModelIsGrouped = null;
                if (viewModel != null) {
                    viewModelIsGrouped = viewModel.isGrouped();
                }
                // Registers slot 0 on the LiveData the model returns now, dropping any earlier
                // one, so its changes come back through onChangeViewModelIsGrouped.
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

                // For example, grouped true selects ic_selected_dot and ic_group_selected; false,
                // null or no model selects circle_container_selector and ic_group.
                buttonBackground = AppCompatResources.getDrawable(button.getContext(),
                        viewModelIsGroupedValueBoolean ? R.drawable.ic_selected_dot : R.drawable.circle_container_selector);
                buttonImage = AppCompatResources.getDrawable(button.getContext(),
                        viewModelIsGroupedValueBoolean ? R.drawable.ic_group_selected : R.drawable.ic_group);
            }
            else {
                buttonBackground = null;
                buttonImage = null;
            }

            // Not observed, so the text only changes after setViewModel or invalidateAll sets bit
            // 0x10 or 0x20.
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

                // 0 and 8 are View.VISIBLE and View.GONE, so the blur animation is shown only for
                // a true value.
                animationViewBlurVisibility = viewModelVisBlurGetValueBoolean ? 0 : 8;
            }
            else {
                viewModelVisBlur = null;
                viewModelVisBlurGetValue = null;
                animationViewBlurVisibility = 0;
            }

            // Loading is also read for a blur-only change, because mask 0x3c picks the container
            // from both values.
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
                    // Not loading sets bit 0x4000, telling the next block to fetch visBlur for the
                    // busy check.
                    dirtyFlags |= 0x4000L;
                }

                // On a blur-only change this is skipped, and the placeholder 0 is never applied,
                // because the animationView write also checks 0x38.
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
        // Needed for a loading-only change (bit 0x8), where the blur block was skipped and left
        // the value null. visBlur is fetched from the model again, or from the local when the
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
        int constraintLayoutVisibility;
        if ((dirtyFlags & 0x3cL) != 0) {
            // Busy is loading OR blur. For example, loading false and blur true gives
            // relativeLayout 0 (VISIBLE) and constraintLayout 8 (GONE); both false gives the
            // reverse.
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
            constraintLayoutVisibility = isBusy ? 8 : 0;
        }
        else {
            constraintLayoutVisibility = 0;
            relativeLayoutVisibility = 0;
        }

        // Each view is written only when its bit group is dirty, so views that are not affected
        // stay as they are.
        if ((dirtyFlags & 0x38L) != 0) {
            this.animationView.setVisibility(animationViewVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The adapter receives the Boolean as read, possibly null.
            DataBindingAdapters.playAnimationLottie(this.animationViewBlur, viewModelVisBlurGetValue);
            this.animationViewBlur.setVisibility(animationViewBlurVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both library adapters apply the drawables chosen above, or null when no model is
            // set.
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            ImageViewBindingAdapter.setImageDrawable(this.button, buttonImage);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.constraintLayout.setVisibility(constraintLayoutVisibility);
            this.relativeLayout.setVisibility(relativeLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null message empties the TextView.
            this.message.setText(viewModelMessage);
        }
        // Executes the toolbar's pending bindings at the end of every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
