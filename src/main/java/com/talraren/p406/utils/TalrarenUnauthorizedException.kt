/*
 * Exception with an optional message, also kept readable as msg.
 */
package com.talraren.p406.utils

class TalrarenUnauthorizedException(val msg: String? = null) : Exception(msg)
