/*
 * Drives the verify_serial_number_dialog_fragment views from a VerifySerialNumberDialogViewModel.
 * setViewModel sets a dirty bit and requests a rebind. executeBindings then reads the model's
 * visBlur and verifySubHeaderLabel LiveData, registers observers on them, and applies visibility,
 * an animation and the sub-header text. When an observed LiveData changes, onFieldChange sets that
 * value's own bit, so the next pass recomputes only the views that depend on it. Setters,
 * callbacks and executeBindings share the bits in mDirtyFlags under the binding's lock, and
 * LiveData observation starts only once setLifecycleOwner has supplied an owner.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.utils.SingleLiveEvent;
import com.talraren.p406.wizard.registrationproduct.verifySerialNumber.VerifySerialNumberDialogViewModel;

public class VerifySerialNumberDialogFragmentBindingImpl extends VerifySerialNumberDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the container at slot 1 includes step_toolbar into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {5},
            new int[] {R.layout.step_toolbar});
        // Id-only views with no expressions; they fill slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.animation_verify_serial_number, 7);
        sViewsWithIds.put(R.id.blur, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;

    public VerifySerialNumberDialogFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VerifySerialNumberDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 is the toolbar binding, 1 is visBlur and 2 is
        // verifySubHeaderLabel, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[4]
            , (RealtimeBlurView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (StepToolbarBinding) bindings[5]
            );
        // Clears the tags on the views that carry expressions once mapBindings has located them.
        this.animationView.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.messageSubheader.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x10 so the first pass evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every test mask in executeBindings (0x1e, 0x1a, 0x1c and
                // 0x18), so a full invalidation refreshes all views.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the id announced by setViewModel, is accepted; any other id returns false and
        // changes nothing.
        if (9 == variableId) {
            setViewModel((VerifySerialNumberDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifySerialNumberDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x1a, 0x1c and 0x18, so a new model rereads both LiveData values,
            // re-registers their observers and is passed to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the toolbar is forwarded; the LiveData registrations made in executeBindings use
        // the owner stored by the superclass call.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
            case 1 :
                // Slots 1 and 2 hold the LiveData objects registered in executeBindings; their
                // observers report here when a value changes.
                return onChangeViewModelVisBlur((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifySubHeaderLabel((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(MutableLiveData<Boolean> ViewModelVisBlur, int fieldId) {
        // A LiveData change arrives with fieldId 0 and sets 0x2, so the next pass recomputes only
        // the blur-dependent views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifySubHeaderLabel(SingleLiveEvent<String> ViewModelVerifySubHeaderLabel, int fieldId) {
        // Sets 0x4, which matches only mask 0x1c, so the next pass updates just the sub-header
        // text.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelVisBlur = null;
        int viewModelVisBlurViewsGONEViewsVISIBLE = 0;
        boolean viewModelVisBlurGetValue = false;
        String viewModelVerifySubHeaderLabelGetValue = null;
        SingleLiveEvent<String> viewModelVerifySubHeaderLabel = null;
        int viewModelVisBlurRootVISIBLERootGONE = 0;
        Boolean viewModelVisBlurGetValue1 = null;
        VerifySerialNumberDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1eL) != 0) {

            // Example: a visBlur change alone gives dirtyFlags 0x2. Then 0x2 & 0x1a is 0x2, so
            // this block runs, while 0x2 & 0x1c and 0x2 & 0x18 are 0, so the sub-header and the
            // toolbar are left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    // Observes the current LiveData in slot 1 and replaces any registration from
                    // an earlier model; with a null value it only drops the old registration.
                    updateLiveDataRegistration(1, viewModelVisBlur);

                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue1 = viewModelVisBlur.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value counts as no blur.
                    viewModelVisBlurGetValue = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue1);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelVisBlurGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.visBlur.getValue() ? View.GONE : View.VISIBLE
                    viewModelVisBlurViewsGONEViewsVISIBLE = ((viewModelVisBlurGetValue) ? (View.GONE) : (View.VISIBLE));

                    // read viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
                    viewModelVisBlurRootVISIBLERootGONE = ((viewModelVisBlurGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // Runs for a sub-header change, a new model or a full invalidation: 0x4, 0x8 or 0x10
            // tested against mask 0x1c.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifySubHeaderLabel
                        viewModelVerifySubHeaderLabel = viewModel.getVerifySubHeaderLabel();
                    }
                    // The same registration step for slot 2, so later sub-header updates reach
                    // onChangeViewModelVerifySubHeaderLabel.
                    updateLiveDataRegistration(2, viewModelVerifySubHeaderLabel);

                    if (viewModelVerifySubHeaderLabel != null) {
                        // read viewModel.verifySubHeaderLabel.getValue()
                        viewModelVerifySubHeaderLabelGetValue = viewModelVerifySubHeaderLabel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The animation helper gets the boxed value, possibly null, while the visibilities use
            // the unboxed one. True shows mboundView3 and hides mainContainer; false or null does
            // the opposite.
            DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue1);
            this.mainContainer.setVisibility(viewModelVisBlurViewsGONEViewsVISIBLE);
            this.mboundView3.setVisibility(viewModelVisBlurRootVISIBLERootGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.messageSubheader, viewModelVerifySubHeaderLabelGetValue);
        }
        // Only a new model or a full invalidation reaches the toolbar; LiveData changes alone do
        // not.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings in this same pass.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewModel.visBlur
        0x4L: viewModel.verifySubHeaderLabel
        0x8L: viewModel
        0x10L: invalidate all
    */
}
