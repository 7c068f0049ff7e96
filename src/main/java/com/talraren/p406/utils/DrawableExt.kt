/*
 * Loads the drawable with the given id from the context, tints it with the given list and returns
 * it; `!!` throws when nothing resolves.
 */
package com.talraren.p406.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Drawable.setDrawable(colorStateList: ColorStateList?, context: Context, id: Int): Drawable {
    val drawable: Drawable = ContextCompat.getDrawable(context, id)!!
    drawable.setTintList(colorStateList)
    return drawable
}
