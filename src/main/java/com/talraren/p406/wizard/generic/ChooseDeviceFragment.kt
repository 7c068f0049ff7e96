/*
 * Shows the current plant's access devices in a grid for the user to pick from, and leaves the
 * item-click callback to concrete subclasses. Once the view exists, it builds a
 * ChooseDeviceViewModel with the subclass's message, then sets up the grid, adapter and click
 * support. Next it observes the view model's device list, and only then asks the view model to
 * load. When the view is torn down, the observers and the click support are removed.
 */
package com.talraren.p406.wizard.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.ChooseDeviceFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter

/**
 * Base fragment that lists the plant's access devices, grouped by ambient, for the user to choose from
 */

abstract class ChooseDeviceFragment(@StringRes private val messageResId: Int) : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {
    /**
     * Protected so subclasses can reach the loaded data when handling a click; it is only set once
     * onViewCreated has run.
     */
    protected lateinit var viewModel: ChooseDeviceViewModel
    private lateinit var binding: ChooseDeviceFragmentBinding
    private lateinit var deviceListAdapter: DevicesListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChooseDeviceFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built directly on every view creation, so each new view gets a fresh view model and
        // starts a fresh load.
        viewModel = ChooseDeviceViewModel(
            requireActivity().application,
            ToolbarModel(getString(R.string.choose_device)),
            ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown)),
            getString(messageResId)
        ).apply {
            setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown))
            setToolbarInteractions(this@ChooseDeviceFragment)
        }
        binding.viewModel = viewModel
        deviceListAdapter = DevicesListAdapter(true, false)
        binding.listContainer.apply {
            layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext())).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 1 fill a single cell; any other type, or a missing
                        // adapter, spans the full row, so with 3 columns such an item takes all 3
                        // cells.
                        return when (adapter?.getItemViewType(position)) {
                            1 -> 1
                            else -> {
                                TalrarenApplication.numColumns(requireContext())
                            }
                        }
                    }
                }
            }

            adapter = deviceListAdapter

            // Routes row clicks to this fragment; onDestroyView removes this registration again.
            ItemClickSupport.addTo(this).setOnItemClickListener(this@ChooseDeviceFragment)
        }


        viewModel.meshDevices.observe(
            viewLifecycleOwner
        ) {
            it?.let { nonNullDevices ->
                viewModel.adapterList = nonNullDevices
                deviceListAdapter.submitList(nonNullDevices)
                // Also rebinds every visible row after the list is submitted.
                deviceListAdapter.notifyDataSetChanged()
            }
        }
        // Runs after the observer is registered; the result arrives later through postValue from a
        // background thread.
        viewModel.loadMeshDevices()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.meshDevices.removeObservers(this)
        ItemClickSupport.removeFrom(binding.listContainer)
    }
}
