// Stand-in for the Secure DFU bootloader of a BLE mesh device (no radio here): takes the init packet and the image over the DFU control point and packet characteristics, answers select, create, checksum and execute from what it has received, keeps the image and, once the whole image is executed, runs it (the image names the device type and version it brings).
package com.talraren.stubs.device;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

public final class SimulatedDfu {
    public static final UUID SERVICE = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB");
    public static final UUID CONTROL_POINT = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50");
    public static final UUID PACKET = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50");
    private static final int CREATE = 1, SET_PRN = 2, CHECKSUM = 3, EXECUTE = 4, SELECT = 6, RESPONSE = 0x60;
    private static final int COMMAND = 1, DATA = 2, MAX_COMMAND = 256, MAX_DATA = 4096;
    private static final int SUCCESS = 1, NOT_SUPPORTED = 2, INVALID_PARAMETER = 3, INVALID_OBJECT = 5;

    private final SimulatedMeshDevice device;
    private final ByteArrayOutputStream init = new ByteArrayOutputStream(), image = new ByteArrayOutputStream();
    private int current, objectStart, objectSize, prn, packets, imageSize = -1;
    private boolean restarting;
    private byte[] installed;

    SimulatedDfu(SimulatedMeshDevice device) {
        this.device = device;
    }

    /** The last image it ran, or null before any update. */
    public synchronized byte[] getInstalledImage() { return installed; }

    /** A control point request; returns the notifications it answers with. */
    public synchronized List<byte[]> control(byte[] request) {
        int op = request[0] & 0xFF;
        ByteBuffer r = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN).put((byte) RESPONSE).put((byte) op);
        switch (op) {
            case SELECT: {
                int type = request[1];
                ByteArrayOutputStream data = type == COMMAND ? init : image;
                r.put((byte) SUCCESS).putInt(type == COMMAND ? MAX_COMMAND : MAX_DATA).putInt(data.size()).putInt(crc(data));
                break;
            }
            case CREATE: {
                int type = request[1], size = ByteBuffer.wrap(request, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if ((type != COMMAND && type != DATA) || size > (type == COMMAND ? MAX_COMMAND : MAX_DATA)) {
                    r.put((byte) INVALID_PARAMETER);
                    break;
                }
                if (type == COMMAND) {
                    init.reset();
                    image.reset();
                    imageSize = -1;
                    objectStart = 0;
                } else {
                    // a data object created again starts over from the end of the last executed one
                    byte[] kept = Arrays.copyOf(image.toByteArray(), current == DATA ? objectStart : image.size());
                    image.reset();
                    image.write(kept, 0, kept.length);
                    objectStart = kept.length;
                }
                current = type;
                objectSize = size;
                packets = 0;
                r.put((byte) SUCCESS);
                break;
            }
            case SET_PRN:
                prn = (request[1] & 0xFF) | (request[2] & 0xFF) << 8;
                r.put((byte) SUCCESS);
                break;
            case CHECKSUM: {
                ByteArrayOutputStream data = current == COMMAND ? init : image;
                r.put((byte) SUCCESS).putInt(data.size()).putInt(crc(data));
                break;
            }
            case EXECUTE:
                r.put((byte) execute());
                break;
            default:
                r.put((byte) NOT_SUPPORTED);
        }
        return Collections.singletonList(Arrays.copyOf(r.array(), r.position()));
    }

    /** Bytes on the packet characteristic go into the current object; every PRN-th packet is answered with a checksum. */
    public synchronized List<byte[]> packet(byte[] data) {
        ByteArrayOutputStream target = current == COMMAND ? init : image;
        target.write(data, 0, data.length);
        if (prn == 0 || ++packets % prn != 0) return Collections.emptyList();
        List<byte[]> answers = new ArrayList<>();
        answers.add(ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN).put((byte) RESPONSE).put((byte) CHECKSUM)
                .put((byte) SUCCESS).putInt(target.size()).putInt(crc(target)).array());
        return answers;
    }

    /** True once, after it has run a new image: the device restarts, dropping the connection. */
    public synchronized boolean takeRestart() {
        boolean r = restarting;
        restarting = false;
        return r;
    }

    private int execute() {
        if (current == COMMAND) {
            // the init packet: "INIT" and the image size as a 32-bit little-endian number
            byte[] p = init.toByteArray();
            if (p.length != 8 || !new String(p, 0, 4, StandardCharsets.US_ASCII).equals("INIT")) return INVALID_OBJECT;
            imageSize = ByteBuffer.wrap(p, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            return SUCCESS;
        }
        if (imageSize < 0 || image.size() - objectStart != objectSize) return INVALID_OBJECT;
        objectStart = image.size();
        if (image.size() >= imageSize) {
            installed = image.toByteArray();
            String[] identity = new String(installed, StandardCharsets.US_ASCII).split("\n");
            device.run(identity[0], identity[1]);
            init.reset();
            image.reset();
            current = 0;
            objectStart = 0;
            imageSize = -1;
            restarting = true;
        }
        return SUCCESS;
    }

    private static int crc(ByteArrayOutputStream data) {
        CRC32 crc = new CRC32();
        crc.update(data.toByteArray());
        return (int) crc.getValue();
    }
}
