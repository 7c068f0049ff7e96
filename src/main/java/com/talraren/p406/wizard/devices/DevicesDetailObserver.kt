package com.talraren.p406.wizard.devices

import androidx.lifecycle.Observer

/**
 * Observer che inoltra ogni valore ricevuto alla [function].
 */
internal class DevicesDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>
{
    /**
     * Forwards the value unchanged, including null.
     */
    override fun onChanged(it: Any?)
    {
        function(it)
    }

    // Due observer sono uguali se inoltrano alla stessa funzione
    override fun equals(other: Any?): Boolean
    {
        // Equality depends only on the wrapped function, so two wrappers of one lambda instance
        // count as the same observer.
        return other is DevicesDetailObserver && function == other.function
    }

    /**
     * Kept consistent with equals so that equal observers hash alike.
     */
    override fun hashCode(): Int
    {
        return function.hashCode()
    }
}
