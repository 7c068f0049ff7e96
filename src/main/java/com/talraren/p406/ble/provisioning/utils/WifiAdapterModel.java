/*
 * Mutable row model for one scanned Wi-Fi network: the SSID, a short and a full capabilities
 * string, and the signal level. RecyclerViewWifiAdapter shows the SSID, the short capabilities and
 * the level string.
 */
package com.talraren.p406.ble.provisioning.utils;

public class WifiAdapterModel {

    private String SSID;
    private String capabilities;
    private String capabilitiesComplete;
    /**
     * The level is boxed, so it can be null, and getLevelString then gives "null dBm".
     */
    private Integer level;

    public WifiAdapterModel(String ssid, String capabilities, String capabilitiesComplete, Integer level) {
        this.SSID = ssid;
        this.capabilities = capabilities;
        this.capabilitiesComplete = capabilitiesComplete;
        this.level = level;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getCapabilitiesComplete() {
        return capabilitiesComplete;
    }

    public void setCapabilitiesComplete(String capabilitiesComplete) {
        this.capabilitiesComplete = capabilitiesComplete;
    }

    public Integer getLevel() {
        return level;
    }

    public StringBuilder getLevelString() {
        // Builds the display text fresh on each call, so a level of -65 gives "-65 dBm". It
        // returns a StringBuilder, which TextView.setText accepts as a CharSequence.
        return new StringBuilder().append(level).append(" dBm");
    }

    public void setLevel(Integer level) {
        this.level = level;
    }


}
