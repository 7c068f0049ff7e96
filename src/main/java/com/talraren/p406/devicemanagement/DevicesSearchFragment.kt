/*
 * A wizard step that scans over Bluetooth, connects to a device the scan reports, reads its
 * firmware version and works out which firmware applies before moving to the update screen.
 * onViewCreated builds the screen's view model, starts the scan and registers the observers. When
 * a device is found, the screen switches to its busy state and registers a firmware-version
 * observer, and only then connects through fwViewModel. Once isDeviceReady reports true, a read
 * request is sent, and the version that comes back drives navigation. Both the firmware and mesh
 * view models are disconnected before navigating and again when the view is destroyed.
 */
package com.talraren.p406.devicemanagement

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.talraren.p406.NavDevicesDfuDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.isZigBee
import com.talraren.p406.databinding.DevicesSearchFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.DevicesSearchViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DevicesSearchFragment : WizardBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Device id from the dmId navigation argument; it is only passed on along the thermo path.
     */
    private var deviceId : Long = 0
    /**
     * Taken from the fromThermo argument; it picks the progress values and which screen follows
     * the search.
     */
    private var isFromThermo : Boolean = false
    private val args: DevicesSearchFragmentArgs by navArgs()
    private lateinit var mViewModel: DevicesSearchViewModel
    private lateinit var mBinding: DevicesSearchFragmentBinding
    lateinit var scannerViewModel: ScannerViewModel
    lateinit var meshViewModel: MeshProvisionerViewModel

    private lateinit var app: Application
    /**
     * Injected in onAttach, so it is set before onViewCreated registers observers on it.
     */
    @JvmField
    @Inject
    var fwViewModel: MeshFirmwareViewModel? = null
    private lateinit var toolbarModel: ToolbarModel
    private lateinit var progressModel: ProgressModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned as the fragment's view.
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        // Lets data-bound LiveData values on the layout follow the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        isFromThermo = args.fromThermo
        deviceId = args.dmId

        toolbarModel = ToolbarModel(getString(R.string.gateway_upgrade_version))
        // Progress starts at 20, and onDeviceFound raises it to 50; on the thermo path it stays at
        // 100 both times.
        progressModel = ProgressModel(if (isFromThermo) 100 else 20,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))


        app = requireActivity().application
        // Scoped to this fragment and given the toolbar and progress models built just above.
        mViewModel = ViewModelProvider(
            this,
            DevicesSearchViewModel.Factory(
                app,
                true,
                toolbarModel,
                progressModel,
                false,
                null
            )
        )[DevicesSearchViewModel::class.java]

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray))
        mViewModel.setToolbarInteractions(this)

        // Taken from the shared connection manager; meshViewModel is disconnected together with
        // fwViewModel after a version read and in onDestroyView.
        scannerViewModel = connectionViewModel.connectionManager.scannerViewModel
        meshViewModel = connectionViewModel.connectionManager.meshViewModel
        mBinding.viewModel = mViewModel
        mBinding.message.text = getString(R.string.ctr_device_update_header_title)

        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Opens the helper screen; this link is hidden by onDeviceFound once a device appears.
        mBinding.subMessage.setOnClickListener {
            navigate(R.id.action_devices_dfu_search_fragment_to_devicesHelperH001Fragment)
        }
        initStartScan()
        initConnectionListeners()
    }


    private fun initConnectionListeners() {
        // A scan timeout is shown with a localized message; any other error shows the error's own
        // message text.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            val desc = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.error_scan_timeout)
            } else {
                it.message
            }
            showErrorDialog(desc, mErrorDialogCB)
        }

        // For each found device, the version observer is registered before connect, so the version
        // read after connecting reaches it.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            val bluetoothDevice = it.device
            onDeviceFound()
            fwViewModel?.getFwVersion()?.observe(viewLifecycleOwner) { fw ->

                fw ?: return@observe

                // Both links are closed before navigating, so nothing stays connected from this
                // screen.
                fwViewModel?.disconnect(true)
                meshViewModel.disconnect(true)

                val scanRecord = bluetoothDevice.scanResult.scanRecord

                // A device advertising the mesh proxy service is treated as a mesh device
                val isMeshDevice = scanRecord?.serviceUuids?.contains(ParcelUuid(BleMeshManager.MESH_PROXY_UUID)) ?: false
                // Removes every occurrence of "_b" and "_z", not only at the end; for example
                // "abc_z12" becomes "abc12".
                val modelName = fw.replace("_b", "").replace("_z", "")
                // The advertised name must map to a DeviceType, because the non-null assertion
                // throws otherwise.
                val deviceType = DeviceType.valueOfName(bluetoothDevice.name)!!
                val isZigbee = deviceType.isZigBee()
                val deviceFwInfo = fwInfo.fromDeviceType(deviceType)

                // ZigBee devices get the highest available version whatever their model, while
                // other devices get the version compatible with modelName and also a critical
                // version.
                val firmware = if (isZigbee)
                    deviceFwInfo.getHighestFwVersion()
                 else
                    deviceFwInfo.getCompatibleFwVersion(modelName)
                val criticalFirmware = if (isZigbee)
                    null
                 else
                    deviceFwInfo.getCompatibleCriticalFwVersion(modelName)
                // The choice is reversed here: ZigBee devices look up the ZigBee version
                // compatible with their model, while others take the general ZigBee version.
                val zigbeeFirmware = if (isZigbee)
                    deviceFwInfo.getCompatibleZigbeeFwVersion(modelName)
                 else
                    deviceFwInfo.getZigbeeFwVersion()
                val hasZigbee = DeviceType.hasZigbeeFirmware(deviceType)
                // Base info holding only the device name; each path below copies it and adds its
                // own fields.
                val convert = UpdateFirmwareInfo().copy(deviceName = it.device.name)

                // The thermo path carries only the id from the arguments, the name and the
                // compatible firmware version (with the type the configuration reads it by), and
                // goes to the configuration screen instead.
                if(isFromThermo) {
                    val deviceUpdateFirmwareInfo = convert.copy(
                        deviceId = deviceId,
                        fwCompatibleVersion = firmware,
                        fromThermo = true,
                        firmwareTypeToUpdate = AvailableFirmwareType.COMPATIBLE,
                    )
                    navigate(DevicesSearchFragmentDirections.actionDevicesDfuSearchFragmentToDeviceDfuConfigurationFragment(deviceUpdateFirmwareInfo))
                } else {
                    // The firmware type to update is copied from the type the info object reports
                    // for these versions.
                    val deviceUpdateFirmwareInfo = convert.copy(
                        fwActualVersion = modelName,
                        fwCompatibleVersion = firmware,
                        fwCriticalVersion = criticalFirmware,
                        fwZigbeeVersion = zigbeeFirmware,
                        isZigBee = isZigbee,
                        hasZigbeeFirmware = hasZigbee,
                        deviceType = deviceType ?: DeviceType.None,
                        isDeviceProvisioned = isMeshDevice
                    )
                    //Set firmware to update process
                    deviceUpdateFirmwareInfo.firmwareTypeToUpdate = deviceUpdateFirmwareInfo.firmwareType

                    navigate(DevicesSearchFragmentDirections.actionDeviceAssociationFragmentToDeviceDiverterDfuFragment(deviceUpdateFirmwareInfo))
                }
            }
            // Connects after the observer above is in place; the read request itself waits for the
            // readiness signal below.
            fwViewModel?.connect(bluetoothDevice)
        }

        // Once the connection reports ready, the firmware version is requested; the reply arrives
        // through the getFwVersion observer.
        fwViewModel?.isDeviceReady()?.observe(viewLifecycleOwner) {
            if (it == true) {
                fwViewModel?.sendReadFirmwareRequest()
            }
        }
    }




    /**
     * Called on view creation, when Bluetooth is switched back on, and on a successful retry.
     */
    @SuppressLint("MissingPermission")
    fun initStartScan() {
        // Scanning has no service filter and does not auto-connect; the connection is opened by
        // fwViewModel once a device is found. ZigBee devices are found too: this screen offers
        // their update and their conversion back to Bluetooth.
        connectionViewModel.scan(this, filterUuid = BleMeshManager.UUID_NO_FILTER, excludeZigbee = false)

    }

    /**
     * Stops the scan that initStartScan started; onDestroyView calls it.
     */
    fun stopSearch() {
        connectionViewModel.stopScan(this)
    }

    /**
     * Switches the screen to its busy state: hides the help link, plays the loading animation,
     * raises the progress bar, changes the texts and hides the close button.
     */
    private fun onDeviceFound() {
        mBinding.subMessage.visibility = View.GONE
        mBinding.animationView.setAnimation("loading.json")
        mBinding.animationView.playAnimation()
        mViewModel.progressValue.postValue(if (isFromThermo) 100 else 50)
        val colorFilter = SimpleColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        // The "**" path matches every layer, so the white filter tints the whole animation.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(colorFilter)
        mBinding.animationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        mBinding.message.text = getString(R.string.devices_configuration_hint_text)
        mViewModel.toolbarTitle.value = getString(R.string.association_in_progress)
        mViewModel.visClose.postValue(false)
    }

    /**
     * The scan is stopped and both connections are closed before the view goes away.
     */
    override fun onDestroyView() {
        stopSearch()
        fwViewModel!!.disconnect(true)
        meshViewModel.disconnect(true)
        super.onDestroyView()

    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Scanning restarts when Bluetooth comes back on; when it is turned off, the error dialog is
     * shown instead.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        // A new scan starts only when this call returns true.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            initStartScan()
        }
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }

    /**
     * Back and close both pop the DFU navigation graph.
     */
    override fun onBackPressed() {
        navigate(NavDevicesDfuDirections.actionDevicesDfuPop())
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as the dagger support pattern requires, so the
        // injected fields are ready before any view setup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector() = androidInjector

    /**
     * Created lazily on first use, which happens in onViewCreated, and scoped to this fragment.
     */
    private val connectionViewModel by lazy {
        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(
                requireActivity().application
            )
        )[ConnectionViewModel::class.java]
    }
}
