// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a mesh access message: opcode, parameters, source and destination.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;

public abstract class MeshMessage {
    int src, dst;
    byte[] mParameters = new byte[0];

    public abstract int getOpCode();

    public byte[] getParameters() { return mParameters; }

    public int getSrc() { return src; }

    public int getDst() { return dst; }

    public Message getMessage() { return new Message(mParameters); }

    /** Index of the application key the message is sent with; -1 means the node's device key. */
    public int getAppKeyIndex() { return -1; }

    public void setAddresses(int src, int dst) {
        this.src = src;
        this.dst = dst;
    }

    /** Builds the status message a node sent, or null for an unknown opcode. */
    public static MeshMessage decode(int src, int dst, int opCode, byte[] p) {
        MeshMessage m;
        switch (opCode) {
            case ConfigAppKeyStatus.OP: m = new ConfigAppKeyStatus(p); break;
            case ConfigCompositionDataStatus.OP: m = new ConfigCompositionDataStatus(src, p); break;
            case ConfigModelAppStatus.OP: m = new ConfigModelAppStatus(p); break;
            case ConfigModelPublicationStatus.OP: m = new ConfigModelPublicationStatus(p); break;
            case ConfigModelSubscriptionStatus.OP: m = new ConfigModelSubscriptionStatus(p); break;
            case ConfigNodeResetStatus.OP: m = new ConfigNodeResetStatus(); break;
            default:
                if ((opCode >> 16 & 0xC0) != 0xC0) return null;
                m = new VendorModelMessageStatus(opCode, p);
        }
        m.setAddresses(src, dst);
        return m;
    }

    static int u16(byte[] p, int o) { return (p[o] & 0xFF) | (p[o + 1] & 0xFF) << 8; }

    static void w16(ByteArrayOutputStream o, int v) {
        o.write(v);
        o.write(v >> 8);
    }

    /** SIG model ids take 2 bytes; vendor ids take 4: company id, then model id. */
    static void wModel(ByteArrayOutputStream o, int id) {
        if ((id & 0xFFFF0000) != 0) w16(o, id >>> 16);
        w16(o, id & 0xFFFF);
    }

    static int rModel(byte[] p, int o) {
        return p.length - o >= 4 ? u16(p, o) << 16 | u16(p, o + 2) : u16(p, o);
    }
}
