/*
 * Shows the cards stored for one mesh device, received through navigation arguments, and sends the
 * user on to add, synchronize, rename or delete them. onViewCreated builds a CardListViewModel
 * from those arguments, binds it to the layout, and observes two LiveData values: cardsBySynchSize
 * enables or disables the sync button, and cards feeds the list adapter. Row clicks come back
 * through the CardListener callbacks, and a delete only reaches the view model after the user
 * confirms a warning dialog. Dagger injection runs in onAttach before the superclass call.
 */
package com.talraren.p406.wizard.devices.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.CardListFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.devices.adapters.CardListener
import com.talraren.p406.wizard.devices.adapters.CardsListAdapter
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CardListFragment : WizardBaseFragment(), CardListener, HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Read lazily from the fragment arguments; deviceMesh supplies the id, name, type and unicast
     * address used by the click listeners below.
     */
    private val mArgs: CardListFragmentArgs by navArgs()
    private lateinit var mViewModel: CardListViewModel
    private lateinit var mBinding: CardListFragmentBinding
    private lateinit var mAdapter: CardsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CardListFragmentBinding.inflate(inflater)
        // This lets LiveData bound in the layout update while the fragment's view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Constructed directly each time the view is created, so every view recreation gets a
        // fresh instance with fresh toolbar, progress and header models.
        mViewModel = CardListViewModel(
            requireActivity().application,
            ToolbarModel(
                getString(R.string.device_management_cards_title),
                false
            ),
            ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)),
            requireActivity().application.getString(R.string.card_list_header_label),
            mArgs.deviceMesh,
        )
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        mAdapter = CardsListAdapter(this, CardFunctionalityType.MANAGE_DEVICE)

        mBinding.containerAddIcon.setOnClickListener {
            canNavigateToAddCards()
        }

        mBinding.containerIconSynch.setOnClickListener {
             // A null device type falls back to DeviceType.None, because this navigation action
             // takes a non-null type.
             val action = CardListFragmentDirections.actionCardListFragmentToDevicesSearchToAssociateCardsFragment(
                 mArgs.deviceMesh.id,
                 mArgs.deviceMesh.name,
                 CardFunctionalityType.SYNCHRONIZE_CARD,
                 mArgs.deviceMesh.type ?: DeviceType.None
             )
            navigate(action)
        }

        // Hidden button that inserts test cards
        mBinding.containerAddCardTestIcon.isVisible = false

        mBinding.containerAddCardTestIcon.setOnClickListener {
            // The button is hidden just above, so this listener only runs if that visibility is
            // changed.
            mViewModel.insertCardsTest(mArgs.deviceMesh.unicast_address)
        }

        //Check se abilitare o disabilitare il bottone di sinc
        mViewModel.cardsBySynchSize.observe(viewLifecycleOwner){
            // A count of 0 disables both the container and its icon, while any other count, such
            // as 3, enables both.
            if (it == 0) {
                mBinding.containerIconSynch.isEnabled = false
                mBinding.synchIcon.isEnabled = false
            } else {
                mBinding.containerIconSynch.isEnabled = true
                mBinding.synchIcon.isEnabled = true
            }
        }
        // Requests the count after the observer is attached, so the button state is set when the
        // value arrives.
        mViewModel.getCardsBySynchronizeSize()

        val cardType =  CardFunctionalityType.MANAGE_DEVICE
        mAdapter = CardsListAdapter(this, cardType)
        mBinding.cardsList.layoutManager = LinearLayoutManager(activity)
        mBinding.cardsList.adapter = mAdapter

        mViewModel.cards.observe(viewLifecycleOwner) {
            // A copy of the latest list is kept on the view model; submitList hands it to the
            // adapter and notifyDataSetChanged then rebinds every row.
            mViewModel.cardsList = it
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onClickCardEdit(card: CardsListItemViewModel) {
       // Throws if the card has no id, since the edit screen is opened with a non-null id.
       navigate(CardListFragmentDirections.actionCardsListFragmentToEditCardNameFragment(card.id!!))
    }

    override fun onClickCardDelete(card: CardsListItemViewModel) {
        showWarningDialog(
            getString(R.string.delete_card_message),
            isCard = true,
            name = card.name,
            deviceName = "",
            callback = object : WarningDialogCallBack {
                override fun onConfirmButton() {
                    // Only the confirm button changes data; closing the dialog leaves the card
                    // untouched.
                    mViewModel.updateCardAndDevice(card.id!!)
                }

                override fun onCloseButton() {}
            }, hasConfirm = true
        )
    }

    override fun onClosePressed() {
        super.onClosePressed()
        // Pops back to the gates list, keeping that destination on the stack because inclusive is
        // false.
        popBackStack(R.id.gates_list_fragment, false)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so androidInjector is set before the base
        // fragment code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears view model data and drops the observers tied to the destroyed view; the ?. calls
        // skip mesh LiveData that is null.
        mViewModel.cleanData()
        mViewModel.cards.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isDeviceReady()?.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isConnected()?.removeObservers(viewLifecycleOwner)
    }

    override fun onBackPressed() {
        navigate(CardListFragmentDirections.actionCardListFragmentToGatesListFragment())
    }

    private fun canNavigateToAddCards() {
        // cards.value!! throws if the list has not been loaded yet. With the limit at N, a list of
        // N or more cards shows the error dialog, and N - 1 cards lets the user open the add
        // screen.
        if (mViewModel.cards.value!!.size >= Constants.CARDS_MAX_RETENTION) {
            showErrorDialog(
                getString(R.string.error_descr_err_0150),
                object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        // Closing only hides the dialog; retry does nothing.
                        hideErrorDialog()
                    }
                    override fun onRetryButton() {}
                }, true
            )
        } else {
            navigate(
                CardListFragmentDirections.actionCardListFragmentToCardsManagementFragment(
                    mArgs.deviceMesh
                )
            )
        }
    }
}
