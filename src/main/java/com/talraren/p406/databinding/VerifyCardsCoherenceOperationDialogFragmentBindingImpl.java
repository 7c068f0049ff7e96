/*
 * Keeps the operation dialog's views in step with its view model. The view model exposes message
 * text, sync detail text and three boolean flags as LiveData. executeBindings reads each one when
 * its own bit, the view-model bit or the full bit is set, re-registers it as observed field 0 to 5
 * and turns it into text or a visibility. A LiveData change comes back through onFieldChange,
 * which raises only that value's bit, so the next pass touches only the affected views. The
 * included toolbar is a child binding that gets the same view model and whose root is hidden while
 * the success animation shows.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.BR;

public class VerifyCardsCoherenceOperationDialogFragmentBindingImpl extends VerifyCardsCoherenceOperationDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 to 5 are tagged views (main container, message, communication
        // animation, card list container, sync details, success container), 6 is the included
        // toolbar, and 7 to 12 are views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {6},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views take no expressions, so they are found by id only and are never updated by
        // this class.
        sViewsWithIds.put(com.talraren.p406.R.id.blurView, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.syncOptionLabel, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.syncIconButton, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.cardListRecView, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.successAnimationBlur, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.successAnimation, 12);
    }

    public VerifyCardsCoherenceOperationDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VerifyCardsCoherenceOperationDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: the five observed LiveData values and the toolbar binding, with ids 0 to
        // 5 as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        // Binding tags are cleared from the six views that were found by tag.
        this.cardListContainer.setTag(null);
        this.communicationAnimation.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        this.successAnimationContainer.setTag(null);
        this.syncOptionDetails.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x80, so the first pass
        // computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0xc0 (view model bit 0x40 plus
                // this bit 0x80), so setting 0x80 alone recomputes all views.
                mDirtyFlags = 0x80L;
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
        // Only variable id 9 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-value mask, so a new view model makes the next pass reread and
            // re-register all five LiveData values and pass the model to the toolbar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration slots in executeBindings (2 is the toolbar
        // child); each cast relies on the object registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCardListVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsSuccessAnimationPlayable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSyncDetailsMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCommunicationAnimationPlayable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        // Only BR._all counts; bit 0x1 makes the next pass refresh just the message text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCardListVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardListVisible, int fieldId) {
        // Bit 0x2 makes the next pass recompute only the card list container's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Bit 0x4 is excluded from the 0xfb gate in executeBindings, so a toolbar change rereads
        // nothing and only runs the toolbar's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccessAnimationPlayable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSuccessAnimationPlayable, int fieldId) {
        // Bit 0x8 makes the next pass recompute the visibility of the message, the success
        // container and the toolbar root together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncDetailsMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSyncDetailsMessage, int fieldId) {
        // Bit 0x10 makes the next pass refresh only the sync details text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCommunicationAnimationPlayable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCommunicationAnimationPlayable, int fieldId) {
        // Bit 0x20 makes the next pass recompute only the communication animation's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a LiveData change during the pass raises
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a value cannot be read: texts stay null, and flags unbox from null to
        // false.
        int viewModelIsCardListVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCardListVisible = null;
        java.lang.Boolean viewModelIsCardListVisibleGetValue = null;
        java.lang.String syncDetailsMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSyncDetailsMessage = null;
        int viewModelIsCommunicationAnimationPlayableViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelMessageGetValue = null;
        int viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE1 = 0;
        int viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSuccessAnimationPlayable = null;
        java.lang.Boolean viewModelIsSuccessAnimationPlayableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCommunicationAnimationPlayable = null;
        java.lang.Boolean viewModelIsCommunicationAnimationPlayableGetValue = null;
        com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationViewModel viewModel = mViewModel;

        // 0xfb is every tracked bit except the toolbar's 0x4; for example, flags of 0x4 alone give
        // 0x4 & 0xfb = 0, so no LiveData is read.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc1 joins the message bit with the view model and full bits: flags 0x1 give 1 and
            // reread the message, while flags 0x10 give 0 and skip it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 follows the
                    // current view model's LiveData and drops the one from a replaced model.
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCardListVisible
                        viewModelIsCardListVisible = viewModel.isCardListVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsCardListVisible);


                    if (viewModelIsCardListVisible != null) {
                        // read viewModel.isCardListVisible.getValue()
                        viewModelIsCardListVisibleGetValue = viewModelIsCardListVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardListVisible.getValue())
                    boolean viewModelIsCardListVisibleJavaLangObjectNull = false;


                    // safeUnbox turns a null Boolean into false, so an unset or missing value
                    // hides the card list.
                    viewModelIsCardListVisibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardListVisibleGetValue);

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsCardListVisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardListVisible) ? View.VISIBLE : View.GONE
                    viewModelIsCardListVisibleViewVISIBLEViewGONE = ((viewModelIsCardListVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8: the success flag bit or the view model and full bits; one boolean yields two
            // opposite visibilities.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSuccessAnimationPlayable
                        viewModelIsSuccessAnimationPlayable = viewModel.isSuccessAnimationPlayable();
                    }
                    updateLiveDataRegistration(3, viewModelIsSuccessAnimationPlayable);


                    if (viewModelIsSuccessAnimationPlayable != null) {
                        // read viewModel.isSuccessAnimationPlayable.getValue()
                        viewModelIsSuccessAnimationPlayableGetValue = viewModelIsSuccessAnimationPlayable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuccessAnimationPlayable.getValue())
                    boolean viewModelIsSuccessAnimationPlayableJavaLangObjectNull = false;


                    // Example: true gives the success container VISIBLE while the message and
                    // toolbar get GONE; false or null gives the reverse.
                    viewModelIsSuccessAnimationPlayableJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuccessAnimationPlayableGetValue);

                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsSuccessAnimationPlayableJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuccessAnimationPlayable) ? View.VISIBLE : View.GONE
                    viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE1 = ((viewModelIsSuccessAnimationPlayableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuccessAnimationPlayable) ? View.GONE : View.VISIBLE
                    viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE = ((viewModelIsSuccessAnimationPlayableJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd0: when the view model or its LiveData is null, syncDetailsMessage stays null and
            // the details text is set to null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.syncDetailsMessage
                        viewModelSyncDetailsMessage = viewModel.getSyncDetailsMessage();
                    }
                    updateLiveDataRegistration(4, viewModelSyncDetailsMessage);


                    if (viewModelSyncDetailsMessage != null) {
                        // read viewModel.syncDetailsMessage.getValue()
                        syncDetailsMessage = viewModelSyncDetailsMessage.getValue();
                    }
            }
            // 0xe0: the communication flag bit or the view model and full bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCommunicationAnimationPlayable
                        viewModelIsCommunicationAnimationPlayable = viewModel.isCommunicationAnimationPlayable();
                    }
                    updateLiveDataRegistration(5, viewModelIsCommunicationAnimationPlayable);


                    if (viewModelIsCommunicationAnimationPlayable != null) {
                        // read viewModel.isCommunicationAnimationPlayable.getValue()
                        viewModelIsCommunicationAnimationPlayableGetValue = viewModelIsCommunicationAnimationPlayable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCommunicationAnimationPlayable.getValue())
                    boolean viewModelIsCommunicationAnimationPlayableJavaLangObjectNull = false;


                    // A null or false value gives GONE for the communication animation, and true
                    // gives VISIBLE.
                    viewModelIsCommunicationAnimationPlayableJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommunicationAnimationPlayableGetValue);

                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsCommunicationAnimationPlayableJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommunicationAnimationPlayable) ? View.VISIBLE : View.GONE
                    viewModelIsCommunicationAnimationPlayableViewVISIBLEViewGONE = ((viewModelIsCommunicationAnimationPlayableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written under the same mask that computed its value above, so no view
        // receives a default local that this pass did not compute.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cardListContainer.setVisibility(viewModelIsCardListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.communicationAnimation.setVisibility(viewModelIsCommunicationAnimationPlayableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The message and the toolbar root share the inverted value, so both hide while the
            // success container shows.
            this.message.setVisibility(viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE);
            this.successAnimationContainer.setVisibility(viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE1);
            // The toolbar is a child binding, not a view field, so its visibility is set on its
            // root view.
            this.toolbar.getRoot().setVisibility(viewModelIsSuccessAnimationPlayableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.syncOptionDetails, syncDetailsMessage);
        }
        // 0xc0: the toolbar receives the view model only when it is replaced or on a full rebind;
        // LiveData bit changes leave the toolbar's model as it is.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, including passes caused only by a
        // toolbar change (bit 0x4).
        executeBindingsOn(toolbar);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this value with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.isCardListVisible
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.isSuccessAnimationPlayable
        flag 4 (0x10L): viewModel.syncDetailsMessage
        flag 5 (0x20L): viewModel.isCommunicationAnimationPlayable
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(viewModel.isSuccessAnimationPlayable.getValue()) is false
        flag 9 (0x200L): safeUnbox(viewModel.isSuccessAnimationPlayable.getValue()) is true
        flag 10 (0x400L): safeUnbox(viewModel.isCommunicationAnimationPlayable.getValue()) is false
        flag 11 (0x800L): safeUnbox(viewModel.isCommunicationAnimationPlayable.getValue()) is true
        flag 12 (0x1000L): safeUnbox(viewModel.isSuccessAnimationPlayable.getValue()) is false
        flag 13 (0x2000L): safeUnbox(viewModel.isSuccessAnimationPlayable.getValue()) is true
        flag 14 (0x4000L): safeUnbox(viewModel.isCardListVisible.getValue()) is false
        flag 15 (0x8000L): safeUnbox(viewModel.isCardListVisible.getValue()) is true
    flag mapping end*/
}
