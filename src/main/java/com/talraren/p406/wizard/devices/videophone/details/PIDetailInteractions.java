/*
 * Two no-argument callbacks, one for updating a name and one for deleting a device.
 */
package com.talraren.p406.wizard.devices.videophone.details;

public interface PIDetailInteractions {
    void onUpdateName();
    void onDeleteDevice();
}
