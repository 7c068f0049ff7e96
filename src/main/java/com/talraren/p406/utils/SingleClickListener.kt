package com.talraren.p406.utils

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Setup on click listener to avoid [View] multiple recognition
 */
@BindingAdapter("onSingleClick")
fun View.setOnSingleClickListener(clickListener: View.OnClickListener?) {

    // A null listener removes click handling; otherwise the wrapper replaces any earlier listener.
    if (clickListener != null) {
        setOnClickListener(OnSingleClickListener(clickListener))
        setOnClickListener(OnSingleClickListener(clickListener))
    } else {
        setOnClickListener(null)
    }
}
