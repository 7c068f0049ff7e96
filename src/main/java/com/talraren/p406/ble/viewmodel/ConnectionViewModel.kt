/*
 * Wraps a ConnectionManager so fragments can scan for Bluetooth mesh devices, optionally connect
 * to the one found, and observe the outcome. The ViewModel registers itself as the manager's
 * ConnectionManagerInterface, so scan hits arrive in onDeviceFound, which either connects or posts
 * to deviceFound depending on which scan entry point ran last. Readiness changes from the mesh
 * view model reach connectLiveData; the collector started in init turns each change into an
 * isConnected post, while the callback form of scanAndConnect runs its own collector. onCleared
 * detaches both manager listeners.
 */
package com.talraren.p406.ble.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.connectionManager.ConnectionManagerInterface
import com.talraren.p406.utils.connectionManager.ScanResult
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.ApplicationKey
import timber.log.Timber

class ConnectionViewModel(
    val application: Application,
    val requestDisconnectionErrors: Boolean
) : ViewModel(), ConnectionManagerInterface {

    var connectionManager: ConnectionManager
    val errorLiveData: SingleLiveEvent<ConnectionManager.ErrorMessage>
    val deviceFound: SingleLiveEvent<ConnectionManager.DeviceFound>
    val isConnected: SingleLiveEvent<Boolean>
    /**
     * Chooses the branch in onDeviceFound: true after either scanAndConnect overload reaches its
     * scanning branch, false after scan(); nothing else resets it.
     */
    private var scanAndConnect = false
    /**
     * Kept only so a later callback-style scanAndConnect can cancel the previous collector.
     */
    private var callbackCollectorJob: Job? = null
    val meshViewModel: MeshProvisionerViewModel
    val scannedDevice: ExtendedBluetoothDevice?
    val scannerViewModel: ScannerViewModel
    val appKey: ApplicationKey?
    var connectLiveData: LiveData<Void>
    init {
        connectionManager = ConnectionManager(application, this)
        errorLiveData = SingleLiveEvent()
        deviceFound = SingleLiveEvent()
        isConnected = SingleLiveEvent()
        meshViewModel = connectionManager.meshViewModel
        // Read once at construction, so this is a snapshot of the repository value at that moment
        // and may be null.
        scannedDevice = connectionManager.scannerViewModel.scannerRepository.standardDevice.value
        scannerViewModel = connectionManager.scannerViewModel
        // Null when the mesh manager has no network loaded.
        appKey =
            connectionManager.meshViewModel.nrfMeshRepository.mMeshManagerApi.meshNetwork?.getAppKey(0)
        connectLiveData = MutableLiveData()
        // Emits whenever isDeviceReady() emits; collectors ignore the payload and query
        // bleMeshManager directly.
        connectLiveData = connectionManager.meshViewModel.isDeviceReady().switchMap {
            MutableLiveData(it)
        }

        viewModelScope.launch {
            connectLiveData.asFlow()
                .collectLatest {
                    // A null bleMeshManager counts as not connected, because null == true is
                    // false.
                    val connected = connectionManager.meshViewModel.bleMeshManager?.isDeviceReady() == true
                    isConnected.postValue(
                        connected
                    )
                    // Example: with requestDisconnectionErrors false and a ready device, connected
                    // is true and the listener is removed; with it true, or while not ready,
                    // nothing is removed.
                    if (connected && !requestDisconnectionErrors)
                        connectionManager.removeConnectionListener()
                }


        }
    }

    //scan only, found devices are posted to deviceFound
    fun scan(
        fragment: Fragment, deviceType: DeviceType? = null, filterUuid: UUID? = null,
        isGateway : Boolean? = false, scanTimeout: Long? = Constants.SCAN_TIMEOUT,
        disconnect : Boolean = true, excludeZigbee : Boolean = true,
        deviceAddres: String? = null, excludeDeviceType: DeviceType? = null
    ) {
        scanAndConnect = false
        connectionManager.initStartScan(fragment, null, deviceType, filterUuid, isGateway, scanTimeout, disconnect, excludeZigbee, deviceAddres, excludeDeviceType)
    }

    //scan procedure with result posted to isConnected
    fun scanAndConnect(
        fragment: Fragment, deviceType: DeviceType? = null, filterUuid: UUID? = BleMeshManager.MESH_PROXY_UUID,
        isGateway : Boolean? = false, scanTimeout: Long? = Constants.SCAN_TIMEOUT, forceScan : Boolean = false,
        disconnect : Boolean = true, excludeZigbee : Boolean = true,
        deviceAddres: String? = null, excludeDeviceType: DeviceType? = null
    ) {


        // Already connected and forceScan false: reports true without scanning and leaves
        // scanAndConnect unchanged.
        if (connectionManager.meshViewModel.nrfMeshRepository.bleMeshManager.isConnected() && !forceScan){
            isConnected.postValue(true)
        } else {
            // Posts false before scanning so observers reset, then waits for the init collector to
            // post the real result.
            isConnected.postValue(false)
            scanAndConnect = true
            connectionManager.initStartScan(fragment, null, deviceType, filterUuid, isGateway, scanTimeout, disconnect, excludeZigbee, deviceAddres, excludeDeviceType)
        }
    }

    //scan procedure with callback result
    fun scanAndConnect(
        fragment: Fragment, deviceType: DeviceType? = null, filterUuid: UUID? = BleMeshManager.MESH_PROXY_UUID,
        isGateway : Boolean? = false, scanTimeout: Long? = Constants.SCAN_TIMEOUT, forceScan : Boolean = false,
        disconnect : Boolean = true, excludeZigbee : Boolean = true,
        deviceAddres: String? = null, excludeDeviceType: DeviceType? = null,
        callback: (ScanResult) -> Unit
    ) {
        // Same decision as the LiveData overload, but results go to callback, which is invoked
        // synchronously before any scan starts.
        if (connectionManager.meshViewModel.nrfMeshRepository.bleMeshManager.isConnected() && !forceScan){
            callback(ScanResult.ConnectionResult(true))
        } else {
            callback(ScanResult.ConnectionResult(false))
            scanAndConnect = true
            // The manager may deliver a null result; let drops it so callback only sees non-null
            // ScanResults.
            connectionManager.initStartScan(fragment, { it?.let(callback) }, deviceType, filterUuid, isGateway, scanTimeout, disconnect, excludeZigbee, deviceAddres, excludeDeviceType)


            // Each call that reaches this branch replaces the previous callback collector, which
            // otherwise lasts until the ViewModel is cleared.
            callbackCollectorJob?.cancel()
            // The callback can fire several times: once with false above, then on each readiness
            // emission, including the current value delivered as soon as asFlow starts observing.
            callbackCollectorJob = viewModelScope.launch {
                connectLiveData.asFlow()
                    .collectLatest {
                        val connected = connectionManager.meshViewModel.bleMeshManager?.isDeviceReady() == true
                        callback(ScanResult.ConnectionResult(
                            connected
                        ))
                        if (connected && !requestDisconnectionErrors)
                            connectionManager.removeConnectionListener()
                    }
            }
        }

    }


    fun connect(
        fragment: Fragment,
        device: ExtendedBluetoothDevice,
        connectToNetwork: Boolean,
        delay: Long = 2000
    ) {
       // Connects directly without a scan; delay defaults to 2000 and is passed through unchanged.
       connectionManager.connect(fragment, device, connectToNetwork, delay)
    }

    fun disconnect() {
       connectionManager.meshViewModel.nrfMeshRepository.bleMeshManager.disconnect()
        // Posts false right after requesting disconnection, without waiting for any outcome.
        isConnected.postValue(false)
    }



    override fun stopScan(fragment: Fragment) {
        connectionManager.stopSearch(fragment)
    }

    override fun showError(errorMessage: ConnectionManager.ErrorMessage) {
        errorLiveData.postValue(errorMessage)
    }

    override fun onDeviceFound(device: ConnectionManager.DeviceFound) {
        //Scan started by scanAndConnect: connect to the found device
        if (scanAndConnect) {
            // Connects with the application context instead of a fragment and with
            // connectToNetwork false.
            connectionManager.connect(application.baseContext, device.device, false)
        } else {
            //Scan only
            deviceFound.postValue(device)
        }
    }

    fun isDeviceConnected() : Boolean{
        return connectionManager.meshViewModel.nrfMeshRepository.bleMeshManager.isConnected()
    }

    fun getConnectedDeviceType() : DeviceType?{
        // The type is derived from the connected device's Bluetooth name; when no device is
        // present the name passed is null.
        val type = DeviceType.valueOfName(connectionManager.meshViewModel.nrfMeshRepository.bleMeshManager.bluetoothDevice?.name)
        Timber.e("Already Connected to: %s", type)
        return type
    }

    class Factory(
        private val application: Application,
        val requestDisconnectionErrors: Boolean = false,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for supertypes such as ViewModel; any
            // unrelated class throws.
            if (modelClass.isAssignableFrom(ConnectionViewModel::class.java))
                return ConnectionViewModel(application, requestDisconnectionErrors) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * viewModelScope cancellation stops the collectors; removing the listeners here stops the
     * manager calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        connectionManager.removeScanListener()
        connectionManager.removeConnectionListener()
    }
}
