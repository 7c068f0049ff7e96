/*
 * Binds a progress view model's LiveData to a circular progress bar and two text views, and
 * updates only the views whose inputs changed. Each input owns one bit in mDirtyFlags.
 * setViewModel and the change handlers set bits under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the matching LiveData and pushes the
 * values into the views. invalidateAll sets the bit that makes every input count as changed, and
 * the constructor calls it so the first pass fills every view.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressBarFragmentBindingImpl extends ProgressBarFragmentBinding {

    /**
     * Both lookup tables are null because mapBindings needs no included-layout entries and no
     * id-to-slot entries to fill this layout's slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root into a four-slot array: the constraint layout root in slot 0, the
     * progress bar in 1, txtProgress in 2 and subTxt in 3. The private constructor then picks the
     * views from those slots.
     */
    public ProgressBarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed up is the number of LiveData observer slots, ids 0 to 4, one per view model
     * field read in executeBindings.
     */
    private ProgressBarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once the references are held, the layout tags used to locate these views during mapping
        // are cleared.
        this.circularProgressbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTxt.setTag(null);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind sees every view reference already assigned.
        invalidateAll();
    }

    /**
     * mDirtyFlags is declared with every bit set, but the constructor's call here replaces that
     * with 0x40 alone.
     */
    @Override
    public void invalidateAll() {
        // Bit 0x40 alone forces a full pass, because every view mask in executeBindings (0x61,
        // 0x62, 0x64, 0x68, 0x70) includes it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change is recorded until executeBindings zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.utils.progressBar.ProgressBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.utils.progressBar.ProgressBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTxtProgress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisSubtxt((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0. Only then is the field's bit set and true
     * returned, so the base class requests a rebind. The four handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxtProgress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTxtProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisSubtxt(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelVisSubtxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that lands while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelProgressGetValue = null;
        int viewModelMaxProgressGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTxt = null;
        java.lang.String viewModelSubTxtGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelVisSubtxt = null;
        int viewModelVisSubtxtBooleanValueGetValueViewVISIBLEViewGONE = 0;
        com.talraren.p406.utils.progressBar.ProgressBarViewModel viewModel = mViewModel;
        java.lang.String viewModelTxtProgressGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTxtProgress = null;
        java.lang.Boolean viewModelVisSubtxtGetValue = null;
        boolean viewModelVisSubtxtGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxProgress = null;
        java.lang.Integer viewModelMaxProgressGetValue1 = null;

        // 0x7f covers bits 0 to 6: the five fields, the view model and the full-invalidate bit. If
        // none is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins one field's bit with 0x20 and 0x40. For example, a new progress
            // value sets only 0x1, so just this branch and the matching setter below run, and max,
            // texts and visibility stay untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Registration runs even when viewModelProgress is null, so slot 0 follows
                // whatever LiveData the current model holds, or none.
                updateLiveDataRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
            }
            // Mask 0x62 is maxProgress plus the model and full-invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxProgress
                    viewModelMaxProgress = viewModel.maxProgress;
                }
                updateLiveDataRegistration(1, viewModelMaxProgress);


                if (viewModelMaxProgress != null) {
                    // read viewModel.maxProgress.getValue()
                    viewModelMaxProgressGetValue1 = viewModelMaxProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxProgress.getValue())
                viewModelMaxProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxProgressGetValue1);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.txtProgress
                    viewModelTxtProgress = viewModel.txtProgress;
                }
                // Slot 2 must match case 2 in onFieldChange, or txtProgress updates would set the
                // wrong bit.
                updateLiveDataRegistration(2, viewModelTxtProgress);


                if (viewModelTxtProgress != null) {
                    // read viewModel.txtProgress.getValue()
                    viewModelTxtProgressGetValue = viewModelTxtProgress.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subTxt
                    viewModelSubTxt = viewModel.subTxt;
                }
                updateLiveDataRegistration(3, viewModelSubTxt);


                if (viewModelSubTxt != null) {
                    // read viewModel.subTxt.getValue()
                    viewModelSubTxtGetValue = viewModelSubTxt.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visSubtxt
                    viewModelVisSubtxt = viewModel.visSubtxt;
                }
                updateLiveDataRegistration(4, viewModelVisSubtxt);


                if (viewModelVisSubtxt != null) {
                    // read viewModel.visSubtxt.getValue()
                    viewModelVisSubtxtGetValue = viewModelVisSubtxt.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visSubtxt.getValue())
                viewModelVisSubtxtGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisSubtxtGetValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelVisSubtxtGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelVisSubtxtBooleanValueGetValueViewVISIBLEViewGONE = viewModelVisSubtxtGetValueBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // View updates run only after all reads. setMax comes before the progress adapter, so the
        // new maximum is in place when progress is applied.
        if ((dirtyFlags & 0x62L) != 0) {

            this.circularProgressbar.setMax(viewModelMaxProgressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.talraren.p406.utils.DataBindingAdapters.setProgressAnimated(this.circularProgressbar, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null subTxt value is passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTxt, viewModelSubTxtGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.subTxt.setVisibility(viewModelVisSubtxtBooleanValueGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelTxtProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.maxProgress
        flag 2 (0x4L): viewModel.txtProgress
        flag 3 (0x8L): viewModel.subTxt
        flag 4 (0x10L): viewModel.visSubtxt
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.visSubtxt.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visSubtxt.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
