package com.talraren.p406.wizard.verifyplant.p436

/**
 * One access-log entry whose infoString defaults to its four fields joined by " - ", e.g. "08:15 -
 * Hall - Lock - Card A". Passing infoString explicitly overrides it.
 */
data class AccessLogListSubItemViewModel(val time: String,
                                         val ambientName: String,
                                         val deviceName: String,
                                         val cardName: String,
                                         val infoString: String = "$time - $ambientName - $deviceName - $cardName")
