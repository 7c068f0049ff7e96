/*
 * Shows the configuration options of one intercom mesh device as a Compose list and routes each
 * chosen option to navigation, a confirmation dialog, a visibility dialog or a functionality
 * dialog. Both view models are scoped to the intercom navigation graph, so their state is shared
 * with the other fragments of that graph and outlives this view. When the screen is not opened
 * from the detail page, it navigates to PIN entry instead of building the list. Options that need
 * device data first scan, connect over BLE and send a GET request before the list switches level.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse
import com.talraren.p406.databinding.TalrarenComposeDialogFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.connectionManager.ScanResult
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid
import com.talraren.p406.wizard.devices.intercom.DeviceIntercomViewModel
import com.talraren.p406.wizard.devices.intercom.functionalities.DeviceFunctionalitiesIntercomDialog
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import no.nordicsemi.android.mesh.utils.MeshParserUtils

class IntercomOptionsListFragment : WizardDialogBaseFragment() {

    /**
     * Navigation arguments supply the device (deviceMesh) and the isFromDetail flag that every
     * outgoing navigation passes on.
     */
    internal val args: IntercomOptionsListFragmentArgs by navArgs()

    /**
     * Backing field for the view binding. It holds a value only between onCreateView and
     * onDestroyView, so reading binding outside that window throws.
     */
    private var _binding: TalrarenComposeDialogFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory lambda runs only when the graph scope has no instance yet. It seeds a progress
     * model at 0 with the white progress drawable and the device from the arguments.
     */
    internal val viewModel: DeviceIntercomViewModel by navGraphViewModels(R.id.nav_devices_intercom) {
        val drawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.custom_progress_bar_white
        )

        val progressModel = ProgressModel(0, drawable)

        DeviceIntercomViewModel.DeviceEnablingActivatorsViewModelFactory(
            requireActivity().application, progressModel, args.deviceMesh
        )
    }
    /**
     * Graph-scoped connection view model that provides scanAndConnect and stopScan for the BLE
     * flows below.
     */
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_intercom) {
        ConnectionViewModel.Factory(requireActivity().application)
    }

    /**
     * Set to false each time showActionDialog opens its dialog, and set to true once that dialog
     * is confirmed.
     */
    var userClicked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = TalrarenComposeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the scan for this fragment before anything else runs, so a scan left running by an
        // earlier screen does not carry on here.
        connectionViewModel.stopScan(this)

        // The view model outlives the view, so progress and colour are reset to 0 and white every
        // time a view is created.
        viewModel.setProgressValue(0)
        viewModel.progressColor = ContextCompat.getDrawable(
            requireContext(), R.drawable.custom_progress_bar_white
        )

        // The progress bar observes with the view's lifecycle, so it stops observing when the view
        // is destroyed.
        binding.progressBar.setLifecycleOwner(viewLifecycleOwner)
        binding.progressBar.setViewModel(viewModel)

        setupToolbar(binding.toolbar, backBtn = true)

        // Without the detail flag, the PIN screen is shown first and the Compose content is never
        // set on this view.
        if (!args.isFromDetail) { // requires entering the configuration pin
            navigate(
                IntercomOptionsListFragmentDirections.actionIntercomOptionsListFragmentToDevicesIntercomPinFragment(
                    args.deviceMesh, args.isFromDetail
                )
            )
        } else {
            // Initialize Compose
            binding.composeView.setContent {
                Content()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding drops the reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onBackPressed() {
        // When canGoBack returns false, the back press is consumed and nothing else happens here.
        if (viewModel.canGoBack()) {
            super.onBackPressed()
        }
    }

    @Composable
    private fun Content() {
        // Reading state through the delegate makes the composable recompose whenever the view
        // model replaces the state.
        val state by viewModel.state
        val groupTypeLevel = state.currentGroupTypeLevel

        // The toolbar title is set during composition, so it follows the current level on each
        // recomposition.
        setTitle(getString(groupTypeLevel.title))

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The layout holds a single reference, used by the list.
            val (
                list
            ) = createRefs()

            val currentGroupType = state.currentGroupTypeLevel
            val options = currentGroupType.options

            // The list gets the fragment so its items can call onActionSelected and
            // onOptionSubLevelSelected.
            items(
                fragment = this@IntercomOptionsListFragment,
                groupTypeLevel = groupTypeLevel,
                listState = state,
                modifier = Modifier
                    .constrainAs(list) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        // fillToConstraints lets the list take the full height between the
                        // parent's top and bottom.
                        height = Dimension.fillToConstraints
                    }
            )
        }
    }

    /**
     * Dispatches a chosen action. Screen-based options navigate, device commands go through a
     * confirmation dialog, and the intercom functionality groups open
     * DeviceFunctionalitiesIntercomDialog.
     */
    internal fun onActionSelected(optionsState: OptionsListState, action: OptionActionType) {
        when (action) {
            OptionActionType.INTERCOM_PIN -> {
                navigate(
                    IntercomOptionsListFragmentDirections.actionIntercomOptionsListFragmentToDevicesIntercomPinFragment(
                        args.deviceMesh, args.isFromDetail
                    )
                )
            }

            OptionActionType.INTERCOM_BUTTONS_COUNT -> {
                navigate(
                    IntercomOptionsListFragmentDirections.actionIntercomOptionsListFragmentToButtonsIntercomFragment(
                        args.deviceMesh, args.isFromDetail
                    )
                )
            }

            // ID assignment and restart send a command only after the user confirms and a BLE
            // connection succeeds; see showActionDialog.
            OptionActionType.INTERCOM_ID_CONFIGURATION_INTERNAL -> {
                showActionDialog(
                    R.string.feature_assign_id,
                    R.string.feature_internal_position_ids_subtitle,
                    R.string.btn_proceed,
                    FunctionalityPid.P567_IU_ID_ASSIGN_START_PID
                )
            }

            OptionActionType.INTERCOM_REBOOT -> {
                showActionDialog(
                    R.string.feature_restart_plant_title,
                    R.string.feature_restart_plant_subtitle,
                    R.string.btn_proceed,
                    FunctionalityPid.P567_SYSTEM_RESTART_PID
                )
            }

            // Passes -1 in one argument slot. The !! on type throws if the device has no type.
            OptionActionType.RENAME -> {
                navigate(
                    IntercomOptionsListFragmentDirections.actionIntercomOptionsListFragmentToDevicesUpdateNameFragment(
                        args.deviceMesh.apptype,
                        args.deviceMesh.name,
                        args.deviceMesh.id,
                        -1,
                        args.deviceMesh.id_ambient,
                        ItemType.DEVICE_MESH,
                        args.deviceMesh.type!!
                    )
                )
            }

            // Opens the position update flow with 0 and a null final argument, keyed by the device
            // id and name.
            OptionActionType.REPOSITION -> {
                navigate(
                    IntercomOptionsListFragmentDirections.actionIntercomOptionsListFragmentToNavDevicesUpdatePosition(
                        0, args.deviceMesh.id, args.deviceMesh.name,
                        null
                    )
                )
            }

            OptionActionType.VISIBILITY -> {
                // A null hidden flag is treated as visible (false). The chosen visibility is
                // forwarded to the view model.
                showVisibilityDialog(args.deviceMesh.hidden ?: false) { itemsVisibility ->
                    viewModel.updateVisibility(itemsVisibility)
                }
            }

            OptionActionType.INTERCOM_ID_CONFIGURATION_EXTERNAL,
            OptionActionType.INTERCOM_CALL_TIME,
            OptionActionType.INTERCOM_CALL_TONES,
            OptionActionType.INTERCOM_ACTUATORS,
            OptionActionType.INTERCOM_BACKLIGHT,
            OptionActionType.INTERCOM_VOICE_MESSAGES,
            OptionActionType.INTERCOM_AUDIO,
            OptionActionType.INTERCOM_ACCESS_CONTROL,
            OptionActionType.INTERCOM_COMMON_LOCK,
            OptionActionType.INTERCOM_ID_CONFIGURATION_BUTTON_MAPPING -> {
                // show dialog with list of functionalities based on the selected option
                val choiceFragment =
                    DeviceFunctionalitiesIntercomDialog.newInstance(
                        args.deviceMesh, args.isFromDetail,
                        action
                    )
                // After confirmation, the current level is passed as both the new and the previous
                // level, so the list state is refreshed without moving.
                choiceFragment.onConfirm = { _, _ ->
                    viewModel.updateGroupTypeState(
                        optionsState.currentGroupTypeLevel,
                        optionsState.currentGroupTypeLevel
                    )
                }
                // Cancelling the functionality dialog leaves the list state unchanged.
                choiceFragment.onCancel = { }
                showDialog(
                    choiceFragment, DeviceFunctionalitiesIntercomDialog.TAG
                )
            }
        }
    }

    /**
     * Shows a confirm dialog. On confirm, it shows the loading dialog, scans and connects, and
     * sends the given PID once connected. A scan error only hides the loading dialog.
     */
    private fun showActionDialog(
        titleResId: Int,
        subtitleResId: Int, confirmButtonLabelResId: Int,
        functionalityPid: FunctionalityPid
    ) {

        userClicked = false

        showChoiceActionComposeDialog(
            ChoiceActionData(
                messageRes = subtitleResId,
                confirmButtonLabelRes = confirmButtonLabelResId,
                titleRes = titleResId,
            ),
            onConfirm = {
                userClicked = true

                showLoadingDialog()

                connectionViewModel.scanAndConnect(fragment = this) { scanResult ->
                    when (scanResult) {
                        is ScanResult.ConnectionResult -> {
                            // The command is sent only when the connection result reports
                            // connected. Scan success alone does nothing.
                            if (scanResult.isConnected) {
                                viewModel.sendCommand(functionalityPid.pid)
                            }
                        }

                        is ScanResult.ScanError -> hideLoadingDialog()

                        is ScanResult.ScanSuccess -> {}
                    }
                }
            },
        )
    }

    // Reads the parameters of the selected level first when it has a PID to read
    internal fun onOptionSubLevelSelected(
        optionButton: OptionType.OptionButton,
        prevGroupTypeLevel: OptionLevel
    ) {
        // Levels whose button has a PID to read first fetch that value from the device. Other
        // levels switch at once.
        if (optionButton.pidToRead != null) {
            readIntercomParameters(optionButton, prevGroupTypeLevel)
        } else {
            viewModel.updateGroupTypeState(optionButton.groupTypeLevel, prevGroupTypeLevel)
        }
    }

    internal fun readIntercomParameters(
        optionButton: OptionType.OptionButton,
        prevGroupTypeLevel: OptionLevel
    ) {
        // Returns without any loading dialog or scan when the Bluetooth check fails.
        if (!BleConnection.checkAndActivateBluetoothWithLauncher(this)) return

        showLoadingDialog()

        connectionViewModel.scanAndConnect(fragment = this) { scanResult ->
            when (scanResult) {
                is ScanResult.ConnectionResult -> {
                    if (scanResult.isConnected) {
                        // pidToRead is non-null when this is reached through
                        // onOptionSubLevelSelected, which checks it first.
                        val pid = optionButton.pidToRead!!.pid

                        // The callback ignores the result's content. On any result it hides the
                        // loading dialog and moves to the button's level.
                        val onResponse: (Result<*>) -> Unit = {
                            hideLoadingDialog()
                            viewModel.updateGroupTypeState(optionButton.groupTypeLevel, prevGroupTypeLevel)
                        }

                        // Send a GET request for the single PID and wait for the raw response
                        val messageManager = viewModel.messageManager
                        // The request is addressed to the device's unicast address held by the
                        // view model.
                        val unicastAddress = viewModel.deviceMesh.unicast_address
                        val pids = arrayListOf(pid)
                        // The list always holds the single PID built just above.
                        if (pids.isNotEmpty()) {
                            // When getRequest returns null, the loading dialog is hidden and the
                            // level stays unchanged.
                            val request = messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)
                            if (request != null) {
                                // The response object is created through its no-argument
                                // constructor and then given the requested PID list.
                                val response: MeshResponse = RawByteResponse::class.java.newInstance()
                                response.parseResponse()
                                response.pids = pids
                                // Logs the requested PID in hex at error level, tagged by the
                                // message manager.
                                Log.e(
                                    Utils.getTag(messageManager),
                                    "PID is " + MeshParserUtils.bytesToHex(pids.first(), false)
                                )
                                // The request carries both the response and onResponse before it
                                // is handed to the message manager.
                                request.response = response
                                request.callback = onResponse
                                messageManager.sendRequest(request)
                            } else {
                                hideLoadingDialog()
                            }
                        }
                    }
                }

                is ScanResult.ScanError -> {
                    // On a scan error, the loading dialog is hidden first and then an error dialog
                    // is shown.
                    hideLoadingDialog()

                    readIntercomParametersShowError(
                        fragment = this,
                        button = optionButton,
                        level = prevGroupTypeLevel,
                        error = scanResult.error,
                    )
                }

                is ScanResult.ScanSuccess -> {}
            }
        }
    }

    /**
     * Builds a ReadIntercomErrorCallback from the same fragment, button and previous level, then
     * shows the error message in an error dialog on the given fragment.
     */
    internal fun readIntercomParametersShowError(
        fragment: IntercomOptionsListFragment,
        button: OptionType.OptionButton,
        level: OptionLevel,
        error: ConnectionManager.ErrorMessage
    ) {
        val callback = ReadIntercomErrorCallback(fragment, button, level)

        fragment.showErrorDialog(error.message, callback)
    }
}
