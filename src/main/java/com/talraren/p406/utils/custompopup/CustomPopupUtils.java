/*
 * Builds a two-button AlertPopupDialogFragment, attaches its left and right click listeners, and
 * adds it to the given FragmentManager in a single call. The dialog is returned so the caller can
 * keep a reference to it, for example to dismiss it later.
 */
package com.talraren.p406.utils.custompopup;

import androidx.fragment.app.FragmentManager;

public class CustomPopupUtils {
    public static AlertPopupDialogFragment showPopupWithTwoButtons(FragmentManager fm,
                                                                    String message,
                                                                    String leftButtonText,
                                                                    String rightButtonText,
                                                                    CustomPopupClickListener leftButtonListener,
                                                                    CustomPopupClickListener rightButtonListener) {
        // Passes an empty title, so the dialog hides its title view.
        return CustomPopupUtils.showPopupWithTwoButtons(fm, "", message, leftButtonText,
                rightButtonText, leftButtonListener, rightButtonListener);
    }

    public static AlertPopupDialogFragment showPopupWithTwoButtons(FragmentManager fm,
                                                                    String title,
                                                               String message,
                                                               String leftButtonText,
                                                               String rightButtonText,
                                                               CustomPopupClickListener leftButtonListener,
                                                               CustomPopupClickListener rightButtonListener) {
        AlertPopupDialogFragment dialog = AlertPopupDialogFragment.newInstance(title, message,
                leftButtonText, rightButtonText, AlertPopupDialogFragment.CustomPopupDialogType.DOUBLE_BUTTON);
        // The listeners are set before the transaction is committed because the fragment wires its
        // buttons from these fields only when its view is created.
        dialog.setLeftButtonClickListener(leftButtonListener);
        dialog.setRightButtonClickListener(rightButtonListener);
        // The dialog is added through a transaction under AlertPopupDialogFragment.TAG.
        // commitAllowingStateLoss lets the commit go through even after the host's state has been
        // saved, though the add may then be lost if that state is restored.
        fm.beginTransaction().add(dialog, AlertPopupDialogFragment.TAG).commitAllowingStateLoss();

        return dialog;
    }
}
