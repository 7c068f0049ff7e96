/*
 * Receives the close and confirm taps from the warning dialog.
 */
package com.talraren.p406.utils.warning

interface WarningDialogCallBack {
    fun onCloseButton();

    fun onConfirmButton();
}
