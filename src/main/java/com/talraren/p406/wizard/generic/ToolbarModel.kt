/*
 * Toolbar title plus button visibility flags; by default only close shows, and the next and
 * confirm flags can change after construction.
 */
package com.talraren.p406.wizard.generic

open class ToolbarModel(

    open val toolbarTitle: String, open val isVisClose: Boolean = true, open val isVisExit: Boolean = false,
    open var isVisNext: Boolean = false, open var isVisConfirm: Boolean = false, open val isVisBack: Boolean = false)
