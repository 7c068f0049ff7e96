/*
 * Callback contract the delete view model uses to report a deletion's outcome.
 */
package com.talraren.p406.plantsmanagement

interface PlantsManagementConfirmDeleteInteractions {
  fun onDeleteSuccess(isPlantListEmpty: Boolean)
  fun onDeleteError()
}
