/*
 * Runs a Bluetooth scan for one matching device and then a connection to it, and reports errors to
 * a fragment callback and to a ConnectionManagerInterface. initStartScan checks that Bluetooth is
 * on, and startScan then starts a countdown timer, observes the scanner state on the fragment's
 * view lifecycle and starts scanning. Each scanner update goes through retrieveGateway or
 * retrieveDevice, which take the strongest-RSSI device that passes the filters and call stopSearch
 * before reporting it. connect posts a delayed mesh connect and observes connection state under a
 * 20 s timer, with one reconnect on error code 133. The fields fragment, fragmentCallback, isBLEG,
 * timeOut and mTimer are shared by these calls, so a fragment must be set before the timer or the
 * listeners can use it.
 */
package com.talraren.p406.utils.connectionManager

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.fragment.app.Fragment
import com.orhanobut.logger.Logger
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.CollectionFilterUtils
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.Constants
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * callback receives onDeviceFound on success and showError on failure; every error passed to
 * showError is also sent to fragmentCallback as a ScanError.
 */
@Suppress("UNUSED_PARAMETER")
class ConnectionManager(val application: Application?, val callback: ConnectionManagerInterface) {
    companion object{
        /**
         * retryCount starts at 0 and is checked with retryCount < MAX_RETRY_COUNT, so each
         * listenToConnectionState call allows one reconnect.
         */
        const val MAX_RETRY_COUNT = 1
    }
    /**
     * Set by initStartScan. In this class it is only ever invoked with ScanResult.ScanError: when
     * Bluetooth is disabled, when a timer expires, and when a connection fails.
     */
    internal var fragmentCallback: ((ScanResult?) -> Unit?)? = null
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel
    @Inject
    internal lateinit var meshViewModel:MeshProvisionerViewModel
    /**
     * Holds the fragment last passed to initStartScan or to connect(fragment, ...). The timer, the
     * retrieve methods and the listener-removal methods all read it.
     */
    var fragment: Fragment? = null
    /**
     * Decides whether scan updates go to retrieveGateway or to retrieveDevice. It changes only
     * when initStartScan gets a non-null isGateway, so otherwise it keeps the value from the
     * earlier call.
     */
    var isBLEG = false
    /**
     * Makes the connection observer drop its first emission. LiveData hands its current value to a
     * new observer, and that value can be an old error or "Disconnected".
     */
    private var mIgnorePreviousState = false
    /**
     * Used as the default length of startTimeout. A non-null scanTimeout replaces it, and the new
     * value is kept for later scans.
     */
    var timeOut = Constants.SCAN_TIMEOUT
    /**
     * startTimeout cancels the previous timer before it creates a new one, so at most one
     * countdown is held here.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * type defaults to CONNECTION_FAILED when it is not given.
     */
    class ErrorMessage(
        val message: String?,
        val type: ErrorType? = ErrorType.CONNECTION_FAILED
    )

    enum class ErrorType {
        SCAN_TIMEOUT, BLE_DISABLED, CONNECTION_FAILED
    }

    /**
     * Injection must run before the lateinit view models are used. The cast throws if application
     * is null or not a TalrarenApplication.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * deviceType is the type the caller asked for, or, if none was given, the type derived from
     * the device name.
     */
    class DeviceFound(
        val device: ExtendedBluetoothDevice,
        val deviceType: DeviceType?
    )

    /**
     * Stores the isGateway flag, callback, fragment and timeout, then checks Bluetooth. The scan
     * starts only if Bluetooth is enabled and the fragment is still added; otherwise both
     * receivers get BLE_DISABLED. A null filterUUID falls back to MESH_DFU_UUID in startScan.
     */
    fun initStartScan(
        fragment: Fragment,
        callback: ((ScanResult?) -> Unit?)? = null,
        deviceType: DeviceType?,
        filterUUID: UUID? = BleMeshManager.MESH_DFU_UUID,
        isGateway: Boolean?,
        scanTimeout: Long?,
        disconnect: Boolean,
        excludeZigbee: Boolean,
        deviceAddress: String? = null,
        excludeDeviceType: DeviceType? = null
    ) {
        /**
         * A null value leaves the previous flag as it was.
         */
        isGateway?.let {
            isBLEG = it
        }
        fragmentCallback = callback
        this.fragment = fragment
        scanTimeout?.let {
            timeOut = it
        }

        BleConnection.checkBluetooth(fragment.requireContext()) {
            it.onEnabled {
                // startScan reads fragment.viewLifecycleOwner, so the scan is skipped if the
                // fragment is no longer added when onEnabled runs.
                if (fragment.isAdded) {
                    startScan(
                        fragment,
                        deviceType,
                        filterUUID,
                        disconnect,
                        excludeZigbee,
                        deviceAddress,
                        excludeDeviceType
                    )
                }
            }
            it.onDisabled {
                fragmentCallback?.invoke(
                    ScanResult.ScanError(
                        ErrorMessage(
                            application?.getString(R.string.error_descr_err_0111),
                            ErrorType.BLE_DISABLED
                        )
                    )
                )
                this.callback.showError(
                    ErrorMessage(
                        application?.getString(R.string.error_descr_err_0111),
                        ErrorType.BLE_DISABLED
                    )
                )
            }
        }
    }

    /**
     * Starts the timer first so that it covers the whole scan. Next it passes disconnect to the
     * mesh view model, and it registers the observer before scanning begins so that no update is
     * missed. Each emission runs the filters again over the full device list.
     */
    internal fun startScan(
        fragment: Fragment, deviceType: DeviceType?, filterUUID: UUID?, disconnect: Boolean,
        excludeZigbee: Boolean, deviceAddress: String?, excludeDeviceType: DeviceType?
    ) {
        startTimeout()

        meshViewModel.disconnect(disconnect)
        val scanLiveData = scannerViewModel.scannerRepository?.scannerState
        // The observer is tied to the fragment's view lifecycle and is removed by stopSearch or
        // removeScanListener.
        scanLiveData?.observe(fragment.viewLifecycleOwner) {
            if (isBLEG) {
                retrieveGateway(it)
            } else {
                retrieveDevice(
                    it,
                    deviceType,
                    filterUUID,
                    deviceAddress,
                    excludeZigbee,
                    excludeDeviceType
                )
            }
        }
        scannerViewModel.scannerRepository?.scannerState?.startScanning()
        // Falls back to MESH_DFU_UUID when filterUUID is null.
        scannerViewModel.scannerRepository?.startScan(filterUUID ?: BleMeshManager.MESH_DFU_UUID)
    }

    /**
     * While no gateway is present it returns without doing anything, so the scan and the timer
     * keep running. When a gateway is found, it is stored in the repository before onDeviceFound
     * is called.
     */
    protected fun retrieveGateway(
        state: ScannerLiveData
    ) {
        var devices = state.devices
        if (devices.isEmpty()) {
            Timber.e("NESSUN GATEWAY TROVATO")
            return
        }
        // Sorted descending by rssi, so the strongest signal is checked first.
        devices.sortWith { lhs, rhs -> rhs.rssi.compareTo(lhs.rssi) }
        // Returns without stopping the scan when CollectionFilterUtils.firstOrDefault yields null,
        // so later updates are checked again.
        val gateway = CollectionFilterUtils.firstOrDefault(devices, DeviceType.Gateway) ?: return
        // Cancels the timer before reporting, so a timeout error cannot follow a found gateway.
        stopSearch(fragment)
        scannerViewModel.scannerRepository.gateway = gateway
        Logger.i("Ho recuperato il gateway: %s", gateway.address)
        if (fragment?.isAdded == true) {
            callback.onDeviceFound(DeviceFound(gateway, DeviceType.Gateway))
        }
    }

    /**
     * One set of criteria for match. Any one of uuids is enough. A null or empty matchTypes list
     * means the device type is not checked.
     */
    data class DeviceFilter(
        val uuids: List<UUID>,
        val matchTypes: List<DeviceType>? = null,
        val excludeZigbee: Boolean,
        val deviceAddress: String? = null,
        val excludeDeviceType: DeviceType? = null
    )

    /**
     * Rejects a device whose name equals the gateway value, and, when excludeZigbee is set, a
     * device whose name ends in "_z" in any letter case. The device must then advertise a service
     * UUID whose string equals one in uuidList. After that, each criterion that is set must also
     * hold. A null device or a missing scan record gives false.
     */
    private fun match(
        device: ExtendedBluetoothDevice?,
        uuidList: List<UUID>,
        matchType: List<DeviceType>?,
        excludeZigbee: Boolean,
        deviceAddress: String? = null,
        excludeDeviceType: DeviceType?
    ): Boolean {

        /**
         * Gateways never match here; they are only picked by retrieveGateway.
         */
        if (device?.name == DeviceType.Gateway.value) return false

        if(excludeZigbee){

            if(device?.name?.endsWith("_z",true) == true) return false
        }

        val scanRecord = device?.scanResult?.scanRecord
        val parcelUuids = uuidList.map { ParcelUuid(it) }

        var matches = scanRecord?.serviceUuids?.any { uuid ->
            Timber.e("##SERVICE TEST - Device is: %s - Exposes Uuid: %s", device?.name, uuid.toString())
            parcelUuids.any { it.toString() == uuid.toString() }
        } == true

        // Each criterion that is set must also hold
        if (matches) {
            if (!matchType.isNullOrEmpty()) {
                // Compares against the advertised deviceName in the scan record, not against
                // device.name, which retrieveDevice uses for its pre-filter.
                matches = matches && matchType.any { it.value == scanRecord?.deviceName }
            }
            if (deviceAddress != null) {
                matches = matches && device?.address == deviceAddress
            }
            if (excludeDeviceType != null) {
                matches = matches && excludeDeviceType.value != scanRecord?.deviceName
            }
        }
        return matches
    }

    /**
     * Filters form the outer loop and devices the inner loop, so an earlier filter wins over
     * signal strength. For example, a weaker device that passes filter 1 is chosen over a stronger
     * device that passes only filter 2. Within one filter, the first device in list order wins.
     */
    private fun match(
        devices: List<ExtendedBluetoothDevice>,
        deviceFilters: List<DeviceFilter>
    ): ExtendedBluetoothDevice? {
        for (deviceFilter in deviceFilters) {
            for (device in devices) {
                val res =
                    match(
                        device,
                        deviceFilter.uuids,
                        deviceFilter.matchTypes,
                        deviceFilter.excludeZigbee,
                        deviceFilter.deviceAddress,
                        deviceFilter.excludeDeviceType
                    )
                if (res) {
                    return device
                }
            }
        }

        return null
    }

    private fun retrieveDevice(
        state: ScannerLiveData, deviceType: DeviceType?, filterUUID: UUID?,
        deviceAddress: String?, excludeZigbee: Boolean,
        excludeDeviceType: DeviceType?,
    ) {

        // Keeps only devices whose name maps to a DeviceType other than None. toMutableList makes
        // a new list, so the sort below leaves state.devices unchanged.
        var devices = state.devices.filter {
            val talrarenDevice = DeviceType.valueOfName(it.name)
            talrarenDevice != null && talrarenDevice != DeviceType.None
        }.toMutableList()

        // Returns without stopping, so the scan goes on until a match appears or the timer
        // expires.
        if (devices.isEmpty()) {
            Timber.e("NESSUN DEVICE_MESH BLUETOOTH TROVATO")
            return
        }


        // Sorts by descending RSSI, so the strongest signal is checked first within each filter.
        devices.sortWith { lhs, rhs -> rhs.rssi.compareTo(lhs.rssi) }

        // With UUID_NO_FILTER and no address, there are two filters. The first needs the DFU UUID
        // plus the requested type, or any type if none was given. The second needs the
        // provisioning UUID plus one of the two voice switch types. With an address, both UUIDs
        // are accepted with no type check, but the address must be equal.
        val smartphoneDevice = if (filterUUID == BleMeshManager.UUID_NO_FILTER) {
            val filters = mutableListOf<DeviceFilter>()
            if (deviceAddress.isNullOrEmpty()) {
                filters.add(
                    DeviceFilter(
                        uuids = listOf(BleMeshManager.MESH_DFU_UUID),
                        matchTypes = if (deviceType != null) {
                            listOf(deviceType)
                        } else null,
                        excludeZigbee = excludeZigbee,
                        excludeDeviceType = excludeDeviceType
                    )
                )
                filters.add(
                    DeviceFilter(
                        uuids = listOf(BleMeshManager.MESH_PROVISIONING_UUID),
                        matchTypes = listOf(
                            DeviceType.Voice_Switch,
                            DeviceType.Esp_Voice_Switch
                        ),
                        excludeZigbee = excludeZigbee,
                        excludeDeviceType = excludeDeviceType
                    )
                )
            } else {
                // An empty matchTypes list skips the type check, just as null does; only the UUID,
                // the exclusions and the address apply.
                filters.add(
                    DeviceFilter(
                        uuids = listOf(BleMeshManager.MESH_DFU_UUID),
                        matchTypes = emptyList(),
                        excludeZigbee = excludeZigbee,
                        deviceAddress = deviceAddress,
                        excludeDeviceType = excludeDeviceType
                    )
                )
                filters.add(
                    DeviceFilter(
                        uuids = listOf(BleMeshManager.MESH_PROVISIONING_UUID),
                        matchTypes = emptyList(),
                        excludeZigbee = excludeZigbee,
                        deviceAddress = deviceAddress,
                        excludeDeviceType = excludeDeviceType
                    )
                )
            }
            match(devices, filters)
        } else {
            // Without UUID_NO_FILTER, one filter accepts either the provisioning UUID or the proxy
            // UUID, plus the requested type if one was given.
            val filters = mutableListOf<DeviceFilter>()
            filters.add(
                DeviceFilter(
                    uuids = listOf(
                        BleMeshManager.MESH_PROVISIONING_UUID,
                        BleMeshManager.MESH_PROXY_UUID
                    ),
                    matchTypes = if (deviceType != null) {
                        listOf(deviceType)
                    } else null,
                    excludeZigbee = excludeZigbee,
                    excludeDeviceType = excludeDeviceType
                )
            )
            match(devices, filters)
        } ?: return
        // Reached only when a device matched; with no match the method returns before this line,
        // so the scan keeps running.
        stopSearch(fragment)

        val deviceName = smartphoneDevice.name
        if (!deviceName.isNullOrEmpty()) {
            Timber.e(
                "DEVICE FOUND : %s - NAME: %s",
                smartphoneDevice.address,
                DeviceType.valueOfName(deviceName)?.name
            )

            // The caller's deviceType takes priority over the type derived from the name.
            val type = deviceType ?: DeviceType.valueOfName(deviceName)
            // The device is posted to standardDevice whether or not the fragment is still added;
            // onDeviceFound is called only if it is added.
            scannerViewModel.scannerRepository.standardDevice.postValue(smartphoneDevice)
            if (fragment?.isAdded == true) {
                callback.onDeviceFound(DeviceFound(smartphoneDevice, type))
            }
        }
    }

    /**
     * Cancels the timer, stops the repository scan and marks the state as stopped, then removes
     * the observers if the fragment is added. The try catches the exception that
     * viewLifecycleOwner throws when the fragment has no view.
     */
    fun stopSearch(fragment: Fragment?) {
        removeTimeout()
        scannerViewModel.scannerRepository?.stopScan()
        scannerViewModel.scannerRepository?.scannerState?.stopScanning()
        try {
            if (fragment?.isAdded == true) {
                scannerViewModel.scannerRepository?.scannerState?.removeObservers(fragment.viewLifecycleOwner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var isConnecting = false
    /**
     * Stores the fragment so that listenToConnectionState can observe. The Context overload alone
     * does not change fragment, and when fragment is null no listener or timer is set up.
     */
    fun connect(
        fragment: Fragment,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
        delay: Long
    ) {
        this.fragment = fragment
        connect(fragment.requireContext(), device, connectToNetwork, delay)
    }

    fun connect(
        context: Context,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
        delay: Long = 2000
    ) {
        // The state is read before the connect is posted; meshViewModel.connect runs only after
        // the delay, so the flag below is set before anything new is emitted.
        val connectionState = meshViewModel.connectionState.value
        val hasConnectionState = connectionState?.hasError() ?: false
        val conStateIsDisconnected =
            connectionState?.message == "Disconnected"

        connectToDevice(
            context,
            device,
            connectToNetwork,
            delay
        )

        // Example: if the current state is "Disconnected", the flag is true and the replayed value
        // is skipped, so an old disconnect is not reported as a failed connection.
        mIgnorePreviousState = hasConnectionState || conStateIsDisconnected
        listenToConnectionState(context, device, connectToNetwork, delay)
    }

    /**
     * Cancels any running timer before starting a new one of customTimeout ms.
     */
    fun startTimeout(customTimeout: Long = timeOut, reason:String? = "") {
        mTimer?.cancel()
        mTimer = null
        mTimer = getTimer(customTimeout)
        mTimer?.start()
    }

    fun removeTimeout(reason:String = "") {
        mTimer?.cancel()
        mTimer = null
    }

    private fun getTimer(customTimeOut: Long): CountDownTimer {
        // Ticks once a second; onTick does nothing, so only onFinish matters.
        return object : CountDownTimer(customTimeOut, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            /**
             * Runs for both the scan timer and the 20 s connection timer. It stops the search and,
             * if the fragment is added, reports not_found_device with SCAN_TIMEOUT on the UI
             * thread. It does not remove the connection-state observer.
             */
            override fun onFinish() {
                stopSearch(fragment)

                if (fragment?.isAdded == true) {
                    val currentFragment = fragment
                    currentFragment?.activity?.runOnUiThread {
                        fragmentCallback?.invoke(
                            ScanResult.ScanError(
                                ErrorMessage(
                                    application?.getString(R.string.not_found_device),
                                    ErrorType.SCAN_TIMEOUT
                                )
                            )
                        )

                        callback.showError(
                            ErrorMessage(
                                application?.getString(R.string.not_found_device),
                                ErrorType.SCAN_TIMEOUT
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Posts meshViewModel.connect to the main looper after delay ms; this class keeps no handle to
     * cancel the post.
     */
    private fun connectToDevice(
        context: Context,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
        delay: Long
    ) {
        isConnecting = true
        Handler(Looper.getMainLooper()).postDelayed(
            {
                meshViewModel.connect(context, device, connectToNetwork)
            },
            delay
        )
    }

    private fun listenToConnectionState(
        context: Context,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
        delay: Long
    ) {
        // Does nothing without a fragment. It replaces any running timer with a 20000 ms one.
        // retryCount is local, so each call to this method starts counting from 0.
        fragment?.let { fragment ->
            removeTimeout()
            startTimeout(20000)
            var retryCount = 0
            meshViewModel.connectionState?.observe(fragment.viewLifecycleOwner) { state ->
                Timber.i("CONNECTION STATE - %s", state.message)

                // Consumes exactly one emission, the value replayed when the observer is
                // registered.
                if (mIgnorePreviousState) {
                    mIgnorePreviousState = false
                    return@observe
                }
                // A "Disconnected" message removes the observer and the timer, then reports
                // CONNECTION_FAILED. The hasError check below still runs for the same state.
                if (state.message == "Disconnected") {
                    removeConnectionListener()

                    fragmentCallback?.invoke(
                        ScanResult.ScanError(
                            ErrorMessage(
                                application?.getString(R.string.error_bluetooth_transmission_to_device),
                                ErrorType.CONNECTION_FAILED
                            )
                        )
                    )

                    callback.showError(
                        ErrorMessage(
                            application?.getString(R.string.error_bluetooth_transmission_to_device),
                            ErrorType.CONNECTION_FAILED
                        )
                    )
                }
                if (state.hasError()){
                    // Only errorCode 133 leads to a retry or a reported failure here; other error
                    // codes are logged by the line above and nothing else is done.
                    if (state.errorCode == 133) {
                        Timber.e(
                            "CONNECTION STATE - %s - %s",
                            state.errorCode,
                            state.message
                        )
                        // Skips the retry when the view model already reports that it is
                        // connected.
                        if (meshViewModel.isConnected.value != true) {
                            if (retryCount < MAX_RETRY_COUNT) {
                                ++retryCount
                                // Cancels the 20 s timer, reconnects with the same delay and
                                // starts a new 20 s timer for the retry.
                                removeTimeout("From Retry to connect")
                                connectToDevice(context, device, connectToNetwork, delay)
                                startTimeout(20000)
                            } else {
                                // With the retry used up, it stops observing and cancels the
                                // timer, then reports CONNECTION_FAILED to both receivers.
                                removeConnectionListener()
                                fragmentCallback?.invoke(
                                    ScanResult.ScanError(
                                        ErrorMessage(
                                            application?.getString(R.string.error_bluetooth_transmission_to_device),
                                            ErrorType.CONNECTION_FAILED
                                        )
                                    )
                                )

                                callback.showError(
                                    ErrorMessage(
                                        application?.getString(R.string.error_bluetooth_transmission_to_device),
                                        ErrorType.CONNECTION_FAILED
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the scan observers only; the scan and the timer keep running. The view check keeps
     * viewLifecycleOwner from being read when the fragment has no view.
     */
    fun removeScanListener() {
        fragment?.let { fragment ->
            if (fragment.isAdded && fragment.view != null) {
                scannerViewModel.scannerRepository?.scannerState?.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }

    /**
     * Also cancels the shared timer, which stops a scan timer as well if one is running.
     */
    fun removeConnectionListener() {
        removeTimeout("From Remove connection listener")
        fragment?.let { fragment ->
            if (fragment.isAdded && fragment.view != null) {
                meshViewModel.connectionState?.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }



}
