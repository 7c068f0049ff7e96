/*
 * Wraps a Kotlin function as a Predicate, passing each test value straight to it.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import java.util.function.Predicate

private class PredicateAdapter(
    val function: (Any?) -> Boolean,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function(t)
}
