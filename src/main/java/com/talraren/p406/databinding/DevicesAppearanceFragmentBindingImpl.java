/*
 * Binds the device-appearance screen's views to a DevicesAppearanceViewModel by observing its
 * LiveData fields and two included layouts (a step toolbar and a step progress bar). Each observed
 * source owns one bit of mDirtyFlags, set from onFieldChange through a small handler, while
 * setViewModel and invalidateAll set the two high bits that force a full pass. executeBindings
 * takes and clears those bits under the lock, recomputes only the values whose masks match, then
 * writes them to the views and finally runs the included bindings. Changes to the card-holder,
 * card-reader and clima-zone flags combine to decide visibility, labels and seek-bar ranges.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel;

public class DevicesAppearanceFragmentBindingImpl extends DevicesAppearanceFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per bound or identified view; the count 21 must match the value passed to
        // mapBindings and the largest index used below, 20, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The two included layouts sit under the root at index 0 and are placed in slots 16 and
        // 17, which the constructor casts to StepToolbarBinding and StepProgressLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {16, 17},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // Views that carry an id but no binding expression are found by id and stored in slots 18
        // to 20; they are passed to the parent but never written here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.tv_enable_seasonal_color, 18);
        sViewsWithIds.put(com.talraren.p406.R.id.tv_personalize_color, 19);
        sViewsWithIds.put(com.talraren.p406.R.id.rv_color, 20);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesAppearanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 21-entry array that the private
        // constructor then casts slot by slot, so the slot order here must match the order the
        // parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DevicesAppearanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observed fields, ids 0 to 9, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 10
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Each bound view's tag is reset to null once the view has been located.
        this.animationView.setTag(null);
        this.imvEnableSeasonalColor.setTag(null);
        this.imvPersonalizeColor.setTag(null);
        this.llColor.setTag(null);
        this.llEnableColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.paramsContainer.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0 and it shares this binding's lifecycle.
        setContainedBinding(this.progressBar);
        this.rlEnableSeasonalColor.setTag(null);
        this.rlPersonalizeColor.setTag(null);
        this.sbActive.setTag(null);
        this.sbStandby.setTag(null);
        this.sbStandbyClimaZone.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvActive.setTag(null);
        this.tvStandby.setTag(null);
        this.tvStandbyClimaZone.setTag(null);
        // invalidateAll comes last so every field above is assigned before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs in the flags: bit 0x800 alone matches every mask used
                // in executeBindings, so a full pass follows.
                mDirtyFlags = 0x800L;
        }
        // Included layouts are invalidated too, because their own flags are separate from
        // mDirtyFlags.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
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
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this layout accepts; any other id leaves nothing changed
        // and reports false so the caller knows it was ignored.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel ViewModel) {
        // Bit 0x400 is part of every mask in executeBindings, so a new view model recomputes all
        // values and re-points every LiveData registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwarded so the included layouts observe their own LiveData with the same owner; without it
     * they would not refresh on changes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBtnSeasonalColorSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsClimaZone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsBtnPersonalizeColorSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHideLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsCardHolder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 8 :
                // Slot 8 watches the same isBtnPersonalizeColorSelected LiveData as slot 4; slot 4
                // drives the row's selected state and slot 8 drives its icon, each under its own
                // mask.
                return onChangeViewModelIsBtnPersonalizeColorSelected1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsCardReader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only a change reported with field id 0 marks the bit and returns true; any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnSeasonalColorSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnSeasonalColorSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClimaZone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClimaZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnPersonalizeColorSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnPersonalizeColorSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCardHolder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnPersonalizeColorSelected1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnPersonalizeColorSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCardReader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardReader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicesAppearanceViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelIsClimaZone = null;
        Boolean viewModelIsClimaZoneGetValue = null;
        Boolean viewModelIsBtnSeasonalColorSelectedGetValue = null;
        Boolean viewModelIsBtnPersonalizeColorSelectedGetValue = null;
        String viewModelMessageGetValue = null;
        Drawable viewModelHintColor = null;
        Drawable seasonalColorDrawable = null;
        Drawable personalizeColorDrawable = null;
        String tvActiveText = null;
        String tvStandbyText = null;
        int viewModelMaxSteps = 0;
        int paramsContainerVisibility = 0;
        int animationViewVisibility = 0;
        int climaZoneVisibility = 0;
        int llColorVisibility = 0;
        boolean isClimaZone = false;
        boolean isCardHolder = false;
        boolean isCardReader = false;
        boolean is436 = false;

        // 0xf7e is every local bit except 0x1 and 0x80, so a change inside only the toolbar or
        // progress bar skips all value reads and reaches just the executeBindingsOn calls at the
        // end.
        if ((dirtyFlags & 0xf7eL) != 0) {

            // 0xc02 is the message bit 0x2 plus the view-model and invalidate bits; the other
            // masks below are built the same way.
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Re-points slot 1 at the current LiveData; when the view model is null the
                // argument is null and no LiveData stays observed there.
                updateLiveDataRegistration(1, viewModelMessage);

                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnSeasonalColorSelected = null;
                if (viewModel != null) {
                    // read viewModel.isBtnSeasonalColorSelected
                    viewModelIsBtnSeasonalColorSelected = viewModel.isBtnSeasonalColorSelected();
                }
                updateLiveDataRegistration(2, viewModelIsBtnSeasonalColorSelected);

                if (viewModelIsBtnSeasonalColorSelected != null) {
                    viewModelIsBtnSeasonalColorSelectedGetValue = viewModelIsBtnSeasonalColorSelected.getValue();
                }
                // safeUnbox turns a null value into false, so an unset LiveData shows the
                // unselected icon.
                boolean isBtnSeasonalColorSelected = ViewDataBinding.safeUnbox(viewModelIsBtnSeasonalColorSelectedGetValue);
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (isBtnSeasonalColorSelected) {
                            // Bits above 0x800 exist only in this local copy and record which
                            // branch was taken; a few of them are tested again further down.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                seasonalColorDrawable = AppCompatResources.getDrawable(imvEnableSeasonalColor.getContext(), isBtnSeasonalColorSelected ? R.drawable.ic_crono_seasonal_color_selected : R.drawable.ic_crono_seasonal_color_unselected);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClimaZone
                    viewModelIsClimaZone = viewModel.isClimaZone();
                }
                updateLiveDataRegistration(3, viewModelIsClimaZone);

                if (viewModelIsClimaZone != null) {
                    viewModelIsClimaZoneGetValue = viewModelIsClimaZone.getValue();
                }
                isClimaZone = ViewDataBinding.safeUnbox(viewModelIsClimaZoneGetValue);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (isClimaZone) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                climaZoneVisibility = isClimaZone ? View.VISIBLE : View.GONE;
            }
            // maxSteps and the hint colour are plain reads with no registration, so they refresh
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxSteps
                    viewModelMaxSteps = viewModel.getMaxSteps();
                    // read viewModel.getHintColor()
                    viewModelHintColor = viewModel.getHintColor();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnPersonalizeColorSelected = null;
                if (viewModel != null) {
                    // read viewModel.isBtnPersonalizeColorSelected
                    viewModelIsBtnPersonalizeColorSelected = viewModel.isBtnPersonalizeColorSelected();
                }
                updateLiveDataRegistration(4, viewModelIsBtnPersonalizeColorSelected);

                if (viewModelIsBtnPersonalizeColorSelected != null) {
                    viewModelIsBtnPersonalizeColorSelectedGetValue = viewModelIsBtnPersonalizeColorSelected.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                MutableLiveData<Boolean> viewModelHideLoading = null;
                if (viewModel != null) {
                    // read viewModel.hideLoading
                    viewModelHideLoading = viewModel.getHideLoading();
                }
                updateLiveDataRegistration(5, viewModelHideLoading);

                // A null or false hideLoading keeps the loading animation visible and the
                // parameter container gone; true swaps the two.
                boolean hideLoading = ViewDataBinding.safeUnbox(viewModelHideLoading != null ? viewModelHideLoading.getValue() : null);
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (hideLoading) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                paramsContainerVisibility = hideLoading ? View.VISIBLE : View.GONE;
                animationViewVisibility = hideLoading ? View.GONE : View.VISIBLE;
            }
            // 0xe48 joins the card-holder (0x40), card-reader (0x200) and clima-zone (0x8) bits,
            // because both card flags are read together and feed is436.
            if ((dirtyFlags & 0xe48L) != 0) {
                MutableLiveData<Boolean> viewModelIsCardHolder = null;
                MutableLiveData<Boolean> viewModelIsCardReader = null;
                if (viewModel != null) {
                    // read viewModel.isCardHolder
                    viewModelIsCardHolder = viewModel.isCardHolder();
                    // read viewModel.isCardReader
                    viewModelIsCardReader = viewModel.isCardReader();
                }
                updateLiveDataRegistration(6, viewModelIsCardHolder);
                updateLiveDataRegistration(9, viewModelIsCardReader);

                // A missing LiveData or a null value gives false after safeUnbox on the next
                // lines.
                Boolean viewModelIsCardHolderGetValue = viewModelIsCardHolder != null ? viewModelIsCardHolder.getValue() : null;
                Boolean viewModelIsCardReaderGetValue = viewModelIsCardReader != null ? viewModelIsCardReader.getValue() : null;
                isCardHolder = ViewDataBinding.safeUnbox(viewModelIsCardHolderGetValue);
                isCardReader = ViewDataBinding.safeUnbox(viewModelIsCardReaderGetValue);
                if ((dirtyFlags & 0xc48L) != 0) {
                    if (isCardHolder) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xe08L) != 0) {
                    if (isCardReader) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // is436 needs both card flags, so it is recomputed when either one changes; with
                // no view model it stays false.
                if ((dirtyFlags & 0xe40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.is436(isCardHolder, isCardReader)
                        is436 = viewModel.is436(isCardHolder, isCardReader);
                    }
                    // Bit 0x100000000 marks is436 as false and is tested again before seekBarMax
                    // is derived, to load maxSteps.
                    if ((dirtyFlags & 0xe40L) != 0) {
                        if (is436) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }

                    boolean isNot436 = !is436;
                    if ((dirtyFlags & 0xe40L) != 0) {
                        if (isNot436) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                    // When is436 is true both labels show the same configuration subtitle and the
                    // colour list is hidden; otherwise the active and standby brightness strings
                    // are used and the list is visible.
                    tvActiveText = isNot436 ? tvActive.getResources().getString(R.string.devices_appearance_bright_active) : tvActive.getResources().getString(R.string.nfc_card_brightness_property_subtitle_configuration);
                    tvStandbyText = isNot436 ? tvStandby.getResources().getString(R.string.devices_appearance_bright_standby) : tvStandby.getResources().getString(R.string.nfc_card_brightness_property_subtitle_configuration);
                    llColorVisibility = isNot436 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnPersonalizeColorSelected1 = null;
                if (viewModel != null) {
                    // read viewModel.isBtnPersonalizeColorSelected
                    viewModelIsBtnPersonalizeColorSelected1 = viewModel.isBtnPersonalizeColorSelected();
                }
                // Slot 8 is registered separately from slot 4 so the icon section has its own
                // dirty bit 0x100 and mask 0xd00.
                updateLiveDataRegistration(8, viewModelIsBtnPersonalizeColorSelected1);

                // A null or false value selects the unselected personalise icon.
                boolean isBtnPersonalizeColorSelected = ViewDataBinding.safeUnbox(viewModelIsBtnPersonalizeColorSelected1 != null ? viewModelIsBtnPersonalizeColorSelected1.getValue() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (isBtnPersonalizeColorSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                personalizeColorDrawable = AppCompatResources.getDrawable(imvPersonalizeColor.getContext(), isBtnPersonalizeColorSelected ? R.drawable.ic_crono_personalize_color_selected : R.drawable.ic_crono_personalize_color_unselected);
            }
        }
        // isClimaZone is also needed when the card holder or card reader flag is off
        if ((dirtyFlags & 0x41000000L) != 0) {
                // Example: only the card-reader LiveData changed, so dirty is 0x200 and the
                // clima-zone block at mask 0xc08 did not run; with the reader false, bit 0x1000000
                // was set above, and this re-read gives the current clima-zone value for the
                // standby visibility below.
                if (viewModel != null) {
                    // read viewModel.isClimaZone
                    viewModelIsClimaZone = viewModel.isClimaZone();
                }
                // Re-registering slot 3 with the same LiveData keeps its observer in place.
                updateLiveDataRegistration(3, viewModelIsClimaZone);

                if (viewModelIsClimaZone != null) {
                    viewModelIsClimaZoneGetValue = viewModelIsClimaZone.getValue();
                }
            isClimaZone = ViewDataBinding.safeUnbox(viewModelIsClimaZoneGetValue);
            if ((dirtyFlags & 0xc08L) != 0) {
                if (isClimaZone) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // Example: only the card-holder changed (0x40), so the 0xc00 block skipped maxSteps; is436
        // came out false and set 0x100000000, so maxSteps is read here for seekBarMax, which would
        // otherwise stay 0.
        if ((dirtyFlags & 0x100000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxSteps
                    viewModelMaxSteps = viewModel.getMaxSteps();
                }
        }

        int sbStandbyVisibility = 0;
        int tvStandbyVisibility = 0;
        if ((dirtyFlags & 0xe08L) != 0) {
            // Computed before the card-holder override below, so the standby controls follow the
            // real clima-zone value.
            boolean isCardReaderOrClimaZone = isCardReader ? true : isClimaZone;
            if ((dirtyFlags & 0xe08L) != 0) {
                if (isCardReaderOrClimaZone) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            // INVISIBLE keeps the seek bar's space in the layout, while the label is removed with
            // GONE.
            sbStandbyVisibility = isCardReaderOrClimaZone ? View.INVISIBLE : View.VISIBLE;
            tvStandbyVisibility = isCardReaderOrClimaZone ? View.GONE : View.VISIBLE;
        }
        int activeVisibility = 0;
        if ((dirtyFlags & 0xc48L) != 0) {
            // A card holder is treated like a clima zone only for the active controls; this
            // changes the local value after its other uses above.
            if (isCardHolder) {
                isClimaZone = true;
            }
            if ((dirtyFlags & 0xc48L) != 0) {
                if (isClimaZone) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // Example: card holder true and clima zone false gives isClimaZone true here, so
            // sbActive and tvActive are hidden.
            activeVisibility = isClimaZone ? View.GONE : View.VISIBLE;
        }
        int seekBarMax = 0;
        if ((dirtyFlags & 0xe40L) != 0) {
            // Example: with is436 true both seek bars run 0 to 2; otherwise a maxSteps of 10 gives
            // a range of 0 to 10.
            seekBarMax = is436 ? 2 : viewModelMaxSteps;
        }

        // The view writes below use the same masks as the reads above, so each view is touched
        // only when an input it depends on changed.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.animationView.setVisibility(animationViewVisibility);
            this.paramsContainer.setVisibility(paramsContainerVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imvEnableSeasonalColor, seasonalColorDrawable);
            // Receives the unboxed-before value, which may be null when the LiveData has no value.
            DataBindingAdapters.funcSelected(this.rlEnableSeasonalColor, viewModelIsBtnSeasonalColorSelectedGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imvPersonalizeColor, personalizeColorDrawable);
        }
        if ((dirtyFlags & 0xe40L) != 0) {
            this.llColor.setVisibility(llColorVisibility);
            this.sbActive.setMax(seekBarMax);
            this.sbStandby.setMax(seekBarMax);
            TextViewBindingAdapter.setText(this.tvActive, tvActiveText);
            TextViewBindingAdapter.setText(this.tvStandby, tvStandbyText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The colour toggle row and the clima-zone standby controls are shown together only
            // when isClimaZone is true.
            this.llEnableColor.setVisibility(climaZoneVisibility);
            this.sbStandbyClimaZone.setVisibility(climaZoneVisibility);
            this.tvStandbyClimaZone.setVisibility(climaZoneVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The same view model is handed to both included layouts so their own bindings read
            // from it.
            this.progressBar.setViewModel(viewModel);
            // The clima-zone standby seek bar always uses maxSteps, unlike sbActive and sbStandby,
            // which switch to 2 for is436.
            this.sbStandbyClimaZone.setMax(viewModelMaxSteps);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            DataBindingAdapters.funcSelected(this.rlPersonalizeColor, viewModelIsBtnPersonalizeColorSelectedGetValue);
        }
        if ((dirtyFlags & 0xc48L) != 0) {
            this.sbActive.setVisibility(activeVisibility);
            this.tvActive.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0xe08L) != 0) {
            this.sbStandby.setVisibility(sbStandbyVisibility);
            this.tvStandby.setVisibility(tvStandbyVisibility);
        }
        // Runs the included bindings after this layout's views are set, covering changes marked by
        // bits 0x1 and 0x80.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
