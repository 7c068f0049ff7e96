/*
 * Callback contract with one hook for a response and one for an error.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

interface VendorMessageManagerInterface {

    fun onResponse()
    fun onError()
}
