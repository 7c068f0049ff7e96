/*
 * Binds a DevicesAppearanceViewModel to the devices-appearance dialog layout, pushing the view
 * model's LiveData values into visibility, text, drawables, seek bar maxima and selection state,
 * and hosting an included toolbar binding. Observers registered with updateLiveDataRegistration
 * report changes to onFieldChange, which sets one bit per observed slot in mDirtyFlags.
 * setViewModel and invalidateAll set their own bits, and requestRebind leads to executeBindings.
 * That method snapshots and clears the bits, reads only the values whose bits are set, and writes
 * them to the views. Every access to mDirtyFlags synchronizes on this, and invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the toolbar binding.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel;

public class DevicesAppearanceDialogFragmentBindingImpl extends DevicesAppearanceDialogFragmentBinding {

    /**
     * Describes the included layouts of the 21 view slots; only the root (slot 0) has an include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by id, with no binding expression of their own, so executeBindings never
     * writes them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 21 here must equal the count passed to mapBindings in the public constructor, and
        // every bindings index the constructor reads (0 to 20) must be below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The step_toolbar include inside the root view lands in bindings[16], which the private
        // constructor casts to StepToolbarBinding.
        sIncludes.setIncludes(0
                , new String[]{"step_toolbar"}
                , new int[]{16}
                , new int[]{R.layout.step_toolbar});
        // Id-only views take slots 17 to 20, after the 17 slots (0 to 16) that carry expressions
        // or the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 17);
        sViewsWithIds.put(R.id.tv_enable_seasonal_color, 18);
        sViewsWithIds.put(R.id.tv_personalize_color, 19);
        sViewsWithIds.put(R.id.rv_color, 20);
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x80 and 0x100 mark the LiveData slots of the same
     * order, 0x40 marks the toolbar, 0x200 a new view model and 0x400 a full invalidation. The
     * starting -1L is replaced by invalidateAll before the constructor returns. Higher bits are
     * only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 21-element array using the include and id tables
     * above, then hands it to the private constructor.
     */
    public DevicesAppearanceDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed to the base class is the number of observable slots (0 to 8), matching the
     * cases in onFieldChange; each cast depends on the slot index mapBindings assigned to that
     * view.
     */
    private DevicesAppearanceDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
                , (com.talraren.p406.databinding.StepToolbarBinding) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags the layout used to locate bound views once they have been found, so
        // those views carry no leftover tags.
        this.animationView.setTag(null);
        this.imvEnableSeasonalColor.setTag(null);
        this.imvPersonalizeColor.setTag(null);
        this.llColor.setTag(null);
        this.llEnableColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.paramsContainer.setTag(null);
        this.rlEnableSeasonalColor.setTag(null);
        this.rlPersonalizeColor.setTag(null);
        this.sbActive.setTag(null);
        this.sbStandby.setTag(null);
        this.sbStandbyClimaZone.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.tvActive.setTag(null);
        this.tvStandby.setTag(null);
        this.tvStandbyClimaZone.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x400 is part of every mask that guards a
            // computation in executeBindings, so this one bit forces every group to run and covers
            // any bits it overwrites.
            mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the contained toolbar has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is the view model; any other id returns false so the caller can tell this
        // layout does not declare it. A non-matching object type makes the cast throw.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel ViewModel) {
        // The field is written outside the lock, and executeBindings reads it once into a local.
        // The old LiveData observers are replaced only during that next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is also part of every guarded mask, so a new view model recomputes every
            // group, including the unobserved maxSteps and hintColor.
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 9 as setVariable, so listeners on this binding hear about the view
        // model change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData through the lifecycle owner, so the toolbar gets the same
        // owner to keep its LiveData bindings updating in step with this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the first argument of an updateLiveDataRegistration call in
        // executeBindings. Slots 3 and 7 both observe isBtnPersonalizeColorSelected(): slot 3
        // feeds the selection state of rlPersonalizeColor and slot 7 its drawable. Unknown slots
        // return false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsBtnSeasonalColorSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsClimaZone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsBtnPersonalizeColorSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelHideLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelIsCardHolder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 7:
                return onChangeViewModelIsBtnPersonalizeColorSelected1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelIsCardReader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // fieldId 0 means the observed object as a whole changed, such as a new LiveData value.
        // Returning true tells the base class a rebind is needed, while any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBtnSeasonalColorSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnSeasonalColorSelected, int fieldId) {
        // Same pattern as the message handler, for bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsClimaZone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClimaZone, int fieldId) {
        // Bit 0x4 re-runs the climate-zone group and every group whose mask contains 0x4 (0x724,
        // 0x624, 0x704).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBtnPersonalizeColorSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnPersonalizeColorSelected, int fieldId) {
        // Bit 0x8 only refreshes the selection state of rlPersonalizeColor; the drawable depends
        // on slot 7.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHideLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideLoading, int fieldId) {
        // Bit 0x10 refreshes the visibility of the animation view and the parameters container.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCardHolder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardHolder, int fieldId) {
        // Bit 0x20 touches the 0x724, 0x624 and 0x720 masks, so a change in card-holder state
        // recomputes both is436 and the active-row visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        // Sets the toolbar bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBtnPersonalizeColorSelected1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBtnPersonalizeColorSelected, int fieldId) {
        // Second handler for the same personalize-color LiveData, bit 0x80, which drives only the
        // image drawable.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCardReader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCardReader, int fieldId) {
        // Bit 0x100 belongs to the 0x724, 0x704 and 0x720 masks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model even if setViewModel runs
        // concurrently.
        DevicesAppearanceViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) stand when their group is skipped. The write stage uses
        // the same masks, so a skipped value is not pushed to its view.
        String viewModelMessageGetValue = null;
        Boolean viewModelIsBtnSeasonalColorSelectedGetValue = null;
        Drawable imvEnableSeasonalColorDrawable = null;
        MutableLiveData<Boolean> viewModelIsClimaZone = null;
        Boolean viewModelIsClimaZoneGetValue = null;
        boolean safeUnboxViewModelIsClimaZone = false;
        int climaZoneVisibility = 0;
        int viewModelGetMaxSteps = 0;
        Drawable viewModelGetHintColor = null;
        Boolean viewModelIsBtnPersonalizeColorSelectedGetValue = null;
        int paramsContainerVisibility = 0;
        int animationViewVisibility = 0;
        boolean safeUnboxViewModelIsCardHolder = false;
        boolean safeUnboxViewModelIsCardReader = false;
        boolean viewModelIs436 = false;
        String tvActiveText = null;
        String tvStandbyText = null;
        int llColorVisibility = 0;
        Drawable imvPersonalizeColorDrawable = null;

        // 0x7bf covers every view model related bit, leaving out only the toolbar bit 0x40.
        if ((dirtyFlags & 0x7bfL) != 0) {

            // 0x601 is the message slot, a new view model or a full invalidation. For example, a
            // message change sets only 0x1, so just this group and the setText call at the end
            // run.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Moves slot 0's observer onto the current LiveData, or removes it when null, so
                // later changes reach onChangeViewModelMessage.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnSeasonalColorSelected = null;
                if (viewModel != null) {
                    // read viewModel.isBtnSeasonalColorSelected
                    viewModelIsBtnSeasonalColorSelected = viewModel.isBtnSeasonalColorSelected();
                }
                updateLiveDataRegistration(1, viewModelIsBtnSeasonalColorSelected);

                if (viewModelIsBtnSeasonalColorSelected != null) {
                    // read viewModel.isBtnSeasonalColorSelected.getValue()
                    viewModelIsBtnSeasonalColorSelectedGetValue = viewModelIsBtnSeasonalColorSelected.getValue();
                }

                // safeUnbox turns a null value into false, so a LiveData with no value shows the
                // unselected drawable.
                boolean seasonalColorSelected = ViewDataBinding.safeUnbox(viewModelIsBtnSeasonalColorSelectedGetValue);
                if ((dirtyFlags & 0x602L) != 0) {
                    if (seasonalColorSelected) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // Resolves the drawable with the image view's own context so its theme applies.
                imvEnableSeasonalColorDrawable = AppCompatResources.getDrawable(imvEnableSeasonalColor.getContext(),
                        seasonalColorSelected ? R.drawable.ic_crono_seasonal_color_selected
                                : R.drawable.ic_crono_seasonal_color_unselected);
            }
            // viewModelIsClimaZone is declared outside this block because the later climate-zone
            // re-read falls back to it.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClimaZone
                    viewModelIsClimaZone = viewModel.isClimaZone();
                }
                updateLiveDataRegistration(2, viewModelIsClimaZone);

                if (viewModelIsClimaZone != null) {
                    // read viewModel.isClimaZone.getValue()
                    viewModelIsClimaZoneGetValue = viewModelIsClimaZone.getValue();
                }

                safeUnboxViewModelIsClimaZone = ViewDataBinding.safeUnbox(viewModelIsClimaZoneGetValue);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (safeUnboxViewModelIsClimaZone) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // Climate-zone mode shows llEnableColor and the climate-zone standby row;
                // otherwise they are GONE.
                climaZoneVisibility = safeUnboxViewModelIsClimaZone ? View.VISIBLE : View.GONE;
            }
            // maxSteps and hintColor are plain getters with no observer, so only a new view model
            // or a full invalidation (0x600) refreshes them.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxSteps
                    viewModelGetMaxSteps = viewModel.getMaxSteps();
                    // read viewModel.hintColor
                    viewModelGetHintColor = viewModel.getHintColor();
                }
            }
            // Slot 3 keeps the raw Boolean, possibly null, for the selection adapter.
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnPersonalizeColorSelected = null;
                if (viewModel != null) {
                    // read viewModel.isBtnPersonalizeColorSelected
                    viewModelIsBtnPersonalizeColorSelected = viewModel.isBtnPersonalizeColorSelected();
                }
                updateLiveDataRegistration(3, viewModelIsBtnPersonalizeColorSelected);

                if (viewModelIsBtnPersonalizeColorSelected != null) {
                    // read viewModel.isBtnPersonalizeColorSelected.getValue()
                    viewModelIsBtnPersonalizeColorSelectedGetValue = viewModelIsBtnPersonalizeColorSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> viewModelHideLoading = null;
                if (viewModel != null) {
                    // read viewModel.hideLoading
                    viewModelHideLoading = viewModel.getHideLoading();
                }
                updateLiveDataRegistration(4, viewModelHideLoading);

                // Missing LiveData or value counts as false. In that case the loading animation is
                // shown and the parameters container is hidden.
                boolean hideLoading = ViewDataBinding.safeUnbox(viewModelHideLoading != null ? viewModelHideLoading.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (hideLoading) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                }

                // The two visibilities are always opposite: hideLoading true gives the container
                // VISIBLE and the animation GONE.
                paramsContainerVisibility = hideLoading ? View.VISIBLE : View.GONE;
                animationViewVisibility = hideLoading ? View.GONE : View.VISIBLE;
            }
            // Both LiveData are fetched together because is436 needs both values. The group also
            // runs on a climate-zone change (0x4), since the row visibilities below combine these
            // flags with climate-zone state.
            if ((dirtyFlags & 0x724L) != 0) {
                MutableLiveData<Boolean> viewModelIsCardHolder = null;
                MutableLiveData<Boolean> viewModelIsCardReader = null;
                if (viewModel != null) {
                    // read viewModel.isCardHolder
                    viewModelIsCardHolder = viewModel.isCardHolder();
                    // read viewModel.isCardReader
                    viewModelIsCardReader = viewModel.isCardReader();
                }
                updateLiveDataRegistration(5, viewModelIsCardHolder);
                updateLiveDataRegistration(8, viewModelIsCardReader);

                Boolean viewModelIsCardHolderGetValue = viewModelIsCardHolder != null ? viewModelIsCardHolder.getValue() : null;
                Boolean viewModelIsCardReaderGetValue = viewModelIsCardReader != null ? viewModelIsCardReader.getValue() : null;

                safeUnboxViewModelIsCardHolder = ViewDataBinding.safeUnbox(viewModelIsCardHolderGetValue);
                safeUnboxViewModelIsCardReader = ViewDataBinding.safeUnbox(viewModelIsCardReaderGetValue);
                if ((dirtyFlags & 0x624L) != 0) {
                    if (safeUnboxViewModelIsCardHolder) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x704L) != 0) {
                    if (safeUnboxViewModelIsCardReader) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // 0x720 leaves out the climate-zone bit, so a climate-zone change alone does not
                // recompute is436, the labels or the seek bar maxima.
                if ((dirtyFlags & 0x720L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.is436(isCardHolder, isCardReader)
                        viewModelIs436 = viewModel.is436(safeUnboxViewModelIsCardHolder, safeUnboxViewModelIsCardReader);
                    }

                    if ((dirtyFlags & 0x720L) != 0) {
                        if (viewModelIs436) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x720L) != 0) {
                        if (!viewModelIs436) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000L;
                        }
                    }

                    // When is436 is true, both labels use the same configuration string and
                    // llColor is hidden. Otherwise, active and standby get their own strings and
                    // llColor is visible.
                    if (!viewModelIs436) {
                        tvActiveText = tvActive.getResources().getString(R.string.devices_appearance_bright_active);
                    } else {
                        tvActiveText = tvActive.getResources().getString(R.string.nfc_card_brightness_property_subtitle_configuration);
                    }
                    tvStandbyText = !viewModelIs436 ? tvStandby.getResources().getString(R.string.devices_appearance_bright_standby)
                            : tvStandby.getResources().getString(R.string.nfc_card_brightness_property_subtitle_configuration);
                    llColorVisibility = !viewModelIs436 ? View.VISIBLE : View.GONE;
                }
            }
            // Slot 7 observes the same LiveData as slot 3 but only picks the drawable, with null
            // treated as unselected.
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<Boolean> viewModelIsBtnPersonalizeColorSelected1 = null;
                if (viewModel != null) {
                    // read viewModel.isBtnPersonalizeColorSelected
                    viewModelIsBtnPersonalizeColorSelected1 = viewModel.isBtnPersonalizeColorSelected();
                }
                updateLiveDataRegistration(7, viewModelIsBtnPersonalizeColorSelected1);

                boolean personalizeColorSelected = ViewDataBinding.safeUnbox(viewModelIsBtnPersonalizeColorSelected1 != null
                        ? viewModelIsBtnPersonalizeColorSelected1.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (personalizeColorSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                imvPersonalizeColorDrawable = AppCompatResources.getDrawable(imvPersonalizeColor.getContext(),
                        personalizeColorSelected ? R.drawable.ic_crono_personalize_color_selected
                                : R.drawable.ic_crono_personalize_color_unselected);
            }
        }
        // the climate zone value is also needed when the card reader or card holder flag is unset
        if ((dirtyFlags & 0x20800000L) != 0) {
            // The guard tests bits set earlier in this pass: 0x20000000 when card holder is false
            // and 0x800000 when card reader is false. If viewModel is null, the fallback LiveData
            // is also null, so the value comes from the earlier read and unboxes to false.
            MutableLiveData<Boolean> viewModelIsClimaZone1 = viewModel != null ? viewModel.isClimaZone() : viewModelIsClimaZone;
            updateLiveDataRegistration(2, viewModelIsClimaZone1);

            safeUnboxViewModelIsClimaZone = ViewDataBinding.safeUnbox(viewModelIsClimaZone1 != null
                    ? viewModelIsClimaZone1.getValue() : viewModelIsClimaZoneGetValue);
            if ((dirtyFlags & 0x604L) != 0) {
                if (safeUnboxViewModelIsClimaZone) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x80000000 is set only when is436 came out false; then maxSteps is re-read from the view
        // model. Otherwise the value from the 0x600 group is kept, or 0 if that group did not run.
        int cardMaxSteps = (dirtyFlags & 0x80000000L) != 0 && viewModel != null ? viewModel.getMaxSteps() : viewModelGetMaxSteps;

        int tvStandbyVisibility = 0;
        int sbStandbyVisibility = 0;
        if ((dirtyFlags & 0x704L) != 0) {
            // Card-reader or climate-zone mode hides the standby row. Example: cardReader true and
            // climaZone false gives tvStandby GONE and sbStandby INVISIBLE, so the seek bar still
            // keeps its space.
            boolean standbyHidden = safeUnboxViewModelIsCardReader || safeUnboxViewModelIsClimaZone;
            if ((dirtyFlags & 0x704L) != 0) {
                if (standbyHidden) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            tvStandbyVisibility = standbyHidden ? View.GONE : View.VISIBLE;
            sbStandbyVisibility = standbyHidden ? View.INVISIBLE : View.VISIBLE;
        }

        int activeVisibility = 0;
        if ((dirtyFlags & 0x624L) != 0) {
            // Card-holder or climate-zone mode hides the whole active row (label and seek bar both
            // GONE).
            boolean activeHidden = safeUnboxViewModelIsCardHolder || safeUnboxViewModelIsClimaZone;
            if ((dirtyFlags & 0x624L) != 0) {
                if (activeHidden) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            activeVisibility = activeHidden ? View.GONE : View.VISIBLE;
        }

        int seekBarMax = 0;
        if ((dirtyFlags & 0x720L) != 0) {
            // Example with maxSteps 10: is436 false gives sbActive and sbStandby a max of 10,
            // while is436 true caps them at 2. sbStandbyClimaZone always receives cardMaxSteps, in
            // the 0x600 block.
            seekBarMax = viewModelIs436 ? 2 : cardMaxSteps;
        }

        if ((dirtyFlags & 0x610L) != 0) {
            // Each view is written under the same mask that computed its value, so a skipped group
            // leaves its views untouched.
            this.animationView.setVisibility(animationViewVisibility);
            this.paramsContainer.setVisibility(paramsContainerVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imvEnableSeasonalColor, imvEnableSeasonalColorDrawable);
            // The selection adapter receives the raw Boolean, while the drawable above was chosen
            // from the unboxed value.
            DataBindingAdapters.funcSelected(this.rlEnableSeasonalColor, viewModelIsBtnSeasonalColorSelectedGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imvPersonalizeColor, imvPersonalizeColorDrawable);
        }
        if ((dirtyFlags & 0x720L) != 0) {
            this.llColor.setVisibility(llColorVisibility);
            this.sbActive.setMax(seekBarMax);
            this.sbStandby.setMax(seekBarMax);
            TextViewBindingAdapter.setText(this.tvActive, tvActiveText);
            TextViewBindingAdapter.setText(this.tvStandby, tvStandbyText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // All three climate-zone views share one visibility value.
            this.llEnableColor.setVisibility(climaZoneVisibility);
            this.sbStandbyClimaZone.setVisibility(climaZoneVisibility);
            this.tvStandbyClimaZone.setVisibility(climaZoneVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // hintColor is a Drawable and is applied as the message view's background.
            ViewBindingAdapter.setBackground(this.message, viewModelGetHintColor);
            this.sbStandbyClimaZone.setMax(cardMaxSteps);
            // Hands the current view model to the toolbar; its own bindings pick it up when
            // executeBindingsOn runs below.
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            DataBindingAdapters.funcSelected(this.rlPersonalizeColor, viewModelIsBtnPersonalizeColorSelectedGetValue);
        }
        if ((dirtyFlags & 0x624L) != 0) {
            this.sbActive.setVisibility(activeVisibility);
            this.tvActive.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x704L) != 0) {
            this.sbStandby.setVisibility(sbStandbyVisibility);
            this.tvStandby.setVisibility(tvStandbyVisibility);
        }
        // Runs the toolbar's pending bindings last, so it already sees the view model set in this
        // pass.
        executeBindingsOn(toolbar);
    }
}
