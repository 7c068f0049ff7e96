/*
 * Wraps a click listener so that after one click, further clicks are ignored until intervalMs
 * later. At that point a callback posted on the clicked view reopens the AtomicBoolean gate.
 */
package com.talraren.p406.utils

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
        private val clickListener: View.OnClickListener,
        private val intervalMs: Long = 1000
) : View.OnClickListener {

    private var canClick = AtomicBoolean(true)

    override fun onClick(v: View?) {
        if (canClick.getAndSet(false)) {
            v?.let {
                v.postDelayed({ canClick.set(true) }, intervalMs)
                clickListener.onClick(v)
            }
        }
    }

}
