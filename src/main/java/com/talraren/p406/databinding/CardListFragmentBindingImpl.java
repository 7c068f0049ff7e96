/*
 * Binds the card list screen's views to a CardListViewModel and keeps them in step with two
 * LiveData values on it: the count held in cardsBySynchSize and the card list held in cardsByDb.
 * Setting the view model, a LiveData change, or a change reported by the included toolbar or
 * progress bar sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, then updates only the views whose inputs are marked. A count of zero dims the
 * sync icon and picks a message from the card list, while a non-zero count asks the view model for
 * an offline message instead. The included toolbar and progress bar receive the same view model
 * and lifecycle owner, and they are rebound at the end of each pass.
 */
package com.talraren.p406.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.data.model.entities.Card;
import com.talraren.p406.wizard.devices.cards.CardListViewModel;

import java.util.List;

public class CardListFragmentBindingImpl extends CardListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots in all; the root view in slot 0 includes step_toolbar and
        // step_progress_layout, whose bindings land in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar", "step_progress_layout"},
            new int[] {4, 5},
            new int[] {com.talraren.p406.R.layout.step_toolbar, com.talraren.p406.R.layout.step_progress_layout});
        // Views that carry an id but no bound expression are found by id and placed in slots 6 to
        // 16, which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talraren.p406.R.id.add_card_label, 6);
        sViewsWithIds.put(com.talraren.p406.R.id.add_card_message, 7);
        sViewsWithIds.put(com.talraren.p406.R.id.container_add_icon, 8);
        sViewsWithIds.put(com.talraren.p406.R.id.add_card_icon, 9);
        sViewsWithIds.put(com.talraren.p406.R.id.synchronize_config_label, 10);
        sViewsWithIds.put(com.talraren.p406.R.id.synch_icon, 11);
        sViewsWithIds.put(com.talraren.p406.R.id.container_add_card_test_icon, 12);
        sViewsWithIds.put(com.talraren.p406.R.id.add_card_test_icon, 13);
        sViewsWithIds.put(com.talraren.p406.R.id.circularProgressbar, 14);
        sViewsWithIds.put(com.talraren.p406.R.id.container_card_list, 15);
        sViewsWithIds.put(com.talraren.p406.R.id.cards_list, 16);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public CardListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 17-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange:
        // progress bar, count LiveData, card list LiveData and toolbar.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.talraren.p406.databinding.StepProgressLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[4]
            );
        // The views that receive bound values have their tags cleared now that they are held in
        // fields, and the included bindings are registered as children so their pending work is
        // tracked together with this one.
        this.containerIconSynch.setTag(null);
        this.mainContainer.setTag(null);
        this.message.setTag(null);
        setContainedBinding(this.progressBar);
        this.synchConfigMessage.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags are 0x1 progress bar, 0x2 count LiveData, 0x4 card list LiveData, 0x8
     * toolbar, 0x10 view model set and 0x20 full refresh. Setting only 0x20 is enough because
     * every mask tested in executeBindings (0x36, 0x32, 0x30) includes it; the included bindings
     * are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit here, or pending work in either included binding, means a rebind
            // is still due.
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
        // 9 is the id this layout uses for its viewModel variable; any other id leaves the binding
        // unchanged and returns false.
        if (9 == variableId) {
            setViewModel((com.talraren.p406.wizard.devices.cards.CardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.CardListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 reruns every block in executeBindings, since the view model feeds all of them,
            // including the unobserved message and hintColor.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding learn that its viewModel property changed; the rebind itself
        // is only scheduled here, not run.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations deliver updates only once a lifecycle owner is set, so the owner
        // is passed down to both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change; localFieldId is the slot it was
        // registered under, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.talraren.p406.databinding.StepProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCardsBySynchSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCardsByDb((androidx.lifecycle.MutableLiveData<java.util.List<com.talraren.p406.data.model.entities.Card>>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(com.talraren.p406.databinding.StepProgressLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0, a change to the whole object, is acted on in each of these handlers;
        // other property ids return false and leave the flags as they are.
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
    private boolean onChangeViewModelCardsByDb(androidx.lifecycle.MutableLiveData<java.util.List<com.talraren.p406.data.model.entities.Card>> ViewModelCardsByDb, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelCardsNotSynchronizedViewModelSynchViewGone = 0;
        int viewModelCardsBySynchSizeInt0 = 0;
        int synchConfigMessageTextColor = 0;
        java.lang.String viewModelCardsByDbIsEmptyNothingCardMessageSynchConfigMessageResourcesGetStringR0 = null;
        MutableLiveData<Integer> viewModelCardsBySynchSize = null;
        MutableLiveData<List<Card>> viewModelCardsByDb = null;
        List<Card> viewModelCardsByDbValue = null;
        java.lang.String viewModelCardMessageOffline = null;
        java.lang.String viewModelCardsByDbIsEmptyOfflineCardsOnDeviceSynchConfigMessageResourcesGetStringR = null;
        SpannableString viewModelMessage = null;
        Drawable viewModelHintColor = null;
        boolean viewModelCardsByDbIsEmpty = false;
        CardListViewModel viewModel = mViewModel;
        boolean viewModelCardsNotSynchronized = false;

        // Count-dependent work runs for a count change, a card list change, a new view model or a
        // full refresh (0x2, 0x4, 0x10, 0x20); the card list counts here because the final message
        // depends on both values.
        if ((dirtyFlags & 0x36L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardsBySynchSize
                    viewModelCardsBySynchSize = viewModel.getCardsBySynchSize();
                }
                // Registers the observer for slot 1 against the current LiveData, replacing the
                // previous one; passing null leaves slot 1 unobserved.
                updateLiveDataRegistration(1, viewModelCardsBySynchSize);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardsBySynchSize.getValue())
                viewModelCardsBySynchSizeInt0 = ViewDataBinding.safeUnbox(viewModelCardsBySynchSize != null ? viewModelCardsBySynchSize.getValue() : null);
                // safeUnbox turns a missing view model or a null value into 0, so those cases
                // count as not synchronized.
                viewModelCardsNotSynchronized = viewModelCardsBySynchSizeInt0 == 0;
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelCardsNotSynchronized) {
                        dirtyFlags |= 0x80L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x1000L;
                }
            }
            // Picks which message branch runs below: 0x800 reads the card list while the count is
            // 0, and 0x400 asks for the offline text otherwise. For a count of 3, 0x400 is set and
            // the card list is not read in this pass.
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelCardsNotSynchronized) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                // dimmed icon and subtitle color while no card is synchronized
                viewModelCardsNotSynchronizedViewModelSynchViewGone = viewModelCardsNotSynchronized ? 0.4f : 1.0f;
                synchConfigMessageTextColor = getColorFromResource(synchConfigMessage,
                        viewModelCardsNotSynchronized ? R.color.home_item_subtitle_text_color : R.color.colorAccent);
            }
            // message and hintColor are plain getters with no observer, so they are refreshed only
            // when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.hintColor
                    viewModelHintColor = viewModel.getHintColor();
            }
        }
        // The card list is read and registered in slot 2 only on the zero-count branch.
        if (((dirtyFlags & 0x800L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.cardsByDb
                    viewModelCardsByDb = viewModel.getCardsByDb();
                }
                updateLiveDataRegistration(2, viewModelCardsByDb);

                if (viewModelCardsByDb != null) {
                    // read viewModel.cardsByDb.getValue()
                    viewModelCardsByDbValue = viewModelCardsByDb.getValue();
                }

                // read viewModel.cardsByDb.isEmpty()
                viewModelCardsByDbIsEmpty = viewModelCardsByDbValue != null ? viewModelCardsByDbValue.isEmpty() : false;
            if((dirtyFlags & 0x800L) != 0) {
                if(viewModelCardsByDbIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // An empty list gives nothing_card_message, while a non-empty list or a null value
                // gives syncronize_no_cards_description, because isEmpty falls back to false.
                if(viewModelCardsByDbIsEmpty) {
                        viewModelCardsByDbIsEmptyNothingCardMessageSynchConfigMessageResourcesGetStringR0 = synchConfigMessage.getResources().getString(R.string.nothing_card_message);
                }
                else {
                        viewModelCardsByDbIsEmptyNothingCardMessageSynchConfigMessageResourcesGetStringR0 = synchConfigMessage.getResources().getString(R.string.syncronize_no_cards_description);
                }
        }
        if (((dirtyFlags & 0x400L) != 0)) {

                // The count is passed as an int, so a null value arrives as 0; with no view model
                // the offline text stays null.
                if (viewModel != null) {
                    // read viewModel.getCardMessageOffline(Resources.getString(R.string.offline_cards_on_device), viewModel.cardsBySynchSize.getValue())
                    viewModelCardMessageOffline = viewModel.getCardMessageOffline(synchConfigMessage.getResources().getString(R.string.offline_cards_on_device), viewModelCardsBySynchSizeInt0);
                }
        }

        if ((dirtyFlags & 0x36L) != 0) {

                // Combines the two branches: for count 0 it takes the card list message, otherwise
                // the offline text. Only the chosen side was computed, so the other variable is
                // still null.
                viewModelCardsByDbIsEmptyOfflineCardsOnDeviceSynchConfigMessageResourcesGetStringR = ((viewModelCardsNotSynchronized) ? (viewModelCardsByDbIsEmptyNothingCardMessageSynchConfigMessageResourcesGetStringR0) : (viewModelCardMessageOffline));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.containerIconSynch.setAlpha(viewModelCardsNotSynchronizedViewModelSynchViewGone);
            }
            this.synchConfigMessage.setTextColor(synchConfigMessageTextColor);
        }
        // Only 0x10 or 0x20 reach these setters, so the message view and the view models of the
        // included layouts change only when the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                ViewBindingAdapter.setBackground(this.message, viewModelHintColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);

                this.progressBar.setViewModel(viewModel);
                this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            TextViewBindingAdapter.setText(this.synchConfigMessage, viewModelCardsByDbIsEmptyOfflineCardsOnDeviceSynchConfigMessageResourcesGetStringR);
        }
        // Included layouts run their own pending bindings last, after this pass has handed them
        // the view model; bits 0x1 and 0x8 lead only here, as no block above tests them.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressBar);
    }

}
