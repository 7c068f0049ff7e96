/*
 * Wires the devices detail screen to its DevicesDetailViewModel and passes the same view model
 * down to five included sub-layouts: toolbar, progress, delete dialog, update panel and accessory
 * panel. It observes the view model's message and visBlur LiveData plus the nested bindings,
 * recording each change as a bit in mDirtyFlags. executeBindings then reads background drawables,
 * message text and blur visibility, updates only the affected views, and runs each nested
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner forward to all
 * five nested bindings, so they refresh, report and observe LiveData together with the parent.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;

public class DevicesDetailFragmentBindingImpl extends DevicesDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All includes sit inside slot 1, the ConstraintLayout, and take slots 5 to 9 in the order
        // listed; the constructor casts those slots to the matching nested binding types.
        sIncludes.setIncludes(1
            , new String[] {"step_toolbar", "step_progress_layout", "devices_detail_delete_view", "devices_detail_update_view", "devices_detail_update_accessory_view"}
            , new int[] {5, 6, 7, 8, 9}
            , new int[] {R.layout.step_toolbar, R.layout.step_progress_layout, R.layout.devices_detail_delete_view, R.layout.devices_detail_update_view, R.layout.devices_detail_update_accessory_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 hold views that have ids only; with 12 slots in total, the array size
        // matches the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.device_detail_recycler, 10);
        sViewsWithIds.put(R.id.blur, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public DevicesDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DevicesDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local fields match the seven cases in onFieldChange: five nested bindings and
        // two LiveData objects.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[11]
            , (com.talraren.p406.databinding.DevicesDetailDeleteViewBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[6]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[5]
            , (com.talraren.p406.databinding.DevicesDetailUpdateAccessoryViewBinding) bindings[9]
            , (com.talraren.p406.databinding.DevicesDetailUpdateViewBinding) bindings[8]
            );
        this.animationView.setTag(null);
        // setContainedBinding makes this binding the container of the included one, so any rebind
        // it requests is scheduled through this binding and runs from executeBindingsOn.
        setContainedBinding(this.deleteView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.updateAccessoryView);
        setContainedBinding(this.updateView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone triggers every view update below, because each mask tested in
                // executeBindings (0x1c8, 0x180, 0x188, 0x1c0) includes it.
                mDirtyFlags = 0x100L;
        }
        // Each nested binding is also reset, so a full refresh reaches their views as well as this
        // screen's.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        deleteView.invalidateAll();
        updateView.invalidateAll();
        updateAccessoryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (deleteView.hasPendingBindings()) {
            return true;
        }
        if (updateView.hasPendingBindings()) {
            return true;
        }
        if (updateAccessoryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and any other id returns false; a value of another type for id 9
        // fails the cast.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.DevicesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask, so a new view model makes executeBindings re-read
            // all its properties and pass it down to the five nested bindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to each nested binding so that their LiveData observers follow the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        deleteView.setLifecycleOwner(lifecycleOwner);
        updateView.setLifecycleOwner(lifecycleOwner);
        updateAccessoryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateView((com.talraren.p406.databinding.DevicesDetailUpdateViewBinding) object, fieldId);
            case 1 :
                return onChangeUpdateAccessoryView((com.talraren.p406.databinding.DevicesDetailUpdateAccessoryViewBinding) object, fieldId);
            case 2 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 3 :
                // Case 3 is the message LiveData and case 6 is the visBlur LiveData, registered
                // under those ids in executeBindings; each sets its own bit, 0x8 or 0x40.
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 5 :
                return onChangeDeleteView((com.talraren.p406.databinding.DevicesDetailDeleteViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelVisBlur((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateView(com.talraren.p406.databinding.DevicesDetailUpdateViewBinding UpdateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateAccessoryView(com.talraren.p406.databinding.DevicesDetailUpdateAccessoryViewBinding UpdateAccessoryView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteView(com.talraren.p406.databinding.DevicesDetailDeleteViewBinding DeleteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisBlur(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisBlur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change flagged during this pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelHintColor = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMessage = null;
        android.text.SpannableString viewModelMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisBlur = null;
        java.lang.Boolean viewModelVisBlurGetValue = null;
        boolean viewModelVisBlurSafeUnbox = false;
        int viewModelVisBlurViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelBgrLevelColor = null;
        com.talraren.p406.wizard.devices.DevicesDetailViewModel viewModel = mViewModel;

        // 0x1c8 is the union of the three read masks below, so nothing is read unless a message,
        // visBlur, view-model or full-rebind bit is set.
        if ((dirtyFlags & 0x1c8L) != 0) {

            // The two drawables come from plain getters rather than LiveData, so they are re-read
            // only for a new view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                    // read viewModel.bgrLevelColor
                    viewModelBgrLevelColor = viewModel.getBgrLevelColor();
                }
            }
            if((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                // Registering null when there is no view model drops the observer on any previous
                // message LiveData.
                updateLiveDataRegistration(3, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if((dirtyFlags & 0x1c0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.visBlur
                        viewModelVisBlur = viewModel.visBlur;
                    }
                updateLiveDataRegistration(6, viewModelVisBlur);


                if (viewModelVisBlur != null) {
                    // read viewModel.visBlur.getValue()
                    viewModelVisBlurGetValue = viewModelVisBlur.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visBlur.getValue())
                viewModelVisBlurSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisBlurGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelVisBlurSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // For example, visBlur holding true gives VISIBLE for the blur container, while
                // false, null or a missing view model all unbox to false and give GONE.
                viewModelVisBlurViewVISIBLEViewGONE = ((viewModelVisBlurSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The adapter receives the boxed value rather than the unboxed one, so it sees null
            // when visBlur has no value or there is no view model.
            com.talraren.p406.utils.DataBindingAdapters.playAnimationLottie(this.animationView, viewModelVisBlurGetValue);
            this.mboundView3.setVisibility(viewModelVisBlurViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Nested bindings receive the view model only on a new view model or a full rebind; a
            // null view model is passed on as null.
            this.deleteView.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelBgrLevelColor);
            // With no view model both drawables are null, so setBackground removes the backgrounds
            // of the container and the message.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
            this.updateAccessoryView.setViewModel(viewModel);
            this.updateView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null value, from a missing view model, LiveData or value, is passed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        // Nested bindings run after this screen's views are set, so they see the view model just
        // passed down; each does work only if it has pending bindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
        executeBindingsOn(deleteView);
        executeBindingsOn(updateView);
        executeBindingsOn(updateAccessoryView);
    }
    // dirty flag: 0x1-0x40 observed fields in onFieldChange order, 0x80 viewModel, 0x100 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
