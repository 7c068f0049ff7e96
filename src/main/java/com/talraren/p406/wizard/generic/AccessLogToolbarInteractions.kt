/*
 * Adds a share callback to the toolbar callbacks for access-log screens.
 */
package com.talraren.p406.wizard.generic

interface AccessLogToolbarInteractions : ToolbarInteractions {
    fun onSharePressed()
}
