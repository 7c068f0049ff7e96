/*
 * Shows a full-screen dialog that connects to a device over Bluetooth, reads its functionalities
 * through DeviceIntercomViewModel, lists them in Compose and writes them back when the user
 * confirms. Control runs from onViewCreated to initStartScan, then to scanAndConnect; once
 * connected, the functionalities are read and Body is set as the Compose content. Body collects
 * functionalityState, and tapping a door lock or access control functionality opens
 * EditFunctionalityDialog. onConfirmPressed writes the values, then either polls the intercom or
 * shows a success dialog, and finally dismisses or navigates. Both view models are scoped to the
 * nav_devices_intercom graph, so their state is shared with the other screens of that graph.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.TalrarenComposeDialogFragmentBinding
import com.talraren.p406.utils.connectionManager.ScanResult
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.launchTriggers
import com.talraren.p406.wizard.devices.intercom.DeviceIntercomViewModel
import com.talraren.p406.wizard.devices.intercom.function_set_buttons.ButtonsIntercomFragmentDirections
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionActionType
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.Functionalities
import com.talraren.p406.wizard.groups.composables.Header
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

/**
 * Height of the blank last item in Body's list, which leaves 100 dp of empty scroll room below the
 * final functionality row.
 */
private val bottomSpaceItemLazyColumnWithButton = 100.dp

/**
 * HasAndroidInjector is met by handing out the injected androidInjector, and
 * BluetoothStateInterface lets Bluetooth on/off changes restart the scan or show an error.
 */
class DeviceFunctionalitiesIntercomDialog : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Read from the arguments that newInstance sets, which the system hands again to a dialog it
     * re-creates. onConfirm and onCancel are not kept, so a re-created dialog has neither.
     */
    private val args: DeviceFunctionalitiesIntercomDialogArgs by navArgs()
    /**
     * Each of these getters reads through args on every access, so they only work once arguments
     * are set, as newInstance does.
     */
    val deviceMesh: DeviceMesh get() = args.deviceMesh
    val isFromDetail: Boolean get() = args.isFromDetail
    val optionType: OptionActionType get() = args.optionType

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    
    /**
     * navGraphViewModels requires the nav_devices_intercom graph to be on the back stack when
     * first accessed; both instances outlive this dialog and are shared with the graph's other
     * screens.
     */
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_intercom)
    val viewModel : DeviceIntercomViewModel by navGraphViewModels(R.id.nav_devices_intercom)

    /**
     * Gets optionType plus the polling result, or null on the from-detail success path; it is not
     * called when the dialog navigates to the device list instead.
     */
    internal var onConfirm: ((OptionActionType, Boolean?) -> Unit)?  = null
    internal var onCancel: (() -> Unit)?  = null
    /**
     * Assigned in onCreateView; the scan callbacks in initStartScan write into it, so they must
     * not arrive before the view exists.
     */
    internal lateinit var binding: TalrarenComposeDialogFragmentBinding

    var pollingTimer: CountDownTimer? = null

    override fun onStart() {
        super.onStart()
        //per gestire il wrap_content della dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * setStyle has to run here, before the dialog is built, for the full-screen style to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model lives at graph scope, so progress and colour are reset on every view
        // creation to drop values left over from an earlier screen.
        viewModel.setProgressValue( 0)
        viewModel.setProgressColor(ContextCompat.getDrawable(requireContext(),R.drawable.custom_progress_bar_white))

        binding = TalrarenComposeDialogFragmentBinding.inflate(inflater, container, false)
        // The included progress bar layout binds to the view model, and it needs a lifecycle owner
        // for its bound observable values to update.
        binding.progressBar.lifecycleOwner = this.viewLifecycleOwner
        binding.progressBar.viewModel = viewModel

        // A null screenTitle falls back to empty_string; the last flag is false only for
        // INTERCOM_COMMON_LOCK.
        setupToolbar(
            binding.toolbar,
            getString(optionType.screenTitle ?: R.string.empty_string),
            false,
            false,
            optionType != OptionActionType.INTERCOM_COMMON_LOCK
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan starts only after the view exists, so binding is ready when the connection
        // result comes back.
        initStartScan()
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
        }
    }

    fun initStartScan(){
        // When this returns false no scan starts here; a later onBluetoothStateChanged(true) calls
        // initStartScan again.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            showLoadingDialog()
            connectionViewModel.scanAndConnect(this) { result ->
                when (result) {
                    is ScanResult.ConnectionResult -> {
                        if (result.isConnected) {
                            // retrieveFunctionalities is given optionType before
                            // readFunctionalities starts the read whose result drives the screen.
                            viewModel.retrieveFunctionalities(optionType)
                            viewModel.readFunctionalities { response ->
                                response.onSuccess {
                                    hideLoadingDialog()
                                    // The Compose content is set only after a successful read, so
                                    // Body never renders without data; each later successful read
                                    // replaces it.
                                    binding.composeView.setContent {
                                        Body()
                                    }
                                }
                                response.exceptionOrNull()?.let { exception ->
                                    hideLoadingDialog()

                                    // An UnknownHostException only hides the loading dialog, while
                                    // any other failure shows the generic error text.
                                    if (exception !is UnknownHostException) {
                                        showErrorDialog(getString(R.string.generic_error), mErrorDialogCB)
                                    }
                                }
                            }

                        }
                    }

                    is ScanResult.ScanError -> {
                        hideLoadingDialog()
                        // Unlike the shared mErrorDialogCB, this callback lets retry run the whole
                        // scan again, showing the loading dialog anew; close goes through
                        // onClosePressed.
                        showErrorDialog(result.error.message, object : ErrorDialogCallback {
                            override fun onCloseButton() {
                                onClosePressed()
                            }

                            override fun onRetryButton() {
                                initStartScan()
                            }
                        })
                    }
                    else -> Unit // ignore
                }
            }
        }
    }

    /**
     * Recomposes whenever functionalityState emits, and each container expands into one row per
     * visible functionality.
     */
    @Composable
    fun Body() {
        // This state contains all functionalities and notify the UI when one of them changes
        val functionalityState by viewModel.functionalityState.collectAsState()

        val functionalities = functionalityState.functionalities

        Box(
            Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header(
                    text = optionType.screenMessage ?: R.string.empty_string,
                    R.color.transparent
                )

                LazyColumn(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 0.dp)
                ) {
                    // One lazy item per container, and each item may emit several rows. For
                    // example, containers holding 3 and 1 visible functionalities give 2 items and
                    // 4 rows, then the spacer item.
                    items(
                        functionalities.count()
                    ) {
                        val container = functionalities[it]
                        container.baseFunctionalities.forEach { functionality ->
                                if (functionality.isVisible.value)
                                    Functionalities(container, functionality) {
                                        Timber.d("onClick")
                                        // Triggers run for every tapped functionality, before the
                                        // type check, including types that open no dialog.
                                        functionality.launchTriggers(container)

                                        when (functionality){
                                            // a Door Lock Functionality marks the container's IDs as unavailable
                                            // and opens the edit dialog
                                            is BaseFunctionality.IntercomDoorLockFunction -> {
                                                functionality.setUnavailableIDs(container.value)
                                                showEditFunctionalityDialog(functionality)
                                            }
                                            is BaseFunctionality.IntercomAccessControlFunction -> {
                                                showEditFunctionalityDialog(functionality)
                                            }
                                            else -> Unit
                                        }
                                    }
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(bottomSpaceItemLazyColumnWithButton))
                    }
                }
            }
        }
    }

    /**
     * The edit dialog is shown under its own TAG; its onConfirm is set to an empty lambda, so
     * confirming there triggers nothing in this dialog.
     */
    internal fun showEditFunctionalityDialog(baseFunction: BaseFunctionality) {
        val editFunctionality = EditFunctionalityDialog.newInstance(baseFunction)
        editFunctionality.onConfirm = {

        }
        showDialog(
            editFunctionality,
            EditFunctionalityDialog.TAG
        )
    }


    /**
     * Handed to Dagger so that fragments hosted by this dialog can be injected.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Back, close and both error buttons all just dismiss, without calling onConfirm or onCancel.
     */
    override fun onBackPressed() {
        dismiss()
    }

    override fun onClosePressed() {
        dismiss()
    }

    override fun onErrorRetryButton() {
        dismiss()
    }

    override fun onErrorCloseButton() {
        dismiss()
    }

    /**
     * Only the write result decides the outcome: polling when an external configuration ID
     * container exists, otherwise a success dialog.
     */
    override fun onConfirmPressed() {
        viewModel.writeFunctionalities { response ->
            response.onSuccess {
                hideLoadingDialog()

                // if the external configuration ID functionality is present, the intercom is polled before closing
                val isExternalId = viewModel.functionalities.getFunctionality(FunctionalityContainer.IntercomConfigurationIdExternal::class.java) != null

                if (isExternalId) {
                    // The polling result is passed on as isAdvanced only after the dialog is
                    // dismissed.
                    startIntercomPolling { isAdvanced ->
                        dismiss()
                        onConfirm?.invoke(optionType, isAdvanced)
                    }
                } else {
                    showSuccessDialog {
                        hideLoadingDialog()
                        // From the detail screen the dialog closes and reports null; from the
                        // wizard it navigates to the devices list, with no dismiss and no
                        // onConfirm.
                        if (isFromDetail) {
                              dismiss()
                              onConfirm?.invoke(optionType, null)

                        } else {
                            this.navigate(ButtonsIntercomFragmentDirections.actionButtonsIntercomFragmentToDevicesList())
                        }
                    }
                }
            }
            response.exceptionOrNull()?.let { exception ->
                hideLoadingDialog()
                // Unlike the read path, the exception's own message is shown here rather than the
                // generic error text.
                if (exception !is UnknownHostException) {
                    showErrorDialog(exception.message, mErrorDialogCB)
                }
            }
        }
    }

    companion object {
        internal val TAG = "DeviceFunctionalitiesIntercomDialog"

        /**
         * Packs the values into the arguments bundle that navArgs reads back; callers set
         * onConfirm on the returned instance.
         */
        internal fun newInstance(deviceMesh: DeviceMesh,
                        isFromDetail : Boolean,
                        optionType: OptionActionType) =
            DeviceFunctionalitiesIntercomDialog().apply {
                arguments = DeviceFunctionalitiesIntercomDialogArgs(deviceMesh, isFromDetail, optionType).toBundle()
            }

    }
}
