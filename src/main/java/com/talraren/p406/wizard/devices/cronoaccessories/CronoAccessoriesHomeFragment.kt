/*
 * Shows a grid of accessory devices for one accessory type and opens the configuration screen for
 * whichever entry is tapped. The navigation arguments (accessoryType, dmId, isFromDetail) drive
 * everything: onViewCreated builds the view model from them, sets up the grid, its span rules and
 * the click listener, observes the device list, and only then asks the view model to load. Each
 * emitted list is stored in the view model's adapterList and submitted to the adapter, and
 * onItemClicked reads adapterList by position, so the two must stay in step. Closing either
 * returns to the detail screen or moves on to the other-devices step, depending on isFromDetail.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.CronoAccessoriesHomeFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class CronoAccessoriesHomeFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {

    private val args: CronoAccessoriesHomeFragmentArgs by navArgs()

    private lateinit var mViewModel: CronoAccessoriesHomeViewModel
    private lateinit var mBinding: CronoAccessoriesHomeFragmentBinding
    lateinit var mAdapter: DevicesListAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = CronoAccessoriesHomeFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view model is constructed directly each time the view is created, with a message
        // and toolbar title chosen from the accessory type, so nothing in it is kept when the view
        // is rebuilt.
        mViewModel = CronoAccessoriesHomeViewModel(requireActivity().application, getMessage(), ToolbarModel(getTitle()), args.dmId)
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent))
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        mAdapter = DevicesListAdapter(false, false)

        mBinding.devicesCronoAccessories.run {
            this.layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext()))
            (this.layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Items of view type 1 take a single cell, and every other type spans the
                        // whole row; with 3 columns, a type-1 item fills one third and any other
                        // item fills all 3.
                        override fun getSpanSize(position: Int): Int =
                            if (adapter?.getItemViewType(position) == 1)
                                1
                            else TalrarenApplication.numColumns(requireContext())
                    }

            this.adapter = mAdapter

            ItemClickSupport.addTo(this).setOnItemClickListener(this@CronoAccessoriesHomeFragment)
            // adapterList is assigned before submitList so that a click always indexes the same
            // list the adapter is showing; notifyDataSetChanged then forces a full redraw even
            // when submitList finds no differences.
            mViewModel.devices.observe(viewLifecycleOwner) {
                mViewModel.adapterList = it
                mAdapter.submitList(it)
                mAdapter.notifyDataSetChanged()
            }
        }

        // Loading is requested only after the observer is attached, so the first result is
        // received and displayed.
        mViewModel.loadDevices(args.accessoryType)
    }

    /**
     * Coming from the detail screen pops back to it and keeps it on the stack; otherwise it moves
     * forward with an empty first argument, the same dmId and DeviceType.Clima_Zone.
     */
    override fun onClosePressed() {
        (if (args.isFromDetail) popBackStack(R.id.devices_detail_fragment, false)
        else navigate(CronoAccessoriesHomeFragmentDirections.actionCronoAccessoriesHomeFragmentToDevicesOtherToAdd("", args.dmId, DeviceType.Clima_Zone, false)))
    }

    /**
     * Accessory types other than the two magnetic contact types get an empty title, and getMessage
     * below follows the same rule.
     */
    private fun getTitle(): String =
            when (args.accessoryType) {
                AccessoryType.MAGNETIC_CONTACT -> getString(R.string.magnetic_contact_label)
                AccessoryType.MAGNETIC_CONTACT_WIRED -> getString(R.string.choose_magnetic_contact_accessory_title)
                else -> ""
            }

    private fun getMessage(): String =
            when (args.accessoryType) {
                AccessoryType.MAGNETIC_CONTACT -> getString(R.string.crono_home_title_magnetic)
                AccessoryType.MAGNETIC_CONTACT_WIRED -> getString(R.string.crono_home_title_spin)
                else -> ""
            }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Position is used directly as an index into adapterList, which relies on that list
        // matching what the adapter currently displays.
        val item = mViewModel.adapterList[position]
        navigate(CronoAccessoriesHomeFragmentDirections.actionCronoAccessoriesHomeFragmentToCronoAccessoriesConfigurationFragment(item.deviceId, args.dmId, args.isFromDetail, args.accessoryType))
    }
}
