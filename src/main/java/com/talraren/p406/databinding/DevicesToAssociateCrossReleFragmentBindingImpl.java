/*
 * Drives a FrameLayout-rooted screen from a DevicesToAssociateCrossReleViewModel. Two LiveData
 * booleans switch overlays and colours, plain getters supply the message text and its background,
 * and the included toolbar and step-progress bindings receive the same view model. Pending work
 * lives in one long of dirty bits under synchronized(this); LiveData callbacks, setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits,
 * re-registers observers for the current view model, rewrites only views whose masks match, then
 * runs the included bindings. Unlike DevicesSetParametersBindingImpl, local field 0 here is the
 * progress binding, not a LiveData.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class DevicesToAssociateCrossReleFragmentBindingImpl extends DevicesToAssociateCrossReleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the mainContainer ConstraintLayout, hosts step_toolbar in slot 6 and
        // step_progress_layout in slot 7. 10 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"step_toolbar", "step_progress_layout"},
                new int[] {6, 7},
                new int[] {R.layout.step_toolbar,
                        R.layout.step_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The list and the blur view have ids but no expressions, so they get slots 8 and 9 purely
        // for lookup.
        sViewsWithIds.put(R.id.devices_to_associate_list, 8);
        sViewsWithIds.put(R.id.blur, 9);
    }
    /**
     * Root FrameLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Unnamed blur view from slot 2 whose visibility follows isModifyCrossRele; it is a different
     * view from the blur field in slot 9.
     */
    @NonNull
    private final com.github.mmin18.widget.RealtimeBlurView mboundView2;
    /**
     * Unnamed RelativeLayout from slot 4 that is shown and hidden together with animationView
     * according to visBlur.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public DevicesToAssociateCrossReleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DevicesToAssociateCrossReleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, ids 0 to 3. The slots passed are 5 animation, 9 blur, 8 list, 1
        // mainContainer, 3 message, 7 progress binding and 6 toolbar.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[7]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[6]
            );
        this.animationView.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.github.mmin18.widget.RealtimeBlurView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits in every mask tested in executeBindings (0x30, 0x34, 0x38), so this
                // one bit rewrites all bound views.
                mDirtyFlags = 0x20L;
        }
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
        // 9 is the viewModel variable id, matching notifyPropertyChanged in setViewModel; any
        // other id returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three masks, so swapping the view model, or setting null, refreshes
            // everything and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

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
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsModifyCrossRele((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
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
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        // Only a whole-value change, field id 0, marks bit 0x4. The other three handlers follow
        // the same rule with bits 0x1, 0x2 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsModifyCrossRele(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsModifyCrossRele, int fieldId) {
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
        // Snapshot and clear under the lock; a change landing mid-pass sets new bits and schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifyCrossRele = false;
        int viewModelIsModifyCrossRele1ViewVISIBLEViewGONEViewModelIsModifyCrossRele0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsModifyCrossRele = null;
        com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleViewModel viewModel = mViewModel;
        int colorViewModelIsModifyCrossRele0TransparentColorColorPrimary = 0;
        java.lang.Boolean viewModelIsModifyCrossReleGetValue = null;
        android.text.SpannableString viewModelMessage = null;

        // Message and hint background come from plain getters, so they refresh only on 0x10 or
        // 0x20, never on a LiveData emission.
        if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        // 0x34 covers visBlur (0x4), viewModel and full refresh.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visBlur
                    viewModelVisBlur = viewModel.getVisBlur();
                }
                // Points observer slot 2 at the current visBlur LiveData; with a null view model
                // the slot is cleared.
                updateLiveDataRegistration(2, viewModelVisBlur);


                // safeUnbox below turns a null Boolean into false, so a missing view model,
                // LiveData or value all resolve to View.GONE.
                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisBlurViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBlur) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x38 covers isModifyCrossRele, viewModel and full refresh. A true value makes the slot-2
        // blur view VISIBLE and the mainContainer background transparent. A false or null value
        // gives GONE and colorPrimary, with both colours resolved through mainContainer.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isModifyCrossRele
                    viewModelIsModifyCrossRele = viewModel.isModifyCrossRele();
                }
                // Same observer re-registration as for visBlur, in slot 3.
                updateLiveDataRegistration(3, viewModelIsModifyCrossRele);


                if (viewModelIsModifyCrossRele != null) {
                    // read viewModel.isModifyCrossRele.getValue()
                    viewModelIsModifyCrossReleGetValue = viewModelIsModifyCrossRele.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyCrossRele.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifyCrossRele = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsModifyCrossReleGetValue);
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifyCrossRele) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyCrossRele.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsModifyCrossRele1ViewVISIBLEViewGONEViewModelIsModifyCrossRele0ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifyCrossRele) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isModifyCrossRele.getValue()) ? @android:color/transparent : @color/colorPrimary
                colorViewModelIsModifyCrossRele0TransparentColorColorPrimary = androidxDatabindingViewDataBindingSafeUnboxViewModelIsModifyCrossRele ? getColorFromResource(mainContainer, android.R.color.transparent) : getColorFromResource(mainContainer, R.color.colorPrimary);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // animationView and the slot-4 RelativeLayout always receive the same visibility
            // value.
            this.animationView.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The resolved colour int is wrapped into a drawable before becoming the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewModelIsModifyCrossRele0TransparentColorColorPrimary));
            this.mboundView2.setVisibility(viewModelIsModifyCrossRele1ViewVISIBLEViewGONEViewModelIsModifyCrossRele0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // The included bindings get the view model only under 0x30, that is on setViewModel or
            // invalidateAll.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Included bindings run after this pass so they see the view model set just above.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.visBlur
        flag 3 (0x8L): viewModel.isModifyCrossRele
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur is false
        flag 7 (0x80L): viewModel.visBlur is true
        flag 8 (0x100L): viewModel.isModifyCrossRele is false
        flag 9 (0x200L): viewModel.isModifyCrossRele is true
        flag 10 (0x400L): viewModel.isModifyCrossRele is false
        flag 11 (0x800L): viewModel.isModifyCrossRele is true
    flag mapping end*/
}
