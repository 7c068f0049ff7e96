/*
 * Binds an ErrorDialogModel to a two-button error dialog. The model's message goes into the
 * message text view and its two button labels go into the two buttons. Edits the user makes to the
 * message text are written back into the model. The constructor maps seven view slots, then
 * invalidateAll sets dirty bit 0x2, while setModel sets bit 0x1. executeBindings takes and clears
 * the bits under the lock, pushes the texts when either bit is set (mask 0x3), and attaches the
 * text-change listener only for bit 0x2.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talraren.p406.R;
import com.talraren.p406.utils.error.ErrorDialogModel;

public class ErrorTwoOptionsDialogFragmentBindingImpl extends ErrorTwoOptionsDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is needed.
        sIncludes = null;
        // Maps ids of views that carry no bound expression to their slots in the bindings array:
        // toolbar 4, close button 5, title 6. Slots 0 to 3 hold the bound views cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_toolbar, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.error_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener errorMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.message
            java.lang.String errorMessageText = TextViewBindingAdapter.getTextString(errorMessage);
            // Reads the current text of the message view and stores it in the model; when no model
            // is set, the edit is dropped.
            ErrorDialogModel model = mModel;
            if (model != null) {
                model.setMessage(errorMessageText);
            }
        }
    };

    public ErrorTwoOptionsDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the total number of view slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ErrorTwoOptionsDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[2]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which both fills the texts and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed, so a full invalidation replaces any
                // partial state. 0x2 & 0x3 is nonzero, so the texts are refreshed too.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setModel passes to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setModel((com.talraren.p406.utils.error.ErrorDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.talraren.p406.utils.error.ErrorDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks only a model change: the texts are refreshed but the watcher is not
            // installed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        com.talraren.p406.utils.error.ErrorDialogModel model = mModel;
        java.lang.String modelFirstBtnLabel = null;
        java.lang.String modelSecondBtnLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null and are passed to the views as
                // null.
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.firstBtnLabel
                    modelFirstBtnLabel = model.getFirstBtnLabel();
                    // read model.secondBtnLabel
                    modelSecondBtnLabel = model.getSecondBtnLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFirst, modelFirstBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecond, modelSecondBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, modelMessage);
        }
        // Only a full invalidation, such as the one in the constructor, attaches the listener, so
        // a later setModel does not re-attach it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is passed, with null before, on and after callbacks, so
            // each text change ends in the onChange handler above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.errorMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorMessageandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
