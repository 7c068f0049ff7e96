/*
 * Plain row data for the plant list: id, name, selection flag.
 */
package com.talraren.p406.plantsmanagement.adapters

class PlantsManagementListItemModel constructor(val id: String, val name: String, val isSelected: Boolean)
