/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal.
 */
package com.talraren.p406.wizard.devices.functionalities

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver &&
                this.function == other.function
    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(value: Any?): Unit = function(value)
}
