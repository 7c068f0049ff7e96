/*
 * Thin entry points onto ProtocolGatt's frame builders, plus header and MTU size values and
 * zlib-format compression helpers. deflated and inflated each pass their input through an
 * in-memory stream and return the bytes it collects.
 */
package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.ble.gatt.CID_W;
import com.talraren.p406.ble.gatt.FILE_KIND;
import com.talraren.p406.ble.gatt.NODE_KIND;
import com.talraren.p406.ble.gatt.RES_CODE;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

public class LogicGatt {

    public static byte[] data_finish(FILE_KIND file_kind, String mInitialRN, byte[] keyNet) {
        return ProtocolGatt.SET_CFG_DATA_FINISH(file_kind, mInitialRN, keyNet);
    }

    public static byte[] probe_nodes(CID_W cidW, NODE_KIND client, byte[] toByteArray) {
        return ProtocolGatt.CFG_PROBE_NODES(cidW,client,toByteArray);
    }

    public static byte[] led_color(byte red, byte blue, byte green, byte[] keyNet) {
        // The parameters arrive as red, blue, green but are passed on as red, green, blue, which
        // is the byte order in the frame.
        return ProtocolGatt.CFG_LED_COLOR(red,  green,blue,keyNet);
    }

    public static byte[] file_resp(CID_W cidW, RES_CODE resCode, FILE_KIND file_kind) {
        return ProtocolGatt.SET_CFG_FILE_RESP(cidW,resCode,file_kind);
    }

    public static int mBleHeader = 3;
    public static int mProtocolHeader = 4;
    public static int DEFAULT_MAX_MTU_VALUE = 20;

    public static int DEFAULT_MSB_VALUE = 0;

    // Deflate compression
    static byte[] deflated(byte[] input) throws IOException {
        byte[] rv = null;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The inner stream is closed before toByteArray is read. finish writes the remaining
            // compressed data and trailer, and without it the result would be cut short.
            try (DeflaterOutputStream dos = new DeflaterOutputStream(bos)) {
                dos.write(input);
                dos.finish();
            }
            rv = bos.toByteArray();
        }
        return rv;
    }

    static byte[] inflated(byte[] initial) throws IOException {
        byte[] rv = null;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // Input that is not valid zlib data makes write throw a ZipException, which is an
            // IOException and reaches the caller.
            try (InflaterOutputStream dos = new InflaterOutputStream(bos)) {
                dos.write(initial);
                dos.finish();
            }
            rv = bos.toByteArray();
        }
        return rv;
    }
}
