/*
 * Sets each given button's width to the largest listed width; an empty width list returns before
 * changing any button.
 */
package com.talraren.p406.utils.button

import com.talraren.p406.utils.customviews.TalrarenButton

object DynamicButton {

    fun dynamicWidth(widths: List<Int>, buttons: List<TalrarenButton>) {
        val width = widths.maxOrNull()

        for(button in buttons)
            button.width = width ?: return
    }

}
