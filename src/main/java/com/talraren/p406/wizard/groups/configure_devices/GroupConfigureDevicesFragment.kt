/*
 * Runs the device-configuration step of the groups wizard: once a mesh connection is up, it sends
 * subscription and publication messages to the group's actuators and controllers, then saves or
 * deletes the group. Control flows from connect to either createMeshGroup or configureActuators,
 * then configureControllers, then saveGroup, with failures handled by dialogs, manageErrors or
 * reconfigureActuators. The shared state is args.groupToAdd, whose actuators and commands lists
 * change as each step succeeds, so later steps compare against what the devices really accepted.
 * Meanwhile a Compose body shows a looping animation and progress text driven by
 * GroupsViewModel.configuringMonitor.
 */
package com.talraren.p406.wizard.groups.configure_devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.ViewLottieAnimationBinding
import com.talraren.p406.extension.equalsIgnoreOrder
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.application_type.getGroupAppType
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.choice_action.GroupCommunicationError
import com.talraren.p406.wizard.groups.composables.Header
import kotlinx.coroutines.Job
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import kotlinx.coroutines.launch

/**
 * Members marked internal can be reached from other classes in the module, such as
 * CreateMeshGroupResultCollector, SaveGroupResultCollector and DeleteGroupAction, which are built
 * with this fragment as their argument.
 */
class GroupConfigureDevicesFragment : WizardDialogBaseFragment() {

    /**
     * Backing field for the view binding; it is null outside the span between onCreateView and
     * onDestroyView.
     */
    private var _binding: ViewLottieAnimationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that touches the
     * binding must run while the view exists.
     */
    private val binding get() = _binding!!

    internal val args by navArgs<GroupConfigureDevicesFragmentArgs>()
    /**
     * Scoped to the nav_groups graph, so the same GroupsViewModel instance is shared with the
     * other screens of that graph and survives navigation between them.
     */
    internal val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)
    /**
     * Holds the coroutine that creates or saves the group; onViewCreated cancels it first, so a
     * job left from an earlier view of this same fragment instance stops collecting.
     */
    internal var createGroupJob: Job? = null

    /**
     * Captured once in onViewCreated; every getNode and getAppKey(0) lookup below reads this
     * value, and the !! on it requires it to have been non-null at that moment.
     */
    private var meshNetwork: MeshNetwork? = null
    /**
     * Also scoped to the nav_groups graph and built through its Factory with the application, so
     * the connection state outlives a single fragment view.
     */
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_groups) {
        ConnectionViewModel.Factory(
            requireActivity().application
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Blocks dismissal by back press or outside touch while devices are configured; the dialog
        // closes only through dismiss() or navigation.
        isCancelable = false
        _binding = ViewLottieAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createGroupJob?.cancel()
        // DELETE gets the delete title; otherwise a group opened from its details screen is being
        // modified, and any other group is being saved.
        val title = when (args.groupToAdd.operation) {
            GroupToAdd.GroupOperation.DELETE -> getString(R.string.groups_configuration_delete_title)
            else -> {
                if (args.groupToAdd.isFromDetails)
                    getString(R.string.groups_configuration_modify_title)
                else
                    getString(R.string.groups_configuration_save_title)
            }
        }

        // The toolbar is set up with the title chosen above before the progress bar and animation
        // are shown.
        setupToolbar(binding.toolbar, title)

        val groupType = args.groupToAdd.groupType
        Utils.logFlow("GROUP TYPE : ${groupType?.name}")
        binding.run {
            progressBar.apply {
                // The included progress bar is data-bound, so it needs the view lifecycle owner
                // and the shared view model to observe its colour and value.
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(this@GroupConfigureDevicesFragment.viewModel)
            }
            animation.apply {
                visibility = View.VISIBLE
            }
        }
        // Colour and value are pushed through the view model rather than set on the view, since
        // the bound progress bar reads them from there.
        viewModel.setProgressColor(
            ContextCompat.getDrawable(
                requireContext(), com.talraren.p406.R.drawable.custom_progress_bar_purple
            )
        )
        // Progress is set to its full value of 100 for this step.
        viewModel.setProgressValue(100)
        meshNetwork = viewModel.meshViewModel.meshManagerApi.meshNetwork
        // Connection starts before the Compose content is set; the observers registered in
        // connect() drive the whole configuration sequence.
        connect()
        binding.composeView.setContent{
            Body()
        }
    }

    @Composable
    fun Body(){
        // configuringMonitor is a state flow; while its value is null the placeholder text is
        // shown, and each new value recomposes the message.
        val monitorConfig by viewModel.configuringMonitor.collectAsState()

        val composition =
            rememberLottieComposition(LottieCompositionSpec.Asset("loading.json")).value
        // The "**" key path matches every layer, so the whole loading animation is tinted white.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR,
                Color.White.toArgb(),
                "**"
            )

        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Box(modifier = Modifier){

                Header(text = R.string.groups_configuration_message, background = R.color.darkPurple)
            }
            // IterateForever loops the animation for as long as it is composed; it carries no
            // progress information itself.
            LottieAnimation(
                composition = composition,
                dynamicProperties = dynamicProperties,
                modifier = Modifier.height(450.dp),
                iterations = LottieConstants.IterateForever
            )
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(), contentAlignment = Alignment.Center){
                // Placeholder shown until the view model reports a device being configured.
                var text = stringResource(com.talraren.p406.R.string.registration_retrieve_serial_state_init)
                monitorConfig?.let { monitor ->
                    val deviceString = getDeviceTypeString(monitor)
                    // The plural form is picked by totalDevices and the arguments are current
                    // position, total and device label; with actualDevice 2 and totalDevices 5 the
                    // form for 5 is used with 2, 5 and the label substituted.
                    text = resources.getQuantityString(
                        com.talraren.p406.R.plurals.groups_configuration_monitoring_message, monitor.totalDevices,
                        monitor.actualDevice, monitor.totalDevices,
                        deviceString
                    )
                }
                Text(text = text, color = Color.White, fontSize = 18.sp)
            }
        }
    }

    /**
     * Picks the device label from both the role being configured and the group type: for
     * ONE_RADAR_AND_RELE the actuator gets the rele string and the controller the radar plural,
     * while the multi-radar types label their actuators as radars.
     */
    @Composable
    private fun getDeviceTypeString(monitor: GroupsViewModel.MonitorDeviceConfig): String {
        // The when is an expression without else, so it must cover every GroupDeviceType value;
        // adding a value needs a branch here.
        val deviceString: String = when (monitor.groupDeviceType) {
            GroupsViewModel.GroupDeviceType.ACTUATOR -> {
                when (args.groupToAdd.groupType) {
                    GroupType.ONE_RADAR_AND_RELE -> getString(R.string.groups_configuration_monitoring_actuator_rele)
                    GroupType.VARIOUS_MORE_RADAR_DETECTORS_ABSENCE, GroupType.VARIOUS_MORE_RADAR_DETECTORS_PRESENCE, GroupType.ACCESS_MORE_RADAR_DETECTORS_CROWDING, GroupType.ACCESS_MORE_RADAR_DETECTORS_PRESENCE, GroupType.LIGHTS_MORE_RADAR_DETECTORS -> resources.getQuantityString(
                        R.plurals.groups_configuration_monitoring_radar, monitor.totalDevices
                    )

                    else -> resources.getQuantityString(
                        R.plurals.groups_configuration_monitoring_actuator, monitor.totalDevices
                    )
                }
            }

            // Controller label: the radar plural for ONE_RADAR_AND_RELE, one fixed string for
            // every other group type.
            GroupsViewModel.GroupDeviceType.CONTROLLER -> {
                if (args.groupToAdd.groupType == GroupType.ONE_RADAR_AND_RELE)
                    resources.getQuantityString(
                        R.plurals.groups_configuration_monitoring_radar, monitor.totalDevices
                    )
                else
                    getString(R.string.groups_configuration_monitoring_controller_iot_command)
            }
        }
        return deviceString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held; the fragment itself can
        // outlive its view.
        _binding = null
    }

    /**
     * Starts scanning and connecting, then routes to the right configuration step once the
     * connection reports true.
     */
    internal fun connect() {
        connectionViewModel.scanAndConnect(this)

        // Each true value delivered to this observer starts the routing below again.
        connectionViewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                // Example routes: editing a group with unchanged actuators but a different
                // controller list goes to configureControllers; an unchanged group navigates back
                // to the groups screen; changed actuators or a DELETE start with
                // configureActuators; a new group goes to createMeshGroup.
                if (args.groupToAdd.isFromDetails) {
                    // If in details of group, modifying
                    if (args.groupToAdd.tempActuators.equalsIgnoreOrder(args.groupToAdd.actuators) && args.groupToAdd.operation != GroupToAdd.GroupOperation.DELETE) {
                        // If actuators didn't change, go to controllers
                        if (!args.groupToAdd.tempCommands.equalsIgnoreOrder(args.groupToAdd.commands)) {
                            // If controllers have changed, go to controllers
                            configureControllers()
                        } else {
                            // Nothing changed
                            navigate(GroupConfigureDevicesFragmentDirections.actionGroupConfigureDevicesToGroups())
                        }
                    } else {
                        // If actuators have changed, start by actuators
                        configureActuators()
                    }
                } else {
                    // If from creation, create Group without checking
                    createMeshGroup()
                }
            }
        }

        // The first error removes this observer, so later errors are not shown until Retry runs
        // connect() and registers it again; SCAN_TIMEOUT shows the no-device-found text, other
        // errors show their own message.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { connectionError ->
            connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)
            showChoiceActionComposeDialog(
                choiceActionData = ChoiceActionData(
                    message = if (connectionError.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                        getString(R.string.no_device_found)
                    else connectionError.message),
                onRetry = { connect() },
                onCancel = { }
            )
        }
    }

    /**
     * Collects the creation flow only while the lifecycle is at least STARTED, handing each result
     * to CreateMeshGroupResultCollector; the job is stored so onViewCreated can cancel it.
     */
    private fun createMeshGroup() {
        createGroupJob = lifecycleScope.launch {
            viewModel.createMeshGroup(args.groupToAdd).flowWithLifecycle(lifecycle)
                .collect(CreateMeshGroupResultCollector(this@GroupConfigureDevicesFragment))
        }
    }

    /**
     * resetActuators decides whether devices reporting INSUFFICIENT_RESOURCES go through
     * manageErrors; the retries after a cleanup pass false, so a second such failure shows the
     * dialog instead of cleaning up again.
     */
    internal fun configureActuators(resetActuators: Boolean = true) {
// Subscriptions for Actuators
        val messages = mutableListOf<VendorMessageViewModel.SubscriptionMessage>()

        // Set differences between the edited list (tempActuators) and the stored one (actuators):
        // with actuators {A, B} and tempActuators {B, C}, C is added, A is deleted and B gets no
        // message.
        val addActuators = (args.groupToAdd.tempActuators - args.groupToAdd.actuators).toMutableSet()
        val deleteActuators = (args.groupToAdd.actuators - args.groupToAdd.tempActuators).toMutableSet()

        val groupAddresses = args.groupToAdd.groupAddresses.joinToString("-")
        Utils.logFlow("Configuring Actuators")
        // Devices to add
        addActuators.forEach { actuator ->
            Utils.logFlow("Creating Subscription Add Message for Actuator ${actuator.unicast_address} on Group: ${args.groupToAdd.groupName} (Group Addresses: $groupAddresses)")
            // A device with no node in the mesh network gets no message and is removed from the
            // stored actuators list.
            val node = meshNetwork?.getNode(actuator.unicast_address)
            if (node != null) {
                // The application type comes from the group type applied to the edited actuator
                // list, and every message uses the application key at index 0; groupType must be
                // non-null here or the !! throws.
                val actuatorSubscriptionMessages = DeviceType.getGroupAddActuatorMessages(
                    actuator.type, node, args.groupToAdd.groupAddresses.toList(),
                    args.groupToAdd.groupType!!.getGroupAppType(args.groupToAdd.tempActuators),
                    meshNetwork!!.getAppKey(0)!!
                )

                // Each SubscriptionMessage pairs one device with the list of messages built for
                // it.
                messages.add(
                    VendorMessageViewModel.SubscriptionMessage(
                        actuator, actuatorSubscriptionMessages
                    )
                )
            } else args.groupToAdd.actuators.remove(actuator)
        }

        // Devices to delete
        deleteActuators.forEach { actuator ->
            Utils.logFlow("Creating Subscription Delete Message for Actuator ${actuator.unicast_address} on Group: ${args.groupToAdd.groupName} (Group Addresses: $groupAddresses)")
            val node = meshNetwork?.getNode(actuator.unicast_address)
            if (node != null) {
                // Delete messages use the same application type as the add branch, computed from
                // the edited list rather than the stored one.
                val actuatorSubscriptionMessages = DeviceType.getGroupDeleteActuatorMessages(
                    actuator.type, node,
                    args.groupToAdd.groupAddresses.toList(),
                    args.groupToAdd.groupType!!.getGroupAppType(args.groupToAdd.tempActuators),
                    meshNetwork!!.getAppKey(0)!!
                )
                messages.add(
                    VendorMessageViewModel.SubscriptionMessage(actuator, actuatorSubscriptionMessages)
                )
            } else args.groupToAdd.actuators.remove(actuator)
        }

        // Nothing to send, for example when every changed actuator lacked a node, so the flow
        // moves straight to controllers.
        if (messages.isEmpty()) {
            Utils.logFlow("No devices to add, going to configure controllers.")
            configureControllers()
        } else {
            // The callback receives a Result; on failure its exception must be a
            // GroupCommunicationError or the cast below throws.
            viewModel.setConfiguration(messages, GroupsViewModel.GroupDeviceType.ACTUATOR) { result ->
                if (result.isSuccess) {
                    // if success go to configure controllers
                    Utils.logFlow("All actuators configured correctly")
                    // The stored list is updated before moving on, so configureControllers
                    // computes the application type from the actuators that were really changed.
                    saveActuators(addActuators, deleteActuators)
                    configureControllers()
                }
                result.exceptionOrNull()?.let { exception ->
                    val communicationError = exception as GroupCommunicationError
                    // INSUFFICIENT_RESOURCES marks a device as dirty and every other status counts
                    // as unreachable; both lists are null when the error carries no device list.
                    val dirtyDevices = communicationError.unreachableDevices?.filter {
                        it.error == ConfigStatusMessage.StatusCodeNames.INSUFFICIENT_RESOURCES
                    }?.map { it.device }
                    val unreachableDevices = communicationError.unreachableDevices?.filter {
                        it.error != ConfigStatusMessage.StatusCodeNames.INSUFFICIENT_RESOURCES
                    }?.map { it.device }
                    val unreachableAll = communicationError.unreachableDevices?.map{ it.device }
                    // Every failing device is left out of the stored update, so adding {C, D} with
                    // D failing stores only C.
                    saveActuators(addActuators, deleteActuators, unreachableAll)
                    dirtyDevices?.forEach {
                        Utils.logFlow("Dirty Actuator : ${it.unicast_address}")
                    }

                    unreachableDevices?.forEach {
                        Utils.logFlow("Unreachable Actuator : ${it.unicast_address}")
                    }

                    // The dialog appears when no device is dirty or when this run follows a
                    // cleanup; otherwise the dirty devices are cleaned up first.
                    if (dirtyDevices.isNullOrEmpty() || !resetActuators) {
                        // Without dirty devices to reset, let the user choose how to go on
                        val unreachableDevicesList = communicationError.unreachableDevices?.map{ it.device }

                        // An exhaustive when over the operation picks the failure message; a new
                        // GroupOperation value needs a branch here.
                        val failString =
                            when (args.groupToAdd.operation) {
                                GroupToAdd.GroupOperation.SAVE -> R.string.group_device_comm_error
                                GroupToAdd.GroupOperation.DELETE -> R.string.group_delete_error_hint
                            }
                        // Ignore keeps the partial result and continues with controllers; Cancel
                        // passes the failed devices to the parent fragment manager under
                        // REMOVE_UNREACHABLE_ACTUATORS_KEY and closes; Retry reruns the actuator
                        // step through delayedAction, and since the stored list was already
                        // updated the diff then covers only the devices that failed.
                        showChoiceActionComposeDialog(
                            choiceActionData = ChoiceActionData(
                                messageRes = failString,
                                bundle = bundleOf("args_choice_action_data_bundle_elements_list" to unreachableDevicesList)
                            ),
                            onIgnore = {
                                configureControllers()
                            },
                            onCancel = {
                                parentFragmentManager.setFragmentResult(
                                    REMOVE_UNREACHABLE_ACTUATORS_KEY, bundleOf(
                                        DEVICE_ERROR_LIST_KEY to unreachableDevicesList
                                    )
                                )
                                dismiss()
                            },
                            onRetry = {
                                delayedAction { configureActuators() }
                            }

                        )
                    } else manageErrors(communicationError)
                }
            }
        }

    }

    /**
     * Sends delete-all messages to the dirty actuators, then hands them to a cleanup collector:
     * all of them on success, or only those that answered on failure.
     */
    private fun manageErrors(communicationError: GroupCommunicationError) {
        val devicesToDelete = communicationError.unreachableDevices?.filter {
            it.error == ConfigStatusMessage.StatusCodeNames.INSUFFICIENT_RESOURCES
        }?.map { it.device } ?: emptyList()

        Utils.logFlow("Managing Dirty Devices")

        // Falls back to the actuator step without the cleanup path when the error lists no dirty
        // device.
        if (devicesToDelete.isEmpty()) configureActuators(false)

        val messages = mutableListOf<VendorMessageViewModel.SubscriptionMessage>()
        // Devices to delete
        devicesToDelete.forEach { actuator ->
            val node = meshNetwork?.getNode(actuator.unicast_address)
            if (node != null) {
                // getGroupDeleteAllActuatorMessages is used here instead of the group delete
                // variant, with the same addresses, application type and key index 0.
                val actuatorSubscriptionMessages = DeviceType.getGroupDeleteAllActuatorMessages(
                    actuator.type, node,
                    args.groupToAdd.groupAddresses.toList(),
                    args.groupToAdd.groupType!!.getGroupAppType(args.groupToAdd.tempActuators),
                    meshNetwork!!.getAppKey(0)!!
                )
                messages.add(
                    VendorMessageViewModel.SubscriptionMessage(actuator, actuatorSubscriptionMessages)
                )
            } else args.groupToAdd.actuators.remove(actuator)
        }

        // A Result holds either a value or an exception, so only one of the two branches below
        // runs per callback.
        viewModel.setConfiguration(messages, GroupsViewModel.GroupDeviceType.ACTUATOR) { result ->
            if (result.isSuccess) lifecycleScope.launch {
                // On full success every dirty device is passed to the cleanup.
                collectDirtyDevicesCleanup(devicesToDelete)
            }
            result.exceptionOrNull()?.let { exception ->
                val unreachableDevices = (exception as GroupCommunicationError).unreachableDevices?.map { it.device } ?: emptyList()
                // Devices that answered the delete-all are kept: with devicesToDelete {A, B} and B
                // unreachable, only A is passed on.
                val dirtyDevices = devicesToDelete - unreachableDevices
                Utils.logFlow("Not all Dirty Actuators have been unsubscribed, some were unreachable")
                unreachableDevices.forEach {
                    Utils.logFlow("Dirty Unreachable Actuator : ${it.unicast_address}")
                }
                // Launched on lifecycleScope, so the cleanup is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch {
                    collectFilteredDirtyDevicesCleanup(dirtyDevices)
                }
            }
        }
    }

    /**
     * Takes, for each actuator, the groups it belongs to with their types and builds add messages
     * per actuator and group pair, so an actuator in two groups yields two SubscriptionMessage
     * entries.
     */
    internal fun reconfigureActuators(groupsMap: Map<DeviceMesh, List<GroupsViewModel.LocalGroupWithType>>) {
        val messages = mutableListOf<VendorMessageViewModel.SubscriptionMessage>()

        groupsMap.forEach { (actuator, localGroups) ->
            localGroups.forEach { localGroup ->
                val group = localGroup.group
                val type = localGroup.groupType
                val groupAddresses = args.groupToAdd.groupAddresses.joinToString("-")
                Utils.logFlow("Reconfiguring actuator: ${actuator.unicast_address} in Group: ${group.name} (Group Addresses: $groupAddresses)")
                val actuatorMessages = mutableListOf<MeshMessage>()
                val node = meshNetwork?.getNode(actuator.unicast_address)
                if (node != null) {
                    actuatorMessages.addAll(
                        DeviceType.getGroupAddActuatorMessages(
                            actuator.type,
                            node,
                            group.groupAddresses,
                            type,
                            meshNetwork!!.getAppKey(0)!!
                        )
                    )

                    messages.add(
                        VendorMessageViewModel.SubscriptionMessage(
                            actuator, actuatorMessages
                        )
                    )
                }
                else args.groupToAdd.actuators.remove(actuator)
            }
        }

        // With nothing to resend, the actuator step runs again with resetActuators false, so a
        // repeated INSUFFICIENT_RESOURCES failure opens the dialog.
        if (messages.isEmpty()) {
            Utils.logFlow("No devices to Reconfigure, going back to configure Actuators.")
            configureActuators(false)
        } else {
            // Result handling is delegated to reconfigureActuatorsCallback, which is given the
            // same map.
            viewModel.setConfiguration(
                messages,
                GroupsViewModel.GroupDeviceType.ACTUATOR,
                reconfigureActuatorsCallback(groupsMap)
            )
        }
    }

    /**
     * Mutates both the caller's sets and the stored actuators list: with stored {A, B}, add {C},
     * remove {A} and unreachable [A], A stays and C is added, giving {A, B, C}.
     */
    private fun saveActuators(
        actuatorsToAdd: MutableSet<DeviceMesh>,
        actuatorsToRemove: MutableSet<DeviceMesh>,
        unreachableDevices: List<DeviceMesh>? = null
    ) {
        // Remove unreachable devices, since they have not been edited
        unreachableDevices?.toSet()?.let { set ->
            actuatorsToAdd.removeAll(set)
            actuatorsToRemove.removeAll(set)
        }

        // Add devices that were not already present
        args.groupToAdd.actuators.addAll(actuatorsToAdd)
        // Remove parsed devices from list
        args.groupToAdd.actuators.removeAll(actuatorsToRemove)
    }

    /**
     * The previous group type is kept in groupType before args.groupToAdd.groupType is recomputed
     * from the stored actuators, so removals use the old type and additions the new one.
     */
    internal fun configureControllers() {

        val groupType = args.groupToAdd.groupType

        // A null group type stays null here, so any controller with a node then fails on the !!
        // below; a non-null type is a precondition of this step.
        args.groupToAdd.groupType = args.groupToAdd.groupType?.getGroupAppType(args.groupToAdd.actuators)

        val subscriptionMessages = mutableListOf<VendorMessageViewModel.SubscriptionMessage>()
        val publicationMessages = mutableListOf<VendorMessageViewModel.SubscriptionMessage>()

        // Example: commands {X, Y} and tempCommands {Y, Z} give add {Z} and delete {X}; if the
        // group type changed, kept Y is republished too, so add becomes {Z, Y}.
        val controllersToAdd = (args.groupToAdd.tempCommands - args.groupToAdd.commands).toMutableSet()
        val controllersToDelete = (args.groupToAdd.commands - args.groupToAdd.tempCommands).toMutableSet()
        var controllersToUpdate: Set<DeviceMesh> = emptySet()
        if (groupType != args.groupToAdd.groupType) {
            // Kept controllers must be republished for the new group type
            controllersToUpdate = args.groupToAdd.commands - controllersToDelete
            controllersToAdd.addAll(controllersToUpdate)
        }
        // Publications of the previous group type to remove
        controllersToUpdate.forEach { controller ->
            val node = meshNetwork?.getNode(controller.unicast_address)
            if (node != null) {
                val controllerSubscriptionMessages = DeviceType.getGroupDeletePublishMessages(
                    controller.type,
                    node,
                    args.groupToAdd.groupAddresses.toList(),
                    groupType!!,
                    meshNetwork!!.getAppKey(0)!!
                )
                subscriptionMessages.add(
                    VendorMessageViewModel.SubscriptionMessage(
                        controller,
                        controllerSubscriptionMessages
                    )
                )
            } else args.groupToAdd.commands.remove(controller)
        }
        // Devices to add
        controllersToAdd.forEach { controller ->
            val node = meshNetwork?.getNode(controller.unicast_address)
            if (node != null) {
                // New publications use the recomputed group type.
                val controllerSubscriptionMessages = DeviceType.getGroupAddPublishMessages(
                    controller.type,
                    node,
                    args.groupToAdd.groupAddresses.toList(),
                    args.groupToAdd.groupType!!,
                    meshNetwork!!.getAppKey(0)!!
                )
                publicationMessages.add(
                    VendorMessageViewModel.SubscriptionMessage(
                        controller,
                        controllerSubscriptionMessages
                    )
                )
            } else args.groupToAdd.commands.remove(controller)
        }
        // Devices to delete
        controllersToDelete.forEach { controller ->
            val node = meshNetwork?.getNode(controller.unicast_address)
            if (node != null) {
                // Removed controllers have their publications deleted using the previous group
                // type.
                val controllerSubscriptionMessages = DeviceType.getGroupDeletePublishMessages(
                    controller.type,
                    node,
                    args.groupToAdd.groupAddresses.toList(),
                    groupType!!,
                    meshNetwork!!.getAppKey(0)!!
                )
                publicationMessages.add(
                    VendorMessageViewModel.SubscriptionMessage(
                        controller,
                        controllerSubscriptionMessages
                    )
                )
            } else args.groupToAdd.commands.remove(controller)
        }

        // Only publicationMessages is checked: it is non-empty whenever subscriptionMessages is,
        // because every updated controller with a node is also in controllersToAdd; with nothing
        // to publish the group is saved directly.
        if (publicationMessages.isEmpty()) {
            saveGroup()
        } else {
            // configureControllersAndWait is suspending and runs in lifecycleScope; it receives
            // both message lists and the add and delete sets.
            lifecycleScope.launch { configureControllersAndWait(subscriptionMessages, publicationMessages, controllersToAdd, controllersToDelete) }
        }

    }

    /**
     * Same bookkeeping as saveActuators for the command list: failing devices are dropped from
     * both sets, the stored commands are updated, then the group is saved.
     */
    internal fun saveControllers(
        controllersToAdd: MutableSet<DeviceMesh>,
        controllersToRemove: MutableSet<DeviceMesh>,
        unreachableDevices: List<DeviceMesh>? = null
    ) {
        // Remove unreachable devices, since they have not been edited
        unreachableDevices?.toSet()?.let { set ->
            controllersToAdd.removeAll(set)
            controllersToRemove.removeAll(set)
        }
        args.groupToAdd.commands.addAll(controllersToAdd)
        args.groupToAdd.commands.removeAll(controllersToRemove)
        saveGroup()
    }

    /**
     * The DELETE branch starts its own coroutine on lifecycleScope, so it is not a child of
     * createGroupJob and cancelling that job does not stop the delete; SAVE collects the database
     * result in place while the lifecycle is at least STARTED.
     */
    internal fun saveGroup() {
        createGroupJob = lifecycleScope.launch {
            when (args.groupToAdd.operation) {
                GroupToAdd.GroupOperation.DELETE -> lifecycleScope.launch {
                    DeleteGroupAction(this@GroupConfigureDevicesFragment)(this)
                }

                GroupToAdd.GroupOperation.SAVE -> viewModel.createOrUpdateDbGroup(args.groupToAdd)
                    .flowWithLifecycle(lifecycle)
                    .collect(SaveGroupResultCollector(this@GroupConfigureDevicesFragment))

            }
        }
    }
}
