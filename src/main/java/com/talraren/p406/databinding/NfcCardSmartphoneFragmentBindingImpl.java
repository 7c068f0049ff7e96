/*
 * Concrete binding for the NFC card screen: it maps the inflated views and the included toolbar
 * into slots, then recomputes bound values from NfcCardSmartphoneViewModel on each rebind.
 * setViewModel, invalidateAll and LiveData callbacks routed through onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads only the
 * model values they call for and writes visibility, message text and success animation state. The
 * view model and the lifecycle owner are also pushed down to the toolbar binding.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class NfcCardSmartphoneFragmentBindingImpl extends NfcCardSmartphoneFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 6 under the root is the included step_toolbar, so mapBindings creates its binding
        // there instead of storing a plain view.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] {R.layout.step_toolbar});
        // These three views are found by id. Slots 0 to 5 are the tagged views cleared below and
        // slot 6 is the toolbar, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 7);
        sViewsWithIds.put(R.id.cardList, 8);
        sViewsWithIds.put(R.id.successAnimationBlur, 9);
    }

    public NfcCardSmartphoneFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NfcCardSmartphoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for isCardListVisible, 1 for the toolbar and
        // 2 for isSuccessAnimationPlayable, matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Clears the layout tags through which these views were found.
        this.cardListContainer.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        this.nfcCardSmartphoneAnimation.setTag(null);
        this.successAnimation.setTag(null);
        this.successAnimationContainer.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x10, which every
                // group mask in executeBindings includes, so the next pass recomputes everything.
                // The toolbar is invalidated as well.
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
        // Bindings are also pending when only the included toolbar has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id that setViewModel reports through notifyPropertyChanged. Any other
        // id returns false so the caller knows the variable was not taken.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every group mask in executeBindings, so the next pass rereads all
            // model values and rebinds the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so that its LiveData is observed with this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the toolbar. A true
        // return means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCardListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsSuccessAnimationPlayable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCardListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCardListVisible, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observed value changed, and other ids are ignored. Bit 0x1
            // is part of the card-list mask 0x19.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccessAnimationPlayable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSuccessAnimationPlayable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is in the success mask 0x1c but not in 0x19, so only the success
                        // block recomputes for this change.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsSuccessAnimationPlayableGetValue = null;
        int viewModelIsCardListVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsCardListVisibleViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCardListVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSuccessAnimationPlayable = null;
        boolean viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue = false;
        int viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE = 0;
        com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsCardListVisibleGetValue = null;
        android.text.SpannableString viewModelIsCardListVisibleViewModelListMessageViewModelMessage = null;
        android.text.SpannableString viewModelListMessage = null;
        android.text.SpannableString viewModelMessage = null;

        // 0x1d is the union of the card-list bits 0x19 and the success bits 0x1c. When only 0x4 is
        // set, every 0x19 check below fails and nothing card-related is written.
        if ((dirtyFlags & 0x1dL) != 0) {

            if((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCardListVisible
                    viewModelIsCardListVisible = viewModel.isCardListVisible();
                }
                // Points slot 0 at the current LiveData, dropping the observer on a previous
                // model's LiveData; with null it only unregisters.
                updateLiveDataRegistration(0, viewModelIsCardListVisible);


                if (viewModelIsCardListVisible != null) {
                    // read viewModel.isCardListVisible.getValue()
                    viewModelIsCardListVisibleGetValue = viewModelIsCardListVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardListVisible.getValue())
                viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardListVisibleGetValue);
                // A null LiveData or a null value unboxes to false, so the list counts as hidden.
                // The local bits added here choose which message getter runs below: true adds
                // 0x400 for listMessage and false adds 0x200 for message.
                if(viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardListVisible.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsCardListVisibleViewVISIBLEViewGONE = ((viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardListVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsCardListVisibleViewVISIBLE = ((viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        }
        // Runs on 0x4, 0x8 or 0x10, such as a success LiveData update, a new model or
        // invalidateAll. Slot 2 is re-registered the same way as slot 0 above.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSuccessAnimationPlayable
                    viewModelIsSuccessAnimationPlayable = viewModel.isSuccessAnimationPlayable();
                }
                updateLiveDataRegistration(2, viewModelIsSuccessAnimationPlayable);


                if (viewModelIsSuccessAnimationPlayable != null) {
                    // read viewModel.isSuccessAnimationPlayable.getValue()
                    viewModelIsSuccessAnimationPlayableGetValue = viewModelIsSuccessAnimationPlayable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuccessAnimationPlayable.getValue())
                boolean viewModelIsSuccessAnimationPlayableGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuccessAnimationPlayableGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsSuccessAnimationPlayableGetValueBoolean1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuccessAnimationPlayable.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE = ((viewModelIsSuccessAnimationPlayableGetValueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with isCardListVisible false, 0x200 is set, so only getMessage is called and
        // getListMessage is skipped.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listMessage
                    viewModelListMessage = viewModel.getListMessage();
                }
        }
        // The ternary picks the message read above. The operand that is not chosen stays null
        // because its getter was skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardListVisible.getValue()) ? viewModel.listMessage : viewModel.message
                viewModelIsCardListVisibleViewModelListMessageViewModelMessage = ((viewModelIsCardListVisibleViewModelIsCardListVisibleGetValue) ? (viewModelListMessage) : (viewModelMessage));
        }

        // Example: a true value gives the card list VISIBLE, the NFC animation GONE and
        // listMessage as the text. A false or null value gives the reverse, with message as the
        // text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.cardListContainer.setVisibility(viewModelIsCardListVisibleViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelIsCardListVisibleViewModelListMessageViewModelMessage);
            this.nfcCardSmartphoneAnimation.setVisibility(viewModelIsCardListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter gets the raw Boolean, possibly null, while the container's visibility
            // uses the unboxed value, so null hides the container.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.successAnimation, viewModelIsSuccessAnimationPlayableGetValue);
            this.successAnimationContainer.setVisibility(viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE);
        }
        // The model is pushed to the toolbar only on a new model or a full invalidate, the 0x18
        // bits.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings in this same pass, after it has received the
        // model.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x10. The
     * groups are 0x1 card list, 0x2 toolbar, 0x4 success, 0x8 model and 0x10 everything.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
