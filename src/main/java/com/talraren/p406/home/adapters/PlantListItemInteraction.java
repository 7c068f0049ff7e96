/*
 * Callbacks a plant row sends to its screen: delete and select carry the row's view model, and the
 * menu callback carries nothing.
 */
package com.talraren.p406.home.adapters;

/**
 * Interactions for the list items.
 */
public interface PlantListItemInteraction {
    void deletePlant(HomePlantListItemViewModel projectListItemViewModel);
    void selectPlant(HomePlantListItemViewModel projectListItemViewModel);
    void onMenuPressed();
}
