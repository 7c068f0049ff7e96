// Stand-in for a BLE mesh device (no radio here): answers provisioning and the mesh stand-in's PDUs from its own state: keys, address, model bindings, publications, subscriptions and the vendor PIDs that were SET; its device information (firmware revision, serial number) is read over GATT and answered at its FW_VER and serial PIDs; its DFU status PID reports its last update.
package com.talraren.stubs.device;

import static no.nordicsemi.android.mesh.MeshManagerApi.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

public class SimulatedMeshDevice {
    public static final int COMPANY_ID = 1888, GET = 0xC1, SET = 0xC2;
    private static final int[] FIRST = {0x0000, 0x0002, 0x1205};
    private static final int[] COMMON = {0x1000, 0x1001, 0x1002, 0x1003, 0x1203, 0x1204, 0x07600001, 0x07600002};
    private final String address;
    private String name;
    private final UUID uuid = UUID.randomUUID();
    private final List<Map<Integer, Model>> elements = new ArrayList<>();
    private final Map<String, byte[]> pids = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> appKeys = new HashMap<>();
    private final List<byte[]> cards = new ArrayList<>();
    private boolean provisioned;
    private int unicast, netKeyIndex;
    private byte[] netKey, deviceKey;
    private String firmwareRevision = "2.0.1"; // the newest the app ships: no update offered
    private String serialNumber;

    static final class Model {
        final List<Integer> binds = new ArrayList<>(), subscriptions = new ArrayList<>();
        int publish;
    }

    /** The element count follows the device type in the name: the addresses the app reserves for it. */
    SimulatedMeshDevice(String name, String address) {
        this.name = name;
        this.address = address;
        this.serialNumber = "SN" + address.replace(":", "");
        String t = name.substring(name.lastIndexOf('_') + 1);
        int count = t.equals("594") || t.equals("462") ? 2 : t.equals("179") || t.equals("692") || t.equals("467") ? 3 : t.equals("980") ? 4 : 1;
        for (int i = 0; i < count; i++) {
            Map<Integer, Model> models = new LinkedHashMap<>();
            if (i == 0) for (int id : FIRST) models.put(id, new Model());
            for (int id : COMMON) models.put(id, new Model());
            elements.add(models);
        }
    }

    public synchronized String getName() { return name; }

    public String getAddress() { return address; }

    public UUID getUuid() { return uuid; }

    /** The firmware revision its device information service reads, e.g. "1.0.0". */
    public synchronized String getFirmwareRevision() { return firmwareRevision; }

    /** The firmware it runs from now on, e.g. an older one that the app offers to update. */
    public synchronized void setFirmwareRevision(String revision) { firmwareRevision = revision; }

    /** The serial number its device information service reads. */
    public synchronized String getSerialNumber() { return serialNumber; }

    /** The serial number it reads from now on, e.g. one not 14 characters long, which the registration lists as still to register. */
    public synchronized void setSerialNumber(String serial) { serialNumber = serial; }

    public synchronized boolean isProvisioned() { return provisioned; }

    public synchronized int getUnicastAddress() { return unicast; }

    /** Service data of the mesh provisioning service while unprovisioned: device UUID and OOB information. */
    public byte[] getServiceData() {
        return ByteBuffer.allocate(18).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    /** What a vendor GET of this PID answers after the PID, or null when never set. */
    public byte[] get(byte[] pid) { return pids.get(Arrays.toString(pid)); }

    /** Stores the value (the bytes after the PID) as a vendor SET would, e.g. a firmware version to read. */
    public void set(byte[] pid, byte[] value) { pids.put(Arrays.toString(pid), value); }

    /** Subscriptions of model modelId on element index. */
    public synchronized List<Integer> getSubscriptions(int element, int modelId) {
        Model m = elements.get(element).get(modelId);
        return m == null ? Collections.emptyList() : new ArrayList<>(m.subscriptions);
    }

    synchronized List<byte[]> receive(byte[] pdu) {
        if (pdu[0] == PROVISIONING) return provisioning(pdu);
        ByteBuffer b = ByteBuffer.wrap(pdu, 1, pdu.length - 1);
        if (!provisioned || b.getInt() != Arrays.hashCode(netKey)) return Collections.emptyList();
        int src = b.getShort() & 0xFFFF, dst = b.getShort() & 0xFFFF, key = b.getShort() & 0xFFFF;
        int op = (b.get() & 0xFF) << 16 | (b.get() & 0xFF) << 8 | (b.get() & 0xFF);
        byte[] p = Arrays.copyOfRange(pdu, 14, pdu.length);
        boolean own = dst >= unicast && dst < unicast + elements.size();
        if (!own && dst != 0xFFFF && !subscribed(dst)) return Collections.emptyList();
        int nid = Arrays.hashCode(netKey);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        int answerOp;
        if (key == DEVICE_KEY) {
            answerOp = config(op, p, answer);
        } else if (appKeys.containsKey(key) && (op >> 16 & 0xC0) == 0xC0 && (op & 0xFFFF) == COMPANY_ID) {
            answerOp = vendor(op, p, answer);
        } else {
            answerOp = -1;
        }
        if (answerOp < 0) return Collections.emptyList();
        byte[] a = answer.toByteArray();
        return Collections.singletonList(ByteBuffer.allocate(14 + a.length).put((byte) ACCESS).putInt(nid)
                .putShort((short) (own ? dst : unicast)).putShort((short) src).putShort((short) key)
                .put((byte) (answerOp >> 16)).put((byte) (answerOp >> 8)).put((byte) answerOp).put(a).array());
    }

    private List<byte[]> provisioning(byte[] pdu) {
        ByteBuffer b = ByteBuffer.wrap(pdu, 2, pdu.length - 2);
        if (!new UUID(b.getLong(), b.getLong()).equals(uuid)) return Collections.emptyList();
        if (pdu[1] == INVITE && !provisioned)
            return Collections.singletonList(reply(CAPABILITIES, (byte) elements.size()));
        if (pdu[1] != DATA) return Collections.emptyList();
        if (provisioned) return Collections.singletonList(reply(FAILED, (byte) 1));
        netKey = new byte[16];
        b.get(netKey);
        netKeyIndex = b.getShort();
        b.getInt();
        unicast = b.getShort() & 0xFFFF;
        deviceKey = new byte[16];
        b.get(deviceKey);
        provisioned = true;
        return Collections.singletonList(reply(COMPLETE));
    }

    private byte[] reply(int type, byte... payload) {
        return ByteBuffer.allocate(18 + payload.length).put((byte) PROVISIONING).put((byte) type)
                .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).put(payload).array();
    }

    private boolean subscribed(int address) {
        for (Map<Integer, Model> e : elements) for (Model m : e.values()) if (m.subscriptions.contains(address)) return true;
        return false;
    }

    private static int u16(byte[] p, int o) { return (p[o] & 0xFF) | (p[o + 1] & 0xFF) << 8; }

    private static void w16(ByteArrayOutputStream o, int v) {
        o.write(v);
        o.write(v >> 8);
    }

    private static int modelId(byte[] p, int o) { return p.length - o >= 4 ? u16(p, o) << 16 | u16(p, o + 2) : u16(p, o); }

    private Map<Integer, Model> element(int elementAddress) {
        int i = elementAddress - unicast;
        return i < 0 || i >= elements.size() ? null : elements.get(i);
    }

    private Model model(int elementAddress, int modelId) {
        Map<Integer, Model> e = element(elementAddress);
        return e == null ? null : e.get(modelId);
    }

    /** Handles a configuration message; writes the status parameters and returns the status opcode, or -1. */
    private int config(int op, byte[] p, ByteArrayOutputStream out) {
        switch (op) {
            case 0x8008: // composition data get
                out.write(0);
                w16(out, COMPANY_ID);
                w16(out, productId());
                w16(out, 1);
                w16(out, 32);
                w16(out, 0x0003);
                for (Map<Integer, Model> e : elements) {
                    List<Integer> sig = new ArrayList<>(), vendor = new ArrayList<>();
                    for (int id : e.keySet()) (id > 0xFFFF ? vendor : sig).add(id);
                    w16(out, 0);
                    out.write(sig.size());
                    out.write(vendor.size());
                    for (int id : sig) w16(out, id);
                    for (int id : vendor) {
                        w16(out, id >>> 16);
                        w16(out, id & 0xFFFF);
                    }
                }
                return 0x02;
            case 0x00: { // app key add
                int net = u16(p, 0), app = u16(p, 2);
                byte[] k = Arrays.copyOfRange(p, 4, 20), old = appKeys.get(app);
                int status = net != netKeyIndex ? 4 : old != null && !Arrays.equals(old, k) ? 6 : 0;
                if (status == 0) appKeys.put(app, k);
                out.write(status);
                out.write(p, 0, 4);
                return 0x8003;
            }
            case 0x803D: { // model app bind
                int app = u16(p, 2), id = modelId(p, 4);
                Model m = model(u16(p, 0), id);
                int status = element(u16(p, 0)) == null ? 1 : m == null || id <= 1 ? 2 : !appKeys.containsKey(app) ? 3 : 0;
                if (status == 0 && !m.binds.contains(app)) m.binds.add(app);
                out.write(status);
                out.write(p, 0, p.length);
                return 0x803E;
            }
            case 0x03: { // publication set
                int pub = u16(p, 2), app = u16(p, 4) & 0x0FFF;
                Model m = model(u16(p, 0), modelId(p, 9));
                int status = m == null ? 2 : pub != 0 && !appKeys.containsKey(app) ? 3 : 0;
                if (status == 0) m.publish = pub;
                out.write(status);
                out.write(p, 0, p.length);
                return 0x8019;
            }
            case 0x801B: // subscription add
            case 0x801C: // subscription delete
            case 0x801D: { // subscription delete all
                boolean all = op == 0x801D;
                int group = all ? 0 : u16(p, 2);
                Model m = model(u16(p, 0), modelId(p, all ? 2 : 4));
                // a model keeps at most 8 subscriptions
                int status = m == null ? 2 : !all && (group < 0xC000 || group > 0xFFFF) ? 1
                        : op == 0x801B && !m.subscriptions.contains(group) && m.subscriptions.size() >= 8 ? 5 : 0;
                if (status == 0) {
                    if (all) m.subscriptions.clear();
                    else if (op == 0x801C) m.subscriptions.remove((Integer) group);
                    else if (!m.subscriptions.contains(group)) m.subscriptions.add(group);
                }
                out.write(status);
                out.write(p, 0, 2);
                w16(out, group);
                out.write(p, all ? 2 : 4, p.length - (all ? 2 : 4));
                return 0x801F;
            }
            case 0x8049: // node reset: answer, then forget the network
                provisioned = false;
                appKeys.clear();
                pids.clear();
                cards.clear();
                for (Map<Integer, Model> e : elements) for (int id : e.keySet()) e.put(id, new Model());
                return 0x804A;
            default:
                return -1;
        }
    }

    /** GET answers the PID and its stored value; SET stores the bytes after the PID and answers them (a one-byte value after a zero byte). */
    private int vendor(int op, byte[] p, ByteArrayOutputStream out) {
        int code = op >> 16;
        if (p.length < 2 || (code != GET && code != SET)) return -1;
        byte[] pid = Arrays.copyOf(p, 2);
        if (pid[0] == 0 && pid[1] == (byte) 0xFF) return cards(op, p, out);
        if (pid[0] == 0x0B && pid[1] == 4) { // checksum of the card list
            CRC32 crc = new CRC32();
            for (byte[] c : cards) crc.update(c);
            out.write(p, 0, 2);
            out.write(0);
            out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
            return op;
        }
        if (code == GET && pid[0] == 69 && pid[1] == 0) set(pid, friend()); // the node that polls for this one
        if (pid[0] == (byte) 0xAF && pid[1] == 0x0F) return dfuStatus(code, p, op, out);
        if (code == SET && pid[0] == (byte) 0xA9 && pid[1] == 0x0F && p.length == 5 && get(pid) != null) return commonLock(p, op, out);
        if (code == SET) set(pid, Arrays.copyOfRange(p, 2, p.length));
        byte[] value = get(pid);
        if (value == null && pid[0] == 1 && pid[1] == 0) value = firmwareVersionValue();
        if (value == null && pid[0] == 3 && pid[1] == 0) value = serialNumberValue();
        out.write(pid, 0, 2);
        if (value == null) value = new byte[3];
        // The answer puts a byte between the PID and the value, which a SET sends for all but a one-byte value.
        if (value.length == 1) out.write(0);
        out.write(value, 0, value.length);
        return op;
    }

    /** An intercom's common lock (PID A9 0F): its place, function and id go into the locks it answers (pairs after a status byte). */
    private int commonLock(byte[] p, int op, ByteArrayOutputStream out) {
        byte[] locks = get(Arrays.copyOf(p, 2)).clone();
        locks[1 + 2 * p[2]] = p[3];
        locks[2 + 2 * p[2]] = p[4];
        set(Arrays.copyOf(p, 2), locks);
        out.write(p, 0, p.length);
        return op;
    }

    /**
     * Card functions (PID 00 FF, then a function): 01/21 add and 03 delete records (type, length, value, XOR and,
     * for 21, a position byte), 04 deletes all, 02/22 read a page of up to 3 records from the offset given.
     */
    private int cards(int op, byte[] p, ByteArrayOutputStream out) {
        if (p.length < 4) return -1;
        int fn = p[2] & 0xFF, o = 4;
        boolean v2 = (fn & 0x20) != 0;
        out.write(p, 0, 4);
        if (fn == 0x02 || fn == 0x22) {
            int from = p.length >= 6 ? u16(p, 4) : 0, to = Math.min(cards.size(), from + 3);
            w16(out, Math.max(0, to - from));
            w16(out, to < cards.size() ? to : 0);
            for (int i = from; i < to; i++) out.write(cards.get(i), 0, cards.get(i).length - (v2 ? 0 : 1));
            return op;
        }
        if (fn == 0x04) cards.clear();
        while ((fn == 0x01 || fn == 0x21 || fn == 0x03) && o + 2 <= p.length) {
            int end = o + 3 + (p[o + 1] & 0xFF) + (v2 ? 1 : 0);
            if (end > p.length) break;
            byte[] rec = Arrays.copyOfRange(p, o, end);
            cards.removeIf(c -> Arrays.equals(Arrays.copyOf(c, c.length - 1), Arrays.copyOf(rec, 3 + (rec[1] & 0xFF))));
            if (fn != 0x03) cards.add(v2 ? rec : Arrays.copyOf(rec, rec.length + 1));
            o = end;
        }
        out.write(0);
        return op;
    }

    private int productId() {
        String digits = name.replaceAll(".*?(\\d+)\\D*$", "$1");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Publication address of model modelId on element index (0 when it publishes nowhere). */
    public synchronized int getPublication(int element, int modelId) {
        Model m = elements.get(element).get(modelId);
        return m == null ? 0 : m.publish;
    }

    private final SimulatedDfu dfu = new SimulatedDfu(this);

    /** Its Secure DFU bootloader, which takes a new firmware over GATT. */
    public SimulatedDfu getDfu() { return dfu; }

    /**
     * Runs the firmware that its bootloader activated: the image names the type it advertises as from now on (a
     * BLE/ZigBee conversion changes it) and its version.
     */
    synchronized void run(String type, String version) {
        name = type;
        firmwareRevision = version;
        dfuStatus = DFU_OK;
    }

    private static final byte[] DFU_OK = {1, 0, 0, 0};
    private byte[] dfuStatus = DFU_OK;

    /**
     * The DFU status PID (AF 0F): the state of its last update as 4 bytes, OK (01 00 00 00) once it runs an image; a
     * SET leaves the value written (the app's request to enter DFU, 05 04 25 03, or its acknowledgement). A GET
     * answers a status byte, then that state.
     */
    /** The state its DFU status PID reports (4 bytes). */
    public synchronized byte[] getDfuStatus() { return dfuStatus.clone(); }

    private synchronized int dfuStatus(int code, byte[] p, int op, ByteArrayOutputStream out) {
        if (code == SET) dfuStatus = Arrays.copyOfRange(p, 2, p.length);
        out.write(p, 0, 2);
        out.write(0);
        out.write(dfuStatus, 0, dfuStatus.length);
        return op;
    }

    /** The FW_VER PID's value: a status byte, then major, minor and patch as 16-bit little-endian numbers. */
    private synchronized byte[] firmwareVersionValue() {
        ByteBuffer b = ByteBuffer.allocate(7).order(java.nio.ByteOrder.LITTLE_ENDIAN).put((byte) 0);
        for (String part : firmwareRevision.split("\\.")) b.putShort((short) Integer.parseInt(part));
        return b.array();
    }

    /** The serial PID's value (03 00): a status byte, then its serial number as text. */
    private synchronized byte[] serialNumberValue() {
        return ("\0" + serialNumber).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /**
     * The friend a low-power node (a magnetic contact, "_980") polls: the first other provisioned device of its
     * network that is not low-power itself, as a little-endian unicast address; 0 when it has none.
     */
    private byte[] friend() {
        int address = 0;
        if (name.endsWith("_980")) {
            for (SimulatedMeshDevice d : SimulatedDevices.all()) {
                if (d != this && !d.name.endsWith("_980") && d.isProvisioned() && Arrays.equals(d.netKey, netKey)) {
                    address = d.getUnicastAddress();
                    break;
                }
            }
        }
        return new byte[]{(byte) address, (byte) (address >> 8)};
    }

    /** The network key it got when it was provisioned, or null. */
    synchronized byte[] networkKey() { return netKey == null ? null : netKey.clone(); }

    /**
     * A card held to the reader: its last code (PID 0A 04) reports a status byte, the card's type, length, uid and
     * their XOR, until the app clears it with a SET.
     */
    public void swipe(int type, byte[] uid) {
        byte[] v = new byte[4 + uid.length];
        v[1] = (byte) type;
        v[2] = (byte) uid.length;
        System.arraycopy(uid, 0, v, 3, uid.length);
        for (int i = 1; i < v.length - 1; i++) v[v.length - 1] ^= v[i];
        set(new byte[]{0x0a, 4}, v);
    }

    /** The card records the reader keeps, as written by the add functions (type, length, value, XOR, position). */
    public synchronized List<byte[]> getCards() {
        List<byte[]> copy = new ArrayList<>();
        for (byte[] c : cards) copy.add(c.clone());
        return copy;
    }
}
