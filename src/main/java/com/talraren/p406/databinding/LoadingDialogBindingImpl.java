/*
 * Holds the concrete binding for a loading dialog layout whose root ConstraintLayout contains four
 * id-mapped views: a FrameLayout, a RealtimeBlurView, a LottieAnimationView and a ComposeView. The
 * constructor maps them into an array and hands them to the superclass in index order. A fileName
 * string can be set through setFileName or setVariable, which flags it dirty and requests a
 * rebind. executeBindings then takes and clears the flags under this object's lock.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingDialogBindingImpl extends LoadingDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings should fill. With the root at slot 0, the
        // slots run 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.animation, 1);
        sViewsWithIds.put(com.talraren.p406.R.id.animation_blur, 2);
        sViewsWithIds.put(com.talraren.p406.R.id.animation_lottie, 3);
        sViewsWithIds.put(com.talraren.p406.R.id.compose_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoadingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the slot numbers assigned above. For example, slot 2 is
        // cast to RealtimeBlurView, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate bit 0x2 set, in place of the all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. Bit 0x1 tracks fileName.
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
        // Variable id 4 carries the file name. Every other id returns false.
        if (4 == variableId) {
            // Passing a non-String under id 4 throws ClassCastException at this cast.
            setFileName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileName(@Nullable java.lang.String FileName) {
        // Null is accepted and stored as is.
        this.mFileName = FileName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 4 to observers and then schedules the rebind that clears the 0x1 bit.
        notifyPropertyChanged(4);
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
            // Takes the flags and zeroes them atomically, so hasPendingBindings returns false once
            // this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = mFileName;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileName
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
