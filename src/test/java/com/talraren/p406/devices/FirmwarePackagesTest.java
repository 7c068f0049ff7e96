package com.talraren.p406.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.devicemanagement.AvailableFirmwareType;
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo;
import com.talraren.p406.utils.FirmwareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules the firmware jobs rest on: the versions the app reads from the packaged file names, and the package it
 * picks for a device type, its running version and the target radio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceAssetManager.class)
public class FirmwarePackagesTest {
    @Test
    public void versionsAndChoiceOfPackage() {
        FirmwareInfo info = new FirmwareInfo(RuntimeEnvironment.getApplication());
        FirmwareInfo.FirmwareInfoEnum relay = info.fromDeviceType(DeviceType.Relay);
        // "fw_2_0_1.zip" is 2.0.1; the zigbee folder beside the packages is no version
        assertEquals(Set.of("1.0.2", "2.0.0", "2.0.1"), new HashSet<>(relay.getFwVersions()));
        assertEquals(List.of("1.1.0"), relay.getFwZigbeeVersions());
        assertTrue(info.fromDeviceType(DeviceType.Radar_Wall).getFwZigbeeVersions().isEmpty());

        // a Bluetooth relay on 1.0.0: 1.0.2 within its major, 2.0.1 as the critical one; none newer for 2.0.1
        assertEquals("1.0.2", relay.getCompatibleFwVersion("Bluetooth 1.0.0"));
        assertEquals("2.0.1", relay.getCompatibleCriticalFwVersion("Bluetooth 1.0.0"));
        assertNull(relay.getCompatibleFwVersion("Bluetooth 2.0.1"));
        // a ZigBee relay takes the highest Bluetooth package back, and a newer ZigBee one only
        FirmwareInfo.FirmwareInfoEnum zigbee = info.fromDeviceType(DeviceType.ZigBee_Relay);
        assertEquals("2.0.1", zigbee.getHighestFwVersion());
        assertEquals("1.1.0", zigbee.getCompatibleZigbeeFwVersion("ZigBee 1.0.0"));
        assertNull(zigbee.getCompatibleZigbeeFwVersion("ZigBee 1.1.0"));

        // both offers: the choice is given, and a device not in a plant yet takes the critical one
        UpdateFirmwareInfo both = new UpdateFirmwareInfo();
        both.setFwCompatibleVersion(relay.getCompatibleFwVersion("Bluetooth 1.0.0"));
        both.setFwCriticalVersion(relay.getCompatibleCriticalFwVersion("Bluetooth 1.0.0"));
        assertEquals(AvailableFirmwareType.CRITICAL_AND_COMPATIBLE, both.getFirmwareType());
        assertEquals(AvailableFirmwareType.CRITICAL, both.getAvailableFirmwareType());
    }
}
