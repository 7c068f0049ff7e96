/*
 * Maps a HelperDialogModel onto the dialog's views and writes edits of the message text back into
 * the model. setModel and the observer on the LiveData hasImage only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads a snapshot of those bits and refreshes only the
 * views tied to them. The image, the title and a LinearLayout switch together on hasImage, the
 * drawable and message text follow the model's plain fields, and the two-way listener for the
 * message is installed on a full rebind.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class HelperDialogFragmentBindingImpl extends HelperDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null; helper_toolbar and btn_close are found by
        // id at indices 5 and 6, while the tagged bound views fill indices 0 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helper_toolbar, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Writes the edited message text back into model.message
    private InverseBindingListener helperMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(helperMessage);
            com.talraren.p406.utils.helper.HelperDialogModel model = mModel;
            if (model != null) {
                model.message = callbackArg_0;
            }
        }
    };

    // bit 0: model.hasImage changed, bit 1: model changed, bit 2: full rebind requested
    private  long mDirtyFlags = -1L;

    public HelperDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HelperDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Only views that carry bound expressions have their tag cleared; the toolbar and close
        // button were found by id and are left alone.
        this.helperImage.setTag(null);
        this.helperMessage.setTag(null);
        this.helperTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no model yet, hasImage reads as false, so the title
        // shows devices_add_toolbar_title, the image is hidden and mboundView4 is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone selects every block in executeBindings, since each mask used there
                // (0x7, 0x6, 0x4) includes it.
                mDirtyFlags = 0x4L;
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
        // Id 6 is the one this binding routes to setModel, and the same id goes to
        // notifyPropertyChanged, so the two must stay in step; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setModel((com.talraren.p406.utils.helper.HelperDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talraren.p406.utils.helper.HelperDialogModel Model) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new model; a null model is accepted and clears the message and drawable on the next
        // pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 holds model.hasImage, registered by updateLiveDataRegistration in
                // executeBindings; value changes reach this method only while a lifecycle owner is
                // set.
                return onChangeModelHasImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasImage, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole LiveData value as changed; bit 0 makes the next pass
            // recompute visibility and title but not the message or drawable.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a change that lands during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelHasImageGetValue = null;
        com.talraren.p406.utils.helper.HelperDialogModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasImage = null;
        java.lang.String modelMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue = false;
        android.graphics.drawable.Drawable modelDrawable = null;
        java.lang.String helperTitleAndroidStringDevicesAddToolbarTitleModelRemoteGetValue = null;
        int modelHasImageBooleanViewGONEViewVISIBLE = 0;
        int helperImageAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (model != null) {
                        // read model.hasImage
                        modelHasImage = model.hasImage;
                    }
                // Runs on every pass that touches hasImage, so replacing the model moves the
                // observer from the old LiveData to the new one, and null drops it.
                updateLiveDataRegistration(0, modelHasImage);


                // A null LiveData leaves the Boolean null; safeUnbox then turns null into false,
                // so a missing model or missing value is treated as no image.
                if (modelHasImage != null) {
                    // read model.hasImage.getValue()
                    modelHasImageGetValue = modelHasImage.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasImage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelHasImageGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read model.hasImage.getValue() ? @string/how_to : @string/devices_add_toolbar_title
                helperTitleAndroidStringDevicesAddToolbarTitleModelRemoteGetValue = ((androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue) ? (helperTitle.getResources().getString(R.string.how_to)) : (helperTitle.getResources().getString(R.string.devices_add_toolbar_title)));
            // read model.hasImage.getValue() ? View.GONE : View.VISIBLE
            modelHasImageBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read model.hasImage.getValue() ? View.VISIBLE : View.GONE
                helperImageAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelHasImageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // message and drawable are plain fields with no observer, so they are re-read only when
        // the model is replaced (bit 1) or a full rebind runs (bit 2), never when hasImage alone
        // fires.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.message
                    modelMessage = model.message;
                    // read model.drawable
                    modelDrawable = model.drawable;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.helperImage, modelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperMessage, modelMessage);
        }
        // Example: hasImage holding true gives helperImage VISIBLE, title how_to and mboundView4
        // GONE; false or null gives the image GONE, title devices_add_toolbar_title and
        // mboundView4 VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.helperImage.setVisibility(helperImageAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperTitle, helperTitleAndroidStringDevicesAddToolbarTitleModelRemoteGetValue);
            this.mboundView4.setVisibility(modelHasImageBooleanViewGONEViewVISIBLE);
        }
        // The text watcher that feeds helperMessageandroidTextAttrChanged is attached only on a
        // full rebind, so model swaps do not stack further watchers.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.helperMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, helperMessageandroidTextAttrChanged);
        }
    }
}
