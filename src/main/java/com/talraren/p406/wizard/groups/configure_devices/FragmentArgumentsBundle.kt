/*
 * Supplies the fragment's arguments Bundle on demand, and throws IllegalStateException when the
 * fragment has none.
 */
package com.talraren.p406.wizard.groups.configure_devices

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsBundle(private val thisNavArgs: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
