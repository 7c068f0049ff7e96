/*
 * Shows the firmware update choices for a device and sends the user to the DFU configuration
 * screen with the firmware type to install. The UpdateFirmwareInfo navigation argument drives the
 * whole screen. onViewCreated builds the view model, fills in the texts, decides whether updating
 * is allowed and wires the two buttons, whose roles swap for ZigBee devices.
 * handleVersionNavigation then chooses between a warning dialog, a version choice dialog and
 * direct navigation, based on the firmware type and whether the device is provisioned.
 * onCreateView must run first, because every later step writes into the binding it stores.
 */
package com.talraren.p406.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.DevicesDiverterDfuFragmentBinding
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionData
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData

class DevicesDiverterDfuFragment : WizardBaseFragment() {
    private lateinit var viewModel: DevicesDiverterDfuViewModel
    private val args: DevicesDiverterDfuFragmentArgs by navArgs()

    private lateinit var binding: DevicesDiverterDfuFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DevicesDiverterDfuFragmentBinding.inflate(inflater)
        // Uses the view's lifecycle rather than the fragment's, so data-bound observers stop when
        // the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider calls this factory only when this fragment has no view model yet.
        // After recreation the existing one is reused, and this toolbar title and progress model
        // (value 0, white drawable) are not passed again.
        val factory = DevicesDiverterDfuViewModel.Factory(
            requireActivity().application,
            ToolbarModel(
                toolbarTitle = getString(R.string.btn_update_device)
            ),
            ProgressModel(
                0,
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.custom_progress_bar_white
                )
            )
        )

        viewModel = ViewModelProvider(this, factory)[DevicesDiverterDfuViewModel::class.java]

        binding.viewModel = viewModel

        // Toolbar clicks come back to this fragment, for example onClosePressed. fwVersion must be
        // set before the message below reads it.
        viewModel.apply {
            setToolbarInteractions(this@DevicesDiverterDfuFragment)
            fwVersion = args.updateFirmwareInfo.fwActualVersion
        }

        binding.message.text = "${getString(R.string.current_firmware_version_available_new)} ${viewModel.fwVersion}"


        // ZigBee devices can update only if fwZigbeeVersion is non-null and not blank. Other
        // devices can update for any type except NONE. For example, isZigBee false with COMPATIBLE
        // gives true, while isZigBee true with a null fwZigbeeVersion gives false whatever the
        // type.
        val btnEnable = if (args.updateFirmwareInfo.isZigBee) {
            !args.updateFirmwareInfo.fwZigbeeVersion.isNullOrBlank()
        } else if (args.updateFirmwareInfo.firmwareTypeToUpdate == AvailableFirmwareType.NONE) {
            false
        } else {
            true
        }

        // Set BtnUpdateFwParam
        binding.btnUpdateFw.isEnabled = btnEnable

        // Set MessageSubHeader
        binding.messageSubheader.text = getString(if (btnEnable) R.string.current_firmware_version_available_new_2 else R.string.current_firmware_version_not_available_new_2)
        binding.messageSubheader.isVisible = true

        // Set BtnConvertParam
        binding.btnConvert.text =
            getString(if (args.updateFirmwareInfo.isZigBee) R.string.convert_to_bt else R.string.convert_to_zigbee)

        // On a ZigBee device the convert button runs the version flow and the update button goes
        // straight to a ZIGBEE update. On other devices these two roles are reversed.
        if (args.updateFirmwareInfo.isZigBee) {
            binding.btnConvert.setOnClickListener {
                handleVersionNavigation()
            }
            binding.btnUpdateFw.setOnClickListener {
                navigate(
                    DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                        args.updateFirmwareInfo.copy(
                            firmwareTypeToUpdate = AvailableFirmwareType.ZIGBEE
                        )
                    )
                )

            }
        } else {
            binding.btnConvert.setOnClickListener {
                navigate(
                    DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                        args.updateFirmwareInfo.copy(
                            firmwareTypeToUpdate = AvailableFirmwareType.ZIGBEE
                        )
                    )
                )
            }
            binding.btnUpdateFw.setOnClickListener {
                handleVersionNavigation()

            }
        }
        // Hidden without ZigBee firmware, so in that case only the update button can start a flow.
        binding.btnConvert.isVisible = args.updateFirmwareInfo.hasZigbeeFirmware
    }


    /**
     * Chooses the next step from firmwareTypeToUpdate and the provisioning state. Each navigation
     * passes a copy of the argument with firmwareTypeToUpdate overwritten. Any other value, such
     * as NONE or ZIGBEE, does nothing.
     */
    private fun handleVersionNavigation() {
        val isDeviceProvisioned = args.updateFirmwareInfo.isDeviceProvisioned
        when (args.updateFirmwareInfo.firmwareTypeToUpdate) {
            AvailableFirmwareType.CRITICAL -> {
                // For a provisioned device this method only opens a warning dialog and starts no
                // navigation itself.
                if (isDeviceProvisioned) {
                    showChoiceActionComposeDialog(
                        ChoiceActionData(
                            titleRes = R.string.warning,
                            messageRes = R.string.critical_fw_update_message
                        )
                    )
                } else {
                    navigate(
                        DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                            args.updateFirmwareInfo.copy(
                                firmwareTypeToUpdate = AvailableFirmwareType.CRITICAL
                            )
                        )
                    )
                }
            }
            AvailableFirmwareType.COMPATIBLE -> {
                navigate(
                    DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                        args.updateFirmwareInfo.copy(
                            firmwareTypeToUpdate = AvailableFirmwareType.COMPATIBLE
                        )
                    )
                )
            }
            AvailableFirmwareType.CRITICAL_AND_COMPATIBLE -> {
                if (isDeviceProvisioned) {
                    // Provisioned devices choose between the critical and compatible versions.
                    // Only the non-critical callback is supplied here, and it navigates with
                    // COMPATIBLE.
                    showChoiceFwVersionComposeDialog(
                        ChoiceFwVersionData(
                            titleRes = R.string.fw_update,
                            fwCriticalVersion = args.updateFirmwareInfo.fwCriticalVersion,
                            fwCompatibleVersion = args.updateFirmwareInfo.fwCompatibleVersion,
                            onClickNotCriticalVersionFwButton = {

                                navigate(
                                    DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                                        args.updateFirmwareInfo.copy(
                                            firmwareTypeToUpdate = AvailableFirmwareType.COMPATIBLE
                                        )
                                    )
                                )
                            }
                        )

                    )
                } else {
                    // Unprovisioned devices skip the choice and pass availableFirmwareType rather
                    // than a fixed type.
                    navigate(
                        DevicesDiverterDfuFragmentDirections.actionDevicesDiverterDfuFragmentToDeviceDfuConfigurationFragment(
                            args.updateFirmwareInfo.copy(
                                firmwareTypeToUpdate = args.updateFirmwareInfo.availableFirmwareType
                            )
                        )
                    )
                }

            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Runs the base handling first, then pops this screen through the navigation action.
     */
    override fun onClosePressed() {
        super.onClosePressed()
        navigate(DevicesDiverterDfuFragmentDirections.actionDevicesDfuPop())
    }

    companion object {
        fun newInstance() = DevicesDiverterDfuFragment()
    }

}
