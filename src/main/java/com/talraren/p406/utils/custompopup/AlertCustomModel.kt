/*
 * Holds the texts and image bound to the alert layout, replacing a null title with the warning
 * string and a null button label with the confirm string.
 */
package com.talraren.p406.utils.custompopup

import android.content.Context
import android.graphics.drawable.Drawable
import com.talraren.p406.R

class AlertCustomModel(
    context: Context?,
    var title: String?,
    var message: String? = null,
    var drawable: Drawable?,
    var buttonLabel: String? = null
) {

    init {
        if(buttonLabel == null)
            buttonLabel = context?.getString(R.string.confirm)

        if(title == null){
            title = context?.getString(R.string.warning)
        }

    }

}
