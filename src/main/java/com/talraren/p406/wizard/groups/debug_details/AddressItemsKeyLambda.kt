/*
 * Turns an address key function into an index-based one, applying it to the address at each index.
 */
package com.talraren.p406.wizard.groups.debug_details

internal class AddressItemsKeyLambda(
    private val key: (Int) -> Any,
    private val items: List<Int>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
