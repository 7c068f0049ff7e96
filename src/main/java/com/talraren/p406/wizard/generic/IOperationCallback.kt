/*
 * Two-method callback telling a caller whether an operation succeeded or failed.
 */
package com.talraren.p406.wizard.generic

interface IOperationCallback {

    fun success()

    fun failure()

}
