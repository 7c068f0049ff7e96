/*
 * Binds the views of a gauge-choice step screen to a DevicesGaugeDiverterTypeViewModel. It enables
 * three gauge buttons from three Boolean LiveData, shows an options container once a loaded flag
 * is true, sets a message text and background, and passes the same view model to the included
 * toolbar and progress layouts. Setters and LiveData callbacks only OR bits into the shared
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears those bits, rereads only the values whose bits are set, writes them to the views and then
 * runs the included bindings. The constructor has to end with invalidateAll so that the first pass
 * binds everything.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevicesGaugeDiverterTypeFragmentBindingImpl extends DevicesGaugeDiverterTypeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nine slots: indices 0 to 6 are this layout's own views, and 7 and
        // 8 are the two included layouts, both placed inside the view at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {7, 8},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // No view is looked up by id alone; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Parent view of the two included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Options container whose visibility follows isGaugeConfigLoaded in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the view tree from root and fills a nine-element array from the binding
     * tags, which the private constructor then unpacks; the 9 must match the IncludedLayouts size.
     */
    public DevicesGaugeDiverterTypeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DevicesGaugeDiverterTypeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids this binding watches, ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[8]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[7]
            );
        // The binding tags were only needed by mapBindings to find the views, so they are cleared
        // once the references are held.
        this.btnConsumptionGauge.setTag(null);
        this.btnExchangeGauge.setTag(null);
        this.btnProductionGauge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through it.
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field and include is assigned, so the first full rebind never
        // sees an unset reference.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, and that bit is in every mask tested in executeBindings (0xfc, 0xc0,
     * 0xc4, 0xc8, 0xd0, 0xe0), so the next pass rebinds every view; the assignment also drops any
     * other pending bits, which that full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding has dirty bits; its own flags are
     * read under the lock, and the includes are checked after the lock is released.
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
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 9, cast to the view model type, so a value of another type throws
     * ClassCastException; any other id returns false so the caller knows the variable was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 lies in every mask of executeBindings, so a new or null model rereads all values,
     * re-points the four LiveData registrations and is passed to both includes; with null,
     * safeUnbox yields false, so the buttons end disabled and the container invisible.
     */
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The includes get the same owner, because LiveData is only observed while a lifecycle owner
     * is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id used at registration: 0 and 1 are the included bindings, and 2 to 5
     * are the ids passed to updateLiveDataRegistration in executeBindings. Returning true tells
     * the library to rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConsumptionGaugeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExchangeGaugeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGaugeConfigLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProductionGaugeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to fieldId 0: it ORs its own bit, from 0x1 up to 0x20, into
     * mDirtyFlags and returns true. Any other field id leaves the flags unchanged and returns
     * false.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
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
    private boolean onChangeViewModelConsumptionGaugeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConsumptionGaugeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExchangeGaugeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExchangeGaugeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGaugeConfigLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGaugeConfigLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductionGaugeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProductionGaugeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model values selected by the dirty bits, then writes them to the views in a
     * second step that uses the same masks, and finally lets the included bindings run their own
     * pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives mid-pass
        // sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProductionGaugeEnabledGetValue = null;
        int viewModelIsGaugeConfigLoadedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExchangeGaugeEnabled = null;
        java.lang.Boolean viewModelConsumptionGaugeEnabledGetValue = null;
        android.text.SpannableString viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProductionGaugeEnabled = null;
        boolean viewModelProductionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = false;
        com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConsumptionGaugeEnabled = null;
        boolean viewModelExchangeGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGaugeConfigLoaded = null;
        java.lang.Boolean viewModelIsGaugeConfigLoadedGetValue = null;
        boolean viewModelIsGaugeConfigLoadedGetValueJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean viewModelConsumptionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = false;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        java.lang.Boolean viewModelExchangeGaugeEnabledGetValue = null;

        // 0xfc covers bits 2 to 7 (any LiveData, the view model, or full invalidation); when only
        // bit 0x1 or 0x2 is set, no value is read and only the includes rebind.
        if ((dirtyFlags & 0xfcL) != 0) {

            // Message and hint background come from plain getters with no registration, so they
            // refresh only on 0xc0, that is a new view model or invalidateAll, and not when they
            // change inside the model.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        viewModelMessage = viewModel.getMessage();
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4, meaning full invalidation, a new model, or a change of the
            // consumption LiveData, which is registered under id 2 so that onFieldChange maps it
            // back to bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelConsumptionGaugeEnabled = viewModel.getConsumptionGaugeEnabled();
                    }
                    // This is also called with null, so id 2 stops watching the old LiveData when
                    // the model or its getter yields none.
                    updateLiveDataRegistration(2, viewModelConsumptionGaugeEnabled);

                    if (viewModelConsumptionGaugeEnabled != null) {
                        viewModelConsumptionGaugeEnabledGetValue = viewModelConsumptionGaugeEnabled.getValue();
                    }

                    // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                    // false, so the button is disabled instead of an unboxing exception being
                    // thrown.
                    viewModelConsumptionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConsumptionGaugeEnabledGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelExchangeGaugeEnabled = viewModel.getExchangeGaugeEnabled();
                    }
                    // The exchange LiveData is registered under id 3, which maps back to bit 0x8.
                    updateLiveDataRegistration(3, viewModelExchangeGaugeEnabled);

                    if (viewModelExchangeGaugeEnabled != null) {
                        viewModelExchangeGaugeEnabledGetValue = viewModelExchangeGaugeEnabled.getValue();
                    }

                    viewModelExchangeGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExchangeGaugeEnabledGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelIsGaugeConfigLoaded = viewModel.isGaugeConfigLoaded();
                    }
                    // The loaded flag is registered under id 4, which maps back to bit 0x10.
                    updateLiveDataRegistration(4, viewModelIsGaugeConfigLoaded);

                    if (viewModelIsGaugeConfigLoaded != null) {
                        viewModelIsGaugeConfigLoadedGetValue = viewModelIsGaugeConfigLoaded.getValue();
                    }

                    // For example, a null or false value gives View.INVISIBLE and true gives
                    // View.VISIBLE; INVISIBLE keeps the container's space in the layout.
                    viewModelIsGaugeConfigLoadedGetValueJavaLangBooleanFalseJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGaugeConfigLoadedGetValue);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIsGaugeConfigLoadedGetValueJavaLangBooleanFalseJavaLangBooleanTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // the options container stays hidden until the gauge configuration is loaded
                    viewModelIsGaugeConfigLoadedViewVISIBLEViewINVISIBLE = ((viewModelIsGaugeConfigLoadedGetValueJavaLangBooleanFalseJavaLangBooleanTrue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xe0 = 0x80 | 0x40 | 0x20, for the production LiveData, which is registered under id
            // 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        viewModelProductionGaugeEnabled = viewModel.getProductionGaugeEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelProductionGaugeEnabled);

                    if (viewModelProductionGaugeEnabled != null) {
                        viewModelProductionGaugeEnabledGetValue = viewModelProductionGaugeEnabled.getValue();
                    }

                    viewModelProductionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProductionGaugeEnabledGetValue);
            }
        }

        // Each setter runs only when the inputs it needs were reread above with the same mask, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnConsumptionGauge.setEnabled(viewModelConsumptionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnExchangeGauge.setEnabled(viewModelExchangeGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnProductionGauge.setEnabled(viewModelProductionGaugeEnabledGetValueJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setVisibility(viewModelIsGaugeConfigLoadedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Both includes receive this same model, and only on 0xc0, which matches when the
            // model itself is replaced.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // The includes are executed after this binding's own views on every pass, and each flushes
        // whatever pending bits it has.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.consumptionGaugeEnabled
        flag 3 (0x8L): viewModel.exchangeGaugeEnabled
        flag 4 (0x10L): viewModel.isGaugeConfigLoaded
        flag 5 (0x20L): viewModel.productionGaugeEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isGaugeConfigLoaded is false
        flag 9 (0x200L): viewModel.isGaugeConfigLoaded is true
    flag mapping end*/
}
