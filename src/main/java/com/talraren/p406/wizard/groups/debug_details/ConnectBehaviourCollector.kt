/*
 * Suspends on each emitted address until one remote-behaviour request for it has finished, so a
 * flow collected with it asks its addresses one at a time, in order. For each address it builds a
 * ConnectResultCallback that holds the continuation, gets a GET request for the single
 * remote-behaviour pid from the message manager, attaches a new response object and the callback,
 * and sends it. The callback resumes the coroutine and appends the answer to the shared
 * responseList.
 */
package com.talraren.p406.wizard.groups.debug_details

import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshRequest
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RemoteBehaviourResponse
import com.talraren.p406.utils.Constants
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine

class ConnectBehaviourCollector(
    private val responseList: MutableList<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>>,
    private val fragment: GroupDebugDetailsFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Launch a request to obtain remote behaviour
        suspendCoroutine<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>> { cont ->
            val viewModel = fragment.messageViewModel
            val pid = Constants.REMOTE_BEHAVIOUR_PID
            val callback = ConnectResultCallback(
                cont = cont,
                address = value,
                responseList = responseList,
                fragment = fragment
            )
            val pids = arrayListOf(pid)
            if (pids.isNotEmpty()) {
                val request: MeshRequest? =
                    viewModel.messageManager.getRequest(value, pids, Constants.GET_OP_CODE)
                if (request != null) {
                    // The response is created by reflection through its no-argument constructor
                    // and given the same pid list as the request.
                    val response: MeshResponse = RemoteBehaviourResponse::class.java.newInstance()
                    response.parseResponse()
                    response.pids = pids
                    request.response = response
                    // The request callback is typed on the base response class
                    @Suppress("UNCHECKED_CAST")
                    request.callback = callback as (Result<*>) -> Unit
                    // emit stays suspended until the callback resumes the continuation; if the
                    // callback is never invoked, the flow never moves on to the next address.
                    viewModel.messageManager.sendRequest(request)
                } else {
                    // No request can be made (no application key), so the address is listed as
                    // REMOTE_BEHAVIOUR_UNKNOWN and the next one is asked.
                    callback(Result.failure(IllegalStateException("No request for address $value")))
                }
            }
        }
    }
}
