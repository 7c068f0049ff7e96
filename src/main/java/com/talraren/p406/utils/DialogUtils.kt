/*
 * Shows the connection-error dialog at most once at a time. showNoConnectionDialog first asks
 * isDialogShown whether a DialogFragment under the fixed tag has a dialog that is showing and is
 * not being removed. Only when none is found does it add a new ErrorDialogFragment under that tag.
 */
package com.talraren.p406.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.error.ErrorDialogFragment

object DialogUtils {
    
    fun showNoConnectionDialog(
        message: String?,
        callback: ErrorDialogCallback?,
        hideRetryBtn: Boolean,
        showOpacity: Boolean,
        supportFragmentManager: FragmentManager
    ) {
        if (!isDialogShown(
                "ConnectionNotAvailableDialogFragment",
                supportFragmentManager
            )
        ) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            val errorDialogFragment =
                ErrorDialogFragment.newInstance(message, hideRetryBtn, showOpacity)
            if (callback != null) {
                errorDialogFragment.setOnClickCallback(callback)
            }
            ft.add(errorDialogFragment, "ConnectionNotAvailableDialogFragment")
            ft.addToBackStack(null)
            // Commits even after the host has saved its state, where commit() would throw; such a
            // transaction can be lost on restore.
            ft.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
    }
    
    fun isDialogShown(tag: String?, supportFragmentManager: FragmentManager): Boolean {
        return try {
            val frag: Fragment? = supportFragmentManager.findFragmentByTag(tag)
            if (frag is DialogFragment) {
                frag.dialog?.isShowing == true && !frag.isRemoving()
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the lookup is printed and reported as not shown.
            false
        }
    }
    
}
