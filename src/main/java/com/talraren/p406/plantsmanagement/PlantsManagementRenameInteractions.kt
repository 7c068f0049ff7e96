/*
 * Callback the view model uses to tell its screen a rename succeeded.
 */
package com.talraren.p406.plantsmanagement

interface PlantsManagementRenameInteractions {
    fun onRenameSuccess()
}
