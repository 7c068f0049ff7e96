/*
 * Returns the given byte array list unchanged, as an Iterable.
 */
package com.talraren.p406.wizard.verifyplant.p436

internal object ReadCardsFromDeviceTransform : (ArrayList<ByteArray>) -> Iterable<ByteArray> {

    override fun invoke(it: ArrayList<ByteArray>): Iterable<ByteArray> = it
}
