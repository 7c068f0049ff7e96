// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a node's composition data: its elements with their models.
package no.nordicsemi.android.mesh.transport;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCompositionDataStatus extends MeshMessage {
    static final int OP = 0x02;
    final Map<Integer, Element> elements = new LinkedHashMap<>();

    ConfigCompositionDataStatus(int src, byte[] p) {
        mParameters = p;
        int o = 11;
        for (int addr = src; o + 4 <= p.length; addr++) {
            int sig = p[o + 2] & 0xFF, vendor = p[o + 3] & 0xFF;
            o += 4;
            Element e = new Element(addr);
            for (int i = 0; i < sig; i++, o += 2) e.add(new MeshModel(u16(p, o)));
            for (int i = 0; i < vendor; i++, o += 4) e.add(new MeshModel(u16(p, o) << 16 | u16(p, o + 2)));
            elements.put(addr, e);
        }
    }

    @Override
    public int getOpCode() { return OP; }
}
