/*
 * Callback for an error dialog's retry and close buttons.
 */
package com.talraren.p406.utils.error;

public interface ErrorDialogCallback {
    void onRetryButton();

    void onCloseButton();
}
