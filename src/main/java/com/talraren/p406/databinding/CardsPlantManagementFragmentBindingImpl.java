/*
 * Keeps the plant cards management screen in step with its CardsPlantManagementViewModel,
 * recording changes as bits in mDirtyFlags and applying them in executeBindings. Setting the view
 * model, invalidating, and changes from the isEmptyList LiveData or the two included bindings each
 * set a bit; setting the view model and invalidating also request a rebind. executeBindings
 * snapshots and clears the bits, toggles the empty-list hint, refreshes the message text and
 * background, and passes the view model to the included toolbar and progress bar. The included
 * bindings share this binding's lifecycle owner and invalidations and are executed at the end of
 * every pass.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.CardsPlantManagementViewModel;

/**
 * Binding implementation for the plant cards management layout, with live data support.
 */
@SuppressWarnings("deprecation")
public class CardsPlantManagementFragmentBindingImpl extends CardsPlantManagementFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots; the root container in slot 0 holds the toolbar and progress bar includes,
        // which land in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"step_toolbar", "step_progress_layout"},
                new int[]{3, 4},
                new int[]{com.talraren.p406.R.layout.step_toolbar,
                        R.layout.step_progress_layout});
        // The blur view, list container and list carry no binding tag and are found by id in slots
        // 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 5);
        sViewsWithIds.put(R.id.container_card_list, 6);
        sViewsWithIds.put(R.id.cards_list, 7);
    }

    /**
     * Bits: 0x1 progress bar changed, 0x2 isEmptyList changed, 0x4 toolbar changed, 0x8 view model
     * set, 0x10 full invalidation. Here the toolbar bit is 0x4, not 0x2 as in the cards management
     * binding.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView mboundView2;

    public CardsPlantManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardsPlantManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // Three observable slots: 0 progress bar, 1 isEmptyList, 2 toolbar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (RealtimeBlurView) bindings[5]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (StepProgressLayoutBinding) bindings[4]
                , (StepToolbarBinding) bindings[3]
        );
        this.mainContainer.setTag(null);
        // Slot 2 has no public field; it is the text view whose visibility executeBindings ties to
        // isEmptyList.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full refresh so every bound view is set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 alone passes both the 0x1a and 0x18 masks.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; other ids return false with no change.
        if (9 == variableId) {
            setViewModel((CardsPlantManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardsPlantManagementViewModel ViewModel) {
        // Set before the dirty bit so that the next pass reads the new reference. With null, that
        // pass hides the hint and clears the message text and background.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsEmptyList((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyList(MutableLiveData<Boolean> ViewModelIsEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isEmptyList = false;
        CardsPlantManagementViewModel viewModel = mViewModel;
        int emptyListVisibility = 0;
        Drawable viewModelHintColor = null;
        MutableLiveData<Boolean> viewModelIsEmptyList = null;
        Boolean viewModelIsEmptyListValue = null;
        SpannableString viewModelMessage = null;

        // 0x1a covers an isEmptyList change, a new view model and a full refresh. Example: if only
        // isEmptyList fires, flags are 0x2, so the visibility is recomputed while the 0x18 work on
        // the message and included bindings is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The hint background and message depend only on the view model reference, so they are
            // read only for a new view model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelHintColor = viewModel.getHintColor();
                viewModelMessage = viewModel.getMessage();
            }

            if (viewModel != null) {
                viewModelIsEmptyList = viewModel.isEmptyList();
            }
            // Re-registers slot 1 on every pass so that a replaced view model's LiveData is
            // observed; null drops the registration.
            updateLiveDataRegistration(1, viewModelIsEmptyList);

            if (viewModelIsEmptyList != null) {
                viewModelIsEmptyListValue = viewModelIsEmptyList.getValue();
            }

            // safeUnbox maps a null Boolean to false, so a missing view model or unset value hides
            // the hint.
            isEmptyList = ViewDataBinding.safeUnbox(viewModelIsEmptyListValue);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (isEmptyList) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the empty-list hint is only shown when there are no cards
            emptyListVisibility = isEmptyList ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(emptyListVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The Drawable from getHintColor becomes the message background; a null one removes
            // the background.
            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            TextViewBindingAdapter.setText(this.message, viewModelMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Included bindings run last on every pass, whether or not anything changed here.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
