// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the unicast range of a provisioner.
package no.nordicsemi.android.mesh;

public class AllocatedUnicastRange extends AllocatedRange {
    public AllocatedUnicastRange(int low, int high) { super(low, high); }
}
