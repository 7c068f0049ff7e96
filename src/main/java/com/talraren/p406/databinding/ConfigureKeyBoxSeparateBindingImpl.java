/*
 * Binds a single-key configuration layout to a ConfigureSingleKeyViewModel. Three Boolean LiveData
 * values (energy-load-controlled, dimmer, tapparella parent) decide whether the proceed button or
 * the key row is shown, and which icon and caption appear. Setters and LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the
 * current values, adds derived bits for each branch it takes and writes the views in one step. A
 * click on the proceed button goes through mCallback15 to _internalCallbackOnClick, which calls
 * onConfirmPressed on the view model.
 */
package com.talraren.p406.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel;

public class ConfigureKeyBoxSeparateBindingImpl extends ConfigureKeyBoxSeparateBinding implements com.talraren.p406.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to their slots in the bindings array; slots
     * 0 to 4 are found through layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the icon chosen in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Shows the caption chosen in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 5, 6 and 7 come after the tagged views 0 to 4, so the array of 8 built in the
        // constructor holds all of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.btn_single, 6);
        sViewsWithIds.put(R.id.btn_double, 7);
    }

    /**
     * mapBindings walks root and fills an 8-slot array, which the private constructor then splits
     * into fields.
     */
    public ConfigureKeyBoxSeparateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfigureKeyBoxSeparateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange; the parent keeps slots 4 to 7 as its own view fields.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[7]
                , (com.talraren.p406.utils.customviews.TalrarenButton) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears the tags the layout used to mark bound views, now that mapBindings has located
        // them.
        this.btnProceed.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.talraren.p406.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, because nothing has been read from the view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate bit and replaces the initial -1 rather than adding to
            // it; it is also the only bit that attaches the click listener in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the same id that setViewModel notifies; any other id is reported as not handled by
        // returning false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel ViewModel) {
        // The field is set before the dirty bit so the rebind sees the new view model. Bit 0x8
        // alone is enough, because executeBindings re-reads every value whenever any of the low
        // five bits is set.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // energy-load-controlled, 1 is dimmer and 2 is tapparella parent. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEnergyLoadControlled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsDimmer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelHasTapparellaParent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEnergyLoadControlled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnergyLoadControlled, int fieldId) {
        // LiveData changes arrive with BR._all, so they mark bit 0x1; any other field id is
        // ignored.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDimmer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDimmer, int fieldId) {
        // Same pattern as above, marking bit 0x2 for the dimmer slot.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasTapparellaParent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasTapparellaParent, int fieldId) {
        // Same pattern, marking bit 0x4 for the tapparella slot.
        if (fieldId == com.talraren.p406.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses one view model even if setViewModel
        // runs at the same time.
        ConfigureSingleKeyViewModel viewModel = mViewModel;
        boolean energyLoadControlled = false;
        // 0x1f is any of the five input bits; every step below is gated on it or on derived bits
        // added to the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {
            MutableLiveData<Boolean> viewModelIsEnergyLoadControlled = null;
            if (viewModel != null) {
                // read viewModel.isEnergyLoadControlled
                viewModelIsEnergyLoadControlled = viewModel.isEnergyLoadControlled();
            }
            // Re-registering slot 0 on each pass moves the observer to the current LiveData, or
            // drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelIsEnergyLoadControlled);
            // safeUnbox turns a null value into false.
            energyLoadControlled = ViewDataBinding.safeUnbox(viewModelIsEnergyLoadControlled != null ? viewModelIsEnergyLoadControlled.getValue() : null);
            if ((dirtyFlags & 0x1fL) != 0) {
                // Derived bits: 0x100000, 0x400000 and 0x1000000 mark the energy branch, and
                // 0x80000, 0x200000 and 0x800000 mark the other branch. Only the second set gates
                // the dimmer and tapparella reads below.
                if (energyLoadControlled) {
                    dirtyFlags |= 0x100000L | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x200000L | 0x800000L;
                }
            }
        }

        MutableLiveData<Boolean> viewModelIsDimmer = null;
        Boolean isDimmerValue = null;
        boolean isDimmer = false;
        MutableLiveData<Boolean> viewModelHasTapparellaParent = null;
        Boolean hasTapparellaParentValue = null;
        boolean hasTapparellaParent = false;
        // 0xa80000 is the union of the three non-energy bits, so the dimmer and tapparella
        // LiveData are read here only when energy control is off.
        if ((dirtyFlags & 0xa80000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDimmer
                    viewModelIsDimmer = viewModel.isDimmer();
                }
                updateLiveDataRegistration(1, viewModelIsDimmer);
                if (viewModelIsDimmer != null) {
                    isDimmerValue = viewModelIsDimmer.getValue();
                }
                isDimmer = ViewDataBinding.safeUnbox(isDimmerValue);
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (isDimmer) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (isDimmer) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // 0xa00000 covers 0x200000 and 0x800000, the two non-energy bits that gate the
            // tapparella read.
            if ((dirtyFlags & 0xa00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasTapparellaParent
                    viewModelHasTapparellaParent = viewModel.hasTapparellaParent;
                }
                updateLiveDataRegistration(2, viewModelHasTapparellaParent);
                if (viewModelHasTapparellaParent != null) {
                    hasTapparellaParentValue = viewModelHasTapparellaParent.getValue();
                }
                hasTapparellaParent = ViewDataBinding.safeUnbox(hasTapparellaParentValue);
                if ((dirtyFlags & 0x80L) != 0) {
                    if (hasTapparellaParent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (hasTapparellaParent) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // With no tapparella parent, 0x800000 leads to 0x8000 (dimmer-or-plain icon) and
                // 0x200000 leads to 0x20000 (dimmer-or-plain caption); with a parent they lead to
                // 0x10000 and 0x40000.
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (hasTapparellaParent) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (hasTapparellaParent) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        boolean energyLoadControlledOrDimmer = false;
        if ((dirtyFlags & 0x1fL) != 0) {
            // When energy control is on, isDimmer was never read and stays false, but the OR is
            // already true.
            energyLoadControlledOrDimmer = energyLoadControlled || isDimmer;
            if ((dirtyFlags & 0x1fL) != 0) {
                // True adds 0x100 and 0x4000; false adds 0x80 and 0x2000, which make the
                // tapparella-based visibilities below apply.
                if (energyLoadControlledOrDimmer) {
                    dirtyFlags |= 0x100L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
            }
        }

        int tapparellaProceedVisibility = 0;
        int tapparellaKeysVisibility = 0;
        // Entered only when neither energy control nor dimmer is on. The tapparella value is read
        // again, falling back to the earlier value if the LiveData is null.
        if ((dirtyFlags & 0x2080L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasTapparellaParent
                viewModelHasTapparellaParent = viewModel.hasTapparellaParent;
            }
            updateLiveDataRegistration(2, viewModelHasTapparellaParent);
            hasTapparellaParent = ViewDataBinding.safeUnbox(viewModelHasTapparellaParent != null ? viewModelHasTapparellaParent.getValue() : hasTapparellaParentValue);
            if ((dirtyFlags & 0x80L) != 0) {
                if (hasTapparellaParent) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (hasTapparellaParent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (hasTapparellaParent) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (hasTapparellaParent) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: with no tapparella parent, proceed is GONE and keys are VISIBLE; with a
            // parent, proceed is VISIBLE and keys are GONE.
            tapparellaProceedVisibility = (dirtyFlags & 0x80L) != 0 && !hasTapparellaParent ? View.GONE : View.VISIBLE;
            tapparellaKeysVisibility = (dirtyFlags & 0x2000L) != 0 && hasTapparellaParent ? View.GONE : View.VISIBLE;
        }

        int keysVisibility = 0;
        int proceedVisibility = 0;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Energy control or dimmer hides the key row and shows the proceed button; otherwise
            // the tapparella-based values apply. Example: dimmer true and energy false gives keys
            // GONE and proceed VISIBLE.
            keysVisibility = energyLoadControlledOrDimmer ? View.GONE : tapparellaKeysVisibility;
            proceedVisibility = energyLoadControlledOrDimmer ? View.VISIBLE : tapparellaProceedVisibility;
        }

        String text = null;
        Drawable drawable = null;
        // 0x28000 is reached only without energy control and without a tapparella parent; the
        // dimmer value then picks the dimmer or plain on/off caption and one of the two
        // double-command icons.
        if ((dirtyFlags & 0x28000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isDimmer
                viewModelIsDimmer = viewModel.isDimmer();
            }
            updateLiveDataRegistration(1, viewModelIsDimmer);
            boolean dimmer = ViewDataBinding.safeUnbox(viewModelIsDimmer != null ? viewModelIsDimmer.getValue() : isDimmerValue);
            if ((dirtyFlags & 0x20000L) != 0) {
                if (dimmer) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (dimmer) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            text = (dirtyFlags & 0x20000L) != 0
                    ? mboundView3.getResources().getString(dimmer ? R.string.single_key_onoff_command_dimmer : R.string.single_key_onoff_command)
                    : null;
            if ((dirtyFlags & 0x8000L) != 0) {
                Context context;
                int drawableId;
                if (dimmer) {
                    context = mboundView2.getContext();
                    drawableId = R.drawable.ic_comando_doppio_dimmer;
                } else {
                    context = mboundView2.getContext();
                    drawableId = R.drawable.double_command;
                }
                drawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                drawable = null;
            }
        }
        // A tapparella parent switches to the shutter help icon. With energy control on, 0x800000
        // is absent, so the icon is cleared here before the energy case sets its own.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (hasTapparellaParent) {
                drawable = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.help_shutter);
            }
        } else {
            drawable = null;
        }
        // Same rule for the caption: a tapparella parent selects the generic on/off text, and
        // without 0x200000 the text is cleared.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (hasTapparellaParent) {
                text = mboundView3.getResources().getString(R.string.single_key_onoff_command_generic);
            }
        } else {
            text = null;
        }
        // Energy control is applied last and overrides both caption and icon. Example: energy true
        // and dimmer true still shows the energy-controlled caption and ic_comando_doppio.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (energyLoadControlled) {
                text = mboundView3.getResources().getString(R.string.single_key_onoff_command_energy_controlled_load);
            }
            if (energyLoadControlled) {
                drawable = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_comando_doppio);
            }
        } else {
            drawable = null;
            text = null;
        }
        // Only a full invalidate attaches the listener, since it does not depend on any view model
        // value.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnProceed.setOnClickListener(mCallback15);
        }
        // All four view properties are written together whenever any input bit was set.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.btnProceed.setVisibility(proceedVisibility);
            this.mboundView1.setVisibility(keysVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawable);
            TextViewBindingAdapter.setText(this.mboundView3, text);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel viewModel = mViewModel;

        // The view model is read once into a local, and a click while none is set does nothing.
        // sourceId is not checked because this binding creates only mCallback15.
        if (
                (viewModel != null)) {


            viewModel.onConfirmPressed();
        }
    }

}
