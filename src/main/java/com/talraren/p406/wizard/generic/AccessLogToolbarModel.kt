/*
 * Toolbar state for access-log screens. It passes the title and visibility flags to ToolbarModel
 * and adds share-button visibility.
 */
package com.talraren.p406.wizard.generic

data class AccessLogToolbarModel(
    val title: String,
    override val isVisClose: Boolean,
    override val isVisExit: Boolean,
    override var isVisNext: Boolean,
    override var isVisConfirm: Boolean,
    override val isVisBack: Boolean,
    val shareVis: Boolean
) : ToolbarModel(title, isVisClose, isVisExit, isVisNext, isVisConfirm, isVisBack)
