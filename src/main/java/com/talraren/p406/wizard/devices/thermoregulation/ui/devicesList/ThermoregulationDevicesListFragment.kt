/*
 * Shows the thermoregulation mesh devices in a grid and routes a tapped device either to its
 * options screen or to a firmware update screen. onViewCreated builds the view model with toolbar,
 * progress and hint settings, then wires the adapter and grid spans. Next it subscribes to the
 * view model's meshDevices before starting loadMeshDevices, so the loaded list reaches the
 * adapter. A click checks the device's software version against the view model's devices list to
 * choose the destination.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.ThermoregulationDevicesListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList.adapters.ThermoregulationDevicesListAdapter
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class ThermoregulationDevicesListFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {
    private lateinit var mViewModel: ThermoregulationDevicesListViewModel
    private var mAdapter : ThermoregulationDevicesListAdapter? = null
    private lateinit var mBinding : ThermoregulationDevicesListFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ThermoregulationDevicesListFragmentBinding.inflate(inflater)
        // The binding follows the view lifecycle, so its LiveData updates stop when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        mBinding = binding

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.home_fragment_thermo))
        val progressModel = ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        val viewModel = ThermoregulationDevicesListViewModel(requireActivity().application, toolbarModel, progressModel, getString(R.string.thermo_list_home_message))
        // The view model receives this fragment as its toolbar and permission-dialog handler
        // before the binding is given the view model.
        viewModel.toolbarInteractions = this
        viewModel.dialogPermissionInteractions = this
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
        mViewModel = viewModel
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        mAdapter = ThermoregulationDevicesListAdapter()
        val list = mBinding.devicesList
        // The column count depends on the context, and the span lookup below reads it again so
        // that full-width rows match the grid.
        list.layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext()))
        val gridLayoutManager = (list.layoutManager as GridLayoutManager)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 fills a single cell, and every other type spans the whole row. For
                // example, with 3 columns, three type-1 items share one row while any other item
                // sits alone on its row.
                return when (list.adapter!!.getItemViewType(position)) {
                    1 -> 1
                    else -> TalrarenApplication.numColumns(requireContext())
                }
            }
        }

        list.adapter = mAdapter

        ItemClickSupport.addTo(list).setOnItemClickListener(this)

        mViewModel.meshDevices.observe(viewLifecycleOwner) {
            it?.let {
                // The view model keeps the latest list as adapterList, besides the copy handed to
                // the adapter.
                mViewModel.adapterList = it

                mAdapter?.submitList(it)
                // After submitList, a full refresh rebinds every row, not only the changed ones.
                mAdapter?.notifyDataSetChanged()
            }
        }

        // Loading starts only after the observer is registered, so the result is delivered to it.
        mViewModel.loadMeshDevices()
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Items of view type 0 ignore taps. When there is no adapter, the type falls back to 0, so
        // the tap is also ignored.
        if ((mAdapter?.getItemViewType(position) ?: 0) != 0) {
            val item = mAdapter?.getDeviceItem(position)
            item?.let {
                // The device id picks the destination, options when the firmware passes the check
                // and the firmware update screen otherwise.
                if (isLastFirmwareVersion(it)) {
                    navigate(ThermoregulationDevicesListFragmentDirections.actionThermoregulationDevicesListFragmentToThermoregulationOptionsFragment(it.deviceId))
                }
                else {
                    navigate(ThermoregulationDevicesListFragmentDirections.actionThermoregulationDevicesListFragmentToThermoregulationUpdateFirmwareFragment(it.deviceId))
                }
            }
        }
    }

    /**
     * Looks up the full device by id in the view model's devices, then returns false only when
     * mustUpdateFirmwareThermo flags its software_version.
     */
    private fun isLastFirmwareVersion(item: DevicesListItemViewModel): Boolean {
        // Check if device has version allowed to do anything
        if (Utils.mustUpdateFirmwareThermo(mViewModel.devices?.find { it.id == item.id }?.software_version!!)) return false

        return true
    }
}
