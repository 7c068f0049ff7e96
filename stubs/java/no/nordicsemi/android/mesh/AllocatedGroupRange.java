// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the group range of a provisioner.
package no.nordicsemi.android.mesh;

public class AllocatedGroupRange extends AllocatedRange {
    public AllocatedGroupRange(int low, int high) { super(low, high); }
}
