/*
 * Callbacks for gateway GATT events: build and file version results, status text, GATT results,
 * MTU changes, disconnect errors and data resets.
 */
package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.ble.gatt.ResultGatt;

public interface ExecuteGattCallbacks {
    void buildNumberResult(ExecuteGatt.GwVersion build);
    void statusGateway(String message);
    void publishGattResult(ResultGatt payload);
    void errorDisconnectGatt();
    void fileVersionResult(ExecuteGatt.FileVersion fileVersion);
    void changedMtuValue(int mtu);
    void clearData();
}
