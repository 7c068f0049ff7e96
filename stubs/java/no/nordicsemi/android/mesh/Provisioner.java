// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a provisioner, its own unicast address and its allocated ranges.
package no.nordicsemi.android.mesh;

import java.util.ArrayList;
import java.util.List;

public class Provisioner {
    final String uuid;
    String name;
    Integer address;
    List<AllocatedUnicastRange> unicastRanges = new ArrayList<>();
    List<AllocatedGroupRange> groupRanges = new ArrayList<>();
    List<AllocatedSceneRange> sceneRanges = new ArrayList<>();

    Provisioner(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getProvisionerUuid() { return uuid; }

    public Integer getProvisionerAddress() { return address; }

    public boolean assignProvisionerAddress(Integer address) {
        if (address != null && !inRanges(unicastRanges, address)) return false;
        this.address = address;
        return true;
    }

    public List<AllocatedGroupRange> getAllocatedGroupRanges() { return groupRanges; }

    public void setAllocatedGroupRanges(List<AllocatedGroupRange> ranges) { groupRanges = new ArrayList<>(ranges); }

    static boolean inRanges(List<? extends AllocatedRange> ranges, int a) {
        for (AllocatedRange r : ranges) if (r.contains(a)) return true;
        return false;
    }
}
