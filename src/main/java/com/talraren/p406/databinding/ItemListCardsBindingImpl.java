/*
 * Binds a CardsListItemViewModel to the card row. The setters record which input changed in
 * mDirtyFlags and request a rebind; executeBindings later reads the view model once, derives
 * texts, visibilities and icon state, and writes them to the views. Bit 0x1 marks a new view
 * model, 0x2 a new card listener and 0x4 a full invalidation. Only 0x1 and 0x4 trigger view
 * updates, and only 0x4 attaches the click callbacks. Clicks on the edit and delete containers are
 * routed through _internalCallbackOnClick, which reads the current listener and view model at
 * click time, so replacing either one needs no rebind for clicks to use it.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talraren.p406.R;
import com.talraren.p406.data.model.entities.Card;
import com.talraren.p406.generated.callback.OnClickListener;
import com.talraren.p406.utils.DataBindingAdapters;
import com.talraren.p406.wizard.devices.adapters.CardListener;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

import java.util.List;

public class ItemListCardsBindingImpl extends ItemListCardsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 hold views that have an id but no binding expression; mapBindings uses
        // this table to place them in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_timed_card_type, 7);
        sViewsWithIds.put(R.id.synch_icon, 8);
        sViewsWithIds.put(R.id.edit_icon, 9);
        sViewsWithIds.put(R.id.delete_icon, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;

    public ItemListCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views into an array indexed by slot, with slot 0 being the root
        // ConstraintLayout, and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemListCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the field it fills; for example, slot 1 becomes timedIcon and slot 2
        // becomes containerSynch. The slot numbers here must agree with how mapBindings and
        // sViewsWithIds filled the array.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[1]
            );
        // Each view captured for a binding expression has its tag reset to null, and the root is
        // then tagged through setRootTag.
        this.cardName.setTag(null);
        this.cardUid.setTag(null);
        this.containerDelete.setTag(null);
        this.containerEdit.setTag(null);
        this.containerSynch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timedIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules a first full pass so that views and click listeners are set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them: the initial all-ones value
                // becomes 0x4, which still passes both the 0x5 view-model check and the 0x4
                // listener check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including the listener bit 0x2 that
            // executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the view model and id 2 is the card listener; any other id returns
        // false and the value is ignored.
        if (9 == variableId) {
            setViewModel((CardsListItemViewModel) variable);
        }
        else if (2 == variableId) {
            setCardListener((CardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 9 as changed to any registered observers, then requests the rebind that
        // consumes bit 0x1.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCardListener(@Nullable CardListener CardListener) {
        this.mCardListener = CardListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is recorded and a rebind is requested, but no view depends on it; the listener
        // is read only when a click arrives.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSync = false;
        List<Card> viewModelCards = null;
        CardsListItemViewModel viewModel = mViewModel;
        int viewModelSyncViewGoneViewVISIBLE = 0;
        String viewModelName = null;
        boolean viewModelCardsIsEmpty = false;
        String viewModelValue = null;
        boolean viewModelTimed = false;
        int viewModelCardsIsEmptyViewGoneViewVISIBLE = 0;

        // The 0x5 mask covers a new view model or a full invalidation; either case recomputes
        // every value derived from the view model.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model every value keeps its default: null texts, false flags
                // and a null cards list.
                if (viewModel != null) {
                    // read viewModel.sync
                    viewModelSync = viewModel.getSync();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.timed
                    viewModelTimed = viewModel.getTimed();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.cards
                    viewModelCards = viewModel.getCards();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelSync) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.sync ? View.GONE : View.VISIBLE
                viewModelSyncViewGoneViewVISIBLE = ((viewModelSync) ? (View.GONE) : (View.VISIBLE));
                // A null cards list counts as not empty, so with no view model the edit and delete
                // containers stay visible.
                if (viewModelCards != null) {
                    // read viewModel.cards.isEmpty()
                    viewModelCardsIsEmpty = viewModelCards.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelCardsIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.cards.isEmpty() ? View.GONE : View.VISIBLE
                viewModelCardsIsEmptyViewGoneViewVISIBLE = ((viewModelCardsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.cardName, viewModelName);
            TextViewBindingAdapter.setText(this.cardUid, viewModelValue);
            // For example, an empty cards list hides both the delete and edit containers, and sync
            // true gives View.GONE for the sync container while sync false gives View.VISIBLE.
            this.containerDelete.setVisibility(viewModelCardsIsEmptyViewGoneViewVISIBLE);
            this.containerEdit.setVisibility(viewModelCardsIsEmptyViewGoneViewVISIBLE);
            this.containerSynch.setVisibility(viewModelSyncViewGoneViewVISIBLE);
            // DataBindingAdapters.cardIcon chooses the timed icon from both the timed and sync
            // flags, not from timed alone.
            DataBindingAdapters.cardIcon(this.timedIcon, viewModelTimed, viewModelSync);
        }
        // Listeners are attached only on a full invalidation (0x4), which the constructor
        // triggers; later view model changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerDelete.setOnClickListener(mCallback11);
            this.containerEdit.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CardsListItemViewModel viewModel = mViewModel;
        // cardListener != null
        boolean cardListenerJavaLangObjectNull = false;
        // cardListener
        CardListener cardListener = mCardListener;



        // sourceId 1 is mCallback10 on containerEdit and 2 is mCallback11 on containerDelete. The
        // view model is passed as it stands at click time and may be null.
        switch(sourceId) {
            case 1: {
                // cardListener != null
                cardListenerJavaLangObjectNull = (cardListener) != (null);
                // A click that arrives while no listener is set is ignored.
                if (cardListenerJavaLangObjectNull) {




                    cardListener.onClickCardEdit(viewModel);
                }
                break;
            }
            case 2: {
                // cardListener != null
                cardListenerJavaLangObjectNull = (cardListener) != (null);
                if (cardListenerJavaLangObjectNull) {




                    cardListener.onClickCardDelete(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
