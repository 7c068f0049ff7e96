/*
 * Keeps the identify-card screen in step with its view model: the card name text, the card uid
 * text, and which of the card details or the NFC animation is visible. Changes arrive through
 * setViewModel, or through onFieldChange when an observed LiveData or the included toolbar
 * changes. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, recomputes only the values whose bits are set,
 * re-registers the LiveData observers, and hands the model to the toolbar before running its
 * bindings. The toolbar shares this binding's lifecycle owner and full invalidation.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class VerifyIdentifyCardFragmentBindingImpl extends VerifyIdentifyCardFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view (slot 0) contains one include: the step_toolbar layout, stored at slot 5
        // of a 12-slot binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {5},
            new int[] {R.layout.step_toolbar});
        // Views found by id go to slots 6 to 11; slots 0 to 4 are located by their layout tags
        // while mapBindings runs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.card_name, 8);
        sViewsWithIds.put(R.id.card_uid, 9);
        sViewsWithIds.put(R.id.card_association, 10);
        sViewsWithIds.put(R.id.cardAssociationRecView, 11);
    }

    public VerifyIdentifyCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VerifyIdentifyCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are tracked: toolbar, cardName, cardUid and isAnimationPlayable,
        // matching ids 0 to 3 in onFieldChange. Each slot is cast to the view type the layout puts
        // there, and slot order differs from argument order.
        super(bindingComponent, root, 4
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so they do not stay
        // on the views.
        this.cardDetailsContainer.setTag(null);
        this.cardNameText.setTag(null);
        this.cardUidText.setTag(null);
        this.mainContainer.setTag(null);
        this.smartphoneNfcAnimation.setTag(null);
        // Makes this the containing binding of the toolbar, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so later bind or lookup calls return it instead of
        // building another.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit. Every mask in executeBindings contains it, so a full
                // refresh recomputes every value.
                mDirtyFlags = 0x20L;
        }
        // Invalidating the toolbar as well keeps the included layout in step with a full refresh.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set, or if the toolbar still has its own.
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
        // Only variable id 9, the id notified for this binding's view model, is accepted. Any
        // other id leaves the binding untouched and returns false, so the caller knows the
        // variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardViewModel ViewModel) {
        // Bit 0x10 is in masks 0x32, 0x34, 0x38 and 0x30, so a new model re-reads everything.
        // Example: replacing the model with null sets both texts to null and, since the flag
        // defaults to false, shows the card details and hides the animation.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners that property 9 changed, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar must share the owner so its LiveData is observed on the same lifecycle;
        // without an owner, LiveData values are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls. Returning true requests a
        // rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCardName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardUid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAnimationPlayable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets a bit; a change to a single field
        // of the toolbar returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardName, int fieldId) {
        // Bit 0x2 lies in masks 0x3e and 0x32, so a new card name re-reads and sets only
        // cardNameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardUid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardUid, int fieldId) {
        // Bit 0x4 lies in 0x3e and 0x34, so only cardUidText is re-read and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimationPlayable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAnimationPlayable, int fieldId) {
        // Bit 0x8 lies in 0x3e and 0x38, so only the two visibilities are recomputed.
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
        // Copying and clearing the bits under the lock means a change arriving while bindings run
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model or a LiveData is null: null text and a false flag.
        int viewModelIsAnimationPlayableViewGoneViewVisible = 0;
        int viewModelIsAnimationPlayableViewVisibleViewGone = 0;
        java.lang.String viewModelCardNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnimationPlayable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardName = null;
        boolean viewModelIsAnimationPlayableGetValue = false;
        java.lang.String viewModelCardUidGetValue = null;
        com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardUid = null;

        // 0x3e joins bits 0x2 through 0x20; when only the toolbar bit 0x1 is set, no view-model
        // value is read.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardName
                        viewModelCardName = viewModel.getCardName();
                    }
                    // Moves the slot 1 observer to the current LiveData, or drops it when the
                    // model is null, so a replaced model stops driving the view; later value
                    // changes return through onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelCardName);


                    if (viewModelCardName != null) {
                        // read viewModel.cardName.getValue()
                        viewModelCardNameGetValue = viewModelCardName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardUid
                        viewModelCardUid = viewModel.getCardUid();
                    }
                    // Same re-registration for slot 2, whose changes reach
                    // onChangeViewModelCardUid.
                    updateLiveDataRegistration(2, viewModelCardUid);


                    if (viewModelCardUid != null) {
                        // read viewModel.cardUid.getValue()
                        viewModelCardUidGetValue = viewModelCardUid.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnimationPlayable
                        viewModelIsAnimationPlayable = viewModel.isAnimationPlayable();
                    }
                    // Slot 3 likewise; its changes reach onChangeViewModelIsAnimationPlayable.
                    updateLiveDataRegistration(3, viewModelIsAnimationPlayable);


                    if (viewModelIsAnimationPlayable != null) {
                        // read viewModel.isAnimationPlayable.getValue()
                        viewModelIsAnimationPlayableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAnimationPlayable.getValue());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsAnimationPlayableGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isAnimationPlayable.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsAnimationPlayableViewGoneViewVisible = ((viewModelIsAnimationPlayableGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isAnimationPlayable.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsAnimationPlayableViewVisibleViewGone = ((viewModelIsAnimationPlayableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The two visibilities are always opposite. True hides cardDetailsContainer (GONE) and
        // shows smartphoneNfcAnimation (VISIBLE); false or null does the reverse.
        if ((dirtyFlags & 0x38L) != 0) {

            this.cardDetailsContainer.setVisibility(viewModelIsAnimationPlayableViewGoneViewVisible);
            this.smartphoneNfcAnimation.setVisibility(viewModelIsAnimationPlayableViewVisibleViewGone);
        }
        // Runs when the card name LiveData, the model or everything changed; a null model or value
        // clears the text.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNameText, viewModelCardNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardUidText, viewModelCardUidGetValue);
        }
        // 0x30 fires when the model is replaced or on a full refresh, handing the same model,
        // possibly null, to the toolbar.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, after its model is set, so both layouts update
        // in one pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.cardName
        flag 2 (0x4L): viewModel.cardUid
        flag 3 (0x8L): viewModel.isAnimationPlayable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isAnimationPlayable.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isAnimationPlayable.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isAnimationPlayable.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isAnimationPlayable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
