/*
 * Turns an address content-type function into an index-based one by looking up the address at that
 * index.
 */
package com.talraren.p406.wizard.groups.debug_details

internal class AddressItemsContentTypeLambda(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
