/*
 * Builds the byte frames sent to the gateway over GATT and checks the MAC the gateway sends back.
 * Each frame starts with a command id byte from CID_W, usually followed by kind or value bytes.
 * Authenticated frames append the first 16 bytes of an HMAC-SHA256 over a small message, keyed
 * with the caller's key array. Every builder sizes its ByteBuffer to exactly the bytes it writes,
 * so array() returns the frame with no padding. The private hmac helper is shared by every signed
 * frame.
 */
package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.ble.gatt.CID_W;
import com.talraren.p406.ble.gatt.FILE_KIND;
import com.talraren.p406.ble.gatt.NODE_KIND;
import com.talraren.p406.ble.gatt.RES_CODE;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import no.nordicsemi.android.mesh.utils.MeshParserUtils;

import timber.log.Timber;

public class ProtocolGatt {

    /**
     * This one name serves as both the key algorithm and the Mac algorithm in hmac, so the two
     * always agree.
     */
    private static final String mHashingAlgorithm = "HmacSHA256";

    //CFG_TYPE_NEW_FILE = `Type, File_Kind_CFG, File_size_Low, File_size_High, chunk data`
    public static byte[] CFG_DATA_NEW_FILE(FILE_KIND file_kind, int newFileSizeLSB, int newFileSizeMSB, byte[] chunkData) {
        // The byte casts keep only the low 8 bits of each size argument, so callers must pass the
        // two halves already split.
        byte cid = CID_W.PUSH_FILE.getValue();
        byte fileKind = file_kind.getValue();
        ByteBuffer buffer = ByteBuffer.allocate(4 + chunkData.length);
        buffer.put(cid);
        buffer.put(fileKind);
        buffer.put((byte) newFileSizeLSB);
        buffer.put((byte) newFileSizeMSB);
        buffer.put(chunkData);
        return buffer.array();
    }

    //CFG_TYPE_NEW_FILE = `Type, File_Kind_CFG, File_size_Low, File_size_High, chunk data`
    public static byte[] SET_CFG_DATA_NEW_FILE(FILE_KIND file_kind, byte[] payload, byte[] chunkData) {
        // Splits the full payload length, not the chunk length, into two bytes. For example, 1000
        // bytes gives 1000 % 256 = 232 and 1000 >> 8 = 3, since 3 * 256 + 232 = 1000. Lengths of
        // 65536 or more lose their upper bits in the byte cast.
        return CFG_DATA_NEW_FILE(file_kind, payload.length % 256, payload.length >> 8, chunkData);
    }

    // Prepends dataCFG to the chunk without its first lenData header bytes
    public static byte[] GET_CFG_DATA_CHUNK(byte[] chunk, byte[] dataCFG, int lenData) {
        // lenData must not exceed chunk.length, or copyOfRange throws. When lenData equals
        // chunk.length, only dataCFG is left.
        byte[] posCmd = Arrays.copyOfRange(chunk, lenData, chunk.length);
        ByteBuffer buffer = ByteBuffer.allocate(dataCFG.length + posCmd.length);
        buffer.put(dataCFG);
        buffer.put(posCmd);
        return buffer.array();
    }

    //CFG_TYPE_DATA_CHUNK = `Type, File_Kind_CFG, Actual_packetLow, Actual_packetHigh, chunk data`
    public static byte[] SET_CFG_DATA_CHUNK(int actualPacket, FILE_KIND file_kind, byte[] chunkData) {
        // The packet index is split the same way as the file size, so packet 300 becomes 44 then
        // 1. Indexes past 65535 lose their upper bits.
        byte[] actualPacketBytes = new byte[]{(byte) (actualPacket % 256), (byte) (actualPacket >> 8)};
        byte cid = CID_W.APPEND_CHUNK.getValue();
        byte fileKind = file_kind.getValue();
        ByteBuffer buffer = ByteBuffer.allocate(4 + chunkData.length);
        buffer.put(cid);
        buffer.put(fileKind);
        buffer.put(actualPacketBytes);
        buffer.put(chunkData);
        return buffer.array();
    }

    //CFG_TYPE_DATA_FINISH = `Type, File_Kind_CFG, HMAC[SHA256](File_Kind_CFG, random number)[16 Byte]`
    public static byte[] SET_CFG_DATA_FINISH(FILE_KIND file_kind, String mRandomNumber, byte[] toByteArray) {
        try {
            byte cid = CID_W.DATA_FINISH.getValue();
            byte fileKind = file_kind.getValue();

            // The MAC message is the file kind byte followed by the UTF-8 bytes of the random
            // number string, so the buffer holds their length plus one.
            ByteBuffer bufRN = ByteBuffer.allocate(mRandomNumber.getBytes(StandardCharsets.UTF_8).length + 1);
            bufRN.put(fileKind);
            bufRN.put(mRandomNumber.getBytes(StandardCharsets.UTF_8));

            // Only the first 16 of the 32 HMAC-SHA256 bytes are kept. GET_CFG_DATA_FINISH cuts to
            // the same length, so both sides compare equal-length values.
            byte[] hmacBuf = Arrays.copyOfRange(hmac(toByteArray, bufRN.array()), 0, 16);
            Timber.i("HMAC IN HEX: %s", MeshParserUtils.bytesToHex(hmacBuf, false));

            // The resulting frame is 18 bytes: id, file kind and 16 MAC bytes.
            ByteBuffer buffer = ByteBuffer.allocate(2 + hmacBuf.length);
            buffer.put(cid);
            buffer.put(fileKind);
            buffer.put(hmacBuf);
            return buffer.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Recomputes the MAC from the same kind byte and random number and compares it with the
     * received bytes. It returns true only if initialHmacBuf holds exactly those 16 bytes. Nothing
     * is caught here, so a null string or key throws.
     */
    public static boolean GET_CFG_DATA_FINISH(byte[] initialHmacBuf, byte[] toByteArray, FILE_KIND file_kind, String mRandomNumber) {

        ByteBuffer bufRN = ByteBuffer.allocate(mRandomNumber.getBytes(StandardCharsets.UTF_8).length + 1);
        bufRN.put(file_kind.getValue());
        bufRN.put(mRandomNumber.getBytes(StandardCharsets.UTF_8));
        byte[] secondHmacBuf = Arrays.copyOfRange(hmac(toByteArray, bufRN.array()), 0, 16);
        return Arrays.equals(secondHmacBuf, initialHmacBuf);
    }


    //CFG_PROBE_NODES = `Type, Subtype, HMAC[SHA256](0x06, Subtype)[16 Byte]`
    public static byte[] CFG_PROBE_NODES(CID_W cidW, NODE_KIND nodeKind, byte[] toByteArray) {
        final byte subtype = nodeKind.getValue();

        // The MAC always covers the PROBE_NODES id plus the subtype, whatever cidW is passed in;
        // only the frame header uses cidW.
        ByteBuffer bufSubtype = ByteBuffer.allocate(2);
        bufSubtype.put(CID_W.PROBE_NODES.getValue());
        bufSubtype.put(subtype);

        byte[] binBuf = hmac(toByteArray, bufSubtype.array());
        byte[] hmacBuf = Arrays.copyOfRange(binBuf, 0, 16);

        // The frame is 18 bytes: the cidW id, the node kind and 16 MAC bytes.
        ByteBuffer buffer = ByteBuffer.allocate(2 + hmacBuf.length);
        buffer.put(cidW.getValue());
        buffer.put(nodeKind.getValue());
        buffer.put(hmacBuf);
        return buffer.array();
    }

    //SET_CFG_LED_COLOR = `Type, Red, Green, Blue, HMAC[256](Type, Red, Green, Blue), [16Byte] `
    public static byte[] CFG_LED_COLOR(byte red, byte green, byte blue, byte[] toByteArray) {

        // The first buffer holds the 4 signed bytes. The second repeats them and appends the
        // 16-byte MAC, giving a 20-byte frame.
        ByteBuffer buffer = ByteBuffer.allocate(4);

        buffer.put(CID_W.SET_LED_COLOR.getValue());
        buffer.put(red);
        buffer.put(green);
        buffer.put(blue);

        byte[] hmacBuf = hmac(toByteArray, buffer.array());
        byte[] hmacFix = Arrays.copyOfRange(hmacBuf, 0, 16);

        ByteBuffer bufferFix = ByteBuffer.allocate(4 + hmacFix.length);

        bufferFix.put(CID_W.SET_LED_COLOR.getValue());
        bufferFix.put(red);
        bufferFix.put(green);
        bufferFix.put(blue);
        bufferFix.put(hmacFix);

        return bufferFix.array();
    }

    //SET_CFG_FILE_RESP = Type, Cfg_Resp, File_Kind_CFG
    public static byte[] SET_CFG_FILE_RESP(CID_W cidW, RES_CODE res_code, FILE_KIND file_kind) {
        // Plain 3-byte frame with no MAC.
        ByteBuffer bufRN = ByteBuffer.allocate(3);
        bufRN.put(cidW.getValue());
        bufRN.put(res_code.getValue());
        bufRN.put(file_kind.getValue());
        return bufRN.array();
    }

    //CFG_VERIFIED_COMMAND(CID_W msgType, byte[] networkKey) = Type HMAC[256](Type), [16Byte]
    static byte[] CFG_VERIFIED_COMMAND(CID_W msgType, byte[] toByteArray) {

        // Shared by the single-command frames below. The MAC covers only the one id byte, and the
        // 17-byte result is that id followed by 16 MAC bytes.
        final byte cid = msgType.getValue();

        ByteBuffer bufRN = ByteBuffer.allocate(1);
        bufRN.put(cid);

        byte[] binBuf = hmac(toByteArray, bufRN.array());
        byte[] hmacBuf = Arrays.copyOfRange(binBuf, 0, 16);

        ByteBuffer buffer = ByteBuffer.allocate(1 + hmacBuf.length);
        buffer.put(msgType.getValue());
        buffer.put(hmacBuf);
        return buffer.array();
    }

    //GET_TRANSPORT_MTU = Type HMAC[256](Type), [16Byte]
    public static byte[] GET_TRANSPORT_MTU(byte[] toByteArray) {
        return CFG_VERIFIED_COMMAND(CID_W.GET_TRANSPORT_MTU, toByteArray);
    }

    //CHECK_FIRMWARE_UP_TO_DATE = Type HMAC[256](Type), [16Byte]
    public static byte[] CHECK_FIRMWARE_UP_TO_DATE(byte[] toByteArray) {
        return CFG_VERIFIED_COMMAND(CID_W.CHECK_FIRMWARE_UP_TO_DATE, toByteArray);
    }

    //GET_BUILD_NUMBER = Type HMAC[256](Type), [16Byte]
    public static byte[] GET_BUILD_NUMBER(byte[] toByteArray) {
        return CFG_VERIFIED_COMMAND(CID_W.GET_BUILD_NUMBER, toByteArray);
    }

    //GET_TIMEZONE = Type HMAC[256](Type), [16Byte]
    public static byte[] GET_TIMEZONE(byte[] toByteArray) {
        // Uses the GET_TIME id.
        return CFG_VERIFIED_COMMAND(CID_W.GET_TIME, toByteArray);
    }

    //NET_STATUS = Type HMAC[256](Type), [16Byte]
    public static byte[] NET_STATUS(byte[] toByteArray) {
        // Uses the PROBE_STATUS id.
        return CFG_VERIFIED_COMMAND(CID_W.PROBE_STATUS, toByteArray);
    }

    //REBOOT = Type HMAC[256](Type), [16Byte]
    public static byte[] GET_REBOOT(byte[] toByteArray) {
        return CFG_VERIFIED_COMMAND(CID_W.REBOOT, toByteArray);
    }

    //APPLY_FIRMWARE = Type HMAC[256](Type), [16Byte]
    public static byte[] APPLY_FIRMWARE_UPDATE(byte[] toByteArray) {
        return CFG_VERIFIED_COMMAND(CID_W.APPLY_FIRMWARE_UPDATE, toByteArray);
    }

    //GET_CFG,Cfg_Kind1,File_Kind_CFG1, HMAC[256]
    public static byte[] GET_REQUEST_FILE(CID_W cidW, FILE_KIND file_kind, byte[] toByteArray) {

        // The MAC covers the id and the file kind, which are then written again in front of it to
        // make an 18-byte frame.
        ByteBuffer bufRN = ByteBuffer.allocate(2);
        bufRN.put(cidW.getValue());
        bufRN.put(file_kind.getValue());

        byte[] binBuf = hmac(toByteArray, bufRN.array());
        byte[] hmacBuf = Arrays.copyOfRange(binBuf, 0, 16);

        ByteBuffer buffer = ByteBuffer.allocate(2 + hmacBuf.length);
        buffer.put(cidW.getValue());
        buffer.put(file_kind.getValue());
        buffer.put(hmacBuf);
        return buffer.array();
    }

    /**
     * Returns all 32 HMAC-SHA256 bytes of msgGateway under networkKey, and callers cut them to 16.
     * A new Mac is built on each call, so no MAC state carries over between frames.
     */
    private static byte[] hmac(byte[] networkKey, byte[] msgGateway) {
        SecretKeySpec keySpec = new SecretKeySpec(networkKey, mHashingAlgorithm);
        Mac mac = null;
        try {
            mac = Mac.getInstance(mHashingAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            mac.init(keySpec);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return mac.doFinal(msgGateway);

    }

}
