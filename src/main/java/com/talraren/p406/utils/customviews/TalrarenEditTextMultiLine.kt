/*
 * An EditText that tints its background and text with the theme's primary colours, capitalises
 * sentences, centres its text and always allows overscroll. Every constructor runs init, and
 * setText places the cursor after the new text.
 */
package com.talraren.p406.utils.customviews

import android.content.Context
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talraren.p406.R

class TalrarenEditTextMultiLine : AppCompatEditText {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // A background may be absent, for example when set to null in XML, so tinting is skipped
        // then.
        if (background != null) {
            DrawableCompat.setTint(background,
                    ContextCompat.getColor(context, R.color.textColorPrimary))
        }
        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        setHintTextColor(ContextCompat.getColor(context, R.color.textHintColorPrimary))

        // The second argument enables auto-text correction, and sentences start with a capital
        // letter.
        keyListener = TextKeyListener(TextKeyListener.Capitalize.SENTENCES, true)
        textAlignment = TEXT_ALIGNMENT_CENTER
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        // A null text puts the cursor at 0, and otherwise it goes to the end of the text.
        setSelection(text?.length ?: 0)
    }
}
