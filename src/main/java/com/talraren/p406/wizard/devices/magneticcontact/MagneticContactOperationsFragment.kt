/*
 * Shows the wizard step where the user picks how a magnetic contact is used. It takes the name,
 * ambient id, firmware version and serial number from its navigation arguments, creates a
 * fragment-scoped view model with progress and toolbar settings, and wires three buttons. Access
 * and sensor both go on to the naming screen with their contact type, while not configuring skips
 * naming and goes straight to devices configuration. onCreateView must run first, because
 * onViewCreated uses the binding it sets.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.MagneticContactOperationsFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class MagneticContactOperationsFragment : WizardBaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var mBinding : MagneticContactOperationsFragmentBinding
    private lateinit var mViewModel: MagneticContactOperationsViewModel
    /**
     * Parsed lazily from the fragment's arguments Bundle on first access.
     */
    private val args: MagneticContactOperationsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MagneticContactOperationsFragmentBinding.inflate(inflater).apply {
            // Lets LiveData-backed bindings in the layout refresh while this fragment is active.
            setLifecycleOwner(this@MagneticContactOperationsFragment)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e(tag, args.magneticContactName)
        // Scoped to this fragment, so the same view model survives configuration changes; the
        // factory's progress of 50, header and toolbar apply only when no instance exists yet.
        mViewModel = ViewModelProvider(
                this,
                MagneticContactOperationsViewModel.Factory(
                        requireActivity().application,
                        ProgressModel(50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)),
                        getString(R.string.choose_magnetic_contact_accessory_header),
                        ToolbarModel(getString(R.string.choose_magnetic_contact_accessory_title), false)
                )
        ).get(MagneticContactOperationsViewModel::class.java)
        mViewModel.setHintColor(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.custom_hint_color_bar_dark_purple_transparent
                )
        )
        mBinding.viewModel = mViewModel
        // Access and sensor differ only in the contact type they pass on.
        mBinding.btnAccesses.setOnClickListener {
           navigate(MagneticContactOperationsFragmentDirections.actionMagneticContactOperationsFragmentToMagneticContactNameFragment(
           MagneticContactType.ACCESS, args.magneticContactName, args.ambientId, args.fwVersion, args.serialNumber))
        }
        mBinding.btnSensors.setOnClickListener {
            navigate(MagneticContactOperationsFragmentDirections.actionMagneticContactOperationsFragmentToMagneticContactNameFragment(
                MagneticContactType.SENSOR, args.magneticContactName, args.ambientId, args.fwVersion, args.serialNumber))
        }
        mBinding.btnNotConfigure.setOnClickListener {
            // Uses NO_CONFIG with Access_InterfaceContact as both the application and device type,
            // and forwards the incoming name, ambient id, serial number and firmware version.
            navigate(MagneticContactOperationsFragmentDirections.actionMagneticContactOperationsFragmentToDevicesConfigurationFragment(
                MagneticContactType.NO_CONFIG, "", ApplicationType.Access_InterfaceContact,
                args.magneticContactName, args.ambientId, DeviceType.Access_InterfaceContact, args.serialNumber, args.fwVersion)
            )
        }
    }
}
