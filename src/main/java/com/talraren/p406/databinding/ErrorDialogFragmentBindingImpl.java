/*
 * Copies the title, button label, image, message and translucency from an ErrorDialogModel into
 * the dialog's views, and writes edits to the title text back into the model through an inverse
 * listener. It observes no fields, so views refresh only after setModel sets bit 0x1 or
 * invalidateAll sets bit 0x2. executeBindings clears the dirty word under the lock and then uses
 * local bits 0x10 and 0x20 to choose which message getter to call.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ErrorDialogFragmentBindingImpl extends ErrorDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and close button have ids but no expressions, so they are located by id into
        // slots 6 and 7.
        sViewsWithIds.put(R.id.error_toolbar, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    public ErrorDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexed 0 to 7 by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ErrorDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.blurView.setTag(null);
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
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so a full invalidation refreshes every view and
                // also reinstalls the title text watcher.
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
        // Id 6 is the model. Any other id returns false.
        if (6 == variableId) {
            setModel((com.talraren.p406.utils.error.ErrorDialogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talraren.p406.utils.error.ErrorDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes the views but not the text watcher, which is tied to bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing registers the model for change callbacks, so edits inside a model that is
        // already set appear only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.utils.error.ErrorDialogModel model = mModel;
        java.lang.CharSequence modelMessageSpannableStringModelMessage = null;
        java.lang.String modelFirstBtnLabel = null;
        java.lang.String modelTitle = null;
        int modelIsTranslucentBlurViewVISIBLEViewGONE = 0;
        java.lang.Boolean modelIsTranslucent = null;
        boolean modelIsTranslucentUnboxed = false;
        java.lang.CharSequence modelMessage = null;
        boolean modelHasTwoString = false;
        java.lang.CharSequence modelHasTwoStringModelMessageModelMessageSpannableStringModelMessage = null;
        android.graphics.drawable.Drawable modelDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the texts and drawable stay null and hasTwoString and
                // isTranslucent stay false.
                if (model != null) {
                    // read model.firstBtnLabel
                    modelFirstBtnLabel = model.getFirstBtnLabel();
                    // read model.isTranslucent
                    modelIsTranslucent = model.isTranslucent();
                    // read model.hasTwoString
                    modelHasTwoString = model.getHasTwoString();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.drawable
                    modelDrawable = model.getDrawable();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // The bits go into the local copy only and choose which message getter runs below.
                // For example, hasTwoString true sets 0x20, so only getMessageSpannableString is
                // called.
                if(modelHasTwoString) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isTranslucent)
                modelIsTranslucentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelIsTranslucent);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsTranslucentUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isTranslucent ? View.VISIBLE : View.GONE
                modelIsTranslucentBlurViewVISIBLEViewGONE = (modelIsTranslucentUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // At most one of this block and the next runs in a pass, because exactly one of bits 0x20
        // and 0x10 is set whenever 0x3 is.
        if ((dirtyFlags & 0x20L) != 0) {

            if (model != null) {
                // read model.messageSpannableString
                modelMessageSpannableStringModelMessage = model.getMessageSpannableString();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            if (model != null) {
                // read model.message
                modelMessage = model.getMessage();
            }
        }

        // Takes whichever message was read; the other one stayed null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.hasTwoString ? model.messageSpannableString : model.message
                modelHasTwoStringModelMessageModelMessageSpannableStringModelMessage = ((modelHasTwoString) ? (modelMessageSpannableStringModelMessage) : (modelMessage));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are updated together whenever the model is replaced or everything is
            // invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFirst, modelFirstBtnLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorImage, modelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, modelHasTwoStringModelMessageModelMessageSpannableStringModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, modelTitle);
            // A null isTranslucent unboxes to false, so the blur view is GONE.
            this.blurView.setVisibility(modelIsTranslucentBlurViewVISIBLEViewGONE);
        }
        // The watcher is installed only on a full invalidation, such as the one the constructor
        // performs.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.errorTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): !model.isTranslucent
        flag 3 (0x8L): model.isTranslucent
        flag 4 (0x10L): model.message
        flag 5 (0x20L): model.messageSpannableString
    flag mapping end*/
    private androidx.databinding.InverseBindingListener errorTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the title's current text and stores it in the model present at that moment.
        // Because the model is not observed, this write does not trigger a rebind.
        @Override
        public void onChange() {
            // Inverse of model.title
            java.lang.String modelTitle = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(errorTitle);
            // model is not null
            boolean modelJavaLangObjectNull = false;
            com.talraren.p406.utils.error.ErrorDialogModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the edited text is dropped.
            if (modelJavaLangObjectNull) {



                model.setTitle(((java.lang.String) modelTitle));
            }
        }
    };
}
