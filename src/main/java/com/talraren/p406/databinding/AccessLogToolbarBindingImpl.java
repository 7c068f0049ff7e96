/*
 * Keeps a wizard toolbar in step with an AccessLogWizardViewModel: six image buttons get their
 * visibility from Boolean LiveData fields, the title text view shows toolbarTitle, and edits to
 * that text are written back. Every change sets a bit in mDirtyFlags under the instance lock and
 * asks for a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose bits are set. Clicks go through OnClickListener wrappers tagged with an id, and
 * _internalCallbackOnClick sends each id to one view-model method. invalidateAll must run once, at
 * the end of construction, because that first pass is what attaches the click listeners and the
 * text watcher.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talraren.p406.R;

public class AccessLogToolbarBindingImpl extends AccessLogToolbarBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two button containers in binding slots 8 and 9. mapBindings fills the rest of
        // its 10-entry array, slots 0 to 7, from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_btn_container, 8);
        sViewsWithIds.put(R.id.right_btn_container, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of mboundView7 changes, after the watcher is installed in
        // executeBindings under bit 0x100, and copies the current text into
        // viewModel.toolbarTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.toolbarTitle.getValue()
            //         is viewModel.toolbarTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.talraren.p406.wizard.generic.AccessLogWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.toolbarTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
            // viewModel.toolbarTitle == null
            boolean viewModelToolbarTitleJavaLangObjectNull = false;



            // mViewModel is read once into a local. If the view model or its toolbarTitle is null,
            // the edit is dropped with no error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelToolbarTitle = viewModel.toolbarTitle;

                viewModelToolbarTitleJavaLangObjectNull = (viewModelToolbarTitle) == (null);
                if (!viewModelToolbarTitleJavaLangObjectNull) {




                    // setValue notifies this binding's slot 4 registration, which sets bit 0x10
                    // and schedules setText on the same view with the value just read from it.
                    viewModelToolbarTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 10-slot array of views that the private constructor
     * casts into fields.
     */
    public AccessLogToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccessLogToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields. Slots 0 to 6 are the ids used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnExit.setTag(null);
        this.btnNext.setTag(null);
        this.btnShare.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.talraren.p406.generated.callback.OnClickListener(this, 5);
        // The id passed in, not the number in the field name, picks the action in
        // _internalCallbackOnClick: 5 confirm, 3 back, 1 exit, 6 share, 4 next, 2 close.
        mCallback6 = new com.talraren.p406.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.talraren.p406.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.talraren.p406.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        // Called last, so the first executeBindings sees every callback field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 visConfirm, 0x2 visClose, 0x4 visExit, 0x8 visNext, 0x10 toolbarTitle,
                // 0x20 visBack, 0x40 visShare, 0x80 view model, 0x100 full refresh. 0x100 appears
                // in every mask executeBindings tests. It is also the only bit that attaches
                // listeners and the text watcher.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 and is then set to 0x100, so this is true from construction
            // until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.generic.AccessLogWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.generic.AccessLogWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask. Swapping the view model therefore re-reads and
            // re-registers all seven LiveData fields on the next pass.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisConfirm((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisClose((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisExit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVisShare((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisConfirm(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisConfirm, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true makes the base class request a rebind,
        // and false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisClose(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisExit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisExit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the title text in executeBindings. No visibility is recomputed.
     */
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisShare(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a change that arrives during this
        // pass sets new bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisConfirm = null;
        java.lang.Boolean viewModelVisConfirmGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisClose = null;
        java.lang.Boolean viewModelVisCloseGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisExit = null;
        java.lang.Boolean viewModelVisExitGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisNext = null;
        java.lang.Boolean viewModelVisNextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBack = null;
        java.lang.Boolean viewModelVisBackGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisShare = null;
        java.lang.Boolean viewModelVisShareGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        com.talraren.p406.wizard.generic.AccessLogWizardViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits listed in invalidateAll. With none set, the method skips
        // every read and only the view-update checks below run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is visConfirm 0x1, view model 0x80 and full 0x100. For example, a visConfirm
            // change alone sets 0x1, so only this block and the btnConfirm visibility update run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visConfirm
                        viewModelVisConfirm = viewModel.visConfirm;
                    }
                    // Registers slot 0 on the current LiveData. A null view model gives null here,
                    // which removes any earlier registration for that slot.
                    updateLiveDataRegistration(0, viewModelVisConfirm);


                    if (viewModelVisConfirm != null) {
                        // read viewModel.visConfirm.getValue()
                        viewModelVisConfirmGetValue = viewModelVisConfirm.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visConfirm.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisConfirmGetValue);
                // Records the chosen branch in the local flag copy: a true value sets 0x40000 and
                // a false value sets 0x20000.
                if((dirtyFlags & 0x181L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a null field or null value
                    // hides the button with GONE.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visConfirm.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x182 is visClose 0x2 plus the view model and full bits. It works like the confirm
            // block and uses slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visClose
                        viewModelVisClose = viewModel.visClose;
                    }
                    updateLiveDataRegistration(1, viewModelVisClose);


                    if (viewModelVisClose != null) {
                        // read viewModel.visClose.getValue()
                        viewModelVisCloseGetValue = viewModelVisClose.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visClose.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisCloseGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visClose.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184 is visExit 0x4 with the shared bits, using slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visExit
                        viewModelVisExit = viewModel.visExit;
                    }
                    updateLiveDataRegistration(2, viewModelVisExit);


                    if (viewModelVisExit != null) {
                        // read viewModel.visExit.getValue()
                        viewModelVisExitGetValue = viewModelVisExit.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visExit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisExitGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visExit.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x188 is visNext 0x8 with the shared bits, using slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visNext
                        viewModelVisNext = viewModel.visNext;
                    }
                    updateLiveDataRegistration(3, viewModelVisNext);


                    if (viewModelVisNext != null) {
                        // read viewModel.visNext.getValue()
                        viewModelVisNextGetValue = viewModelVisNext.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visNext.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisNextGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visNext.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x190 is toolbarTitle 0x10 with the shared bits. The title is not unboxed, so a null
            // value goes to setText unchanged.
            if ((dirtyFlags & 0x190L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.toolbarTitle;
                    }
                    updateLiveDataRegistration(4, viewModelToolbarTitle);


                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                    }
            }
            // 0x1a0 is visBack 0x20 with the shared bits, using slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visBack
                        viewModelVisBack = viewModel.visBack;
                    }
                    updateLiveDataRegistration(5, viewModelVisBack);


                    if (viewModelVisBack != null) {
                        // read viewModel.visBack.getValue()
                        viewModelVisBackGetValue = viewModelVisBack.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visBack.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBackGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visBack.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0 is visShare 0x40 with the shared bits. This field is read through
            // getVisShare() instead of a direct field read.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if ((viewModel) != null) {
                        // read viewModel.visShare
                        viewModelVisShare = viewModel.getVisShare();
                    }
                    updateLiveDataRegistration(6, viewModelVisShare);


                    if (viewModelVisShare != null) {
                        // read viewModel.visShare.getValue()
                        viewModelVisShareGetValue = viewModelVisShare.getValue();
                    }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visShare.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisShareGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidxDatabinding.ViewDataBinding.safeUnbox(viewModel.visShare.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1
            this.btnBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisBackGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Each visibility write uses the same mask as the block that computed its value, so a view
        // is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1
            this.btnClose.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisCloseGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1
            this.btnConfirm.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisConfirmGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Runs only under 0x100, not on a view-model swap. The wrappers look up mViewModel at
        // click time, so listeners attached once stay correct.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1
            this.btnConfirm.setOnClickListener(mCallback8);
            this.btnExit.setOnClickListener(mCallback4);
            this.btnNext.setOnClickListener(mCallback7);
            this.btnShare.setOnClickListener(mCallback9);
            // Installs a watcher whose only non-null part is the inverse listener, so any text
            // change reaches mboundView7androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.btnClose.setOnClickListener(mCallback5);
            this.btnBack.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1
            this.btnExit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisExitGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1
            this.btnNext.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisNextGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1
            this.btnShare.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisShareGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Runs for bit 0x10 or either shared bit, writing the title value read above.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelToolbarTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.wizard.generic.AccessLogWizardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener wrapper in the constructor. An id
        // outside 1 to 6 does nothing.
        switch (sourceId) {
            case 5: {

                // mViewModel is read once before the switch. If no view model is set, the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmPressed();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onExitPressed();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSharePressed();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextPressed();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClosePressed();
                }
                break;
            }
        }
    }
}
