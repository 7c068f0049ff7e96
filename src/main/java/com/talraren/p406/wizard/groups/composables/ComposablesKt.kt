package com.talraren.p406.wizard.groups.composables

import android.os.Handler
import android.os.Looper

const val LONG_PRESS_DELAY = 50L
/**
 * Bound to the main looper, so posted callbacks run on the UI thread.
 */
private val mLongClickHandler = Handler(Looper.getMainLooper())
