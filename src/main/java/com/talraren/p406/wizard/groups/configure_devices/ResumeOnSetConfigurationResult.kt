/*
 * Bridges a configuration callback to a suspended coroutine: success resumes it with true, failure
 * with false.
 */
package com.talraren.p406.wizard.groups.configure_devices

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeOnSetConfigurationResult(
    private val continuation: Continuation<Boolean>,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            continuation.resume(true)
        }
        // A Result is either a success or a failure, so exactly one resume runs.
        if (result.exceptionOrNull() != null) {
            continuation.resume(false)
        }
    }
}
