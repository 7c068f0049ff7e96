/*
 * Binds the device-detail update dialog to a DevicesDetailViewModel. Six Boolean LiveData values
 * on the view model and two plain method results decide which option buttons are visible, which
 * labels the scenario-activators button and the update message show, and whether the whole root is
 * visible. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and updates just the views whose bits are set. Twelve
 * click listeners share one callback, _internalCallbackOnClick, which routes each source id to a
 * view-model handler.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;
import com.talraren.p406.generated.callback.OnClickListener;
import com.talraren.p406.wizard.devices.DevicesDetailViewModel;

/**
 * Implements the OnClickListener.Listener callback, so every button listener created in the
 * constructor reports back here with its own source id.
 */
public class DevicesDetailUpdateViewBindingImpl extends DevicesDetailUpdateViewBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and placed at slots 14 to 17
        // of the 18-slot bindings array built in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.realtimeBlurView3, 14);
        sViewsWithIds.put(R.id.update_title, 15);
        sViewsWithIds.put(R.id.app_view_settings_tite, 16);
        sViewsWithIds.put(R.id.device_settings_title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton closeButton;
    // listeners
    private final View.OnClickListener functionalityClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener associationClickListener;
    private final View.OnClickListener thermoregulationClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener accessFunctionClickListener;
    private final View.OnClickListener positionClickListener;
    private final View.OnClickListener scenarioActivatorsClickListener;
    private final View.OnClickListener appearanceClickListener;
    private final View.OnClickListener visibilityClickListener;
    private final View.OnClickListener crossReleClickListener;
    private final View.OnClickListener sensitivityClickListener;

    /**
     * Bit set of pending work: bits 0x1 to 0x20 match LiveData local ids 0 to 5, 0x80 marks a new
     * view model, and 0x100 means rebind everything. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DevicesDetailUpdateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 18 views. Index 0 is the root layout
        // and 1 the close button, and the rest are handed to the superclass fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DevicesDetailUpdateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching ids 0 to 5 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[10]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[14]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[12]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            );
        // Clears the tags that were set on these views for the binding lookup, now that each view
        // is held in a field.
        this.accessFunctionButton.setTag(null);
        this.appearanceButton.setTag(null);
        this.associationButton.setTag(null);
        this.crossReleButton.setTag(null);
        this.functionalityButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.nameButton.setTag(null);
        this.positionButton.setTag(null);
        this.scenarioActivatorsButton.setTag(null);
        this.sensitivityButton.setTag(null);
        this.thermoregulationButton.setTag(null);
        this.updateMessage.setTag(null);
        this.visibilityButton.setTag(null);
        setRootTag(root);
        // listeners
        functionalityClickListener = new OnClickListener(this, 5);
        closeClickListener = new OnClickListener(this, 1);
        associationClickListener = new OnClickListener(this, 9);
        thermoregulationClickListener = new OnClickListener(this, 8);
        nameClickListener = new OnClickListener(this, 2);
        accessFunctionClickListener = new OnClickListener(this, 10);
        positionClickListener = new OnClickListener(this, 3);
        scenarioActivatorsClickListener = new OnClickListener(this, 11);
        appearanceClickListener = new OnClickListener(this, 6);
        visibilityClickListener = new OnClickListener(this, 4);
        crossReleClickListener = new OnClickListener(this, 12);
        sensitivityClickListener = new OnClickListener(this, 7);
        // Marks everything dirty, so the first executeBindings attaches the listeners and computes
        // every visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is included in every mask tested in
                // executeBindings (0x181, 0x180, 0x1a0 and the rest), so this single bit forces
                // every block to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a LiveData change, a new view
            // model or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 9 are the only variables handled here. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 1: appType, 9: viewModel
        if (1 == variableId) {
            setAppType((com.talraren.p406.data.model.ApplicationType) variable);
        }
        else if (9 == variableId) {
            setViewModel((DevicesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppType(@Nullable com.talraren.p406.data.model.ApplicationType AppType) {
        // Stores the value without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads it, so changing it alters no view.
        this.mAppType = AppType;
    }
    @Override
    public void setViewModel(@Nullable DevicesDetailViewModel ViewModel) {
        // Bit 0x80 is part of every block mask, so all view-model reads and LiveData registrations
        // are redone on the next pass. notifyPropertyChanged(9) tells observers of this binding
        // that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so these case numbers must
        // stay aligned with the registration calls in executeBindings. An unknown id returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasAccessFunctions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRadar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasCrossRele((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTermostato((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisUpdateDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCardCommand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasAccessFunctions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasAccessFunctions, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself, and only then is bit 0x1 set and
        // true returned, which lets the base class request a rebind. The other five handlers
        // follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRadar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRadar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCrossRele(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasCrossRele, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermostato(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermostato, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisUpdateDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisUpdateDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCardCommand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardCommand, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a LiveData change that arrives
            // during this pass sets fresh bits. That change then gets its own later pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model. A null view model
        // leaves every LiveData null and every Boolean false, so every conditional view and the
        // root are GONE and both texts take their false-branch strings.
        DevicesDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelIsRadarScenarioActivatorsText = null;
        boolean viewModelHasAccessFunctionsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasAccessFunctions = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRadar = null;
        boolean viewModelCanShowSceneActivators = false;
        int viewModelCanShowSceneActivatorsViewVisibilityGone = 0;
        boolean viewModelIsTermostatoGetValue = false;
        boolean viewModelHasFunctionalities = false;
        int viewModelHasFunctionalitiesViewVisibilityGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermostato = null;
        int viewModelIsTermostatoViewVisibilityGone = 0;
        int associationButtonVisibility = 0;
        boolean viewModelIsRadarGetValue = false;
        boolean viewModelIsCardCommandGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisUpdateDialog = null;
        boolean viewModelVisUpdateDialogGetValue = false;
        int viewModelVisUpdateDialogViewVisibilityGone = 0;
        java.lang.String viewModelIsCardCommandUpdateMessageText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasCrossRele = null;
        boolean viewModelHasCrossReleGetValue = false;
        int viewModelHasCrossReleViewVisibilityGone = 0;
        int viewModelHasAccessFunctionsViewVisibilityGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCardCommand = null;

        // 0x1bf is every bit from 0x1 to 0x20 plus 0x80 and 0x100, so this guard skips all reads
        // when none of them is set.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Runs for a hasAccessFunctions change (0x1), a new view model (0x80) or a full rebind
            // (0x100). Example: the LiveData flips to true, so dirtyFlags is 0x1. 0x1 & 0x181 is
            // nonzero, so this block and the matching setVisibility run, while 0x1 & 0x184 is
            // zero, so the cross-relay block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAccessFunctions
                        viewModelHasAccessFunctions = viewModel.getHasAccessFunctions();
                    }
                    // Registers the observer under local id 0 for whatever LiveData the view model
                    // now returns, so later value changes reach
                    // onChangeViewModelHasAccessFunctions. With null, nothing is observed under id
                    // 0.
                    updateLiveDataRegistration(0, viewModelHasAccessFunctions);
                    // safeUnbox turns a null LiveData or a null value into false, so an unset
                    // value hides the button instead of throwing.
                    viewModelHasAccessFunctionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAccessFunctions != null ? viewModelHasAccessFunctions.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelHasAccessFunctionsGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.hasAccessFunctions.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasAccessFunctionsViewVisibilityGone = ((viewModelHasAccessFunctionsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isRadar picks the scenario-activators label: true gives activators_abilitation, and
            // false or null gives scene_activators. Each string is looked up from the button's
            // Resources whenever this block runs under mask 0x182.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRadar
                        viewModelIsRadar = viewModel.isRadar();
                    }
                    updateLiveDataRegistration(1, viewModelIsRadar);
                    viewModelIsRadarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRadar != null ? viewModelIsRadar.getValue() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsRadarGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isRadar.getValue() ? @string/activators_abilitation : @string/scene_activators
                    viewModelIsRadarScenarioActivatorsText = ((viewModelIsRadarGetValue) ? (scenarioActivatorsButton.getResources().getString(R.string.activators_abilitation)) : (scenarioActivatorsButton.getResources().getString(R.string.scene_activators)));
            }
            // canShowSceneActivators and hasFunctionalities are plain method calls, not LiveData,
            // so nothing observes them. They are recomputed only when a new view model is set or
            // everything is invalidated, bits 0x80 and 0x100.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canShowSceneActivators()
                        viewModelCanShowSceneActivators = viewModel.canShowSceneActivators();
                        // read viewModel.hasFunctionalities()
                        viewModelHasFunctionalities = viewModel.hasFunctionalities();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelCanShowSceneActivators) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelHasFunctionalities) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.canShowSceneActivators() ? View.VISIBLE : View.GONE
                    viewModelCanShowSceneActivatorsViewVisibilityGone = ((viewModelCanShowSceneActivators) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasFunctionalities() ? View.VISIBLE : View.GONE
                    viewModelHasFunctionalitiesViewVisibilityGone = ((viewModelHasFunctionalities) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasCrossRele follows the same read, register and unbox sequence under local id 2 and
            // bit 0x4, and its result drives only crossReleButton.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCrossRele
                        viewModelHasCrossRele = viewModel.getHasCrossRele();
                    }
                    updateLiveDataRegistration(2, viewModelHasCrossRele);
                    viewModelHasCrossReleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCrossRele != null ? viewModelHasCrossRele.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelHasCrossReleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.hasCrossRele.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasCrossReleViewVisibilityGone = ((viewModelHasCrossReleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTermostato
                        viewModelIsTermostato = viewModel.isTermostato();
                    }
                    updateLiveDataRegistration(3, viewModelIsTermostato);
                    viewModelIsTermostatoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTermostato != null ? viewModelIsTermostato.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsTermostatoGetValue) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isTermostato.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsTermostatoViewVisibilityGone = ((viewModelIsTermostatoGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // the association button stays hidden whatever the thermostat state
                    associationButtonVisibility = android.view.View.GONE;
            }
            // visUpdateDialog is read as a field, not through a getter. Its value sets the
            // visibility of the whole root layout further down, so false hides the entire dialog.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visUpdateDialog
                        viewModelVisUpdateDialog = viewModel.visUpdateDialog;
                    }
                    // Local id 4 must match case 4 in onFieldChange, which sets bit 0x10 on a
                    // value change.
                    updateLiveDataRegistration(4, viewModelVisUpdateDialog);
                    viewModelVisUpdateDialogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisUpdateDialog != null ? viewModelVisUpdateDialog.getValue() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelVisUpdateDialogGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.visUpdateDialog.getValue() ? View.VISIBLE : View.GONE
                    viewModelVisUpdateDialogViewVisibilityGone = ((viewModelVisUpdateDialogGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the text of updateMessage depends on isCardCommand. With a null view model or a
            // null value, the devices_update_message string is shown.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCardCommand
                        viewModelIsCardCommand = viewModel.isCardCommand();
                    }
                    updateLiveDataRegistration(5, viewModelIsCardCommand);
                    viewModelIsCardCommandGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardCommand != null ? viewModelIsCardCommand.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsCardCommandGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isCardCommand.getValue() ? @string/device_name_place_and_functionalities_update_message : @string/devices_update_message
                    viewModelIsCardCommandUpdateMessageText = ((viewModelIsCardCommandGetValue) ? (updateMessage.getResources().getString(R.string.device_name_place_and_functionalities_update_message)) : (updateMessage.getResources().getString(R.string.devices_update_message)));

            }
        }
        // Each view update below uses the same mask as the block that computed its value, so a
        // view is touched only when its inputs were reread. A mismatched mask would apply the
        // local default, which is 0 (View.VISIBLE) or null text.
        if ((dirtyFlags & 0x181L) != 0) {

            this.accessFunctionButton.setVisibility(viewModelHasAccessFunctionsViewVisibilityGone);
        }
        // Only a full rebind (0x100) attaches the listeners. The listener objects are final and
        // reach mViewModel only at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.accessFunctionButton.setOnClickListener(accessFunctionClickListener);
            this.appearanceButton.setOnClickListener(appearanceClickListener);
            this.associationButton.setOnClickListener(associationClickListener);
            this.crossReleButton.setOnClickListener(crossReleClickListener);
            this.functionalityButton.setOnClickListener(functionalityClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.nameButton.setOnClickListener(nameClickListener);
            this.positionButton.setOnClickListener(positionClickListener);
            this.scenarioActivatorsButton.setOnClickListener(scenarioActivatorsClickListener);
            this.sensitivityButton.setOnClickListener(sensitivityClickListener);
            this.thermoregulationButton.setOnClickListener(thermoregulationClickListener);
            this.visibilityButton.setOnClickListener(visibilityClickListener);
        }
        // Association and thermoregulation share the thermostat mask, so both are reapplied
        // together whenever isTermostato, the view model or everything changes.
        if ((dirtyFlags & 0x188L) != 0) {

            this.associationButton.setVisibility(associationButtonVisibility);
            this.thermoregulationButton.setVisibility(viewModelIsTermostatoViewVisibilityGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.crossReleButton.setVisibility(viewModelHasCrossReleViewVisibilityGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.functionalityButton.setVisibility(viewModelHasFunctionalitiesViewVisibilityGone);
            this.scenarioActivatorsButton.setVisibility(viewModelCanShowSceneActivatorsViewVisibilityGone);
        }
        // A visUpdateDialog change (0x10) reaches this call through mask 0x190, showing or hiding
        // the whole dialog without touching the buttons.
        if ((dirtyFlags & 0x190L) != 0) {

            this.rootLayout.setVisibility(viewModelVisUpdateDialogViewVisibilityGone);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scenarioActivatorsButton, viewModelIsRadarScenarioActivatorsText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateMessage, viewModelIsCardCommandUpdateMessageText);
        }
    }
    /**
     * Receives every button click with the source id given in the constructor. mViewModel is
     * copied into a local once, so the null check and the call see the same object. Without a view
     * model every click is ignored, and an id outside 1 to 12 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids map as 1 close, 2 name, 3 position, 4 visibility, 5 functionalities, 6 appearance, 7
        // sensitivity, 8 thermoregulation, 9 association, 10 access function, 11 scenario
        // activators and 12 cross relay.
        switch(sourceId) {
            case 1: {
                // viewModel.closeUpdateDialog()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.closeUpdateDialog();
                }
                break;
            }
            case 2: {
                // viewModel.onUpdateNameClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateNameClick();
                }
                break;
            }
            case 3: {
                // viewModel.onUpdatePositionClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdatePositionClick();
                }
                break;
            }
            case 4: {
                // viewModel.onVisibilityClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVisibilityClicked();
                }
                break;
            }
            case 5: {
                // viewModel.onUpdateFunctionalitiesClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateFunctionalitiesClick();
                }
                break;
            }
            case 6: {
                // viewModel.onUpdateAppearanceClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateAppearanceClick();
                }
                break;
            }
            case 7: {
                // viewModel.onUpdateRadarSensitivityClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateRadarSensitivityClick();
                }
                break;
            }
            case 8: {
                // viewModel.onThermoregulationClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onThermoregulationClick();
                }
                break;
            }
            case 9: {
                // viewModel.onAssociationClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAssociationClick();
                }
                break;
            }
            case 10: {
                // viewModel.onAccessFunctionClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAccessFunctionClick();
                }
                break;
            }
            case 11: {
                // viewModel.onScenarioActivatorsClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onScenarioActivatorsClick();
                }
                break;
            }
            case 12: {
                // viewModel.onUpdateCrossReleClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateCrossReleClick();
                }
                break;
            }
        }
    }
}
