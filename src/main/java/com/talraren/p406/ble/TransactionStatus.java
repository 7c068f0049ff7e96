/*
 * Immutable record that pairs a mesh element address with a flag telling whether its incomplete
 * timer expired. Both values are fixed at construction.
 */
package com.talraren.p406.ble;

public class TransactionStatus {
    private final boolean incompleteTimerExpired;
    private final int mElementAddress;

    public TransactionStatus(final int elementAddress, final boolean expired) {
        mElementAddress = elementAddress;
        incompleteTimerExpired = expired;
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public boolean isIncompleteTimerExpired() {
        return incompleteTimerExpired;
    }
}
