/*
 * Drives a wizard toolbar from a WizardViewModel. Five Boolean LiveData values show or hide the
 * back, close, confirm, exit and next buttons. The toolbarTitle LiveData fills the title view, and
 * edits in that view are written back to it. Clicks go through numbered callbacks to view model
 * methods. Each observed LiveData owns a local slot 0–5 and a dirty bit 0x1–0x20, while 0x40 marks
 * a replaced view model and 0x80 a full invalidate. executeBindings recomputes a value when its
 * own bit, 0x40 or 0x80 is set.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class StepToolbarBindingImpl extends StepToolbarBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two containers have ids but no bound expressions; this map tells mapBindings to
        // store them at binding indexes 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_btn_container, 7);
        sViewsWithIds.put(R.id.right_btn_container, 8);
    }
    /**
     * Each callback wraps this binding with a source id, and _internalCallbackOnClick switches on
     * that id to choose the view model method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.toolbarTitle.getValue()
            //         is viewModel.toolbarTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talraren.p406.wizard.generic.WizardViewModel viewModel = mViewModel;
            // viewModel.toolbarTitle != null
            boolean viewModelToolbarTitleJavaLangObjectNull = false;
            // viewModel.toolbarTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelToolbarTitle = viewModel.toolbarTitle;

                viewModelToolbarTitleJavaLangObjectNull = (viewModelToolbarTitle) != (null);
                if (viewModelToolbarTitleJavaLangObjectNull) {

                    // Setting the LiveData reaches onChangeViewModelToolbarTitle through slot 4,
                    // which marks 0x10 so the title is bound again on the next pass.
                    viewModelToolbarTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Numbers of Views
    private static final int NUMBER_OF_BOUND_VIEWS = 9;//views
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public StepToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine binding indexes are: 0 the toolbar, 1 to 5 the buttons, 6 the title, and 7 and
        // 8 the containers. mapBindings fills an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUMBER_OF_BOUND_VIEWS, sIncludes, sViewsWithIds));
    }
    private StepToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one per observed LiveData. The indexes passed are 3 back, 2
        // close, 5 confirm, 1 exit and 4 next, followed by the containers at 7 and 8, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnExit.setTag(null);
        this.btnNext.setTag(null);
        final int toolbarIndex = 0;
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[toolbarIndex];
        this.toolbar.setTag(null);
        final int titleIndex = 6;
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[titleIndex];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new com.talraren.p406.generated.callback.OnClickListener(this, 4);
        this.mCallback2 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        this.mCallback5 = new com.talraren.p406.generated.callback.OnClickListener(this, 5);
        this.mCallback3 = new com.talraren.p406.generated.callback.OnClickListener(this, 3);
        // check for rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is inside every mask executeBindings tests, so a full invalidate sets the
            // listeners, all five visibilities and the title.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.generic.WizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.generic.WizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so a new view model rereads
            // and re-registers all six LiveData values. It is not inside 0x80, so the listeners
            // are not reattached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // confirm, 1 close, 2 exit, 3 next, 4 title and 5 back. An unknown slot returns false and
        // schedules nothing.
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
        }
        return false;
    }
    private boolean onChangeViewModelVisConfirm(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisConfirm, int fieldId) {
        // fieldId 0 is the LiveData value change. Setting 0x1 reruns only the confirm branch, and
        // returning true schedules the rebind.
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
                    // 0x2 selects only the close branch (mask 0xc2).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisExit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisExit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects only the exit branch (mask 0xc4).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 selects only the next branch (mask 0xc8).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 selects only the title branch (mask 0xd0).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 selects only the back branch (mask 0xe0).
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
            // Taking and clearing the flags under the lock keeps changes made during this pass as
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisConfirm = null;
        boolean viewModelVisConfirmGetValueInt2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisClose = null;
        com.talraren.p406.wizard.generic.WizardViewModel viewModel = mViewModel;
        boolean viewModelVisExitGetValueInt2 = false;
        java.lang.Boolean viewModelVisBackGetValue = null;
        java.lang.String viewModelToolbarTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisExit = null;
        boolean viewModelVisBackGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisNext = null;
        boolean viewModelVisCloseGetValueBoolean = false;
        boolean viewModelVisConfirmGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBack = null;
        java.lang.Boolean viewModelVisConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        int btnBackVisibilityViewGONEVISIBLE1 = 0;
        int btnConfirmVisibilityViewGONEVISIBLE1 = 0;
        java.lang.Boolean viewModelVisExitGetValue = null;
        java.lang.Boolean viewModelVisCloseGetValue = null;
        java.lang.Boolean viewModelVisNextGetValue = null;
        int btnExitVisibilityViewGONEVISIBLE1 = 0;
        boolean viewModelVisNextGetValueBoolean = false;
        boolean viewModelVisExitGetValueBoolean = false;
        int btnNextVisibilityViewGONEVISIBLE1 = 0;
        int btnCloseVisibilityViewGONEVISIBLE1 = 0;
        boolean viewModelVisCloseGetValueInt2 = false;
        boolean viewModelVisNextGetValueInt2 = false;
        boolean viewModelVisBackInt2 = false;

        // 0xff covers all eight flag bits, so the whole compute block is skipped only when nothing
        // is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // For example, with dirty 0x1, 0x1 & 0xc1 is non-zero, so this branch runs, while 0x1
            // & 0xc2 is 0, so the close branch is skipped. A confirm change therefore touches only
            // the confirm button.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visConfirm
                        viewModelVisConfirm = viewModel.visConfirm;
                    }
                    // Re-registering slot 0 moves the observation to the current view model's
                    // visConfirm, or clears it when that is null.
                    updateLiveDataRegistration(0, viewModelVisConfirm);

                    if (viewModelVisConfirm != null) {
                        // read viewModel.visConfirm.getValue()
                        viewModelVisConfirmGetValue = viewModelVisConfirm.getValue();
                    }

                    // read safeUnbox(viewModel.visConfirm.getValue())
                    viewModelVisConfirmGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisConfirmGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVisConfirmGetValueBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read !safeUnbox(viewModel.visConfirm.getValue())
                    viewModelVisConfirmGetValueInt2 = !viewModelVisConfirmGetValueBoolean;

                    // read !safeUnbox(viewModel.visConfirm.getValue()) ? View.GONE : View.VISIBLE
                    btnConfirmVisibilityViewGONEVISIBLE1 = ((viewModelVisConfirmGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visClose
                        viewModelVisClose = viewModel.visClose;
                    }
                    // Slot 1 follows the current visClose LiveData, which is null when the view
                    // model is null.
                    updateLiveDataRegistration(1, viewModelVisClose);

                    if (viewModelVisClose != null) {
                        // read viewModel.visClose.getValue()
                        viewModelVisCloseGetValue = viewModelVisClose.getValue();
                    }

                    // read safeUnbox(viewModel.visClose.getValue())
                    viewModelVisCloseGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisCloseGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelVisCloseGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read !safeUnbox(viewModel.visClose.getValue())
                    viewModelVisCloseGetValueInt2 = !viewModelVisCloseGetValueBoolean;

                    // read !safeUnbox(viewModel.visClose.getValue()) ? View.GONE : View.VISIBLE
                    btnCloseVisibilityViewGONEVISIBLE1 = ((viewModelVisCloseGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visExit
                        viewModelVisExit = viewModel.visExit;
                    }
                    // Slot 2 follows the current visExit LiveData.
                    updateLiveDataRegistration(2, viewModelVisExit);

                    if (viewModelVisExit != null) {
                        // read viewModel.visExit.getValue()
                        viewModelVisExitGetValue = viewModelVisExit.getValue();
                    }

                    // read safeUnbox(viewModel.visExit.getValue())
                    viewModelVisExitGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisExitGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelVisExitGetValueBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read !safeUnbox(viewModel.visExit.getValue())
                    viewModelVisExitGetValueInt2 = !viewModelVisExitGetValueBoolean;

                    // read !safeUnbox(viewModel.visExit.getValue()) ? View.GONE : View.VISIBLE
                    btnExitVisibilityViewGONEVISIBLE1 = ((viewModelVisExitGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visNext
                        viewModelVisNext = viewModel.visNext;
                    }
                    // Slot 3 follows the current visNext LiveData.
                    updateLiveDataRegistration(3, viewModelVisNext);

                    if (viewModelVisNext != null) {
                        // read viewModel.visNext.getValue()
                        viewModelVisNextGetValue = viewModelVisNext.getValue();
                    }

                    // read safeUnbox(viewModel.visNext.getValue())
                    viewModelVisNextGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisNextGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelVisNextGetValueBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read !safeUnbox(viewModel.visNext.getValue())
                    viewModelVisNextGetValueInt2 = !viewModelVisNextGetValueBoolean;

                    // read !safeUnbox(viewModel.visNext.getValue()) ? View.GONE : View.VISIBLE
                    btnNextVisibilityViewGONEVISIBLE1 = ((viewModelVisNextGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.toolbarTitle;
                    }
                    // Slot 4 follows the current toolbarTitle LiveData, so title changes and the
                    // write-back from titleChangedListener both reach
                    // onChangeViewModelToolbarTitle.
                    updateLiveDataRegistration(4, viewModelToolbarTitle);

                    // No unboxing happens here: a null view model, LiveData or value leaves the
                    // title string null, and that null is passed to setText.
                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visBack
                        viewModelVisBack = viewModel.visBack;
                    }
                    // Slot 5 follows the current visBack LiveData.
                    updateLiveDataRegistration(5, viewModelVisBack);

                    if (viewModelVisBack != null) {
                        // read viewModel.visBack.getValue()
                        viewModelVisBackGetValue = viewModelVisBack.getValue();
                    }

                    // read safeUnbox(viewModel.visBack.getValue())
                    viewModelVisBackGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBackGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelVisBackGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read !safeUnbox(viewModel.visBack.getValue())
                    viewModelVisBackInt2 = !viewModelVisBackGetValueBoolean;

                    // read !safeUnbox(viewModel.visBack.getValue()) ? View.GONE : View.VISIBLE
                    btnBackVisibilityViewGONEVISIBLE1 = ((viewModelVisBackInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full invalidate, after construction or invalidateAll.
        // Replacing the view model does not need them reattached, because the click handler and
        // the title watcher read mViewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBack.setOnClickListener(mCallback3);
            this.btnClose.setOnClickListener(mCallback2);
            this.btnConfirm.setOnClickListener(mCallback5);
            this.btnExit.setOnClickListener(mCallback1);
            this.btnNext.setOnClickListener(mCallback4);
            // Registers titleChangedListener as the watcher's inverse binding listener, so text
            // changes in titleView are written back to toolbarTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
        }
        // Each apply step uses the same mask as its compute step, so only values computed in this
        // pass are pushed to the views.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnBack.setVisibility(btnBackVisibilityViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnClose.setVisibility(btnCloseVisibilityViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnConfirm.setVisibility(btnConfirmVisibilityViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnExit.setVisibility(btnExitVisibilityViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnNext.setVisibility(btnNextVisibilityViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the title string; it may be null when the view model or toolbarTitle is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelToolbarTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talraren.p406.wizard.generic.WizardViewModel viewModel = mViewModel;

        // The view model is read when the click happens, so a click before setViewModel, or after
        // setting it to null, does nothing. A source id outside 1 to 5 is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 4 is mCallback4, which is attached to btnNext.
                    viewModel.onNextPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 2 is mCallback2, which is attached to btnClose.
                    viewModel.onClosePressed();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 is mCallback1, which is attached to btnExit.
                    viewModel.onExitPressed();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 5 is mCallback5, which is attached to btnConfirm.
                    viewModel.onConfirmPressed();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 3 is mCallback3, which is attached to btnBack.
                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
