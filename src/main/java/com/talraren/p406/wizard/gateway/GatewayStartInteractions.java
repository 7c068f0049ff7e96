/*
 * Five no-argument click callbacks, one for each gateway start action, for an implementer to
 * handle.
 */
package com.talraren.p406.wizard.gateway;

public interface GatewayStartInteractions {

    void onFwUpgradeClicked();
    void onCloseClicked();
    void onSubstituteClicked();
    void onUpdateWifiClicked();
    void onUpdateClicked();
}
