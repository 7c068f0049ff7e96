// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): an application key (16 bytes), its index and the index of its network key.
package no.nordicsemi.android.mesh;

public class ApplicationKey {
    final int keyIndex;
    final int boundNetKeyIndex;
    final byte[] key;

    public ApplicationKey(int keyIndex, int boundNetKeyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.boundNetKeyIndex = boundNetKeyIndex;
        this.key = key;
    }

    public int getKeyIndex() { return keyIndex; }

    public byte[] getKey() { return key; }
}
