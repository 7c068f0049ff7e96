/*
 * Turns a per-device key function into an index-based one, applying it to the device at each list
 * index.
 */
package com.talraren.p406.wizard.groups.debug_details

import com.talraren.p406.data.model.entities.DeviceMesh

internal class BehaviourItemsKeyLambda(
    private val key: (DeviceMesh) -> Any,
    private val items: List<DeviceMesh>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
