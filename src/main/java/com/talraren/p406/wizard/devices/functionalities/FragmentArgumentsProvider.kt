/*
 * Supplies a fragment's arguments bundle on request, and throws IllegalStateException when the
 * fragment has none.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
