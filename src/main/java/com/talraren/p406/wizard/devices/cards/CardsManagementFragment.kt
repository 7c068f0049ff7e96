/*
 * Shows the card management options screen inside a wizard dialog and sends the user to one of
 * three follow-up screens. The binding is inflated in onCreateView; onViewCreated then builds the
 * view model by hand from string and drawable resources plus the device mesh from the navigation
 * arguments, and hands it to the binding. The binding, view model and toolbar hookup must be in
 * place before the screen is used. Each button navigates with the same device mesh, either as a
 * whole object or split into its id, name and type.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.CardsManagementFragmentBinding
import com.talraren.p406.utils.isNfcSupported
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class CardsManagementFragment : WizardDialogBaseFragment() {
    //args
    private val mArgs: CardsManagementFragmentArgs by navArgs()

    //binding
    private lateinit var mBinding: CardsManagementFragmentBinding

    //viewmodel
    private lateinit var mViewModel: CardsManagementViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CardsManagementFragmentBinding.inflate(inflater)
        // Tying the binding to the view lifecycle stops LiveData-driven updates once the view is
        // destroyed, even while the fragment instance lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * mViewModel is lateinit and first assigned here, so touching it before onViewCreated throws
     * UninitializedPropertyAccessException. The constructor is called directly, so each view
     * creation gets a fresh instance with no state from earlier views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //create viewModel
        mViewModel = CardsManagementViewModel(
            application = requireActivity().application,
            toolbarModelImmutable = ToolbarModel(
                toolbarTitle = getString(R.string.management_nfc_card_title)
            ),
            progressModelImmutable = ProgressModel(
                0,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_white
                )
            ),
            message = requireActivity().application.getString(R.string.card_management_options_header),
            deviceMesh = mArgs.deviceMesh
        )

        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_gray
            )
        )
        //setting viewModel
        mBinding.viewModel = mViewModel
        //setting toolbar interactions
        mViewModel.toolbarInteractions = this
        // Runs after the binding holds the view model and toolbarInteractions is assigned, so
        // whatever it triggers can reach both.
        mViewModel.allCardsSize()

        //show only if nfc is supported
        mBinding.frameUseNfcSmartphone.visibility =
            if(isNfcSupported()) View.VISIBLE else View.GONE
        //handle use nfc smartphone btn
        mBinding.btnUseNfcSmartphone.setOnClickListener {
            // The smartphone route passes the whole device mesh object.
            navigate(
                CardsManagementFragmentDirections
                    .actionCardsConfigurationFragmentToNfcCardSmartphoneFragment(
                        deviceMesh = mArgs.deviceMesh
                    )
            )
        }

        //handle use nfc device btn
        mBinding.btnUseNfcDevice.setOnClickListener {
            // The device route passes id, name and type separately and selects INSERT_CARD. A null
            // device type becomes DeviceType.None, so this argument is always present.
            navigate(
                CardsManagementFragmentDirections
                    .actionCardsManagementFragmentToDevicesSearchToAssociateCardsFragment(
                        dmId = mArgs.deviceMesh.id,
                        deviceName = mArgs.deviceMesh.name,
                        cardFunctionalityType = CardFunctionalityType.INSERT_CARD,
                        deviceType = mArgs.deviceMesh.type ?: DeviceType.None
                    )
            )
        }

        //handle choose card list btn
        mBinding.btnChooseCardList.setOnClickListener {
            // The list route passes the mesh positionally and selects COPY_CARD instead of
            // INSERT_CARD.
            navigate(
                CardsManagementFragmentDirections
                    .actionCardsManagementFragmentToCardsPlantManagementFragment(
                        mArgs.deviceMesh, CardFunctionalityType.COPY_CARD
                    )
            )
        }

    }

}
