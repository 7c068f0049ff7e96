// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): address ranges.
package no.nordicsemi.android.mesh.utils;

public final class MeshAddress {
    public static final int UNASSIGNED_ADDRESS = 0;
    private MeshAddress() {}

    public static boolean isValidUnicastAddress(int a) {
        return a >= 0x0001 && a <= 0x7FFF;
    }

    public static boolean isValidGroupAddress(int a) {
        return a >= 0xC000 && a <= 0xFEFF;
    }
}
