/*
 * Binds a ConfigureKeysViewModel to a layout of four keys. Each of the four ConstraintLayout keys
 * gets a selected or unselected background, and each of the four image views gets that key's
 * drawable. setViewModel and invalidateAll set dirty bits under the object's lock and ask the data
 * binding runtime for a rebind. executeBindings later takes and clears those bits; when the
 * view-model bit or the full-refresh bit is set, it reads every key property and writes all eight
 * views. No fields are observed, so changes inside the view model reach the views only after
 * another setViewModel, setVariable or invalidateAll call.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class ConfigureKeyBoxUniqueBindingImpl extends ConfigureKeyBoxUniqueBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills the slot array only
     * from tagged views and the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go to fixed slots 9 to 11 of the 12-slot
        // array. Slots 0 to 8 hold the root, the four key containers and the four key images,
        // which the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBlock, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.rightBlock, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 means the view model was replaced and 0x2 means a full refresh was
     * requested. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and returns the 12 views indexed by slot. The
     * private constructor casts them and hands them to the superclass.
     */
    public ConfigureKeyBoxUniqueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConfigureKeyBoxUniqueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed, which is why onFieldChange
        // returns false. The argument order must match the superclass constructor: the four key
        // containers, the four key images, then leftBlock, rightBlock and view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, once the
        // references are stored.
        this.clFirstKey.setTag(null);
        this.clFourthKey.setTag(null);
        this.clSecondKey.setTag(null);
        this.clThirdKey.setTag(null);
        this.ivFirstKey.setTag(null);
        this.ivFourthKey.setTag(null);
        this.ivSecondKey.setTag(null);
        this.ivThirdKey.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. Without it the views would keep their layout defaults until
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already selects every binding under
                // the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The view updates themselves are left to a later executeBindings pass scheduled by the
        // runtime.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter or from
            // invalidateAll, until executeBindings consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "viewModel" variable
        if (9 == variableId) {
            // A variable of another type throws ClassCastException here. Null is accepted; it
            // clears the key images and shows unselected backgrounds.
            setViewModel((com.talraren.p406.wizard.devices.ConfigureKeysViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.ConfigureKeysViewModel ViewModel) {
        // The field is written outside the lock, but the dirty bit set under the lock is what
        // makes the next executeBindings read it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 9, the viewModel variable, before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields and so no field change
        // can dirty it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The shared flags are copied and cleared inside the lock. A setter that runs during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when viewModel is null: every key unselected and every image
        // null.
        java.lang.Boolean viewModelIsFirstButtonSelected = false;
        android.graphics.drawable.Drawable viewModelFourthKeyImage = null;
        com.talraren.p406.wizard.devices.ConfigureKeysViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelGetThirdKeyImage = null;
        java.lang.Boolean viewModelIsThirdButtonSelected = false;
        android.graphics.drawable.Drawable viewModelSecondKeyImage = null;
        java.lang.Boolean viewModelIsSecondButtonSelected = false;
        android.graphics.drawable.Drawable viewModelFirstKeyImage = null;
        java.lang.Boolean viewModelIsFourthButtonSelected = false;
        android.graphics.drawable.Drawable clFirstKeyBackground = null;
        android.graphics.drawable.Drawable clSecondKeyBackground = null;
        android.graphics.drawable.Drawable clThirdKeyBackground = null;
        android.graphics.drawable.Drawable clFourthKeyBackground = null;

        // 0x3 is the view-model bit plus the full-refresh bit; either one recomputes and rewrites
        // every key.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model none of these getters run, so the Boolean locals stay
                // false and the drawables stay null.
                if (viewModel != null) {
                    // read viewModel.thirdKeyImage
                    viewModelGetThirdKeyImage = viewModel.getThirdKeyImage();
                    // read viewModel.isFirstButtonSelected
                    viewModelIsFirstButtonSelected = viewModel.isFirstButtonSelected();
                    // read viewModel.fourthKeyImage
                    viewModelFourthKeyImage = viewModel.getFourthKeyImage();
                    // read viewModel.isThirdButtonSelected
                    viewModelIsThirdButtonSelected = viewModel.isThirdButtonSelected();
                    // read viewModel.isFourthButtonSelected
                    viewModelIsFourthButtonSelected = viewModel.isFourthButtonSelected();
                    // read viewModel.isSecondButtonSelected
                    viewModelIsSecondButtonSelected = viewModel.isSecondButtonSelected();
                    // read viewModel.secondKeyImage
                    viewModelSecondKeyImage = viewModel.getSecondKeyImage();
                    // read viewModel.firstKeyImage
                    viewModelFirstKeyImage = viewModel.getFirstKeyImage();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstButtonSelected)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThirdButtonSelected)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFourthButtonSelected)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSecondButtonSelected)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The first and third keys use the box_top pair, the second and fourth the
                // box_bottom pair. safeUnbox treats a null Boolean as false, so a getter that
                // returns null shows the unselected drawable. For example, isFirstButtonSelected
                // true and isThirdButtonSelected null give clFirstKey box_top_selected and
                // clThirdKey box_top.
                android.content.Context clFirstKeyContext = clFirstKey.getContext();
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstButtonSelected)) {
                    clFirstKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clFirstKeyContext, com.talraren.p406.R.drawable.box_top_selected);
                } else {
                    clFirstKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clFirstKeyContext, com.talraren.p406.R.drawable.box_top);
                }
                android.content.Context clThirdKeyContext = clThirdKey.getContext();
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThirdButtonSelected)) {
                    clThirdKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clThirdKeyContext, com.talraren.p406.R.drawable.box_top_selected);
                } else {
                    clThirdKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clThirdKeyContext, com.talraren.p406.R.drawable.box_top);
                }
                android.content.Context clFourthKeyContext = clFourthKey.getContext();
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFourthButtonSelected)) {
                    clFourthKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clFourthKeyContext, com.talraren.p406.R.drawable.box_bottom_selected);
                } else {
                    clFourthKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clFourthKeyContext, com.talraren.p406.R.drawable.box_bottom);
                }
                android.content.Context clSecondKeyContext = clSecondKey.getContext();
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSecondButtonSelected)) {
                    clSecondKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clSecondKeyContext, com.talraren.p406.R.drawable.box_bottom_selected);
                } else {
                    clSecondKeyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(clSecondKeyContext, com.talraren.p406.R.drawable.box_bottom);
                }
        }
        // Writes all eight views together. With a null view model every image is set to a null
        // drawable, and the backgrounds fall back to the unselected resources.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clFirstKey, clFirstKeyBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clFourthKey, clFourthKeyBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clSecondKey, clSecondKeyBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clThirdKey, clThirdKeyBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFirstKey, viewModelFirstKeyImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFourthKey, viewModelFourthKeyImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSecondKey, viewModelSecondKeyImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivThirdKey, viewModelGetThirdKeyImage);
        }
    }
}
