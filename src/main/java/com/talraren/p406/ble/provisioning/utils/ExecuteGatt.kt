/*
 * Manages one shared BLE session with a gateway. It connects to a device, encodes outgoing
 * commands and files into PDUs for GatewayBleMeshManager, and turns the PDUs that come back into
 * ResultGatt, build number and file version results for a single ExecuteGattCallbacks listener.
 * Outgoing files are serialized with Gson, passed through LogicGatt.deflated and sent as a first
 * packet followed by chunks; each step is triggered by a send confirmation or a gateway response
 * in the callback object. Incoming files collect in one byte buffer until a finish PDU, then are
 * inflated, checked and decoded with a Gson type chosen from the current file kind. All operations
 * share mutable fields such as the file kind, JSON payload and chunk counter, so each response is
 * read against whatever request set them last.
 */
package com.talraren.p406.ble.provisioning.utils

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.BleMeshManagerCallbacks
import com.talraren.p406.ble.GatewayBleMeshManager
import com.talraren.p406.ble.gatt.CID_RN
import com.talraren.p406.ble.gatt.CID_W
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.NODE_KIND
import com.talraren.p406.ble.gatt.RES_CODE
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.gatt.model.BlacklistGreen
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.gatt.model.SetupParams
import com.talraren.p406.ble.gatt.model.TzConf
import com.talraren.p406.ble.gatt.model.WifiConfDoc
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.cloud.jsonmodel.BackupDbAmbient
import com.talraren.p406.cloud.jsonmodel.BackupDbAmbients
import com.talraren.p406.cloud.jsonmodel.BackupDbGreen
import com.talraren.p406.cloud.jsonmodel.BackupDbGroups
import com.talraren.p406.cloud.jsonmodel.BackupDbMesh
import com.talraren.p406.cloud.jsonmodel.BackupDbWired
import com.talraren.p406.utils.Constants
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * The key given here is replaced on every later getInstance call. It is handed to the PDU builders
 * in sendData, sendRawData and sendDataFinish; the context is used only for injection in init.
 */
class ExecuteGatt private constructor(mAppContext: Context, private var mNetworkKey: ByteArray) {

    /**
     * Kind of the file being pushed, requested or probed. Push, request and probe methods set it,
     * and the other commands leave it unchanged. It is passed to the PDU builders and picks the
     * Gson type for DATA_FINISH. FILEVER_RESP dereferences it with !!, so it must be set before a
     * file version reply arrives.
     */
    private var mFileKind: FILE_KIND? = null
    /**
     * JSON of the file being pushed. Non-push commands set it to null, so sendData builds an empty
     * payload for them, and sendDataFinish passes it on as it stands.
     */
    private var mJsonPayload: String? = null

    /**
     * Last device given to the public connect. The reconnect runnable reuses it, and while it is
     * null that runnable does nothing.
     */
    private var mDevice: BluetoothDevice? = null

    /**
     * Collects the data of a file the gateway is sending. It is emptied after DATA_FINISH or
     * UNVERIFIED_DATA_FINISH, on disconnect and on a fresh connect, but not when a new PUSH_FILE
     * arrives.
     */
    private var mPayloadReceived = byteArrayOf()

    @Inject
    lateinit var mBleMeshManager: GatewayBleMeshManager

    private var mExecuteGattCallbacks: ExecuteGattCallbacks? = null

    /**
     * Turns true when the manager reports the device ready, or when connect finds the link up with
     * isTalrarenRxTx set. It turns false on disconnect, on a disconnection event, or on a reset in
     * getInstance. postValue lets any thread update it, and observers receive values on the main
     * thread.
     */
    private val _deviceReady = MutableLiveData(false)

    private val _isConnected = MutableLiveData(false)

    private var mStartTime: Long = 0

    private var mFinishWriteCharacteristic = false

    /**
     * Index of the next outgoing chunk; 0 selects the new-file packet. pushFile and sendDataFinish
     * reset it.
     */
    private var currentChunkNumber = 0

    /**
     * Build number reported by the gateway. It stays None (0) until a BUILD_NUMBER_RESP arrives,
     * and returns to None after resetFwVersion.
     */
    private var gwFwVersion = GwVersion(GwVersion.Companion.FwVersion.None)

    val isDeviceReady: LiveData<Boolean>
        get() = _deviceReady

    val isConnected: LiveData<Boolean>
        get() = _isConnected

    val fwVersion: GwVersion
        get() = gwFwVersion

    /**
     * Passed to fileVersionResult: the "major.minor" string from FILEVER_RESP together with the
     * file kind that was probed.
     */
    class FileVersion(val version: String, val fileKind: FILE_KIND)

    /**
     * Payload size divided by fragment size, kept as a fraction; sendNextChunk finishes once the
     * chunk index exceeds it. It stays 0.0 for single-packet pushes, so the first success response
     * goes straight to DATA_FINISH.
     */
    private var mFinalIndexPackages = 0.0

    /**
     * Going back to None makes shouldRequestToGateway true again, so the build number counts as
     * unknown.
     */
    fun resetFwVersion() {
        gwFwVersion = GwVersion(GwVersion.Companion.FwVersion.None)
    }

    fun setExecuteGattCallbacks(executeGattCallbacks: ExecuteGattCallbacks?) {
        mExecuteGattCallbacks = executeGattCallbacks
    }

    /**
     * Starts an outgoing file transfer. The counters are reset before sending because push_file
     * reads currentChunkNumber to choose between the new-file packet and a chunk. Only the first
     * packet is sent here. The rest follows from the gateway's NEW_FILE_RESP and from the
     * APPEND_CHUNK send confirmations handled in gattCallback.
     */
    private fun <T> pushFile(payload: T, fileKind: FILE_KIND) {
        mFileKind = fileKind
        mJsonPayload = Gson().toJson(payload)
        currentChunkNumber = 0
        mFinalIndexPackages = 0.0
        Timber.i("PUSH FILE: filekind: %s", mFileKind!!.value)
        Timber.i("PUSH FILE: payload: %s", mJsonPayload)
        sendData(CID_W.PUSH_FILE, null)
    }

    /**
     * Advances an outgoing transfer by one step. Example with 100-byte fragments and 250 payload
     * bytes: mFinalIndexPackages is 2.5, so indexes 1 and 2 send APPEND_CHUNK, and index 3 exceeds
     * 2.5 and sends DATA_FINISH. In a single-packet push, index 1 already exceeds 0.0.
     */
    private fun sendNextChunk() {
        currentChunkNumber++
        if (currentChunkNumber > mFinalIndexPackages) {
            sendDataFinish()
        } else {
            sendData(CID_W.APPEND_CHUNK, null)
        }
    }

    /**
     * Asks the gateway for a whole file of this kind. The answer arrives as PUSH_FILE,
     * APPEND_CHUNK and DATA_FINISH PDUs, or as BAD_FILE_REQUEST.
     */
    private fun requestFile(fileKind: FILE_KIND) {
        mFileKind = fileKind
        mJsonPayload = null
        sendData(CID_W.FILE_REQUEST, null)
    }

    /**
     * Uses the same GET_REQUEST_FILE builder as requestFile, but with the PROBE_FILEVER command.
     * The reply is FILEVER_RESP, labelled with the kind set here.
     */
    private fun requestFileVersion(fileKind: FILE_KIND) {
        mFileKind = fileKind
        mJsonPayload = null
        sendData(CID_W.PROBE_FILEVER, null)
    }

    fun pushWiFiConfDoc(wifiConfDoc: WifiConfDoc) = pushFile(wifiConfDoc, FILE_KIND.wificonfdoc)

    /**
     * Only the timezone field of the TzConf is serialized, not the whole object. For the same
     * reason, convertToType decodes the tzconf kind as a plain String.
     */
    fun pushTimezone(timezone: TzConf) = pushFile(timezone.timezone, FILE_KIND.tzconf)

    fun pushSetupParams(setupParams: SetupParams) = pushFile(setupParams, FILE_KIND.setupparams)

    fun pushBackupDbAmbients(backupDbAmbients: BackupDbAmbients) =
        pushFile(backupDbAmbients, FILE_KIND.dbambient)

    fun pushBackupDbGreen(backupDbGreen: BackupDbGreen) =
        pushFile(backupDbGreen, FILE_KIND.dbgreen)

    fun pushBackupDbWired(backupDbWired: BackupDbWired) =
        pushFile(backupDbWired, FILE_KIND.dbwired)

    fun pushBackupDbMesh(backupDbMesh: BackupDbMesh) =
        pushFile(backupDbMesh, FILE_KIND.dbmesh)

    fun pushBackupDbGroups(backupDbGroups: BackupDbGroups) =
        pushFile(backupDbGroups, FILE_KIND.dbgroup)

    /**
     * The file kind is set even though no file is sent. The list that comes back through
     * DATA_FINISH is then decoded with the blacklist_mesh type, an array of strings.
     */
    fun probeNodes() {
        mJsonPayload = null
        mFileKind = FILE_KIND.blacklist_mesh
        sendData(CID_W.PROBE_NODES, NODE_KIND.BLE_MESH)
    }

    /**
     * Same flow as probeNodes, but for the ENOCEAN node kind; the reply is decoded as an array of
     * BlacklistGreen.
     */
    fun probeGreen() {
        mJsonPayload = null
        mFileKind = FILE_KIND.rssi_green
        sendData(CID_W.PROBE_NODES, NODE_KIND.ENOCEAN)
    }

    fun requestConfDoc() {
        mJsonPayload = null
        requestFile(FILE_KIND.confdoc)
    }

    fun requestTimezoneList() {
        mJsonPayload = null
        requestFile(FILE_KIND.tzlist)
    }

    fun requestTimezoneConf() {
        mJsonPayload = null
        requestFile(FILE_KIND.tzconf)
    }

    fun requestTimezioneVersion() {
        mJsonPayload = null
        requestFileVersion(FILE_KIND.tzlist)
    }

    /**
     * Leaves mFileKind unchanged. The reply comes as UNVERIFIED_PUSH_FILE and
     * UNVERIFIED_DATA_FINISH, which use the confdoc kind directly.
     */
    fun confdocUnauthenticatedRequest() {
        mJsonPayload = null
        sendData(CID_W.CONFDOC_UNAUTHENTICATED_REQUEST, null)
    }

    fun checkFirmwareUpToDate() {
        mJsonPayload = null
        sendData(CID_W.CHECK_FIRMWARE_UP_TO_DATE, null)
    }

    fun getBuildNumber() = run {
        mJsonPayload = null
        sendData(CID_W.GET_BUILD_NUMBER, null)
    }

    fun getTimezone() = run {
        mJsonPayload = null
        sendData(CID_W.GET_TIME, null)
    }

    fun applyFirmwareUpdate() {
        mJsonPayload = null
        sendData(CID_W.APPLY_FIRMWARE_UPDATE, null)
    }

    fun requestNetStatus() {
        mJsonPayload = null
        mFileKind = FILE_KIND.netstatus
        sendData(CID_W.PROBE_STATUS, null)
    }

    fun requestReboot() {
        mJsonPayload = null
        sendData(CID_W.REBOOT, null)
    }

    /**
     * The three bytes go to sendRawData, which reads exactly indexes 0 to 2. The gateway answers
     * with LED_COLOR_RESP.
     */
    fun setLedColor(redValue: Byte, greenValue: Byte, blueValue: Byte) {
        sendRawData(CID_W.SET_LED_COLOR, byteArrayOf(redValue, greenValue, blueValue))
    }

    /**
     * Builds the PDU for one command and hands it to the manager. Commands without a branch here,
     * such as SET_LED_COLOR or END_FILE_RESP, give null, and nothing is sent and no error is
     * raised. Any exception while building is published as GENERIC_ERROR instead of being thrown
     * to the caller.
     */
    private fun sendData(cidW: CID_W, nodeKind: NODE_KIND?) {
        try {
            // The JSON goes through LogicGatt.deflated on every call, including each chunk, so
            // push_file always slices the full compressed payload. With no JSON the payload is
            // empty.
            val bytesPayloadMessage =
                mJsonPayload?.let { LogicGatt.deflated(it.toByteArray()) } ?: byteArrayOf()
            Timber.d("CID PAYLOAD ${cidW.name} ${bytesPayloadMessage.toList()}")
            Timber.d("CID PAYLOAD SIZE ${bytesPayloadMessage.size}")
            val cidValue = when (cidW) {
                CID_W.PUSH_FILE,
                CID_W.APPEND_CHUNK,
                -> push_file(bytesPayloadMessage)

                CID_W.PROBE_NODES -> LogicGatt.probe_nodes(
                    CID_W.PROBE_NODES, nodeKind, mNetworkKey
                )
                CID_W.PROBE_STATUS -> ProtocolGatt.NET_STATUS(mNetworkKey)
                CID_W.FILE_REQUEST -> ProtocolGatt.GET_REQUEST_FILE(
                    CID_W.FILE_REQUEST, mFileKind, mNetworkKey
                )
                // This command carries only its own command byte and no network key.
                CID_W.CONFDOC_UNAUTHENTICATED_REQUEST -> byteArrayOf(
                    CID_W.CONFDOC_UNAUTHENTICATED_REQUEST.value
                )
                CID_W.CHECK_FIRMWARE_UP_TO_DATE -> ProtocolGatt.CHECK_FIRMWARE_UP_TO_DATE(
                    mNetworkKey
                )
                CID_W.GET_TRANSPORT_MTU -> ProtocolGatt.GET_TRANSPORT_MTU(mNetworkKey)
                CID_W.GET_BUILD_NUMBER -> ProtocolGatt.GET_BUILD_NUMBER(mNetworkKey)
                CID_W.GET_TIME -> ProtocolGatt.GET_TIMEZONE(mNetworkKey)
                CID_W.APPLY_FIRMWARE_UPDATE -> ProtocolGatt.APPLY_FIRMWARE_UPDATE(mNetworkKey)
                CID_W.PROBE_FILEVER -> ProtocolGatt.GET_REQUEST_FILE(
                    CID_W.PROBE_FILEVER,
                    mFileKind,
                    mNetworkKey
                )
                CID_W.REBOOT -> ProtocolGatt.GET_REBOOT(mNetworkKey)
                else -> null
            }
            Timber.d("CID PAYLOAD VALUE ${cidW.name} ${cidValue?.toList()}")
            Timber.d("CID PAYLOAD VALUE SIZE ${cidValue?.size}")
            // A confirmation of each sent PDU arrives in gattCallback.onDataSent, which drives the
            // chunk chain.
            cidValue?.let { mBleMeshManager.sendPdu(it) }

        } catch (e: Exception) {
            mExecuteGattCallbacks?.publishGattResult(
                ResultGatt(
                    RES_CODE.GENERIC_ERROR,
                    null,
                    "ERROR DATA START: ${e.localizedMessage}"
                )
            )
            Timber.e("Error sendData.%s", e.localizedMessage)
        }
    }

    /**
     * Only SET_LED_COLOR is handled, with the raw bytes passed on as red, green and blue; any
     * other command is ignored.
     */
    private fun sendRawData(cidW: CID_W, rawData: ByteArray) {
        when (cidW) {
            CID_W.SET_LED_COLOR -> mBleMeshManager.sendPdu(
                ProtocolGatt.CFG_LED_COLOR(
                    rawData[0],
                    rawData[1],
                    rawData[2],
                    mNetworkKey
                )
            )
            else -> {}
        }
    }

    /**
     * Ends an outgoing push. LogicGatt.data_finish receives the JSON text itself rather than the
     * compressed bytes, together with the kind and key. The gateway's END_FILE_RESP then reaches
     * the listener.
     */
    private fun sendDataFinish() {
        Timber.i("SENDING DATA FINISH")
        currentChunkNumber = 0
        mBleMeshManager.sendPdu(
            LogicGatt.data_finish(
                mFileKind,
                mJsonPayload,
                mNetworkKey
            )
        )
    }

    /**
     * Returns the PDU for the current step of a push. In the single-packet case
     * mFinalIndexPackages stays 0.0; otherwise currentChunkNumber picks the fragment. mFileKind!!
     * throws if no kind was set, and sendData turns that into a GENERIC_ERROR result.
     */
    private fun push_file(bytesPayloadMessage: ByteArray): ByteArray {
        Timber.i("SENDING PUSH FILE with file kind: %s", mFileKind!!.name)
        // Small payloads without "Etc" fit in a single new-file packet; everything else is split into chunks
        if (bytesPayloadMessage.size <= LogicGatt.DEFAULT_MAX_MTU_VALUE && mJsonPayload?.contains(
                "Etc"
            ) == false
        ) {
            return ProtocolGatt.SET_CFG_DATA_NEW_FILE(
                mFileKind,
                bytesPayloadMessage,
                bytesPayloadMessage
            )
        } else {
            val sizeFragPayload =
                LogicGatt.DEFAULT_MAX_MTU_VALUE - LogicGatt.mBleHeader - LogicGatt.mProtocolHeader
            // Recomputed on every chunk with the same result. Example: 230 payload bytes with
            // 100-byte fragments give 2.3, so chunks 0, 1 and 2 are sent, and chunk 2 holds bytes
            // 200 to 230.
            mFinalIndexPackages = bytesPayloadMessage.size.toDouble() / sizeFragPayload.toDouble()
            val beginPayload = (currentChunkNumber * sizeFragPayload).toDouble()
            var endPayload = beginPayload + sizeFragPayload
            // Clamps the last fragment to the end of the payload so copyOfRange stays inside the
            // array; in the example above, 300 becomes 230.
            if (endPayload >= bytesPayloadMessage.size) endPayload =
                bytesPayloadMessage.size.toDouble()

            val chunkPayload = bytesPayloadMessage.copyOfRange(
                beginPayload.toInt(), endPayload.toInt()
            )
            // The first chunk opens the file, the following ones are appended
            return when (currentChunkNumber) {
                // The new-file packet receives the whole compressed payload alongside the first
                // fragment.
                0 -> ProtocolGatt.SET_CFG_DATA_NEW_FILE(
                    mFileKind,
                    bytesPayloadMessage,
                    chunkPayload
                )
                else -> ProtocolGatt.SET_CFG_DATA_CHUNK(
                    currentChunkNumber, mFileKind, chunkPayload
                )
            }
        }
    }

    /**
     * A null device is ignored, which also makes the reconnect runnable do nothing before any
     * device has been set. A fresh connection queues a disconnect, drops any half-received file
     * and clears the listener's data. It then delays the connection request by 3000 ms.
     */
    fun connect(btDevice: BluetoothDevice?, freshConnection: Boolean) {
        if (btDevice == null) return
        mDevice = btDevice
        if (freshConnection) {
            Timber.i("FORCED MANUAL DISCONNECT")
            mBleMeshManager.disconnect().enqueue()
            mPayloadReceived = ByteArray(0)
            mExecuteGattCallbacks?.clearData()
        }
        connect(btDevice, delay = if (freshConnection) 3000L else 0L)
    }

    /**
     * Reports ready at once if the link is up. Otherwise it suspends for 5000 ms and checks again,
     * and only then starts a new connection attempt with no delay.
     */
    private suspend fun delayedConnection(btDevice: BluetoothDevice) {
        if (mBleMeshManager.isConnected && mBleMeshManager.isTalrarenRxTx) {
            _deviceReady.postValue(true)
            return
        }
        delay(5000)
        if (mBleMeshManager.isConnected && mBleMeshManager.isTalrarenRxTx) {
            _deviceReady.postValue(true)
            return
        }
        Dispatchers.Main.run {
            connect(btDevice, 0L)
        }
    }

    /**
     * When no delay is requested and the link is already up with isTalrarenRxTx true, the device
     * is marked ready at once. This
     * early return is also what makes a pending reconnect runnable harmless after success, since
     * only disconnect and clearInstance cancel it.
     */
    private fun connect(btDevice: BluetoothDevice, delay: Long) {
        if (delay == 0L && mBleMeshManager.isConnected && mBleMeshManager.isTalrarenRxTx) {
            _deviceReady.postValue(true)
            return
        }
        // Retry the whole connection if it is still pending after the timeout
        mReconnectHandler.postDelayed(mReconnectRunnable, RECONNECT_TIMEOUT + delay)
        // The connection request runs on the main looper after the delay: 3000 ms for a fresh
        // connection, with the watchdog above firing at 33000 ms. Auto-connect is off, and retries
        // use the values from Constants. The watchdog calls the public connect with
        // freshConnection false. If the link is still not ready, a new watchdog and a new attempt
        // are posted, so this repeats every 30000 ms until the device is ready or the posts are
        // removed.
        mReconnectHandler.postDelayed({
            mBleMeshManager.connect(btDevice, true).useAutoConnect(false).retry(Constants.NORDIC_RETRY_COUNT, Constants.NORDIC_RETRY_DELAY).enqueue()
        }, delay)
    }

    /**
     * Removes every pending handler post, both watchdogs and delayed connection requests, then
     * marks the device not ready. Without force only local state is reset, and the BLE link stays
     * open.
     */
    fun disconnect(force: Boolean) {
        mReconnectHandler.removeCallbacksAndMessages(null)
        _deviceReady.postValue(false)
        if (force)
            mBleMeshManager.disconnect().enqueue()
        mPayloadReceived = ByteArray(0)
        mExecuteGattCallbacks?.clearData()
    }

    /**
     * Receives all manager events. onDataReceived parses gateway PDUs by their first byte, and
     * onDataSent reacts to confirmations of this object's own PDUs. The remaining callbacks only
     * update the two LiveData flags or log.
     */
    private val gattCallback: BleMeshManagerCallbacks =
        object : BleMeshManagerCallbacks {
            override fun onDataReceived(
                bluetoothDevice: BluetoothDevice?,
                mtu: Int,
                pdu: ByteArray?,
                type: BleMeshManagerCallbacks.RequestType?
            ) {
                when {
                    // The branches below read pdu[1], so a shorter PDU is rejected here. The
                    // gateway is told the current file failed, and the listener gets
                    // GENERIC_ERROR.
                    pdu == null || pdu.size < 2 -> {
                        mBleMeshManager.sendPdu(
                            LogicGatt.file_resp(
                                CID_W.END_FILE_RESP,
                                RES_CODE.GENERIC_ERROR,
                                mFileKind
                            )
                        )
                        mExecuteGattCallbacks?.publishGattResult(
                            ResultGatt(
                                RES_CODE.GENERIC_ERROR,
                                null,
                                "ERROR LENGTH BYTE[] RECEIVED"
                            )
                        )
                        Timber.e("ERROR LENGTH BYTE[] RECEIVED")
                    }
                    else -> {
                        // An unknown first byte is logged and the whole PDU is dropped without any
                        // reply.
                        val cids = CID_RN.valueOf(pdu[0]) ?: run {
                            Timber.e("ERROR CID_RN IS NULL")
                            return
                        }
                        Timber.i("RECEIVED CID_RN: %s", cids.name)
                        when (cids) {
                            // Start of a file sent by the gateway. Its data is added to the buffer
                            // through GET_CFG_DATA_CHUNK and acknowledged with NEW_FILE_RESP
                            // SUCCESS. The buffer is not cleared here, so this relies on the
                            // previous transfer having ended with a finish PDU or a reset.
                            CID_RN.PUSH_FILE -> {
                                mPayloadReceived =
                                    ProtocolGatt.GET_CFG_DATA_CHUNK(
                                        pdu, mPayloadReceived, LogicGatt.mProtocolHeader
                                    )
                                mBleMeshManager.sendPdu(
                                    LogicGatt.file_resp(
                                        CID_W.NEW_FILE_RESP,
                                        RES_CODE.SUCCESS,
                                        mFileKind
                                    )
                                )
                            }
                            // Later chunks are only appended; no response PDU is sent for them.
                            CID_RN.APPEND_CHUNK -> {
                                mPayloadReceived =
                                    ProtocolGatt.GET_CFG_DATA_CHUNK(
                                        pdu, mPayloadReceived, LogicGatt.mProtocolHeader
                                    )
                                Timber.i("APPEND_CHUNK SUCCESS")
                            }
                            // Ends an incoming file. GET_CFG_DATA_FINISH checks the inflated text
                            // against the received bytes and the network key, and that single
                            // boolean decides three things: the code sent back, the code published
                            // and whether the JSON is decoded. If inflating yields null, the !!
                            // throws, so only the listener learns of the failure and no
                            // END_FILE_RESP is sent. A Gson failure after the SUCCESS reply has
                            // gone out also ends in the catch.
                            CID_RN.DATA_FINISH -> {
                                // Everything after the command byte and the second byte is taken
                                // as the received HMAC.
                                val receivedHmac = pdu.copyOfRange(2, pdu.size)
                                try {
                                    LogicGatt.inflated(mPayloadReceived)!!.run {
                                        Timber.i("RECEIVED PAYLOAD: %s", String(this))
                                        val result = ProtocolGatt.GET_CFG_DATA_FINISH(
                                            receivedHmac, mNetworkKey, mFileKind, String(this)
                                        )
                                        mBleMeshManager.sendPdu(
                                            LogicGatt.file_resp(
                                                CID_W.END_FILE_RESP,
                                                if (result) RES_CODE.SUCCESS
                                                else RES_CODE.GENERIC_ERROR,
                                                mFileKind
                                            )
                                        )
                                        mExecuteGattCallbacks?.publishGattResult(
                                            ResultGatt(
                                                if (result) RES_CODE.SUCCESS
                                                else RES_CODE.GENERIC_ERROR,
                                                if (result) getConvertedPayload(this) else null,
                                                if (result) "DATA_FINISH SUCCESS"
                                                else "DATA_FINISH ERROR"
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    mExecuteGattCallbacks?.publishGattResult(
                                        ResultGatt(
                                            RES_CODE.GENERIC_ERROR,
                                            null,
                                            e.localizedMessage
                                        )
                                    )
                                } finally {
                                    // Runs on success and failure alike, so the next incoming file
                                    // starts with an empty buffer.
                                    mPayloadReceived = byteArrayOf()
                                }
                                Timber.i("DATA_FINISH SUCCESS")
                            }
                            // Only a confdoc kind in the second byte is accepted; any other kind
                            // is ignored with no reply and no result. Accepted data is buffered
                            // and acknowledged the same way as PUSH_FILE.
                            CID_RN.UNVERIFIED_PUSH_FILE -> {
                                when (pdu[1]) {
                                    FILE_KIND.confdoc.value -> {
                                        mPayloadReceived =
                                            ProtocolGatt.GET_CFG_DATA_CHUNK(
                                                pdu, mPayloadReceived, LogicGatt.mProtocolHeader
                                            )
                                        mBleMeshManager.sendPdu(
                                            LogicGatt.file_resp(
                                                CID_W.NEW_FILE_RESP,
                                                RES_CODE.SUCCESS,
                                                FILE_KIND.confdoc
                                            )
                                        )
                                        Timber.i("UNVERIFIED_PUSH_FILE SUCCESS")
                                    }
                                }
                            }
                            // The published data is inflated from the chunks received since the
                            // UNVERIFIED_PUSH_FILE; the buffer is emptied for the next file.
                            CID_RN.UNVERIFIED_DATA_FINISH -> {
                                try {
                                    // SUCCESS is sent before inflating, so the gateway is told of
                                    // success even if inflation then throws.
                                    mBleMeshManager.sendPdu(
                                        ProtocolGatt.SET_CFG_FILE_RESP(
                                            CID_W.END_FILE_RESP,
                                            RES_CODE.SUCCESS,
                                            FILE_KIND.confdoc
                                        )
                                    )
                                    // Unlike DATA_FINISH, nothing is checked here. The inflated
                                    // bytes are published raw, without Gson decoding.
                                    mExecuteGattCallbacks?.publishGattResult(
                                        ResultGatt(
                                            RES_CODE.SUCCESS,
                                            LogicGatt.inflated(mPayloadReceived),
                                            "UNVERIFIED_DATA_FINISH SUCCESS"
                                        )
                                    )
                                    Timber.i("UNVERIFIED_DATA_FINISH SUCCESS")

                                } catch (e: Exception) {
                                    mExecuteGattCallbacks?.publishGattResult(
                                        ResultGatt(
                                            RES_CODE.GENERIC_ERROR,
                                            null,
                                            e.localizedMessage
                                        )
                                    )
                                } finally {
                                    mPayloadReceived = byteArrayOf()
                                }
                            }
                            CID_RN.BAD_FILE_REQUEST -> {
                                mExecuteGattCallbacks?.publishGattResult(
                                    ResultGatt(
                                        RES_CODE.NOT_AVAILABLE,
                                        null,
                                        "BAD_FILE_REQUEST ERROR NOT_AVAILABLE"
                                    )
                                )
                                Timber.i("BAD_FILE_REQUEST ERROR NOT_AVAILABLE")
                            }
                            CID_RN.BUILD_NUMBER_RESP -> {
                                // Needs the command byte plus two value bytes. A shorter PDU is
                                // logged and dropped, and gwFwVersion stays unchanged.
                                if (pdu.size < 3) {
                                    Timber.e("ERROR LENGTH BUILD_NUMBER_RESP")
                                    return
                                }
                                // The raw build number is stored as is, and its phase is derived
                                // later by GwVersion.valueOf; for example, 250 falls in Phase3.
                                gwFwVersion =
                                    GwVersion(
                                        MeshParserUtils.getValue(
                                            byteArrayOf(
                                                pdu[1],
                                                pdu[2]
                                            )
                                        )
                                    )
                                mExecuteGattCallbacks?.buildNumberResult(gwFwVersion)
                                Timber.d("BUILD_NUMBER_RESP SUCCESS")
                            }
                            // No MTU value is read from the PDU; the result carries only a fixed
                            // label.
                            CID_RN.TRANSPORT_MTU_RESP -> {
                                mExecuteGattCallbacks?.publishGattResult(
                                    ResultGatt(
                                        RES_CODE.SUCCESS,
                                        "VALORE MTU: ",
                                        "TRANSPORT_MTU_RESP SUCCESS"
                                    )
                                )
                                Timber.i("TRANSPORT_MTU_RESP SUCCESS")

                            }
                            // Both responses share one handler. Byte 1 is the result code, and the
                            // response type itself is the data, so the listener can tell which one
                            // answered. The message ends in SUCCESS whatever the code.
                            CID_RN.APPLY_UPDATE_RESP,
                            CID_RN.FIRMWARE_STATE_RESP,
                            -> {
                                val res = RES_CODE.valueOf(pdu[1])
                                mExecuteGattCallbacks?.publishGattResult(
                                    ResultGatt(
                                        res,
                                        cids,
                                        "${cids.name} SUCCESS"
                                    )
                                )
                            }
                            // This advances an outgoing push: a SUCCESS code calls sendNextChunk.
                            // Any other code is published and sendNextChunk is not called, so the
                            // push stops there.
                            CID_RN.NEW_FILE_RESP -> {
                                when (val res = RES_CODE.valueOf(pdu[1])) {
                                    RES_CODE.SUCCESS -> sendNextChunk()
                                    else -> mExecuteGattCallbacks?.publishGattResult(
                                        ResultGatt(
                                            res,
                                            null,
                                            "NEW FILE RESP ERROR"
                                        )
                                    )
                                }
                            }
                            // Closes an outgoing push: the gateway's code from byte 1 is published
                            // with no data and no message.
                            CID_RN.END_FILE_RESP -> {
                                val res = RES_CODE.valueOf(pdu[1])
                                Timber.d("END_FILE_RESP returned res code: %s", res)
                                mExecuteGattCallbacks?.publishGattResult(ResultGatt(res, null, null))
                            }
                            CID_RN.REBOOT_RESP -> {
                                mExecuteGattCallbacks?.publishGattResult(
                                    ResultGatt(
                                        RES_CODE.SUCCESS,
                                        "REBOOT_RESP",
                                        "REBOOT_RESP SUCCESS"
                                    )
                                )
                                Timber.i("REBOOT_RESP SUCCESS")
                            }
                            CID_RN.LED_COLOR_RESP -> {
                                mExecuteGattCallbacks?.publishGattResult(
                                    ResultGatt(
                                        RES_CODE.SUCCESS,
                                        "SET LED COLOR SUCCESS",
                                        null
                                    )
                                )
                            }
                            CID_RN.TIME_RESP -> {
                                // Bytes from index 1 up to but not including the last byte become
                                // a long; for example, a 10-byte PDU gives eight bytes. The value
                                // is only logged and never published.
                                val timezoneResponse = MeshParserUtils.bytesToLong(
                                    pdu.copyOfRange(
                                        1, pdu.size - 1
                                    )
                                )
                                Timber.i("TIMEZONE RESP: %s", timezoneResponse)
                            }
                            CID_RN.FILEVER_RESP -> {
                                // Needs four bytes because the version is read from indexes 2 and
                                // 3.
                                if (pdu.size < 4) {
                                    Timber.e("ERROR LENGTH FILEVER_RESP")
                                    return
                                }
                                // toUByte keeps bytes above 127 positive, so bytes -1 and 5 give
                                // "255.5" rather than "-1.5".
                                val version = "${pdu[2].toUByte()}.${pdu[3].toUByte()}"
                                mExecuteGattCallbacks?.fileVersionResult(
                                    FileVersion(
                                        version = version, fileKind = mFileKind!!
                                    )
                                )
                                Timber.d("FILEVER_RESP SUCCESS")
                            }
                            else -> {
                                Timber.e("ERROR NO CID_RN MAPPED")
                            }
                        }
                    }
                }
            }

            // Only APPEND_CHUNK confirmations have an effect here. Each one sends the next chunk
            // at once, so chunks after the first go out back to back without waiting for the
            // gateway. A PUSH_FILE confirmation only logs, because the push waits for
            // NEW_FILE_RESP instead. An unknown first byte is published as GENERIC_ERROR.
            override fun onDataSent(
                device: BluetoothDevice?, mtu: Int, pdu: ByteArray?
            ) {
                if (pdu == null) {
                    return
                }
                val cids = CID_W.valueOf(pdu[0])
                cids?.let { Timber.i("CID_W: %s", it.name) }
                when (cids) {
                    CID_W.PUSH_FILE -> {
                        Timber.d("PUSH_FILE SENT")
                    }
                    CID_W.APPEND_CHUNK,
                    -> {
                        Timber.d("APPEND_CHUNK SENT")
                        sendNextChunk()
                    }
                    CID_W.DATA_FINISH -> {
                        Timber.d("DATA_FINISH SUCCESS")
                    }
                    CID_W.FILE_REQUEST -> {
                        Timber.d("FILE_REQUEST_RESP SUCCESS")
                    }
                    CID_W.PROBE_NODES -> {
                        Timber.d("PROBE_NODES SUCCESS")
                    }
                    CID_W.GET_TRANSPORT_MTU -> {
                        Timber.d("GET_TRANSPORT_MTU SUCCESS")
                    }
                    CID_W.CHECK_FIRMWARE_UP_TO_DATE -> {
                        Timber.d("CHECK_FIRMWARE_UP_TO_DATE SUCCESS")
                    }
                    CID_W.CONFDOC_UNAUTHENTICATED_REQUEST -> {
                        Timber.d("CONFDOC_UNAUTHENTICATED_REQUEST SUCCESS")
                    }
                    CID_W.GET_BUILD_NUMBER -> run {
                        Timber.d("GET_BUILD_NUMBER SUCCESS")
                    }
                    CID_W.REBOOT -> {
                        Timber.d("REBOOT SENT")
                    }
                    CID_W.END_FILE_RESP -> {
                        Timber.d("END_FILE_RESP SUCCESS")
                    }
                    CID_W.APPLY_FIRMWARE_UPDATE -> {
                        Timber.d("APPLY_FIRMWARE_UPDATE SUCCESS")
                    }
                    CID_W.GET_TIME -> {
                        Timber.d("GET TIME SUCCESS")
                    }
                    CID_W.PROBE_FILEVER -> {
                        Timber.d("PROBE FILEVER SUCCESS")
                    }
                    null -> {
                        mExecuteGattCallbacks?.publishGattResult(
                            ResultGatt(
                                RES_CODE.GENERIC_ERROR,
                                null,
                                "Invalid CID_W received: ${pdu[0]}"
                            )
                        )
                    }
                    else -> {
                        Timber.e("ERROR NO CID_W MAPPED")
                    }
                }
            }

            override fun onDeviceConnected(device: BluetoothDevice) {
                Timber.d("device connected")
                _isConnected.postValue(true)
            }

            // A disconnection clears both flags, whereas a link loss clears only isConnected and
            // leaves isDeviceReady as it was.
            override fun onDeviceDisconnected(device: BluetoothDevice) {
                Timber.d("device disconnected.")
                _isConnected.postValue(false)
                _deviceReady.postValue(false)
            }

            override fun onLinkLossOccurred(device: BluetoothDevice) {
                Timber.w("Link loss occurred")
                _isConnected.postValue(false)
            }

            override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
                Timber.d("Services discovered")
            }

            // This event sets isDeviceReady true whenever the manager reports readiness; connect
            // sets it directly only when it finds the link already up.
            override fun onDeviceReady(device: BluetoothDevice) {
                Timber.d("Device ready")
                _deviceReady.postValue(true)
            }

            override fun onBondingRequired(device: BluetoothDevice) {
                Timber.d("Bonding required")
            }

            override fun onBonded(device: BluetoothDevice) {
                Timber.d("Bonded")
            }

            override fun onBondingFailed(device: BluetoothDevice) {
                Timber.d("bonding failed")
            }

            override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
                Timber.e(message)
            }

            override fun onDeviceNotSupported(device: BluetoothDevice) {
                Timber.d("device not supported")
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                Timber.i("Device connecting: %s", device.address)
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                Timber.d("device disconnecting...")
            }
        }

    /**
     * Outside the class, instances are created only through getInstance, and clearInstance drops
     * the shared one.
     */
    companion object {
        private var mExecuteGatt: ExecuteGatt? = null

        /**
         * Only the first call's context is used, for injection; later contexts are ignored. It
         * must be the TalrarenApplication because init casts it. With preserveGatewayObserver
         * false, both flags are posted false, so observers see a disconnected state until the next
         * connected or ready event.
         */
        @JvmStatic
        fun getInstance(
            context: Context, networkKey: ByteArray, preserveGatewayObserver: Boolean
        ): ExecuteGatt {
            if (mExecuteGatt == null) {
                mExecuteGatt = ExecuteGatt(context, networkKey)
            }
            mExecuteGatt!!.mNetworkKey = networkKey
            if (!preserveGatewayObserver) {
                mExecuteGatt!!._deviceReady.postValue(false)
                mExecuteGatt!!._isConnected.postValue(false)
            }
            return mExecuteGatt!!
        }

        /**
         * Removes pending handler posts and force-disconnects before dropping the reference. An
         * exception along the way is printed, the instance is still cleared, and the next
         * getInstance builds a new one.
         */
        @JvmStatic
        fun clearInstance() {
            try {
                mExecuteGatt?.mReconnectHandler?.removeCallbacksAndMessages(null)
                mExecuteGatt?.disconnect(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mExecuteGatt = null
        }
    }

    init {
        (mAppContext as TalrarenApplication).androidInjector().inject(this)
        // gattCallback is already set here because property initializers and init blocks run in
        // declaration order and it is declared above. mReconnectHandler and mReconnectRunnable are
        // declared below, so they are not yet initialized at this point.
        mBleMeshManager.setGattCallbacks(gattCallback)
        mPayloadReceived = byteArrayOf()
    }

    /**
     * Chooses the Gson target type from the kind of the last request; kinds without a branch give
     * null. blacklist_mesh and tzlist both decode to an array of strings, rssi_green to an array
     * of BlacklistGreen, and tzconf to a plain string, matching pushTimezone, which sends only the
     * timezone field.
     */
    private fun convertToType(fileKind: FILE_KIND?): Type? = when (fileKind) {
        FILE_KIND.confdoc -> BackupConfDoc::class.java
        FILE_KIND.setupparams -> SetupParams::class.java
        FILE_KIND.dbmesh -> BackupDbMesh::class.java
        FILE_KIND.dbambient -> BackupDbAmbient::class.java
        FILE_KIND.dbgreen -> BackupDbGreen::class.java
        FILE_KIND.dbwired -> BackupDbWired::class.java
        FILE_KIND.wificonfdoc -> WifiConfDoc::class.java
        FILE_KIND.blacklist_mesh,
        FILE_KIND.tzlist,
        -> Array<String>::class.java
        FILE_KIND.rssi_green -> Array<BlacklistGreen>::class.java
        FILE_KIND.netstatus -> NetStatus::class.java
        FILE_KIND.tzconf -> String::class.java
        else -> null
    }

    /**
     * Decodes the inflated JSON with the type for the current mFileKind, so a request started in
     * between changes how this reply is read.
     */
    private fun getConvertedPayload(payload: ByteArray): Any =
        Gson().fromJson<Any>(String(payload), convertToType(mFileKind))

    /**
     * Posts run on the main thread, so connection attempts and the watchdog start there whatever
     * thread called connect.
     */
    private val mReconnectHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * In milliseconds, as postDelayed expects. It is added to the request delay to get the
     * watchdog delay.
     */
    private val RECONNECT_TIMEOUT = 30000

    /**
     * Goes through the public connect with freshConnection false, so no disconnect is forced and
     * the new attempt is posted with no delay.
     */
    private val mReconnectRunnable = Runnable {
        connect(mDevice, false)
    }

    /**
     * Wraps a raw gateway build number. The enum values mark where each firmware phase starts, and
     * the helpers compare phases rather than raw numbers.
     */
    class GwVersion(val value: Int) {
        constructor(fwVersion: FwVersion) : this(fwVersion.value)

        companion object {
            enum class FwVersion(val value: Int) {
                None(0),
                Phase1(120),
                Phase2(121),
                Phase2Timezone(172),
                Phase3(215),
                Phase3_5(277),
                Phase4(312),
                Phase5(392)
            }

            val none = GwVersion(FwVersion.None)
            val phase1 = GwVersion(FwVersion.Phase1)
            val phase2 = GwVersion(FwVersion.Phase2)
            val phase2TZ = GwVersion(FwVersion.Phase2Timezone)
            val phase3 = GwVersion(FwVersion.Phase3)

            // Maps a gateway build number to the firmware phase it belongs to
            fun valueOf(value: Int) = when (value) {
                // Each phase covers from its own start up to the next start, and 0 alone is None.
                // For example, 171 is Phase2, 172 is Phase2Timezone, and every number from 392 up
                // is Phase5.
                FwVersion.None.value -> FwVersion.None
                in 1 until FwVersion.Phase2.value -> FwVersion.Phase1
                in FwVersion.Phase2.value until FwVersion.Phase2Timezone.value -> FwVersion.Phase2
                in FwVersion.Phase2Timezone.value until FwVersion.Phase3.value -> FwVersion.Phase2Timezone
                in FwVersion.Phase3.value until FwVersion.Phase3_5.value -> FwVersion.Phase3
                in FwVersion.Phase3_5.value until FwVersion.Phase4.value -> FwVersion.Phase3_5
                in FwVersion.Phase4.value until FwVersion.Phase5.value -> FwVersion.Phase4
                else -> FwVersion.Phase5
            }

            // True only for build numbers 121 to 171; null gives false.
            fun GwVersion?.isPhase2() = this != null && valueOf(value) == FwVersion.Phase2

            // The JvmName keeps this static-style helper from clashing on the JVM with the
            // extension below, which would compile to the same name and parameter type.
            @JvmName("isObsoleteOf") fun isObsolete(receiver: GwVersion) = receiver.isObsolete()
            // Enum order decides the comparison, so every build below 392, including None, is
            // obsolete.
            fun GwVersion.isObsolete() = valueOf(value) < FwVersion.Phase5

            // Gives the same answer as isPhase2, so it is false for builds from 172 on as well as
            // below 121.
            fun GwVersion?.supportsPhase2Devices(): Boolean = isPhase2()

            @JvmName("shouldRequestToGatewayOf") fun shouldRequestToGateway(receiver: GwVersion?) = receiver.shouldRequestToGateway()
            // True when no version is known: a null receiver, or build number 0 as set by
            // resetFwVersion.
            fun GwVersion?.shouldRequestToGateway() =
                this == null || valueOf(value) == FwVersion.None

            @JvmName("supportsTimezoneOf") fun supportsTimezone(receiver: GwVersion?) = receiver.supportsTimezone()
            // True from build 172 on; null and older builds give false.
            fun GwVersion?.supportsTimezone() =
                this != null && valueOf(value) >= FwVersion.Phase2Timezone
        }
    }
}
