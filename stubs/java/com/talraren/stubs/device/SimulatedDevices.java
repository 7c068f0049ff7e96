// Stand-in for the BLE mesh devices and the gateway's mesh side (no radio here): the registry of simulated devices that the mesh stand-in's in-process bearer hands every PDU to.
package com.talraren.stubs.device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SimulatedDevices {
    private static final List<SimulatedMeshDevice> DEVICES = new CopyOnWriteArrayList<>();

    private SimulatedDevices() {}

    /** Adds an unprovisioned device advertising under name (e.g. "1888_593") with this MAC address. */
    public static SimulatedMeshDevice add(String name, String address) {
        SimulatedMeshDevice d = new SimulatedMeshDevice(name, address);
        DEVICES.add(d);
        return d;
    }

    public static List<SimulatedMeshDevice> all() { return DEVICES; }

    public static SimulatedMeshDevice find(String address) {
        for (SimulatedMeshDevice d : DEVICES) if (d.getAddress().equalsIgnoreCase(address)) return d;
        return null;
    }

    public static void remove(SimulatedMeshDevice device) { DEVICES.remove(device); }

    public static void clear() { DEVICES.clear(); }

    /** Every device hears the PDU; returns the answers of those it was meant for. */
    public static List<byte[]> transmit(byte[] pdu) {
        List<byte[]> answers = new ArrayList<>();
        for (SimulatedMeshDevice d : DEVICES) answers.addAll(d.receive(pdu));
        return answers;
    }
}
