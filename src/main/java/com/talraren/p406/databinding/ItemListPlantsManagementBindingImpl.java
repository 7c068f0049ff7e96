/*
 * Shows one PlantsManagementListItemModel as a TalrarenButton. The name becomes the button text,
 * and the selected flag picks both the background (btn_pressed or btn_selector) and the text color
 * (black or white). setModel and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits and, when 0x1 or 0x2 is among
 * them, reads the model and applies all three values together. The constructor maps the root and
 * the button and ends with invalidateAll, so the button is styled once even before any model is
 * set.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListPlantsManagementBindingImpl extends ItemListPlantsManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talraren.p406.utils.customviews.TalrarenButton mboundView1;

    public ItemListPlantsManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root layout and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListPlantsManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talraren.p406.utils.customviews.TalrarenButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is harmless here, because the model bit and this bit
                // lead to the same full update.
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
        // Only variable id 6 maps to setModel; any other id returns false, and a value of the
        // wrong type for id 6 fails at the cast.
        if (6 == variableId) {
            setModel((com.talraren.p406.plantsmanagement.adapters.PlantsManagementListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talraren.p406.plantsmanagement.adapters.PlantsManagementListItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Adds the model bit so the next pass re-reads the selected state and the name.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setModel call made during this
            // pass schedule a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean selected = false;
        com.talraren.p406.plantsmanagement.adapters.PlantsManagementListItemModel model = mModel;
        java.lang.String modelName = null;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, selected stays false and the name stays null, so the button
                // gets the unselected background, white text and no text.
                if (model != null) {
                    // read model.isSelected
                    selected = model.isSelected();
                    // read model.name
                    modelName = model.getName();
                }
            // The bits 0x4 to 0x20 are set only on the local copy, which is thrown away when the
            // method returns, and the checks below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.selected ? @drawable/btn_pressed : @drawable/btn_selector
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((selected) ? (R.drawable.btn_pressed) : (R.drawable.btn_selector)));
                // read model.selected ? @color/black : @color/white
                textColor = getColorFromResource(mboundView1, ((selected) ? (R.color.black) : (R.color.white)));
        }
        // The value 0 from the declaration never reaches the button, because it is applied only in
        // the same case in which textColor was computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            this.mboundView1.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
