/*
 * Binds a DevicesListItemViewModel to a device row: the name and ambient-name texts, the container
 * background and the icon. setViewModel or setVariable store the model, set a dirty bit under the
 * object lock and ask for a rebind. executeBindings later takes and clears the bits under the same
 * lock, reads the model only if bit 0 or bit 1 is set, chooses drawables, and writes all four
 * views together. invalidateAll, which the constructor also runs once, forces that full pass.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ItemListDevices436BindingImpl extends ItemListDevices436Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView4;

    public ItemListDevices436BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 makes mapBindings return five views, indexed 0 to 4, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListDevices436BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the inherited fields, slot 0 is the root ConstraintLayout and slot 4
        // is the TextView that shows the name. The 0 local fields matches onFieldChange never
        // tracking anything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.ambientName.setTag(null);
        this.containerImage.setTag(null);
        this.imageView.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        // Ends with invalidateAll, so a new binding always has a pending full bind, even before
        // any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2 replaces every earlier bit, including the all-ones
                // starting value. Bit 1 alone is enough because every block in executeBindings
                // tests 0x3.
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
        // Only id 9 is accepted; any other id returns false and leaves the binding unchanged. A
        // non-null variable of the wrong type fails the cast with ClassCastException, while null
        // passes and clears the model.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind the bit triggers sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one synchronized block. A setViewModel that arrives during
        // this pass sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelAmbientName = null;
        boolean viewModelIsSelected = false;
        boolean viewModelHasCrossRele = false;
        boolean highlighted = false;
        android.graphics.drawable.Drawable viewModelApplicationTypeImageSelected = null;
        android.graphics.drawable.Drawable viewModelApplicationTypeImage = null;
        android.graphics.drawable.Drawable containerBackground = null;
        android.graphics.drawable.Drawable imageDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every getter is skipped: the strings stay null and both
                // booleans stay false. The row then binds null texts, the icon_container_436_base
                // background and a null image.
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                    viewModelName = viewModel.getName();
                    viewModelAmbientName = viewModel.getAmbientName();
                    viewModelHasCrossRele = viewModel.getHasCrossRele();
                }
                // The 0x80 or 0x40 bit records which way isSelected went, so below only the one
                // image getter that branch needs is called.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasCrossRele) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
            // read viewModel.getApplicationTypeImageSelected()
            viewModelApplicationTypeImageSelected = viewModel.getApplicationTypeImageSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: hasCrossRele true, isSelected false. The row is highlighted, so
            // circle_container_color_talraren is used, while the icon stays the unselected image.
            highlighted = viewModelHasCrossRele || viewModelIsSelected;
            if(highlighted) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read (viewModel.getHasCrossRele() || viewModel.isSelected()) ? circle_container_color_talraren : icon_container_436_base
            containerBackground = AppCompatResources.getDrawable(this.containerImage.getContext(), highlighted ? R.drawable.circle_container_color_talraren : R.drawable.icon_container_436_base);
        }
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            // read viewModel.getApplicationTypeImage()
            viewModelApplicationTypeImage = viewModel.getApplicationTypeImage();
        }
        // When isSelected is false, viewModelApplicationTypeImageSelected was never read and stays
        // null, but the ternary then takes viewModelApplicationTypeImage.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.isSelected() ? viewModel.getApplicationTypeImageSelected() : viewModel.getApplicationTypeImage()
            imageDrawable = viewModelIsSelected ? viewModelApplicationTypeImageSelected : viewModelApplicationTypeImage;
        }
        // All four views are written in the same pass whenever bit 0 or bit 1 was set, so a model
        // change always refreshes the texts, background and image together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ambientName, viewModelAmbientName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, containerBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, viewModelName);
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 full rebind; higher bits record which branch each expression took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
