/*
 * States that a Response can report: pending, failed or done.
 */
package com.talraren.p406.forceupdate

enum class Status {
    LOADING,
    ERROR,
    SUCCESS
}
