/*
 * Empty ViewModel that holds no state and defines no behavior.
 */
package com.talraren.p406.utils.custompopup;

import androidx.lifecycle.ViewModel;

public class CustomPopupDialogViewModel extends ViewModel {
}
