/*
 * Shows a full-screen dialog for editing one intercom functionality, either a door lock or an
 * access control entry, and commits the edit. onViewCreated turns the functionality's current
 * state into bytes, seeds a FunctionalityContainer with them and hands that container to the
 * Compose Body, whose rows edit it. The confirm button runs sendParameter, which reads the
 * container's bytes back. Door lock edits are checked against taken IDs and sent through the
 * intercom view model, while access control edits are written straight into the functionality.
 * Callers learn the outcome through onConfirm and onCancel, which stay null unless the caller sets
 * them.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.launchTriggers
import com.talraren.p406.wizard.devices.intercom.DeviceIntercomViewModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.Functionalities
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * function is a live object of the intercom view model and cannot go in the arguments, so a dialog
 * that the system re-creates through the no-argument constructor has none and closes itself.
 */
class EditFunctionalityDialog(val function: BaseFunctionality? = null) : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Filled by Dagger and handed out by androidInjector() so that children of this fragment can
     * be injected.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    private lateinit var binding: DevicesDetailVisibilityViewBinding
    /**
     * Scoped to the nav_devices_intercom graph, so this dialog shares the view model instance, and
     * its deviceMesh, with the other screens of that graph.
     */
    private val viewModel: DeviceIntercomViewModel by navGraphViewModels(R.id.nav_devices_intercom)
    /**
     * Assigned only in onViewCreated, and only for the two supported function types; Body and
     * sendParameter both read it, so reaching them without that assignment throws.
     */
    lateinit var functionContainer: FunctionalityContainer
    /**
     * Called with true after a door lock value is accepted by the device or after an access
     * control value is stored; no path in this class passes false.
     */
    internal var onConfirm : ((isOK : Boolean) -> Unit?)? = null
    /**
     * Called only from onBackPressed, just before the dialog closes.
     */
    internal var onCancel : (() -> Unit?)? = null

    companion object {
        internal val TAG = "EditFunctionalityDialog"

        /**
         * Passes the live functionality through the constructor, so it survives only as long as
         * this fragment instance does.
         */
        internal fun newInstance(baseFunction: BaseFunctionality): EditFunctionalityDialog {
            return EditFunctionalityDialog(baseFunction)
        }
    }

    override fun onStart() {
        super.onStart()
        // makes dialog full_screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set dialog's style as full-screen
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Re-created with nothing to edit; the functionalities list behind it reads them again.
        if (function == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DevicesDetailVisibilityViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null function, neither branch below matches, so the else branch returns before
        // any content is set.
        function.let {
            val value : ByteArray? = when (it){
                is BaseFunctionality.IntercomDoorLockFunction -> {
                    // Door lock state is packed as three bytes: a flag, a behaviour and a lock ID.
                    // For behaviour 0 and ID 5 the bytes are [0, 1, 5]; for behaviour 2 and ID 5
                    // they are [1, 2, 5].
                    val behaviour = it.behaviourValue.value.toInt()
                    val doorLockID = it.idValue.value.toInt()
                    byteArrayOf((if (behaviour == 0) 0 else 1).toByte(), (if (behaviour == 0) 1 else behaviour).toByte(), doorLockID.toByte())
                }
                is BaseFunctionality.IntercomAccessControlFunction -> {
                    // Access control bytes are handed to the container as they are.
                    it.byteValue
                }
                else -> null
            }

            // The else branch returns from onViewCreated, which leaves functionContainer
            // unassigned and skips setContent, so Body never runs for other types.
            functionContainer = when(it){
                is BaseFunctionality.IntercomDoorLockFunction -> {
                    FunctionalityContainer.IntercomSingleDoorLock().apply { initValues(value) }
                }
                is BaseFunctionality.IntercomAccessControlFunction -> {
                    FunctionalityContainer.IntercomRemoteActuation().apply { initValues(value) }
                }
                else -> return
            }
        }

        // Set after functionContainer is assigned because Body reads it on first composition.
        binding.composeView.setContent {
            Body()
        }
    }

    @Composable
    fun Body() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth(),
                )
                {
                    // The back button and the confirm button are pinned to opposite top corners,
                    // with the title between them.
                    val (backButton, confirmButton, appWizardTitle) = createRefs()
                    IconButton(
                        modifier = Modifier
                            .constrainAs(backButton) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            },
                        onClick = { onBackPressed() }) {
                        Icon(
                            modifier = Modifier.width(8.dp),
                            painter = painterResource(id = R.drawable.ic_arrow_left_white),
                            contentDescription = "Back button"
                        )
                    }

                    Text(
                        modifier = Modifier
                            .constrainAs(appWizardTitle) {
                                start.linkTo(parent.start, margin = 20.dp)
                                end.linkTo(parent.end, margin = 20.dp)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                        text = when(function){
                                            is BaseFunctionality.IntercomDoorLockFunction -> stringResource(id = function.functionNameRes, function.index)
                                            else -> stringResource(id = function!!.functionNameRes)
                                          },
                        fontSize = 22.sp,
                        color = Color.White,
                    )

                    IconButton(
                        modifier = Modifier
                            .constrainAs(confirmButton) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                            },
                        onClick = { sendParameter() }
                    ) {
                        Icon(
                            modifier = Modifier
                                .width(18.dp)
                                .height(13.dp),
                            painter = painterResource(id = R.drawable.ic_confirm_tick),
                            contentDescription = "Confirm button",
                            tint = Color.Unspecified
                        )
                    }
                }

                Text(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 40.dp),
                    text = when(function){
                        is BaseFunctionality.IntercomDoorLockFunction -> stringResource(id = R.string.feature_commonDoorLocks_subtitle)
                        is BaseFunctionality.IntercomAccessControlFunction -> stringResource(id = R.string.feature_accessControl_subtitle)
                        else -> ""
                    },
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    color = Color.White
                )

                Box(modifier = Modifier.fillMaxSize())
                {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier.padding(start = 14.dp, top = 16.dp, end = 14.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        )
                        {
                            // One row per entry in the shared container. Each row's callback runs
                            // launchTriggers for that row against the same container that
                            // sendParameter later reads.
                            functionContainer.baseFunctionalities.forEach { f ->
                                Functionalities(container = functionContainer, function = f) {
                                    f.launchTriggers(functionContainer)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /* -------- MAIN FUNCTIONS ------- */

    private fun sendParameter() {
        // Holds the bytes for the branch that runs. It stays empty when neither supported type
        // matches.
        var arrangedValue = ByteArray(0)
        when (function) {
            is BaseFunctionality.IntercomDoorLockFunction -> {
                // Reverses the packing done in onViewCreated. For [1, 3, 5] the flag is 1, so the
                // behaviour is 3 and the lock is 5. For [0, 1, 5] the flag is 0, so the behaviour
                // is taken from byte 0, which is 0.
                val enumeratedValue = functionContainer.value.toList()
                val behaviorValue = (if (enumeratedValue[0] == 1.toByte()) enumeratedValue[1] else enumeratedValue[0])
                val lockValue = enumeratedValue.last()

                // the chosen lock id is already taken for this behaviour
                function.unavailableIDs[behaviorValue.toInt()]?.let {
                    if(it.contains(lockValue.toInt()) && behaviorValue != 0.toByte()){
                        showErrorDialog((this.getString(R.string.error_descr_B018)), null,true)
                        // Returns before the loading dialog appears, so the user stays in the
                        // editor after closing the error.
                        return
                    }
                }

                showLoadingDialog()
                // Sends the index minus one, so index 2 with behaviour 3 and lock 5 goes out as
                // [1, 3, 5].
                arrangedValue = byteArrayOf((function.index - 1).toByte(), behaviorValue, lockValue)
                // The request is addressed to the current mesh device's unicast address and tagged
                // with the container's pid. The result arrives in the callback below.
                viewModel.setRequestParameter(
                    unicastAddress = viewModel.deviceMesh.unicast_address,
                    parameter = VendorMessageViewModel.ParameterValue(
                        pid = functionContainer.pid,
                        value = arrangedValue)
                ) { result ->
                    result.onSuccess {
                        (function as? BaseFunctionality.IntercomDoorLockFunction)?.let {
                            // The functionality's own values change only after the device accepts
                            // the value, so a failed send leaves the old state in place.
                            it.behaviourValue.value = arrangedValue[1].toInt()
                            it.idValue.value = arrangedValue[2].toInt()
                            onConfirm?.invoke(true)
                        }

                        // The loading dialog is hidden only when the user closes the success
                        // dialog, together with this one.
                        showSuccessDialog {
                            dismiss()
                            hideLoadingDialog()
                        }
                    }

                    // Any failure hides the loading dialog. UnknownHostException ends there with
                    // no message, and the dialog stays open.
                    result.exceptionOrNull()?.let { error ->
                        hideLoadingDialog()
                        if (error !is UnknownHostException)
                            // Retry and close both just dismiss this dialog. Retry does not
                            // resend.
                            showErrorDialog(message = error.message, callback = object : ErrorDialogCallback{
                                override fun onRetryButton() {
                                    dismiss()
                                }
                                override fun onCloseButton() {
                                    dismiss()
                                }
                            })
                    }
                }
                // Skips the final dismiss, because this dialog closes from the success or error
                // callbacks once the request answers.
                return
            }

            is BaseFunctionality.IntercomAccessControlFunction -> {
                showLoadingDialog()
                val enumeratedValue = functionContainer.value.toList()
                // Builds four bytes, with 0x04 first, then the container's first two bytes, then
                // its third byte only when the first is 1, else 0. For [1, 0, 7] this gives [4, 1,
                // 0, 7]; for [0, 2] it gives [4, 0, 2, 0]. The container value therefore needs at
                // least two bytes, and three when the first is 1.
                arrangedValue = byteArrayOf(
                    0x04.toByte(),
                    enumeratedValue[0],
                    enumeratedValue[1],
                    if (enumeratedValue[0] == 1.toByte()) enumeratedValue[2] else 0x00,
                )

                // This branch sends no request. The new bytes only update the functionality
                // object, and onConfirm tells the caller.
                function.initValues(arrangedValue)
                onConfirm?.invoke(true)

                showSuccessDialog {
                    dismiss()
                    hideLoadingDialog()
                }

                return
            }
            else -> {}
        }

        // Reached only for function types this dialog does not edit, so it just closes.
        dismiss()
    }

    /* -------- INTERFACES ------- */

    // 4 Dependency_Injection
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    // 4 - BT state
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Only a disabled adapter reacts. Either button closes the dialog, so any unsent edit is
        // dropped.
        if (!bluetoothEnabled) showErrorDialog((this.getString(R.string.error_descr_err_0111)), object : ErrorDialogCallback{
            override fun onRetryButton() {
                dismiss()
            }
            override fun onCloseButton() {
                dismiss()
            }
        })
    }

    /* -------- LISTENERS ------- */

    override fun onBackPressed() {
        // onCancel is invoked without any value and before dismiss, so the caller hears of the
        // cancel while this dialog is still attached.
        onCancel?.invoke()
        // close the Dialog
        dismiss()
    }
}
