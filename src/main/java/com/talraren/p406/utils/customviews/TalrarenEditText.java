/*
 * Single-line, centered EditText in the app's primary text and hint colors, with sentence
 * capitalization, that moves the cursor to the end whenever its text is set.
 */
package com.talraren.p406.utils.customviews;

import android.content.Context;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talraren.p406.R;

public class TalrarenEditText extends AppCompatEditText {

    public TalrarenEditText(Context context) {
        super(context);
        init();
    }

    public TalrarenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TalrarenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the styling applies whether the view is built in code
     * or inflated from XML.
     */
    private void init() {
        // Some styles leave the view with no background, so the tint is applied only when a
        // background exists.
        if (getBackground() != null) {
            DrawableCompat.setTint(getBackground(), ContextCompat.getColor(getContext(),
                    R.color.textColorPrimary));
        }
        setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.textHintColorPrimary));

        setMaxLines(1);
        setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // This is set after setInputType so that this sentence-capitalizing, auto-text key
        // listener is the one left in effect.
        setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.SENTENCES, true));
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setHorizontallyScrolling(true);
        setScrollContainer(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Puts the cursor after the last character; for example, setting "abc" places it at 3, and
        // null text places it at 0.
        setSelection(text != null ? text.length() : 0);
    }

}
