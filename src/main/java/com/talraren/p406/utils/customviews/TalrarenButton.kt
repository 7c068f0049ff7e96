/*
 * AppCompatButton whose JvmOverloads constructors let XML inflation use it, defaulting to the
 * theme's buttonStyle attribute.
 */
package com.talraren.p406.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class TalrarenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
