package com.talraren.p406.wizard.devices.crossrele.entry_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DeviceOptionsCrossReleFragmentBinding
import com.talraren.p406.wizard.devices.helper.HelperCrossReleFragment
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Pagina che propone di associare in cross relè altri componenti al componente corrente:
 *
 * Ig. <- quando si torna indietro si torna alla lista componenti
 * Id.1 -> messaggio che dipende dalla tipologia del componente
 * Id.2 -> btn Ignora --> ENABLING ACTIVATORS
 * Id.2 -> btn Associa -> DEVICES_TO_ASSOCIATE_CROSS_RELE
 *
 * Se il componente è di tipo RELE oppure RAGNETTO, o l'applicazione è RADAR,
 * Ignora porta alla lista altri dispositivi.
 * */
class DeviceOptionsCrossReleFragment: WizardBaseFragment() {

    // Attributi
    private lateinit var mBinding: DeviceOptionsCrossReleFragmentBinding
    /**
     * Built by hand in onViewCreated, so every new view gets a new instance.
     */
    private lateinit var mViewModel: DeviceOptionsCrossReleViewModel
    private val args: DeviceOptionsCrossReleFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DeviceOptionsCrossReleFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val toolbarModel = ToolbarModel(getString(R.string.nfc_card_update_cross_rele_button), false)
        val progressModel = ProgressModel(80, ContextCompat.getDrawable(requireContext(),
                                          R.drawable.custom_progress_bar_purple))

        // The header text resource depends on the device type, chosen by setMessage.
        mViewModel = DeviceOptionsCrossReleViewModel(application, toolbarModel, progressModel,
                                                     setMessage(args.deviceMesh.type))

        mViewModel.setHintColor(
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))
        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        // Tapping the message opens the help dialog.
        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }

        mBinding.btnIgnore.setOnClickListener {
            // Relay or ragnetto devices, or a radar application, skip the activators step and go
            // to the other devices list.
            if (DeviceType.isRelay(args.deviceMesh.type)
                    || DeviceType.isRagnetto(args.deviceMesh.type)
                    || ApplicationType.isRadar(args.applicationType)
            ) {
                val actionToNavigate = DeviceOptionsCrossReleFragmentDirections.
                    actionDeviceOptionsCrossReleFragmentToDevicesOtherToAdd(args.deviceMesh.name,
                        args.deviceMesh.id, false, args.deviceMesh.type!!)
                navigate(actionToNavigate)
            } else {
                // Altre tipologie di dispositivo tranne RELE, RADAR e RAGNETTO.
                val actionToNavigate =
                        DeviceOptionsCrossReleFragmentDirections.
                        actionDeviceOptionsCrossReleFragmentToEnablingActivators436Fragment(args.isModify, args.deviceMesh)
                // Passes isModify and the whole device on to the activators page.
                navigate(actionToNavigate)
            }
        }

        mBinding.btnAssociate.setOnClickListener {
            val actionToNavigate =
                    DeviceOptionsCrossReleFragmentDirections.
                    actionDeviceOptionsCrossReleFragmentToDevicesToAssociateCrossReleFragment(args.deviceMesh,
                                                                                    args.applicationType, args.deviceMesh.id, false)
            navigate(actionToNavigate)
        }
    }

    /**
     * Per i dispositivi che rientrano nella categoria Card Reader o Card Holder, viene presentato un testo
     * leggermente diverso.
     * Questo viene determinato dall'attributo devType del dispositivo.
     */
    private fun setMessage(devType: DeviceType?): Int {
        // The first matching check wins, so a type that matches more than one category gets the
        // earlier message.
        return when {
            DeviceType.isCardHolder(devType) -> {
                R.string.nfc_cross_device_card_holder_header_title
            }
            DeviceType.isCardReader(devType) -> {
                R.string.nfc_cross_device_card_reader_header_title
            }
            DeviceType.isRadar(devType) -> {
                R.string.radar_cross_device_card_reader_header_title
            }
            // Here the check is isRagnettoRelay, while the Ignore button checks isRagnetto.
            DeviceType.isRelay(devType) || DeviceType.isRagnettoRelay(devType) -> {
                R.string.relay_module_cross_device_card_reader_header_title
            }
            else -> {
                // Any type not listed above gets the generic error string as its header.
                R.string.generic_error
            }
        }
    }

    override fun onBackPressed() {
        // Torna alla lista componenti
        popBackStack(R.id.devices_list_fragment, false)
    }

    /**
     * Presenta all'utente una finestra informativa di aiuto.
     */
    fun onTellMeHowClick() {
        val dialogFragment = HelperCrossReleFragment.newInstance()
        // Shown with no tag on the parent fragment manager.
        dialogFragment.show(parentFragmentManager, null)
    }
}
