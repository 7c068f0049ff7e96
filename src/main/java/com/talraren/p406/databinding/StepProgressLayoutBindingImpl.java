/*
 * Keeps one progress bar in step with a WizardViewModel. The progressValue LiveData sets the
 * progress, and getProgressColor() sets the progress drawable. A change sets a bit in mDirtyFlags
 * under a lock and requests a rebind. executeBindings then takes and clears the flags and applies
 * only the updates those bits select. Bit 0x1 means progressValue changed, 0x2 means the view
 * model was replaced, and 0x4 means invalidate everything.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StepProgressLayoutBindingImpl extends StepProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ProgressBar progressBar;

    // Numbers of Views
    private static final int NUMBER_OF_BOUND_VIEWS = 1;//views

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public StepProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUMBER_OF_BOUND_VIEWS, sIncludes, sViewsWithIds));
    }
    private StepProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the progressValue LiveData under slot id 0.
        super(bindingComponent, root, 1
            );
        final int progressBarIndex = 0;
        this.progressBar = (android.widget.ProgressBar) bindings[progressBarIndex];
        this.progressBar.setTag(null);
        setRootTag(root);
        // check for rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside both masks tested in executeBindings (0x7 and 0x6), so a full
            // invalidate reapplies both the progress and the drawable.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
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
            // 0x2 falls inside both 0x7 and 0x6, so a new view model rereads both the progress
            // value and the color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressValue, int fieldId) {
        // Only fieldId 0 sets 0x1. Returning true tells the base class the change matters, so it
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressValueGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressValue = null;
        com.talraren.p406.wizard.generic.WizardViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelProgressColorGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressValue
                    viewModelProgressValue = viewModel.progressValue;
                }
                // Re-registering slot 0 on every pass moves the observation to the current view
                // model's LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelProgressValue);

                // A null view model or null LiveData leaves progress at 0, and safeUnbox also
                // turns a null Integer into 0.
                if (viewModelProgressValue != null) {
                    // read safeUnbox(viewModel.progressValue.getValue())
                    viewModelProgressValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue.getValue());
                }
        }
        // The color depends only on the view model itself. A lone progressValue change skips this
        // branch: 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressColor
                    viewModelProgressColorGetValue = viewModel.getProgressColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setProgress(viewModelProgressValueGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model this sets a null progress drawable.
            this.progressBar.setProgressDrawable(viewModelProgressColorGetValue);
        }
    }
}
