/*
 * Connects the gates list layout to a GatesListViewModel through a bitmask of dirty flags. The
 * constructor maps the inflated hierarchy into a 14-slot array and passes the slots to the base
 * class; setViewModel and the LiveData change callbacks then only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, recomputes just the values
 * whose masks match, reads each LiveData together with an updateLiveDataRegistration call so later
 * changes come back through onFieldChange, and writes the results into the views. The included
 * toolbar and progressBar share the view model, lifecycle owner and invalidation, and have their
 * own pending bindings run at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public class GatesListFragmentBindingImpl extends GatesListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in total; slot 0, the root, contains the two included layouts,
        // step_toolbar landing in slot 4 and step_progress_layout in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {R.layout.step_toolbar,
                R.layout.step_progress_layout});
        // Maps the views found by resource id to slots 6 to 13; slots 0 to 3 do not appear here
        // and are the four views whose tags the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.access_label, 6);
        sViewsWithIds.put(R.id.access_message, 7);
        sViewsWithIds.put(R.id.container_image, 8);
        sViewsWithIds.put(R.id.add_acces_icon, 9);
        sViewsWithIds.put(R.id.synchronize_config_label, 10);
        sViewsWithIds.put(R.id.synch_icon, 11);
        sViewsWithIds.put(R.id.container_card_list, 12);
        sViewsWithIds.put(R.id.cards_list, 13);
    }

    public GatesListFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array using sIncludes and sViewsWithIds before the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GatesListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange; slots go
        // to fields by index, for example slot 0 to mainContainer, slot 3 to containerIconSynch,
        // slot 4 to toolbar and slot 5 to progressBar.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // Clears the placeholder tags on the four views mapped from slots 0 to 3 now that mapping
        // is finished.
        this.containerIconSynch.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        // Makes this binding the container of the included progress bar binding, so that binding's
        // rebind requests go through this one; the toolbar gets the same treatment below.
        setContainedBinding(this.progressBar);
        this.synchConfigMessage.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full pass; without it the views would show nothing from the model
        // until some property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 is the full-refresh bit and is part of every mask in
            // executeBindings except the two branch bits 0x1000 and 0x2000, so it stands in for
            // all the others.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, and requestRebind only schedules the pass
        // instead of running it here.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of mDirtyFlags is locked; the included bindings are then asked in turn,
        // and any one with pending work makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts, routed to setViewModel; any other id
        // returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.GatesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.GatesListViewModel ViewModel) {
        // The field is assigned outside the lock, and then bit 0x40 marks every value that depends
        // on the model; passing the same model again still forces all of them to be recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding about the property with id 9, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so the LiveData they observe follows the same
        // lifecycle as this binding's own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one given at registration: 0 progressBar, 1 cardsBySynchSize, 2
        // message, 3 toolbar, 4 cards, 5 mCardMessage; a true result makes the base class request
        // a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCardsBySynchSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCards((androidx.lifecycle.MutableLiveData<java.util.List<com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelMCardMessage((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets one bit, from 0x1 to 0x20 in the order of the local ids, and only for
     * fieldId 0; bits 0x1 and 0x8 are in no mask of executeBindings, and the included bindings
     * catch up through executeBindingsOn instead.
     */
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardsBySynchSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardsBySynchSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCards(androidx.lifecycle.MutableLiveData<java.util.List<com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel>> ViewModelCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCardMessage(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMCardMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock and works on the copy, so a change arriving
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; with a null model every LiveData stays null and each derived value
        // falls back to null, 0 or false.
        com.talraren.p406.wizard.devices.cards.GatesListViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelMCardMessageGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel>> viewModelCards = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCardsBySynchSize = null;
        java.lang.Integer viewModelCardsBySynchSize1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        float viewModelSynchIconEmptyFloat0Point4F10Point0F = 0f;
        java.lang.String synchConfigMessageAndroidStringNothingCardMessageSynchConfigMessageAndroidStringSyncroni = null;
        java.lang.String viewModelMessageGet = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMCardMessage = null;
        int synchConfigMessageColorAccentColorHomeItemSubtitleTextColor = 0;
        int viewModelCardsBySynchSizeUnboxGetColor1 = 0;
        boolean viewModelCardsGetSizeEqualsTrue = false;
        boolean viewModelCardsGetSizeEqualsTrue1 = false;
        java.util.List<com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel> viewModelCardsGet = null;
        java.lang.CharSequence synchConfigMessageText = null;
        android.graphics.drawable.Drawable viewModelHintColor = null;

        // 0xf6 covers a full refresh, a new view model and the LiveData bits 0x2, 0x4, 0x10 and
        // 0x20.
        if ((dirtyFlags & 0xf6L) != 0) {
            if ((dirtyFlags & 0xf2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardsBySynchSize
                    viewModelCardsBySynchSize = viewModel.getCardsBySynchSize();
                }
                // Registers local field 1 on the LiveData the model now returns, replacing any
                // earlier registration; null leaves field 1 with nothing to observe.
                updateLiveDataRegistration(1, viewModelCardsBySynchSize);


                // safeUnbox turns a null value into 0, so a missing count is treated as no
                // synchronized cards: null or 0 sets the flag, while 3 clears it.
                if (viewModelCardsBySynchSize != null) {
                    // read viewModel.cardsBySynchSize.getValue()
                    viewModelCardsBySynchSize1 = viewModelCardsBySynchSize.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardsBySynchSize.getValue())
                    viewModelCardsBySynchSizeUnboxGetColor1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardsBySynchSize1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardsBySynchSize.getValue()) == 0
                    viewModelCardsGetSizeEqualsTrue = viewModelCardsBySynchSizeUnboxGetColor1 == 0;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCardsGetSizeEqualsTrue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Picks which LiveData is read next: a zero count sets 0x2000 so the cards list is
                // read, a nonzero count sets 0x1000 so mCardMessage is read, and only the chosen
                // one is registered this pass.
                if((dirtyFlags & 0xf2L) != 0) {
                    if(viewModelCardsGetSizeEqualsTrue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: a count of 0 gives alpha 0.4 and home_item_subtitle_text_color, while a
                // count of 2 gives alpha 1.0 and colorAccent, both colors resolved through
                // synchConfigMessage.
                if((dirtyFlags & 0xc2L) != 0) {
                    // read no synchronized cards ? 0.4f : 1f
                    viewModelSynchIconEmptyFloat0Point4F10Point0F = ((viewModelCardsGetSizeEqualsTrue) ? (0.4f) : (1.0f));
                    // read no synchronized cards ? @color/home_item_subtitle_text_color : @color/colorAccent
                    synchConfigMessageColorAccentColorHomeItemSubtitleTextColor = ((viewModelCardsGetSizeEqualsTrue) ? (getColorFromResource(synchConfigMessage, R.color.home_item_subtitle_text_color)) : (getColorFromResource(synchConfigMessage, R.color.colorAccent)));
                }
            }
            // 0xc4 reacts to a full refresh, a new model or a change of the message LiveData
            // itself (bit 0x4), which is observed as local field 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(2, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGet = viewModelMessage.getValue();
                }
            }
        }
        // Reached only when the count was nonzero; the card message LiveData is observed as field
        // 5 and its current value becomes the status text.
        if ((dirtyFlags & 0x1000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mCardMessage
                    viewModelMCardMessage = viewModel.getMCardMessage();
                }
                updateLiveDataRegistration(5, viewModelMCardMessage);


                if (viewModelMCardMessage != null) {
                    // read viewModel.mCardMessage.getValue()
                    viewModelMCardMessageGet = viewModelMCardMessage.getValue();
                }
        }
        // hintColor comes from a plain getter rather than LiveData, so it is refreshed only on a
        // full refresh or when a new model is set.
        if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
                }
        }
        // Reached only when the count was zero; the cards LiveData is observed as field 4.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cards
                    viewModelCards = viewModel.getCards();
                }
                updateLiveDataRegistration(4, viewModelCards);


                if (viewModelCards != null) {
                    // read viewModel.cards.getValue()
                    viewModelCardsGet = viewModelCards.getValue();
                }


                // isEmpty is called only on a non-null list, so a null LiveData or null value
                // leaves the flag false and selects syncronize_no_cards_description, while an
                // empty list selects nothing_card_message.
                if (viewModelCardsGet != null) {
                    // read viewModel.cards.getValue().isEmpty()
                    viewModelCardsGetSizeEqualsTrue1 = viewModelCardsGet.isEmpty();
                }
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelCardsGetSizeEqualsTrue1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewModel.cards.getValue().isEmpty() ? @string/nothing_card_message : @string/syncronize_no_cards_description
                synchConfigMessageAndroidStringNothingCardMessageSynchConfigMessageAndroidStringSyncroni = ((viewModelCardsGetSizeEqualsTrue1) ? (synchConfigMessage.getResources().getString(R.string.nothing_card_message)) : (synchConfigMessage.getResources().getString(R.string.syncronize_no_cards_description)));
        }
        // With a zero count the text is the string picked from the cards list; otherwise it is the
        // mCardMessage value, which may be null and then clears the text.
        if ((dirtyFlags & 0xf2L) != 0) {
            // no synchronized cards: the cards text, else viewModel.mCardMessage
            synchConfigMessageText = ((viewModelCardsGetSizeEqualsTrue) ? (synchConfigMessageAndroidStringNothingCardMessageSynchConfigMessageAndroidStringSyncroni) : (viewModelMCardMessageGet));
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xf2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synchConfigMessage, synchConfigMessageText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // View.setAlpha exists only from API 11, hence the check; the text color below is
            // applied either way.
            if (getBuildSdkInt() >= 11) {
                this.containerIconSynch.setAlpha(viewModelSynchIconEmptyFloat0Point4F10Point0F);
            }
                    this.synchConfigMessage.setTextColor(synchConfigMessageColorAccentColorHomeItemSubtitleTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
            // The included toolbar and progress bar get the same model, but only on a full refresh
            // or when the model is replaced.
            this.progressBar.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the included layouts' pending bindings after this binding's own views have been
        // written.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
