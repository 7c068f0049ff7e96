/*
 * Keeps the plant list screen's views in step with a PlantsListViewModel by observing its LiveData
 * fields and turning them into visibility, text and click handling. Changes arrive through
 * setViewModel, invalidateAll or onFieldChange, and each one sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits, re-reads only the affected LiveData,
 * re-registers its observers and applies the results to the views. Click listeners and the toolbar
 * title's text watcher carry user input back into the view model, the title as a two-way binding.
 * mDirtyFlags is shared by all these paths and is guarded by synchronizing on this.
 */
package com.talraren.p406.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.generated.callback.OnClickListener;
import com.talraren.p406.home.PlantsListViewModel;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener instances made in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class PlantListFragmentBindingImpl extends PlantListFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag. Each value is the slot the
        // view takes in the bindings array, so slots 9 to 12 hold the toolbar, both button
        // containers and the animation view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.left_btn_container, 10);
        sViewsWithIds.put(R.id.right_btn_container, 11);
        sViewsWithIds.put(R.id.animation_view, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Also the target of the two-way title binding: titleAttrChanged reads its text back from
     * here.
     */
    @NonNull
    private final AppCompatTextView toolbarTitleView;
    /**
     * Its visibility depends on both isSwitching and plantsLoaded.
     */
    @NonNull
    private final RelativeLayout topContainer;
    // listeners
    private final View.OnClickListener menuClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener nextClickListener;
    // Writes the edited title text back into viewModel.toolbarTitle
    private InverseBindingListener titleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String toolbarTitleViewGetValue = TextViewBindingAdapter.getTextString(toolbarTitleView);
            PlantsListViewModel viewModel = mViewModel;
            // If the view model or its toolbarTitle LiveData is null, the edited text is dropped
            // and nothing is written back.
            if (viewModel != null) {
                MutableLiveData<String> viewModelToolbarTitle = viewModel.toolbarTitle;
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitle.setValue(toolbarTitleViewGetValue);
                }
            }
        }
    };

    /**
     * Bit set of pending work. Bits 0x1 to 0x100 mark LiveData slots 0 to 8, 0x200 marks a new
     * view model and 0x400 a full rebind. Starting at -1 makes hasPendingBindings report true
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PlantListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 gives slots 0 to 12, enough for the highest index, 12, assigned in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlantListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData slots. It matches cases 0 to 8 in onFieldChange and
        // the registration ids used in executeBindings.
        super(bindingComponent, root, 9
            , (LottieAnimationView) bindings[12]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[11]
            , (Toolbar) bindings[9]
            , (TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.btnClose.setTag(null);
        this.btnMenu.setTag(null);
        this.btnNext.setTag(null);
        this.errorMessage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarTitleView = (AppCompatTextView) bindings[4];
        this.toolbarTitleView.setTag(null);
        this.topContainer = (RelativeLayout) bindings[8];
        this.topContainer.setTag(null);
        this.plantList.setTag(null);
        this.tutorialMessage.setTag(null);
        setRootTag(root);
        // listeners
        menuClickListener = new OnClickListener(this, 1);
        closeClickListener = new OnClickListener(this, 2);
        nextClickListener = new OnClickListener(this, 3);
        // Schedules the first full binding, which attaches these listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is in every mask executeBindings tests, so one
                // full pass covers any bits this replaces.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending work, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled and passed to setViewModel. Any other id returns false, so
        // the caller knows the variable was not applied.
        if (9 == variableId) {
            setViewModel((PlantsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlantsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every per-field mask, so the next pass re-reads all LiveData from the
            // new view model and moves each observer registration to it. Listeners are guarded by
            // 0x400 alone and are not reattached; they read mViewModel at click time, so they stay
            // correct.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot n maps to dirty bit 1
        // shifted left by n; for example, slot 5 (plantErrorMessage) maps to 0x20. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisClose((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisNext((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPlantErrorMessage((MutableLiveData<SpannableString>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSwitching((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVisMenu((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPlantsLoaded((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisClose(MutableLiveData<Boolean> ViewModelVisClose, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the caller schedule a rebind.
        // Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisNext(MutableLiveData<Boolean> ViewModelVisNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(MutableLiveData<String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(LiveData<Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantErrorMessage(MutableLiveData<SpannableString> ViewModelPlantErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSwitching(MutableLiveData<Boolean> ViewModelIsSwitching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisMenu(MutableLiveData<Boolean> ViewModelVisMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantsLoaded(MutableLiveData<Boolean> ViewModelPlantsLoaded, int fieldId) {
        // 0x100 also falls inside the top container's mask 0x740, so a plantsLoaded change re-runs
        // that block as well.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlantsListViewModel viewModel = mViewModel;
        int closeVisibility = 0;
        int nextVisibility = 0;
        String toolbarTitle = null;
        int tutorialVisibility = 0;
        int plantListVisibility = 0;
        int errorVisibility = 0;
        SpannableString plantErrorMessage = null;
        boolean switching = false;
        int menuVisibility = 0;

        // 0x7ff covers every input bit. If none is set, all the LiveData reads are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is the field's own bit plus 0x200 and 0x400, so the block runs on a field
            // change, a new view model or a full rebind. For example, visClose uses 0x1 | 0x200 |
            // 0x400 = 0x601.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<Boolean> viewModelVisClose = null;
                if (viewModel != null) {
                    viewModelVisClose = viewModel.visClose;
                }
                // Points slot 0 at the current LiveData; with null, the slot observes nothing.
                updateLiveDataRegistration(0, viewModelVisClose);
                // safeUnbox turns a null value into false, so an unset visClose hides the close
                // button (GONE).
                boolean visClose = ViewDataBinding.safeUnbox(viewModelVisClose != null ? viewModelVisClose.getValue() : null);
                if ((dirtyFlags & 0x601L) != 0) {
                    if (visClose) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                closeVisibility = visClose ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Boolean> viewModelVisNext = null;
                if (viewModel != null) {
                    viewModelVisNext = viewModel.visNext;
                }
                updateLiveDataRegistration(1, viewModelVisNext);
                boolean visNext = ViewDataBinding.safeUnbox(viewModelVisNext != null ? viewModelVisNext.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    if (visNext) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                nextVisibility = visNext ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> viewModelToolbarTitle = null;
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.toolbarTitle;
                }
                updateLiveDataRegistration(2, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    toolbarTitle = viewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<Boolean> viewModelIsEmpty = null;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(3, viewModelIsEmpty);
                boolean isEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (isEmpty) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Exactly one of the tutorial and the list is shown. INVISIBLE rather than GONE
                // keeps the hidden view's space in the layout. For example, isEmpty true gives
                // tutorial VISIBLE and list INVISIBLE.
                tutorialVisibility = isEmpty ? View.VISIBLE : View.INVISIBLE;
                plantListVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> viewModelHasError = null;
                if (viewModel != null) {
                    viewModelHasError = viewModel.getHasError();
                }
                updateLiveDataRegistration(4, viewModelHasError);
                boolean hasError = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (hasError) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<SpannableString> viewModelPlantErrorMessage = null;
                if (viewModel != null) {
                    viewModelPlantErrorMessage = viewModel.getPlantErrorMessage();
                }
                updateLiveDataRegistration(5, viewModelPlantErrorMessage);
                if (viewModelPlantErrorMessage != null) {
                    plantErrorMessage = viewModelPlantErrorMessage.getValue();
                }
            }
            // Mask 0x740 also includes 0x100, the plantsLoaded bit, so a plantsLoaded change
            // re-reads isSwitching too, because the top container needs both values.
            if ((dirtyFlags & 0x740L) != 0) {
                MutableLiveData<Boolean> viewModelIsSwitching = null;
                if (viewModel != null) {
                    viewModelIsSwitching = viewModel.isSwitching();
                }
                updateLiveDataRegistration(6, viewModelIsSwitching);
                switching = ViewDataBinding.safeUnbox(viewModelIsSwitching != null ? viewModelIsSwitching.getValue() : null);
                if ((dirtyFlags & 0x740L) != 0) {
                    if (switching) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            // 0x80000 marks the not-switching case, the only case in which
                            // plantsLoaded is read below.
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<Boolean> viewModelVisMenu = null;
                if (viewModel != null) {
                    viewModelVisMenu = viewModel.getVisMenu();
                }
                updateLiveDataRegistration(7, viewModelVisMenu);
                boolean visMenu = ViewDataBinding.safeUnbox(viewModelVisMenu != null ? viewModelVisMenu.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (visMenu) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                menuVisibility = visMenu ? View.VISIBLE : View.GONE;
            }
        }
        // plantsLoaded is only read when not switching
        boolean showTopContainer = false;
        // When switching is true, slot 8 is not re-registered here, and the container's visibility
        // ignores plantsLoaded.
        if ((dirtyFlags & 0x80000L) != 0) {
            MutableLiveData<Boolean> viewModelPlantsLoaded = null;
            if (viewModel != null) {
                viewModelPlantsLoaded = viewModel.getPlantsLoaded();
            }
            updateLiveDataRegistration(8, viewModelPlantsLoaded);
            // The container shows while plants are not loaded. A null value unboxes to false, so
            // the container shows. Example: switching false with plantsLoaded true gives false,
            // and GONE below.
            showTopContainer = !ViewDataBinding.safeUnbox(viewModelPlantsLoaded != null ? viewModelPlantsLoaded.getValue() : null);
        }
        int topContainerVisibility = 0;
        if ((dirtyFlags & 0x740L) != 0) {
            // Switching forces the container to be visible whatever plantsLoaded holds.
            if (switching) {
                showTopContainer = true;
            }
            if ((dirtyFlags & 0x740L) != 0) {
                if (showTopContainer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            topContainerVisibility = showTopContainer ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.btnClose.setVisibility(closeVisibility);
        }
        // Only invalidateAll's 0x400 attaches the listeners and the text watcher; value changes
        // and view model changes never do.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnClose.setOnClickListener(closeClickListener);
            this.btnMenu.setOnClickListener(menuClickListener);
            this.btnNext.setOnClickListener(nextClickListener);
            // titleAttrChanged is passed as the after-change hook, so every edit of the title view
            // pushes its text into viewModel.toolbarTitle. That write in turn dirties slot 2 and
            // rebinds the title text.
            TextViewBindingAdapter.setTextWatcher(this.toolbarTitleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleAttrChanged);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.btnMenu.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.btnNext.setVisibility(nextVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.errorMessage.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, plantErrorMessage);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitleView, toolbarTitle);
        }
        if ((dirtyFlags & 0x740L) != 0) {
            this.topContainer.setVisibility(topContainerVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.plantList.setVisibility(plantListVisibility);
            this.tutorialMessage.setVisibility(tutorialVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null view model makes the click do nothing. The view model is read at click time, so a
        // later setViewModel takes effect without rebinding the listeners.
        switch(sourceId) {
            case 1: {
                PlantsListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMenuPressed();
                }
                break;
            }
            case 2: {
                PlantsListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClosePressed();
                }
                break;
            }
            case 3: {
                PlantsListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNextPressed();
                }
                break;
            }
        }
    }

}
