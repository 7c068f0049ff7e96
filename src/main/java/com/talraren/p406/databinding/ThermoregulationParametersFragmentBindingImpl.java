/*
 * Binds a thermoregulation parameters screen to a view model's LiveData values: the pressed
 * styling of six mode buttons and two season buttons, two message texts, loading and blur
 * overlays, and an included toolbar binding. Change callbacks and setters only set bits in a
 * shared dirty mask under a lock and then ask for a rebind. executeBindings later takes and clears
 * that mask, re-reads only the LiveData groups whose bits are set, re-registers their observers,
 * and writes the results to the views. The constructor must end with invalidateAll so the first
 * pass binds everything. The toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.talraren.p406.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType;
import com.talraren.p406.wizard.devices.thermoregulation.ui.parameters.ThermoregulationParametersViewModel;

public class ThermoregulationParametersFragmentBindingImpl extends ThermoregulationParametersFragmentBinding  {

    /**
     * Describes the layouts included among the 20 binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 contains the new_step_toolbar layout, and that layout's binding is
        // stored in slot 15.
        sIncludes.setIncludes(1, 
            new String[] {"new_step_toolbar"},
            new int[] {15},
            new int[] {R.layout.new_step_toolbar});
        // Views that have ids but no expressions go in slots 16 to 19, so the base constructor can
        // receive them as plain view references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 16);
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.btn_synchronize, 18);
        sViewsWithIds.put(R.id.blur_loading, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The base constructor receives no reference to slot 12 or slot 0, so both are kept here; slot
     * 12 is the overlay shown while loading or blurring.
     */
    @NonNull
    private final RelativeLayout mboundView12;

    public ThermoregulationParametersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 20-slot array, using the indexes
        // declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ThermoregulationParametersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids (0 to 7) that onFieldChange can receive. Each
        // slot index cast here must match the layout's view types, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 8
            , (LottieAnimationView) bindings[13]
            , (LottieAnimationView) bindings[14]
            , (RealtimeBlurView) bindings[19]
            , (RealtimeBlurView) bindings[16]
            , (TalrarenButton) bindings[9]
            , (TalrarenButton) bindings[5]
            , (TalrarenButton) bindings[6]
            , (TalrarenButton) bindings[8]
            , (TalrarenButton) bindings[7]
            , (TalrarenButton) bindings[3]
            , (TalrarenButton) bindings[18]
            , (TalrarenButton) bindings[10]
            , (TalrarenButton) bindings[4]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (NewStepToolbarBinding) bindings[15]
            );
        // The tags used to find views while mapping are cleared once each view has been captured.
        this.animationView.setTag(null);
        this.animationViewBlur.setTag(null);
        this.btnAbsence.setTag(null);
        this.btnAutomatic.setTag(null);
        this.btnManual.setTag(null);
        this.btnProtection.setTag(null);
        this.btnReduction.setTag(null);
        this.btnSummer.setTag(null);
        this.btnTurnedOff.setTag(null);
        this.btnWinter.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.message.setTag(null);
        this.subMessage.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This must run after every field above is assigned. It replaces the initial all-ones mask
        // with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bit 9 alone forces a full pass, because every group mask tested in executeBindings (0x302,
     * 0x304, 0x309, 0x310, 0x320, 0x380, 0x3a0) contains it. Plain assignment drops any finer
     * bits, which the full pass covers anyway. The toolbar is invalidated too, so its views rebind
     * on the same request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this mask is non-zero or the toolbar still has pending bindings.
     * The lock guards only the read of mDirtyFlags.
     */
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

    /**
     * Only variable id 9 is accepted, the same id that setViewModel announces through
     * notifyPropertyChanged. A value of another type makes the cast throw. Any other id returns
     * false so the caller can see it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((ThermoregulationParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8, which every group mask contains, so the next pass re-reads each LiveData of the
     * new model and moves the observer registrations to it. With null, each group reads null: all
     * buttons go unpressed, subMessage is hidden, message text becomes null and both animations
     * are hidden.
     */
    @Override
    public void setViewModel(@Nullable ThermoregulationParametersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the owner to the toolbar binding so its LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed object changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 funtionality, 1 mode, 2 submessage, 3 season, 4 message, 5
     * isLoading, 7 visBlur, and 6 is the toolbar binding. Returning true leads the base class to
     * request a rebind. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFuntionality((MutableLiveData<ThermoregulationFunctionalityType>) object, fieldId);
            case 1 :
                return onChangeViewModelMode((MutableLiveData<ThermoResponse.Mode>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSeason((MutableLiveData<ThermoResponse.Season>) object, fieldId);
            case 4 :
                return onChangeViewModelMessage((MutableLiveData<SpannableString>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeToolbar((NewStepToolbarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelVisBlur((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0 and marks just its own bit, so only the groups
     * that depend on that value recompute. Here bit 0 (0x1) falls inside 0x309, the summer/winter
     * styling, and other field ids leave the mask unchanged.
     */
    private boolean onChangeViewModelFuntionality(MutableLiveData<ThermoregulationFunctionalityType> ViewModelFuntionality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) falls only inside 0x302, the group that restyles the six mode buttons.
     */
    private boolean onChangeViewModelMode(MutableLiveData<ThermoResponse.Mode> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) falls only inside 0x304, the subMessage text and visibility.
     */
    private boolean onChangeViewModelSubmessage(MutableLiveData<String> ViewModelSubmessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) falls inside 0x309, which re-reads the season and recomputes the summer/winter
     * button styling.
     */
    private boolean onChangeViewModelSeason(MutableLiveData<ThermoResponse.Season> ViewModelSeason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) falls only inside 0x310, the message text.
     */
    private boolean onChangeViewModelMessage(MutableLiveData<SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) falls inside 0x320 (the loading animation) and 0x3a0 (the swap between overlay
     * and main container).
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is in no group mask, so a toolbar-only change does nothing here beyond
     * executeBindingsOn(toolbar) at the end of the pass.
     */
    private boolean onChangeToolbar(NewStepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) falls inside 0x380 (the blur animation) and 0x3a0 (the swap between overlay and
     * main container).
     */
    private boolean onChangeViewModelVisBlur(MutableLiveData<Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: snapshot the mask, compute values for each dirty group, then write to
     * the views under the same masks. Bits 10 and above appear only in the local copy and record
     * which branch a condition took. Only two of them are tested later: summer-or-winter
     * (0x2000200000000) and not-loading (0x10000000000000).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every group reads through this one local reference. A model set during the pass marks
        // bit 8 and is picked up by the next pass.
        ThermoregulationParametersViewModel viewModel = mViewModel;
        // Each local keeps its default unless its group runs. The final writes use the same masks,
        // so a default reaches a view only when its group ran with a null source.
        boolean viewModelIsLoading = false;
        boolean viewModelSeasonSummer = false;
        boolean viewModelSeasonWinter = false;
        boolean viewModelFuntionalitySeason = false;
        boolean viewModelVisBlurWhenNotLoading = false;
        int animationViewVisibility = 0;
        int animationViewBlurVisibility = 0;
        int subMessageVisibility = 0;
        int mainContainerVisibility = 0;
        int mboundView12Visibility = 0;
        String viewModelSubmessageGetValue = null;
        SpannableString viewModelMessageGetValue = null;
        MutableLiveData<Boolean> viewModelVisBlur = null;
        Boolean viewModelVisBlurGetValue = null;
        Drawable btnAbsenceBackground = null;
        ColorStateList btnAbsenceTextColor = null;
        Drawable btnAutomaticBackground = null;
        ColorStateList btnAutomaticTextColor = null;
        Drawable btnManualBackground = null;
        ColorStateList btnManualTextColor = null;
        Drawable btnProtectionBackground = null;
        ColorStateList btnProtectionTextColor = null;
        Drawable btnReductionBackground = null;
        ColorStateList btnReductionTextColor = null;
        Drawable btnTurnedOffBackground = null;
        ColorStateList btnTurnedOffTextColor = null;
        Drawable btnSummerBackground = null;
        ColorStateList btnSummerTextColor = null;
        Drawable btnWinterBackground = null;
        ColorStateList btnWinterTextColor = null;

        // 0x3bf is the union of the group masks: observed bits 0 to 5 and 7 plus bits 8 and 9. It
        // leaves out the toolbar bit, so a toolbar-only change skips every read.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // Reads the mode once and derives six equality flags. A null or unlisted mode leaves
            // all six false, so every mode button takes the unpressed selector style.
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<ThermoResponse.Mode> viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                // Moves the slot-1 observer to the current LiveData, so later value changes arrive
                // in onFieldChange as localFieldId 1.
                updateLiveDataRegistration(1, viewModelMode);

                ThermoResponse.Mode viewModelModeGetValue = null;
                if (viewModelMode != null) {
                    // read viewModel.mode.getValue()
                    viewModelModeGetValue = viewModelMode.getValue();
                }

                boolean modeAbsence = viewModelModeGetValue == ThermoResponse.Mode.ABSENCE;
                boolean modeProtection = viewModelModeGetValue == ThermoResponse.Mode.PROTECTION;
                boolean modeOff = viewModelModeGetValue == ThermoResponse.Mode.OFF;
                boolean modeAutomatic = viewModelModeGetValue == ThermoResponse.Mode.AUTOMATIC;
                boolean modeReduction = viewModelModeGetValue == ThermoResponse.Mode.REDUCTION;
                boolean modeManual = viewModelModeGetValue == ThermoResponse.Mode.MANUAL;
                // These branch bits only record which resource each button took; nothing later in
                // this method tests them.
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeAbsence) {
                            dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeProtection) {
                            dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeOff) {
                            dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeAutomatic) {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeReduction) {
                            dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(modeManual) {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }

                    // Example: mode AUTOMATIC sets only modeAutomatic, so btnAutomatic gets
                    // btn_pressed with black text and the other five get btn_selector with the
                    // btn_text_colorlist state list.
                    btnAbsenceTextColor = AppCompatResources.getColorStateList(btnAbsence.getContext(), modeAbsence ? R.color.black : R.color.btn_text_colorlist);
                    btnAbsenceBackground = AppCompatResources.getDrawable(btnAbsence.getContext(), modeAbsence ? R.drawable.btn_pressed : R.drawable.btn_selector);
                    btnProtectionBackground = AppCompatResources.getDrawable(btnProtection.getContext(), modeProtection ? R.drawable.btn_pressed : R.drawable.btn_selector);
                    btnProtectionTextColor = AppCompatResources.getColorStateList(btnProtection.getContext(), modeProtection ? R.color.black : R.color.btn_text_colorlist);
                    btnTurnedOffBackground = AppCompatResources.getDrawable(btnTurnedOff.getContext(), modeOff ? R.drawable.btn_pressed : R.drawable.btn_selector);
                    btnTurnedOffTextColor = AppCompatResources.getColorStateList(btnTurnedOff.getContext(), modeOff ? R.color.black : R.color.btn_text_colorlist);
                    if(modeAutomatic) {
                        btnAutomaticBackground = AppCompatResources.getDrawable(btnAutomatic.getContext(), R.drawable.btn_pressed);
                    }
                    else {
                        btnAutomaticBackground = AppCompatResources.getDrawable(btnAutomatic.getContext(), R.drawable.btn_selector);
                    }
                    btnAutomaticTextColor = AppCompatResources.getColorStateList(btnAutomatic.getContext(), modeAutomatic ? R.color.black : R.color.btn_text_colorlist);
                    if(modeReduction) {
                        btnReductionBackground = AppCompatResources.getDrawable(btnReduction.getContext(), R.drawable.btn_pressed);
                    }
                    else {
                        btnReductionBackground = AppCompatResources.getDrawable(btnReduction.getContext(), R.drawable.btn_selector);
                    }
                    btnReductionTextColor = AppCompatResources.getColorStateList(btnReduction.getContext(), modeReduction ? R.color.black : R.color.btn_text_colorlist);
                    if(modeManual) {
                        btnManualTextColor = AppCompatResources.getColorStateList(btnManual.getContext(), R.color.black);
                    }
                    else {
                        btnManualTextColor = AppCompatResources.getColorStateList(btnManual.getContext(), R.color.btn_text_colorlist);
                    }
                    btnManualBackground = AppCompatResources.getDrawable(btnManual.getContext(), modeManual ? R.drawable.btn_pressed : R.drawable.btn_selector);
            }
            // A null submessage hides subMessage (GONE) and also sets its text to null. Any
            // non-null string, even an empty one, makes it VISIBLE.
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<String> viewModelSubmessage = null;
                if (viewModel != null) {
                    // read viewModel.submessage
                    viewModelSubmessage = viewModel.getSubmessage();
                }
                updateLiveDataRegistration(2, viewModelSubmessage);

                if (viewModelSubmessage != null) {
                    // read viewModel.submessage.getValue()
                    viewModelSubmessageGetValue = viewModelSubmessage.getValue();
                }

                // read viewModel.submessage.getValue() != null
                boolean hasSubmessage = viewModelSubmessageGetValue != null;
                if((dirtyFlags & 0x304L) != 0) {
                    if(hasSubmessage) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                subMessageVisibility = hasSubmessage ? View.VISIBLE : View.GONE;
            }
            // Because 0x309 includes bit 0, a funtionality change also re-reads the season, since
            // the summer/winter styling needs both. A null season leaves both season flags false.
            if ((dirtyFlags & 0x309L) != 0) {
                MutableLiveData<ThermoResponse.Season> viewModelSeason = null;
                if (viewModel != null) {
                    // read viewModel.season
                    viewModelSeason = viewModel.getSeason();
                }
                updateLiveDataRegistration(3, viewModelSeason);

                ThermoResponse.Season viewModelSeasonGetValue = null;
                if (viewModelSeason != null) {
                    // read viewModel.season.getValue()
                    viewModelSeasonGetValue = viewModelSeason.getValue();
                }

                viewModelSeasonSummer = viewModelSeasonGetValue == ThermoResponse.Season.SUMMER;
                viewModelSeasonWinter = viewModelSeasonGetValue == ThermoResponse.Season.WINTER;
                // When the season is summer or winter, the bits set here (0x2000000000000 and
                // 0x200000000) are the ones the funtionality block below tests.
                if((dirtyFlags & 0x309L) != 0) {
                    if(viewModelSeasonSummer) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x309L) != 0) {
                    if(viewModelSeasonWinter) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // The SpannableString, possibly null, is kept for message.setText.
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<SpannableString> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(4, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            // Runs on an isLoading or visBlur change, because the overlay/container swap depends
            // on both. safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x3a0L) != 0) {
                MutableLiveData<Boolean> viewModelIsLoadingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(5, viewModelIsLoadingLiveData);

                Boolean viewModelIsLoadingGetValue = null;
                if (viewModelIsLoadingLiveData != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoadingLiveData.getValue();
                }

                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Of these two bits, only not-loading (0x10000000000000) is used later. It gates
                // the second visBlur read for the loadingOrBlur expression.
                if((dirtyFlags & 0x3a0L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // animationView depends on isLoading alone, so this part runs for bits 5, 8 and 9
                // but not for a visBlur-only change. Example: true gives VISIBLE; false or null
                // gives GONE.
                if((dirtyFlags & 0x320L) != 0) {
                    boolean isLoadingForAnimation = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0x320L) != 0) {
                        if(isLoadingForAnimation) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    animationViewVisibility = isLoadingForAnimation ? View.VISIBLE : View.GONE;
                }
            }
            // The boxed visBlur value is kept as-is for the Lottie adapter, while its unboxed form
            // sets animationViewBlur's visibility.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                updateLiveDataRegistration(7, viewModelVisBlur);

                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }

                // read safeUnbox(viewModel.visBlur.getValue())
                boolean viewModelVisBlurValue = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelVisBlurValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                animationViewBlurVisibility = viewModelVisBlurValue ? View.VISIBLE : View.GONE;
            }
        }
        // functionality is only read when the season is summer or winter
        if ((dirtyFlags & 0x2000200000000L) != 0) {
            // Slot 0 is registered and read only on this path. Example: season WINTER with
            // funtionality SEASON sets viewModelFuntionalitySeason to true. A null season skips
            // this block and leaves it false.
            MutableLiveData<ThermoregulationFunctionalityType> viewModelFuntionality = null;
            if (viewModel != null) {
                // read viewModel.funtionality
                viewModelFuntionality = viewModel.getFuntionality();
            }
            updateLiveDataRegistration(0, viewModelFuntionality);

            ThermoregulationFunctionalityType viewModelFuntionalityGetValue = null;
            if (viewModelFuntionality != null) {
                // read viewModel.funtionality.getValue()
                viewModelFuntionalityGetValue = viewModelFuntionality.getValue();
            }

            viewModelFuntionalitySeason = viewModelFuntionalityGetValue == ThermoregulationFunctionalityType.SEASON;
        }
        // visBlur only matters here while not loading
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                // The blur group may not have run in this pass; for example, an isLoading-only
                // change sets bit 5, which is outside 0x380. loadingOrBlur still needs the current
                // visBlur, and this read also keeps slot 7 registered.
                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                updateLiveDataRegistration(7, viewModelVisBlur);

                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }

                // read safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurWhenNotLoading = ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
        }
        // A season button is pressed only when its season matches and the funtionality is SEASON.
        // Example: season SUMMER with any other funtionality leaves both btnSummer and btnWinter
        // on btn_selector with the colour list.
        if ((dirtyFlags & 0x309L) != 0) {
                boolean winterPressed = viewModelSeasonWinter && viewModelFuntionalitySeason;
                boolean summerPressed = viewModelSeasonSummer && viewModelFuntionalitySeason;
            if((dirtyFlags & 0x309L) != 0) {
                if(winterPressed) {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x309L) != 0) {
                if(summerPressed) {
                        dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
                    btnWinterBackground = AppCompatResources.getDrawable(btnWinter.getContext(), winterPressed ? R.drawable.btn_pressed : R.drawable.btn_selector);
                    btnWinterTextColor = AppCompatResources.getColorStateList(btnWinter.getContext(), winterPressed ? R.color.black : R.color.btn_text_colorlist);
                    if(summerPressed) {
                        btnSummerBackground = AppCompatResources.getDrawable(btnSummer.getContext(), R.drawable.btn_pressed);
                    }
                    else {
                        btnSummerBackground = AppCompatResources.getDrawable(btnSummer.getContext(), R.drawable.btn_selector);
                    }
                    btnSummerTextColor = AppCompatResources.getColorStateList(btnSummer.getContext(), summerPressed ? R.color.black : R.color.btn_text_colorlist);
        }
        // Example: isLoading false and visBlur true give loadingOrBlur true, so mboundView12
        // becomes VISIBLE and mainContainer GONE. With both false the two swap. The two views
        // always receive opposite visibilities.
        if ((dirtyFlags & 0x3a0L) != 0) {
                // read safeUnbox(viewModel.isLoading.getValue()) || safeUnbox(viewModel.visBlur.getValue())
                boolean loadingOrBlur = viewModelIsLoading || viewModelVisBlurWhenNotLoading;
            if((dirtyFlags & 0x3a0L) != 0) {
                if(loadingOrBlur) {
                        dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000000L;
                }
            }
                mboundView12Visibility = loadingOrBlur ? View.VISIBLE : View.GONE;
                mainContainerVisibility = loadingOrBlur ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // Each write is guarded by the mask of the group that computed its value, so views
            // whose sources did not change keep their current state.
            this.animationView.setVisibility(animationViewVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.animationViewBlur.setVisibility(animationViewBlurVisibility);
            // playAnimationLottie receives the boxed visBlur value, which may be null.
            DataBindingAdapters.playAnimationLottie(this.animationViewBlur, viewModelVisBlurGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Backgrounds go through ViewBindingAdapter.setBackground. Text colours are state
            // lists, so unpressed buttons keep their per-state colours.
            ViewBindingAdapter.setBackground(this.btnAbsence, btnAbsenceBackground);
            this.btnAbsence.setTextColor(btnAbsenceTextColor);
            ViewBindingAdapter.setBackground(this.btnAutomatic, btnAutomaticBackground);
            this.btnAutomatic.setTextColor(btnAutomaticTextColor);
            ViewBindingAdapter.setBackground(this.btnManual, btnManualBackground);
            this.btnManual.setTextColor(btnManualTextColor);
            ViewBindingAdapter.setBackground(this.btnProtection, btnProtectionBackground);
            this.btnProtection.setTextColor(btnProtectionTextColor);
            ViewBindingAdapter.setBackground(this.btnReduction, btnReductionBackground);
            this.btnReduction.setTextColor(btnReductionTextColor);
            ViewBindingAdapter.setBackground(this.btnTurnedOff, btnTurnedOffBackground);
            this.btnTurnedOff.setTextColor(btnTurnedOffTextColor);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSummer, btnSummerBackground);
            this.btnSummer.setTextColor(btnSummerTextColor);
            ViewBindingAdapter.setBackground(this.btnWinter, btnWinterBackground);
            this.btnWinter.setTextColor(btnWinterTextColor);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {
            this.mainContainer.setVisibility(mainContainerVisibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // A null message clears the text, because this runs whenever the 0x310 group ran.
            this.message.setText(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.subMessage.setVisibility(subMessageVisibility);
            this.subMessage.setText(viewModelSubmessageGetValue);
        }
        // The toolbar's pending bindings are executed at the end of every pass, even when this
        // binding had no dirty group of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag: bits 0-7 are the observed fields, bit 8 the view model, bit 9 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
