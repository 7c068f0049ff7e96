/*
 * Binds a temperature settings screen to its view model: three seek bars, a message, two Lottie
 * animations, a loading overlay and an included step toolbar. The public constructor has
 * mapBindings walk the layout once and fill a 27-slot array, which the private constructor casts
 * into the base class fields before clearing tags and calling invalidateAll to schedule a first
 * full pass. Changes arrive in two ways: through setViewModel, or through LiveData observers whose
 * callbacks land in onFieldChange. Both set a bit in mDirtyFlags under the lock. executeBindings
 * takes and clears those bits, reads only the LiveData values whose bits are set, moves observers
 * onto them, pushes the results into the views and finally rebinds the toolbar.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Most view fields are declared by the base class and filled through its constructor; only the two
 * root-level containers without a base field are kept here.
 */
public class ThermoregulationTemperatureFragmentBindingImpl extends ThermoregulationTemperatureFragmentBinding  {

    /**
     * Describes the single included layout: step_toolbar sits inside the view at slot 1, and its
     * binding is placed at slot 9 of the 27-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar"},
            new int[] {9},
            new int[] {com.talraren.p406.R.layout.step_toolbar});
        // Maps views that only carry an id, and have no binding expression, to fixed slots 10 to
        // 26 so that mapBindings still hands them to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurview, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.t3_value_label, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.constraintLayout_t3, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.sub_t3, 13);
        sViewsWithIds.put(com.talraren.p406.R.id.add_t3, 14);
        sViewsWithIds.put(com.talraren.p406.R.id.t3_label, 15);
        sViewsWithIds.put(com.talraren.p406.R.id.t2_value_label, 16);
        sViewsWithIds.put(com.talraren.p406.R.id.constraintLayout_t2, 17);
        sViewsWithIds.put(com.talraren.p406.R.id.sub_t2, 18);
        sViewsWithIds.put(com.talraren.p406.R.id.add_t2, 19);
        sViewsWithIds.put(com.talraren.p406.R.id.t2_label, 20);
        sViewsWithIds.put(com.talraren.p406.R.id.t1_value_label, 21);
        sViewsWithIds.put(com.talraren.p406.R.id.constraintLayout_t1, 22);
        sViewsWithIds.put(com.talraren.p406.R.id.sub_t1, 23);
        sViewsWithIds.put(com.talraren.p406.R.id.add_t1, 24);
        sViewsWithIds.put(com.talraren.p406.R.id.t1_label, 25);
        sViewsWithIds.put(com.talraren.p406.R.id.blur_loading, 26);
    }
    /**
     * Root FrameLayout at slot 0; it takes no expression, so only its tag is cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container at slot 6 whose visibility follows isLoading || visBlur, always the opposite of
     * mainContainer.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    /**
     * mapBindings fills the array by view tags and by the ids in sViewsWithIds, so each slot index
     * must agree with the casts in the private constructor.
     */
    public ThermoregulationTemperatureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ThermoregulationTemperatureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, matching cases 0 to 6 of onFieldChange;
        // each cast index must match the base constructor's parameter order, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[26]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[9]
            );
        // Clears the layout tags that marked views with expressions, now that mapBindings has
        // located them.
        this.animationView.setTag(null);
        this.animationViewBlur.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.message.setTag(null);
        this.seekBarT1.setTag(null);
        this.seekBarT2.setTag(null);
        this.seekBarT3.setTag(null);
        // Links the toolbar binding to this one as its container, so toolbar rebinds are driven
        // from this binding's passes.
        setContainedBinding(this.toolbar);
        // Tags root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some value changed.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which every top-level guard in executeBindings includes (0x1fb, 0x180,
     * 0x18a, 0x190 and so on), so all expressions rerun; the toolbar keeps its own flags and is
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the toolbar still has unprocessed dirty bits; the toolbar is
     * checked outside this binding's lock.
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
     * Only variable id 9 is accepted and cast to the view model type, so another object type there
     * throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.thermoregulation.ui.temperature.ThermoregulationTemperatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x80, which every guard includes, so the next pass rereads
     * each LiveData from the new model and moves the observers onto it. A null model makes each
     * read fall back to null and the safeUnbox defaults 0 and false.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.thermoregulation.ui.temperature.ThermoregulationTemperatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * LiveData observers are attached through this owner, so it is forwarded to the toolbar to
     * give both bindings the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the slot passed to updateLiveDataRegistration: 0 maxValueT2, 1 isLoading, 3
     * visBlur, 4 season, 5 maxValueT3, 6 maxValueT1, with 2 used for the toolbar. A true result
     * means a dirty bit was set and a rebind follows; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxValueT2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSeason((androidx.lifecycle.MutableLiveData<com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season>) object, fieldId);
            case 5 :
                return onChangeViewModelMaxValueT3((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMaxValueT1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that a LiveData update reports; it sets 0x1, which
     * feeds only the seekBarT2 group (0x181). Any other fieldId is ignored. The handlers below
     * follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelMaxValueT2(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxValueT2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the loading animation group (0x182) and the combined visibility group (0x18a).
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4; the toolbar's own views are refreshed by executeBindingsOn at the end of each
     * pass.
     */
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the blur animation (0x188) and, together with isLoading, the container
     * visibilities (0x18a).
     */
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reapplies the season to all three seek bars.
     */
    private boolean onChangeViewModelSeason(androidx.lifecycle.MutableLiveData<com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season> ViewModelSeason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates only seekBarT3's secondary progress.
     */
    private boolean onChangeViewModelMaxValueT3(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxValueT3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates only seekBarT1's secondary progress.
     */
    private boolean onChangeViewModelMaxValueT1(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxValueT1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags in one locked step, so a change that arrives during this
     * pass sets fresh bits and causes another pass instead of being lost. Each block is guarded by
     * the bits its value depends on plus 0x80 and 0x100; for example, the maxValueT2 block uses
     * 0x181 = 0x100 | 0x80 | 0x1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelMessageGet = null;
        // The model is read once into a local, so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        com.talraren.p406.wizard.devices.thermoregulation.ui.temperature.ThermoregulationTemperatureViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxValueT2 = null;
        java.lang.Integer viewModelMaxValueT2GetValue = null;
        boolean viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        int viewModelMaxValueT2GetValueJavaLangIntegerZero = 0;
        androidx.lifecycle.MutableLiveData<com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season> viewModelSeason = null;
        int mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = 0;
        int viewModelVisBlurGetValueJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season viewModelSeasonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxValueT3 = null;
        java.lang.Integer viewModelMaxValueT1GetValue = null;
        java.lang.Integer viewModelMaxValueT3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxValueT1 = null;
        int viewModelMaxValueT3GetValueJavaLangIntegerZero = 0;
        int viewModelMaxValueT1GetValueJavaLangIntegerZero = 0;
        boolean viewModelIsLoadingGetValueJavaLangBooleanFalse = false;
        boolean viewModelIsLoadingGetValueJavaLangBooleanFalse_1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        boolean viewModelVisBlurGetValueJavaLangBooleanFalse = false;
        boolean viewModelVisBlurGetValueJavaLangBooleanFalse_1 = false;
        int viewModelIsLoadingGetValueJavaLangBooleanFalseAnimationViewVISIBLEAnimationViewGONE = 0;
        int viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalseMainContainerGONEMainContainerVISIBLE = 0;

        // 0x1fb holds every bit from 0x1 to 0x100 except the toolbar bit 0x4, so the reads below
        // are skipped when only the toolbar changed.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // The message is read with a plain getter, not from LiveData, so it is reread only
            // when the model is replaced or everything is invalidated (0x180).
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                    // read viewModel.message
                viewModelMessageGet = viewModel.getMessage();
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxValueT2
                        viewModelMaxValueT2 = viewModel.getMaxValueT2();
                    }
                    // Re-registering slot 0 moves the observer onto the current LiveData, or drops
                    // it when the model or getter gives null.
                    updateLiveDataRegistration(0, viewModelMaxValueT2);


                    // A null LiveData or null value ends as 0 through safeUnbox, so
                    // setSecondaryProgress always gets an int.
                    if (viewModelMaxValueT2 != null) {
                        // read viewModel.maxValueT2.getValue()
                        viewModelMaxValueT2GetValue = viewModelMaxValueT2.getValue();
                    }

                    // read safeUnbox(viewModel.maxValueT2.getValue())
                    viewModelMaxValueT2GetValueJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxValueT2GetValue);
            }
            // 0x18a covers isLoading (0x2) and visBlur (0x8), because mainContainer and
            // mboundView6 depend on both values.
            if ((dirtyFlags & 0x18aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValueJavaLangBooleanFalse_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // The extra bits 0x10000 and 0x8000 record which side of isLoading || visBlur
                // applies; 0x8000, set when isLoading is false, is what later makes visBlur be
                // read for the combined value.
                if((dirtyFlags & 0x18aL) != 0) {
                    if(viewModelIsLoadingGetValueJavaLangBooleanFalse_1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x182 narrows the group to isLoading alone, which drives the loading animation;
                // 0x400 and 0x200 mark its true and false branches.
                if((dirtyFlags & 0x182L) != 0) {
                            // read safeUnbox(viewModel.isLoading.getValue())
                        viewModelIsLoadingGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelIsLoadingGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsLoadingGetValueJavaLangBooleanFalseAnimationViewVISIBLEAnimationViewGONE = ((viewModelIsLoadingGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Blur group (0x188); the read value is used both for the animation call and for the
            // visibility below.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                    // read safeUnbox(viewModel.visBlur.getValue())
                    viewModelVisBlurGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                // 0x4000 and 0x2000 mark the true and false branches of visBlur.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelVisBlurGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }


            // Runs whenever any non-toolbar bit is set, but the result is applied only under
            // 0x188; if visBlur was not read in this pass, the local stays false and the unused
            // value is GONE.
            if(!viewModelVisBlurGetValueJavaLangBooleanFalse) {
                    viewModelVisBlurGetValueJavaLangBooleanFalseViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                    viewModelVisBlurGetValueJavaLangBooleanFalseViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            // Season is passed on without unboxing, so a null value reaches the seek bar adapter
            // as null.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.season
                        viewModelSeason = viewModel.getSeason();
                    }
                    updateLiveDataRegistration(4, viewModelSeason);


                    if (viewModelSeason != null) {
                        // read viewModel.season.getValue()
                        viewModelSeasonGetValue = viewModelSeason.getValue();
                    }
            }
            // Same read, register and unbox steps for maxValueT3 on slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxValueT3
                        viewModelMaxValueT3 = viewModel.getMaxValueT3();
                    }
                    updateLiveDataRegistration(5, viewModelMaxValueT3);


                    if (viewModelMaxValueT3 != null) {
                        // read viewModel.maxValueT3.getValue()
                        viewModelMaxValueT3GetValue = viewModelMaxValueT3.getValue();
                    }

                    // read safeUnbox(viewModel.maxValueT3.getValue())
                    viewModelMaxValueT3GetValueJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxValueT3GetValue);
            }
            // Same steps for maxValueT1 on slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxValueT1
                        viewModelMaxValueT1 = viewModel.getMaxValueT1();
                    }
                    updateLiveDataRegistration(6, viewModelMaxValueT1);


                    if (viewModelMaxValueT1 != null) {
                        // read viewModel.maxValueT1.getValue()
                        viewModelMaxValueT1GetValue = viewModelMaxValueT1.getValue();
                    }

                    // read safeUnbox(viewModel.maxValueT1.getValue())
                    viewModelMaxValueT1GetValueJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxValueT1GetValue);
            }
        }
        // visBlur is only needed for the combined visibility when isLoading is false
        if ((dirtyFlags & 0x8000L) != 0) {


                    // Example: with isLoading true, 0x10000 is set instead, this block is skipped,
                    // visBlur_1 stays false and the OR below is true anyway.
                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                    updateLiveDataRegistration(3, viewModelVisBlur);


                    if (viewModelVisBlur != null) {
                        // read viewModel.visBlur.getValue()
                        viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                    }


                        // read safeUnbox(viewModel.visBlur.getValue())
                        viewModelVisBlurGetValueJavaLangBooleanFalse_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
        }
        // Example: with isLoading false and visBlur true the OR is true, so mboundView6 becomes
        // VISIBLE and mainContainer GONE; with both false it is the reverse.
        if((dirtyFlags & 0x18aL) != 0) {
                // read viewModel.isLoading.getValue() || viewModel.visBlur.getValue()
                viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse = viewModelIsLoadingGetValueJavaLangBooleanFalse_1 || viewModelVisBlurGetValueJavaLangBooleanFalse_1;
                // read safeUnbox(viewModel.isLoading.getValue() || viewModel.visBlur.getValue())
                viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse);
            // 0x1000 and 0x40000 mark the true branch for the two containers, and 0x800 and
            // 0x20000 mark the false branch.
            if((dirtyFlags & 0x18aL) != 0) {
                if(viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(viewModel.isLoading.getValue() || viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = ((viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read safeUnbox(viewModel.isLoading.getValue() || viewModel.visBlur.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalseMainContainerGONEMainContainerVISIBLE = ((viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same season value is applied to all three bars, so they always show the same
        // drawable state.
        if ((dirtyFlags & 0x190L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.seekbarBindDrawableProgress(this.seekBarT1, viewModelSeasonGetValue);
            com.talraren.p406.utils.DataBindingAdapters.seekbarBindDrawableProgress(this.seekBarT2, viewModelSeasonGetValue);
            com.talraren.p406.utils.DataBindingAdapters.seekbarBindDrawableProgress(this.seekBarT3, viewModelSeasonGetValue);
        }
        // The toolbar receives the same model object whenever the model is replaced or everything
        // is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

                this.message.setText(viewModelMessageGet);
                this.toolbar.setViewModel(viewModel);
        }
        // playAnimationLottie gets the raw Boolean, which may be null, while the visibility uses
        // the unboxed value.
        if ((dirtyFlags & 0x188L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationViewBlur, viewModelVisBlurGetValue);
            this.animationViewBlur.setVisibility(viewModelVisBlurGetValueJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
        // Under 0x182, the loading animation is shown only while isLoading is true.
        if ((dirtyFlags & 0x182L) != 0) {

            this.animationView.setVisibility(viewModelIsLoadingGetValueJavaLangBooleanFalseAnimationViewVISIBLEAnimationViewGONE);
        }
        // Both containers are set together from one computed value, so exactly one of them is
        // visible.
        if ((dirtyFlags & 0x18aL) != 0) {

            this.mainContainer.setVisibility(viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelVisBlurGetValueJavaLangBooleanFalseMainContainerGONEMainContainerVISIBLE);
            this.mboundView6.setVisibility(mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE);
        }
        // Each bar has its own bit, so a change to one limit leaves the other two bars untouched.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.seekBarT1.setSecondaryProgress(viewModelMaxValueT1GetValueJavaLangIntegerZero);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.seekBarT2.setSecondaryProgress(viewModelMaxValueT2GetValueJavaLangIntegerZero);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.seekBarT3.setSecondaryProgress(viewModelMaxValueT3GetValueJavaLangIntegerZero);
        }
        // The toolbar is rebound on every pass whatever the dirty bits were, after it may have
        // received a new model above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
