/*
 * Turns the outcome of one request into the value that resumes the waiting collector, records it
 * in the list shared by all callbacks of the run, and pushes the list so far to the fragment.
 */
package com.talraren.p406.wizard.groups.debug_details

import com.talraren.p406.ble.viewmodel.vendormessagemanager.RemoteBehaviourResponse
import okhttp3.internal.toImmutableList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting collector with the remote behaviour of the given address,
 * falling back to REMOTE_BEHAVIOUR_UNKNOWN when the request fails.
 */
class ConnectResultCallback(
    private val cont: Continuation<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>>,
    private val address: Int,
    private val responseList: MutableList<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>>,
    private val fragment: GroupDebugDetailsFragment
) : (Result<RemoteBehaviourResponse>) -> Unit {
    override fun invoke(result: Result<RemoteBehaviourResponse>) {
        // Only one of the two branches runs for a given Result; each callback must be invoked at
        // most once, because resuming the same continuation twice throws.
        result.onSuccess { data ->
            cont.resume(Pair(address, data.remoteBehaviour))
            responseList.add(Pair(address, data.remoteBehaviour))
            // The fragment gets a new immutable list after every answer, so it sees the answers
            // collected so far in request order.
            fragment.controllersBehaviour = responseList.toImmutableList()
        }
        result.onFailure {
            cont.resume(Pair(address, RemoteBehaviourResponse.RemoteBehaviour.REMOTE_BEHAVIOUR_UNKNOWN))
            responseList.add(Pair(address, RemoteBehaviourResponse.RemoteBehaviour.REMOTE_BEHAVIOUR_UNKNOWN))
            fragment.controllersBehaviour = responseList.toImmutableList()
        }
    }
}
