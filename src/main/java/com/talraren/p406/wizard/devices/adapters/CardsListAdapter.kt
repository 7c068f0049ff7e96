/*
 * Lists cards in a single row layout chosen by the CardFunctionalityType given at construction:
 * coherence-verification rows, copy-card rows that nest a device list, or the default card row.
 * createBinding inflates that layout and bind sets the view model. onBindViewHolder then binds
 * again per type, adding a nested device adapter for COPY_CARD rows and the card listener for
 * default rows. setMapAmbient must be called before any COPY_CARD row is bound.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListCardsBinding
import com.talraren.p406.databinding.ItemListCardsPlantBinding
import com.talraren.p406.databinding.VerifyCardsCoherenceCardListItemBinding
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder

class CardsListAdapter(
    private val mListener: CardListener?,
    private val cardFunctionalityType: CardFunctionalityType
) : DataBoundListAdapter<CardsListItemViewModel, ViewDataBinding>(
    object : DiffUtil.ItemCallback<CardsListItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: CardsListItemViewModel,
            newItem: CardsListItemViewModel
        ): Boolean {
            // Identity and content use the same three fields and ignore id, so two cards with
            // equal name and flags count as one item.
            return oldItem.name == newItem.name
                    && oldItem.isSelected == newItem.isSelected
                    && oldItem.showDevice == newItem.showDevice
        }

        override fun areContentsTheSame(
            oldItem: CardsListItemViewModel,
            newItem: CardsListItemViewModel
        ): Boolean {
            return oldItem.name == newItem.name
                    && oldItem.isSelected == newItem.isSelected
                    && oldItem.showDevice == newItem.showDevice
        }
    }
) {
    // Read only while binding COPY_CARD rows; reading it before setMapAmbient throws
    // UninitializedPropertyAccessException.
    private lateinit var ambientMap: HashMap<Long, String>

    // viewType is ignored, so every row gets the layout fixed by the mode; SYNCHRONIZE_CARD, for
    // example, falls to the default item_list_cards.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            when (cardFunctionalityType) {
                CardFunctionalityType.VERIFY_CARD_COHERENCE -> R.layout.verify_cards_coherence_card_list_item
                CardFunctionalityType.COPY_CARD -> R.layout.item_list_cards_plant
                else -> R.layout.item_list_cards
            },
            parent,
            false
        )
    }

    override fun bind(
        binding: ViewDataBinding,
        item: CardsListItemViewModel
    ) {
        // Dispatches on the generated binding class; a binding of any other class is left
        // untouched.
        when (binding) {
            is VerifyCardsCoherenceCardListItemBinding -> binding.setViewModel(item)
            is ItemListCardsPlantBinding ->  binding.setViewModel(item)
            is ItemListCardsBinding -> {
                binding.setViewModel(item)
                if (cardFunctionalityType == CardFunctionalityType.SYNCHRONIZE_CARD) {
                    // INVISIBLE hides the edit controls in synchronize mode but keeps their space,
                    // so the row keeps its layout.
                    binding.containerEdit.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>, position: Int) {
        // The base binding runs first, and each branch below then sets the view model on the same
        // view again and adds what bind does not.
        super.onBindViewHolder(holder, position)
        when (cardFunctionalityType) {
            CardFunctionalityType.VERIFY_CARD_COHERENCE -> {
                val binding = DataBindingUtil.bind<VerifyCardsCoherenceCardListItemBinding>(holder.itemView)
                binding?.setViewModel(getItem(position))
            }
            CardFunctionalityType.COPY_CARD -> {
                val binding = DataBindingUtil.bind<ItemListCardsPlantBinding>(holder.itemView)
                if (binding != null) {
                    val item = getItem(position)
                    binding.setViewModel(item)

                    // The copy-card layout must contain devices_mesh_list, because the !! throws
                    // if it is absent.
                    val rView: RecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.devices_mesh_list)!!

                    rView.let{
                        // A new layout manager and adapter are set on every bind, replacing those
                        // left by whatever item the recycled view showed before.
                        it.layoutManager = LinearLayoutManager(holder.itemView.context)

                        // Throws if item.devices is null, or if setMapAmbient was not called
                        // before this point.
                        rView.adapter = DevicesListCardsPlantAdapter(item.devices!!, ambientMap)

                        // Nested scrolling is off so the inner list does not scroll on its own
                        // inside the outer list.
                        rView.isNestedScrollingEnabled = false
                    }
                }
            }
            else -> {
                val binding = DataBindingUtil.bind<ItemListCardsBinding>(holder.itemView)
                binding?.setViewModel(getItem(position))
                // Only default-layout rows receive the listener, and a null mListener is passed
                // through as it is.
                binding?.cardListener = mListener
            }
        }
    }

    // Stores the map reference without copying it; each nested adapter created afterwards receives
    // this same map.
    fun setMapAmbient(map : HashMap<Long, String>){
        ambientMap = map
    }
}
