/*
 * Holds the flags and optional message that describe an update-check result.
 */
package com.talraren.p406.forceupdate

data class ForceUpdateStatus(
  val isError: Boolean,
  val showVerifyBtn: Boolean = false,
  val isWarning: Boolean,
  val isMandatory: Boolean,
  val message: String? = null
)
