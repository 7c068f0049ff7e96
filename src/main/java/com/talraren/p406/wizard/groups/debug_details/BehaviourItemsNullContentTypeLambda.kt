/*
 * A content-type function that returns null for every item, whatever its value.
 */
package com.talraren.p406.wizard.groups.debug_details

internal object BehaviourItemsNullContentTypeLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
