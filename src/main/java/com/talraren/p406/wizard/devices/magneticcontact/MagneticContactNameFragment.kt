/*
 * Shows the wizard step where the user names a magnetic contact. It reads its navigation
 * arguments, builds the view model with a progress model, a toolbar model and the contact type,
 * and opens the keyboard on the name field. The view model's contactSpinName LiveData is cached on
 * each change and also drives whether the confirm button is visible. onConfirmPressed forwards the
 * cached name, together with most of the incoming arguments, to the devices configuration screen.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.MagneticContactNameFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class MagneticContactNameFragment : WizardBaseFragment() {

    private lateinit var mBinding: MagneticContactNameFragmentBinding
    private lateinit var mViewModel: MagneticContactNameViewModel

    private val args: MagneticContactNameFragmentArgs by navArgs()

    /**
     * Copied from the arguments in onViewCreated and passed on unchanged when confirm is pressed.
     */
    private var ambientId: Long = 0

    /**
     * Written only by the contactSpinName observer and read by onConfirmPressed, so it holds the
     * last name the view model emitted.
     */
    private lateinit var mContactSpinName: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MagneticContactNameFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout, such as the confirm button's visibility, update while
        // this fragment's view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ambientId = args.ambientId

        mViewModel = MagneticContactNameViewModel(
            requireActivity().application,
            ProgressModel(60, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)),
            ToolbarModel(getString(
                R.string.choose_magnetic_contact_accessory_name_title), false, false, false, false, true),
            args.magneticContactType
        )
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent))
        // post delays the call until the queued view work has run, so the EditText is attached by
        // the time the keyboard is asked to show.
        mBinding.etDeviceName.post { showKeyboard(mBinding.etDeviceName) }
        // Assigned after the view model is fully built and its hint color is set, so the layout's
        // bindings read finished state.
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mViewModel.contactSpinName.observe(viewLifecycleOwner, Observer {
            mContactSpinName = it
            // An empty name hides confirm and any text shows it: "" gives false and "Door" gives
            // true. postValue hands the update to the main thread.
            mViewModel.visConfirm.postValue(mContactSpinName.isNotEmpty())
        })
    }

    override fun onConfirmPressed() {
        // The contact name the user chose goes in beside the original magneticContactName
        // argument. Application and device type are both fixed to Access_InterfaceContact.
        navigate(MagneticContactNameFragmentDirections.actionMagneticContactNameFragmentToDevicesConfigurationFragment(
            args.magneticContactType,
            mContactSpinName,
            args.serialNumber,
            ApplicationType.Access_InterfaceContact,
            args.magneticContactName,
            ambientId,
            DeviceType.Access_InterfaceContact,
            args.fwVersion
        ))
    }
}
