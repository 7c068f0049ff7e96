// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a network key (16 bytes) and its index.
package no.nordicsemi.android.mesh;

public class NetworkKey {
    final int keyIndex;
    byte[] key;

    public NetworkKey(int keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public int getKeyIndex() { return keyIndex; }

    public byte[] getKey() { return key; }
}
