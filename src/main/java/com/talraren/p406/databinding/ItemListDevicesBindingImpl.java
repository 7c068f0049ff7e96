/*
 * Binds a DevicesListItemViewModel to a device row: the name and ambient-name texts, an icon, and
 * a container background. setViewModel and setVariable store the model, set bit 0 under the object
 * lock and request a rebind, and invalidateAll sets bit 1. executeBindings takes and clears the
 * bits, reads the model, picks the icon by selection and the background by highlight, and writes
 * all four views at once. A highlighted row gets circle_container_color_talraren, and any other
 * row gets the drawable that Utils.getItemTypeImageBackground returns for its item type.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.Utils;
import com.talraren.p406.wizard.generic.ItemType;

public class ItemListDevicesBindingImpl extends ItemListDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView4;

    public ItemListDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 5 returns views 0 to 4, and the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 fill ambientName, containerImage and imageView; slot 0 is the root
        // layout and slot 4 is the name TextView. Zero local fields matches onFieldChange always
        // returning false.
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
        setRootTag(root);
        // The first full bind is queued here, so even a binding that never receives a model shows
        // null texts and the unhighlighted background once it is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards the initial all-ones value and any earlier bits; 0x2
                // alone satisfies every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, such as bit 0 left by a model set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled, and it is routed to setViewModel; other ids return false and
        // change nothing.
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
        // The model is written before the bit is set, so the pass the bit triggers reads this
        // model. notifyPropertyChanged(9) tells property listeners that the model changed.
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
        // Reading and zeroing in one synchronized block means a model set during this pass
        // re-marks bit 0 and schedules another pass.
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
        android.graphics.drawable.Drawable imageDrawable = null;
        android.graphics.drawable.Drawable itemTypeImageBackground = null;
        android.graphics.drawable.Drawable containerBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model skips every getter and leaves both booleans false. The row is then
                // unhighlighted and gets null texts and a null icon.
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                    viewModelName = viewModel.getName();
                    viewModelAmbientName = viewModel.getAmbientName();
                    viewModelHasCrossRele = viewModel.getHasCrossRele();
                }
                // The 0x80 or 0x40 bit records which way isSelected went, so only the matching
                // image getter runs below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // The 0x20 or 0x10 bit records which way hasCrossRele went.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasCrossRele) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
            // read viewModel.getApplicationTypeImageSelected()
            viewModelApplicationTypeImageSelected = viewModel.getApplicationTypeImageSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isSelected true and hasCrossRele false give highlighted true and set 0x8,
            // and the icon comes from getApplicationTypeImageSelected.
            highlighted = viewModelHasCrossRele || viewModelIsSelected;
            if(highlighted) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            // read viewModel.getApplicationTypeImage()
            viewModelApplicationTypeImage = viewModel.getApplicationTypeImage();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.isSelected() ? viewModel.getApplicationTypeImageSelected() : viewModel.getApplicationTypeImage()
            imageDrawable = viewModelIsSelected ? viewModelApplicationTypeImageSelected : viewModelApplicationTypeImage;
        }
        // Utils is called only when the row is not highlighted. Example: isSelected and
        // hasCrossRele both false set 0x4, so the background comes from the item type. If either
        // is true, 0x8 is set and circle_container_color_talraren is used without calling Utils.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Utils.getItemTypeImageBackground(getRoot().getContext(), viewModel != null ? viewModel.getItemType() : null)
            ItemType viewModelItemType = viewModel != null ? viewModel.getItemType() : null;
            // The item type's drawable is fetched with the root view's context, while the
            // highlighted drawable below uses containerImage's context.
            itemTypeImageBackground = Utils.getItemTypeImageBackground(getRoot().getContext(), viewModelItemType);
        }
        // When highlighted is false, itemTypeImageBackground was filled above because 0x4 was set.
        // When it is true, that value stays null and is not used.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (viewModel.getHasCrossRele() || viewModel.isSelected()) ? circle_container_color_talraren : item type background
            containerBackground = highlighted ? AppCompatResources.getDrawable(this.containerImage.getContext(), R.drawable.circle_container_color_talraren) : itemTypeImageBackground;
        }
        // Every view is rewritten in the same pass whenever bit 0 or bit 1 was set.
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
