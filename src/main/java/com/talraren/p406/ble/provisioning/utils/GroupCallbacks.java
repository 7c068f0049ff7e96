package com.talraren.p406.ble.provisioning.utils;

import java.util.UUID;

import no.nordicsemi.android.mesh.Group;

/**
 * Callbacks the UI may implement to create, add and subscribe to groups.
 */
public interface GroupCallbacks {

    /**
     * Create a group
     */
    default Group createGroup() {
        // Every method has a no-op default, so implementers override only what they use; callers
        // must handle the null group these defaults return.
        return null;
    }

    /**
     * Create a group with the user provided name
     *
     * @param name Name of the group
     */
    default Group createGroup(final String name) {
        return null;
    }

    /**
     * Create a group with the user provided name and address
     *
     * @param name    Name of the group
     * @param address Address to be assigned to the group
     */
    default Group createGroup(final String name, final int address) {
        return null;
    }

    /**
     * Create a group with the user provided uuid and name
     *
     * @param uuid UUID to be assigned to the group
     * @param name Name of the group
     */
    default Group createGroup(final UUID uuid, final String name) {
        return null;
    }

    /**
     * Triggered when a group is added
     *
     * @param name    group name added
     * @param groupId group address
     */
    default boolean onGroupAdded(final String name, final int groupId) {
        // Returns false, meaning the group was not added, unless an implementer overrides this.
        return false;
    }

    /**
     * Triggered when a group is added
     *
     * @param newGroup group added to the mesh network
     */
    default boolean onGroupAdded(final Group newGroup) {
        return false;
    }

    /**
     * Subscribe to publish to the group sent as parameter
     *
     * @param group to subscribe or publish to
     */
    default void subscribe(final Group group) {
    }

}
