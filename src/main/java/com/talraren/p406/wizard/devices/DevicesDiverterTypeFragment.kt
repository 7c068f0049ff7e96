/*
 * Shows the application choices for the device type passed in the navigation arguments and routes
 * the user on from the chosen row. onViewCreated builds the view model with a toolbar title chosen
 * by device type and a progress bar at 50, then binds it. It also wires the RecyclerView and click
 * helper and feeds each emitted item list into the adapter. A row tap forwards the incoming
 * arguments plus the picked application type. The help message opens one of three helper screens,
 * and onDestroyView detaches the click helper and the list observers.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesDiverterTypeFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeAdapter
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import androidx.recyclerview.widget.RecyclerView

class DevicesDiverterTypeFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {

    private val args: DevicesDiverterTypeFragmentArgs by navArgs()
    private lateinit var viewModel: DevicesDiverterTypeViewModel
    private lateinit var binding: DevicesDiverterTypeFragmentBinding

    private val adapter: DevicesDiverterTypeAdapter = DevicesDiverterTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = DevicesDiverterTypeFragmentBinding.inflate(inflater)
        // Using the view lifecycle rather than the fragment's means layout bindings stop updating
        // once the view is destroyed, even if the fragment itself stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapparella devices get the generic device-function title and every other type the gauge
        // diverter title; the back arrow is shown in both cases.
        val viewModelFactory = DevicesDiverterTypeViewModel.Factory(
            requireActivity().application,
            ToolbarModel(getString(if (DeviceType.isTapparella(
                    args.deviceType)) R.string.devices_device_function_toolbar_title
                else R.string.device_gauge_diverter_function_device_toolbar_title), isVisBack = true),
            ProgressModel(50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        )
        // The provider is scoped to this fragment, so the factory only runs when no view model
        // exists yet; on recreation the existing instance is returned and these new toolbar and
        // progress models are not used.
        viewModel = ViewModelProvider(this, viewModelFactory)[DevicesDiverterTypeViewModel::class.java]
        viewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))

        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        // Routes row taps to onItemClicked; the helper is removed again in onDestroyView so it
        // does not outlive the view.
        ItemClickSupport.addTo(binding.recyclerview).setOnItemClickListener(this)

        // After each submit every row is rebound as well; with three items, positions 0 to 2 are
        // notified.
        viewModel.getDevicesDiverterTypeItems(args.deviceType).observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            adapter.notifyItemRangeChanged(0, items.size)
        }

        /**
         * message touch handler.
         */
        binding.message.setOnClickListener {
            // Remote control devices ignore taps on the message, so no helper screen opens for
            // them.
            if (!DeviceType.isRemoteControl(args.deviceType)) onTellMeHowClick()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // With inclusive false, the back stack is popped down to the device name screen, which
        // stays on top.
        popBackStack(R.id.devices_name_fragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ItemClickSupport.removeFrom(binding.recyclerview)
        // Observers are removed from whatever LiveData this call returns for the same device type.
        viewModel.getDevicesDiverterTypeItems(args.deviceType).removeObservers(viewLifecycleOwner)
    }

    fun onTellMeHowClick() {
        // Deviatore, Ragnetto relay, relay and 501 types share the H013 deviatore helper, which
        // receives the device type.
        if (DeviceType.isDeviatore(args.deviceType) || (DeviceType.isRagnettoRelay(args.deviceType)) || DeviceType.isRelay(args.deviceType) || DeviceType.is501(args.deviceType)) {
            navigate(DevicesDiverterTypeFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesHelperH013FragmentDeviatore(args.deviceType))
        } else {
            // Tapparella devices open the H019 helper; all remaining types open the plain H013
            // helper, with no arguments passed.
            navigate(if (DeviceType.isTapparella(args.deviceType)) R.id.action_devices_diverter_type_fragment_to_devicesHelperH019Fragment else R.id.action_devices_diverter_type_fragment_to_devicesHelperH013Fragment)
        }
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // The position comes from the click helper and indexes the adapter's current list.
        val item = adapter.getItem(position)
        // Controlled-load and remote on/off applications open their own controlled-load flow;
        // every other application type goes to the generic configuration screen. Both get the same
        // arguments, with the device type passed as deviceType.
        if (item.applicationType != ApplicationType.Energy_ControlledLoad && item.applicationType != ApplicationType.Remote_Actuator_OnOff) {
            navigate(DevicesDiverterTypeFragmentDirections.actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
                applicationType = item.applicationType,
                deviceName = args.deviceName,
                ambientId = args.ambientId,
                deviceType = args.deviceType,
                fwVersion = args.fwVersion,
                serialNumber = args.serialNumber
            ))
        }//call specific fragment navigation for modules types of applications
        else {
            navigate(DevicesDiverterTypeFragmentDirections.actionDevicesDiverterTypeFragmentToNavEnergyControlledLoad(
                applicationType = item.applicationType,
                deviceName = args.deviceName,
                ambientId = args.ambientId,
                deviceType = args.deviceType,
                fwVersion = args.fwVersion,
                serialNumber = args.serialNumber
            ))
        }
    }
}
