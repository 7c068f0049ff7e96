/*
 * Runs the third gateway setup step. Once Bluetooth is on, the view model starts the step, and
 * each `confSteps` emission reconnects to the scanned gateway over BLE mesh. The fragment then
 * provisions the gateway at a fixed unicast address and sends a queue of configuration messages to
 * it one at a time. Control passes through chained LiveData observers in this order: connection
 * state, device ready, unprovisioned node, provisioning status. The flags
 * `provisioningBaseCompleted`, `messagesInitialized` and `provisioningFinished` decide which
 * branch each observer takes. A timeout on `mHandler` shows a signal-lost dialog unless gateway
 * activity keeps re-arming it, and a saved gateway ends the step with an animation and navigation
 * to Wi-Fi setup.
 */
package com.talraren.p406.wizard.gateway

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.orhanobut.logger.Logger
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ProvisionerProgress
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.databinding.GatewayThirdStepFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.ProvisionerStates
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.NetworkKey
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class GatewayThirdStepFragment : WizardBaseFragment() , ToolbarInteractions, HasAndroidInjector, MainActivity.BluetoothStateInterface {

    companion object {
        fun newInstance() = GatewayThirdStepFragment()
        /**
         * Delay in milliseconds that `sendNextMessage` waits before sending the head of the queue,
         * so messages leave at least one second apart.
         */
        private const val BLE_MESSAGE_DELAY = 1000L
    }

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>


    private lateinit var mBinding: GatewayThirdStepFragmentBinding
    lateinit var mViewModel: GatewayThirdStepViewModel
    private val args: GatewayThirdStepFragmentArgs by navArgs()

    /**
     * Filled in `connectToGateway` from the first network key and first application key of the
     * mesh network; their hex values are what `saveGateway` stores.
     */
    private var mSelectedNetKey: NetworkKey? = null
    private var mSelectedAppKey: ApplicationKey? = null


    var deviceMessageManager: DeviceMessageManager?=null

    /**
     * Ensures the message queue is built only once, whether it comes from the app key status
     * branch or from `resumeAdvancedProvisioning` after a reconnect.
     */
    private var messagesInitialized = false

    /**
     * Set only after the `GW_PROVISIONING_BASE` step is recorded. With it, a later device-ready
     * event resumes sending messages instead of identifying and provisioning the gateway again;
     * `deletePreviousGateway` clears both fields.
     */
    var mPartialProvisionedNode: ProvisionedMeshNode? = null
    var provisioningBaseCompleted = false

    /**
     * `mHandler` carries the gateway timeout and the first delayed connect, and
     * `removeCallbacksAndMessages(null)` on it drops both. `mDelayedHandler` carries reconnect
     * retries and message sends.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mDelayedHandler = Handler(Looper.getMainLooper())



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GatewayThirdStepFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val toolbarModel = ToolbarModel(getString(R.string.gateway_third_toolbar_title), false)

        val progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        val progressModel = ProgressModel(35, progressDrawable)

        deviceMessageManager = DeviceMessageManager(requireActivity().application)

        mViewModel = ViewModelProvider(
            this,
            GatewayThirdStepViewModel.Factory(
                requireActivity().application,
                toolbarModel,
                progressModel,
                0,
                100,
                getString(R.string.gateway_third_step_first_message)
            )
        ).get(GatewayThirdStepViewModel::class.java)

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        // Without a scanned gateway the method returns before any observer is registered and
        // before `startThirdStep`, so the screen stays idle.
        val device = scannerViewModel.scannerRepository.gateway ?: return

        // Every emission of configuration steps calls `connectToGateway`, which disconnects and
        // reconnects and registers its observers again.
        mViewModel.confSteps.observe(
            viewLifecycleOwner
        ) {
            connectToGateway(
                requireContext(),
                device
            )
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            mViewModel.visClose.value = true
            showErrorDialog(it, mErrorDialogCallback, true, false)
        }

        // Null values are ignored; a non-null saved gateway, which follows `saveGateway`,
        // completes the step.
        mViewModel.savedGateway.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            finishProvisioning()
        }

        startThirdStep()


    }


    /**
     * `initThirdStep` runs only when Bluetooth is enabled; otherwise the Bluetooth error dialog is
     * shown and nothing starts.
     */
    fun startThirdStep() {
        BleConnection.checkBluetooth(requireContext()){
            it.onEnabled {
                mViewModel.initThirdStep()
            }
            it.onDisabled {
                 showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    override fun onClosePressed() {
        onBackPressed()
    }


    /**
     * Back and close both leave the wizard through the global home action rather than returning to
     * the previous step.
     */
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    /**
     * Pending timeouts, retries and message sends are cancelled so none of them runs against a
     * destroyed view. The mesh disconnect is wrapped because its failure must not stop the
     * observers from being removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        mDelayedHandler.removeCallbacksAndMessages(null)
        try {
            meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
            meshViewModel.disconnect(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mViewModel.confSteps.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage?.removeObservers(viewLifecycleOwner)
        mViewModel.progress.removeObservers(viewLifecycleOwner)
    }


    /**
     * Fires when the gateway stays silent past the armed timeout. Close pops back to the second
     * step; retry does nothing.
     */
    private val mGwTimeout = Runnable {
        showErrorDialog(getString(R.string.err_gateway_signal_lost), object : ErrorDialogCallback {
            override fun onCloseButton() {
                popBackStack(R.id.gatewaySecondStepFragment, true)
            }
            override fun onRetryButton() {
            }
        }, true)
    }

    /**
     * Set once the message queue drains. It makes the drain disconnect happen only once and tells
     * the connection observer to save the gateway on its next emission.
     */
    private var provisioningFinished = AtomicBoolean(false)

    private fun connectToGateway(context: Context, device: ExtendedBluetoothDevice) {

        val nrfMeshRepository = meshViewModel.nrfMeshRepository
        // The `!!` operators and the `[0]` index throw if the mesh network, its repository or its
        // key lists are missing or empty.
        mSelectedAppKey = nrfMeshRepository?.mMeshManagerApi?.meshNetwork?.appKeys!![0]
        mSelectedNetKey = meshViewModel.meshManagerApi.meshNetwork!!.netKeys[0]

        // While not connected, an error with code 133 schedules a reconnect to the stored gateway
        // after 1500 ms and skips the rest of this emission.
        meshViewModel.connectionState?.observe(viewLifecycleOwner) {
            Timber.w(String.format("CONNECTION STATE: code: %s - message: %s", it?.errorCode, it?.message))


            val connected = meshViewModel.isConnected.value ?: false
            if (!connected) {
                if (it!!.hasError()) {
                    if (it.errorCode == 133) {
                        mDelayedHandler.postDelayed({
                            meshViewModel.connect(context, scannerViewModel.scannerRepository.gateway, false)
                        }, 1500)
                        return@observe
                    }
                }
            }


            // After the queue is drained and `sendNextMessage` disconnects, the next connection
            // state emission stops this observer and saves both key hexes. That save produces the
            // saved-gateway event that calls `finishProvisioning`.
            if (provisioningFinished.get()) {
                meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
                mViewModel.saveGateway(MeshParserUtils.bytesToHex(mSelectedAppKey?.key, false), MeshParserUtils.bytesToHex(mSelectedNetKey?.key, false))
            }
        }

        // When the BLE manager reports ready, there are two paths. If base provisioning was
        // recorded, message sending resumes after 3000 ms, or, when the stored node has no
        // elements, the node is deleted and an error shown. Otherwise the gateway is identified
        // and its UUID kept in the view model.
        meshViewModel.isDeviceReady?.observe(viewLifecycleOwner) { itt ->
            val isReady = meshViewModel.bleMeshManager?.isDeviceReady()
            if (isReady != null && isReady) {
                if (provisioningBaseCompleted && mPartialProvisionedNode != null) {
                    if (mPartialProvisionedNode!!.elements == null || mPartialProvisionedNode!!.elements.isEmpty()) {
                        Timber.e("Elements are null !")
                        deletePreviousGateway()
                        showErrorDialog(getString(R.string.err_gateway_signal_lost), mErrorDialogCallback, true, false)
                        return@observe
                    }
                }

                if (mPartialProvisionedNode != null && provisioningBaseCompleted) {
                    //Inviare messaggi
                    mDelayedHandler.postDelayed({
                        resumeAdvancedProvisioning(mPartialProvisionedNode)
                    }, 3000)
                } else {
                    mViewModel.gatewayUdid = identifyGateway(device)
                }
            }
        }

            // Nodes without provisioning capabilities have not yet answered identification and are
            // skipped. The first complete node cancels the timeout and stops both observers so
            // provisioning starts once. It then frees and reserves `GW_PUBLIC_ADDRESS`, and an
            // address that cannot be assigned ends in an error dialog.
            meshViewModel.unProvisionedMeshNode?.observe(viewLifecycleOwner) { node ->
                    if (node == null) return@observe

                    if (node.provisioningCapabilities == null) {
                        Timber.d("Gateway non ancora identificato")
                        return@observe
                    }

                    clearGwTimeout()
                    meshViewModel.unProvisionedMeshNode?.removeObservers(viewLifecycleOwner)
                    meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)

                    deletePreviousGateway()

                    val meshManager = meshViewModel.meshManagerApi?.meshNetwork
                    if (!meshManager!!.assignUnicastAddress(Constants.GW_PUBLIC_ADDRESS)) {
                        showErrorDialog(
                            getString(R.string.error_unicast_address_assigned),
                            mErrorDialogCallback,
                            true,
                            false
                        )
                    } else {
                        initAssociateGateway()
                    }
                }


        // The timeout is armed before the delayed connect is posted, because `refreshGwTimeout`
        // removes every callback on `mHandler` and would otherwise drop the connect.
        refreshGwTimeout()

        meshViewModel.disconnect(true)
        mHandler.postDelayed({
            meshViewModel.connect(context, device, false)
        }, 2000)

    }

    /**
     * Resets the partial-provisioning state and removes any node already at the gateway address;
     * any exception here is printed and ignored.
     */
    private fun deletePreviousGateway() {
        provisioningBaseCompleted = false
        mPartialProvisionedNode = null
        try {
            var previousGW =
                meshViewModel.meshManagerApi?.meshNetwork?.getNode(Constants.GW_PUBLIC_ADDRESS)
            if (previousGW != null) meshViewModel.meshManagerApi?.meshNetwork?.deleteNode(
                previousGW
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides any visible dialog and restarts the countdown from zero. With `GW_RESPONSE_TIMEOUT` of
     * N ms, each call pushes the signal-lost dialog N ms into the future.
     */
    private fun refreshGwTimeout() {
        hideErrorDialog()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwTimeout, Constants.GW_RESPONSE_TIMEOUT)
    }

    /**
     * Also drops the delayed connect if it is still pending, since both share `mHandler`.
     */
    private fun clearGwTimeout() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns null when the mesh repository is absent; otherwise the repository identifies the
     * device and yields its UUID.
     */
    private fun identifyGateway(device: ExtendedBluetoothDevice): UUID? {
        val nrfMeshRepository = meshViewModel.nrfMeshRepository
        return nrfMeshRepository?.identifyNodeAndGetUUID(device)
    }


    /**
     * The status observer is registered before provisioning starts so the first progress update is
     * not missed. Any exception is logged and the step restarts from the Bluetooth check.
     */
    private fun initAssociateGateway() {
        try {
            meshViewModel.unProvisionedMeshNode?.value?.let { node ->
                observeProvisioningStatus()
                meshViewModel.meshManagerApi?.startProvisioning(node)
            }
        } catch (e: Exception) {
            Logger.e("Errore durante l'associazione: $e")

            startThirdStep()
        }
    }

    /**
     * Rebuilds the queue from the stored node's first element with the selected app key, then
     * starts sending. `first()` throws on an empty map, which the device-ready observer rules out
     * before calling this.
     */
    private fun resumeAdvancedProvisioning(previousGwNode: ProvisionedMeshNode?) {
        previousGwNode?.let {
            mViewModel.messagesToSend.clear()
            val element: Element = it.elements.values.first()

            mViewModel.initMessages(element, mSelectedAppKey!!)

            mBinding.subTxt.text =
                getString(R.string.gateway_wifi_verify_connection_message_status_short)
            mBinding.textView.text = getString(R.string.gateway_third_step_subtext)

            messagesInitialized = true

            sendNextMessage(it.unicastAddress)
        }
    }



    /**
     * Each update advances the progress bar and re-arms the timeout. Before base provisioning the
     * target node is the current provisioned node, and after it the stored partial node; the
     * update is dropped if that node is missing.
     */
    private fun observeProvisioningStatus() {
        meshViewModel.provisioningStatus?.observe(viewLifecycleOwner) { provisioningData ->
            val provisionerProgress: ProvisionerProgress? =
                provisioningData?.provisionerProgress ?: return@observe
            Logger.i("PROCESSO IN CORSO: " + provisionerProgress!!.getState().name + "\nMESSAGGIO DEL PROCESSO: " + provisionerProgress.getMessage())
            mViewModel.advanceProgress(false)

            val node =
                if (!provisioningBaseCompleted) (meshViewModel.provisionedMeshNode ?: return@observe).value
                    ?: return@observe
                else (mPartialProvisionedNode ?: return@observe)

            refreshGwTimeout()

            when (provisionerProgress.getState()) {
                ProvisionerStates.PROVISIONING_FAILED -> showErrorDialog(
                    getString(R.string.error_mesh_provisioning_gw),
                    mErrorDialogCallback
                )
                // Selects the node and records the base step. On success the node at the gateway
                // address is kept and the flag set, so a later reconnect takes the resume path.
                ProvisionerStates.PROVISIONING_COMPLETE -> {
                    meshViewModel.setSelectedMeshNode(node)

                    mViewModel.upgradeConfigurationStep(
                        Step.GW_PROVISIONING_BASE, false, false, true, object : WizardViewModel.ConfigStepUpdated {
                            override fun onUpdateFinished() {
                                mPartialProvisionedNode =
                                    meshViewModel.meshManagerApi?.meshNetwork?.getNode(Constants.GW_PUBLIC_ADDRESS)
                                provisioningBaseCompleted = true
                            }

                            override fun onUpdateError() {

                            }
                        })
                }
                // This is the first point where the node has an app key; the message queue is
                // built here once and the first message sent. A failure to read the element ends
                // in an error dialog.
                ProvisionerStates.APP_KEY_STATUS_RECEIVED -> {
                    if (messagesInitialized) return@observe
                    try {
                        val element: Element = node.elements.values.first()
                        mViewModel.initMessages(element, mSelectedAppKey!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showErrorDialog(getString(R.string.error_mesh_provisioning_gw), mErrorDialogCallback)
                        return@observe
                    }

                    mBinding.subTxt.text =
                        getString(R.string.gateway_wifi_verify_connection_message_status_short)
                    mBinding.textView.text = getString(R.string.gateway_third_step_subtext)



                    messagesInitialized = true
                    sendNextMessage(node.unicastAddress)
                }
                // Each of these statuses acknowledges the previous queued message and triggers the
                // next one.
                ProvisionerStates.MODEL_APP_KEY_STATUS_RECEIVED, ProvisionerStates.PUBLISH_ADDRESS_STATUS_RECEIVED -> {
                    Timber.i("NEXT_MSG_TRIGGERED")
                    sendNextMessage(node.unicastAddress)
                }
                else -> {
                    Timber.i("PROVISIONING STATE: %s", provisionerProgress.getState())
                }
            }
        }
    }

    /**
     * Each call arms the response timeout and, after `BLE_MESSAGE_DELAY`, either sends and removes
     * the queue head or, if the queue is empty, marks provisioning finished and disconnects. With
     * three queued messages, three calls send them and a fourth finds the queue empty and
     * disconnects.
     */
    private fun sendNextMessage(address: Int) {
        try {
            mHandler.postDelayed(mGwTimeout, Constants.DEVICE_RESPONSE_TIMEOUT)

            mDelayedHandler.postDelayed(Runnable {
                if (mViewModel.messagesToSend.isEmpty()) {
                    // Stops a second empty-queue run from disconnecting again once provisioning is
                    // already marked finished.
                    if (provisioningFinished.get()) return@Runnable

                    provisioningFinished.set(true)

                    meshViewModel.disconnect(true)

                    return@Runnable
                }


                val meshMessage: MeshMessage = mViewModel.messagesToSend[0]

                //Send message
                mViewModel.messagesToSend.removeAt(0)
                Timber.i("PROV_MSG messages to send: %s", mViewModel.messagesToSend.size)
                meshViewModel.meshManagerApi?.createMeshPdu(address, meshMessage)
            }, BLE_MESSAGE_DELAY)
        } catch (e: java.lang.IllegalArgumentException) {
            showToast(e.message)
        }
    }


    /**
     * Cancels the timeout, records the advanced step and fills the progress bar. Navigation to
     * Wi-Fi configuration, carrying `isFromHome`, waits until the completion animation ends.
     */
    private fun finishProvisioning() {
        clearGwTimeout()

        mViewModel.visBlur.postValue(true)
        mViewModel.upgradeConfigurationStep(Step.GW_PROVISIONING_AVANZATO, false, false, false
            , object : WizardViewModel.ConfigStepUpdated {
                override fun onUpdateFinished() {

                }

                override fun onUpdateError() {

                }
            })
        mViewModel.advanceProgress(true)

        mBinding.subTxt.text = getString(R.string.gateway_third_step_completed_message)
        mBinding.textView.text = ""


        mBinding.animationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    requireActivity().runOnUiThread {
                        navigate(
                            GatewayThirdStepFragmentDirections.actionGatewayThirdStepFragmentToGatewayWifiConfiguration(args.isFromHome)
                        )
                        // The listener is removed once it has navigated, so a later run of the
                        // animation does not navigate again.
                        mBinding.animationView.removeAllAnimatorListeners()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Shared by the provisioning error dialogs: close pops back to the second step, and retry does
     * nothing here.
     */
    private val mErrorDialogCallback: ErrorDialogCallback = object: ErrorDialogCallback {
        override fun onCloseButton() {
             popBackStack(R.id.gatewaySecondStepFragment, true)
        }
        override fun onRetryButton() {
        }
    }

    /**
     * Injection runs before `super.onAttach` so that the injected view models exist before any
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * When Bluetooth comes back on, the dialog is hidden and the step restarted; when it goes off,
     * the Bluetooth error dialog is shown.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if(bluetoothEnabled){
            hideErrorDialog()
            retry()
        }
        else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Restarts the step only if the Bluetooth check, which is given this fragment to launch the
     * enable request, returns true.
     */
    fun retry(){
        // Vedi se il bluetooth è abilitato
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this@GatewayThirdStepFragment)){
            startThirdStep()
        }
    }

    override fun onErrorRetryButton() {
        retry()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }
}
