/*
 * Runs the wizard step that associates or disassociates two mesh devices over Bluetooth LE. It
 * scans and connects first. Once connected, it takes application key 0 from the mesh network and
 * asks the view model to send cross-relay messages, with the just-provisioned node as source and
 * the already-provisioned node as destination. When the view model reports that all messages were
 * sent, the fragment updates the stored devices and waits for the save. It then triggers a cloud
 * upload, plays the completion animation and navigates onward when the animation ends. Connection
 * and message errors open the error dialog, whose retry button clears state and scans again.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DevicesCrossReleConfigFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import no.nordicsemi.android.mesh.ApplicationKey

/**
 * Implements the activity's Bluetooth state callback, so turning the adapter on restarts the scan
 * and turning it off stops it and shows an error.
 */
class DevicesCrossReleConfigFragment : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {
    /**
     * Navigation arguments carry both devices, the operation type, the application type and
     * whether the flow started from the device detail screen; every branch below reads them.
     */
    private val args by navArgs<DevicesCrossReleConfigFragmentArgs>()

    private lateinit var mBinding: DevicesCrossReleConfigFragmentBinding
    private lateinit var mViewModel: DevicesCrossReleConfigViewModel
    /**
     * Both main-looper handlers are cleared in finishConfiguration, and mHandler is cleared again
     * in onDestroyView.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mFinishHandler = Handler(Looper.getMainLooper())
    /**
     * Stays (null, null) unless a connection succeeds and an application key is found;
     * finishConfiguration passes it to updateDevice.
     */
    private var mDevicesCrossRele: Pair<DeviceMesh?, DeviceMesh?> = Pair(null, null)

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * Key at index 0 of the current mesh network; while it is null, no cross-relay messages are
     * sent.
     */
    private var mSelectedAppKey: ApplicationKey? = null
    private var mDevice: ExtendedBluetoothDevice? = null

    /**
     * Built lazily on first access, which happens in initListeners, and scoped to this fragment
     * through the application-backed factory.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val myApp = requireActivity().application
        val factory = ConnectionViewModel.Factory(myApp)
        ViewModelProvider(this, factory)[ConnectionViewModel::class.java]
    }

    /**
     * Empties the queued messages and resets progress to 0 before rescanning; the isConnected
     * observer then builds and sends the messages again after reconnection.
     */
    override fun onErrorRetryButton() {
        mViewModel.messagesToSend.clear()
        mViewModel.progress.value = 0
        scanAndConnect()
    }

    /**
     * From the detail screen, closing returns there; in the add flow it moves forward to the
     * activator step with the just-provisioned device.
     */
    override fun onErrorCloseButton() {
        if (args.isFromDetail) {
            popBackStack(R.id.devices_detail_fragment, false)
        } else {
            navigate(
                DevicesCrossReleConfigFragmentDirections.actionDevicesCrossReleConfigToEnablingActivators436Fragment(
                    args.isFromDetail,
                    args.dmJustProvisioned!!
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lifecycle owner lets LiveData bound in the layout update the views.
        mBinding = DevicesCrossReleConfigFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = this@DevicesCrossReleConfigFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myApp = requireActivity().application
        val toolbarModel = ToolbarModel(toolbarTitle = getString(R.string.config))
        // The add flow starts the bar at 80, and the detail flow starts it at 0.
        val progressIniziale = if (args.isFromDetail) 0 else 80
        val progressModel = ProgressModel(
            progressIniziale,
            ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_progress_bar_purple
            )
        )

        // For a disassociation the subheader names the just-provisioned device, falling back to
        // the unknown-device string when it is null.
        val messageSubHeader = if (args.operationCrossReleType == OptionCrossReleType.DISASSOCIATE) {
            val releDevicename = args.dmJustProvisioned?.name ?: getString(R.string.unknown_device)
            String.format(getString(R.string.submessage_dissociate_cross_rele_config), releDevicename)
        } else {
            getString(R.string.devices_configuration_hint_text)
        }

        mViewModel = DevicesCrossReleConfigViewModel(
            myApp,
            toolbarModel, progressModel,
            0, 100,
            messageSubHeader, "",
            args.dmAlreadyProvisioned,
            args.isFromDetail
        )

        // The hint bar gets its dark purple drawable only in the add flow.
        mViewModel.hintColor = if (args.isFromDetail) null else
            ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_hint_color_bar_dark_purple
            )

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        initListeners()
        // Observers are registered in initListeners before the scan starts, so the connection
        // result is handled.
        scanAndConnect()

        // A true value marks the end of message sending and starts finishConfiguration.
        mViewModel.allMessagesSent.observe(viewLifecycleOwner) {
            if (it) {
                finishConfiguration()
            }
        }
        mViewModel.errorMessageSpannableString.observe(viewLifecycleOwner) { msg ->
            showErrorDialog(msg, mErrorDialogCB, false, true)
        }
    }

    private fun initListeners() {
        // Runs on each true value, including reconnections after a retry, and sends the message
        // set again each time.
        connectionViewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                mDevice = scannerViewModel.scannerRepository.standardDevice.value

                // Renames the scanned device across types: the PocketSwitch application gets the
                // NFC card reader name, and the NFC card reader application gets the PocketSwitch
                // name.
                if (args.applicationType == ApplicationType.Access_PocketSwitch) {
                    mDevice?.name = DeviceType.Access_NFCCardReader_LFP.value
                } else if (args.applicationType == ApplicationType.Access_NFCCardReader) {
                    mDevice?.name = DeviceType.Access_PocketSwitch_Tasca.value
                }
                mBinding.circularProgressbar.setAnimation(
                    Utils.getAnimationFromDeviceType(args.dmJustProvisioned?.type)
                )

                val network = meshViewModel.nrfMeshRepository.mMeshManagerApi.meshNetwork
                mSelectedAppKey = network?.getAppKey(0)

                if (mSelectedAppKey != null) {
                    mDevicesCrossRele = Pair(args.dmAlreadyProvisioned, args.dmJustProvisioned)

                    // A just-provisioned device without a unicast address is sent as source -1.
                    mViewModel.initAndSendMessagesCrossRele(
                        destNodeAddress = args.dmAlreadyProvisioned?.unicast_address,
                        sourceNodeAddress = args.dmJustProvisioned?.unicast_address ?: -1,
                        optionCrossReleType = args.operationCrossReleType,
                        mSelectedAppKey = mSelectedAppKey!!
                    )
                }
            }

        }
        // Connection failures show the error dialog with the shared retry and close callback.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(
                message = it.message,
                callback = mErrorDialogCB
            )
        }
    }

    /**
     * Scans only when the Bluetooth check reports the adapter as enabled; otherwise
     * onBluetoothStateChanged starts the scan later. The type of the already-provisioned device
     * takes precedence over the just-provisioned one.
     */
    private fun scanAndConnect() {
        val bluetoothEnable = BleConnection.checkAndActivateBluetoothWithLauncher(this)

        if (bluetoothEnable) {
            val type = args.dmAlreadyProvisioned?.type ?: args.dmJustProvisioned?.type
            connectionViewModel.scanAndConnect(this, type)
        }
    }

    /**
     * Both close and back pop to the devices list and skip the detail screen.
     */
    override fun onClosePressed() {
        super.onClosePressed()
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackStack(R.id.devices_list_fragment, false)
    }

    /**
     * Pending handler work and observers are removed before the view is torn down.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        unregisterObservers()
        super.onDestroyView()
    }

    /**
     * Detaches observers bound to the view lifecycle owner; it runs both at animation end and in
     * onDestroyView.
     */
    private fun unregisterObservers() {
        mViewModel.allMessagesSent.removeObservers(viewLifecycleOwner)
        meshViewModel.provisioningStatus?.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
        meshViewModel.unProvisionedMeshNode?.removeObservers(viewLifecycleOwner)
        meshViewModel.provisionedMeshNode?.removeObservers(viewLifecycleOwner)
        meshViewModel.provisionedNodes?.removeObservers(viewLifecycleOwner)
        meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        meshViewModel.nrfMeshRepository?.meshMessageLiveData
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Clears the handlers, shows the completion message, then saves the device pair with the
     * operation type. Upload and the animation wait until devicesSaved turns true.
     */
    private fun finishConfiguration() {
        mFinishHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)

        mBinding.messageSubheader.text = "${getString(R.string.gateway_fourth_step_message)}!"

        mViewModel.updateDevice(mDevicesCrossRele, args.operationCrossReleType)

        mViewModel.devicesSaved.observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.triggerCloudUpload()
                checkAnimation()
            }
        }
    }

    /**
     * Uses postValue to set progress to 100 and show the blur, then waits for the animation to end
     * before leaving the screen.
     */
    private fun checkAnimation() {
        mViewModel.progress.postValue(100)
        mViewModel.visBlur.postValue(true)

        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Observers are removed first, so no late LiveData value reacts while navigation
                // is under way.
                unregisterObservers()
                Log.e(tag, "This device is ${args.dmJustProvisioned?.name}")
                Log.e(tag, "Target device is ${args.dmAlreadyProvisioned?.name}")
                Log.e(tag, "mDevice is ${mViewModel.destinationDevice?.name}")

                // The detail flow returns to the device detail screen of the just-provisioned
                // device, with goToOtherAdd false.
                if (args.isFromDetail) {
                    args.dmJustProvisioned?.run {
                        navigate(
                            DevicesCrossReleConfigFragmentDirections.actionDevicesCrossReleConfigurationToDeviceDetailFragment(
                                deviceId = this.id, deviceName = this.name,
                                applicationType = this.apptype, itemType = ItemType.DEVICE_MESH,
                                deviceType = this.type ?: DeviceType.None, goToOtherAdd = false
                            )
                        )
                    }
                } else {
                    // In the add flow, radar and relay types continue to the screen for adding
                    // other devices, and every other type goes to the activator step.
                    if (DeviceType.isRadar(args.dmJustProvisioned?.type)
                        || DeviceType.isRelay(args.dmJustProvisioned?.type)
                        || DeviceType.isRagnettoRelay(args.dmJustProvisioned?.type)
                    ) {
                        args.dmJustProvisioned?.run {
                            navigate(
                                DevicesCrossReleConfigFragmentDirections.devicesCrossReleConfigurationFragmentToDevicesOtherToAdd(
                                    dmId = this.id,
                                    isFromDetail = false,
                                    deviceName = this.name,
                                    deviceType = this.type!!
                                )
                            )
                        }
                    } else {
                        args.dmJustProvisioned?.run {
                            navigate(
                                DevicesCrossReleConfigFragmentDirections.actionDevicesCrossReleConfigurationFragmentToEnablingActivators436Fragment(
                                    isModify = args.isFromDetail,
                                    deviceMesh = this
                                )
                            )
                        }
                    }
                }
                // Removing the listener keeps a later animation end from navigating a second time.
                mBinding.animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * Cancels the view model's timeout before stopping the scan, so no timeout fires after the
     * search has been stopped.
     */
    private fun stopSearch() {
        mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)
        connectionViewModel.stopScan(this)
    }

    /**
     * Bluetooth turning on restarts scan and connect; turning off stops the search and shows the
     * Bluetooth error.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            scanAndConnect()
        } else {
            stopSearch()
            showErrorDialog(
                message = getString(R.string.error_descr_err_0111),
                callback = mErrorDialogCB
            )
        }
    }
}
