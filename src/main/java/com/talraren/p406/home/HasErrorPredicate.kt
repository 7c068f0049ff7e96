package com.talraren.p406.home

import android.text.SpannableString

/**
 * Verifica se la stringa di errore passata è valorizzata:
 * ritorna `true` se non è nulla né vuota.
 */
internal object HasErrorPredicate : (SpannableString?) -> Boolean {

    /**
     * Null and empty both count as no error.
     */
    override fun invoke(string: SpannableString?) = string?.isNotEmpty() == true
}
