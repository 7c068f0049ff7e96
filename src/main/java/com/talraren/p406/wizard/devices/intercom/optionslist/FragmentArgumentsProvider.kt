/*
 * Returns the fragment's argument bundle on demand, throwing IllegalStateException naming the
 * fragment when arguments are null.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
