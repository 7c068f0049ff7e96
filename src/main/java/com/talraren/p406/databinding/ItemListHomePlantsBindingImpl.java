/*
 * Drives one plant button in the home list from its item model and forwards taps back to that
 * model. Model and LiveData changes only mark dirty bits under the lock. executeBindings later
 * reads the model, re-registers the single LiveData observer and restyles the button. A tap goes
 * through mCallback29 into _internalCallbackOnClick, which uses whichever model is current at tap
 * time.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.home.adapters.HomePlantListItemViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

/**
 * Binds a HomePlantListItemViewModel to one TalrarenButton. The name becomes its text, isCurrentPlant
 * picks its background and text colour, and a click calls selectPlant. The bits are 0x1
 * isCurrentPlant, 0x2 the model, and 0x4 a full invalidate.
 */
public class ItemListHomePlantsBindingImpl extends ItemListHomePlantsBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id. Both slots, 0 and 1, come from the tags that mapBindings
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    private final TalrarenButton mboundView1;
    /**
     * Created once in the constructor. It is attached to the button only on a full invalidate, so
     * it stays in place across model swaps.
     */
    private final View.OnClickListener mCallback29;

    public ItemListHomePlantsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListHomePlantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0, which follows the isCurrentPlant LiveData.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TalrarenButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 lies inside all three masks executeBindings tests, so the next pass sets text,
            // styling and the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is taken. Other ids return false and leave the binding unchanged.
        if (9 == variableId) {
            setViewModel((HomePlantListItemViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomePlantListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside masks 0x7 and 0x6 but not 0x4. A new model therefore restyles and
            // retitles the button without re-attaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCurrentPlant((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrentPlant(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCurrentPlant, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets bit 0x1. That bit sits only in mask
        // 0x7, so the name is not re-read; only the background and text colour are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelIsCurrentPlantGetBoolean = false;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableSta = null;
        com.talraren.p406.home.adapters.HomePlantListItemViewModel viewModel = mViewModel;
        int mboundView1AndroidColorColorPrimary = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCurrentPlant = null;

        // For example, after setViewModel with a current plant, dirtyFlags is 0x2. 0x2 & 0x7
        // passes, the value true picks btn_pressed and black, and 0x2 & 0x6 also re-reads the
        // name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCurrentPlant
                    viewModelIsCurrentPlant = viewModel.isCurrentPlant;
                }
                // Points slot 0 at this model's LiveData, or at null when there is no model.
                updateLiveDataRegistration(0, viewModelIsCurrentPlant);


                // A null model or a null LiveData value unboxes to false. The button then gets
                // btn_selector and textColorPrimary.
                if (viewModelIsCurrentPlant != null) {
                    // read viewModel.isCurrentPlant.getValue()
                    viewModelIsCurrentPlantGetBoolean = ViewDataBinding.safeUnbox(viewModelIsCurrentPlant.getValue());
                }
            // These drawable and colour branch bits are set in the local copy only and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsCurrentPlantGetBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModelIsCurrentPlantGetBoolean ? @drawable/btn_pressed : @drawable/btn_selector
                mboundView1AndroidDrawableSta = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModelIsCurrentPlantGetBoolean ? R.drawable.btn_pressed : R.drawable.btn_selector);


                // read viewModelIsCurrentPlantGetBoolean ? @color/black : @color/textColorPrimary
                mboundView1AndroidColorColorPrimary = getColorFromResource(mboundView1, viewModelIsCurrentPlantGetBoolean ? R.color.black : R.color.textColorPrimary);
            // The name has no observer, so it is re-read only when the model is set or everything
            // is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and text colour are always written together, both taken from the same
            // isCurrentPlant value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableSta);
            this.mboundView1.setTextColor(mboundView1AndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback29);
        }
    }
    /**
     * Runs when the button is tapped. The model is copied into a local first, so a setViewModel
     * from another thread cannot turn it null between the check and the call. With no model, the
     * tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talraren.p406.home.adapters.HomePlantListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectPlant();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isCurrentPlant
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
