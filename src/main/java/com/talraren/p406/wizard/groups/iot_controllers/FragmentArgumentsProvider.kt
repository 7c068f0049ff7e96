/*
 * Returns the fragment's argument bundle on each call, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
