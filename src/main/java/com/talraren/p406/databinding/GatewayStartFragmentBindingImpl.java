/*
 * Binds the gateway start screen: it copies view model state into view properties and sends four
 * button clicks back to the view model. Pending work is kept as bits in mDirtyFlags. Setters and
 * the change callbacks for LiveData and includes OR in bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, then touches only the views whose bits are set. The
 * included toolbar and progress bindings are invalidated, given the lifecycle owner and executed
 * along with this one. Each click listener carries a source id from 1 to 4, and
 * _internalCallbackOnClick maps that id to a view model method.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GatewayStartFragmentBindingImpl extends GatewayStartFragmentBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 10 slots, and the root at index 0 includes step_toolbar at slot 8
        // and step_progress_layout at slot 9; the constructor casts those slots to the include
        // bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {8, 9},
            new int[] {com.talraren.p406.R.layout.step_toolbar,
                com.talraren.p406.R.layout.step_progress_layout});
        // No views are looked up by id, so mapBindings locates every slot through view tags and
        // the include table.
        sViewsWithIds = null;
    }
    // bits of the parts that still have to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * The two FrameLayouts at slots 2 and 5 have no public field; executeBindings sets their
     * visibility from isJustAdmin, and mboundView2 also gets the gatewayToUpdate animation.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Each listener wraps this binding with a source id: mCallback30 is id 1 (update), mCallback31
     * is 2 (Wi-Fi), mCallback32 is 3 (substitute) and mCallback33 is 4 (firmware upgrade).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public GatewayStartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array of views and include bindings from the root, and the
        // private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GatewayStartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the observable slots 0 to 3 handled by onFieldChange:
        // progressBar, isJustAdmin, toolbar and gatewayToUpdate.
        super(bindingComponent, root, 4
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[9]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
            );
        // Once mapBindings has located the views, their tags have done their job and are cleared.
        this.fwUpgradeGwButton.setTag(null);
        this.gatewayMessage.setTag(null);
        this.layout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setContainedBinding makes this binding the parent of the include, so a rebind the
        // include requests goes through this binding.
        setContainedBinding(this.progressBar);
        this.substituteGwButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.updateGwButton.setTag(null);
        this.updateWifiButton.setTag(null);
        // Storing the binding on the root lets a later bind or getBinding on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback33 = new com.talraren.p406.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.talraren.p406.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view and both listeners exist before the first full bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, and 0x20 alone is enough, because every
                // branch mask in executeBindings (0x3a, 0x32, 0x38, 0x30, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read holds the lock; the includes are checked outside it and report
            // their own pending state.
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
        // 9 is the variable id that notifyPropertyChanged also uses for viewModel; for any other
        // id it returns false so the caller knows the variable is not part of this layout.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.gateway.GatewayStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.gateway.GatewayStartViewModel ViewModel) {
        // Sets bit 0x10, which falls inside the 0x32, 0x38 and 0x30 masks, so every data branch
        // runs again, while the listener branch (0x20 only) does not.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The local field id is the slot passed to updateLiveDataRegistration or given to an
        // include. A true result means a dirty bit was set and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsJustAdmin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGatewayToUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // fieldId 0 is the only id acted on. No executeBindings mask checks bit 0x1, so it only
        // makes hasPendingBindings true and leads to a pass that runs the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsJustAdmin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsJustAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatewayToUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGatewayToUpdate, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.gateway.GatewayStartViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelGatewayToUpdateGetValue = null;
        boolean viewModelIsJustAdmin = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsJustAdmin = null;
        int viewModelIsJustAdminViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGatewayToUpdate = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0x3a is 0x20, 0x10, 0x8 and 0x2 together, so values are read only when a full
        // invalidation, a new model or one of the two observed LiveData fields calls for it.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isJustAdmin
                    ViewModelIsJustAdmin = viewModel.isJustAdmin;
                }
                // Observes isJustAdmin in slot 1. When viewModel is null the argument is null, and
                // any earlier observation in that slot is dropped.
                updateLiveDataRegistration(1, ViewModelIsJustAdmin);


                // safeUnbox turns a missing LiveData or a null value into false, so the frames
                // stay visible and both buttons stay enabled.
                viewModelIsJustAdmin = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsJustAdmin != null ? ViewModelIsJustAdmin.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelIsJustAdmin) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            // Example: if isJustAdmin is true, the frames become GONE and the negation on the next
            // step leaves false, which disables the substitute and update buttons.
            if ((dirtyFlags & 0x32L) != 0) {
                // the frames are hidden for a user who is only admin
                if(viewModelIsJustAdmin) {
                    viewModelIsJustAdminViewGONEViewVISIBLE = View.GONE;
                }else {
                    viewModelIsJustAdminViewGONEViewVISIBLE = View.VISIBLE;
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isJustAdmin.getValue())
                viewModelIsJustAdmin = !viewModelIsJustAdmin;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gatewayToUpdate
                        ViewModelGatewayToUpdate = viewModel.getGatewayToUpdate();
                    }
                // Observes gatewayToUpdate in slot 3. Its value stays null when the model or the
                // LiveData is absent.
                updateLiveDataRegistration(3, ViewModelGatewayToUpdate);


                    if (ViewModelGatewayToUpdate != null) {
                        // read viewModel.gatewayToUpdate.getValue()
                        ViewModelGatewayToUpdateGetValue = ViewModelGatewayToUpdate.getValue();
                    }
            }
            // The hint colour is read on a new model or a full invalidation only, since it is not
            // observed, so a later change inside the model is not picked up.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getHintColor()
                        viewModelHintColor = viewModel.getHintColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener fields are final, so they are attached only on the full-invalidation
            // bit 0x20.
            this.fwUpgradeGwButton.setOnClickListener(mCallback33);
            this.substituteGwButton.setOnClickListener(mCallback32);
            this.updateGwButton.setOnClickListener(mCallback30);
            this.updateWifiButton.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The message background comes from getHintColor, and both includes receive the same
            // view model, even when it is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gatewayMessage, viewModelHintColor);
                this.progressBar.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.mboundView2.setVisibility(viewModelIsJustAdminViewGONEViewVISIBLE);
                this.mboundView5.setVisibility(viewModelIsJustAdminViewGONEViewVISIBLE);
                // At this point the variable holds the negated admin flag. The firmware upgrade
                // and Wi-Fi buttons are not affected by it.
                this.substituteGwButton.setEnabled(viewModelIsJustAdmin);
                this.updateGwButton.setEnabled(viewModelIsJustAdmin);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Gets the raw Boolean, which can be null when there is no model or no value yet.
            com.talraren.p406.utils.DataBindingAdapters.homeItemAnimation(this.mboundView2, ViewModelGatewayToUpdateGetValue);
        }
        // The includes run their own pending bindings after this layout's views have been updated.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talraren.p406.wizard.gateway.GatewayStartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read again at click time. With no model the click does nothing, and an
        // unknown sourceId falls through the switch.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUpdateClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUpdateWifiClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubstituteClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFwUpgradeClicked();
                }
                break;
            }
        }
    }
}
