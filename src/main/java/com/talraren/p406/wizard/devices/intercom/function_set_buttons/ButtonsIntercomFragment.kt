/*
 * Shows a Bluetooth-connected settings screen for choosing how many buttons an intercom has, and
 * writes the choice back to the device. When the view is created, the fragment sets up the
 * progress bar and toolbar and then calls initStartScan. That method scans and connects through
 * connectionViewModel, asks viewModel to read the device functionalities and only then sets the
 * Compose content. Body and ImageSelector render from viewModel.functionalities. onConfirmPressed
 * writes those functionalities back. Both view models are shared through the nav graph, so the
 * values read here are the ones written on confirm.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_buttons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.TalrarenComposeDialogFragmentBinding
import com.talraren.p406.utils.connectionManager.ScanResult
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getBaseFunction
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getFunctionality
import com.talraren.p406.wizard.devices.intercom.DeviceIntercomViewModel
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionActionType
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.FunctionSelector
import com.talraren.p406.wizard.groups.composables.Header
import java.net.UnknownHostException

class ButtonsIntercomFragment : WizardDialogBaseFragment() {

    private var mBinding: TalrarenComposeDialogFragmentBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView; asynchronous
     * callbacks below use mBinding with safe calls instead.
     */
    private val binding get() = mBinding!!

    private val args: ButtonsIntercomFragmentArgs by navArgs()
    /**
     * Both view models are scoped to the nav_devices_intercom graph, so other fragments in that
     * graph share the same instances while the graph stays on the back stack.
     */
    private val viewModel: DeviceIntercomViewModel by navGraphViewModels(R.id.nav_devices_intercom)
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_intercom)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = TalrarenComposeDialogFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The progress value is 0 when opened from the device detail and 85 inside the wizard
            // flow.
            setProgressValue(if (args.isFromDetail) 0 else 85)
            setToolbarInteractions(this@ButtonsIntercomFragment)
            progressColor =
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        }

        with(binding) {
            progressBar.setLifecycleOwner(viewLifecycleOwner)
            progressBar.setViewModel(viewModel)
            // The blur animation is shown only when the screen is opened from the detail.
            animationBlur.visibility = if (args.isFromDetail.not()) View.GONE else View.VISIBLE

            val title = getString(R.string.feature_buttonsnumber_title)
            setupToolbar(toolbar, title, args.isFromDetail.not(), args.isFromDetail, true)
        }

        initStartScan()
    }


    /**
     * Does nothing, not even show the loading dialog, unless the Bluetooth check returns true. The
     * retry button of the scan error dialog calls this again, so each retry repeats that check.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            showLoadingDialog()

            connectionViewModel.scanAndConnect(this@ButtonsIntercomFragment) { result ->

                when (result) {
                    is ScanResult.ConnectionResult -> {
                        if (result.isConnected) {
                            // The buttons-count option is passed to the view model before the read
                            // is started.
                            viewModel.retrieveFunctionalities(OptionActionType.INTERCOM_BUTTONS_COUNT)
                            viewModel.readFunctionalities { response ->
                                response.onSuccess {
                                    hideLoadingDialog()
                                    // A safe call is used because the read can finish after the
                                    // view has been destroyed, when mBinding is null.
                                    mBinding?.composeView?.setContent {
                                        Body()
                                    }
                                }
                                response.onFailure {
                                    hideLoadingDialog()
                                    // A failure caused by UnknownHostException only hides the
                                    // loading dialog; every other failure shows the generic error
                                    // dialog.
                                    if (it is UnknownHostException)
                                        return@onFailure
                                    showErrorDialog(getString(R.string.generic_error), mErrorDialogCB)
                                }
                            }
                        }
                    }
                    is ScanResult.ScanError -> {
                        hideLoadingDialog()
                        // The dialog shows the scan error's own message; close leaves through
                        // onClosePressed and retry restarts the whole scan.
                        showErrorDialog(result.error.message, object :
                            ErrorDialogCallback {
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
    }

    /**
     * Lays out a scrolling column with a colored background in the wizard and a transparent one
     * from the detail. It shows a header and a spacer, then the selector only if a button
     * functionality was read.
     */
    @Composable
    private fun Body() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                if (args.isFromDetail.not()) colorResource(id = R.color.colorPrimary)
                else colorResource(id = R.color.transparent)
            )
            .verticalScroll(rememberScrollState())
            .padding(bottom = 92.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // When ApplicationType.isIntercom is false for the device's app type and type, -1 is
            // passed to Header in place of a string resource.
            val textId = if (ApplicationType.isIntercom(
                    receiver = args.deviceMesh.apptype,
                    deviceType = args.deviceMesh.type
                )
            ) R.string.feature_buttons_number_subtitle else -1
            val headerBackgroundColor = if (args.isFromDetail.not()) R.color.darkPurple else R.color.transparent
            Header(text = textId, background = headerBackgroundColor)

            Spacer(modifier = Modifier.height(40.dp))

            // If getFunctionality finds no IntercomButtons container, the column ends after the
            // spacer and no selector is shown.
            viewModel.functionalities.getFunctionality(FunctionalityContainer.IntercomButtons::class.java)?.also {
                ImageSelector(it)
            }
        }
    }

    /**
     * Maps the current button count to a drawable. 1 gives one button and 2 gives two buttons; any
     * other value, including a null function or value, gives four, so a stored 3 shows the
     * four-button picture.
     */
    @Composable
    private fun ImageSelector(container: FunctionalityContainer) {

        val baseFunction = container.getBaseFunction(BaseFunctionality.IntercomButtonsFunction::class.java)


        val selected = when (baseFunction?.currentValue?.value) {
            1 -> R.drawable.intercom_one_button
            2 -> R.drawable.intercom_two_buttons
            else -> R.drawable.intercom_four_buttons
        }

        // remember has no key, so the picture is taken from the value at first composition. Later
        // it changes only through onChange, not when currentValue changes.
        val image = remember {
            mutableStateOf(selected)
        }

        Image(
            painter = painterResource(id = image.value),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
        )

        // Keyed on image so the same lambda is kept across recompositions. It uses the same 1, 2
        // and otherwise-four mapping as the initial value.
        val onChange: (Int) -> Unit = remember(image) {
            {
                image.value = when (it) {
                    1 -> R.drawable.intercom_one_button
                    2 -> R.drawable.intercom_two_buttons
                    else -> R.drawable.intercom_four_buttons
                }
            }
        }

        // Throws if the container has no IntercomButtonsFunction, since baseFunction is
        // force-unwrapped here.
        FunctionSelector(container, baseFunction!!,
            onClick = onChange,
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Writes the functionalities held by the shared view model. On success, hiding the loader and
     * leaving happen only in the success dialog's callback: the screen goes back when opened from
     * the detail and otherwise navigates to the devices list. Failures follow the same
     * UnknownHostException rule as the read.
     */
    override fun onConfirmPressed() {
        showLoadingDialog()
        viewModel.writeFunctionalities { response ->
            response.onSuccess {
                showSuccessDialog {
                    hideLoadingDialog()
                    if (args.isFromDetail)
                        onBackPressed()
                    else
                        navigate(ButtonsIntercomFragmentDirections.actionButtonsIntercomFragmentToDevicesList())
                }
            }
            response.onFailure {
                hideLoadingDialog()
                if (it is UnknownHostException)
                    return@onFailure
                showErrorDialog(it.message, mErrorDialogCB)
            }
        }
    }

    /**
     * A public composable that renders the same content as the private Body.
     */
    @Composable
    fun PreviewBody() {
        Body()
    }
}
