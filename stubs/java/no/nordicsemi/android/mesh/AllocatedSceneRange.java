// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the scene range of a provisioner.
package no.nordicsemi.android.mesh;

public class AllocatedSceneRange extends AllocatedRange {
    public AllocatedSceneRange(int low, int high) { super(low, high); }
}
