/*
 * Binds an activator row. The view model drives the name, the description, the selection circle's
 * background and visibility, the check icon and the dimming of the edit icon and of one inner
 * container. Two click listeners forward taps to the activator listener. Dirty bit 0x1 marks a new
 * listener, 0x2 a new view model and 0x4 a full refresh. executeBindings rewrites the view-model
 * views when 0x2 or 0x4 is set and attaches the click listeners only on 0x4. A listener change
 * alone therefore rebinds no view, because _internalCallbackOnClick reads
 * mEnablingActivatorListener at the moment of the click.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEnablingActivatorsBindingImpl extends ItemEnablingActivatorsBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once in the constructor and never replaced, which is why they only need attaching on a
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ItemEnablingActivatorsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, dimmed LinearLayout 1, name 2, description 3, selection container
        // 4, check icon 5, edit container 6, edit icon 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEnablingActivatorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.activatorDescription.setTag(null);
        this.activatorName.setTag(null);
        this.containerEdit.setTag(null);
        this.containerSelected.setTag(null);
        this.editIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.talraren.p406.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // This is the only place bit 0x4 gets set, so the first binding is also the one that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 already makes executeBindings rewrite every view
                // and reattach both click listeners.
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
        // Variable id 3 routes to the listener and id 9 to the view model; any other id returns
        // false and changes nothing.
        if (3 == variableId) {
            setEnablingActivatorListener((com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnablingActivatorListener(@Nullable com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener EnablingActivatorListener) {
        this.mEnablingActivatorListener = EnablingActivatorListener;
        synchronized(this) {
            // Bit 0x1 is outside both the 0x6 and 0x4 masks, so the rebind requested below touches
            // no view; the new listener takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads every view-model value.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Reading and resetting the flags in one locked step means a setter that runs during
            // binding schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener enablingActivatorListener = mEnablingActivatorListener;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelName = null;
        boolean viewModelSelected = false;
        com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelSelectedViewContainerSelectedAndroidDrawableCircleContainerSelectedViewContainerSelectedAndroidDrawableCircleContainerSelector = null;
        float viewModelSelectedViewModelSelected04F10F = 0f;
        boolean viewModelHideSelection = false;
        android.graphics.drawable.Drawable viewModelSelectedViewSelectIconAndroidDrawableIcBaselineDone24pxViewSelectIconAndroidDrawableIcBaselineDoneWhite24px = null;
        int viewModelHideSelectionViewBooleanFalse = 0;

        // For example, if only the listener changed, the flags are 0x1, and 0x1 & 0x6 = 0, so this
        // block and the view updates below are skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null view model leaves selected false, hideSelection false and both texts
                // null, so the row shows as unselected and dimmed, with the selection container
                // visible.
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelSelected = viewModel.isSelected();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.getHideSelection()
                    viewModelHideSelection = viewModel.getHideSelection();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelHideSelection) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isSelected() ? @drawable/circle_container_pressed : @drawable/circle_container_selector
                viewModelSelectedViewContainerSelectedAndroidDrawableCircleContainerSelectedViewContainerSelectedAndroidDrawableCircleContainerSelector = viewModelSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(containerSelected.getContext(), com.talraren.p406.R.drawable.circle_container_pressed) : androidx.appcompat.content.res.AppCompatResources.getDrawable(containerSelected.getContext(), com.talraren.p406.R.drawable.circle_container_selector);
                // read viewModel.isSelected() ? 1.0f : 0.4f
                viewModelSelectedViewModelSelected04F10F = viewModelSelected ? 1.0f : 0.4f;
            // Each drawable is loaded through AppCompatResources using the target view's own
            // context, so it resolves with that view's theme.
            if((dirtyFlags & 0x6L) != 0) {
                // read viewModel.isSelected() ? @drawable/ic_baseline_done_24px : @drawable/ic_baseline_done_white_24px
                viewModelSelectedViewSelectIconAndroidDrawableIcBaselineDone24pxViewSelectIconAndroidDrawableIcBaselineDoneWhite24px = viewModelSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectIcon.getContext(), com.talraren.p406.R.drawable.ic_baseline_done_24px) : androidx.appcompat.content.res.AppCompatResources.getDrawable(selectIcon.getContext(), com.talraren.p406.R.drawable.ic_baseline_done_white_24px);
            }
            if((dirtyFlags & 0x6L) != 0) {
                // read viewModel.getHideSelection() ? View.GONE : View.VISIBLE
                viewModelHideSelectionViewBooleanFalse = viewModelHideSelection ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // This covers the view-model case only; click listeners are handled separately under the
        // 0x4 check below.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activatorDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activatorName, viewModelName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelected, viewModelSelectedViewContainerSelectedAndroidDrawableCircleContainerSelectedViewContainerSelectedAndroidDrawableCircleContainerSelector);
            // GONE when hideSelection is true, which removes the selection container from the
            // layout entirely rather than just hiding it.
            this.containerSelected.setVisibility(viewModelHideSelectionViewBooleanFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectIcon, viewModelSelectedViewSelectIconAndroidDrawableIcBaselineDone24pxViewSelectIconAndroidDrawableIcBaselineDoneWhite24px);
            // View.setAlpha exists only from API level 11, so on older build targets the dimming
            // is skipped.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {{
                    // Unselected rows show the edit icon and the slot-1 container at 0.4 opacity;
                    // selected rows show them fully opaque.
                    this.editIcon.setAlpha(viewModelSelectedViewModelSelected04F10F);
                    this.mboundView1.setAlpha(viewModelSelectedViewModelSelected04F10F);
                }
            }
        }
        // Runs only on a full refresh, because the two listener objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerEdit.setOnClickListener(mCallback49);
            this.containerSelected.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean enablingActivatorListenerJavaLangObjectNull = false;
        com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener enablingActivatorListener = mEnablingActivatorListener;
        com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel viewModel = mViewModel;



        // sourceId 1 comes from containerSelected and 2 from containerEdit; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // enablingActivatorListener != null
                enablingActivatorListenerJavaLangObjectNull = (enablingActivatorListener) != (null);
                // A tap with no listener set is ignored; the view model is passed exactly as
                // stored, which may be null.
                if (enablingActivatorListenerJavaLangObjectNull) {


                    enablingActivatorListener.onClickSelectActivator(viewModel);
                }
                break;
            }
            case 2: {
                // enablingActivatorListener != null
                enablingActivatorListenerJavaLangObjectNull = (enablingActivatorListener) != (null);
                // Same null check as the select case, then the edit action gets the current view
                // model.
                if (enablingActivatorListenerJavaLangObjectNull) {


                    enablingActivatorListener.onClickEditActivator(viewModel);
                }
                break;
            }
        }
    }
}
