/*
 * Lets the user pick cards from a list and copy them to the mesh device passed in the navigation
 * arguments. onViewCreated builds the ViewModel, binds it, and wires the adapter and click
 * support. It then registers the observers and only afterwards triggers the loads, so the first
 * results reach the list. Clicks index into the ViewModel's adapterList, which the cards observer
 * keeps equal to what the adapter shows. Confirm checks the device's capacity before inserting,
 * and the saved-to-database flag drives navigation to the card list.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.CardsPlantManagementFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.CardsListAdapter
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class CardsPlantManagementFragment : WizardDialogBaseFragment(), ItemClickSupport.OnItemClickListener {


    private lateinit var mBinding: CardsPlantManagementFragmentBinding

    lateinit var mViewModel: CardsPlantManagementViewModel
    lateinit var mAdapter: CardsListAdapter

    private val args: CardsPlantManagementFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = CardsPlantManagementFragmentBinding.inflate(inflater)
        // Lets the binding's LiveData expressions follow the view lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Get the ViewModel
        mViewModel = CardsPlantManagementViewModel(
            requireActivity().application,
            ToolbarModel(getString(R.string.card_management_from_list_title)),
            getString(R.string.card_management_from_list_description),
            args.deviceMesh )


        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Init Adapter
        mAdapter = CardsListAdapter(null, CardFunctionalityType.COPY_CARD)

        // Init Recycler
        mBinding.cardsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        ItemClickSupport.addTo(mBinding.cardsList).onItemClickListener = this // Register interface

        // Assign Observables
        with(mViewModel) {
            // adapterList must be set from the same list given to the adapter, since onItemClicked
            // resolves positions against it.
            cardsPlant.observe(viewLifecycleOwner) { cardsPlantText ->
                adapterList = cardsPlantText
                mAdapter.apply {
                    setMapAmbient(mViewModel.mapAmbients)
                    submitList(cardsPlantText)
                    notifyDataSetChanged()
                }
            }

            // Confirm is shown only while at least one card is selected, and the full refresh
            // redraws rows whose selected state changed.
            cardsSelected.observe(viewLifecycleOwner)
            { cardsSelectedText ->
                visConfirm.postValue(cardsSelectedText.isNotEmpty())
                mAdapter.notifyDataSetChanged()
            }
        }



        mViewModel.loadCardsPlant()
        mViewModel.loadCardsNumberToDevice()


            mViewModel.isCardSavedToDb.observe(viewLifecycleOwner)
            {
                // Only a true value navigates, and false emissions are ignored.
                if(it) // Card saved to db
                {
                    val action = CardsPlantManagementFragmentDirections.actionCardsPlantManagementFragmentToCardListFragment(args.deviceMesh)
                    navigate(action)
                }
            }
    }

    // MANAGING THE LIST ITEM CLICK BEHAVIOURS HERE
    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?)
    {
        mViewModel.manageCardSelected(mViewModel.adapterList[position])
    }

    override fun onConfirmPressed()
    {
        // The number of cards the device would hold after the copy is compared with the limit.
        // With 5 cards already on the device and 2 selected, 7 is checked, and reaching the limit
        // exactly also shows the error, whose close button leaves this screen.
        if(mViewModel.cardsNumberToDevice.value!! + mViewModel.mCardsSelected.size >= Constants.CARDS_MAX_RETENTION)
        {
            showErrorDialog(getString(R.string.error_descr_err_0150), object : ErrorDialogCallback {
                override fun onRetryButton() {}
                override fun onCloseButton(){ popBackStack() }}, true)
        }
        else
        {
            // Maps each selected card id to its timed flag, so cards sharing an id collapse into
            // one entry.
            val hashMap = HashMap<Long, Boolean>()
            mViewModel.mCardsSelected.forEach { hashMap[it.id!!] = it.timed }
            mViewModel.insertAllCardsSelected(hashMap, args.deviceMesh)

        }
    }

    override fun onClosePressed()
    {
        // Returns to the card list, keeping it on the back stack.
        popBackStack(R.id.card_list_fragment, false)
    }
}
