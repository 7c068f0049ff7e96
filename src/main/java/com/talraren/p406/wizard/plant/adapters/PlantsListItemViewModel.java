/*
 * Holds one plant row's id, display name and item type as mutable fields. A Factory builds such a
 * row from fixed values through ViewModelProvider.
 */
package com.talraren.p406.wizard.plant.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ItemType;

public class PlantsListItemViewModel extends ViewModel {

    /**
     * The setters can change these fields after the item has been handed to the adapter. Renaming
     * an item changes which row the diff matches it to.
     */
    private String idPlant;
    private String name;
    private ItemType itemType;

    public PlantsListItemViewModel(String idPlant, String name, ItemType itemType) {
        this.idPlant = idPlant;
        this.name = name;
        this.itemType = itemType;
    }

    public String getIdPlant() {
        return idPlant;
    }

    public void setIdPlant(String idPlant) {
        this.idPlant = idPlant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    /**
     * Captures the three values once, so every view model it creates starts with the same id, name
     * and type. create ignores the requested class and always returns a PlantsListItemViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final String idPlant;
        private final String name;
        private final ItemType itemType;

        public Factory(String idPlant, String name, ItemType itemType) {
            this.idPlant = idPlant;
            this.name = name;
            this.itemType = itemType;
        }

        @NonNull
        @Override
        public PlantsListItemViewModel create(@NonNull Class modelClass) {
            return new PlantsListItemViewModel(idPlant, name, itemType);
        }
    }
}
