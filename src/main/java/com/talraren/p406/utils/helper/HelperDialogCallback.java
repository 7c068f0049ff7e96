/*
 * Callback invoked when a helper dialog's close button is tapped.
 */
package com.talraren.p406.utils.helper;

public interface HelperDialogCallback {
    void onCloseButton();
}
