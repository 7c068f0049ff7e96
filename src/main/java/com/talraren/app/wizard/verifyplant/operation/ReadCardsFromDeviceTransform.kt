package com.talraren.app.wizard.verifyplant.operation

internal object ReadCardsFromDeviceTransform : (ArrayList<ByteArray>) -> Iterable<ByteArray> {

    /**
     * Identity transform that passes the packets on unchanged and in their order.
     */
    override fun invoke(it: ArrayList<ByteArray>): Iterable<ByteArray> = it
}
