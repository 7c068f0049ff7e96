/*
 * Shows a device's installed firmware version and the version it can move to, then lets the user
 * either start the update or skip it and continue the setup wizard. onCreateView inflates the
 * binding, and onViewCreated then builds the view model, posts the version labels and wires both
 * buttons, so it relies on the binding already existing. Every step reads the same navigation
 * argument, args.updateFirmwareInfo, and passes its fields on. Skipping picks the next screen from
 * the device type, with the radar branch building a nested list of application types first.
 */
package com.talraren.p406.wizard.devices.energyload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.ApplicationTypeSubLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.EnergyLoadCheckFwFragmentBinding
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.utils.canShowCrowding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Implements HasAndroidInjector by handing back the injected dispatcher, so child components can
 * be injected through this fragment.
 */
class EnergyLoadCheckFwFragment : WizardDialogBaseFragment(), HasAndroidInjector {

	/**
	 * Filled by Dagger before androidInjector() is called, and that method returns it unchanged.
	 */
	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>
	private val args: EnergyLoadCheckFwFragmentArgs by navArgs()
	private lateinit var mBinding: EnergyLoadCheckFwFragmentBinding
	private lateinit var mViewModel: EnergyLoadCheckFwViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		// mBinding is lateinit, so onViewCreated works only because this assignment has already
		// run.
		mBinding = EnergyLoadCheckFwFragmentBinding.inflate(inflater)

		// Ties LiveData bound in the layout to the view's lifetime, so label updates stop once the
		// view is destroyed.
		mBinding.lifecycleOwner = viewLifecycleOwner

		return mBinding.root
	}

	// When The View is ready we bind our logic to the views
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val toolbarModel = ToolbarModel(toolbarTitle = this.getString(R.string.firmware_option))
		val factory = EnergyLoadCheckFwViewModel.Factory(requireActivity().application, toolbarModel)

		// The provider is scoped to this fragment, so the factory runs only when no instance
		// exists yet, and on later calls the stored view model is returned.
		mViewModel = ViewModelProvider(this, factory).get(EnergyLoadCheckFwViewModel::class.java)
		mBinding.viewModel = mViewModel
		// Toolbar actions on the view model call back into this fragment, which is how
		// onClosePressed is reached.
		mViewModel.toolbarInteractions = this

		// Declared var because the when below may replace it with another version before it is
		// displayed.
		var verCompatibleFW = args.updateFirmwareInfo.fwCompatibleVersion
		val verCriticalFW = args.updateFirmwareInfo.fwCriticalVersion
		val firmwareTypeToUpdate = args.updateFirmwareInfo.firmwareTypeToUpdate

		// Chooses the version shown as most recent. For example, with type CRITICAL, compatible
		// "1.2" and critical "1.3", the label shows "1.3", while COMPATIBLE keeps "1.2" and any
		// other type shows "-".
		when (firmwareTypeToUpdate) {
			AvailableFirmwareType.CRITICAL ->
				verCompatibleFW = verCriticalFW
			AvailableFirmwareType.COMPATIBLE -> {}
			else ->
			verCompatibleFW = "-"
		}

		// postValue hands the string to the main thread asynchronously, and format fills the
		// placeholder in the string resource with the installed version.
		mViewModel.fwVersion.postValue(getString(R.string.firmware_version).format(args.updateFirmwareInfo.fwActualVersion))
		mViewModel.fwRecentVersion.postValue(getString(R.string.version_fw_recent_label).format(verCompatibleFW))

		// The update screen receives the whole firmware info object unchanged.
		mBinding.btnUpdateFw.setOnClickListener{ navigate(EnergyLoadCheckFwFragmentDirections.
		actionEnergyLoadCheckFwFragmentToEnergyLoadUpdateFwFragment(args.updateFirmwareInfo))}

		// Kotlin's `or` on Booleans evaluates both sides. For these two application types the
		// "update later" button is hidden, leaving the update as the only way forward apart from
		// closing.
		if ((args.updateFirmwareInfo.applicationType == ApplicationType.Energy_ControlledLoad) or
			(args.updateFirmwareInfo.applicationType == ApplicationType.Remote_Actuator_OnOff)) {
			mBinding.btnUpdateLater.visibility = View.GONE

		} else {
		mBinding.btnUpdateLater.visibility = View.VISIBLE
      }

		// The checks run in order and the first match wins, so a device type matching several
		// predicates follows the earliest branch.
		mBinding.btnUpdateLater.setOnClickListener {
			val deviceType = args.updateFirmwareInfo.deviceType

			if (DeviceType.isMagneticContact(deviceType)) {
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesSearchFragmentToMagneticContactOperationsFragment(
						args.updateFirmwareInfo.serialNumber, args.updateFirmwareInfo.deviceName,
						args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.fwActualVersion
					)
				)
			} else if (DeviceType.isCardReader(deviceType)) {
				// The card reader, card holder, clima zone and dimmer branches use the same
				// configuration action and differ only in the fixed ApplicationType they pass.
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
						args.updateFirmwareInfo.serialNumber, ApplicationType.Access_NFCCardReader,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceType, args.updateFirmwareInfo.fwActualVersion
					)
				)

			} else if (DeviceType.isCardHolder(deviceType)) {
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
						args.updateFirmwareInfo.serialNumber, ApplicationType.Access_PocketSwitch,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceType, args.updateFirmwareInfo.fwActualVersion
					)
				)
			} else if (DeviceType.isClimaZone(deviceType)) {
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
						args.updateFirmwareInfo.serialNumber, ApplicationType.Clima_Zone,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceType, args.updateFirmwareInfo.fwActualVersion
					)
				)
			} else if (DeviceType.isRadar(deviceType)) {
				// Starts the radar's top-level choices with light and absence. Crowding is added
				// third only when canShowCrowding accepts the installed firmware version.
				val initialList : MutableList<ApplicationType>  = mutableListOf()
				initialList.add(ApplicationType.Access_RadarDetector_Light)
				initialList.add(ApplicationType.Access_RadarDetector_Absence)
				if(deviceType.canShowCrowding(args.updateFirmwareInfo.fwActualVersion)){
					initialList.add(ApplicationType.Access_RadarDetector_Crowding)
				}
				// These two types form the nested level, placed under the presence group heading.
				val subInitialList : List<ApplicationType> = listOf(ApplicationType.Access_RadarDetector,
					ApplicationType.Access_RadarDetector_Access)
				val applicationLevel =
					ApplicationTypeSubLevel(R.string.radar_app_type_group_presence,
						ApplicationTypeLevel(R.string.application_type_radar_title_two,
							R.string.application_type_radar_header_two,
							subInitialList)
					)
				// The top-level header text is one string for Radar_Ceiling and another for every
				// other radar type.
				val applicationTypeList :ApplicationTypeLevel = ApplicationTypeLevel(R.string.application_type_radar_title_one,
					if(deviceType == DeviceType.Radar_Ceiling) R.string.application_type_radar_header_one
					else R.string.application_type_radar_wall_header_one,
					initialList, listOf(applicationLevel)
				)
					navigate(
						EnergyLoadCheckFwFragmentDirections.actionEnergyLoadCheckFwFragmentToApplicationType(
							args.updateFirmwareInfo.serialNumber, args.updateFirmwareInfo.deviceType,
							args.updateFirmwareInfo.ambientId, args.updateFirmwareInfo.deviceName,
							applicationTypeList, args.updateFirmwareInfo.fwActualVersion
						)
					)
			} else if (DeviceType.isDimmer(deviceType)) {
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
						args.updateFirmwareInfo.serialNumber, ApplicationType.Light_Dimmer,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceType, args.updateFirmwareInfo.fwActualVersion
					)
                          )


			} else if (DeviceType.isEnergyMeter(deviceType)) {
				// Energy meters skip the configuration screen and go to their own diverter type
				// selection.
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
						args.updateFirmwareInfo.serialNumber, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.deviceType,
						args.updateFirmwareInfo.fwActualVersion
					)
				) }
			else if (DeviceType.isRemoteControl(deviceType)) {
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesSearchFragmentToRemoteControlOperationsFragment(
						args.updateFirmwareInfo.serialNumber, args.updateFirmwareInfo.deviceName,
						args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.fwActualVersion
					)
				)
			}
			else {
				// Any device type not matched above goes to the generic diverter type selection.
				navigate(
					EnergyLoadCheckFwFragmentDirections.actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
						args.updateFirmwareInfo.serialNumber, args.updateFirmwareInfo.ambientId,
						args.updateFirmwareInfo.deviceName, args.updateFirmwareInfo.deviceType,
						args.updateFirmwareInfo.fwActualVersion
					)
				)
			}
		}
		}

	/**
	 * After the base class handles the close, this fragment is removed from the back stack.
	 */
	override fun onClosePressed() {
		super.onClosePressed()
		popBackStack()
	}

	override fun androidInjector(): AndroidInjector<Any> = androidInjector


}
