/*
 * Gathers the mesh messages for one target address together with the op code, the expected
 * response and a result callback. The pid overload builds one acknowledged vendor message per pid
 * with the network's app key at index 0. The other overload takes ready-made messages and marks
 * them as a set request.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.Constants
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked

class MeshRequest(val meshManagerApi: MeshManagerApi) {
    var unicastAddress: Int? = null
    var requestMessages: ArrayList<MeshMessage> = ArrayList()
    var opCode: Int? = null
    var response: MeshResponse? = null
    /**
     * lateinit, so reading it before it is assigned throws; it must be set before it is invoked.
     */
    lateinit var callback: (Result<*>) -> Unit

    fun isSetRequest(): Boolean {
        return opCode != null && opCode == Constants.SET_OP_CODE
    }

    fun createRequest(unicastAddress: Int, pids: ArrayList<ByteArray>, opCode: Int): MeshRequest? {
        val appkey: ApplicationKey? = meshManagerApi.meshNetwork?.getAppKey(0)
        // With no network or no app key at index 0, no messages are built and null is returned.
        if (appkey == null) return null
        this.unicastAddress = unicastAddress
        this.opCode = opCode
        // Messages are appended, so calling createRequest twice on one instance keeps the earlier
        // messages.
        pids.forEach {
            requestMessages.add(
                VendorModelMessageAcked(
                    appkey,
                    DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID,
                    opCode,
                    it
                )
            )
        }
        return this
    }

    fun createRequest(unicastAddress: Int, configMessages: List<MeshMessage>): MeshRequest {
        this.unicastAddress = unicastAddress
        this.opCode = Constants.SET_OP_CODE
        requestMessages.addAll(configMessages)
        return this
    }
}
