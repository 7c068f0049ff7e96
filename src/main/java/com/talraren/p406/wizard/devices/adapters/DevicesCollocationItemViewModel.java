/*
 * Row model for the collocation list. It adds a database id and a plant id to the name and item
 * type passed to ComparableAmbientViewModel. A Factory builds it from those four values.
 */
package com.talraren.p406.wizard.devices.adapters;

import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.ambients.ComparableAmbientViewModel;
import com.talraren.p406.wizard.generic.ItemType;

public class DevicesCollocationItemViewModel extends ComparableAmbientViewModel {
    /**
     * This is a boxed Long, so it can hold null.
     */
    private Long id;

    private String idPlant;

    public DevicesCollocationItemViewModel(Long id, String idPlant, String name, ItemType itemType) {
        super(name, itemType);
        this.id = id;
        this.idPlant = idPlant;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdPlant() {
        return idPlant;
    }

    public void setIdPlant(String idPlant) {
        this.idPlant = idPlant;
    }

    /**
     * Compares two DevicesCollocationItemViewModel for equality of their values
     * @param o Another DevicesCollocationItemViewModel to be compared
     * @return true if the superclass considers both objects equal, otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        // id and idPlant are private to this class and not compared here. Two rows differing only
        // in those fields are equal, so the collocation adapter does not rebind them.
        return super.equals(o);
    }

    /**
     * Factory for ViewModel injection.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final Long id;
        private final String idPlant;
        private final String name;
        private final ItemType itemType;

        public Factory(Long id, String idPlant, String name, ItemType itemType) {
            this.id = id;
            this.idPlant = idPlant;
            this.name = name;
            this.itemType = itemType;
        }

        @Override
        public DevicesCollocationItemViewModel create(Class modelClass) {
            // create ignores modelClass and always returns a new item built from the stored
            // arguments.
            return new DevicesCollocationItemViewModel(id, idPlant, name, itemType);
        }
    }
}
