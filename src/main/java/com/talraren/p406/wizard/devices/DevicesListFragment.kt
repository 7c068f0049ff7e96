/*
 * Shows the wizard's mesh devices in a grid, lets the user add a device or open one's details, and
 * on Next goes either to the gateway step or to an error screen. onViewCreated builds a
 * DevicesListViewModel from toolbar and progress models, binds it, sets up the RecyclerView with
 * click support, and then observes the view model's LiveData. meshDevices fills the adapter and
 * sets Next visibility, isDeviceToAdd and goToNextStep trigger navigation, and errorMessage opens
 * a dialog. Clicks index viewModel.adapterList, which the meshDevices observer keeps equal to the
 * list submitted to the adapter.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.DevicesListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class DevicesListFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener,
    ItemClickSupport.OnItemLongClickListener {

    private val args: DevicesListFragmentArgs by navArgs()
    /**
     * True when opened from home or from activators enabling, or once first configuration is done.
     * It picks the progress value, hides Next and is passed on to the detail screen.
     */
    private var isFromHome = false
    private lateinit var binding: DevicesListFragmentBinding
    private lateinit var viewModel: DevicesListViewModel

    private var progressModel: ProgressModel? = null

    private var mAdapter: DevicesListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DevicesListFragmentBinding.inflate(inflater)

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (super.onViewCreated(view, savedInstanceState))
        val activity = requireActivity() as MainActivity
        try {
            // Any exception from the cast or from setting the action bar is only printed, and
            // setup carries on.
            activity.setSupportActionBar(binding.toolbar.root as Toolbar)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val prefs = PreferencesRepository(requireContext())
        // Example: during the first configuration with both arguments false, this is false, so
        // progress is 40 and Next can appear.
        isFromHome =
            args.isFromHome || args.isFromActivatorsEnabling || !prefs.isFirstConfig
        val toolbarModel = ToolbarModel(getString(R.string.devices_toolbar_title))
        // A full bar (100) outside the first-run wizard, and 40 inside it.
        progressModel = when (isFromHome) {
            true -> ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
            else -> ProgressModel(40, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        }
        // progressModel was assigned just above, so the !! cannot fail here.
        viewModel = DevicesListViewModel(
            requireActivity().application,
            toolbarModel,
            progressModel!!,
            isFromHome
        )
        viewModel.hintColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
        viewModel.bgrLevelColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_first_level)

        viewModel.toolbarInteractions = this
        viewModel.dialogPermissionInteractions = this

        /* CHANGE STATUS BAR COLOR */
        Utils.changeStatusBarColor(
            activity,
            resources.getColor(R.color.bgr_color_first_level, null)
        )

        /* SETUP DATA BINDING */
        binding.viewModel = viewModel

        /* HIDE NEXT BUTTON UNTIL THE LIST IS LOADED */
        this.viewModel.visNext.postValue(false)

        /* SETUP MESH DEVICES ADAPTER */
        mAdapter = DevicesListAdapter(false, false)
        val devicesList = binding.devicesList
        devicesList.layoutManager =
            GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext()))
        // Items of view type 1 take a single column, every other item spans the whole row
        (devicesList.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // With three columns, a type 1 item takes one column, so three sit in a row, while
                // any other type takes all three. The adapter is set before layout asks for spans,
                // so adapter!! holds.
                override fun getSpanSize(position: Int): Int {
                    return when (devicesList.adapter!!.getItemViewType(position)) {
                        1 -> 1
                        else -> TalrarenApplication.numColumns(requireContext())
                    }
                }
            }
        devicesList.adapter = mAdapter
        ItemClickSupport.addTo(devicesList).setOnItemClickListener(this)
        ItemClickSupport.addTo(devicesList).setOnItemLongClickListener(this)

        /* OBSERVE meshDevices LIST */
        viewModel.meshDevices.observe(viewLifecycleOwner) { it?.let { listItems ->
            viewModel.adapterList = listItems
            mAdapter?.submitList(listItems)
            // Asks the adapter to rebind every row from 0 to the list size, so rows redraw even if
            // the submitted list compares equal.
            mAdapter?.notifyItemRangeChanged(0, listItems.size)

            // With one item, Next stays hidden. With two or more, it shows only when not opened
            // from home.
            val showButton = listItems.size > 1 && !isFromHome
            toolbarModel.isVisNext = showButton
            viewModel.visNext.postValue(showButton)
        } }
        viewModel.loadMeshDevices()

        viewModel.isDeviceToAdd.observe(viewLifecycleOwner) {
            if (it == true) {
                // Observers are dropped before navigating, so a repeated true value cannot
                // navigate a second time while this view lives.
                viewModel.isDeviceToAdd.removeObservers(viewLifecycleOwner)
                navigate(
                    DevicesListFragmentDirections.actionDevicesListFragmentToDevicesCollocationFragment(ApplicationType.None, false, null, "")
                )
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errMsg ->
            if (!errMsg.isNullOrBlank()) {
                // Both callbacks are empty, so the dialog only informs and then closes.
                showErrorDialog(errMsg, object : ErrorDialogCallback {
                        override fun onRetryButton() {}

                        override fun onCloseButton() {}
                    },true,false)
            }
        }

        binding.message.setOnClickListener { onTellMeHowClick() }

        viewModel.goToNextStep.observe(viewLifecycleOwner) {
            // Expects a non-null status, because a null value would throw here. An unsendable
            // status leads to the E130 error screen carrying viewModel.gaugeConfigStatus, and a
            // sendable one opens the gateway graph.
            when (GaugeConfigStatus.canBeSentToGateway(it!!)) {
                false -> {
                    navigate(
                        DevicesListFragmentDirections.actionDevicesListFragmentToDevicesErrorE130Fragment(viewModel.gaugeConfigStatus!!)
                    )
                }
                true -> {
                    navigate(R.id.action_devices_list_fragment_to_nav_gateway)
                }
            }
        }

    }

    private fun onTellMeHowClick() {
        navigate(R.id.action_devices_list_fragment_to_devicesHelperH012Fragment)
    }

    /**
     * Back leaves the wizard for home, the same as close.
     */
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()
        // The check result comes back asynchronously through goToNextStep, observed in
        // onViewCreated.
        viewModel.checkNextStepRequirements()
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Items that are not DevicesListItemViewModel, and item types other than add or mesh
        // device, are ignored.
        when (val item = viewModel.adapterList[position]) {
            is DevicesListItemViewModel -> when (item.itemType) {
                ItemType.ADD_DEVICE -> {
                    viewModel.addDevice()
                }

                ItemType.DEVICE_MESH -> {
                    // Navigation runs in the animation's end action, so it follows the 50 ms
                    // shrink.
                    animateClickOnDevice(v) {
                        val deviceId = item.id
                        val deviceType = item.deviceType
                        // deviceType must be non-null for a mesh device, or the !! throws.
                        navigate(
                            DevicesListFragmentDirections.actionDevicesListFragmentToDevicesDetailFragment(
                                deviceId,
                                deviceType!!,
                                item.applicationType,
                                item.itemType,
                                isFromHome,
                                item.name,
                                false
                            )
                        )
                    }
                }
                else -> {}
            }

        }
    }

    override fun onItemLongClicked(
        recyclerView: RecyclerView,
        position: Int,
        v: View
    ): Boolean {
        // Returning false leaves long clicks unconsumed, so they have no effect here.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The meshDevices observer is not removed here, but LiveData drops observers bound to a
        // destroyed view lifecycle anyway.
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        viewModel.isDeviceToAdd.removeObservers(viewLifecycleOwner)
        viewModel.goToNextStep.removeObservers(viewLifecycleOwner)
        // Detaches click support so the list view no longer calls back into this fragment.
        ItemClickSupport.removeFrom(binding.devicesList)
    }

    override fun onClosePressed() {
        navigate(R.id.action_global_home)
    }

    companion object {

        /**
         * Shrinks the view to 85% of its size over 50 ms and then runs endAction. Nothing here
         * restores the scale afterwards.
         */
        fun animateClickOnDevice(view: View, endAction: Runnable?) {
            val scaleQuantity = 0.85f
            val duration: Long = 50

            view.animate()
                .scaleX(scaleQuantity)
                .scaleY(scaleQuantity)
                .setDuration(duration)
                .withEndAction(endAction)
                .start()
        }

    }
}
