/*
 * Reads an intercom device's PIN setting over the Bluetooth mesh, lets the user switch it on or
 * off or edit it, and writes it back. onViewCreated sets up the progress bar and toolbar and then
 * calls initStartScan. Once connected, that method sends a GET request for the PIN PID. The parsed
 * IntercomPINResponse becomes viewModel.pinItem, which the Body and Activator composables render.
 * Toggles and edits change pinItem in place and re-check the confirm button, and onConfirmPressed
 * sends pinItem.getWriteValue() back to the device. Both view models are scoped to the
 * nav_devices_intercom graph, so their state is shared with the other fragments in that graph.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.TalrarenComposeDialogFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ScanResult
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid
import com.talraren.p406.wizard.devices.intercom.DeviceIntercomViewModel
import com.talraren.p406.wizard.devices.intercom.IntercomPINResponse
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.CircularCheckButton
import com.talraren.p406.wizard.groups.composables.ColoredCircleButton
import com.talraren.p406.wizard.groups.composables.Header
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import java.net.UnknownHostException

/**
 * The EnablingActivatorsListener callbacks near the end are not called by the composables in this
 * class, which work on PinIntercomItem directly.
 */
class DeviceIntercomPINFragment: WizardDialogBaseFragment(), EnablingActivatorsListener {
    /**
     * isFromDetail picks between the wizard step and editing from the detail screen. It changes
     * cancelability, the progress value, the blur, the backgrounds, the back handling and where
     * the screen goes after a save.
     */
    private val args: DeviceIntercomPINFragmentArgs by navArgs()
    /**
     * Holds pinItem, messageManager and deviceMesh, which the read and write paths below share.
     */
    private val viewModel: DeviceIntercomViewModel by navGraphViewModels(R.id.nav_devices_intercom)
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_intercom)

    private var mBinding: TalrarenComposeDialogFragmentBinding? = null
    /**
     * This force-unwraps mBinding, so reading binding before onCreateView assigns it throws.
     */
    private val binding get() = mBinding!!

    // region - Start function -------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent container, and its root is returned as the
        // fragment view.
        mBinding = TalrarenComposeDialogFragmentBinding.inflate(inflater)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the wizard flow makes the dialog non-cancelable; opened from the detail screen it
        // stays cancelable.
        if(!args.isFromDetail) setCancelable(false)

        with(viewModel){
            // The wizard step shows 70 on the progress bar, while the detail entry starts at 0.
            setProgressValue(if (args.isFromDetail) 0 else 70)
            setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        }

        binding.apply {
            progressBar.lifecycleOwner = this@DeviceIntercomPINFragment.viewLifecycleOwner
            progressBar.setViewModel(viewModel)
            // The blur layer is shown only when the screen is opened from the detail screen.
            animationBlur.visibility = if (args.isFromDetail) View.VISIBLE else View.GONE
        }

        // Set toolbar
        setupToolbar(binding.toolbar, getString(R.string.feature_pin_title), false, args.isFromDetail, args.isFromDetail, false)

        initStartScan() // Starting the process by checking the Bluetooth, scanning and connecting
    }
    // endregion

    fun initStartScan(): Any = if(BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
        showLoadingDialog()
        connectionViewModel.apply {
            // The callback sees each ScanResult. ScanSuccess is ignored, and a ConnectionResult
            // starts the PIN read only when isConnected is true.
            scanAndConnect(this@DeviceIntercomPINFragment) { result ->
                when (result) {
                    is ScanResult.ConnectionResult -> {
                        if (result.isConnected) {
                            val model = viewModel
                            val pid = FunctionalityPid.P567_PIN_PID.pid
                            // Both outcomes of the read end here. On success the parameter is cast
                            // to IntercomPINResponse, so another type would throw. pinItem is
                            // assigned before checkConfirmButton and Body read it.
                            val onResponse: (Result<Any>) -> Unit = {
                                it.onSuccess { parameter ->
                                    with(parameter as IntercomPINResponse) {
                                        viewModel.pinItem = PinIntercomItem.getPinItem(pin, pinEnabled)
                                        checkConfirmButton()
                                        hideLoadingDialog()
                                        binding.composeView.setContent {
                                            Body(viewModel.pinItem)
                                        }
                                    }
                                }
                                it.exceptionOrNull()?.run {
                                    hideLoadingDialog()
                                    // An UnknownHostException only hides the loading dialog, with
                                    // no error shown. Any other failure shows the generic error
                                    // with mErrorDialogCB.
                                    if (this !is UnknownHostException)
                                        showErrorDialog(getString(R.string.generic_error), mErrorDialogCB)
                                }
                            }
                            // Reads the PIN PID from the device; the reply is parsed as IntercomPINResponse
                            val messageManager = model.messageManager
                            // The read targets the unicast address of viewModel.deviceMesh, while
                            // onConfirmPressed writes to args.deviceMesh.
                            val unicastAddress = model.deviceMesh.unicast_address
                            val pids = arrayListOf(pid)
                            if (pids.isNotEmpty()) {
                                // When getRequest returns null, no request is sent and the
                                // failure path hides the loading dialog and shows an error.
                                messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)?.also { request ->
                                    val response: MeshResponse = IntercomPINResponse::class.java.newInstance()
                                    response.parseResponse()
                                    response.pids = pids
                                    // This logs the requested PID as hex at error level.
                                    Log.e(Utils.getTag(messageManager), "PID is " + MeshParserUtils.bytesToHex(pids.first(), false))
                                    request.response = response
                                    // The unchecked cast lets the typed callback be stored in the
                                    // request's wildcard callback field.
                                    request.callback = onResponse as (Result<*>) -> Unit
                                    messageManager.sendRequest(request)
                                } ?: onResponse(Result.failure(IllegalStateException("No request for PIN read")))
                            }
                        }
                    }
                    is ScanResult.ScanError -> {
                        hideLoadingDialog()
                        // Retry restarts the whole sequence of Bluetooth check, scan and connect,
                        // and close pops the back stack.
                        showErrorDialog(result.error.message, object : ErrorDialogCallback {
                            override fun onCloseButton() {
                                onClosePressed()
                            }

                            override fun onRetryButton() {
                                initStartScan()
                            }
                        })
                    }
                    is ScanResult.ScanSuccess -> {}
                }
            }
        }
    }else{}

    /**
     * currentPin pre-fills the dialog, and function receives the new PIN on confirm. Nothing is
     * shown if the fragment is no longer added.
     */
    private fun showChangePinDialog(
        currentPin: Int? = null,
         function :((Int)->Unit)? = null,
         onCancelPressed :(()->Unit)? = null
    ){
        if(!isAdded) return
        ChangePinDialog.newInstance(currentPin).apply{
            setOnConfirmPressed(function)
            setOnCancelPressed(onCancelPressed)
            showDialog(this, ChangePinDialog.TAG)
        }
    }

    //region Utility -----------------------------------------------------------------------
    @Composable
    private fun Body(item: PinIntercomItem) {
        // The column is transparent when opened from detail and colorPrimary in the wizard. It
        // scrolls vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background((if(args.isFromDetail) colorResource(R.color.transparent) else colorResource(R.color.colorPrimary)))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // HEADER
            Header(
                text = if (ApplicationType.isIntercom(args.deviceMesh.apptype, args.deviceMesh.type)) R.string.feature_pin_subtitle else -1,
                background = if (args.isFromDetail) R.color.transparent else R.color.darkPurple
            )

            // BODY
            Column(
                modifier = Modifier
                    .padding(top = 16.dp) // Arbitrary spacing for cards from top
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the single pinItem passed in from setContent is rendered.
                Activator(item)
            }
        }
    }

    @Composable
    private fun Activator(
        item: PinIntercomItem
    ){
        // PinIntercomItem is not Compose state, so this local state copies item.isSelected to
        // drive recomposition of the toggle and edit button. It must be updated after every change
        // to the item.
        var isSwitchChecked by remember { mutableStateOf(item.isSelected) }
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .padding(end = 20.dp) // Arbitrary margin between texts and toggle/edit buttons
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(item.name),
                        color = colorResource(R.color.textColorPrimary),
                        fontSize = 14.sp
                    )
                    Text(
                        text = stringResource(item.description),
                        color = colorResource(R.color.textHintColorPrimary),
                        fontSize = 12.sp
                    )
                }
                // The click first flips the item and then copies its new value into the local
                // state. checkConfirmButton then re-evaluates the confirm button against the
                // updated item.
                if (item.hasToggle){
                    CircularCheckButton(
                        paddingValues = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        icon = R.drawable.ic_baseline_done_white_24px,
                        text = null,
                        solid = true,
                        size = 40,
                        isSelected = isSwitchChecked,
                        enabled = true,
                        onClick = {
                            item.toggleSelected()
                            isSwitchChecked = item.isSelected
                            checkConfirmButton()
                        }
                    )
                }

                // The edit button is disabled while the switch is off, and its onClick checks the
                // same flag again before opening the dialog.
                ColoredCircleButton(
                    paddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    icon = R.drawable.ic_edit_white_24dp,
                    text = null,
                    solid = true,
                    size = 40,
                    iconTint = false,
                    onClick = {
                        if (isSwitchChecked){
                            // The current PIN pre-fills the dialog. On confirm, the new value is
                            // stored and userModifiedPid is set, which is what the confirm check
                            // requires while the PIN is enabled.
                            showChangePinDialog(item.pinValue.value, {
                                item.pinValue.value = it
                                item.userModifiedPid = true
                                checkConfirmButton()
                            })
                        }
                    },
                    isEnabled = isSwitchChecked,
                )
            }
        }
    }

    private fun checkConfirmButton() = with(viewModel){
        // A switched-off PIN can always be confirmed. For example, after a read with the PIN
        // enabled and a value present, userModifiedPid is not yet true, so confirm stays disabled.
        // After an edit through the dialog it is true, so confirm becomes enabled. A null pinValue
        // keeps confirm disabled while the PIN is selected.
        val enableButton = !pinItem.isSelected || (pinItem.pinValue.value != null && pinItem.userModifiedPid == true)
        setupToolbarButtons(
            confirmBtn = enableButton
        )
    }
    //endregion

    // region - Header Red -----------------------------------------------------------------------
    override fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel) {
        // This flips the activator's selection in place.
        activator.isSelected = !activator.isSelected
    }

    override fun onClickEditActivator(activator: EnablingActivatorsItemViewModel) {
        activator.isSelected
    }
    // endregion

    // region - Buttons-Bar elements -----------------------------------------------------------------------
    override fun onBackPressed() {
        super.onBackPressed()
        // After the base back handling, the back stack is popped only in detail mode; the wizard
        // step relies on the base behaviour.
        if(args.isFromDetail)   popBackStack()
    }

    /**
     * The loading dialog stays up until the write reports a result. The value written comes from
     * pinItem.getWriteValue(), so it reflects the toggle and any edited PIN.
     */
    override fun onConfirmPressed() {
        showLoadingDialog()
        viewModel.setRequestParameter(
            unicastAddress = args.deviceMesh.unicast_address,
            parameter = VendorMessageViewModel.ParameterValue(
                pid = FunctionalityPid.P567_PIN_PID.pid,
                value = viewModel.pinItem.getWriteValue()
            )
        ){ result ->
            result.onSuccess {
                // The success dialog's callback hides loading. It then closes the screen in detail
                // mode, or in the wizard moves to the buttons step, passing deviceMesh and
                // isFromDetail along.
                showSuccessDialog {
                    hideLoadingDialog()
                    if(args.isFromDetail)    onClosePressed()
                    else    navigate(DeviceIntercomPINFragmentDirections.actionDevicesIntercomPinFragmentToButtonsIntercomFragment(args.deviceMesh, args.isFromDetail))
                }
            }
            result.exceptionOrNull()?.run{
                hideLoadingDialog()
                // As with the read, an UnknownHostException only hides loading. Other failures
                // show their message, where retry calls onConfirmPressed again with the current
                // pinItem.
                if (this !is UnknownHostException)   showErrorDialog(message, object :ErrorDialogCallback{
                    override fun onCloseButton() {
                        onClosePressed()
                    }

                    override fun onRetryButton() {
                        onConfirmPressed()
                    }

                })
            }
        }
    }

    /**
     * Closing simply pops the back stack, both from the toolbar and from the error dialogs above.
     */
    override fun onClosePressed() = popBackStack()
    // endregion

}
