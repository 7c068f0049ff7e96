/*
 * Relays NFC results to observers through two LiveData streams, each value wrapped in an Event.
 */
package com.talraren.p406.nfc.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NfcRepository {

    private val _nfcCode = MutableLiveData<Event<String>>()
    val nfcCode: LiveData<Event<String>> = _nfcCode

    fun setNfcCode(nfcCode: String) {
        // postValue allows calls from any thread, but two posts before the main thread runs
        // deliver only the second.
        _nfcCode.postValue(Event(nfcCode))
    }

    private val _nfcInfo = MutableLiveData<Event<NfcInfo>>()
    val nfcInfo: LiveData<Event<NfcInfo>> = _nfcInfo

    fun setNfcInfo(nfcInfo: NfcInfo) {
        _nfcInfo.postValue(Event(nfcInfo))
    }


}
