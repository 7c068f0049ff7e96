package com.talraren.p406.wizard.groups.actuators

import java.util.function.Predicate

/**
 * Adatta una funzione Kotlin a java.util.function.Predicate
 */
private class ActuatorPredicate(private val f: (Any?) -> Boolean) : Predicate<Any?> {
    /**
     * Passes every value straight through, nulls included, to the wrapped function.
     */
    override fun test(t: Any?): Boolean = f(t)
}
