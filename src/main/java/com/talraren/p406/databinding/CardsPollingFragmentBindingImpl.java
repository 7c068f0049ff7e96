/*
 * Keeps the views of the cards polling screen in step with a CardsPollingViewModel. Setting the
 * view model, or any change to its message, visBlur or visCardList LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads those bits and refreshes only the
 * affected views. The bits are 0x1 message, 0x2 toolbar, 0x4 visBlur, 0x8 visCardList, 0x10 view
 * model and 0x20 full refresh. The included toolbar binding gets the same view model and lifecycle
 * owner, and it is invalidated, checked and executed together with this one.
 */
package com.talraren.p406.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class CardsPollingFragmentBindingImpl extends CardsPollingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one per mapped view; slot 1 (mainContainer) holds the step_toolbar include,
        // whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {7},
            new int[] {R.layout.step_toolbar});
        // Views with ids but no binding expressions take the last slots: the card list container
        // at 8 and the blur view at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_card_list, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout relativeContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CardsPollingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-entry array indexed by the slots
        // above, which the private constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardsPollingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots handled in onFieldChange: 0 message, 1 toolbar, 2
        // visBlur, 3 visCardList.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            );
        // Views located by their binding tags have the tag cleared once they are mapped.
        this.animationPollingCard.setTag(null);
        this.animationView.setTag(null);
        this.cardsList.setTag(null);
        this.mainContainer.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.relativeContainer = (RelativeLayout) bindings[5];
        this.relativeContainer.setTag(null);
        this.message.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from here
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind; nothing from the view model is shown until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested in executeBindings (0x31, 0x34, 0x38, 0x30),
                // so the next pass refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not consumed it yet; the toolbar is asked only
            // when this binding itself is clean.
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
        // 9 is the variable id this layout uses for viewModel; any other id returns false, so
        // callers can tell the variable is not declared here.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.CardsPollingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.CardsPollingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four masks, so a new view model re-reads every LiveData and
            // moves the observers onto its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar's LiveData observers follow the same lifecycle as
        // this binding's.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisCardList((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        // fieldId 0 means the observed object changed as a whole; only then is the slot marked
        // dirty and true returned, which leads to a rebind request.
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisCardList(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisCardList, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur = false;
        android.text.SpannableString viewModelMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        com.talraren.p406.wizard.devices.cards.CardsPollingViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisCardList = null;
        java.lang.Boolean viewModelVisCardListGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardList = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewGONEViewVISIBLE = 0;

        // Runs when the message LiveData changed (0x1), the view model changed (0x10) or
        // everything was invalidated (0x20).
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registering slot 0 even with null replaces any observer left on a previous view
                // model's message LiveData.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                updateLiveDataRegistration(2, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                // safeUnbox turns a null value into false, so an unset visBlur shows mainContainer
                // and hides relativeContainer.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? android.view.View.GONE : android.view.View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same pattern for visCardList: a new value (0x8), a new view model or a full refresh
        // re-reads it and re-registers slot 3.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visCardList
                    viewModelVisCardList = viewModel.getVisCardList();
                }
                updateLiveDataRegistration(3, viewModelVisCardList);


                if (viewModelVisCardList != null) {
                    // read viewModel.visCardList.getValue()
                    viewModelVisCardListGetValue = viewModelVisCardList.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visCardList.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardList = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisCardListGetValue);
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardList) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visCardList.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visCardList.getValue()) ? android.view.View.GONE : android.view.View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Example: visCardList holding true gives cardsList VISIBLE and animationPollingCard
            // GONE; false or null swaps them, so exactly one of the two is shown.
            this.animationPollingCard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewGONEViewVISIBLE);
            this.cardsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisCardListViewVISIBLEViewGONE);
        }
        // Example: visBlur true hides mainContainer, shows relativeContainer and passes TRUE to
        // the animation adapter.
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter receives the raw Boolean, null included, not the unboxed value used for
            // the visibility choices.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mainContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewGONEViewVISIBLE);
            this.relativeContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model or null message LiveData leaves the value null, and null is what
            // the text adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The toolbar is handed the same view model only on a view model change or a full
            // refresh.
            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's pending bindings run after this binding's own views, so both are current
        // when the pass ends.
        executeBindingsOn(toolbar);
    }
}
