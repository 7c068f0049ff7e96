/*
 * Holds the text, image and labels bound into the error dialog layout. Any button label or title
 * left null is filled from string resources in init, and stays null when context is null.
 */
package com.talraren.p406.utils.error

import android.content.Context
import android.graphics.drawable.Drawable
import com.talraren.p406.R

class ErrorDialogModel
(
        context: Context?,
        var message: String? = null,
        var messageSpannableString: CharSequence? = null,
        var drawable: Drawable?,
        var firstBtnLabel: String? = null,
        var secondBtnLabel: String? = null,
        var title: String?,
        val hasTwoString: Boolean = false,
        val isTranslucent: Boolean? = false,
) {
    init {
        if (firstBtnLabel == null) firstBtnLabel = context?.getString(R.string.retry)
        if (secondBtnLabel == null) secondBtnLabel = context?.getString(R.string.ignore_proceed)
        if (title == null) title = context?.getString(R.string.generic_error)
    }

}
