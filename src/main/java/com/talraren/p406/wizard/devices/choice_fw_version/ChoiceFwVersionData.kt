/*
 * Holds the title, extra bundle, button callback and compatible and critical firmware version
 * strings for a firmware-version choice screen, passed as one Parcelable.
 */
package com.talraren.p406.wizard.devices.choice_fw_version

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceFwVersionData(
    val titleRes: Int? = null,
    val bundle: Bundle? = null,
    @Transient
    val onClickNotCriticalVersionFwButton: () -> Unit = {},
    val fwCompatibleVersion: String? = null,
    val fwCriticalVersion: String? = null
) : Parcelable
