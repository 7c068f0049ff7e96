/*
 * Binds a layout to a RegistrationFieldNameViewModel, keeping two edit texts, a required-message
 * view, a blur container, an animation view and an included toolbar in step with the view model's
 * LiveData fields. Changes arrive through setViewModel, invalidateAll or LiveData observers, which
 * onFieldChange routes to per-source bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and refreshes only the views that depend on
 * them. Text typed into either edit text flows back through the two InverseBindingListener fields
 * into the same mFieldName LiveData. The included toolbar binding is invalidated, given the
 * lifecycle owner and executed alongside this one.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.wizard.registrationproduct.registrationForm.RegistrationFieldNameViewModel;

public class RegistrationFieldNameFragmentBindingImpl extends RegistrationFieldNameFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all; the toolbar layout included inside the view at slot 1 gets
        // its binding stored at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"new_step_toolbar"},
            new int[] {7},
            new int[] {com.talraren.p406.R.layout.new_step_toolbar});
        // Views that carry an id but no binding expression still get slots (8, 9, 10), so the
        // constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.blurview, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.message, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.blur, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener multiNameTextListener = new InverseBindingListener() {
        // Runs when the multi-line edit text's text changes: it reads the current string and
        // writes it into the view model's mFieldName, and drops it without effect if either the
        // view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mFieldName.value
            //         is viewModel.mFieldName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFieldMultiName);
            // localize variables for thread safety
            // viewModel.mFieldName != null
            boolean viewModelMFieldNameJavaLangObjectNull = false;
            // viewModel
            RegistrationFieldNameViewModel viewModel = mViewModel;
            // viewModel.mFieldName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMFieldName = null;

            viewModelMFieldNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMFieldNameJavaLangObjectNull) {


                viewModelMFieldName = viewModel.getMFieldName();

                viewModelMFieldNameJavaLangObjectNull = (viewModelMFieldName) != (null);
                if (viewModelMFieldNameJavaLangObjectNull) {




                    // Setting the LiveData notifies its observers, including this binding's slot 2
                    // registration while a lifecycle owner is set, so the value is pushed to both
                    // edit texts on the next rebind.
                    viewModelMFieldName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as multiNameTextListener, but for the single-line edit text; both listeners
     * feed one LiveData, so the two fields share one value.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mFieldName.value
            //         is viewModel.mFieldName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFieldName);
            // localize variables for thread safety
            // viewModel.mFieldName != null
            boolean viewModelMFieldNameJavaLangObjectNull = false;
            // viewModel
            RegistrationFieldNameViewModel viewModel = mViewModel;
            // viewModel.mFieldName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMFieldName = null;

            viewModelMFieldNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMFieldNameJavaLangObjectNull) {


                viewModelMFieldName = viewModel.getMFieldName();

                viewModelMFieldNameJavaLangObjectNull = (viewModelMFieldName) != (null);
                if (viewModelMFieldNameJavaLangObjectNull) {




                    viewModelMFieldName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Bit set of pending changes, read and written under synchronized(this). It starts all-ones
     * and is replaced by 0x20 in the constructor's invalidateAll. Bits 0x1 to 0x8 mark the four
     * observed sources, 0x10 marks a new view model and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public RegistrationFieldNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 11-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegistrationFieldNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange handles: toolbar 0, visBlur 1,
        // mFieldName 2 and isRequired 3.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (com.talraren.p406.utils.customviews.TalrarenEditTextMultiLine) bindings[3]
            , (com.talraren.p406.utils.customviews.TalrarenEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.talraren.p406.databinding.NewStepToolbarBinding) bindings[7]
            );
        // Clears the binding tags that let mapBindings locate these views.
        this.animationView.setTag(null);
        this.etFieldMultiName.setTag(null);
        this.etFieldName.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[5];
        this.relativeContainer.setTag(null);
        this.messageRequired.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the initial full-rebind bit, so the first executeBindings fills every view and
        // attaches the text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings, including the text-watcher
                // branch that no other bit reaches, so plain assignment loses no pending work.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the included toolbar both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the id that setViewModel reports, is handled; any other id is
        // ignored and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.registrationproduct.registrationForm.RegistrationFieldNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegistrationFieldNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings re-read and re-register all three LiveData
            // fields of the new view model. A null view model unregisters them, leaves both
            // containers GONE and sets null text.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the view model changed, then schedules a
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to the included toolbar as well, because LiveData registrations observe
        // only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler only marks
        // its bit and returns true, which makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.NewStepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMFieldName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.NewStepToolbarBinding Toolbar, int fieldId) {
        // Only whole-object notifications count here, and LiveData observers report BR._all; any
        // other fieldId returns false.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFieldName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMFieldName, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRequired, int fieldId) {
        if (fieldId == com.talraren.p406.BR._all) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // being updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mFieldName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMFieldName = null;
        int viewModelIsRequiredViewVISIBLEViewGONE = 0;
        boolean booleanViewModelVisBlur = false;
        // boolean booleanViewModelIsRequired
        boolean booleanViewModelIsRequired = false;
        // viewModel.isRequired.getValue()
        java.lang.Boolean viewModelIsRequiredGetValue = null;
        int booleanViewModelVisBlurViewVISIBLEViewGONE = 0;
        // viewModel.visBlur
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        // viewModel
        RegistrationFieldNameViewModel viewModel = mViewModel;
        // viewModel.mFieldName.getValue()
        java.lang.String viewModelMFieldNameGetValue = null;
        // viewModel.isRequired
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRequired = null;
        // viewModel.visBlur.getValue()
        java.lang.Boolean viewModelVisBlurGetValue = null;

        // 0x3e covers every bit that feeds the value reads below; a toolbar-only change (0x1)
        // skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {


            // The visBlur branch runs for bit 0x2, 0x10 or 0x20, for example after a new view
            // model (0x10) or a setValue on visBlur (0x2).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.getVisBlur();
                    }
                // Re-registering slot 1 moves the observer to the current LiveData; passing null
                // drops the previous one.
                updateLiveDataRegistration(1, viewModelVisBlur);


                // A missing LiveData and a null value both unbox to false below, so
                // relativeContainer becomes GONE; visBlur holding true gives VISIBLE.
                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                    // read safeUnbox(viewModel.visBlur.getValue())
                    booleanViewModelVisBlur = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);


                    if((dirtyFlags & 0x32L) != 0) {
                        if(booleanViewModelVisBlur) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read safeUnbox(viewModel.visBlur.getValue()) ? View.VISIBLE : View.GONE
                    booleanViewModelVisBlurViewVISIBLEViewGONE = ((booleanViewModelVisBlur) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The mFieldName branch runs for bit 0x4, 0x10 or 0x20; the single value read here
            // goes to both edit texts.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mFieldName
                        viewModelMFieldName = viewModel.getMFieldName();
                    }
                updateLiveDataRegistration(2, viewModelMFieldName);


                if (viewModelMFieldName != null) {
                    // read viewModel.mFieldName.getValue()
                    viewModelMFieldNameGetValue = viewModelMFieldName.getValue();
                }
            }
            // The isRequired branch runs for bit 0x8, 0x10 or 0x20; a null value unboxes to false
            // and hides messageRequired.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isRequired
                        viewModelIsRequired = viewModel.isRequired();
                    }
                updateLiveDataRegistration(3, viewModelIsRequired);


                if (viewModelIsRequired != null) {
                    // read viewModel.isRequired.getValue()
                    viewModelIsRequiredGetValue = viewModelIsRequired.getValue();
                }


                    // read safeUnbox(viewModel.isRequired.getValue())
                    booleanViewModelIsRequired = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRequiredGetValue);


                    if((dirtyFlags & 0x38L) != 0) {
                        if(booleanViewModelIsRequired) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read safeUnbox(viewModel.isRequired.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRequiredViewVISIBLEViewGONE = ((booleanViewModelIsRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View updates reuse the masks of the reads above, so each view is touched only when one
        // of its sources changed; with dirtyFlags 0x4 only the two setText calls run.
        if ((dirtyFlags & 0x32L) != 0) {

            // The animation helper receives the raw Boolean, which may be null, not the unboxed
            // value.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.relativeContainer.setVisibility(booleanViewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFieldMultiName, viewModelMFieldNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFieldName, viewModelMFieldNameGetValue);
        }
        // Text watchers are attached only on a full rebind (bit 0x20), so the two listeners are
        // installed once per invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFieldMultiName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, multiNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFieldName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.messageRequired.setVisibility(viewModelIsRequiredViewVISIBLEViewGONE);
        }
        // The included toolbar runs its own pending bindings after this layout's views are
        // updated.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.visBlur
        flag 2 (0x4L): viewModel.mFieldName
        flag 3 (0x8L): viewModel.isRequired
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visBlur.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isRequired.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isRequired.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
