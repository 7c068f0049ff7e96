// Stand-in for the gateway's GATT "RxTx" side (no radio here): takes each packet the app writes to the RxTx characteristic, keeps the files pushed to it (by kind), its LED colour, firmware build and reboots, and answers the app's requests from that state with the notifications to send back.
package com.talraren.stubs.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.zone.ZoneRulesProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Frames, as the app builds and reads them: the app writes PUSH_FILE (kind, size low/high, data), APPEND_CHUNK
 * (kind, packet low/high, data) and DATA_FINISH (kind, MAC over kind and the JSON text) for a file it pushes, and
 * commands closed by the first 16 bytes of an HMAC-SHA256 under the mesh network key. Files go out the same way
 * in the other direction, deflated, in packets of at most 20 bytes.
 */
public class SimulatedGateway {
    // What the app writes.
    public static final int W_PUSH_FILE = 0x01, W_NEW_FILE_RESP = 0x02, W_APPEND_CHUNK = 0x03, W_DATA_FINISH = 0x04,
            W_END_FILE_RESP = 0x05, W_PROBE_NODES = 0x06, W_PROBE_STATUS = 0x07, W_FILE_REQUEST = 0x08,
            W_CONFDOC_UNAUTHENTICATED = 0x0a, W_CHECK_FIRMWARE = 0x0b, W_GET_MTU = 0x0c, W_GET_BUILD = 0x0d,
            W_REBOOT = 0x0e, W_APPLY_FIRMWARE = 0x0f, W_SET_LED_COLOR = 0x10, W_GET_TIME = 0x12, W_PROBE_FILEVER = 0x14;
    // What the gateway notifies.
    public static final int N_NEW_FILE_RESP = 0x01, N_PUSH_FILE = 0x02, N_APPEND_CHUNK = 0x03, N_END_FILE_RESP = 0x04,
            N_DATA_FINISH = 0x05, N_UNVERIFIED_PUSH_FILE = 0x07, N_UNVERIFIED_DATA_FINISH = 0x08, N_BAD_FILE_REQUEST = 0x09,
            N_FIRMWARE_STATE = 0x0a, N_MTU = 0x0b, N_BUILD_NUMBER = 0x0c, N_REBOOT = 0x0d, N_APPLY_UPDATE = 0x0e,
            N_LED_COLOR = 0x0f, N_TIME = 0x11, N_FILEVER = 0x13;
    public static final int SUCCESS = 0x00, GENERIC_ERROR = 0x01, NOT_AVAILABLE = 0x03, OUT_OF_DATE = 0x05, MALFORMED = 0x06;
    /** File kinds. */
    public static final int SETUPPARAMS = 0x01, CONFDOC = 0x02, DBMESH = 0x03, DBAMBIENT = 0x04, DBGREEN = 0x05,
            DBWIRED = 0x06, WIFICONFDOC = 0x07, BLACKLIST_MESH = 0x08, RSSI_GREEN = 0x09, NETSTATUS = 0x0a,
            TZCONF = 0x0d, TZLIST = 0x0e, DBGROUP = 0x0f;
    public static final int MTU = 23, PACKET = MTU - 3, MAC = 16, HEADER = 4;
    private static final int NODE_KIND_ENOCEAN = 0x01;

    private final String duid, model, address;
    private byte[] networkKey;
    private int build, availableBuild;
    private final Map<Integer, String> files = new HashMap<>();
    private final Map<Integer, Integer> pushes = new HashMap<>();
    private final Map<String, String> wifiNetworks = new HashMap<>();
    private final Map<String, Integer> greenHeard = new HashMap<>();
    private boolean cloudReachable = true;
    private byte[] ledColor;
    private int reboots;
    private final List<String> refused = new ArrayList<>();

    // The file the app is pushing.
    private int inKind = -1, inSize, inNextPacket;
    private ByteArrayOutputStream inData;
    private boolean inContinues;
    // The file the gateway is sending, waiting for the app's NEW_FILE_RESP.
    private List<byte[]> outRest;
    private final List<Integer> appEndFileResults = new ArrayList<>();

    /** A gateway with this device uid, model and firmware build; it knows no network key until provisioned. */
    public SimulatedGateway(String duid, String model, String address, int build) {
        this.duid = duid;
        this.model = model;
        this.address = address;
        this.build = build;
        this.availableBuild = build;
    }

    public String getAddress() { return address; }

    /** The mesh network key the gateway got when it was provisioned; commands are checked against it. */
    public synchronized void setNetworkKey(byte[] key) { networkKey = key.clone(); }

    /** A Wi-Fi network in the gateway's range. */
    public synchronized void addWifiNetwork(String ssid, String password) { wifiNetworks.put(ssid, password); }

    public synchronized void setCloudReachable(boolean reachable) { cloudReachable = reachable; }

    /** A green-power (EnOcean) telegram of this node id heard at this RSSI. */
    public synchronized void hearGreen(String id, int rssi) { greenHeard.put(id, rssi); }

    /** A newer firmware build the gateway can download and apply. */
    public synchronized void setAvailableBuild(int available) { availableBuild = available; }

    /** A file the gateway already holds, as an earlier configuration left it. */
    public synchronized void putFile(int kind, String json) {
        files.put(kind, json);
        pushes.merge(kind, 1, Integer::sum);
    }

    /** The JSON text of the stored file of this kind, or null. */
    public synchronized String getFile(int kind) { return files.get(kind); }

    public synchronized byte[] getLedColor() { return ledColor == null ? null : ledColor.clone(); }

    public synchronized int getReboots() { return reboots; }

    public synchronized int getBuild() { return build; }

    /** Packets that were refused (bad MAC, nothing pending, unknown command), one line each. */
    public synchronized List<String> getRefused() { return new ArrayList<>(refused); }

    /** The result codes the app sent back with END_FILE_RESP for files the gateway sent. */
    public synchronized List<Integer> getAppEndFileResults() { return new ArrayList<>(appEndFileResults); }

    /** One write to the RxTx characteristic; returns the notifications to send back, in order. */
    public synchronized List<byte[]> receive(byte[] packet) {
        List<byte[]> out = new ArrayList<>();
        if (packet == null || packet.length == 0) {
            refused.add("empty write");
            return out;
        }
        if (inContinues) {
            // The rest of a PUSH_FILE frame that did not fit in one packet.
            inData.write(packet, 0, packet.length);
            inContinues = packet.length == PACKET && inData.size() < inSize;
            if (!inContinues) out.add(new byte[]{N_NEW_FILE_RESP, SUCCESS});
            return out;
        }
        int cid = packet[0] & 0xFF;
        switch (cid) {
            case W_PUSH_FILE: {
                if (packet.length < HEADER) { refused.add("short push_file"); break; }
                inKind = packet[1] & 0xFF;
                inSize = (packet[2] & 0xFF) | ((packet[3] & 0xFF) << 8);
                inNextPacket = 1;
                inData = new ByteArrayOutputStream();
                inData.write(packet, HEADER, packet.length - HEADER);
                inContinues = packet.length == PACKET && inData.size() < inSize;
                if (!inContinues) out.add(new byte[]{N_NEW_FILE_RESP, SUCCESS});
                break;
            }
            case W_APPEND_CHUNK: {
                if (inData == null || packet.length < HEADER || (packet[1] & 0xFF) != inKind) { refused.add("chunk without file"); break; }
                int number = (packet[2] & 0xFF) | ((packet[3] & 0xFF) << 8);
                if (number != inNextPacket) { refused.add("chunk " + number + " out of order"); inData = null; break; }
                inNextPacket++;
                inData.write(packet, HEADER, packet.length - HEADER);
                break;
            }
            case W_DATA_FINISH:
                out.add(finishPush(packet));
                break;
            case W_NEW_FILE_RESP:
                if (outRest != null && packet.length >= 2 && packet[1] == SUCCESS) out.addAll(outRest);
                outRest = null;
                break;
            case W_END_FILE_RESP:
                if (packet.length >= 2) appEndFileResults.add(packet[1] & 0xFF);
                break;
            case W_CONFDOC_UNAUTHENTICATED:
                out.addAll(send(CONFDOC, confDoc(), false));
                break;
            default:
                command(cid, packet, out);
        }
        return out;
    }

    /** Commands closed by a MAC over every byte before it. */
    private void command(int cid, byte[] packet, List<byte[]> out) {
        int body = packet.length - MAC;
        if (body < 1 || networkKey == null || !Arrays.equals(mac(Arrays.copyOf(packet, body)), Arrays.copyOfRange(packet, body, packet.length))) {
            refused.add(String.format("command 0x%02x: bad length or MAC", cid));
            return;
        }
        switch (cid) {
            case W_SET_LED_COLOR:
                if (body != 4) { refused.add("led colour length"); return; }
                ledColor = Arrays.copyOfRange(packet, 1, 4);
                out.add(new byte[]{N_LED_COLOR, SUCCESS});
                break;
            case W_FILE_REQUEST: {
                int kind = packet[1] & 0xFF;
                String json = kind == CONFDOC ? confDoc() : kind == TZLIST ? timezoneList() : files.get(kind);
                if (json == null) out.add(new byte[]{N_BAD_FILE_REQUEST, (byte) kind});
                else out.addAll(send(kind, json, true));
                break;
            }
            case W_PROBE_FILEVER: {
                int kind = packet[1] & 0xFF;
                int[] version = fileVersion(kind);
                if (version == null) out.add(new byte[]{N_BAD_FILE_REQUEST, (byte) kind});
                else out.add(new byte[]{N_FILEVER, (byte) kind, (byte) version[0], (byte) version[1]});
                break;
            }
            case W_PROBE_NODES:
                if ((packet[1] & 0xFF) == NODE_KIND_ENOCEAN) out.addAll(send(RSSI_GREEN, probeGreen(), true));
                else out.addAll(send(BLACKLIST_MESH, probeMesh(), true));
                break;
            case W_PROBE_STATUS:
                out.addAll(send(NETSTATUS, netStatus(), true));
                break;
            case W_GET_BUILD:
                out.add(new byte[]{N_BUILD_NUMBER, (byte) (build >> 8), (byte) build});
                break;
            case W_GET_MTU:
                out.add(new byte[]{N_MTU, (byte) MTU});
                break;
            case W_CHECK_FIRMWARE:
                out.add(new byte[]{N_FIRMWARE_STATE, (byte) (availableBuild > build ? OUT_OF_DATE : SUCCESS)});
                break;
            case W_APPLY_FIRMWARE:
                if (availableBuild > build) {
                    build = availableBuild;
                    reboots++;
                    out.add(new byte[]{N_APPLY_UPDATE, SUCCESS});
                } else {
                    out.add(new byte[]{N_APPLY_UPDATE, NOT_AVAILABLE});
                }
                break;
            case W_REBOOT:
                reboots++;
                out.add(new byte[]{N_REBOOT, SUCCESS});
                break;
            case W_GET_TIME: {
                long now = System.currentTimeMillis() / 1000;
                out.add(new byte[]{N_TIME, (byte) (now >> 24), (byte) (now >> 16), (byte) (now >> 8), (byte) now, 0});
                break;
            }
            default:
                refused.add(String.format("unknown command 0x%02x", cid));
        }
    }

    /** Ends the file the app pushed: the size, the packet order and the MAC over the kind and the text must hold. */
    private byte[] finishPush(byte[] packet) {
        int kind = packet.length > 1 ? packet[1] & 0xFF : -1;
        ByteArrayOutputStream data = inData;
        inData = null;
        inContinues = false;
        if (data == null || kind != inKind) {
            refused.add("data_finish without file");
            return new byte[]{N_END_FILE_RESP, GENERIC_ERROR};
        }
        if (data.size() != inSize) return new byte[]{N_END_FILE_RESP, MALFORMED};
        String json;
        try {
            json = new String(inflate(data.toByteArray()), StandardCharsets.UTF_8);
            JsonParser.parseString(json);
        } catch (Exception e) {
            return new byte[]{N_END_FILE_RESP, MALFORMED};
        }
        if (networkKey == null || !Arrays.equals(finishMac(kind, json), Arrays.copyOfRange(packet, 2, packet.length))) {
            refused.add("data_finish: bad MAC");
            return new byte[]{N_END_FILE_RESP, GENERIC_ERROR};
        }
        files.put(kind, json);
        pushes.merge(kind, 1, Integer::sum);
        return new byte[]{N_END_FILE_RESP, SUCCESS};
    }

    /** The file as the gateway sends it: the first packet now, the rest once the app acknowledges it. */
    private List<byte[]> send(int kind, String json, boolean verified) {
        byte[] data = deflate(json.getBytes(StandardCharsets.UTF_8));
        int room = PACKET - HEADER;
        List<byte[]> packets = new ArrayList<>();
        int first = Math.min(room, data.length);
        packets.add(frame(verified ? N_PUSH_FILE : N_UNVERIFIED_PUSH_FILE, kind, data.length, Arrays.copyOfRange(data, 0, first)));
        int number = 1;
        for (int at = first; at < data.length; at += room, number++) {
            packets.add(frame(N_APPEND_CHUNK, kind, number, Arrays.copyOfRange(data, at, Math.min(at + room, data.length))));
        }
        byte[] finish;
        if (verified) {
            byte[] mac = finishMac(kind, json);
            finish = new byte[2 + mac.length];
            System.arraycopy(mac, 0, finish, 2, mac.length);
            finish[0] = N_DATA_FINISH;
        } else {
            finish = new byte[2];
            finish[0] = N_UNVERIFIED_DATA_FINISH;
        }
        finish[1] = (byte) kind;
        packets.add(finish);
        outRest = new ArrayList<>(packets.subList(1, packets.size()));
        return new ArrayList<>(packets.subList(0, 1));
    }

    private static byte[] frame(int cid, int kind, int value, byte[] data) {
        byte[] f = new byte[HEADER + data.length];
        f[0] = (byte) cid;
        f[1] = (byte) kind;
        f[2] = (byte) value;
        f[3] = (byte) (value >> 8);
        System.arraycopy(data, 0, f, HEADER, data.length);
        return f;
    }

    /** Its own identity, and the plant it was set up for (from the pushed setup parameters). */
    private String confDoc() {
        JsonObject doc = new JsonObject();
        doc.addProperty("duid", duid);
        doc.addProperty("model", model);
        JsonObject info = new JsonObject();
        info.addProperty("softwareversion", String.valueOf(build));
        info.addProperty("hardwareversion", HARDWARE_VERSION);
        doc.add("device-info", info);
        String setup = files.get(SETUPPARAMS);
        if (setup != null) {
            JsonObject params = JsonParser.parseString(setup).getAsJsonObject();
            copy(params, "plantuid", doc, "plantuid");
            copy(params, "plantname", doc, "plantname");
            copy(params, "displayname", doc, "displayname");
            additionalInfo(params, info);
        }
        doc.addProperty("version", (long) pushes.values().stream().mapToInt(Integer::intValue).sum());
        return doc.toString();
    }

    private static void copy(JsonObject from, String name, JsonObject to, String as) {
        JsonElement e = from.get(name);
        if (e != null && !e.isJsonNull()) to.add(as, e);
    }

    private static String timezoneList() {
        JsonArray zones = new JsonArray();
        for (String zone : new TreeSet<>(ZoneId.getAvailableZoneIds())) zones.add(zone);
        return zones.toString();
    }

    /** The time-zone list has the version of the zone rules (e.g. 2024a gives 24.1); pushed files count their pushes. */
    private int[] fileVersion(int kind) {
        if (kind == TZLIST) {
            String rules = ZoneRulesProvider.getVersions("UTC").lastKey();
            int year = Integer.parseInt(rules.substring(0, 4));
            return new int[]{year % 100, rules.length() > 4 ? rules.charAt(4) - 'a' + 1 : 0};
        }
        Integer count = pushes.get(kind);
        return count == null ? null : new int[]{1, count};
    }

    /** The unicast addresses (decimal) of the mesh nodes in the pushed mesh database that no provisioned device answers at. */
    private String probeMesh() {
        JsonArray silent = new JsonArray();
        String db = files.get(DBMESH);
        if (db != null) {
            JsonElement nodes = JsonParser.parseString(db).getAsJsonObject().get("nodes");
            if (nodes != null && nodes.isJsonArray()) {
                for (JsonElement n : nodes.getAsJsonArray()) {
                    JsonElement addr = n.getAsJsonObject().get("addr");
                    if (addr == null || addr.isJsonNull()) continue;
                    if (!answers(addr.getAsInt())) silent.add(String.valueOf(addr.getAsInt()));
                }
            }
        }
        return silent.toString();
    }

    private static boolean answers(int unicast) {
        for (SimulatedMeshDevice d : SimulatedDevices.all()) {
            if (d.isProvisioned() && d.getUnicastAddress() == unicast) return true;
        }
        return false;
    }

    /** Each green node of the pushed green database, with the RSSI it was last heard at (null if never). */
    private String probeGreen() {
        JsonArray result = new JsonArray();
        String db = files.get(DBGREEN);
        if (db != null) {
            JsonElement nodes = JsonParser.parseString(db).getAsJsonObject().get("gpnodes");
            if (nodes != null && nodes.isJsonArray()) {
                for (JsonElement n : nodes.getAsJsonArray()) {
                    JsonElement id = n.getAsJsonObject().get("id");
                    if (id == null || id.isJsonNull()) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("id", id.getAsString());
                    Integer rssi = greenHeard.get(id.getAsString());
                    r.addProperty("rssi", rssi == null ? null : String.valueOf(rssi));
                    result.add(r);
                }
            }
        }
        return result.toString();
    }

    /** 4 no Wi-Fi configured, 3 configured but not joined (unknown network or wrong password), 2 joined but no cloud, 0 all well. */
    private String netStatus() {
        JsonObject status = new JsonObject();
        String conf = files.get(WIFICONFDOC);
        int code;
        if (conf == null) {
            code = 4;
        } else {
            JsonObject wifi = JsonParser.parseString(conf).getAsJsonObject();
            String ssid = wifi.has("ssid") && !wifi.get("ssid").isJsonNull() ? wifi.get("ssid").getAsString() : null;
            String password = wifi.has("password") && !wifi.get("password").isJsonNull() ? wifi.get("password").getAsString() : null;
            status.addProperty("ssid", ssid);
            boolean joined = ssid != null && wifiNetworks.containsKey(ssid) && String.valueOf(wifiNetworks.get(ssid)).equals(String.valueOf(password));
            code = !joined ? 3 : cloudReachable ? 0 : 2;
        }
        status.addProperty("status", String.valueOf(code));
        return status.toString();
    }

    private byte[] finishMac(int kind, String json) {
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        byte[] in = new byte[1 + text.length];
        in[0] = (byte) kind;
        System.arraycopy(text, 0, in, 1, text.length);
        return mac(in);
    }

    private byte[] mac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(networkKey, "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(data), MAC);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] deflate(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
            d.write(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InflaterOutputStream i = new InflaterOutputStream(out)) {
            i.write(data);
        }
        return out.toByteArray();
    }

    /** The hardware revision the gateway reports in its confdoc. */
    public static final String HARDWARE_VERSION = "1";

    /** What it keeps of its setup (its device index and plant secret) and the versions of the databases pushed to it. */
    private void additionalInfo(JsonObject params, JsonObject info) {
        JsonObject specific = new JsonObject();
        copy(params, "deviceindex", specific, "deviceindex");
        copy(params, "secret", specific, "secret");
        JsonObject common = new JsonObject();
        int[] mesh = fileVersion(DBMESH);
        if (mesh != null) common.addProperty("dbplantversion", mesh[0] + "." + mesh[1]);
        JsonObject additional = new JsonObject();
        additional.add("common", common);
        additional.add("specific", specific);
        info.add("additional-info", additional);
    }
}
