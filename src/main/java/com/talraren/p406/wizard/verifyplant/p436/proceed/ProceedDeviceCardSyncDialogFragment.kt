/*
 * Lists devices for card sync in a grid and, when a mesh device is tapped, opens the card sync
 * operation dialog with that device's id. onViewCreated builds the view model, wires the adapter
 * and click support, observes devicesToSync, and only then starts loading. Each emitted list is
 * stored in viewModel.adapterList as well as submitted, so a clicked position indexes the same
 * list the grid shows. Closing pops back to the verify plant fragment.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.ProceedDeviceCardSyncDialogFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ProceedDeviceCardSyncDialogFragment : WizardDialogBaseFragment(),
    ItemClickSupport.OnItemClickListener {

    private lateinit var binding: ProceedDeviceCardSyncDialogFragmentBinding
    private lateinit var viewModel: ProceedDeviceCardSyncViewModel
    private lateinit var deviceListAdapter: DevicesListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProceedDeviceCardSyncDialogFragmentBinding.inflate(inflater)
        // Ties data binding's LiveData observation to the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application!!
        val model = ToolbarModel(getString(R.string.choose_device))
        viewModel = ProceedDeviceCardSyncViewModel(application, model)
        viewModel.setToolbarInteractions(this)
        binding.viewModel = viewModel

        // Setup RecyclerView adapter
        deviceListAdapter = DevicesListAdapter(true, false)
        val rv = binding.listContainer
        rv.layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext()))
        (rv.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 1 takes a single column, every other type spans the full row
            override fun getSpanSize(position: Int): Int {
                // The `!!` relies on the lookup being queried only after the adapter is set below.
                // With 3 columns, a non-1 row gets span 3 and fills the row, while type-1 items
                // get span 1, so three share a row.
                val adapter = rv.adapter!!
                val type = adapter.getItemViewType(position)
                return if (type != 1) TalrarenApplication.numColumns(requireContext())
                else 1
            }
        }

        rv.adapter = deviceListAdapter
        // Click support is attached here and removed in onDestroyView, so the listener does not
        // outlive the view.
        ItemClickSupport.addTo(rv).setOnItemClickListener(this)

        // Setup the recycler view to observe the live data
        viewModel.devicesToSync.observe(this) {
            // adapterList is set before the list is submitted, so onItemClicked reads the same
            // list the adapter displays.
            viewModel.adapterList = it
            deviceListAdapter.submitList(it)
            // Rebinds positions 0 through size minus 1 after the submit.
            deviceListAdapter.notifyItemRangeChanged(0, it.size)
        }
        // Loading starts after the observer is registered, so the first result reaches the
        // adapter.
        viewModel.loadDevicesToSync()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ItemClickSupport.removeFrom(binding.listContainer)
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Assumes adapterList still mirrors the adapter's items at this position.
        val itemTapped = viewModel.adapterList[position]
        // Only mesh devices navigate.
        if (itemTapped.itemType == ItemType.DEVICE_MESH)
            navigate(
                ProceedDeviceCardSyncDialogFragmentDirections
                    .actionProceedDeviceCardSyncDialogFragmentToCardSyncOperationDialogFragment(itemTapped.deviceId)
            )
    }

    override fun onClosePressed() {
        // With inclusive set to false, the verify plant fragment stays on the back stack and
        // becomes the top destination.
        popBackStack(R.id.verify_plant_fragment, false)
    }
}
