package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Restituisce gli argomenti del [fragment], o lancia un'eccezione se sono null.
 */
internal class FragmentArgumentsLookup(private val fragment: Fragment) : () -> Bundle
{
    // Fails fast with IllegalStateException instead of returning null when the fragment was
    // created without arguments.
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
