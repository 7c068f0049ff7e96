// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): an inclusive address range given to a provisioner.
package no.nordicsemi.android.mesh;

public abstract class AllocatedRange {
    final int low, high;

    AllocatedRange(int low, int high) {
        if (low > high) throw new IllegalArgumentException("low > high");
        this.low = low;
        this.high = high;
    }

    boolean contains(int a) { return a >= low && a <= high; }
}
