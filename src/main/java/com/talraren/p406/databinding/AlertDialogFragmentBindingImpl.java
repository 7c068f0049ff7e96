/*
 * Writes an AlertCustomModel's title, message, drawable and button label into the alert dialog
 * views, and writes edits of the title text back into the model. setModel sets a dirty bit and
 * requests a rebind. executeBindings reads the model once per pass and writes all four values; on
 * the first full pass it also attaches the text watcher that carries the reverse path. No model
 * field is observed, so later changes inside the model reach the views only after setModel or
 * invalidateAll is called again.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class AlertDialogFragmentBindingImpl extends AlertDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views that have no binding expression are listed, at slots 5 to 7; slots
        // 0 to 4 hold the bound views.
        sViewsWithIds.put(R.id.blur_view, 5);
        sViewsWithIds.put(R.id.error_toolbar, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    public AlertDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 view references, and slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AlertDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of local fields is 0 because nothing in the model is observed, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.btnFirst.setTag(null);
        this.errorImage.setTag(null);
        this.errorLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.errorTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass flag. Besides rewriting the four values, it is the only bit
            // that makes executeBindings attach the title text watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the variable ID for the model, matching notifyPropertyChanged(6). Any other ID
        // returns false.
        if (6 == variableId) {
            setModel((com.talraren.p406.utils.custompopup.AlertCustomModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talraren.p406.utils.custompopup.AlertCustomModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 makes the next pass rewrite the four model values, but the text watcher is
            // not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setModel call during the pass sets
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        java.lang.String modelTitle = null;
        com.talraren.p406.utils.custompopup.AlertCustomModel Model = mModel;
        java.lang.String modelButtonLabel = null;
        android.graphics.drawable.Drawable modelDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, all four locals stay null, so the views get empty text and no
            // image instead of keeping the old values.
            if (Model != null) {
                // read model.message
                modelMessage = Model.getMessage();
                // read model.title
                modelTitle = Model.getTitle();
                // read model.drawable
                modelDrawable = Model.getDrawable();
                // read model.buttonLabel
                modelButtonLabel = Model.getButtonLabel();
            }
        }
        // Example: setModel leaves 0x1, and the first pass leaves 0x2; both give a nonzero result
        // against 0x3, so the four values are written in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFirst, modelButtonLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorImage, modelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, modelTitle);
        }
        // Example: after setModel alone, 0x1 & 0x2 = 0, so the watcher is skipped. It is installed
        // only on a full pass such as the first one.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.errorTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorTitleandroidTextAttrChanged);
        }
    }
    /**
     * Runs whenever the text of errorTitle changes. It copies the current text back into the
     * model's title, which makes the title a two-way binding.
     */
    private InverseBindingListener errorTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((java.lang.String) titleText)
            java.lang.String titleText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(errorTitle);
            // localize variables for thread safety
            com.talraren.p406.utils.custompopup.AlertCustomModel Model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (Model) != (null);
            // When no model is set, the edited text is simply dropped.
            if (modelJavaLangObjectNull) {




                Model.setTitle(((java.lang.String) (titleText)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
