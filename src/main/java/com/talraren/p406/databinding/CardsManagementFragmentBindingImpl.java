/*
 * Keeps the cards management screen in step with its CardsManagementViewModel by recording changes
 * as bits in mDirtyFlags and applying them in executeBindings. setViewModel, invalidateAll and the
 * change callbacks for the two included bindings and the allCardsSize LiveData each set a bit;
 * setViewModel and invalidateAll also request a rebind. executeBindings snapshots and clears the
 * bits, then refreshes only the views whose inputs changed. The included toolbar and progress bar
 * bindings receive the same view model, lifecycle owner and invalidations, and are executed at the
 * end of every pass.
 */
package com.talraren.p406.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.cards.CardsManagementViewModel;

/**
 * Binding implementation for the cards management layout, with live data support.
 */
@SuppressWarnings("deprecation")
public class CardsManagementFragmentBindingImpl extends CardsManagementFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine view slots in total; the toolbar and progress bar layouts are included inside slot
        // 1, the main container, and land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"step_toolbar", "step_progress_layout"},
                new int[]{5, 6},
                new int[]{com.talraren.p406.R.layout.step_toolbar,
                        R.layout.step_progress_layout});
        // These two views carry no binding tag, so mapBindings finds them by id and places them in
        // slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_use_nfc_smartphone, 7);
        sViewsWithIds.put(R.id.btn_use_nfc_smartphone, 8);
    }

    /**
     * Bits: 0x1 progress bar changed, 0x2 toolbar changed, 0x4 allCardsSize changed, 0x8 view
     * model set, 0x10 full invalidation. The constructor's invalidateAll replaces this starting
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public CardsManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardsManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Three observable slots: 0 progress bar, 1 toolbar, 2 the allCardsSize LiveData, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (TalrarenButton) bindings[4]
                , (TalrarenButton) bindings[3]
                , (TalrarenButton) bindings[8]
                , (FrameLayout) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (StepProgressLayoutBinding) bindings[6]
                , (StepToolbarBinding) bindings[5]
        );
        // Clears the lookup tags mapBindings relied on; the id-found views in slots 7 and 8 have
        // none to clear.
        this.btnChooseCardList.setTag(null);
        this.btnUseNfcDevice.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        // Registers the included bindings as children so that their changes reach this binding.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first executeBindings to set every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full refresh makes narrower bits redundant and
            // 0x10 alone passes both the 0x18 and 0x1c masks.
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
        // Only variable id 9 is handled; any other id leaves the binding untouched and returns
        // false.
        if (9 == variableId) {
            setViewModel((CardsManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardsManagementViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that sees 0x8 reads the
        // new reference. With null, the next pass clears the message, shows the plain device title
        // and disables the card list button.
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
        // Returning true marks the change as relevant and leads to a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((StepProgressLayoutBinding) object, fieldId);
            case 1:
                return onChangeToolbar((StepToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelAllCardsSize((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllCardsSize(MutableLiveData<Integer> ViewModelAllCardsSize, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isNotEmpty = false;
        SpannableString spannableMessage = null;
        int viewModelDeviceMeshTypeAccessIntercomLFP = 0;
        CardsManagementViewModel viewModel = mViewModel;
        DeviceType viewModelDeviceMeshGetType = null;
        MutableLiveData<Integer> viewModelAllCardsSize = null;
        DeviceMesh viewModelDeviceMesh = null;
        Integer viewModelAllCardsSizeValue = null;
        String nfcDeviceButtonText = null;
        boolean isAllCardsSizeZero = false;

        // 0x1c covers the LiveData change, a new view model and a full refresh. Example: if only
        // allCardsSize fires, flags are 0x4, so this block runs but the 0x18 branch is skipped and
        // only the button's enabled state is recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The message, device mesh and button text depend only on the view model reference, so
            // they are read only when it was set or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    spannableMessage = viewModel.getMessage();
                    viewModelDeviceMesh = viewModel.getDeviceMesh();
                }
                // A missing view model or device mesh leaves the type null, which counts as not
                // LFP and selects the plain device title.
                if (viewModelDeviceMesh != null) {
                    viewModelDeviceMeshGetType = viewModelDeviceMesh.getType();
                }

                // LFP intercom devices are labelled as external devices
                viewModelDeviceMeshTypeAccessIntercomLFP = viewModelDeviceMeshGetType == DeviceType.Access_Intercom_LFP
                        ? 1
                        : 0;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelDeviceMeshTypeAccessIntercomLFP != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                nfcDeviceButtonText = btnUseNfcDevice.getResources().getString(viewModelDeviceMeshTypeAccessIntercomLFP != 0
                        ? R.string.card_option_button_title_external_device
                        : R.string.card_option_button_title_device);
            }

            if (viewModel != null) {
                viewModelAllCardsSize = viewModel.getAllCardsSize();
            }
            // Re-registers slot 2 on every pass so that a replaced view model's LiveData is
            // observed instead of the old one; passing null just drops the registration.
            updateLiveDataRegistration(2, viewModelAllCardsSize);

            if (viewModelAllCardsSize != null) {
                viewModelAllCardsSizeValue = viewModelAllCardsSize.getValue();
            }

            // safeUnbox turns a null count into 0, so a missing view model or unset value counts
            // as no cards. Example: a value of 3 gives false, so isNotEmpty is true and the list
            // button is enabled.
            isAllCardsSizeZero = ViewDataBinding.safeUnbox(viewModelAllCardsSizeValue) == 0;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (isAllCardsSizeZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            isNotEmpty = !isAllCardsSizeZero;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.btnUseNfcDevice, nfcDeviceButtonText);
            TextViewBindingAdapter.setText(this.message, spannableMessage);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnChooseCardList.setEnabled(isNotEmpty);
        }
        // Included bindings run last on every pass, even when no local bit was set.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
}
