/*
 * Binds the test screen's ScrollView layout to a TestActivityViewModel so that the model's
 * ButtonsEnabled LiveData sets the enabled state of nine buttons. Calls to setModel and changes to
 * the LiveData both set bits in mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later takes those flags, registers the current LiveData again, and writes its
 * value to every button. mDirtyFlags is the only state shared between the setters, the
 * field-change callback and the binding pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the three views that have no binding expression are listed here, at slots 10 to 12
        // of the bindings array, so mapBindings can place them by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plant_spinner, 10);
        sViewsWithIds.put(R.id.expireToken, 11);
        sViewsWithIds.put(R.id.read_backup_at_login, 12);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 13 view references, and the
        // private constructor below casts each slot; slot 0 is the root ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the ButtonsEnabled LiveData, which is
        // registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[11]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.Switch) bindings[12]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[8]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The bound views' tags are cleared here, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.saveBackupOnDisk.setTag(null);
        this.testHmac.setTag(null);
        this.workAll.setTag(null);
        this.workAmbient.setTag(null);
        this.workConfDoc.setTag(null);
        this.workGreen.setTag(null);
        this.workMesh.setTag(null);
        this.workWifi.setTag(null);
        this.workWired.setTag(null);
        setRootTag(root);
        // This sets the full-pass flag, so the first executeBindings writes the enabled state of
        // every button even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 0x4 alone already falls inside the
            // 0x7 mask that forces all the writes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so a binding counts as pending from construction until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the variable ID for the model and matches notifyPropertyChanged(6) in setModel. Any
        // other ID returns false, which tells the caller that this layout has no such variable.
        if (6 == variableId) {
            setModel((com.talraren.p406.test.TestActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talraren.p406.test.TestActivityViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 marks the model as replaced. The rebind is requested only after the lock is
            // released.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the ButtonsEnabled LiveData registered in executeBindings. No
                // other local field exists, so every other ID reports no change.
                return onChangeModelButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelButtonsEnabled, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true makes the base class schedule a
        // rebind, which picks up bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized step. A change that arrives during
        // the pass therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelButtonsEnabledGetValue = false;
        java.lang.Boolean ModelButtonsEnabledValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelButtonsEnabled = null;

        com.talraren.p406.test.TestActivityViewModel Model = mModel;
        // read model.ButtonsEnabled.getValue()
        if ((dirtyFlags & 0x7L) != 0) {


            if (Model != null) {
                // read model.ButtonsEnabled
                ModelButtonsEnabled = Model.getButtonsEnabled();
            }
            // The observer is registered again on every pass. When there is no model,
            // ModelButtonsEnabled is null and the old observer is dropped; when the model is new,
            // its LiveData replaces the old one.
            updateLiveDataRegistration(0, ModelButtonsEnabled);



            if (ModelButtonsEnabled != null) {
                // read model.ButtonsEnabled.getValue()
                ModelButtonsEnabledValue = ModelButtonsEnabled.getValue();
            }


            // safeUnbox turns a null Boolean into false. With no model, no LiveData, or a LiveData
            // holding null, all nine buttons end up disabled.
            modelButtonsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelButtonsEnabledValue);
        // setup comparisons and write model.ButtonsEnabled.getValue()
        if((dirtyFlags & 0x7L) != 0) {
            // The 0x10 and 0x8 bits only record which branch the value took. They are set in the
            // local copy and are not read again below.
            if(modelButtonsEnabledGetValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            }
        }

        // Example: setModel leaves 0x2, and 0x2 & 0x7 = 2, which is not zero, so the buttons are
        // rewritten; a LiveData change (0x1) or a full pass (0x4) passes the same test.
        if ((dirtyFlags & 0x7L) != 0) {
// write this.saveBackupOnDisk.enabled = model.ButtonsEnabled.getValue() 
// write this.testHmac.enabled = model.ButtonsEnabled.getValue() 
// write this.workAll.enabled = model.ButtonsEnabled.getValue() 
// write this.workAmbient.enabled = model.ButtonsEnabled.getValue() 
// write this.workConfDoc.enabled = model.ButtonsEnabled.getValue() 
// write this.workGreen.enabled = model.ButtonsEnabled.getValue() 
// write this.workMesh.enabled = model.ButtonsEnabled.getValue() 
// write this.workWifi.enabled = model.ButtonsEnabled.getValue() 
// write this.workWired.enabled = model.ButtonsEnabled.getValue() 
            this.saveBackupOnDisk.setEnabled(modelButtonsEnabledGetValue);
            this.testHmac.setEnabled(modelButtonsEnabledGetValue);
            this.workAll.setEnabled(modelButtonsEnabledGetValue);
            this.workAmbient.setEnabled(modelButtonsEnabledGetValue);
            this.workConfDoc.setEnabled(modelButtonsEnabledGetValue);
            this.workGreen.setEnabled(modelButtonsEnabledGetValue);
            this.workMesh.setEnabled(modelButtonsEnabledGetValue);
            this.workWifi.setEnabled(modelButtonsEnabledGetValue);
            this.workWired.setEnabled(modelButtonsEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.ButtonsEnabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.ButtonsEnabled.getValue() is false
        flag 4 (0x10L): model.ButtonsEnabled.getValue() is true
    flag mapping end*/
}
