package com.talraren.p406.wizard.verifyplant.p436

/**
 * One access-log group: a header line and the detail entries shown beneath it.
 */
data class AccessLogListItemViewModel(
    val header: String,
    val details: List<AccessLogListSubItemViewModel>)
