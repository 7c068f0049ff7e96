/*
 * Callbacks a device detail screen invokes for user actions. The three accessory callbacks receive
 * the DevicesDetailItemViewModel row acted on, while the others take no argument.
 */
package com.talraren.p406.wizard.devices;

import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;

public interface DeviceDetailInteractions {

    void onAccessFunction();

    void onUpdateName();

    void onUpdatePosition();

    void onUpdateCrossRele();

    void onUpdateRadarSensitivity();

    void onUpdateAppearance();

    void onUpdateFunctionalities();

    void onAssociationClick();

    void onDeleteDevice();

    void onDeleteAccessory(DevicesDetailItemViewModel item);

    void onUpdateAccessoryName(DevicesDetailItemViewModel item);

    void onVisibilityClicked();

    void onReconfiguresAccessory(DevicesDetailItemViewModel item);

    void onThermoregulationClick();

    void onScenarioActivators();
}
