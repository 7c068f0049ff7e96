/*
 * Runs the wizard step that provisions a scanned Bluetooth mesh device, configures it with a queue
 * of messages, saves it and then moves to a screen chosen by device type. The flow starts when the
 * view model reports the highest unicast address. That triggers a scan and connect. A connected
 * link identifies the device, the unprovisioned node starts association, and provisioning status
 * events then drive progress, the message queue and the timeouts. Flags shared across callbacks
 * (base provisioning done, queue built, start in progress) decide whether a reconnect resumes
 * configuration or starts again from scratch. Three main-thread handlers keep the general
 * watchdog, the 436 response timer and the paced sends apart, and they are cleared before the flow
 * ends or the view goes away.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.parseFwVersion
import com.talraren.p406.ble.getPid
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.provisioning.utils.GroupCallbacks
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DevicesConfigurationFragmentBinding
import com.talraren.p406.utils.Constants.DEVICE_RESPONSE_TIMEOUT
import com.talraren.p406.utils.Constants.FW_VER_PID
import com.talraren.p406.utils.Constants.PLANT_SECRET_PID
import com.talraren.p406.utils.Constants.PLANT_UID_PID
import com.talraren.p406.utils.ProvisionerStates
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.transport.VendorModelMessageStatus
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * Implements GroupCallbacks only to log group additions, and MainActivity.BluetoothStateInterface
 * so that switching Bluetooth on or off restarts or pauses the flow.
 */
class DevicesConfigurationFragment : WizardBaseFragment(), GroupCallbacks, HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    /**
     * Created on first access and scoped to this fragment. It supplies the scan and connect calls,
     * the mesh view model with its provisioning LiveData, the app key and connection errors.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(
                requireActivity().application,
            )
        )[ConnectionViewModel::class.java]
    }
    /**
     * Device chosen on the scan screen. When it is null, onViewCreated returns before any observer
     * is registered, so none of the provisioning flow runs.
     */
    private var mDevice: ExtendedBluetoothDevice? = null

    /**
     * Read in startProvisioning and passed with !! to initMessages, so startProvisioning must have
     * run before an app key status or a resume builds the queue.
     */
    private var mSelectedAppKey: ApplicationKey? = null
    /**
     * Node kept at PROVISIONING_COMPLETE. Its unicast address is the target of every queued
     * message, and the watchdog dialog's close button removes it from the network.
     */
    private var mPartialProvisionedNode: ProvisionedMeshNode? = null

    /**
     * True once the message queue is built. It stops a repeated app key status from building the
     * queue again and tells a reconnect to resume sending.
     */
    private var messagesInitialized = false
    /**
     * Set at PROVISIONING_COMPLETE. From then on, startProvisioning reconnects instead of scanning
     * for the unprovisioned device by address.
     */
    private var provisioningBaseCompleted = false
    /**
     * Reset by each startProvisioning and set when an unprovisioned node with capabilities
     * arrives, so association starts at most once per attempt.
     */
    private var provisioningStarted = false
    /**
     * Taken from the view model's maximum address observer and stored with the device by
     * finishConfiguration, which needs it to be non-null.
     */
    private var mUnicastAddress: Int? = null
    private var hasError = false

    private val args: DevicesConfigurationFragmentArgs by navArgs()

    private lateinit var mViewModel: DevicesConfigurationViewModel

    private lateinit var mBinding: DevicesConfigurationFragmentBinding

    /**
     * Filled by initIdentifyDevice from the node name. Until identification it is null, so every
     * check on it sees null.
     */
    private var deviceType: DeviceType? = null

    /**
     * Carries both the general watchdog (mDevicesRunnable) and the delayed association start.
     * Every removeCallbacksAndMessages(null) on it cancels both.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Used only for the 436 response timer, so clearing mHandler leaves this timer running.
     */
    private val mHandler436: Handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun subscribe(group: Group) {
        Timber.i("MESH GROUP ADDED")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesConfigurationFragmentBinding.inflate(inflater)
        // Binding expressions follow the view lifecycle, so LiveData updates stop reaching the
        // layout once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        // View model scoped to this fragment, set up with the toolbar title, progress bar style,
        // hint text and the navigation arguments.
        mViewModel = ViewModelProvider(
            this,
            DevicesConfigurationViewModel.Factory(
                requireActivity().application,
                ToolbarModel(
                    title,
                    false
                ),
                ProgressModel(
                    80,
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.custom_progress_bar_purple
                    )
                ),
                0,
                100,
                getString(R.string.devices_configuration_hint_text),
                "",
                args.applicationType,
                args.deviceType
            ),
        )[DevicesConfigurationViewModel::class.java]


        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            )
        )
        mViewModel.magneticContactType = args.magneticContactType
        mViewModel.magneticContactName = args.magneticContactName
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mDevice = connectionViewModel.scannedDevice
        if (mDevice == null) {
            return
        }

        // Picks the progress animation from the device type parsed from the scanned device's name.
        mBinding.circularProgressbar.setAnimation(
            Utils.getAnimationFromDeviceType(
                DeviceType.Companion.valueOf(mDevice!!.name)
            )
        )

        // Emits after getMaxUnicastAddress is called at the end of this method. Each emission
        // stores the address, then starts provisioning if Bluetooth is on or shows the Bluetooth
        // error if it is off. This is where the flow begins.
        mViewModel.deviceMeshMaxAddress.observe(viewLifecycleOwner) { maxAddress: Int? ->
            mUnicastAddress = maxAddress
            BleConnection.checkBluetooth(this.requireContext()) {
                it.onEnabled {
                    startProvisioning()
                }
                it.onDisabled {
                    showErrorDialog(
                        getString(
                            R.string.error_descr_err_0111
                        )
                        , mErrorDialogCB
                    )
                }
            }
        }

        // Any error reported by the view model leaves the wizard and returns to the devices list.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            onBackPressed()
        }

        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Connection failures are retried while numRetries is above zero. Starting from 2, the
            // first two failures each schedule onErrorRetryButton 5 seconds later on
            // mFinishHandler, and the third failure shows the error dialog.
            if (it.type == ConnectionManager.ErrorType.CONNECTION_FAILED && numRetries > 0) {
                numRetries--
                mFinishHandler.postDelayed({ onErrorRetryButton() }, 5000)
            } else {
                showErrorDialog(
                    it.message,
                    mErrorDialogCB
                )
            }
        }

        connectionViewModel.isConnected.observe(viewLifecycleOwner) {
            if (it) {
                hideErrorDialog()

                // Once base provisioning is done and the queue exists, sending resumes from a
                // rebuilt queue 3 seconds after reconnecting. If base provisioning is done but
                // there is no queue, nothing happens here. In every other case the device still
                // has to be identified.
                if (mPartialProvisionedNode != null && provisioningBaseCompleted) {
                    if (messagesInitialized) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            resumeAdvancedProvisioning(
                                mPartialProvisionedNode
                            )
                        }, 3000)
                    }
                } else {
                    initIdentifyDevice(mDevice!!)
                }
            }
        }

        // Causes the address observer above to emit, which starts provisioning.
        mViewModel.getMaxUnicastAddress(args.deviceType)

        mViewModel.checkMagneticDevicesSizeAndCrosses()
    }

    /**
     * Called from the address observer, Bluetooth changes, the retry buttons and a failed
     * association. There are three cases. With base provisioning done and a queue, it reconnects
     * using default scan settings. With base done and no queue, it cancels the timers and shows
     * the already-provisioned error without a retry button. Otherwise it scans without a UUID
     * filter for up to 60 seconds (60 * 1000 ms) for the scanned device's address.
     */
    fun startProvisioning() {
        provisioningStarted = false
        if (provisioningBaseCompleted) {
            if (messagesInitialized) {
                connectionViewModel.scanAndConnect(
                    fragment = this
                )
            } else {
                cancelCallbacks()
                showErrorDialog(
                    getString(R.string.error_device_already_provisioned),
                    mErrorDialogCB,
                    hideRetryBtn = true
                )

            }
        } else {
            Log.e(tag, "SCANNING FOR: ${mDevice?.address}")
            connectionViewModel.scanAndConnect(
                fragment = this,
                filterUuid = BleMeshManager.UUID_NO_FILTER,
                scanTimeout = 60 * 1000L,
                deviceAddres = mDevice?.address
            )
        }
        mSelectedAppKey = connectionViewModel.appKey

        // Skips null nodes and nodes without provisioning capabilities. The first node that has
        // them ends the wait: this observer is removed, the watchdog and error dialog are cleared,
        // and association is scheduled.
        connectionViewModel.meshViewModel.unProvisionedMeshNode.observe(
            viewLifecycleOwner
        ) {
            if (it == null) {
                return@observe
            }
            if (!provisioningStarted) {
                if (it.provisioningCapabilities == null) {
                    return@observe
                }
                provisioningStarted = true
                Log.e(tag, "FLOW CONFIGURE DEVICE: Mesh node $it")
                connectionViewModel.meshViewModel.unProvisionedMeshNode.removeObservers(
                    viewLifecycleOwner
                )
                removeDeviceTimeout()
                // Posted on mHandler, so anything that clears mHandler within these 3 seconds also
                // cancels the association.
                mHandler.postDelayed({
                    initAssociation(it)
                }, 3000)
            }

        }
    }

    /**
     * Used after a reconnect once base provisioning has finished. It rebuilds the queue from the
     * node's elements and the app key and sends the first message; a null node does nothing.
     */
    private fun resumeAdvancedProvisioning(partialMeshNode: ProvisionedMeshNode?) {
        if (partialMeshNode != null) {
            Log.e(tag, "RESUMING PROVISIONING")
            // Clearing first drops whatever was left in the queue from the interrupted session.
            mViewModel.messagesToSend.clear()
            mViewModel.initMessages(
                partialMeshNode.elements.values.toList(),
                mSelectedAppKey!!,
                connectionViewModel.meshViewModel
            )
            messagesInitialized = true
            sendNextMessage(
                partialMeshNode.unicastAddress
            )
        }
    }


    /**
     * Runs only while no unprovisioned node is known. It renames the device to the network's node
     * name, derives deviceType from that name and asks the repository to identify the device. A
     * null UUID is treated as an already provisioned device and shows the base provisioning error.
     */
    private fun initIdentifyDevice(device: ExtendedBluetoothDevice) {
        if (connectionViewModel.meshViewModel.unProvisionedMeshNode.value == null) {
            device.name = connectionViewModel.meshViewModel.meshNetworkLiveData.nodeName

            deviceType = DeviceType.valueOfName(device.name)

            val uuid = connectionViewModel.meshViewModel.nrfMeshRepository.identifyNodeAndGetUUID(
                device
            )

            if (uuid == null) {
                Timber.e("This deviceMesh is already provisioned")
                showErrorDialog(
                    getString(R.string.error_mesh_provisioning_base),
                    mErrorDialogCB
                )
            }
        }
    }

    /**
     * The status observer is attached before provisioning starts so no early event is missed. Any
     * exception marks the error and restarts the whole attempt through startProvisioning.
     */
    private fun initAssociation(meshNode: UnprovisionedMeshNode) {
        try {
            observeProvisioningStatus()
            connectionViewModel.meshViewModel.meshManagerApi?.startProvisioning(meshNode)
        } catch (ex: Exception) {
            Logger.e("Errore durante l'associazione: $ex")
            hasError = true
            startProvisioning()
        }
    }

    /**
     * Removing first keeps a single observer on each LiveData even when association is retried,
     * since each call adds new observers. removeObservers drops every observer tied to the view
     * lifecycle on these LiveData, not only the ones added here.
     */
    private fun observeProvisioningStatus() {
        connectionViewModel.meshViewModel.provisioningStatus.removeObservers(viewLifecycleOwner)
        connectionViewModel.meshViewModel.nrfMeshRepository.meshMessageLiveData.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.meshViewModel.provisioningStatus.observe(viewLifecycleOwner) {

            val event = it?.provisionerProgress ?: return@observe
            // Every event that carries progress arms a 30 second watchdog on mHandler before
            // anything else. Branches that clear mHandler replace it; the others leave it pending
            // alongside any earlier ones.
            mHandler.postDelayed(mDevicesRunnable, (30L).seconds.inWholeMilliseconds)
            Logger.i("PROCESSO IN CORSO: ${event.state.name}\nMESSAGGIO DEL PROCESSO: ${event.message}")

            // Nothing below runs until the provisioned node is available, even though the watchdog
            // above is already armed.
            val meshNode =
                connectionViewModel.meshViewModel.provisionedMeshNode?.value
                    ?: return@observe

            Timber.e(
                "DEVICE PROVISIONING FLOW Progress: %s %s",
                mViewModel.progress.value,
                event.state.name
            )
            when (event.state) {

                // Base provisioning is done. The 30 second watchdog is replaced by a 60 second one
                // and the connection listener is removed. The node becomes the selected node, and
                // its device key and the node itself are kept for configuration and saving.
                ProvisionerStates.PROVISIONING_COMPLETE -> {
                    mViewModel.updateProgress()
                    mHandler.removeCallbacksAndMessages(null)
                    connectionViewModel.connectionManager.removeConnectionListener()
                    mHandler.postDelayed(
                        mDevicesRunnable,
                        (60L).seconds.inWholeMilliseconds
                    )
                    connectionViewModel.meshViewModel.setSelectedMeshNode(meshNode)
                    mViewModel.deviceKey = meshNode.deviceKey
                    mPartialProvisionedNode = meshNode
                    provisioningBaseCompleted = true

                }

                // Each acknowledged configuration step sends the next queued message.
                ProvisionerStates.PUBLISH_ADDRESS_STATUS_RECEIVED, ProvisionerStates.MODEL_APP_KEY_STATUS_RECEIVED, ProvisionerStates.SUBSCRIBE_ADDRESS_STATUS_RECEIVED -> {
                    sendNextMessage(mPartialProvisionedNode?.unicastAddress)

                }

                ProvisionerStates.VENDOR_MODEL_STATUS_RECEIVED -> {
                    // For 436 devices the general watchdog is cleared and the 436 timer is armed
                    // for DEVICE_RESPONSE_TIMEOUT. sendNextMessage then arms the 60 second general
                    // watchdog again, so both timers run.
                    if (DeviceType.is436(deviceType)) {
                        mHandler.removeCallbacksAndMessages(null)
                        mHandler436.postDelayed(
                            mDevices436Runnable,
                            DEVICE_RESPONSE_TIMEOUT
                        )
                    }

                    sendNextMessage(mPartialProvisionedNode?.unicastAddress)

                }

                ProvisionerStates.APP_KEY_STATUS_RECEIVED -> {
                    Log.e(tag, "APP KEY STATUS RECEIVED")

                    // Only the first app key status builds the queue and sends the first message;
                    // later ones return here.
                    if (messagesInitialized) {
                        return@observe
                    }

                    mViewModel.initMessages(
                        meshNode.elements.values.toList(),
                        mSelectedAppKey!!,
                        connectionViewModel.meshViewModel
                    )

                    messagesInitialized = true

                    sendNextMessage(
                        mPartialProvisionedNode?.unicastAddress
                    )

                }

                // Composition data and block acknowledgement only advance progress, and the 30
                // second watchdog armed above stays pending.
                ProvisionerStates.COMPOSITION_DATA_STATUS_RECEIVED -> {
                    mViewModel.updateProgress()
                    Timber.i("COMPOSITION DATA STATUS RECEIVED")

                }

                ProvisionerStates.SENDING_BLOCK_ACKNOWLEDGEMENT -> {
                    mViewModel.updateProgress()
                    Timber.i("BLOCK ACKNOWLEDGEMENT SENT")

                }

                // This state is only logged, which also leaves the 30 second watchdog pending. Any
                // state not listed replaces the watchdog with a 60 second one.
                ProvisionerStates.COMPOSITION_DATA_GET_SENT -> Timber.i("COMPOSITION DATA GET SENT")
                else -> refreshTimeout()

            }

        }
        // Vendor status messages whose PID matches FW_VER_PID carry the firmware version, which
        // finishConfiguration uses for 501 devices. If parsing returns null, the previous value is
        // kept.
        connectionViewModel.meshViewModel.nrfMeshRepository.meshMessageLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it is VendorModelMessageStatus) {
                if (it.getPid() == FW_VER_PID.toList()) {
                    mViewModel.fwVersion = it.parseFwVersion() ?: return@observe
                }
            }
        }
    }

    /**
     * Replaces everything mHandler holds with a fresh 60 second watchdog, including any pending
     * association start.
     */
    private fun refreshTimeout() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mDevicesRunnable, (60L).seconds.inWholeMilliseconds)
    }

    /**
     * Sends the head of the queue to the given address 1400 ms later on mFinishHandler. The queue
     * advances one message per status event handled in observeProvisioningStatus, and finding the
     * queue empty at send time finishes configuration. A null address does nothing, not even
     * refresh the watchdog.
     */
    private fun sendNextMessage(address: Int?) {

        if (address == null) {
            return
        }
        try {

            refreshTimeout()

            mFinishHandler.postDelayed({

                if(mViewModel.messagesToSend.isEmpty()) {
                    finishConfiguration()
                    return@postDelayed
                }

                val meshMessage = mViewModel.messagesToSend[0]

                if (meshMessage is VendorModelMessageUnacked) {
                    Timber.i(
                        MeshParserUtils.bytesToHex(
                            meshMessage.parameters,
                            false
                        )
                    )
                    // The first parameter byte is compared with the second byte of each PID
                    // constant only to log which plant value is being sent.
                    val prioVal = meshMessage.parameters[0]
                    if (prioVal == PLANT_SECRET_PID[1]) {
                        Timber.d("PLANT SECRET SENT")
                    } else if (prioVal == PLANT_UID_PID[1]) {
                        Timber.d("PLANT UID SENT")
                    }
                }

                mViewModel.updateProgress(false)

                // The head is removed from the queue before its PDU is created.
                mViewModel.messagesToSend.removeAt(0)

                Timber.i("PROV_MSG messages to send: %s", mViewModel.messagesToSend.size)
                connectionViewModel.meshViewModel.meshManagerApi.createMeshPdu(
                    address,
                    meshMessage
                )

            }, BLE_MESSAGE_DELAY)

        } catch (ignored: IllegalArgumentException) {
            showToast(ignored.message)
        }
    }


    /**
     * Stops all three timers so that no watchdog, 436 timer or queued send fires while the device
     * is being saved.
     */
    private fun finishConfiguration() {
        mFinishHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        mHandler436.removeCallbacksAndMessages(null)
        mBinding.messageSubheader.text =
            (getString(R.string.gateway_fourth_step_message) + "!")

        // 501 devices use the version read over the mesh; every other type uses the version passed
        // in the navigation arguments.
        val fwVersion =
            if (deviceType?.let { DeviceType.is501(it) } == true) {
                mViewModel.fwVersion
            } else {
                args.fwVersion
            }


        mViewModel.saveDevice(
            deviceName = args.deviceName,
            deviceType = deviceType ?: DeviceType.valueOfName(mDevice!!.name),
            key = MeshParserUtils.bytesToHex(
                mViewModel.deviceKey,
                false
            ),
            unicastAddress = mUnicastAddress!!,
                appType = args.applicationType,
                idAmbient = args.ambientId,
            fwVersion = fwVersion,
                serialNumber = args.serialNumber
        )

        // When the view model already holds a configured device, the method stops here. This call
        // then registers no observer, so no animation listener or navigation is set up.
        if (mViewModel.configuredMeshDevice.value != null) {
            return
        }

        // Waits for a saved device whose mesh is non-null, then removes itself so that only one
        // result is handled. Setting progress to 100 also makes onBluetoothStateChanged ignore any
        // later Bluetooth changes.
        mViewModel.configuredMeshDevice.observe(viewLifecycleOwner) { pair ->

            if(pair == null || pair.first == null){
                return@observe
            }
            mViewModel.configuredMeshDevice.removeObservers(viewLifecycleOwner)
            mViewModel.progress.postValue(100)
                mViewModel.visBlur.postValue(true)

                // Magnetic contacts and radars are disconnected from the mesh right away.
                if(DeviceType.isMagneticContact(args.deviceType) || DeviceType.isRadar(args.deviceType)) {
                    connectionViewModel.meshViewModel.disconnect(true)
                }

                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

                    // Navigation happens only when the completion animation ends, after the
                    // observers are unregistered.
                    override fun onAnimationEnd(animation: Animator) {
                        unregisterObservers()
                        val mesh = pair.first!!
                        val hasFunctionalityEnabled = pair.second
                        // Branches are checked in this order and the first match wins. For
                        // example, a 501, remote control or radar device whose mesh has a cross
                        // relay with functionality enabled goes to the cross relay options.
                        if (DeviceType.isMagneticContact(args.deviceType)) {
                            navigate(
                                DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToMagneticContactEnablingActivatorsFragment(
                                    mesh.id,
                                    false,
                                    false,
                                    mViewModel.deviceMesh.value!!
                                )
                            )
                        } else if (DeviceType.isClimaZone(args.deviceType)) {
                            // For a clima zone, if magnetic contacts exist and not all of them
                            // have crosses, it goes to the screen for adding other devices and
                            // stops. In every other case it pops back to the devices list.
                            if (mViewModel.hasMagneticContactDevices.value!!) {
                                if (!mViewModel.allMagneticDevicesHasCrosses.value!!) {
                                    navigate(
                                        DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDevicesOtherToAdd(
                                            args.deviceName,
                                            mesh.id,
                                            args.deviceType,
                                            false
                                        )
                                    )
                                    return
                                }
                            }
                            navigate(DevicesConfigurationFragmentDirections.actionNavDevicesListPop())
                        } else if (DeviceType.is436(args.deviceType)) {
                            // A 436 device with functionality enabled goes to the cross relay
                            // options; otherwise it goes to the 436 activator screen.
                            if(hasFunctionalityEnabled){
                                navigate(
                                    DevicesConfigurationFragmentDirections.actionDevicesConfigurationToDeviceOptionsCrossReleFragment(
                                       false,
                                        mesh.apptype,
                                        mesh
                                    )
                                )
                            } else {
                                navigate(
                                    DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToEnablingActivators436Fragment(
                                        false,
                                        mViewModel.deviceMesh.value!!
                                    )
                                )

                            }
                        } else if (DeviceType.isIntercom(args.deviceType)) {
                            navigate(
                                DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDeviceIntercomFragment(
                                    false,
                                    mesh
                                )
                            )
                        } else if (DeviceMesh.hasCrossRele(mesh, true) && hasFunctionalityEnabled) {
                                navigate(
                                    DevicesConfigurationFragmentDirections.actionDevicesConfigurationToDeviceOptionsCrossReleFragment(
                                        false,
                                        mesh.apptype,
                                        mesh
                                    )
                                )
                        } else if (DeviceType.is501(args.deviceType)) {
                            navigate(
                                DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDevices501AddAccessoriesFragment(
                                    args.deviceName,
                                    mesh.id,
                                    deviceType!!
                                )
                            )
                        } else if (DeviceType.isRemoteControl(args.deviceType)) {
                            // A remote control goes to the activator screen when the application
                            // type is a scene activator; otherwise it goes to the devices list.
                            if (ApplicationType.isSceneActivator(args.applicationType)) {
                                navigate(
                                    DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDeviceEnablingActivatorsFragment(
                                        mesh.id,
                                        false,
                                        false,
                                            mViewModel.deviceMesh.value!!
                                    )
                                )
                            } else {
                                navigate(
                                    DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDevicesListFragment(
                                        false
                                    )
                                )
                                mBinding.animationView.removeAllAnimatorListeners()
                            }
                        } else if (DeviceType.isRadar(args.deviceType)) {
                            navigate(
                                DevicesConfigurationFragmentDirections.actionDevicesConfigurationFragmentToDeviceEnablingActivatorsFragment(
                                    mesh.id,
                                    false,
                                    false,
                                    mViewModel.deviceMesh.value!!
                                )
                            )
                        } else {
                            navigate(
                                DevicesConfigurationFragmentDirections.actionDevicesConfigurationToDetailFragmentNoAnimation(
                                    mesh.id,
                                    args.deviceName,
                                    mesh.apptype,
                                    ItemType.DEVICE_MESH,
                                    args.deviceType,
                                    DeviceType.hasAccessories(args.deviceType)
                                )
                            )
                            mBinding.animationView.removeAllAnimatorListeners()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // Provisioning callbacks are cleared only while the mesh link is still up. Errors
                // while removing the connectionState observers are printed and ignored.
                if (connectionViewModel.meshViewModel.isConnected.value == true) {
                    connectionViewModel.meshViewModel.clearProvisioningCallbacks(false)
                }

                try {
                    connectionViewModel.meshViewModel.connectionState.removeObservers(
                        viewLifecycleOwner
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }

    }

    /**
     * Clears mHandler, which removes the watchdog and any pending association start, and hides the
     * error dialog.
     */
    private fun removeDeviceTimeout() {
        mHandler.removeCallbacksAndMessages(null)
        hideErrorDialog()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Pops back to the devices list and keeps that list on the stack.
        popBackStack(R.id.devices_list_fragment, false)
    }

    override fun onDestroyView() {
        // Timers are cancelled and observers removed before super, so no posted runnable or
        // observer touches the binding or dialogs after the view is gone.
        cancelCallbacks()
        unregisterObservers()
        super.onDestroyView()
    }

    /**
     * Clears all three handlers: the paced sends and retries, the general watchdog and the 436
     * timer.
     */
    private fun cancelCallbacks() {
        mFinishHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        mHandler436.removeCallbacksAndMessages(null)
    }

    /**
     * For each scanner and mesh LiveData listed, removes every observer attached with the view
     * lifecycle owner.
     */
    private fun unregisterObservers() {

        mViewModel.deviceMeshMaxAddress.removeObservers(
            viewLifecycleOwner
        )

        connectionViewModel.scannerViewModel.scannerRepository.standardDevice.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.scannerViewModel.connectionState.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.scannerViewModel.isDeviceReady()
            ?.removeObservers(viewLifecycleOwner)

        connectionViewModel.meshViewModel.provisioningStatus?.removeObservers(viewLifecycleOwner)
        connectionViewModel.meshViewModel.isDeviceReady()?.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.meshViewModel.unProvisionedMeshNode?.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.meshViewModel.provisionedMeshNode?.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.meshViewModel.provisionedNodes?.removeObservers(
            viewLifecycleOwner
        )
        connectionViewModel.meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, as Dagger Android requires, so androidInjector is set
        // before any child asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any>? {
        return androidInjector
    }

    /**
     * Uses the config title only for a magnetic contact whose type is NO_CONFIG; every other case
     * uses the standard configuration title.
     */
    private val title: String
        get() = getString(
            if (args.magneticContactType === MagneticContactType.NO_CONFIG
                && DeviceType.isMagneticContact(args.deviceType)
            ) {
                R.string.config
            } else {
                R.string.devices_configuration_toolbar_title
            }
        )

    /**
     * Automatic retries left after a connection failure. It counts down from 2 and is never reset
     * in this class.
     */
    var numRetries = 2

    /**
     * Used by the close button. It cancels both watchdogs but not mFinishHandler before popping to
     * the devices list.
     */
    private fun navigateToDevicesList() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler436.removeCallbacksAndMessages(null)

        navigate(
            DevicesConfigurationFragmentDirections.actionNavDevicesListPop()
        )
    }

    /**
     * Body of the general watchdog, posted on mHandler with 30 or 60 second delays. It shows the
     * timeout error with the image from drawableError, and uses mErrorCallback for retry and
     * close.
     */
    private val mDevicesRunnable: Runnable = Runnable {
        showErrorDialog(
            getString(
                R.string.error_descr_b005
            ),
            drawableError,
            mErrorCallback,
            false
        )
    }

    /**
     * Body of the 436 timer. It shows the same timeout text, with the card reader image for card
     * readers and the pocket switch image for everything else.
     */
    private val mDevices436Runnable: Runnable = Runnable {
        showErrorDialog(
            getString(
                R.string.error_descr_b005
            ),
            if (DeviceType.isCardReader(deviceType)) R.drawable.ic_reader_error else R.drawable.ic_pocket_switch_error,
            mErrorDialogCB,
            false
        )
    }

    /**
     * Image for the timeout dialog. The first matching check wins, and the deviatore image is the
     * default, which is why the deviatore branch is empty.
     */
    private val drawableError: Int
        get() {
            var drawable = R.drawable.ic_deviatore_error

            if (DeviceType.isDeviatore(deviceType)) {

            } else if (DeviceType.isRelay(deviceType)) {
                drawable = R.drawable.ic_rele_error
            } else if (DeviceType.isTapparella(deviceType)) {
                drawable = R.drawable.ic_tapparella_error
            } else if (DeviceType.isCardReader(deviceType)) {
                drawable = R.drawable.ic_reader_error
            } else if (DeviceType.isCardHolder(deviceType)) {
                drawable = R.drawable.ic_pocket_switch_error
            } else if (DeviceType.isEnergyMeter(deviceType)) {
                drawable = R.drawable.help_misuratore_din
            } else if (DeviceType.isRagnettoRelay(deviceType)) {
                drawable = R.drawable.help_ragnetto_rele
            } else if (DeviceType.isRagnettoTapparella(deviceType)) {
                drawable = R.drawable.help_ragnetto_tapparella
            } else if (DeviceType.isClimaZone(deviceType)) {
                drawable = R.drawable.help_screen_devices_termostato
            } else if (DeviceType.isMagneticContact(deviceType)) {
                drawable = R.drawable.demo_contatto
            } else if (DeviceType.is501(deviceType)) {
                drawable = R.drawable.ic_smart_voice_switch
            }

            return drawable
        }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Ignored once progress has reached 100. Turning Bluetooth on hides the dialog and
        // restarts the flow. Turning it off stops both watchdogs but not mFinishHandler, and shows
        // the Bluetooth error.
        if (mViewModel.progress.value != null && mViewModel.progress.value == 100) {
            return
        }

        if (bluetoothEnabled) {
            hideErrorDialog()
            startProvisioning()
        } else {
            hasError = true
            mHandler.removeCallbacksAndMessages(null)
            mHandler436.removeCallbacksAndMessages(null)
            showErrorDialog(
                getString(
                    R.string.error_descr_err_0111
                ),
                mErrorDialogCB
            )
        }
    }


    override fun onErrorRetryButton() {
        // Restarts the flow only when the Bluetooth check returns true.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            startProvisioning()
        }
    }

    override fun onErrorCloseButton() {
        navigateToDevicesList()
    }

    /**
     * Retry runs only while the fragment is attached, and it clears all timers first so stale
     * sends or watchdogs from the failed attempt cannot fire during the new one. Close leaves for
     * the devices list and, if base provisioning had finished, removes the partly configured node
     * from the network.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            if (isAdded) {
                cancelCallbacks()
                startProvisioning()
            }
        }

        override fun onCloseButton() {
            navigate(
                DevicesConfigurationFragmentDirections.actionNavDevicesListPop()
            )

           if(provisioningBaseCompleted){
                connectionViewModel.meshViewModel.meshManagerApi.removeNode(mPartialProvisionedNode)
            }

        }
    }

    /**
     * Declared after the properties that use it. Every use sits in a method or runnable that runs
     * after construction, so it is initialised by then.
     */
    private val mFinishHandler: Handler = Handler(Looper.getMainLooper())

    companion object {

        // Pause in milliseconds between a status event and sending the next queued message.
        private const val BLE_MESSAGE_DELAY = 1400L

        // Creates the fragment with no arguments, while the flow reads its inputs through navArgs.
        fun newInstance(): DevicesConfigurationFragment {
            return DevicesConfigurationFragment()
        }
    }
}
