/*
 * Callback for a popup button click that receives the dialog firing it.
 */
package com.talraren.p406.utils.custompopup;

public interface CustomPopupClickListener {
    void onClick(AlertPopupDialogFragment dialog);
}
