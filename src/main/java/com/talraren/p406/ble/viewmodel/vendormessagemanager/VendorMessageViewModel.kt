/*
 * Builds vendor get and set requests, and mesh configuration requests, for nodes picked by unicast
 * address, hands them to VendorMessageManager to send, and passes each result back through a
 * callback. A get request carries a new response object of the caller's type. A set request joins
 * each pid and its value into one payload. Subscription configuration sends its requests strictly
 * one after another inside viewModelScope and gathers the errors of each device into one final
 * result. The nested Factory lets ViewModelProvider build the view model with an Application.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.groups.choice_action.ErrorDevice
import com.talraren.p406.wizard.groups.choice_action.GroupCommunicationError
import com.talraren.p406.wizard.groups.choice_action.SubscribePublishError
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import kotlin.coroutines.resume

class VendorMessageViewModel(
    val application: Application
) : ViewModel() {

    /**
     * Every request in this class is built and sent through this one manager.
     */
    val messageManager = VendorMessageManager(application)

    //  <editor-fold defaultstate="collapsed" desc="request parameter">
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline fun <reified T : MeshResponse> getRequestParameter(
        unicastAddress: Int?,
        pid: ByteArray,
        noinline callback: (Result<T>) -> Unit,
    ) {
        // The single pid is wrapped in a list so this path matches the list overload. A null
        // address or a null request from getRequest means nothing is sent and the callback is
        // never called.
        val pids = arrayListOf(pid)
        if (unicastAddress != null && pids.isNotEmpty()) {
            messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)?.apply {
                // The reified T makes T::class.java available. newInstance needs an accessible
                // no-argument constructor, which is why the function declares the two reflection
                // exceptions.
                val response = T::class.java.newInstance()
                response.parseResponse()
                response.pids = pids
                // The response object and the callback must be attached before sendRequest,
                // because the manager gets the request only through that call.
                this.response = response
                this.callback = callback as (Result<Any?>) -> Unit
                messageManager.sendRequest(this)
            }
        }
    }

    /**
     * Same as the single-pid overload, but several pids go into one get request.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline fun <reified T : MeshResponse> getRequestParameter(
        unicastAddress: Int?,
        pids: ArrayList<ByteArray>,
        noinline callback: (Result<T>) -> Unit,
    ) {
        if (unicastAddress != null && pids.isNotEmpty()) {
            messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)?.apply {
                val response = T::class.java.newInstance()
                response.parseResponse()
                response.pids = pids
                this.response = response
                this.callback = callback as (Result<Any?>) -> Unit
                messageManager.sendRequest(this)
            }
        }
    }
    //  </editor-fold>


    //  <editor-fold defaultstate="collapsed" desc="set parameter">
    fun setRequestParameter(
        unicastAddress: Int?,
        parameter: ParameterValue,
        callback: (Result<Any?>) -> Unit,
    ) {
        // A single parameter is wrapped in a list so that both overloads share the one sending
        // path.
        setRequestParameter(unicastAddress, arrayListOf(parameter), callback)
    }

    fun setRequestParameter(
        unicastAddress: Int?,
        parameter: ArrayList<ParameterValue>,
        callback: (Result<Any?>) -> Unit,
    ) {
        // With no address the method returns at once, and the callback is never called.
        unicastAddress ?: return
        val parameters = ArrayList<ByteArray>(parameter.size).apply {
            for (par in parameter) {
                // Each entry is its pid followed by its value. For example, pid [0x01, 0x02] and
                // value [0x05] become [0x01, 0x02, 0x05].
                add(par.pid + par.value)
            }
        }
        messageManager.getRequest(unicastAddress, parameters, Constants.SET_OP_CODE)?.apply {
            this.callback = callback
            messageManager.sendRequest(this)
        }
    }
    //  </editor-fold>


    //  <editor-fold defaultstate="collapsed" desc="subscription">
    fun setConfiguration(
        subscriptions: List<SubscriptionMessage>,
        callback: (Result<Unit>) -> Unit,
    ) {
        // The two-argument getRequest builds one configuration request for each device from its
        // list of mesh messages.
        val itemsSubscription = subscriptions.map {
            messageManager.getRequest(it.device.unicast_address, it.messages)
        }
        val deviceErrors = ArrayList<ErrorDevice>()
        viewModelScope.launch {
            // collect handles one request at a time. Each one suspends until its callback resumes
            // the continuation, so the next request is sent only after the previous one has
            // answered.
            itemsSubscription.asFlow().collect { request ->
                val err = suspendCancellableCoroutine<ErrorDevice?> { continuation ->
                    request.callback = { res ->
                        res.exceptionOrNull().let { exp ->
                            if (exp == null) {
                                // The isActive check stops a repeated callback from resuming a
                                // continuation that has already resumed, which would throw.
                                if (continuation.isActive) {
                                    continuation.resume(null)
                                }
                            } else { //error
                                if (continuation.isActive) {
                                    // The failed request is matched back to its device by unicast
                                    // address.
                                    val item = subscriptions.firstOrNull { subsitem ->
                                        subsitem.device.unicast_address == request.unicastAddress
                                    }
                                    val deviceItem = item?.device
                                    if (deviceItem != null) {
                                        // A SubscribePublishError keeps its status code and group
                                        // address. Any other exception is reported as UNREACHABLE.
                                        val error = if (exp is SubscribePublishError) {
                                            ErrorDevice(deviceItem, exp.statusCode, exp.groupAddress)
                                        } else {
                                            ErrorDevice(
                                                deviceItem,
                                                ConfigStatusMessage.StatusCodeNames.UNREACHABLE
                                            )
                                        }
                                        continuation.resume(error)
                                    } else {
                                        // If no device matches the address, the failure records no
                                        // error and counts like a success.
                                        continuation.resume(null)
                                    }
                                }
                            }
                        }
                    }
                    messageManager.sendRequest(request)
                }
                err?.let {
                    deviceErrors.add(it)
                }
            }
            // The callback runs once, after every request has been handled. On failure it carries
            // all the device errors that were gathered.
            if (deviceErrors.isEmpty()) {
                callback(Result.success(Unit))
            } else {
                callback(Result.failure(GroupCommunicationError(deviceErrors)))
            }
        }
    }
    //  </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="class internal ">
    data class SubscriptionMessage(
        val device: DeviceMesh,
        val messages: List<MeshMessage>,
    )

    /**
     * The pid and value are sent joined into one byte array by setRequestParameter.
     */
    class ParameterValue(
        val pid: ByteArray,
        val value: ByteArray,
    )
    // </editor-fold>

    //  <editor-fold defaultstate="collapsed" desc="view model factory">
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only VendorMessageViewModel, or a supertype of it, is accepted. Any other class
            // falls through to the exception.
            if (modelClass.isAssignableFrom(VendorMessageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VendorMessageViewModel(application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
    //  </editor-fold>
}
