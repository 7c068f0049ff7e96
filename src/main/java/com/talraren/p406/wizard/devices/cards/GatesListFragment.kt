/*
 * Shows the user's cards in a wizard step and lets them open a card for renaming or deletion, or
 * start synchronizing. onCreateView inflates the binding, and onViewCreated then builds a
 * GatesListViewModel and attaches it to that binding. The view model's cards LiveData fills a
 * DeviceAndCardsListAdapter, and its cardsBySynchSize turns the synchronize button on or off.
 * Every tap leaves the screen through navigate with generated directions, except close, which pops
 * back to the home fragment.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.GatesListFragmentBinding
import com.talraren.p406.wizard.devices.adapters.CardListener
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.adapters.DeviceAndCardsListAdapter
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatesListFragment  : WizardBaseFragment(), CardListener {

    private lateinit var mBinding: GatesListFragmentBinding
    private lateinit var mViewModel: GatesListViewModel

    private lateinit var mAdapter: DeviceAndCardsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = GatesListFragmentBinding.inflate(inflater)
        // Gives the layout's data bindings the view lifecycle so LiveData-backed fields refresh
        // while the view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = requireActivity().application

        /**
         * Set the view model for this fragment
         */
        mViewModel = GatesListViewModel(app, ToolbarModel(getString(R.string.home_fragment_card)),
            ProgressModel(100,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white), ))

        // hintColor is set after the view model is constructed because it is not a constructor
        // argument.
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)

        mBinding.viewModel = mViewModel

        /**
         * Set the link with the toolbar events
         */
        mViewModel.toolbarInteractions = this

        /**
         * Set cards adapter
         */
        mAdapter = DeviceAndCardsListAdapter(this)

        // Opens the device list in non-synchronizing mode.
        mBinding.containerImage.setOnClickListener {
            navigate(
                GatesListFragmentDirections.actionGatesListFragmentToDevices436ListFragment(isSynch = false)
            )
        }

        mBinding.containerIconSynch.setOnClickListener{

            // With more than one associated device, the user picks one from the list in
            // synchronize mode. With a count of 1 or less, the search screen opens directly for
            // justOneDeviceMesh. That path needs non-null id and name on justOneDeviceMesh, and
            // its type falls back to DeviceType.None.
            if(mViewModel.mAssociateDevicesSize > 1 ) {

                navigate(
                    GatesListFragmentDirections.actionGatesListFragmentToDevices436ListFragment(
                        isSynch = true
                    )
                )
            }else{
                navigate(
                    GatesListFragmentDirections.actionGatesListFragmentToDevicesSearchToAssociateCardsFragment(
                        dmId = mViewModel.justOneDeviceMesh?.id!!,
                        deviceName = mViewModel.justOneDeviceMesh?.name!!,
                        cardFunctionalityType = CardFunctionalityType.SYNCHRONIZE_CARD,
                        deviceType = mViewModel.justOneDeviceMesh?.type ?: DeviceType.None
                    )
                )
            }
        }

        /**
         * Set the header label
         */
        mViewModel.message.value = app.getString(R.string.management_card_option_header_label)

        mViewModel.toolbarTitle.value = app.getString(R.string.home_fragment_card)

        mBinding.cardsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

        // Each emission is stored in adapterList, submitted to the adapter, and then followed by
        // notify calls so every row is redrawn, not only those the adapter detects as changed.
        mViewModel.cards.observe(viewLifecycleOwner, { list ->
            mViewModel.adapterList = list
            mAdapter.submitList(list)
            mAdapter.notifyDataSetChanged()
            mAdapter.notifyItemRangeChanged(0, list.size)
        })

        // Only a count of exactly 0 disables the button and icon. For example, s = 0 disables
        // both, while s = 3 or null enables both.
        mViewModel.cardsBySynchSize.observe(viewLifecycleOwner, { s ->
            mBinding.containerIconSynch.isEnabled = s == null || s != 0
            mBinding.synchIcon.isEnabled = s == null || s != 0
        })
    }


    override fun onClosePressed() {

        // Passing false keeps the home fragment and removes every destination above it.
        popBackStack(R.id.home_fragment, false)
    }

    /**
     * The card's id must be non-null to build the edit arguments.
     */
    override fun onClickCardEdit(card: CardsListItemViewModel) {
        navigate(com.talraren.p406.wizard.devices.cards.GatesListFragmentDirections.actionGatesListFragmentToEditCardNameFragment(
            cardId = card.id!!
        ) )
    }

    /**
     * Deletion needs both the card's deviceMesh and its id, and neither may be null.
     */
    override fun onClickCardDelete(card: CardsListItemViewModel) {
        navigate(com.talraren.p406.wizard.devices.cards.GatesListFragmentDirections.actionGatesListFragmentToCardDeleteFragment(
            deviceMesh = card.deviceMesh!!,
            cardId = card.id!!
            ) )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the two observers added in onViewCreated, which were registered against this
        // view's lifecycle owner.
        mViewModel.cards.removeObservers(viewLifecycleOwner)
        mViewModel.cardsBySynchSize.removeObservers(viewLifecycleOwner)
    }

}
