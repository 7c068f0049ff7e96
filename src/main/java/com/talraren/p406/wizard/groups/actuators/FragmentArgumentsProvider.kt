package com.talraren.p406.wizard.groups.actuators

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * CLASSE PROVIDER ARGOMENTI FRAGMENT
 * Fornisce il Bundle di navigazione; lancia un'eccezione se il Fragment non ha argomenti
 */
class FragmentArgumentsProvider(private val f: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val args = f.getArguments()
        if (args != null) return args
        // Fails at the first read instead of handing on an empty Bundle, so missing navigation
        // arguments show up early.
        throw IllegalStateException("Fragment " + f + " has null arguments")
    }
}
