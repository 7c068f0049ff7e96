/*
 * Shows a dialog of thermoregulation options for one device, where each button opens the
 * parameters screen for a different functionality type. onCreateView inflates the binding, and
 * onViewCreated must run afterwards to read the device id from the navigation arguments, build and
 * attach the view model, and register the click listeners. All seven buttons use the same
 * navigation action with the same device id, and only the ThermoregulationFunctionalityType they
 * pass differs. Closing the dialog goes to the thermoregulation devices list destination.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ThermoregulationOptionsFragmentBinding
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ThermoregulationOptionsFragment : WizardDialogBaseFragment() {

    /**
     * Set from args in onViewCreated before any listener can fire, so the click lambdas read the
     * id of the device this screen was opened for.
     */
    private var deviceId: Long = 0
    private lateinit var mBinding: ThermoregulationOptionsFragmentBinding
    private lateinit var mViewModel: ThermoregulationOptionsViewModel
    /**
     * Read lazily on first access; if the arguments lack deviceId, fromBundle throws
     * IllegalArgumentException at that point.
     */
    private val args: ThermoregulationOptionsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ThermoregulationOptionsFragmentBinding.inflate(inflater)
        // With the view's lifecycle as owner, LiveData used in layout expressions updates the
        // views only while the view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val toolbarModel = ToolbarModel(getString(R.string.devices_update_title))
        deviceId = args.deviceId
        // The view model is built with a plain constructor call, not obtained from a
        // ViewModelProvider, so each new view gets a fresh instance and its state does not outlive
        // the view.
        mViewModel = ThermoregulationOptionsViewModel(application, toolbarModel, getString(R.string.thermo_list_header))
        mViewModel.setToolbarInteractions(this)
        mViewModel.setDialogPermissionInteractions(this)
        // Layout expressions read their values from this view model from now on.
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Each listener passes its own functionality type together with the shared deviceId to the
        // same action.
        mBinding.btnSeason.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.SEASON,
                deviceId
            ))
        }

        mBinding.btnWayOn.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.WAY_ON,
                deviceId
            ))
        }

        mBinding.btnWayOff.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.WAY_OFF,
                deviceId
            ))
        }

        mBinding.btnAutomaticTemperatures.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES,
                deviceId
            ))
        }

        mBinding.btnOtherTemperatures.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.OTHER_TEMPERATURES,
                deviceId
            ))
        }

        mBinding.btnProgramming.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.PROGRAMMING,
                deviceId
            ))
        }

        mBinding.btnSynchronizeTime.setOnClickListener {
            navigate(ThermoregulationOptionsFragmentDirections.actionThermoregulationOptionsFragmentToThermoregulationParametersFragment(
                ThermoregulationFunctionalityType.SYNCHRONIZE_TIME,
                deviceId
            ))
        }
    }

    /**
     * Closing targets the devices list destination by id, not just the previous entry on the back
     * stack.
     */
    override fun onClosePressed() {
        popBackStack(R.id.thermoregulationDevicesListFragment, false)
    }
}
